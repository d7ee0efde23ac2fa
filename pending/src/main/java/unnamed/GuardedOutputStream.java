/*
 * Wraps an output stream and forwards writes, but any entry in the listener list makes each write
 * end in an error after the bytes are forwarded. close closes the wrapped stream only when every
 * entry is null. sneakyThrow rethrows whatever arises without declaring it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedOutputStream extends ForwardingOutputStream {
  public final ArrayList listeners;
  public static final int DEFAULT_COUNT = 0;

  public GuardedOutputStream(OutputStream out, ArrayList listeners) {
    super(out);
    this.listeners = listeners;
  }

  @Override
  public void close() {
    try {
      // The first non-null listener reports failure through StreamErrors and returns before the
      // wrapped stream is closed.
      for(Object listener : this.listeners) {
        if(listener != null) {
          StreamErrors.fail();
          return;
        }
        // A null entry raises and swallows a NullPointerException
        try {
          throw null;
        } catch(Throwable ignored) {}
      }
      super.close();
    } catch(Throwable unused_ex) {
      throw sneakyThrow(unused_ex);
    }
  }

  @Override
  public void write(byte[] buffer) {
    try {
      OutputStream o = this.out;
      o.write(buffer);
      Iterator it = this.listeners.iterator();
      if(!it.hasNext()) {
        return;
      }
      // A null first listener ends in a NullPointerException and a non-null one in
      // StreamErrors.fail; in both cases the bytes were already written.
      if(it.next() == null) {
        int length = buffer.length;
        throw null;
      }
      StreamErrors.fail();
    } catch(Throwable unused_ex) {
      throw sneakyThrow(unused_ex);
    }
  }

  @Override  // unnamed.ForwardingOutputStream
  public void write(int oneByte) throws IOException {
    this.out.write(oneByte);
    Iterator it = this.listeners.iterator();
    if(it.hasNext()) {
      throw Compat.unexpectedElement(it);
    }
  }

  @Override
  public void write(byte[] buffer, int start, int count) throws IOException {
    this.out.write(buffer, start, count);
    Iterator it = this.listeners.iterator();
    if(it.hasNext()) {
      throw Compat.unexpectedElement(it);
    }
  }

  /**
   * Type erasure turns the cast into a no-op, so checked exceptions escape methods that do not
   * declare them.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}

/*
 * Buffers outgoing bytes for one framed stream and passes them to the connection in pieces that
 * the stream's write window allows. write sends only while at least 16384 bytes are buffered, and
 * smaller remainders wait for flush or close. emitSegment reserves window bytes under the stream
 * lock and waits when none are left. It then writes outside the lock. close sends the last piece
 * with the end flag, marks the sink closed and wakes any waiters.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;
import okio.Buffer;

public final class FlowControlSink implements ByteSink {
   public final FramedStream stream;
   public final boolean finished;
   public final Buffer buffer;
   public boolean closed;

   public FlowControlSink(FramedStream stream, boolean finished) {
      this.stream = stream;
      this.finished = finished;
      this.buffer = new Buffer();
   }

   @Override
   public final void write(Buffer source, long byteCount) {
      TimeZone timeZone = Timeouts.UTC;
      Buffer buffer = this.buffer;
      buffer.write(source, byteCount);

      // Each pass sends as much as the window allows, not a fixed 16384, and it may block inside
      // emitSegment until window space opens.
      while(buffer.size >= 16384L) {
         this.emitSegment(false);
      }

   }

   public final void emitSegment(boolean endStream) {
      try {
         FramedStream stream = this.stream;
         long toWrite;
         boolean outFinished;
         synchronized(stream) {
            stream.writeTimeout.enter();

            try {
               // wait until the flow-control window allows more bytes
               while(stream.bytesWritten >= stream.writeLimit && !this.finished && !this.closed && stream.getErrorCode() == null) {
                  try {
                     // wait releases the stream lock, and the notifyAll in close wakes this loop
                     // so it checks again.
                     stream.wait();
                  } catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                     throw new InterruptedIOException();
                  }
               }
            } finally {
               stream.writeTimeout.exit();
            }

            stream.checkWritable();
            // Example: with a limit of 65535, 60000 written and 16384 buffered, 5535 bytes go now
            // and the rest waits for more window.
            toWrite = Math.min(stream.writeLimit - stream.bytesWritten, this.buffer.size);
            stream.bytesWritten += toWrite;
            // The end flag goes out only when this piece empties the buffer, so a partial piece
            // never ends the stream.
            outFinished = endStream && toWrite == this.buffer.size;
         }

         this.stream.writeTimeout.enter();

         try {
            FramedStream current = this.stream;
            current.connection.writeData(current.streamId, outFinished, this.buffer, toWrite);
         } finally {
            this.stream.writeTimeout.exit();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final IoTimeout timeout() {
      return this.stream.writeTimeout;
   }

   @Override
   public final void close() {
      FramedStream stream = this.stream;
      TimeZone timeZone = Timeouts.UTC;
      boolean noError = true;
      synchronized(stream) {
         if (this.closed) {
            return;
         }

         if (stream.getErrorCode() != null) {
            noError = false;
         }
      }

      FramedStream current = this.stream;
      // Leftover bytes are drained with the end flag. When nothing is buffered and no error code
      // is set, an empty end frame is written instead.
      if (!current.sink.finished) {
         if (this.buffer.size > 0L) {
            while(this.buffer.size > 0L) {
               this.emitSegment(true);
            }
         } else if (noError) {
            current.connection.writeData(current.streamId, true, (Buffer)null, 0L);
         }
      }

      FramedStream locked = this.stream;
      synchronized(locked) {
         // Setting closed under the lock lets a writer blocked in emitSegment leave its wait loop.
         this.closed = true;
         locked.notifyAll();
      }

      this.stream.connection.flush();
      this.stream.cancelIfNeeded();
   }

   @Override
   public final void flush() {
      FramedStream stream = this.stream;
      TimeZone timeZone = Timeouts.UTC;
      synchronized(stream) {
         stream.checkWritable();
      }

      while(this.buffer.size > 0L) {
         this.emitSegment(false);
         this.stream.connection.flush();
      }

   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

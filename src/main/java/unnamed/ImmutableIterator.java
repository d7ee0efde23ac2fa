/*
 * Base iterator that forbids removal: remove throws UnsupportedOperationException whatever kind
 * holds, and subclasses supply hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class ImmutableIterator implements Iterator {
  public final int kind;

  public ImmutableIterator(int type) {
    this.kind = type;
  }

  @Override
  public final void remove() {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      case 1:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
}

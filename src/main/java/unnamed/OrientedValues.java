/*
 * Records a pair of ints. The pending fields take each call's raw arguments, and the raw fields
 * keep the last value for each side that was not Integer.MIN_VALUE, with the sides exchanged while
 * swapped is set.
 */
package unnamed;

public final class OrientedValues {
      public boolean hasValues;
      public boolean swapped;
      public int left;
      public int pendingFirst;
      public int pendingSecond;
      public int rawFirst;
      public int rawSecond;
      public int right;
      /**
       * MIN_VALUE leaves the matching raw field unchanged. For example, with swapped true,
       * update(10, MIN_VALUE) sets rawSecond to 10 and keeps rawFirst, while pendingSecond becomes
       * MIN_VALUE.
       */
      public final void update(int a, int b) {
            pendingFirst=a;
            pendingSecond=b;
            hasValues=true;
            if(!swapped) {
                  if(a != Integer.MIN_VALUE) {
                        rawFirst=a;
                  }
                  if(b != Integer.MIN_VALUE) {
                        rawSecond=b;
                  }
            }else {
                  if(b != Integer.MIN_VALUE) {
                        rawFirst=b;
                  }
                  if (a != Integer.MIN_VALUE) {
                        rawSecond=a;
                  }
            }
      }
}

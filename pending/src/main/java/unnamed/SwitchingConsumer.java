/*
 * Listener event that forwards parts of a LoadResult, together with the Integer argument, to each
 * OutputSink it is dispatched to, calling the sink method that mode selects.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

public final class SwitchingConsumer implements ListenerSet.Event {
   public final int mode;
   public final LoadResult source;
   public final Integer argument;

   public SwitchingConsumer(LoadResult source, Integer params, int mode) {
        this.mode = mode;
        this.source = source;
        this.argument = params;
   }

   @Override
   public final void invoke(Object item) {
      int mode = this.mode;
      Integer argument = this.argument;
      LoadResult source = this.source;
      // A listener that is not an OutputSink makes this cast throw ClassCastException.
      OutputSink output = (OutputSink)item;
      // Mode 0 sends value and mode 1 sends the first and second parts; any other mode, such as 2
      // or -1, falls through to writeFlag.
      switch (mode) {
         case 0:
            output.write(source.value, argument);
            break;
         case 1:
            ResultPart first = source.first;
            ResultPart second = source.second;
            output.writePair(argument, first, second);
            break;
         default:
            boolean flag = source.flag;
            output.writeFlag(argument, flag);
      }

   }
}

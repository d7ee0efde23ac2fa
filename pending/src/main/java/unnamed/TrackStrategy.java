/*
 * Base for track handling strategies, each declaring its supported types, its priority and how it
 * dispatches track info.
 */
package unnamed;

import java.util.Set;

public abstract class TrackStrategy {
   public static final DefaultTrackStrategy DEFAULT = new DefaultTrackStrategy();

   public abstract void dispatch(TrackInfo info, TrackCallback callback);

   public abstract Set getSupportedTypes();

   public abstract int getPriority();
}

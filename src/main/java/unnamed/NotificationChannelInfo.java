/*
 * The constructor copies the channel's id, name and importance once, so later changes to the
 * channel object are not seen.
 */
package unnamed;

import android.app.NotificationChannel;

/** A system notification channel as NotificationHelper reports it: its id, name and importance. */
public final class NotificationChannelInfo {
    public final String id;
    public final CharSequence name;
    /** The channel's importance; NotificationManager.IMPORTANCE_NONE (0) when the user turned it off. */
    public final int importance;

    public NotificationChannelInfo(NotificationChannel channel) {
        this.id = channel.getId();
        this.name = channel.getName();
        this.importance = channel.getImportance();
    }

    /**
     * Only id and name have getters; importance is read from its field.
     */
    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }
}

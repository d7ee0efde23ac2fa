/*
 * A picker row that shows a start profile's full name. The title is refreshed from profile on
 * every bind, just before the base row binds the TextView.
 */
package unnamed;

import android.widget.TextView;

import tv.evrodor.kartinatv.vod.start.dto.StartProfile;

/** A row of the start catalogue's profile picker: the profile's name. */
public final class ProfileItemModel extends PickerRowModel {
    public StartProfile profile;

    public void setKey(String key) {
        id(key);
    }

    @Override
    public void bind(TextView view) {
        // title is assigned before super.bind runs, so that call sees the current profile's name;
        // with no profile, title is null.
        title = profile == null ? null : profile.getFullName();
        super.bind(view);
    }
}

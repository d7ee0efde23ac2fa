/*
 * Handles a picked profile for the profile picker. It casts the fragment and the picked value,
 * closes the picker, and passes the profile to the start view model unless it matches previous by
 * id. It returns Unit so it can serve as a Kotlin function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.vod.start.dto.StartProfile;
import tv.evrodor.kartinatv.vod.start.fragment.StartProfilePickerFragment;

/**
 * The pick of a profile (kind 16: the start catalogue's profile picker): the picker closes, and a
 * profile other than the one chosen when the list was built (previous) becomes the choice.
 */
public final class ProfileSelectHandler implements Function1<Object, Object> {
    public final Object fragment;
    public final int kind;
    public final Object previous;

    public ProfileSelectHandler(Object fragment, int kind, Object previous) {
        this.fragment = fragment;
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public Object invoke(Object selected) {
        // The kind is checked before any cast, so a wrong kind changes nothing.
        if (kind != 16) {
            throw new IllegalStateException("ProfileSelectHandler kind " + kind + ": its picker is unknown");
        }
        StartProfilePickerFragment picker = (StartProfilePickerFragment) fragment;
        // The picker is dismissed before the choice is applied, including when the same profile is
        // picked again.
        picker.dismiss();
        StartProfile profile = (StartProfile) selected;
        // Ids are compared with equals, and a null previous always selects. Example: with previous
        // id 3, picking id 3 only dismisses, while picking id 5 selects profile 5. A null id on
        // previous throws NullPointerException.
        if (previous == null || !((StartProfile) previous).id.equals(profile.id)) {
            ((StartViewModel) picker.profileViewModel.getValue()).selectProfile(profile);
        }
        return Unit.INSTANCE;
    }
}

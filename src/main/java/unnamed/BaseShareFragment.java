/*
 * Fixes the controller factory for share screens. createBinding is final and delegates, so
 * subclasses provide only createScreen.
 */
package unnamed;

/**
 * Base of the share screens: a Hilt fragment whose screen controller comes from createScreen.
 */
public abstract class BaseShareFragment extends HiltBaseFragment {
    /** The controller of the screen's views, built when the view is created. */
    public abstract BaseBindingFragment createScreen();

    @Override
    public final BaseBindingFragment createBinding() {
        return createScreen();
    }
}

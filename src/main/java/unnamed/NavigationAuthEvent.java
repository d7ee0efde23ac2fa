package unnamed;

/** Effect of the sign-in screen that opens destination 2131362603 (FragmentViewDelegate.handleEvent). */
public final class NavigationAuthEvent {
}

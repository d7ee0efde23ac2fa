/*
 * One click listener class serving three header buttons, picking its action by kind on each click.
 */
package unnamed;

import android.view.View;
import androidx.navigation.NavController;

/**
 * Click listener of the main screen's header buttons; kind tells which: 0 back, 1 search, 2 menu.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final PlaybackController2 controller;
    public final int kind;

    /**
     * Each button gets its own instance with its fixed kind.
     */
    public ClickListenerFactory(PlaybackController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind is read on each click; any value other than 0 or 1 acts as the menu button.
        switch (kind) {
            case 0:
                // Back goes through the dispatcher, so registered callbacks see it first.
                controller.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // Search is a bottom navigation tab.
                controller.binding.bottomNav.setSelectedItemId(2131362500);
                break;
            default:
                // The menu is a screen of the current tab (action_global_menuFragment in each tab graph).
                NavController navController = controller.streamSource != null ? controller.streamSource.getValue() : null;
                if (navController != null) {
                    navController.navigate(2131362979);
                }
                break;
        }
    }
}

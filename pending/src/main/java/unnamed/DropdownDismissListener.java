/*
 * Marks a Dropdown as dismissed when its AutoCompleteTextView popup closes, records when that
 * happened and collapses it.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

	public final Dropdown dropdown;

	public DropdownDismissListener(Dropdown simpleDropdown) {
		dropdown = simpleDropdown;
	}

	@Override
	public final void onDismiss() {

		dropdown.dismissed = true;
		// uptimeMillis is monotonic and stops during deep sleep, so this value is only comparable
		// with other uptimeMillis readings.
		dropdown.dismissedAt = SystemClock.uptimeMillis();
		dropdown.setExpanded(false);
	}
	
}

/*
 * Abstract base that declares Spannable without implementing any of its methods, leaving all of
 * them to subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}

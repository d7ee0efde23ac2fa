/*
 * Abstract base adding nothing to the platform ReplacementSpan, so subclasses still implement
 * getSize and draw.
 */
package unnamed;

import android.text.style.ReplacementSpan;

public abstract class ReplacementSpanBase extends ReplacementSpan {
}

/*
 * Adds one mutable aspect ratio, starting null, to ConstraintLayout params inflated from XML
 * attributes.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** Layout params of the player inside the main screen's motion layout; aspectRatio null lets the player fill its box. */
class PlayerLayoutParams(context: Context, attrs: AttributeSet?) : ConstraintLayout.LayoutParams(context, attrs) {
    /**
     * JvmField exposes aspectRatio to Java as a plain field, with no getter or setter.
     */
    @JvmField
    var aspectRatio: Float? = null
}

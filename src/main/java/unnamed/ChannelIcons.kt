package unnamed

import android.os.Parcelable
import dev.drewhamilton.poko.Poko
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Icon URLs of a radio channel in its four shapes (square, poster, wide, wide logo); any may be
 * absent. Stored embedded in radio_channel as the icon_* columns.
 */
@Serializable
@Poko
@Parcelize
class ChannelIcons(
    @JvmField val icon1x1: String? = null,
    @JvmField val icon2x3: String? = null,
    @JvmField val icon16x9: String? = null,
    @JvmField val icon16x9Logo: String? = null,
) : Parcelable

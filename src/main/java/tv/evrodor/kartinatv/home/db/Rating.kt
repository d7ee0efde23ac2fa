/*
 * Holds two optional rating scores that move as JSON under the keys kinopoisk and imdb and through
 * Android Parcels in a hand-written format. Each score is written as an int flag, 1 when present
 * and 0 when null, followed by the float only when present. The creator reads that sequence in the
 * same order, so writeToParcel and createFromParcel must change together.
 */
package tv.evrodor.kartinatv.home.db

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rating(
    @SerialName("kinopoisk")val ratingKp: Float? = null,
    @SerialName("imdb")val ratingImdb: Float? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, ratingKp = 7.5 and ratingImdb = null writes 1, 7.5f, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ratingKp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ratingKp)
        }
        if (ratingImdb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ratingImdb)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {

            override fun createFromParcel(parcel: Parcel): Rating {

                // Any flag other than 1 reads as null and consumes no float.
                val ratingKp = if (parcel.readInt() == 1) {
                    parcel.readFloat()
                } else null
                val ratingImdb = if (parcel.readInt() == 1) {
                    parcel.readFloat()
                } else null
                return Rating(ratingKp = ratingKp, ratingImdb = ratingImdb)
            }

            override fun newArray(size: Int): Array<Rating?> {
                return arrayOfNulls(size)
            }
        }
    }
}

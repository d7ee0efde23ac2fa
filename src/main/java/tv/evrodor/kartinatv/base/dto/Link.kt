/*
 * Serializable path value that is also Parcelable; writing stores only the path, and reading back
 * goes through the shared indexed creator.
 */
package tv.evrodor.kartinatv.base.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import parcel.IndexedParcelCreator

@Serializable
data class Link(
    val path: String = ""
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The path is the only field written, so each Link puts exactly one string into the
        // parcel.
        dest.writeString(path)
    }

    companion object {
        // Shared creator; 14 selects Link
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = IndexedParcelCreator(14)
    }
}

/*
 * A Parcelable and kotlinx-serializable value holding an id, title, type and preview poster. The
 * mask constructor fills unsupplied fields with defaults, while the four-argument constructor
 * stores what it is given. equals, hashCode and toString cover all four fields, and writeToParcel
 * writes them in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class IviAdditionalData implements Parcelable {
   public static final ExtraSerializerProvider Companion = new ExtraSerializerProvider();
   public static final Creator<IviAdditionalData> CREATOR = new ParcelCreator(27);
   public final String id;
   public final String title;
   public final String type;
   public final IviPosterItem preview;

   // Bits of the mask mark which values were supplied; missing ones get their defaults.
   public IviAdditionalData(int mask, String id, String title, String type, IviPosterItem preview) {
      // Example: mask 5 sets bits 1 and 4, so id and type are taken from the arguments, title
      // becomes "" and preview becomes an IviPosterItem built from two nulls.
      if ((mask & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }

      if ((mask & 2) == 0) {
         this.title = "";
      } else {
         this.title = title;
      }

      if ((mask & 4) == 0) {
         this.type = "trailer";
      } else {
         this.type = type;
      }

      if ((mask & 8) == 0) {
         this.preview = new IviPosterItem(null, null);
      } else {
         this.preview = preview;
      }
   }

   /**
    * There are no defaults here, so preview may be null, which hashCode and writeToParcel both
    * handle.
    */
   public IviAdditionalData(String id, String title, String type, IviPosterItem preview) {
      this.id = id;
      this.title = title;
      this.type = type;
      this.preview = preview;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IviAdditionalData)) {
         return false;
      } else {
         IviAdditionalData data = (IviAdditionalData)other;
         if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, data.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.preview, data.preview);
         }
      }
   }

   @Override
   public final int hashCode() {
      // id.hashCode() is called directly, so id must be non-null here. A null preview adds 0 to
      // the result.
      int hash = Compat.mixHash(Compat.mixHash(this.id.hashCode() * 31, this.title, 31), this.type, 31);
      IviPosterItem poster = this.preview;
      int posterHash;
      if (poster == null) {
         posterHash = 0;
      } else {
         posterHash = poster.hashCode();
      }

      return hash + posterHash;
   }

   @Override
   public final String toString() {
      String id = this.id;
      String title = this.title;
      String type = this.type;
      IviPosterItem preview = this.preview;
      StringBuilder builder = Compat.builderOf("IviAdditionalData(id=", id, ", title=", title, ", type=");
      builder.append(type);
      builder.append(", preview=");
      builder.append(preview);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      parcel.writeString(this.title);
      parcel.writeString(this.type);
      IviPosterItem poster = this.preview;
      if (poster == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         poster.writeToParcel(parcel, flags);
      }

   }
}

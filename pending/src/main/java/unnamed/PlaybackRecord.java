/*
 * Parcelable record of one playable object with about thirty fields. It has two constructors. One
 * checks objectId and normalizes an empty name. The other assigns every argument as given.
 * writeToParcel writes each field as a numbered entry inside one outer section. Two fields are
 * optional: favorite and items. They are left out of the parcel when null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackRecord extends BaseParcelable {

   /**
    * Reading is done by ParcelableCreator with selector 0, while writeToParcel is the writing
    * side; the field ids written there are what any reader of these parcels sees.
    */
   public static final Parcelable.Creator<PlaybackRecord> CREATOR = new ParcelableCreator(0);
   public final String objectId;
   public final String name;
   public final String description;
   public final String url;
   public final long startTime;
   public final long endTime;
   public final String token;
   public final boolean enabled;
   public final boolean visible;
   public final long timestamp;
   public final String label;
   public final long lengthMs;
   public final int count;
   public final boolean hidden;
   public final boolean pinned;
   /**
    * Boxed so an absent value can be null; writeToParcel then omits field 21, which keeps null
    * distinct from false.
    */
   public final Boolean favorite;
   public final long updatedAt;
   /**
    * Written with writeStringList, so its elements are handled as Strings; a null list leaves
    * field 23 out of the parcel.
    */
   public final List items;
   public final String category;
   public final String author;
   public final String genre;
   public final boolean premium;
   public final long expiresAt;
   public final int rank;
   public final String code;
   public final int level;
   public final long offsetMs;
   public final String slug;
   public final String language;
   public final long duration;
   public final int quality;
   public final long sizeBytes;

   /**
    * Passes objectId to SnapHelpers.validate before storing it. Here timestamp is the fourth
    * parameter, right after description; in the other constructor it comes after visible.
    */
   public PlaybackRecord(String objectId, String name, String description, long timestamp, String url, long startTime, long endTime, String token, boolean enabled, boolean visible, String label, long lengthMs, int count, boolean hidden, boolean pinned, Boolean favorite, long updatedAt, List items, String category, String author, String genre, boolean premium, long expiresAt, int rank, String code, int level, long offsetMs, String slug, String language, long duration, int quality, long sizeBytes) {
      SnapHelpers.validate(objectId);
      this.objectId = objectId;
      // TextUtils.isEmpty is true for both null and an empty string, so either one is stored as
      // null.
      if (TextUtils.isEmpty(name)) {
         name = null;
      }

      this.name = name;
      this.description = description;
      this.timestamp = timestamp;
      this.url = url;
      this.startTime = startTime;
      this.endTime = endTime;
      this.token = token;
      this.enabled = enabled;
      this.visible = visible;
      this.label = label;
      this.lengthMs = lengthMs;
      this.count = count;
      this.hidden = hidden;
      this.pinned = pinned;
      this.favorite = favorite;
      this.updatedAt = updatedAt;
      this.items = items;
      this.category = category;
      this.author = author;
      this.genre = genre;
      this.premium = premium;
      this.expiresAt = expiresAt;
      this.rank = rank;
      this.code = code;
      this.level = level;
      this.offsetMs = offsetMs;
      this.slug = slug;
      this.language = language;
      this.duration = duration;
      this.quality = quality;
      this.sizeBytes = sizeBytes;
   }

   /**
    * Each field is written under a numeric id. Strings go through ParcelWriter.writeString.
    * Primitives are written as a header carrying the id and a byte size, 4 for int and boolean or
    * 8 for long, followed by the raw value. Ids 13, 17, 19, 20, 24 and 33 are never written. The
    * flags argument does not affect output and is reused below to hold a section start.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      // start is passed to endSection at the very end, so every field below falls inside this one
      // section.
      int start = ParcelWriter.beginSection(parcel, 20293);
      ParcelWriter.writeString(parcel, 2, this.objectId);
      ParcelWriter.writeString(parcel, 3, this.name);
      ParcelWriter.writeString(parcel, 4, this.description);
      ParcelWriter.writeString(parcel, 5, this.url);
      ParcelWriter.writeHeader(parcel, 6, 8);
      parcel.writeLong(this.startTime);
      ParcelWriter.writeHeader(parcel, 7, 8);
      parcel.writeLong(this.endTime);
      ParcelWriter.writeString(parcel, 8, this.token);
      // Booleans are written as 4-byte ints, 1 for true and 0 for false.
      ParcelWriter.writeHeader(parcel, 9, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      ParcelWriter.writeHeader(parcel, 10, 4);
      parcel.writeInt(this.visible ? 1 : 0);
      ParcelWriter.writeHeader(parcel, 11, 8);
      parcel.writeLong(this.timestamp);
      ParcelWriter.writeString(parcel, 12, this.label);
      ParcelWriter.writeHeader(parcel, 14, 8);
      parcel.writeLong(this.lengthMs);
      ParcelWriter.writeHeader(parcel, 15, 4);
      parcel.writeInt(this.count);
      ParcelWriter.writeHeader(parcel, 16, 4);
      parcel.writeInt(this.hidden ? 1 : 0);
      ParcelWriter.writeHeader(parcel, 18, 4);
      parcel.writeInt(this.pinned ? 1 : 0);
      Boolean favorite = this.favorite;
      // A null favorite writes nothing at all for id 21.
      if (favorite != null) {
         ParcelWriter.writeHeader(parcel, 21, 4);
         parcel.writeInt(favorite.booleanValue() ? 1 : 0);
      }

      ParcelWriter.writeHeader(parcel, 22, 8);
      parcel.writeLong(this.updatedAt);
      List items = this.items;
      if (items != null) {
         // flags now holds the start of the nested section for id 23, which is closed right after
         // the list is written.
         flags = ParcelWriter.beginSection(parcel, 23);
         parcel.writeStringList(items);
         ParcelWriter.endSection(parcel, flags);
      }

      ParcelWriter.writeString(parcel, 25, this.category);
      ParcelWriter.writeString(parcel, 26, this.author);
      ParcelWriter.writeString(parcel, 27, this.genre);
      ParcelWriter.writeHeader(parcel, 28, 4);
      parcel.writeInt(this.premium ? 1 : 0);
      ParcelWriter.writeHeader(parcel, 29, 8);
      parcel.writeLong(this.expiresAt);
      ParcelWriter.writeHeader(parcel, 30, 4);
      parcel.writeInt(this.rank);
      ParcelWriter.writeString(parcel, 31, this.code);
      ParcelWriter.writeHeader(parcel, 32, 4);
      parcel.writeInt(this.level);
      ParcelWriter.writeHeader(parcel, 34, 8);
      parcel.writeLong(this.offsetMs);
      ParcelWriter.writeString(parcel, 35, this.slug);
      ParcelWriter.writeString(parcel, 36, this.language);
      ParcelWriter.writeHeader(parcel, 37, 8);
      parcel.writeLong(this.duration);
      ParcelWriter.writeHeader(parcel, 38, 4);
      parcel.writeInt(this.quality);
      ParcelWriter.writeHeader(parcel, 39, 8);
      parcel.writeLong(this.sizeBytes);
      ParcelWriter.endSection(parcel, start);
   }

   /**
    * Assigns every argument as given. It skips the objectId check and the empty-name rule of the
    * other constructor. Its parameter order also differs: timestamp follows visible, and items is
    * typed as ArrayList.
    */
   public PlaybackRecord(String objectId, String name, String description, String url, long startTime, long endTime, String token, boolean enabled, boolean visible, long timestamp, String label, long lengthMs, int count, boolean hidden, boolean pinned, Boolean favorite, long updatedAt, ArrayList items, String category, String author, String genre, boolean premium, long expiresAt, int rank, String code, int level, long offsetMs, String slug, String language, long duration, int quality, long sizeBytes) {
      this.objectId = objectId;
      this.name = name;
      this.description = description;
      this.timestamp = timestamp;
      this.url = url;
      this.startTime = startTime;
      this.endTime = endTime;
      this.token = token;
      this.enabled = enabled;
      this.visible = visible;
      this.label = label;
      this.lengthMs = lengthMs;
      this.count = count;
      this.hidden = hidden;
      this.pinned = pinned;
      this.favorite = favorite;
      this.updatedAt = updatedAt;
      this.items = items;
      this.category = category;
      this.author = author;
      this.genre = genre;
      this.premium = premium;
      this.expiresAt = expiresAt;
      this.rank = rank;
      this.code = code;
      this.level = level;
      this.offsetMs = offsetMs;
      this.slug = slug;
      this.language = language;
      this.duration = duration;
      this.quality = quality;
      this.sizeBytes = sizeBytes;
   }
}

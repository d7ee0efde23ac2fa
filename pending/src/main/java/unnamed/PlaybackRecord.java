package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable playback entry. writeToParcel writes every field under a numeric id, which the reader
 * behind CREATOR has to match.
 */
public final class PlaybackRecord extends BaseParcelable {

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
   public final Boolean favorite;
   public final long updatedAt;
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
    * This constructor validates objectId and normalizes an empty name; the other constructor does
    * neither.
    */
   public PlaybackRecord(String objectId, String name, String description, long timestamp, String url, long startTime, long endTime, String token, boolean enabled, boolean visible, String label, long lengthMs, int count, boolean hidden, boolean pinned, Boolean favorite, long updatedAt, List items, String category, String author, String genre, boolean premium, long expiresAt, int rank, String code, int level, long offsetMs, String slug, String language, long duration, int quality, long sizeBytes) {
      SnapHelpers.validate(objectId);
      this.objectId = objectId;
      // An empty name is stored as null, so readers only have to check for null.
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
    * Field ids run from 2 to 39 with gaps, such as 13, 17 and 24, that have no field. An id must
    * keep its meaning once written, so a new field needs a new id rather than a reused one.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned start position is handed to finishObjectHeader after the last field, so every write
      // has to fall between the two calls.
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 2, this.objectId, false);
      SafeParcelWriter.writeString(parcel, 3, this.name, false);
      SafeParcelWriter.writeString(parcel, 4, this.description, false);
      SafeParcelWriter.writeString(parcel, 5, this.url, false);
      // Fixed-size fields get a header with their byte size: 8 for long values, 4 for int values
      // and booleans.
      SafeParcelWriter.writeLong(parcel, 6, this.startTime);
      SafeParcelWriter.writeLong(parcel, 7, this.endTime);
      SafeParcelWriter.writeString(parcel, 8, this.token, false);
      // Booleans go into the parcel as the int 1 or 0.
      SafeParcelWriter.writeInt(parcel, 9, this.enabled ? 1 : 0);
      SafeParcelWriter.writeInt(parcel, 10, this.visible ? 1 : 0);
      SafeParcelWriter.writeLong(parcel, 11, this.timestamp);
      SafeParcelWriter.writeString(parcel, 12, this.label, false);
      SafeParcelWriter.writeLong(parcel, 14, this.lengthMs);
      SafeParcelWriter.writeInt(parcel, 15, this.count);
      SafeParcelWriter.writeInt(parcel, 16, this.hidden ? 1 : 0);
      SafeParcelWriter.writeInt(parcel, 18, this.pinned ? 1 : 0);
      // A null favorite omits id 21 entirely, which keeps "unset" distinct from false.
      Boolean favorite = this.favorite;
      if (favorite != null) {
         SafeParcelWriter.writeInt(parcel, 21, favorite.booleanValue() ? 1 : 0);
      }

      SafeParcelWriter.writeLong(parcel, 22, this.updatedAt);
      List items = this.items;
      // A null list omits id 23.
      if (items != null) {
         SafeParcelWriter.writeStringList(parcel, 23, items, false);
      }

      SafeParcelWriter.writeString(parcel, 25, this.category, false);
      SafeParcelWriter.writeString(parcel, 26, this.author, false);
      SafeParcelWriter.writeString(parcel, 27, this.genre, false);
      SafeParcelWriter.writeInt(parcel, 28, this.premium ? 1 : 0);
      SafeParcelWriter.writeLong(parcel, 29, this.expiresAt);
      SafeParcelWriter.writeInt(parcel, 30, this.rank);
      SafeParcelWriter.writeString(parcel, 31, this.code, false);
      SafeParcelWriter.writeInt(parcel, 32, this.level);
      SafeParcelWriter.writeLong(parcel, 34, this.offsetMs);
      SafeParcelWriter.writeString(parcel, 35, this.slug, false);
      SafeParcelWriter.writeString(parcel, 36, this.language, false);
      SafeParcelWriter.writeLong(parcel, 37, this.duration);
      SafeParcelWriter.writeInt(parcel, 38, this.quality);
      SafeParcelWriter.writeLong(parcel, 39, this.sizeBytes);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }

   /**
    * Unlike the first constructor, timestamp comes after visible here, and no validation or
    * empty-name normalization is done.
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

/*
 * One Parcelable.Creator shared by many types: kind0 chooses both the record that createFromParcel
 * reads and the array type that newArray allocates, and every kind outside 0 to 28 falls to the
 * default branches. Each branch reads fields in a fixed order that must match the writer exactly,
 * since one misplaced read shifts every later one. Optional values are preceded by an int marker
 * (non-zero means present), lists by an int count, and nested records are read inline through
 * their own CREATOR.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;

import java.util.ArrayList;
import java.util.Objects;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import tv.evrodor.kartinatv.home.db.Rating;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;
import android.support.v4.media.session.MediaSessionCompat;
import kotlin.Unit;

public final class ParcelableFactory implements android.os.Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind0;

    /**
     * The kind is not range-checked, so an unknown value quietly reads and allocates the default
     * ParcelableItem.
     */
    public ParcelableFactory(int kind) {
        kind0 = kind;
    }

    /**
     * Consumes exactly the bytes of one record from the parcel's current position, and leaves the
     * position just after it for the caller's next read.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind0) {
            // A long then an optional long: longs 5 and 7 with marker 1 between them give
            // LongPair(5, 7), while marker 0 means no second long was written and the pair holds
            // null.
            case 0: {
                long first = parcel.readLong();
                Long second = null;
                if (parcel.readInt() != 0) {
                    second = parcel.readLong();
                }
                return new LongPair(first, second);
            }
            case 1: {
                String value = parcel.readString();
                return new MediaImage(value);
            }
            case 2: {
                long id = parcel.readLong();
                return new LongId(id);
            }
            case 3: {
                String first = parcel.readString();
                String second = parcel.readString();
                return new IviPosterItem(first, second);
            }
            // Read order is int, int, string, but the constructor takes the label between the two
            // numbers; match the writer's order, not the constructor's.
            case 4: {
                int firstNumber = parcel.readInt();
                int secondNumber = parcel.readInt();
                String label = parcel.readString();
                return new NumberedLabel(firstNumber, label, secondNumber);
            }
            case 5: {
                long id = parcel.readLong();
                String name = parcel.readString();
                int number = parcel.readInt();
                int videoCount = parcel.readInt();
                // The count both sizes the list and bounds the loop; a negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                ArrayList videos = new ArrayList(videoCount);
                for (int i = 0; i != videoCount; ++i) {
                    // Episodes have no per-element marker, so none of them can be null.
                    videos.add(IviEpisode.CREATOR.createFromParcel(parcel));
                }
                Integer optionalNumber = null;
                if (parcel.readInt() != 0) {
                    optionalNumber = Integer.valueOf(parcel.readInt());
                }
                // Booleans travel as ints, and any non-zero value reads as true.
                boolean flag = parcel.readInt() != 0;
                long lastValue = parcel.readLong();
                return new IviSeason(id, name, number, videos, optionalNumber, flag, lastValue);
            }
            case 6: {
                // Enum.valueOf throws IllegalArgumentException for a name that is not a
                // ContentType constant, and NullPointerException when the string is null.
                ContentType type = ContentType.valueOf(parcel.readString());
                String first = parcel.readString();
                String second = parcel.readString();
                // Read inline with no marker, so the writer must always write a vod info, while
                // the episode that follows may be absent.
                IviVodInfo info = IviVodInfo.CREATOR.createFromParcel(parcel);
                IviEpisode video = null;
                if (parcel.readInt() != 0) {
                    video = (IviEpisode) IviEpisode.CREATOR.createFromParcel(parcel);
                }
                int videoCount = parcel.readInt();
                ArrayList videos = new ArrayList(videoCount);
                for (int i = 0; i != videoCount; ++i) {
                    videos.add(IviEpisode.CREATOR.createFromParcel(parcel));
                }
                IviAdditionalData additional = null;
                if (parcel.readInt() != 0) {
                    additional = (IviAdditionalData) IviAdditionalData.CREATOR.createFromParcel(parcel);
                }
                String third = parcel.readString();
                long time = parcel.readLong();
                AdFlowData adFlowData = null;
                if (parcel.readInt() != 0) {
                    adFlowData = (AdFlowData) AdFlowData.CREATOR.createFromParcel(parcel);
                }
                return new IviPlaybackInfo(type, first, second, info, video, videos, additional, third, time, adFlowData);
            }
            case 7: {
                String first = parcel.readString();
                String second = parcel.readString();
                int firstNumber = parcel.readInt();
                // Case 7 mixes both list styles: the int, long, season and id lists carry only a
                // count, while posters and additional data start with a presence marker and can
                // come back null.
                int intCount = parcel.readInt();
                ArrayList ints = new ArrayList(intCount);
                for (int i = 0; i != intCount; ++i) {
                    ints.add(Integer.valueOf(parcel.readInt()));
                }
                int secondNumber = parcel.readInt();
                int thirdNumber = parcel.readInt();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                String seventh = parcel.readString();
                String eighth = parcel.readString();
                int longCount = parcel.readInt();
                ArrayList longs = new ArrayList(longCount);
                for (int i = 0; i != longCount; ++i) {
                    longs.add(Long.valueOf(parcel.readLong()));
                }
                int seasonCount = parcel.readInt();
                ArrayList seasons = new ArrayList(seasonCount);
                for (int i = 0; i != seasonCount; ++i) {
                    seasons.add(IviSeason.CREATOR.createFromParcel(parcel));
                }
                // Marker 0 means the list itself was absent; marker 1 with count 0 gives an empty
                // list, which is different from null.
                ArrayList posters;
                if (parcel.readInt() == 0) {
                    posters = null;
                } else {
                    int posterCount = parcel.readInt();
                    posters = new ArrayList(posterCount);
                    for (int i = 0; i != posterCount; ++i) {
                        posters.add(IviPosterItem.CREATOR.createFromParcel(parcel));
                    }
                }
                int idCount = parcel.readInt();
                ArrayList ids = new ArrayList(idCount);
                for (int i = 0; i != idCount; ++i) {
                    ids.add(LongId.CREATOR.createFromParcel(parcel));
                }
                ArrayList additional;
                if (parcel.readInt() == 0) {
                    additional = null;
                } else {
                    int additionalCount = parcel.readInt();
                    additional = new ArrayList(additionalCount);
                    for (int i = 0; i != additionalCount; ++i) {
                        additional.add(IviAdditionalData.CREATOR.createFromParcel(parcel));
                    }
                }
                // createStringArrayList reads its own length and returns null when the writer
                // recorded a null list.
                ArrayList<String> strings = parcel.createStringArrayList();
                boolean flag = parcel.readInt() != 0;
                return new IviVodInfo(
                    first,
                    second,
                    firstNumber,
                    ints,
                    secondNumber,
                    thirdNumber,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    seventh,
                    eighth,
                    longs,
                    seasons,
                    posters,
                    ids,
                    additional,
                    strings,
                    flag);
            }
            // Starts like case 7 but reads four strings instead of six before the long list, and
            // then adds an optional image, a second optional poster list, optional labels and
            // three optional numbers.
            case 8: {
                String first = parcel.readString();
                String second = parcel.readString();
                int firstNumber = parcel.readInt();
                int intCount = parcel.readInt();
                ArrayList ints = new ArrayList(intCount);
                for (int i = 0; i != intCount; ++i) {
                    ints.add(Integer.valueOf(parcel.readInt()));
                }
                int secondNumber = parcel.readInt();
                int thirdNumber = parcel.readInt();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                int longCount = parcel.readInt();
                ArrayList longs = new ArrayList(longCount);
                for (int i = 0; i != longCount; ++i) {
                    longs.add(Long.valueOf(parcel.readLong()));
                }
                int seasonCount = parcel.readInt();
                ArrayList seasons = new ArrayList(seasonCount);
                for (int i = 0; i != seasonCount; ++i) {
                    seasons.add(IviSeason.CREATOR.createFromParcel(parcel));
                }
                MediaImage image = null;
                if (parcel.readInt() != 0) {
                    image = (MediaImage) MediaImage.CREATOR.createFromParcel(parcel);
                }
                ArrayList posters;
                if (parcel.readInt() == 0) {
                    posters = null;
                } else {
                    int posterCount = parcel.readInt();
                    posters = new ArrayList(posterCount);
                    for (int i = 0; i != posterCount; ++i) {
                        posters.add(IviPosterItem.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList otherPosters;
                if (parcel.readInt() == 0) {
                    otherPosters = null;
                } else {
                    int posterCount = parcel.readInt();
                    otherPosters = new ArrayList(posterCount);
                    for (int i = 0; i != posterCount; ++i) {
                        otherPosters.add(IviPosterItem.CREATOR.createFromParcel(parcel));
                    }
                }
                int idCount = parcel.readInt();
                ArrayList ids = new ArrayList(idCount);
                for (int i = 0; i != idCount; ++i) {
                    ids.add(LongId.CREATOR.createFromParcel(parcel));
                }
                ArrayList additional;
                if (parcel.readInt() == 0) {
                    additional = null;
                } else {
                    int additionalCount = parcel.readInt();
                    additional = new ArrayList(additionalCount);
                    for (int i = 0; i != additionalCount; ++i) {
                        additional.add(IviAdditionalData.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList<String> strings = parcel.createStringArrayList();
                ArrayList labels;
                if (parcel.readInt() == 0) {
                    labels = null;
                } else {
                    int labelCount = parcel.readInt();
                    labels = new ArrayList(labelCount);
                    for (int i = 0; i != labelCount; ++i) {
                        labels.add(NumberedLabel.CREATOR.createFromParcel(parcel));
                    }
                }
                // Each optional number is a marker followed by the value, so an absent one takes a
                // single int and a present one takes two reads.
                Integer optionalFirst = null;
                if (parcel.readInt() != 0) {
                    optionalFirst = Integer.valueOf(parcel.readInt());
                }
                Integer optionalSecond = null;
                if (parcel.readInt() != 0) {
                    optionalSecond = Integer.valueOf(parcel.readInt());
                }
                Long optionalLong = null;
                if (parcel.readInt() != 0) {
                    optionalLong = Long.valueOf(parcel.readLong());
                }
                boolean flag = parcel.readInt() != 0;
                return new IviVodItem(
                    first,
                    second,
                    firstNumber,
                    ints,
                    secondNumber,
                    thirdNumber,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    longs,
                    seasons,
                    image,
                    posters,
                    otherPosters,
                    ids,
                    additional,
                    strings,
                    labels,
                    optionalFirst,
                    optionalSecond,
                    optionalLong,
                    flag);
            }
            // The flag is true only when the stored int is exactly 1, unlike the non-zero test the
            // other branches use.
            case 9: {
                n22 state = new n22();
                state.r = parcel.readInt();
                state.s = parcel.readInt();
                state.t = parcel.readInt() == 1;
                return state;
            }
            case 10: {
                return new Link(parcel.readString());
            }
            case 11: {
                // All eight Link values share one creator; only the second has a presence
                // marker.
                Parcelable.Creator creator = Link.CREATOR;
                // Constructor argument order equals read order, so the six unmarked Links after
                // the optional one fill the remaining positions in sequence.
                Link first = (Link) creator.createFromParcel(parcel);
                Link second = null;
                if (parcel.readInt() != 0) {
                    second = (Link) creator.createFromParcel(parcel);
                }
                return new Links(
                    first,
                    second,
                    (Link) creator.createFromParcel(parcel),
                    (Link) creator.createFromParcel(parcel),
                    (Link) creator.createFromParcel(parcel),
                    (Link) creator.createFromParcel(parcel),
                    (Link) creator.createFromParcel(parcel),
                    (Link) creator.createFromParcel(parcel));
            }
            case 12: {
                // The i92 constructor consumes its own fields first, and the Integer is read
                // afterwards; readValue carries its own type tag, so this value may be null.
                i92 state = new i92(parcel);
                state.r = (Integer) parcel.readValue(i92.class.getClassLoader());
                return state;
            }
            // Cases 13, 14, 20, 21, 22 and 23 delegate to the type's own Parcel constructor, which
            // decides how much of the parcel it consumes.
            case 13: {
                return new ba2(parcel);
            }
            case 14: {
                return new MediaBrowserCompat$MediaItem(parcel);
            }
            case 15: {
                // The framework MediaDescription is read first and then handed to gd2.a for
                // conversion.
                return gd2.a(MediaDescription.CREATOR.createFromParcel(parcel));
            }
            case 16: {
                // Rebuilds a MediaDescriptionCompat from a framework MediaDescription, copying
                // fields through the ed2 accessors; a media URI kept in the extras takes
                // precedence over the one from fd2.a.
                Object source = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat compat;
                if (source != null) {
                    MediaDescription description = (MediaDescription) source;
                    String mediaId = ed2.g(description);
                    CharSequence title = ed2.i(description);
                    CharSequence subtitle = ed2.h(description);
                    CharSequence descriptionText = ed2.c(description);
                    Bitmap iconBitmap = ed2.e(description);
                    Uri iconUri = ed2.f(description);
                    Bundle extras = ed2.d(description);
                    if (extras != null) {
                        extras = MediaSessionCompat.unparcelWithClassLoader(extras);
                    }
                    Uri mediaUri;
                    if (extras != null) {
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    if (mediaUri != null) {
                        // Extras holding only the media URI and the null-bundle flag stand for no extras.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2) {
                            extras = null;
                        } else {
                            // Otherwise both helper keys are removed so that only other extras
                            // remain: extras holding the URI, the flag and one more key end with
                            // just that key.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    Uri resolvedMediaUri = mediaUri == null ? fd2.a(description) : mediaUri;
                    compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap,
                            iconUri, extras, resolvedMediaUri);
                    // The source framework description is kept on the result alongside the copied
                    // fields.
                    compat.z = description;
                } else {
                    compat = null;
                }
                return compat;
            }
            // Ten strings, an optional video list and four optional numbers; the constructor's
            // thirteenth argument is a null literal, not a value from the parcel.
            case 17: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                String seventh = parcel.readString();
                String eighth = parcel.readString();
                String ninth = parcel.readString();
                String tenth = parcel.readString();
                ArrayList videos = null;
                if (parcel.readInt() != 0) {
                    int videoCount = parcel.readInt();
                    videos = new ArrayList(videoCount);
                    for (int i = 0; i != videoCount; ++i) {
                        videos.add(VideoItem.CREATOR.createFromParcel(parcel));
                    }
                }
                Long firstLong = null;
                if (parcel.readInt() != 0) {
                    firstLong = Long.valueOf(parcel.readLong());
                }
                Long secondLong = null;
                if (parcel.readInt() != 0) {
                    secondLong = Long.valueOf(parcel.readLong());
                }
                Float floatValue = null;
                if (parcel.readInt() != 0) {
                    floatValue = Float.valueOf(parcel.readFloat());
                }
                Long thirdLong = null;
                if (parcel.readInt() != 0) {
                    thirdLong = Long.valueOf(parcel.readLong());
                }

                return new MediaEntry(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, videos, firstLong, null, secondLong, floatValue, thirdLong);
            }
            case 18: {
                ContentType type = ContentType.valueOf(parcel.readString());
                String first = parcel.readString();
                String second = parcel.readString();
                // readParcelable writes the class name with each object and can return null,
                // unlike the inline CREATOR reads elsewhere; the class loader of MediaPlaybackInfo
                // resolves the classes.
                MediaEntry entry = (MediaEntry) parcel.readParcelable(MediaPlaybackInfo.class.getClassLoader());
                VideoItem video = (VideoItem) parcel.readParcelable(MediaPlaybackInfo.class.getClassLoader());
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                for (int i = 0; i != count; ++i) {
                    items.add(parcel.readParcelable(MediaPlaybackInfo.class.getClassLoader()));
                }
                // This value is read but not used.
                parcel.readInt();
                // The string read here sits after the skipped int and is passed to the
                // constructor's eighth position.
                String third = parcel.readString();
                long time = parcel.readLong();
                AdFlowData adFlowData = null;
                if (parcel.readInt() != 0) {
                    adFlowData = (AdFlowData) AdFlowData.CREATOR.createFromParcel(parcel);
                }
                // The seventh argument is Unit.INSTANCE, not a value read from the parcel.
                return new MediaPlaybackInfo(type, first, second, entry, video, items, Unit.INSTANCE, third, time, adFlowData);
            }
            // Same optional-number tail as case 17, and here the eighth constructor argument is
            // the null literal.
            case 19: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                int firstNumber = parcel.readInt();
                String fourth = parcel.readString();
                int secondNumber = parcel.readInt();
                Long firstLong = null;
                if (parcel.readInt() != 0) {
                    firstLong = Long.valueOf(parcel.readLong());
                }
                Long secondLong = null;
                if (parcel.readInt() != 0) {
                    secondLong = Long.valueOf(parcel.readLong());
                }
                Float floatValue = null;
                if (parcel.readInt() != 0) {
                    floatValue = Float.valueOf(parcel.readFloat());
                }
                Long thirdLong = null;
                if (parcel.readInt() != 0) {
                    thirdLong = Long.valueOf(parcel.readLong());
                }

                return new VideoItem(first, second, third, firstNumber, fourth, secondNumber, firstLong, null, secondLong, floatValue, thirdLong);
            }
            case 20: {
                return new ke2(parcel);
            }
            case 21: {
                return new MediaMetadataCompat(parcel);
            }
            case 22: {
                return new zf2(parcel);
            }
            case 23: {
                return new MediaSessionCompat$QueueItem(parcel);
            }
            case 24: {
                // Uses a null class loader; requireNonNull throws NullPointerException when the
                // parcel holds a null token, whereas case 25 passes its value on unchecked.
                MediaSession.Token token = (MediaSession.Token) parcel.readParcelable(null);
                return new ag2(Objects.requireNonNull(token), null);
            }
            case 25: {
                Parcelable token = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(token);
            }
            // A long then two strings, passed in read order.
            case 26: {
                long id = parcel.readLong();
                String first = parcel.readString();
                String second = parcel.readString();
                return new LabeledId(id, first, second);
            }
            case 27: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                int number = parcel.readInt();
                String fourth = parcel.readString();
                // The Links is read inline with no marker, so it must always be written.
                Links links = Links.CREATOR.createFromParcel(parcel);
                // Each of the three longs after the Links has its own marker, so any subset may be
                // absent.
                Long firstLong = null;
                if (parcel.readInt() != 0) {
                    firstLong = parcel.readLong();
                }
                Long secondLong = null;
                if (parcel.readInt() != 0) {
                    secondLong = parcel.readLong();
                }
                Long thirdLong = null;
                if (parcel.readInt() != 0) {
                    thirdLong = parcel.readLong();
                }
                return new MediatekaEpisode(
                    first,
                    second,
                    third,
                    number,
                    fourth,
                    links,
                    firstLong,
                    secondLong,
                    thirdLong);
            }
            // DetailsData and Links are both read inline, so the writer must always supply both.
            case 28: {
                String first = parcel.readString();
                String second = parcel.readString();
                DetailsData details = DetailsData.CREATOR.createFromParcel(parcel);
                Links links = Links.CREATOR.createFromParcel(parcel);
                return new LinkedDetails(first, second, details, links);
            }
            // Covers kind 29 and every other value outside 0 to 28. Required and optional parts
            // alternate: extra and rating carry markers, while details and the string list carry
            // none.
            default: {
                String first = parcel.readString();
                String second = parcel.readString();
                ExtraInfo extra = null;
                if (parcel.readInt() != 0) {
                    extra = (ExtraInfo) ExtraInfo.CREATOR.createFromParcel(parcel);
                }
                String third = parcel.readString();
                String fourth = parcel.readString();
                DetailsData details = DetailsData.CREATOR.createFromParcel(parcel);
                ArrayList<String> strings = parcel.createStringArrayList();
                String fifth = parcel.readString();
                // Rating is read through its CREATOR only after a non-zero marker, so the rating
                // is null when the marker is 0.
                Rating rating = null;
                if (parcel.readInt() != 0) {
                    rating = (Rating) Rating.CREATOR.createFromParcel(parcel);
                }
                String sixth = parcel.readString();
                Integer optionalNumber = null;
                if (parcel.readInt() != 0) {
                    optionalNumber = Integer.valueOf(parcel.readInt());
                }
                // The Links closes the record and has no marker.
                Links links = Links.CREATOR.createFromParcel(parcel);
                return new ParcelableItem(first, second, extra, third, fourth, details, strings, fifth, rating, sixth, optionalNumber, links);
            }
        }
    }

    /**
     * Returns the array type matching the record that createFromParcel builds for the same kind0,
     * so both switches must change together when a kind is added or moved. A negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind0) {
            case 0: {
                return new LongPair[size];
            }
            case 1: {
                return new MediaImage[size];
            }
            case 2: {
                return new LongId[size];
            }
            case 3: {
                return new IviPosterItem[size];
            }
            case 4: {
                return new NumberedLabel[size];
            }
            case 5: {
                return new IviSeason[size];
            }
            case 6: {
                return new IviPlaybackInfo[size];
            }
            case 7: {
                return new IviVodInfo[size];
            }
            case 8: {
                return new IviVodItem[size];
            }
            case 9: {
                return new n22[size];
            }
            case 10: {
                return new Link[size];
            }
            case 11: {
                return new Links[size];
            }
            case 12: {
                return new i92[size];
            }
            case 13: {
                return new ba2[size];
            }
            case 14: {
                return new MediaBrowserCompat$MediaItem[size];
            }
            // Case 15 allocates gd2 slots for the value that gd2.a returns.
            case 15: {
                return new gd2[size];
            }
            case 16: {
                return new MediaDescriptionCompat[size];
            }
            case 17: {
                return new MediaEntry[size];
            }
            case 18: {
                return new MediaPlaybackInfo[size];
            }
            case 19: {
                return new VideoItem[size];
            }
            case 20: {
                return new ke2[size];
            }
            case 21: {
                return new MediaMetadataCompat[size];
            }
            case 22: {
                return new zf2[size];
            }
            case 23: {
                return new MediaSessionCompat$QueueItem[size];
            }
            // Case 24 allocates ag2 slots, matching the object built from the session token.
            case 24: {
                return new ag2[size];
            }
            case 25: {
                return new MediaSessionCompat$Token[size];
            }
            case 26: {
                return new LabeledId[size];
            }
            case 27: {
                return new MediatekaEpisode[size];
            }
            case 28: {
                return new LinkedDetails[size];
            }
            // Any kind outside 0 to 28 gets ParcelableItem slots, mirroring the default reader.
            default: {
                return new ParcelableItem[size];
            }
        }
    }
}

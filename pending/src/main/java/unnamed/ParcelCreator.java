package unnamed;

import tv.evrodor.kartinatv.vod.ivi.dto.IviCompilationHistoryItem;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Locale;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.home.db.Rating;
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;

public final class ParcelCreator implements Parcelable.Creator {
    public static final ParcelCreator INSTANCE = new ParcelCreator(0);
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        int index = 0;
        Long secondLong = null;
        Object missing = null;
        switch (type) {
            case 0: {
                int dataPosition = parcel.dataPosition();
                ra result;
                // Read the field-tagged form only when the header matches; otherwise rewind and use the default
                if (parcel.readInt() == -204102970) {
                    int end = zs.K(parcel);
                    z40 inner = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                zs.I(parcel, header);
                                continue;
                            }
                            index = zs.A(parcel, header) ? 1 : 0;
                            continue;
                        }
                        inner = (z40) zs.n(parcel, header, z40.CREATOR);
                    }
                    zs.s(parcel, end);
                    result = new ra(inner, index != 0);
                } else {
                    dataPosition -= 4;
                    parcel.setDataPosition(dataPosition);
                    result = ra.u;
                }
                return result;
            }
            case 1: {
                h5 state = new h5();
                state.r = parcel.readInt();
                return state;
            }
            case 2:
                return new h6(parcel);
            case 3: {
                String value = parcel.readString();
                return new ContentPayload(value);
            }
            case 4: {
                String first = parcel.readString();
                String second = parcel.readString();
                return new AdFlowData(first, second);
            }
            case 5: {
                int value = parcel.readInt();
                int count = parcel.readInt();
                ArrayList list = new ArrayList<>(count);
                for (; index != count; index = Compat.addFromParcel(ChannelAdPolicy.CREATOR, parcel, list, index, 1)) {
                }
                return new CardUiStateGroup(value, list);
            }
            case 6: {
                yc state = new yc(parcel);
                state.r = parcel.readByte() != 0 ? true : index != 0;
                return state;
            }
            case 7:
                return new am(parcel);
            case 8:
                return new bm(parcel);
            case 9: {
                String first = parcel.readString();
                String second = parcel.readString();
                return new Background(first, second);
            }
            case 10: {
                mm state = new mm(0);
                state.z = 255;
                state.B = -2;
                state.C = -2;
                state.D = -2;
                state.K = Boolean.TRUE;
                state.r = parcel.readInt();
                state.s = (Integer) parcel.readSerializable();
                state.t = (Integer) parcel.readSerializable();
                state.u = (Integer) parcel.readSerializable();
                state.v = (Integer) parcel.readSerializable();
                state.w = (Integer) parcel.readSerializable();
                state.x = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                state.z = parcel.readInt();
                state.A = parcel.readString();
                state.B = parcel.readInt();
                state.C = parcel.readInt();
                state.D = parcel.readInt();
                state.F = parcel.readString();
                state.G = parcel.readString();
                state.H = parcel.readInt();
                state.J = (Integer) parcel.readSerializable();
                state.L = (Integer) parcel.readSerializable();
                state.M = (Integer) parcel.readSerializable();
                state.N = (Integer) parcel.readSerializable();
                state.O = (Integer) parcel.readSerializable();
                state.P = (Integer) parcel.readSerializable();
                state.Q = (Integer) parcel.readSerializable();
                state.T = (Integer) parcel.readSerializable();
                state.R = (Integer) parcel.readSerializable();
                state.S = (Integer) parcel.readSerializable();
                state.K = (Boolean) parcel.readSerializable();
                state.E = (Locale) parcel.readSerializable();
                state.U = (Boolean) parcel.readSerializable();
                state.V = (Integer) parcel.readSerializable();
                return state;
            }
            case 11:
                return new BlockItem(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(),
                        Links.CREATOR.createFromParcel(parcel),
                        (Background) (parcel.readInt() == 0 ? null : Background.CREATOR.createFromParcel(parcel)),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        (Rating) (parcel.readInt() != 0 ? Rating.CREATOR.createFromParcel(parcel) : null),
                        EpgLiveItem.CREATOR.createFromParcel(parcel), parcel.readLong());
            case 12:
                return new PurchaseRecord(parcel);
            case 13:
                return new zp0(parcel);
            case 14:
                return new TimeRange(parcel);
            case 15:
                return new hs0(parcel);
            case 16:
                return new gs0(parcel);
            case 17: {
                long firstLong = parcel.readLong();
                long secondLongValue = parcel.readLong();
                String s = parcel.readString();
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                String s3 = parcel.readString();
                String s4 = parcel.readString();
                String s5 = parcel.readString();
                String s6 = parcel.readString();
                Links links = Links.CREATOR.createFromParcel(parcel);
                int firstInt = parcel.readInt();
                int secondInt = parcel.readInt();
                return new EpgItem(firstLong, secondLongValue, s, s1, s2, s3, s4, s5, s6, links, firstInt, secondInt);
            }
            case 18: {
                long firstLong = parcel.readLong();
                long secondLongValue = parcel.readLong();
                String s = parcel.readString();
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                String s3 = parcel.readString();
                String s4 = parcel.readString();
                long thirdLong = parcel.readLong();
                String s5 = parcel.readString();
                Links links = Links.CREATOR.createFromParcel(parcel);
                return new EpgLiveItem(firstLong, secondLongValue, s, s1, s2, s3, s4, thirdLong, s5, links);
            }
            case 19: {
                ContentType contentType = ContentType.valueOf(parcel.readString());
                PlaybackSource source = PlaybackSource.CREATOR.createFromParcel(parcel);
                MediatekaEpisode episode = (MediatekaEpisode) (parcel.readInt() == 0 ? null : MediatekaEpisode.CREATOR.createFromParcel(parcel));
                int count = parcel.readInt();
                ArrayList episodes = new ArrayList<>(count);
                for (; index != count; index = Compat.addFromParcel(MediatekaEpisode.CREATOR, parcel, episodes, index, 1)) {
                }
                SeasonItem season = (SeasonItem) (parcel.readInt() == 0 ? null : SeasonItem.CREATOR.createFromParcel(parcel));
                String s = parcel.readString();
                long longValue = parcel.readLong();
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                AdFlowData data = (AdFlowData) (parcel.readInt() != 0 ? AdFlowData.CREATOR.createFromParcel(parcel)
                        : missing);
                return new EpisodePlayback(contentType, source, episode, episodes, season, s, longValue, s1, s2, data);
            }
            case 20: {
                String title = parcel.readString();
                int count = parcel.readInt();
                ArrayList items = new ArrayList<>(count);
                for (; index != count; index = Compat.addFromParcel(BlockItem.CREATOR, parcel, items, index, 1)) {
                }
                return new BlockSection(title, items);
            }
            case 21: {
                i91 info = new i91();
                info.r = parcel.readString();
                info.s = parcel.readInt();
                return info;
            }
            case 22: {
                p91 state = new p91();
                state.v = null;
                state.w = new ArrayList<>();
                state.x = new ArrayList<>();
                state.r = parcel.createStringArrayList();
                state.s = parcel.createStringArrayList();
                state.t = parcel.createTypedArray(am.CREATOR);
                state.u = parcel.readInt();
                state.v = parcel.readString();
                state.w = parcel.createStringArrayList();
                state.x = parcel.createTypedArrayList(bm.CREATOR);
                state.y = parcel.createTypedArrayList(i91.CREATOR);
                return state;
            }
            case 23:
                return new ja1(parcel);
            case 24: {
                String s = parcel.readString();
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                String s3 = parcel.readString();
                return new TextInfo(s, s1, s2, s3);
            }
            case 25: {
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                IntentSender sender = (IntentSender) parcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int firstInt = parcel.readInt();
                int secondInt = parcel.readInt();
                return new yq1(sender, intent, firstInt, secondInt);
            }
            case 26: {
                int value = parcel.readInt();
                long firstLong = parcel.readLong();
                long secondLongValue = parcel.readLong();
                long thirdLong = parcel.readLong();
                return new ChannelAdPolicy(value, firstLong, secondLongValue, thirdLong);
            }
            case 27: {
                String s = parcel.readString();
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                IviPosterItem poster = (IviPosterItem) (parcel.readInt() != 0 ? IviPosterItem.CREATOR.createFromParcel(parcel) : missing);
                return new PosterLink(s, s1, s2, poster);
            }
            case 28: {
                Long firstLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                if (parcel.readInt() != 0) {
                    secondLong = parcel.readLong();
                    missing = secondLong;
                }
                String s = parcel.readString();
                return new IviCompilationHistoryItem(firstLong, secondLong, s);
            }
            default: {
                String s = parcel.readString();
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                String s3 = parcel.readString();
                String s4 = parcel.readString();
                int count = parcel.readInt();
                ArrayList files = new ArrayList<>(count);
                for (int fileIndex = 0; fileIndex != count; fileIndex = Compat.addFromParcel(VideoFile.CREATOR, parcel, files, fileIndex, 1)) {
                }
                ArrayList posters;
                if (parcel.readInt() == 0) {
                    posters = null;
                } else {
                    int posterCount = parcel.readInt();
                    posters = new ArrayList<>(posterCount);
                    for (; index != posterCount; index = Compat.addFromParcel(IviPosterItem.CREATOR, parcel, posters, index, 1)) {
                    }
                }
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                if (parcel.readInt() != 0) {
                    secondLong = parcel.readLong();
                    missing = secondLong;
                }
                return new IviEpisode(s, s1, s2, s3, s4, files, posters, number, secondLong);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ra[i];
            case 1:
                return new h5[i];
            case 2:
                return new h6[i];
            case 3:
                return new ContentPayload[i];
            case 4:
                return new AdFlowData[i];
            case 5:
                return new CardUiStateGroup[i];
            case 6:
                return new yc[i];
            case 7:
                return new am[i];
            case 8:
                return new bm[i];
            case 9:
                return new Background[i];
            case 10:
                return new mm[i];
            case 11:
                return new BlockItem[i];
            case 12:
                return new PurchaseRecord[i];
            case 13:
                return new zp0[i];
            case 14:
                return new TimeRange[i];
            case 15:
                return new hs0[i];
            case 16:
                return new gs0[i];
            case 17:
                return new EpgItem[i];
            case 18:
                return new EpgLiveItem[i];
            case 19:
                return new EpisodePlayback[i];
            case 20:
                return new BlockSection[i];
            case 21:
                return new i91[i];
            case 22:
                return new p91[i];
            case 23:
                return new ja1[i];
            case 24:
                return new TextInfo[i];
            case 25:
                return new yq1[i];
            case 26:
                return new ChannelAdPolicy[i];
            case 27:
                return new PosterLink[i];
            case 28:
                return new IviCompilationHistoryItem[i];
            default:
                return new IviEpisode[i];
        }
    }
}

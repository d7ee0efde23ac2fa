/*
 * Describes a navigation action to the playback promo destination together with its eight
 * arguments, held in one HashMap under the keys the destination reads. The constructor fills every
 * key and rejects a null url, and typed getters read the values back from the map. getArguments
 * copies the map into a Bundle, choosing parcelable or serializable storage for the two object
 * arguments. equals, hashCode and toString all walk the same eight keys in the same order, so
 * changing the argument list means updating all of them.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import tv.evrodor.kartinatv.R;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;

public final class ContinueEvent implements NavDirections {

    /**
     * Key-to-value storage shared by the getters, getArguments, equals and hashCode; keys must
     * match the strings used there exactly.
     */
    public final HashMap arguments;

    public ContinueEvent(String promo,
                                    boolean play,
                                    String url,
                                    String seasonId,
                                    String episodeId,
                                    VodContinueArg continueWatchData,
                                    boolean related,
                                    AdFlowData adFlowData) {
        HashMap map = new HashMap();
        this.arguments = map;

        // Promo, season, episode and the two object arguments may be null and are stored as they
        // are; only url is checked.
        map.put("promo", promo);
        // Booleans are stored boxed; getPlay and getRelated unbox them, which relies on the
        // constructor having put both keys.
        map.put("play", play);
        // A null url is reported first and construction then stops with a NullPointerException,
        // after promo and play are already in the map.
        if (url == null) {
            Logger4.reportNullArgument("Argument \"url\" is marked as non-null but was passed a null value.");
            throw null;
        } else {
            map.put("url", url);
        }

        map.put("season_id", seasonId);
        map.put("episode_id", episodeId);
        map.put("continue_watch_data", continueWatchData);
        map.put("related", related);
        map.put("ad_flow_data", adFlowData);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;


        // Each key is copied only if present; since the constructor fills all keys, every argument
        // reaches the bundle, nulls included.
        if (map.containsKey("promo")) {

            String promo = (String) map.get("promo");
            bundle.putString("promo", promo);
        }

        if (map.containsKey("play")) {

            boolean play = (Boolean) map.get("play");
            bundle.putBoolean("play", play);
        }

        if (map.containsKey("url")) {

            String url = (String) map.get("url");
            bundle.putString("url", url);
        }

        if (map.containsKey("season_id")) {

            String seasonId = (String) map.get("season_id");
            bundle.putString("season_id", seasonId);
        }

        if (map.containsKey("episode_id")) {

            String episodeId = (String) map.get("episode_id");
            bundle.putString("episode_id", episodeId);
        }

        if (map.containsKey("continue_watch_data")) {

            VodContinueArg continueWatchData = (VodContinueArg) map.get("continue_watch_data");

            Class<Parcelable> cls = Parcelable.class;

            // A non-null value whose class is not Parcelable takes the serializable path; a null
            // value is stored with putParcelable even if the class is not Parcelable.
            if (!cls.isAssignableFrom(VodContinueArg.class) && continueWatchData != null) {
                if (Serializable.class.isAssignableFrom(VodContinueArg.class)) {

                    Class<Serializable> cls2 = Serializable.class;
                    bundle.putSerializable("continue_watch_data", cls2.cast(continueWatchData));
                } else {
                    // A class that is neither Parcelable nor Serializable is reported, and the
                    // method returns null instead of a partial bundle.
                    ErrorReporter.report(VodContinueArg.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
            } else {

                bundle.putParcelable("continue_watch_data", cls.cast(continueWatchData));
            }
        }

        if (map.containsKey("related")) {

            boolean related = (Boolean) map.get("related");
            bundle.putBoolean("related", related);
        }

        if (map.containsKey("ad_flow_data")) {

            AdFlowData adFlowData = (AdFlowData) map.get("ad_flow_data");

            Class<Parcelable> cls = Parcelable.class;
            // Same choice as above with the test reversed: a Parcelable class or a null value uses
            // putParcelable, then Serializable is tried, otherwise the class is reported and null
            // is returned.
            if ((cls.isAssignableFrom(AdFlowData.class)) || adFlowData == null) {

                bundle.putParcelable("ad_flow_data", cls.cast(adFlowData));
            }

            else if (Serializable.class.isAssignableFrom(AdFlowData.class)) {

                Class<Serializable> cls2 = Serializable.class;
                bundle.putSerializable("ad_flow_data", cls2.cast(adFlowData));
            }
            else {
                ErrorReporter.report(AdFlowData.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same id is mixed into hashCode and printed by toString.
        return R.id.actionPlaybackPromo;
    }

    public final AdFlowData getAdFlowData() {
        return (AdFlowData) this.arguments.get("ad_flow_data");
    }

    public final VodContinueArg getContinueWatchData() {
        return (VodContinueArg) this.arguments.get("continue_watch_data");
    }

    public final String getEpisodeId() {
        return (String) this.arguments.get("episode_id");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the same class. For each key it then compares presence in both maps
        // before comparing values, with two nulls counting as equal.
        if (o == null || ContinueEvent.class != o.getClass()) {
            return false;
        }
        ContinueEvent that = (ContinueEvent) o;
        HashMap other = that.arguments;
        HashMap map = this.arguments;

        if (map.containsKey("promo") != other.containsKey("promo")) {
            return false;
        }
        if (getPromo() != null ? !getPromo().equals(that.getPromo()) : that.getPromo() != null) {
            return false;
        }
        if (map.containsKey("play") != other.containsKey("play")) {
            return false;
        }
        if (getPlay() != that.getPlay()) {
            return false;
        }
        if (map.containsKey("url") != other.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (map.containsKey("season_id") != other.containsKey("season_id")) {
            return false;
        }
        if (getSeasonId() != null ? !getSeasonId().equals(that.getSeasonId()) : that.getSeasonId() != null) {
            return false;
        }
        if (map.containsKey("episode_id") != other.containsKey("episode_id")) {
            return false;
        }
        if (getEpisodeId() != null ? !getEpisodeId().equals(that.getEpisodeId()) : that.getEpisodeId() != null) {
            return false;
        }
        if (map.containsKey("continue_watch_data") != other.containsKey("continue_watch_data")) {
            return false;
        }
        if (getContinueWatchData() != null
                ? !getContinueWatchData().equals(that.getContinueWatchData())
                : that.getContinueWatchData() != null) {
            return false;
        }
        if (map.containsKey("related") != other.containsKey("related")) {
            return false;
        }
        if (getRelated() != that.getRelated()) {
            return false;
        }
        if (map.containsKey("ad_flow_data") != other.containsKey("ad_flow_data")) {
            return false;
        }
        if (getAdFlowData() != null ? !getAdFlowData().equals(that.getAdFlowData()) : that.getAdFlowData() != null) {
            return false;
        }
        return true;
    }

    public final boolean getPlay() {
        return (Boolean) this.arguments.get("play");
    }

    public final String getPromo() {
        return (String) this.arguments.get("promo");
    }

    public final boolean getRelated() {
        return (Boolean) this.arguments.get("related");
    }

    @Override
    public final int hashCode() {

        // Each step adds a field's hash, 0 for null or 1 or 0 for a boolean, then multiplies by
        // 31. With a null promo the start is 0 + 31 = 31; times 31 gives 961, and play true adds 1
        // for 962 before the next multiply.
        String promo = getPromo();
        int hashCode = (promo != null ? promo.hashCode() : 0) + 31;
        int playRes = hashCode * 31;
        int playRes2 = getPlay() ? 1 : 0;
        int urlRes = (playRes + playRes2) * 31;
        String url = getUrl();
        int urlRes2 = (urlRes + (url != null ? url.hashCode() : 0)) * 31;
        String seasonId = getSeasonId();
        int seasonIdRes = (urlRes2 + (seasonId != null ? seasonId.hashCode() : 0)) * 31;
        String episodeId = getEpisodeId();
        int episodeIdRes = (seasonIdRes + (episodeId != null ? episodeId.hashCode() : 0)) * 31;
        VodContinueArg continueWatchData = getContinueWatchData();
        int continueRes = (episodeIdRes + (continueWatchData != null ? continueWatchData.hashCode() : 0)) * 31;
        int relatedRes = (continueRes + (getRelated() ? 1 : 0)) * 31;
        AdFlowData adFlowData = getAdFlowData();
        // The action id is added last without a further multiply; fields are hashed in the same
        // order equals compares them.
        return ((relatedRes + (adFlowData != null ? adFlowData.hashCode() : 0)) * 31) + getActionId();
    }

    public final String getSeasonId() {
        return (String) this.arguments.get("season_id");
    }

    public final String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public final String toString() {
        StringBuilder description = new StringBuilder();
        // Output reads StartDetails(actionId=<id>){promo=..., play=..., ...}, with fields in
        // constructor order and null values printed as null.
        description.append("StartDetails(actionId=");
        description.append(getActionId());
        description.append("){");
        description.append("promo=");
        description.append(getPromo());
        description.append(", ");
        description.append("play=");
        description.append(getPlay());
        description.append(", ");
        description.append("url=");
        description.append(getUrl());
        description.append(", ");
        description.append("seasonId=");
        description.append(getSeasonId());
        description.append(", ");
        description.append("episodeId=");
        description.append(getEpisodeId());
        description.append(", ");
        description.append("continueWatchData=");
        description.append(getContinueWatchData());
        description.append(", ");
        description.append("related=");
        description.append(getRelated());
        description.append(", ");
        description.append("adFlowData=");
        description.append(getAdFlowData());
        description.append("}");
        return description.toString();
    }
}

/*
 * Holds the navigation arguments of a start-details screen in a string-keyed map and reads them
 * back with typed getters. fromBundle fills the map from a Bundle, checking eight required keys in
 * a fixed order and stopping at the first one that is missing or invalid. equals, hashCode and
 * toString all read the same eight entries through the getters, so the three agree on which values
 * count.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;

public final class StartDetailsFragmentArgs implements NavArgs {

    /**
     * Keys are the Bundle key names; values are String, Boolean, VodContinueArg or AdFlowData, and
     * season_id and episode_id may map to null.
     */
    public final HashMap arguments = new HashMap();

    public static StartDetailsFragmentArgs fromBundle(Bundle bundle) {
        StartDetailsFragmentArgs navArgs = new StartDetailsFragmentArgs();
        // Set before any read so that Parcelable and Serializable values in the bundle are
        // unmarshalled with this app's class loader.
        bundle.setClassLoader(StartDetailsFragmentArgs.class.getClassLoader());
        // Checks nest in the order promo, play, url, season_id, episode_id, continue_watch_data,
        // related, ad_flow_data; each failure branch calls an error helper and returns null, so a
        // non-null result holds all eight keys.
        if (bundle.containsKey("promo")) {
            String promo = bundle.getString("promo");
            if (promo != null) {
                navArgs.arguments.put("promo", promo);
                // getBoolean yields false when the stored value is not a Boolean.
                if (bundle.containsKey("play")) {
                    navArgs.arguments.put("play", bundle.getBoolean("play"));
                    if (bundle.containsKey("url")) {
                        String url = bundle.getString("url");
                        if (url != null) {
                            navArgs.arguments.put("url", url);
                            if (bundle.containsKey("season_id")) {
                                // Unlike promo and url, season_id and episode_id are stored even
                                // when their value is null.
                                navArgs.arguments.put("season_id", bundle.getString("season_id"));
                                if (bundle.containsKey("episode_id")) {
                                    navArgs.arguments.put("episode_id", bundle.getString("episode_id"));
                                    if (bundle.containsKey("continue_watch_data")) {
                                        // A type check on the declared class, not on the stored
                                        // value; failing it leads to the unsupported-type branch
                                        // after this block.
                                        if (Parcelable.class.isAssignableFrom(VodContinueArg.class) || Serializable.class.isAssignableFrom(VodContinueArg.class)) {
                                            // The value is cast without a null check, so a key
                                            // mapped to null stores null.
                                            navArgs.arguments.put("continue_watch_data", (VodContinueArg) bundle.get("continue_watch_data"));
                                            if (bundle.containsKey("related")) {
                                                navArgs.arguments.put("related", bundle.getBoolean("related"));
                                                if (bundle.containsKey("ad_flow_data")) {
                                                    if (Parcelable.class.isAssignableFrom(AdFlowData.class) || Serializable.class.isAssignableFrom(AdFlowData.class)) {
                                                        navArgs.arguments.put("ad_flow_data", (AdFlowData) bundle.get("ad_flow_data"));
                                                        return navArgs;
                                                    } else {
                                                        OperationErrors.unsupportedOperation(AdFlowData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                                        return null;
                                                    }
                                                } else {
                                                    ArgumentErrors.illegalArgument("Required argument \"ad_flow_data\" is missing and does not have an android:defaultValue");
                                                    return null;
                                                }
                                            }
                                            // Reached when related is missing.
                                            ArgumentErrors.illegalArgument("Required argument \"related\" is missing and does not have an android:defaultValue");
                                            return null;
                                        }
                                        // Reached when VodContinueArg implements neither
                                        // Parcelable nor Serializable.
                                        OperationErrors.unsupportedOperation(VodContinueArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                        return null;
                                    } else {
                                        ArgumentErrors.illegalArgument("Required argument \"continue_watch_data\" is missing and does not have an android:defaultValue");
                                        return null;
                                    }
                                } else {
                                    ArgumentErrors.illegalArgument("Required argument \"episode_id\" is missing and does not have an android:defaultValue");
                                    return null;
                                }
                            }
                            // Reached when season_id is missing.
                            ArgumentErrors.illegalArgument("Required argument \"season_id\" is missing and does not have an android:defaultValue");
                            return null;
                        }
                        // Reached when url is present but maps to null.
                        ArgumentErrors.illegalArgument("Argument \"url\" is marked as non-null but was passed a null value.");
                        return null;
                    }
                    // Reached when url is missing.
                    ArgumentErrors.illegalArgument("Required argument \"url\" is missing and does not have an android:defaultValue");
                    return null;
                }
                // Reached when play is missing.
                ArgumentErrors.illegalArgument("Required argument \"play\" is missing and does not have an android:defaultValue");
                return null;
            }
            // Reached when promo is present but maps to null.
            ArgumentErrors.illegalArgument("Argument \"promo\" is marked as non-null but was passed a null value.");
            return null;
        }
        // Reached when promo, the first key checked, is missing.
        ArgumentErrors.illegalArgument("Required argument \"promo\" is missing and does not have an android:defaultValue");
        return null;
    }

    public String getPromo() {
        return (String) arguments.get("promo");
    }

    public boolean isPlay() {
        // Unboxes the stored Boolean, so play must be in the map, as it is for every instance
        // fromBundle returns.
        return (Boolean) arguments.get("play");
    }

    public String getUrl() {
        return (String) arguments.get("url");
    }

    public String getSeasonId() {
        return (String) arguments.get("season_id");
    }

    public String getEpisodeId() {
        return (String) arguments.get("episode_id");
    }

    public boolean isRelated() {
        // Same rule as isPlay: related must be in the map.
        return (Boolean) arguments.get("related");
    }

    public VodContinueArg getContinueWatchData() {
        return (VodContinueArg) arguments.get("continue_watch_data");
    }

    public AdFlowData getAdFlowData() {
        return (AdFlowData) arguments.get("ad_flow_data");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so this check amounts to a null check plus an instanceof test.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        StartDetailsFragmentArgs that = (StartDetailsFragmentArgs) object;
        // For each key, presence is compared before the value, so a key stored with a null value
        // differs from a missing key even though both getters return null.
        if (arguments.containsKey("promo") != that.arguments.containsKey("promo")) {
            return false;
        }
        // String values are compared with equals, and two nulls count as equal.
        if (getPromo() != null ? !getPromo().equals(that.getPromo()) : that.getPromo() != null) {
            return false;
        }
        if (arguments.containsKey("play") != that.arguments.containsKey("play")) {
            return false;
        }
        // Booleans compare by value after unboxing, so both instances need the key.
        if (isPlay() != that.isPlay()) {
            return false;
        }
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("season_id") != that.arguments.containsKey("season_id")) {
            return false;
        }
        if (getSeasonId() != null ? !getSeasonId().equals(that.getSeasonId()) : that.getSeasonId() != null) {
            return false;
        }
        if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
            return false;
        }
        if (getEpisodeId() != null ? !getEpisodeId().equals(that.getEpisodeId()) : that.getEpisodeId() != null) {
            return false;
        }
        if (arguments.containsKey("continue_watch_data") != that.arguments.containsKey("continue_watch_data")) {
            return false;
        }
        // VodContinueArg and AdFlowData rely on their own equals.
        if (getContinueWatchData() != null ? !getContinueWatchData().equals(that.getContinueWatchData()) : that.getContinueWatchData() != null) {
            return false;
        }
        if (arguments.containsKey("related") != that.arguments.containsKey("related")) {
            return false;
        }
        if (isRelated() != that.isRelated()) {
            return false;
        }
        if (arguments.containsKey("ad_flow_data") != that.arguments.containsKey("ad_flow_data")) {
            return false;
        }
        if (getAdFlowData() != null ? !getAdFlowData().equals(that.getAdFlowData()) : that.getAdFlowData() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the eight values in the same order as equals with the usual 31 multiplier; a null
        // adds 0 and a boolean adds 1 or 0. Starting at 1, a promo hashing to 5 gives 36, then
        // play true gives 31 * 36 + 1 = 1117.
        int result = 1;
        result = 31 * result + (getPromo() != null ? getPromo().hashCode() : 0);
        result = 31 * result + (isPlay() ? 1 : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getSeasonId() != null ? getSeasonId().hashCode() : 0);
        result = 31 * result + (getEpisodeId() != null ? getEpisodeId().hashCode() : 0);
        result = 31 * result + (getContinueWatchData() != null ? getContinueWatchData().hashCode() : 0);
        result = 31 * result + (isRelated() ? 1 : 0);
        result = 31 * result + (getAdFlowData() != null ? getAdFlowData().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Reads each value through its getter, so play and related must be present here too.
        return "StartDetailsFragmentArgs{"
                + "promo=" + getPromo()
                + ", play=" + isPlay()
                + ", url=" + getUrl()
                + ", seasonId=" + getSeasonId()
                + ", episodeId=" + getEpisodeId()
                + ", continueWatchData=" + getContinueWatchData()
                + ", related=" + isRelated()
                + ", adFlowData=" + getAdFlowData()
                + "}";
    }
}

/*
 * Navigation arguments for a details screen, kept in a string-keyed map. fromBundle is the only
 * code here that fills the map: it checks eight required keys in a fixed order, validates
 * nullability and type, and returns null at the first problem. The getters read the map back with
 * casts, and equals, hashCode and toString all walk the same eight keys in the same order.
 */
package unnamed;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;

public final class DetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the bundle key names; play and related hold Boolean, and the rest hold String or
     * the two parcel types. The map is empty after plain construction.
     */
    public final HashMap arguments = new HashMap();

    public static DetailsFragmentArgs fromBundle(Bundle bundle) {
        DetailsFragmentArgs detailsFragmentArgs = new DetailsFragmentArgs();
        // The class loader is set first so the Parcelable or Serializable values can be
        // unmarshalled when they are read below.
        bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
        // Order of checks: promo, play, url, season_id, episode_id, continue_watch_data, related,
        // ad_flow_data. The first missing key is reported through Assertions.fail, and the method
        // returns null without examining the rest.
        if (!bundle.containsKey("promo")) {
            Assertions.fail("Required argument \"promo\" is missing and does not have an android:defaultValue");
            return null;
        }
        String promo = bundle.getString("promo");
        // promo must be present and non-null; a key mapped to null fails here rather than being
        // stored.
        if (promo != null) {
            detailsFragmentArgs.arguments.put("promo", promo);
            if (!bundle.containsKey("play")) {
                Assertions.fail("Required argument \"play\" is missing and does not have an android:defaultValue");
                return null;
            }
            // getBoolean gives false when the value is absent or not a boolean, so play never
            // stores null.
            detailsFragmentArgs.arguments.put("play", Boolean.valueOf(bundle.getBoolean("play")));
            if (!bundle.containsKey("url")) {
                Assertions.fail("Required argument \"url\" is missing and does not have an android:defaultValue");
                return null;
            }
            String url = bundle.getString("url");
            // url follows the same non-null rule as promo.
            if (url != null) {
                detailsFragmentArgs.arguments.put("url", url);
                if (!bundle.containsKey("season_id")) {
                    Assertions.fail("Required argument \"season_id\" is missing and does not have an android:defaultValue");
                    return null;
                }
                // season_id and episode_id only have to be present; a null value is stored as is.
                detailsFragmentArgs.arguments.put("season_id", bundle.getString("season_id"));
                if (!bundle.containsKey("episode_id")) {
                    Assertions.fail("Required argument \"episode_id\" is missing and does not have an android:defaultValue");
                    return null;
                }
                detailsFragmentArgs.arguments.put("episode_id", bundle.getString("episode_id"));
                if (!bundle.containsKey("continue_watch_data")) {
                    Assertions.fail("Required argument \"continue_watch_data\" is missing and does not have an android:defaultValue");
                    return null;
                } else if (Parcelable.class.isAssignableFrom(VodContinueArg.class) || Serializable.class.isAssignableFrom(VodContinueArg.class)) {
                    detailsFragmentArgs.arguments.put("continue_watch_data", (VodContinueArg) bundle.get("continue_watch_data"));
                    if (!bundle.containsKey("related")) {
                        Assertions.fail("Required argument \"related\" is missing and does not have an android:defaultValue");
                        return null;
                    }
                    detailsFragmentArgs.arguments.put("related", Boolean.valueOf(bundle.getBoolean("related")));
                    if (!bundle.containsKey("ad_flow_data")) {
                        Assertions.fail("Required argument \"ad_flow_data\" is missing and does not have an android:defaultValue");
                        return null;
                    } else if (Parcelable.class.isAssignableFrom(AdFlowData.class) || Serializable.class.isAssignableFrom(AdFlowData.class)) {
                        // ad_flow_data may also be stored as null; reaching this return means all
                        // eight keys were present.
                        detailsFragmentArgs.arguments.put("ad_flow_data", (AdFlowData) bundle.get("ad_flow_data"));
                        return detailsFragmentArgs;
                    } else {
                        ErrorReporter.fail(AdFlowData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        return null;
                    }
                } else {
                    ErrorReporter.fail(VodContinueArg.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
            } else {
                Assertions.fail("Argument \"url\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            Assertions.fail("Argument \"promo\" is marked as non-null but was passed a null value.");
            return null;
        }
    }

    public final AdFlowData getAdFlowData() {
        // May return null, since fromBundle accepts a null ad_flow_data.
        return (AdFlowData) this.arguments.get("ad_flow_data");
    }

    public final VodContinueArg getContinueWatchData() {
        return (VodContinueArg) this.arguments.get("continue_watch_data");
    }

    public final String getEpisodeId() {
        return (String) this.arguments.get("episode_id");
    }

    /**
     * Unboxing requires the key: on an instance whose map lacks play, this throws
     * NullPointerException, which also reaches equals, hashCode and toString.
     */
    public final boolean getPlay() {
        return ((Boolean) this.arguments.get("play")).booleanValue();
    }

    public final String getPromo() {
        // Non-null when the instance came from fromBundle, which rejects a null promo.
        return (String) this.arguments.get("promo");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DetailsFragmentArgs detailsFragmentArgs = (DetailsFragmentArgs) obj;
        // For each key, presence must match first and then the value; a null value compares equal
        // only to null.
        if (this.arguments.containsKey("promo") != detailsFragmentArgs.arguments.containsKey("promo")) {
            return false;
        }
        // Keys are checked in the fromBundle order, returning false at the first mismatch.
        if (!(getPromo() == null ? detailsFragmentArgs.getPromo() == null : getPromo().equals(detailsFragmentArgs.getPromo())) || this.arguments.containsKey("play") != detailsFragmentArgs.arguments.containsKey("play") || getPlay() != detailsFragmentArgs.getPlay() || this.arguments.containsKey("url") != detailsFragmentArgs.arguments.containsKey("url")) {
            return false;
        }
        if (!(getUrl() == null ? detailsFragmentArgs.getUrl() == null : getUrl().equals(detailsFragmentArgs.getUrl())) || this.arguments.containsKey("season_id") != detailsFragmentArgs.arguments.containsKey("season_id")) {
            return false;
        }
        if (!(getSeasonId() == null ? detailsFragmentArgs.getSeasonId() == null : getSeasonId().equals(detailsFragmentArgs.getSeasonId())) || this.arguments.containsKey("episode_id") != detailsFragmentArgs.arguments.containsKey("episode_id")) {
            return false;
        }
        if (!(getEpisodeId() == null ? detailsFragmentArgs.getEpisodeId() == null : getEpisodeId().equals(detailsFragmentArgs.getEpisodeId())) || this.arguments.containsKey("continue_watch_data") != detailsFragmentArgs.arguments.containsKey("continue_watch_data")) {
            return false;
        }
        if (!(getContinueWatchData() == null ? detailsFragmentArgs.getContinueWatchData() == null : getContinueWatchData().equals(detailsFragmentArgs.getContinueWatchData())) || this.arguments.containsKey("related") != detailsFragmentArgs.arguments.containsKey("related") || getRelated() != detailsFragmentArgs.getRelated() || this.arguments.containsKey("ad_flow_data") != detailsFragmentArgs.arguments.containsKey("ad_flow_data")) {
            return false;
        }
        // For the last key, null matches only null; otherwise AdFlowData.equals decides.
        if (getAdFlowData() == null) {
            if (detailsFragmentArgs.getAdFlowData() != null) {
                return false;
            }
        } else if (!getAdFlowData().equals(detailsFragmentArgs.getAdFlowData())) {
            return false;
        }
        return true;
    }

    /**
     * Same unboxing rule as getPlay: a missing related entry throws NullPointerException.
     */
    public final boolean getRelated() {
        return ((Boolean) this.arguments.get("related")).booleanValue();
    }

    public final String getSeasonId() {
        return (String) this.arguments.get("season_id");
    }

    public final String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public final int hashCode() {
        // Folds the eight values in key order as result = 31 * result + h, with 0 for null and 1
        // or 0 for booleans. With every value null or false, the product is 31^8 = 852891037441,
        // which wraps in int arithmetic to -1807454463. play true adds 31^6, and related true adds
        // 31.
        int result = 1;
        result = 31 * result + (getPromo() != null ? getPromo().hashCode() : 0);
        result = 31 * result + (getPlay() ? 1 : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getSeasonId() != null ? getSeasonId().hashCode() : 0);
        result = 31 * result + (getEpisodeId() != null ? getEpisodeId().hashCode() : 0);
        result = 31 * result + (getContinueWatchData() != null ? getContinueWatchData().hashCode() : 0);
        result = 31 * result + (getRelated() ? 1 : 0);
        result = 31 * result + (getAdFlowData() != null ? getAdFlowData().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every getter, so the same NullPointerException rule applies when play or related
        // is missing.
        return "IviDetailsFragmentArgs{promo=" + getPromo() + ", play=" + getPlay() + ", url=" + getUrl() + ", seasonId=" + getSeasonId() + ", episodeId=" + getEpisodeId() + ", continueWatchData=" + getContinueWatchData() + ", related=" + getRelated() + ", adFlowData=" + getAdFlowData() + "}";
    }
}

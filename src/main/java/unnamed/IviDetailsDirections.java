/*
 * Navigation action that packs the arguments for a details screen into a String-keyed HashMap and
 * turns them into a Bundle on request. The constructor stores all eight values under snake_case
 * keys and rejects a null promo or url. getArguments copies each present key into the Bundle with
 * the matching typed put, choosing Parcelable or Serializable for the two object arguments.
 * equals, hashCode and toString read values back through the typed getters, so they work on the
 * same eight values, and hashCode and toString also use the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;

public final class IviDetailsDirections implements NavDirections {
    /**
     * Keyed by the bundle names. Booleans are stored boxed, and season, episode, continue-watch
     * and ad-flow entries may hold null. The constructor puts every key, so containsKey is true
     * for all eight.
     */
    public final HashMap arguments;

    public IviDetailsDirections(String promo, boolean play, String url, String seasonId, String episodeId, VodContinueArg continueWatchData, boolean related, AdFlowData adFlowData) {
        super();
        this.arguments = new HashMap();
        // A null promo is reported through Logger4, and then throw null raises a
        // NullPointerException, so construction fails. The url check below works the same way.
        if(promo == null) {
            Logger4.reportNullArgument("Argument \"promo\" is marked as non-null but was passed a null value.");
            throw null;
        }

        this.arguments.put("promo", promo);
        this.arguments.put("play", Boolean.valueOf(play));
        if(url == null) {
            Logger4.reportNullArgument("Argument \"url\" is marked as non-null but was passed a null value.");
            throw null;
        }

        this.arguments.put("url", url);
        // The remaining four object arguments are stored without a null check.
        this.arguments.put("season_id", seasonId);
        this.arguments.put("episode_id", episodeId);
        this.arguments.put("continue_watch_data", continueWatchData);
        this.arguments.put("related", Boolean.valueOf(related));
        this.arguments.put("ad_flow_data", adFlowData);
    }

    @Override
    public Bundle getArguments() {
        // A key is copied only if it is present in the map. The constructor writes all eight, so
        // all of them appear unless the public map was changed after construction.
        Bundle bundle = new Bundle();
        if(this.arguments.containsKey("promo")) {
            bundle.putString("promo", ((String)this.arguments.get("promo")));
        }

        if(this.arguments.containsKey("play")) {
            bundle.putBoolean("play", ((Boolean)this.arguments.get("play")).booleanValue());
        }

        if(this.arguments.containsKey("url")) {
            bundle.putString("url", ((String)this.arguments.get("url")));
        }

        if(this.arguments.containsKey("season_id")) {
            bundle.putString("season_id", ((String)this.arguments.get("season_id")));
        }

        if(this.arguments.containsKey("episode_id")) {
            bundle.putString("episode_id", ((String)this.arguments.get("episode_id")));
        }

        boolean hasKey = this.arguments.containsKey("continue_watch_data");
        Class continueClass = VodContinueArg.class;
        if(hasKey) {
            VodContinueArg continueWatchData = (VodContinueArg)this.arguments.get("continue_watch_data");
            // A null continueWatchData takes the Parcelable branch, so putParcelable stores null
            // under the key. A non-null value goes to putSerializable only when VodContinueArg is
            // not Parcelable but is Serializable.
            if(!Parcelable.class.isAssignableFrom(VodContinueArg.class) && continueWatchData != null) {
                if(Serializable.class.isAssignableFrom(continueClass)) {
                    bundle.putSerializable("continue_watch_data", Serializable.class.cast(continueWatchData));
                }
                else {
                    // If the class is neither, the problem is reported and the method returns null
                    // rather than a partly filled bundle.
                    ErrorReporter.report(continueClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
            }
            else {
                bundle.putParcelable("continue_watch_data", Parcelable.class.cast(continueWatchData));
            }
        }

        if(this.arguments.containsKey("related")) {
            bundle.putBoolean("related", ((Boolean)this.arguments.get("related")).booleanValue());
        }

        hasKey = this.arguments.containsKey("ad_flow_data");
        Class adFlowClass = AdFlowData.class;
        if(hasKey) {
            AdFlowData adFlowData = (AdFlowData)this.arguments.get("ad_flow_data");
            // Same selection as for continue_watch_data: null or Parcelable values use
            // putParcelable, and other Serializable values use putSerializable.
            if(!Parcelable.class.isAssignableFrom(AdFlowData.class) && adFlowData != null) {
                if(Serializable.class.isAssignableFrom(adFlowClass)) {
                    bundle.putSerializable("ad_flow_data", Serializable.class.cast(adFlowData));
                }
                else {
                    ErrorReporter.report(adFlowClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
            }
            else {
                bundle.putParcelable("ad_flow_data", Parcelable.class.cast(adFlowData));
            }
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        // Fixed action id. hashCode adds it last and toString prints it.
        return 2131362197;
    }

    public AdFlowData getAdFlowData() {
        return (AdFlowData)this.arguments.get("ad_flow_data");
    }

    public VodContinueArg getContinueWatchData() {
        return (VodContinueArg)this.arguments.get("continue_watch_data");
    }

    public String getEpisodeId() {
        return (String)this.arguments.get("episode_id");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(object == null || IviDetailsDirections.class != object.getClass()) {
            return false;
        }

        IviDetailsDirections other = (IviDetailsDirections)object;
        // Each argument is compared in two steps: first whether both maps contain the key, then
        // null-safe equality of the values read through the getters.
        if(this.arguments.containsKey("promo") != other.arguments.containsKey("promo")) {
            return false;
        }

        if(this.getPromo() != null ? !this.getPromo().equals(other.getPromo()) : other.getPromo() != null) {
            return false;
        }

        // play and related are primitive booleans after unboxing, so they compare with !=. This
        // line also checks that url's key presence matches.
        if(this.arguments.containsKey("play") != other.arguments.containsKey("play") || this.getPlay() != other.getPlay() || this.arguments.containsKey("url") != other.arguments.containsKey("url")) {
            return false;
        }

        if(this.getUrl() != null ? !this.getUrl().equals(other.getUrl()) : other.getUrl() != null) {
            return false;
        }

        if(this.arguments.containsKey("season_id") != other.arguments.containsKey("season_id")) {
            return false;
        }

        if(this.getSeasonId() != null ? !this.getSeasonId().equals(other.getSeasonId()) : other.getSeasonId() != null) {
            return false;
        }

        if(this.arguments.containsKey("episode_id") != other.arguments.containsKey("episode_id")) {
            return false;
        }

        if(this.getEpisodeId() != null ? !this.getEpisodeId().equals(other.getEpisodeId()) : other.getEpisodeId() != null) {
            return false;
        }

        if(this.arguments.containsKey("continue_watch_data") != other.arguments.containsKey("continue_watch_data")) {
            return false;
        }

        if(this.getContinueWatchData() != null ? !this.getContinueWatchData().equals(other.getContinueWatchData()) : other.getContinueWatchData() != null) {
            return false;
        }

        if(this.arguments.containsKey("related") != other.arguments.containsKey("related") || this.getRelated() != other.getRelated() || this.arguments.containsKey("ad_flow_data") != other.arguments.containsKey("ad_flow_data")) {
            return false;
        }

        // The last field, adFlowData, returns its equality result directly instead of falling
        // through to another check.
        if(this.getAdFlowData() != null) {
            return this.getAdFlowData().equals(other.getAdFlowData());
        }

        return other.getAdFlowData() == null;
    }

    public boolean getPlay() {
        // Unboxes the stored Boolean, and throws NullPointerException if the play entry was
        // removed or set to null.
        return ((Boolean)this.arguments.get("play")).booleanValue();
    }

    public String getPromo() {
        return (String)this.arguments.get("promo");
    }

    public boolean getRelated() {
        return ((Boolean)this.arguments.get("related")).booleanValue();
    }

    @Override
    public int hashCode() {
        int fieldHash;
        int adFlowHash;
        // Multiply-by-31 fold over the fields in declaration order, with 0 for null values, 1 or 0
        // for booleans, and the action id added last. For example, a promo hash p gives (p + 31) *
        // 31 = 31p + 961 before play is added.
        int result = (((this.getPromo() == null ? 0 : this.getPromo().hashCode())) + 0x1F) * 0x1F;
        int playHash = this.getPlay() ? 1 : 0;
        result = ((result + playHash) * 0x1F + (this.getUrl() == null ? 0 : this.getUrl().hashCode())) * 0x1F + (this.getSeasonId() == null ? 0 : this.getSeasonId().hashCode());
        if(this.getEpisodeId() == null) {
            fieldHash = 0;
        }
        else {
            fieldHash = this.getEpisodeId().hashCode();
        }

        result = (result * 31 + fieldHash) * 31;
        fieldHash = this.getContinueWatchData() == null ? 0 : this.getContinueWatchData().hashCode();
        result = (fieldHash + result) * 0x1F + (this.getRelated() ? 1 : 0);
        if(this.getAdFlowData() == null) {
            adFlowHash = 0;
        }
        else {
            adFlowHash = this.getAdFlowData().hashCode();
        }

        // Arithmetic wraps on int overflow as Java defines. The ad-flow hash is followed by one
        // more multiply by 31 and the action id.
        return (result * 0x1F + adFlowHash) * 0x1F + 2131362197;
    }

    public String getUrl() {
        return (String)this.arguments.get("url");
    }

    public String getSeasonId() {
        return (String)this.arguments.get("season_id");
    }

    @Override
    public String toString() {
        // Appends every argument through its getter, in constructor order, after a prefix produced
        // by Compat.newIdBuilder from the action id and two literal fragments.
        return Compat.newIdBuilder(2131362197, "IviDetails(actionId=", "){promo=").append(this.getPromo()).append(", play=").append(this.getPlay())
                .append(", url=").append(this.getUrl()).append(", seasonId=").append(this.getSeasonId()).append(", episodeId=").append(this.getEpisodeId())
                .append(", continueWatchData=").append(this.getContinueWatchData()).append(", related=").append(this.getRelated()).append(", adFlowData=")
                .append(this.getAdFlowData()).append("}").toString();
    }
}

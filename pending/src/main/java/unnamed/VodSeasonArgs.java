/*
 * Holds the arguments for the vod-season navigation action in a map: item, season and a tab id. It
 * converts them to a Bundle. The constructor rejects a null season but accepts a null item.
 * toBundle writes each object as Parcelable when its class implements it or the value is null,
 * otherwise as Serializable. equals and hashCode cover key presence and values, and toString
 * prints the action id and fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;

public final class VodSeasonArgs implements ArgsHolder {
    /**
     * Keys are "item", "season" and "tabId"; the constructor always stores all three or throws, so
     * the containsKey checks hold for every instance built here.
     */
    public final HashMap arguments = new HashMap();

    public VodSeasonArgs(IviVodInfo iviVodInfo, IviSeason iviSeason) {
        this.arguments.put("item", iviVodInfo);
        if (iviSeason == null) {
            // If the reporter returns, throw null raises a NullPointerException, so construction
            // never completes with a null season.
            ArgumentErrors.nullArgument("Argument \"season\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("season", iviSeason);
        // The tab id is fixed here rather than passed in, so every instance carries the same
        // value.
        this.arguments.put("tabId", Integer.valueOf(2132017721));
    }

    @Override // unnamed.ArgsHolder
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("item")) {
            IviVodInfo iviVodInfo = (IviVodInfo) this.arguments.get("item");
            // The test is on the declared class, not the runtime value, so every instance takes
            // the same branch. A null item is always written with putParcelable, which stores null
            // under the key.
            if (Parcelable.class.isAssignableFrom(IviVodInfo.class) || iviVodInfo == null) {
                bundle.putParcelable("item", (Parcelable) Parcelable.class.cast(iviVodInfo));
            } else {
                if (!Serializable.class.isAssignableFrom(IviVodInfo.class)) {
                    ErrorReporter.unsupportedType(IviVodInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    // Gives back no bundle at all, rather than a partial one, when the class is
                    // neither Parcelable nor Serializable and the reporter returns.
                    return null;
                }
                bundle.putSerializable("item", (Serializable) Serializable.class.cast(iviVodInfo));
            }
        }
        if (this.arguments.containsKey("season")) {
            IviSeason iviSeason = (IviSeason) this.arguments.get("season");
            if (Parcelable.class.isAssignableFrom(IviSeason.class) || iviSeason == null) {
                bundle.putParcelable("season", (Parcelable) Parcelable.class.cast(iviSeason));
            } else {
                if (!Serializable.class.isAssignableFrom(IviSeason.class)) {
                    ErrorReporter.unsupportedType(IviSeason.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
                // Season follows the same Parcelable-first, Serializable-fallback rule as item.
                bundle.putSerializable("season", (Serializable) Serializable.class.cast(iviSeason));
            }
        }
        if (this.arguments.containsKey("tabId")) {
            bundle.putInt("tabId", ((Integer) this.arguments.get("tabId")).intValue());
        }
        return bundle;
    }

    @Override // unnamed.ArgsHolder
    public final int getActionId() {
        return R.id.to_vodSeason;
    }

    public final IviVodInfo getItem() {
        return (IviVodInfo) this.arguments.get("item");
    }

    public final IviSeason getSeason() {
        return (IviSeason) this.arguments.get("season");
    }

    public final int getTabId() {
        return ((Integer) this.arguments.get("tabId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VodSeasonArgs.class != obj.getClass()) {
            return false;
        }
        VodSeasonArgs vodSeasonArgs = (VodSeasonArgs) obj;
        if (this.arguments.containsKey("item") != vodSeasonArgs.arguments.containsKey("item")) {
            return false;
        }
        // Null-safe match: equal when both are null or equals agrees.
        if (getItem() == null ? vodSeasonArgs.getItem() != null : !getItem().equals(vodSeasonArgs.getItem())) {
            return false;
        }
        if (this.arguments.containsKey("season") != vodSeasonArgs.arguments.containsKey("season")) {
            return false;
        }
        if (getSeason() == null ? vodSeasonArgs.getSeason() != null : !getSeason().equals(vodSeasonArgs.getSeason())) {
            return false;
        }
        // Also compares tabId presence and value; the action id needs no check since it is
        // constant for the class.
        return this.arguments.containsKey("tabId") == vodSeasonArgs.arguments.containsKey("tabId") && getTabId() == vodSeasonArgs.getTabId();
    }

    @Override
    public final int hashCode() {
        // The usual fold with multiplier 31 starting from 1, over item, season, tabId and the
        // action id, with int overflow wrapping. Example: null item and season give
        // ((961·31)+tabId)·31+actionId.
        return (((((((getItem() != null ? getItem().hashCode() : 0) + 31) * 31) + (getSeason() != null ? getSeason().hashCode() : 0)) * 31) + getTabId()) * 31) + R.id.to_vodSeason;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.withId(R.id.to_vodSeason, "IviSeason(actionId=", "){item=");
        builder.append(getItem());
        builder.append(", season=");
        builder.append(getSeason());
        builder.append(", tabId=");
        builder.append(getTabId());
        builder.append("}");
        return builder.toString();
    }
}

/*
 * Navigation arguments for a season picker screen. fromBundle reads three required values, a video
 * item, a season and a tab id, into a map, and the getters, equals, hashCode and toString all read
 * that map. A missing or null required value, or a class that cannot travel in a bundle, is
 * reported and yields null instead of an object.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;

public final class IviSeasonPickerFragmentArgs implements NavArgs {
    /**
     * Keys are "item", "season" and "tabId"; an instance made with the no-argument constructor
     * starts empty.
     */
    public final HashMap arguments;

    public IviSeasonPickerFragmentArgs() {
        super();
        this.arguments = new HashMap();
    }

    public static IviSeasonPickerFragmentArgs fromBundle(Bundle bundle) {
        IviSeasonPickerFragmentArgs args = new IviSeasonPickerFragmentArgs();
        // The class loader must be set so the bundle can rebuild item and season objects of the
        // app's own classes.
        bundle.setClassLoader(IviSeasonPickerFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("item")) {
            // A class-level check that gives the same answer on every call: the type must be
            // Parcelable or Serializable to be read from a bundle.
            if((Parcelable.class.isAssignableFrom(IviVodInfo.class)) || (Serializable.class.isAssignableFrom(IviVodInfo.class))) {
                IviVodInfo item = (IviVodInfo)bundle.get("item");
                if(item == null) {
                    // A null value under a present key fails the same way as a missing key.
                    Logger4.reportError("Argument \"item\" is marked as non-null but was passed a null value.");
                    return null;
                }

                HashMap arguments = args.arguments;
                arguments.put("item", item);
                if(bundle.containsKey("season")) {
                    if((Parcelable.class.isAssignableFrom(IviSeason.class)) || (Serializable.class.isAssignableFrom(IviSeason.class))) {
                        IviSeason season = (IviSeason)bundle.get("season");
                        if(season == null) {
                            Logger4.reportError("Argument \"season\" is marked as non-null but was passed a null value.");
                            return null;
                        }

                        arguments.put("season", season);
                        if(bundle.containsKey("tabId")) {
                            // tabId is stored boxed; only its presence is checked, not its value.
                            arguments.put("tabId", Integer.valueOf(bundle.getInt("tabId")));
                            return args;
                        }

                        Logger4.reportError("Required argument \"tabId\" is missing and does not have an android:defaultValue");
                    }
                    else {
                        ErrorReporter.report(IviSeason.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }

                    // Reached only after an error has been reported for season or tabId.
                    return null;
                }

                Logger4.reportError("Required argument \"season\" is missing and does not have an android:defaultValue");
                return null;
            }

            ErrorReporter.report(IviVodInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        else {
            Logger4.reportError("Required argument \"item\" is missing and does not have an android:defaultValue");
        }

        return null;
    }

    public IviVodInfo getItem() {
        return (IviVodInfo)this.arguments.get("item");
    }

    public IviSeason getSeason() {
        return (IviSeason)this.arguments.get("season");
    }

    public int getTabId() {
        // Unboxing throws NullPointerException when tabId was never stored, as on a fresh
        // instance.
        return (Integer)this.arguments.get("tabId");
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj != null) {
            if(IviSeasonPickerFragmentArgs.class != obj.getClass()) {
                return false;
            }

            IviSeasonPickerFragmentArgs other = (IviSeasonPickerFragmentArgs)obj;
            // Each key is compared first by presence and then by value, so a missing key and a
            // stored null count as different.
            if(this.arguments.containsKey("item") != other.arguments.containsKey("item")) {
                return false;
            }

            if(this.getItem() == null) {
                if(other.getItem() != null) {
                    return false;
                }
            }
            else if(!this.getItem().equals(other.getItem())) {
                return false;
            }

            if(this.arguments.containsKey("season") != other.arguments.containsKey("season")) {
                return false;
            }

            if(this.getSeason() == null) {
                if(other.getSeason() != null) {
                    return false;
                }
            }
            else if(!this.getSeason().equals(other.getSeason())) {
                return false;
            }

            if(this.arguments.containsKey("tabId") != other.arguments.containsKey("tabId")) {
                return false;
            }

            // getTabId unboxes, so comparing two instances that both lack tabId throws.
            if(this.getTabId() != other.getTabId()) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int itemHash = this.getItem() != null ? this.getItem().hashCode() : 0;
        // Example: item hash 1, season hash 2 and tabId 3 give (1+31)*31 = 992, then (992+2)*31 +
        // 3 = 30817.
        int hash = (itemHash + 31) * 31;
        int seasonHash = this.getSeason() != null ? this.getSeason().hashCode() : 0;
        return this.getTabId() + (hash + seasonHash) * 31;
    }

    @Override
    public String toString() {
        return "IviSeasonPickerFragmentArgs{item=" + this.getItem() + ", season=" + this.getSeason() + ", tabId=" + this.getTabId() + "}";
    }
}

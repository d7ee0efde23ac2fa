/*
 * Supplies a value chosen by kind. Kinds 0 and 1 build objects from the owner and extra values,
 * and any other kind works out whether data collection is on by default. For that last kind, a
 * flag stored in device-protected shared preferences comes first, then the app manifest's
 * meta-data, and true is used when neither has the flag. The fields are set once in the
 * constructor and read on each get call, so the casts in get only succeed when kind matches the
 * owner and extra types passed in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionSupplier implements fb3 {
    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * The argument order differs from the field order: owner comes first, then kind.
     */
    public DataCollectionSupplier(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // unnamed.fb3
    public final Object get() {
        int kind = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        // Kind 0 expects a t50 owner and c50 extra, kind 1 a Context owner and String extra, and
        // every other kind an n41 owner and Context extra; any mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                t50 target = (t50) owner;
                c50 source = (c50) extra;
                return source.f.j(new c62(source, target));
            }
            case 1:
                return new pg1((Context) owner, (String) extra);
            default: {
                n41 source = (n41) owner;
                Context context = (Context) extra;
                String key = source.c();
                kb3 component = (kb3) source.d.b(kb3.class);
                md0 result = new md0();
                // Device-protected storage stays readable before the user unlocks the device, so
                // the flag can be read during direct boot as well.
                Context storageContext = context.createDeviceProtectedStorageContext();
                // The file name is the prefix joined to the key from source.c(), so key "X" gives
                // "com.google.firebase.common.prefs:X"; mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:"
                        .concat(key), 0);
                boolean contains = sharedPreferences.contains("firebase_data_collection_default_enabled");
                boolean enabled = true;
                if (contains) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(),
                                    128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null
                                        && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        // Keep the default when the package cannot be found
                    }
                }
                result.a = enabled;
                return result;
            }
        }
    }
}

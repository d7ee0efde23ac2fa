/*
 * Reads the Android SDK level by reflection when the class loads, so no direct reference to
 * android.os.Build is needed.
 */
package unnamed;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer num;
        Integer num2 = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (!(obj instanceof Integer)) {
                obj = null;
            }
            num = (Integer) obj;
        } catch (Throwable unused) {
            num = null;
        }
        // sdkInt is null when the class or field is missing, when any error is thrown, when the
        // value is not an Integer, or when it is 0 or below; otherwise it holds the positive SDK
        // level.
        if (num != null && num.intValue() > 0) {
            num2 = num;
        }
        sdkInt = num2;
    }
}

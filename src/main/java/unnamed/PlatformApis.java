/*
 * Static helpers, each forwarding to one or two Android framework calls covering adaptive icons,
 * SDK extension versions, notification channels, accessibility state descriptions, window metrics
 * and decor flags, editor surrounding text and surface frame rate.
 */
package unnamed;

import android.app.NotificationChannel;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.media3.common.util.Log;

public abstract class PlatformApis {
    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void getExtensionVersion(int extensionId) {
        SdkExtensions.getExtensionVersion(extensionId);
    }

    public static void readParentChannelId(NotificationChannel channel) {
        channel.getParentChannelId();
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo node) {
        return node.getStateDescription();
    }

    public static Rect getWindowBounds(WindowManager windowManager) {
        // Bounds of the window's current metrics, in pixels.
        return windowManager.getCurrentWindowMetrics().getBounds();
    }

    public static void setStateDescription(AccessibilityNodeInfo node, CharSequence stateDescription) {
        node.setStateDescription(stateDescription);
    }

    public static void readConversationId(NotificationChannel channel) {
        channel.getConversationId();
    }

    public static void setDecorFitsSystemWindows(Window window, boolean it) {
        window.setDecorFitsSystemWindows(it);
    }

    public static void setFullscreen(Window window, boolean fitsSystemWindows) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // -257 equals ~256, so true clears bit 256 and false sets it. The same flag then goes to
        // setDecorFitsSystemWindows, so both settings agree.
        decorView.setSystemUiVisibility(fitsSystemWindows ? systemUiVisibility & -257 : systemUiVisibility | 256);
        window.setDecorFitsSystemWindows(fitsSystemWindows);
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // Passes 0 as the start offset of the sub-text within the surrounding text.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void isImportantConversation(NotificationChannel channel) {
        channel.isImportantConversation();
    }

    public static void setFrameRate(Surface surface, float frameRate) {
        try {
            // A rate of 0 is paired with compatibility 0 and any other rate with 1; e.g. 30f
            // passes 1.
            surface.setFrameRate(frameRate, frameRate == 0.0f ? 0 : 1);
        } catch (IllegalStateException e) {
            // An IllegalStateException from the surface is logged as a warning and not rethrown,
            // so the caller carries on.
            Log.w("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}

/*
 * Builds the set of output encodings and channel masks the device can play directly for given
 * audio attributes. It also offers thin wrappers over platform calls for the preferred output
 * device, the app's package info, typed parcelable lists and accessibility node queries.
 * createCapabilities starts from 16-bit PCM stereo and merges in the channel masks of each direct
 * profile whose encoding is linear PCM or listed in SURROUND_ENCODINGS. It then wraps each
 * encoding entry in an EncodingChannels inside a SupportedFormats. The wrappers hold no state and
 * can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.google.common.collect.ImmutableList;

public abstract class AudioCapabilities {

    public static SupportedFormats createCapabilities(AudioManager audioManager, AudioAttributesWrapper wAttrs, ImmutableList ints, List list) {
        AudioAttributes attrs = wAttrs.toPlatformAttributes();
        var profiles = audioManager.getDirectProfilesForAttributes(attrs);
        Object defaultCapabilities = SupportedFormats.DEFAULT;
        var map = new HashMap<Integer, Set<Integer>>();
        // Seeding 16-bit PCM stereo means the result is never empty, even with no profiles, and
        // profiles for that encoding add their masks to this same set.
        map.put(AudioFormat.ENCODING_PCM_16BIT, new HashSet<>(IntLists.of(AudioFormat.CHANNEL_OUT_STEREO)));
        for (int i = 0; i < profiles.size(); i++) {
            AudioProfile profile = profiles.get(i);
            // Profiles carried in IEC 61937 encapsulation are skipped, so only formats playable
            // without that wrapping are counted.
            if (profile.getEncapsulationType() == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
                continue;
            }
            int encoding = profile.getFormat();
            if (MediaUtil.isLinearPcm(encoding) || SupportedFormats.SURROUND_ENCODINGS.containsKey(encoding)) {
                // Profiles sharing an encoding are merged into one set, so duplicate masks
                // collapse: masks {stereo} and {stereo, 5.1} give a set of two.
                if (map.containsKey(encoding)) {
                    Set<Integer> supportedChannelCount = map.get(encoding);
                    supportedChannelCount.addAll(IntLists.of(profile.getChannelMasks()));
                } else {
                    map.put(encoding, new HashSet<>(IntLists.of(profile.getChannelMasks())));
                }
            }
        }
        // Entries follow HashMap iteration order, so the resulting list has no fixed encoding
        // order.
        var builder = ImmutableList.builder();
        for (var entry : map.entrySet()) {
            Object defaultChannels = EncodingChannels.DEFAULT;
            int enc = entry.getKey();
            var channelMasks = entry.getValue();
            builder.add(new EncodingChannels(enc, channelMasks));
        }
        // The ints and list arguments are passed to SupportedFormats unchanged.
        return new SupportedFormats(builder.build(), ints, list);
    }

    public static AudioDeviceInfo getPreferredDevice(AudioManager audioManager, AudioAttributesWrapper wAttrs) {
        AudioAttributes attrs = wAttrs.toPlatformAttributes();
        List<AudioDeviceInfo> devices = audioManager.getAudioDevicesForAttributes(attrs);
        // Null when no device is listed for these attributes; otherwise the first listed device is
        // taken.
        if (devices.isEmpty()) return null;
        return devices.get(0);
    }

    public static PackageInfo getAppPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }

    public static ArrayList getParcelableList(Bundle extras, String key, Class type) {
        return extras.getParcelableArrayList(key, type);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo Node) {
        return Node.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo Node) {
        return Node.isTextSelectable();
    }

}

/*
 * Collects media item settings in public mutable fields and turns them into an immutable
 * MediaEntry in build. The defaults are empty stream keys and subtitles, fresh clipping, DRM and
 * live builders, LiveSettings.DEFAULT, and a start position of Long.MIN_VALUE + 1. build checks
 * the DRM state, makes playback info only when a uri is set, and replaces a null mediaId or
 * metadata with defaults.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import com.google.common.collect.ImmutableList;

public final class MediaItemBuilder {
    public ClippingBuilder clippingConfiguration;
    public DrmBuilder drmConfiguration;
    public AdsSettings adsConfiguration;
    public ImmutableList subtitleConfigurations;
    public LiveConfigBuilder liveConfigBuilder;
    public LiveSettings liveConfiguration;
    public String cacheKey;
    public List streamKeys;
    public Uri uri;
    public String mediaId;
    public String mimeType;
    public MetadataInfo mediaMetadata;
    public long startPositionMs;
    public Object tag;

    public MediaItemBuilder() {
        this.clippingConfiguration = new ClippingBuilder();
        this.drmConfiguration = new DrmBuilder();
        this.streamKeys = Collections.EMPTY_LIST;
        ImmutableList factory = ImmutableList.of();
        this.subtitleConfigurations = ImmutableList.of();
        this.liveConfigBuilder = new LiveConfigBuilder();
        this.liveConfiguration = LiveSettings.DEFAULT;
        this.startPositionMs = -9223372036854775807L;
    }

    public final MediaEntry build() {
        DrmBuilder drm = this.drmConfiguration;
        boolean valid;
        // A license URI without a scheme UUID makes checkState get false. Both null, or both set,
        // passes.
        if ((Uri) drm.licenseUri != null && (UUID) drm.schemeUuid == null) {
            valid = false;
        } else {
            valid = true;
        }

        StateChecks.checkState(valid);
        MediaItemInfo info;
        // Without a uri no playback info is built, and the entry carries null instead, whatever
        // mime type, DRM or stream keys were set.
        if (this.uri != null) {
            String mimeType = this.mimeType;
            DrmBuilder drmBuilder = this.drmConfiguration;
            DrmSchemeBuilder drmSettings;
            // DRM settings are derived only when a scheme UUID exists. A UUID with no license URI
            // still yields them.
            if ((UUID) drmBuilder.schemeUuid != null) {
                drmSettings = new DrmSchemeBuilder(drmBuilder);
            } else {
                drmSettings = null;
            }

            AdsSettings ads = this.adsConfiguration;
            List streamKeys = this.streamKeys;
            info = new MediaItemInfo(this.uri, mimeType, drmSettings, ads, streamKeys, this.cacheKey, this.subtitleConfigurations, this.tag, this.startPositionMs);
        } else {
            info = null;
        }

        Object defaultId = MediaEntry.DEFAULT_ID;
        String mediaId = this.mediaId;
        // A missing id becomes the empty string, so the entry never gets a null id.
        if (mediaId == null) {
            mediaId = "";
        }

        ClippingBuilder clipping = this.clippingConfiguration;
        // getClass is a null check: a clipping or live builder field set to null throws
        // NullPointerException here.
        clipping.getClass();
        ClippingSettings clippingSettings = new ClippingSettings(clipping);
        LiveConfigBuilder liveBuilder = this.liveConfigBuilder;
        liveBuilder.getClass();
        ClientSettings clientSettings = new ClientSettings(liveBuilder);
        MetadataInfo metadata = this.mediaMetadata;
        if (metadata == null) {
            metadata = MetadataInfo.EMPTY;
        }

        return new MediaEntry(mediaId, clippingSettings, info, clientSettings, metadata, this.liveConfiguration);
    }
}

package unnamed;

/**
 * Writes and reads VideoDetails as the eight StartEpisode elements; indices 0..7 must match the
 * name order registered in the static block.
 */
public final class StartEpisodeSerializer implements zc1 {
    public static final StartEpisodeSerializer INSTANCE = new StartEpisodeSerializer();
    private static final TypeDescriptor descriptor;

    @Override
    public final void a(k94 encoder, Object obj) {
        VideoDetails videoDetails = (VideoDetails) obj;
        // Throws NullPointerException at once on a null value.
        videoDetails.getClass();
        TypeDescriptor serialDesc = descriptor;
        k94 composite = encoder.a(serialDesc);
        // An element is skipped unless composite.w(serialDesc) is true or it differs from its
        // default: "" for uid, title and playbackOptions, null for num, description,
        // startReleaseDate, packshot and duration.
        if (composite.w(serialDesc) || !Objects2.equals(videoDetails.uid, "")) {
            composite.u(serialDesc, 0, videoDetails.uid);
        }
        if (composite.w(serialDesc) || videoDetails.num != null) {
            composite.p(serialDesc, 1, xq1.a, videoDetails.num);
        }
        if (composite.w(serialDesc) || !Objects2.equals(videoDetails.title, "")) {
            composite.u(serialDesc, 2, videoDetails.title);
        }
        if (composite.w(serialDesc) || videoDetails.description != null) {
            composite.p(serialDesc, 3, q94.a, videoDetails.description);
        }
        if (composite.w(serialDesc) || videoDetails.startReleaseDate != null) {
            composite.p(serialDesc, 4, q94.a, videoDetails.startReleaseDate);
        }
        if (composite.w(serialDesc) || videoDetails.packshot != null) {
            composite.p(serialDesc, 5, PackshotSerializer.INSTANCE, videoDetails.packshot);
        }
        if (composite.w(serialDesc) || !Objects2.equals(videoDetails.playbackOptions, "")) {
            composite.u(serialDesc, 6, videoDetails.playbackOptions);
        }
        if (composite.w(serialDesc) || videoDetails.duration != null) {
            composite.p(serialDesc, 7, LongSerializer2.INSTANCE, videoDetails.duration);
        }
        composite.v(serialDesc);
    }

    /**
     * Serializers in index order; the nullable wrappers sit exactly on the elements whose default
     * is null.
     */
    @Override
    public final oz1[] b() {
        q94 stringSerializer = q94.a;
        return new oz1[]{stringSerializer, ImageLoader.getNullable(xq1.a), stringSerializer, ImageLoader.getNullable(stringSerializer), ImageLoader.getNullable(stringSerializer), ImageLoader.getNullable(PackshotSerializer.INSTANCE), stringSerializer, ImageLoader.getNullable(LongSerializer2.INSTANCE)};
    }

    /**
     * Elements may arrive in any order; reading stops at -1, and an index outside 0..7 goes to
     * throwUnknownFieldIndex. Unread fields stay null with their mask bits clear.
     */
    @Override
    public final Object c(vf0 decoder) {
        TypeDescriptor serialDesc = descriptor;
        w50 beginStructure = decoder.s(serialDesc);
        // bit n is set once element n has been read
        int i = 0;
        String uid = null;
        Integer num = null;
        String title = null;
        String description = null;
        String startReleaseDate = null;
        Packshot packshot = null;
        String playbackOptions = null;
        Long duration = null;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.e(serialDesc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    uid = beginStructure.j(serialDesc, 0);
                    i |= 1;
                    break;
                case 1:
                    num = (Integer) beginStructure.w(serialDesc, 1, xq1.a, num);
                    i |= 2;
                    break;
                case 2:
                    title = beginStructure.j(serialDesc, 2);
                    i |= 4;
                    break;
                case 3:
                    description = (String) beginStructure.w(serialDesc, 3, q94.a, description);
                    i |= 8;
                    break;
                case 4:
                    startReleaseDate = (String) beginStructure.w(serialDesc, 4, q94.a, startReleaseDate);
                    i |= 16;
                    break;
                case 5:
                    packshot = (Packshot) beginStructure.w(serialDesc, 5, PackshotSerializer.INSTANCE, packshot);
                    i |= 32;
                    break;
                case 6:
                    playbackOptions = beginStructure.j(serialDesc, 6);
                    i |= 64;
                    break;
                case 7:
                    duration = (Long) beginStructure.w(serialDesc, 7, LongSerializer2.INSTANCE, duration);
                    i |= 128;
                    break;
                default:
                    ThrowHelper.throwUnknownFieldIndex(index);
                    return null;
            }
        }
        beginStructure.m(serialDesc);
        // The mask records which elements were read; e.g. only uid and duration give i = 1 | 128 =
        // 129, and all eight give 255.
        return new VideoDetails(i, uid, num, title, description, startReleaseDate, packshot, playbackOptions, duration);
    }

    @Override
    public final TypeDescriptor d() {
        return descriptor;
    }

    static {
        // Serial names use snake_case for startReleaseDate and playbackOptions; the serial name is
        // StartEpisode although the value type is VideoDetails.
        j53 pluginGeneratedSerialDescriptor = new j53("tv.evrodor.kartinatv.vod.start.dto.StartEpisode", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.l("uid", true);
        pluginGeneratedSerialDescriptor.l("num", true);
        pluginGeneratedSerialDescriptor.l("title", true);
        pluginGeneratedSerialDescriptor.l("description", true);
        pluginGeneratedSerialDescriptor.l("start_release_date", true);
        pluginGeneratedSerialDescriptor.l("packshot", true);
        pluginGeneratedSerialDescriptor.l("playback_options", true);
        pluginGeneratedSerialDescriptor.l("duration", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}

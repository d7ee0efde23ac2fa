/*
 * Ranks one track candidate against selection preferences and a language tag, and orders
 * candidates by those ranks. The constructor derives flags and ranks from the format's bit fields
 * (this.u), the preferred-language list and the tags. c() feeds them in a fixed priority order
 * into an r40 comparison chain, and compareTo delegates to it.
 */
package unnamed;

public final class vk0 extends xk0 implements Comparable {
    public final boolean w;
    public final boolean x;
    public final boolean y;
    public final int z;
    public final int A;
    public final int B;
    public final boolean E;
    public final int C;
    public final int D;
    public final int v;

    public vk0(int groupIndex, yk4 itemSpec, int trackIndex, uk0 thumbnailConfig, int rendererIndex, String languageTag, String preferredLangTag) {
        super(groupIndex, itemSpec, trackIndex);
        boolean isFormatSupported = false;
        this.w = zn.n(rendererIndex, false);

        // Bits set in thumbnailConfig.C are cleared from the format bits before bits 1 and 2 are
        // tested for x and y.
        int maskedConfig = (~thumbnailConfig.C) & this.u.e;
        this.x = (maskedConfig & 1) != 0;
        this.y = (maskedConfig & 2) != 0;

        so1 languages;
        // An explicit preferred tag overrides the configured list; an empty list falls back to a
        // single empty tag.
        if (preferredLangTag != null) {
            languages = so1.q(preferredLangTag);
        } else if (thumbnailConfig.y.isEmpty()) {
            languages = so1.q("");
        } else {
            languages = thumbnailConfig.y;
        }

        int langIdx = Integer.MAX_VALUE;
        int langScore = 0;
        // Only the first language with a positive score counts, and later entries are not tried; z
        // stays Integer.MAX_VALUE and A stays 0 when none match.
        for (int j = 0; j < languages.size(); j++) {
            int score = zk0.g(this.u, (String) languages.get(j), thumbnailConfig.D);
            if (score > 0) {
                langIdx = j;
                langScore = score;
                break;
            }
        }
        this.z = langIdx;
        this.A = langScore;

        // With a preferred tag, the mask 1088 replaces the configured role mask.
        int role = preferredLangTag != null ? 1088 : thumbnailConfig.A;
        int rf = this.u.f;
        jz2 ordering = zk0.k;
        // An exact nonzero role match ranks Integer.MAX_VALUE; otherwise the rank is the count of
        // shared bits, for example 0b0110 against 0b0100 gives 1.
        int roleScore = (rf == 0 || rf != role) ? Integer.bitCount(rf & role) : Integer.MAX_VALUE;
        this.B = roleScore;

        this.E = (this.u.f & 1088) != 0;
        this.C = zk0.f(this.u, thumbnailConfig.z);

        w71 trackFormat = this.u;
        boolean exclude = zk0.j(languageTag) == null;
        this.D = zk0.g(trackFormat, languageTag, exclude);

        boolean eligible;
        // Eligible if any listed condition holds, including the thumbnailConfig.x override; the
        // checks on roleScore and C apply only when the configured language list is empty.
        if (!(this.A > 0 || (thumbnailConfig.y.isEmpty() && roleScore > 0) || (thumbnailConfig.y.isEmpty() && this.C != Integer.MAX_VALUE) || this.x || (this.y && this.D > 0) || thumbnailConfig.x)) {
            eligible = false;
        } else {
            eligible = true;
        }

        if (zn.n(rendererIndex, thumbnailConfig.B0) && eligible) {
            isFormatSupported = true;
        }

        // v is 1 only when rendererIndex passes zn.n under B0 and the candidate is eligible,
        // otherwise 0.
        this.v = isFormatSupported ? 1 : 0;
    }

    @Override
    public final int a() {
        return this.v;
    }

    @Override
    public final boolean b(xk0 other) {
        vk0 candidate = (vk0) other;
        // Always returns false, whatever the other candidate is.
        return false;
    }

    public final int c(vk0 other) {
        // The comparator used for y switches between ds2.t and ds2.s depending on whether a
        // language matched (A nonzero).
        r40 chain = r40.a.c(this.w, other.w).b(Integer.valueOf(this.z), Integer.valueOf(other.z), ds2.t).a(this.A, other.A).a(this.B, other.B).b(this.C, other.C, ds2.t).c(this.x, other.x).b(this.y, other.y, this.A != 0 ? ds2.t : ds2.s).a(this.D, other.D);
        // E only breaks ties when B is 0, meaning the role masks share no bits.
        if (this.B == 0) {
            chain = chain.d(this.E, other.E);
        }
        return chain.e();
    }

    @Override
    public final int compareTo(Object obj) {
        return c((vk0) obj);
    }
}

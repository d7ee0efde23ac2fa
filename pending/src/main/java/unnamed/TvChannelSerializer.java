package unnamed;

/**
 * Writes and reads TVChannel as 16 indexed fields. The indices used in the descriptor, serialize,
 * deserialize and childSerializers must stay aligned.
 */
public final class TvChannelSerializer implements GeneratedSerializer {
    public static final TvChannelSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TvChannelSerializer tvChannelSerializer = new TvChannelSerializer();
        INSTANCE = tvChannelSerializer;

        // The count 16 must equal the number of names added below. Their order fixes indices 0 to
        // 15.
        PluginGeneratedSerialDescriptor elements =
                new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.tv.dto.TVChannel", tvChannelSerializer, 16);
        elements.l("id", true);
        elements.l("title", true);
        elements.l("logo", true);
        elements.l("background", true);
        elements.l("archive", true);
        elements.l("type", true);
        elements.l("protected", true);
        elements.l("hidden", true);
        elements.l("timeshift", true);
        elements.l("epg", true);
        elements.l("_links", true);
        elements.l("order", true);
        elements.l("ratio", true);
        elements.l("favorite", true);
        elements.l("group_id", true);
        elements.l("group_title", true);

        descriptor = elements;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(CompositeEncoder encoder, Object entity) {
        TVChannel obj = (TVChannel) entity;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder d = encoder.a(descriptor2);

        // Each field is written when d.w(descriptor2) holds or its value differs from the default
        // in its test. A default changed in TVChannel needs the same change here.
        if (d.w(descriptor2) || obj.id != 0) {
            d.l(0, obj.id, descriptor2);
        }
        if (d.w(descriptor2) || !Intrinsics.areEqual(obj.title, "")) {
            d.u(descriptor2, 1, obj.title);
        }
        if (d.w(descriptor2) || obj.logo != null) {
            d.p(descriptor2, 2, StringSerializer.a, obj.logo);
        }
        if (d.w(descriptor2) || !Intrinsics.areEqual(obj.background, "")) {
            d.u(descriptor2, 3, obj.background);
        }
        // archive is left out only when it is true. The other booleans are left out only when
        // false.
        if (d.w(descriptor2) || !obj.archive) {
            d.c(descriptor2, 4, obj.archive);
        }
        if (d.w(descriptor2) || !Intrinsics.areEqual(obj.type, "channel")) {
            d.u(descriptor2, 5, obj.type);
        }
        if (d.w(descriptor2) || obj.isProtected) {
            d.c(descriptor2, 6, obj.isProtected);
        }
        if (d.w(descriptor2) || obj.hidden) {
            d.c(descriptor2, 7, obj.hidden);
        }
        if (d.w(descriptor2) || obj.timeshift) {
            d.c(descriptor2, 8, obj.timeshift);
        }
        // epg and links are tested by equals against newly built instances, so each call allocates
        // one of each. Their equals decides whether they are written.
        if (d.w(descriptor2) || !Intrinsics.areEqual(obj.epg, new PlaybackWindow(0L, 0L, null, null, null, null, null, 0L, null, 1023))) {
            d.q(descriptor2, 9, PlaybackWindowSerializer.INSTANCE, obj.epg);
        }
        if (d.w(descriptor2) || !Intrinsics.areEqual(obj.links, new LinkSet(null, null, null, 255))) {
            d.q(descriptor2, 10, LinkSetSerializer.INSTANCE, obj.links);
        }
        if (d.w(descriptor2) || obj.order != 0) {
            d.l(11, obj.order, descriptor2);
        }
        if (d.w(descriptor2) || obj.ratio != 0) {
            d.l(12, obj.ratio, descriptor2);
        }
        // favorite is a long, so index 13 uses LongSerializer in childSerializers and its own read
        // in deserialize.
        if (d.w(descriptor2) || obj.favorite != 0) {
            d.n(descriptor2, 13, obj.favorite);
        }
        if (d.w(descriptor2) || obj.groupId != 0) {
            d.l(14, obj.groupId, descriptor2);
        }
        if (d.w(descriptor2) || !Intrinsics.areEqual(obj.groupTitle, "")) {
            d.u(descriptor2, 15, obj.groupTitle);
        }

        d.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.a;
        KSerializer u = Extensions.nullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.a;
        BooleanSerializer booleanSerializer = BooleanSerializer.a;
        // The order must match the descriptor. Index 2 is the nullable string for logo, and 9 and
        // 10 are the nested serializers.
        return new KSerializer[]{intSerializer, stringSerializer, u, stringSerializer, booleanSerializer, stringSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
                PlaybackWindowSerializer.INSTANCE, LinkSetSerializer.INSTANCE, intSerializer, intSerializer, LongSerializer.a, intSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder d = decoder.s(descriptor2);

        // i gathers one bit per field read, bit n for index n. For example, epg at index 9 sets
        // 0x200, and all 16 fields give 0xFFFF.
        int i = 0;
        int id = 0;
        String title = null;
        String logo = null;
        String background = null;
        boolean archive = false;
        String type = null;
        boolean protected2 = false;
        boolean hidden = false;
        boolean timeshift = false;
        PlaybackWindow epg = null;
        LinkSet links = null;
        int order = 0;
        int ratio = 0;
        long favorite = 0;
        int groupId = 0;
        String groupTitle = null;

        // Fields may arrive in any order, and any may be absent. An index of -1 ends the loop.
        boolean isTinker = true;
        while (isTinker) {
            int index = d.e(descriptor2);
            switch (index) {
                case -1:
                    isTinker = false;
                    break;
                case 0:
                    id = d.q(descriptor2, 0);
                    i |= 0x1;
                    break;
                case 1:
                    title = d.j(descriptor2, 1);
                    i |= 0x2;
                    break;
                case 2:
                    logo = (String) d.w(descriptor2, 2, StringSerializer.a, logo);
                    i |= 0x4;
                    break;
                case 3:
                    background = d.j(descriptor2, 3);
                    i |= 0x8;
                    break;
                case 4:
                    archive = d.x(descriptor2, 4);
                    i |= 0x10;
                    break;
                case 5:
                    type = d.j(descriptor2, 5);
                    i |= 0x20;
                    break;
                case 6:
                    protected2 = d.x(descriptor2, 6);
                    i |= 0x40;
                    break;
                case 7:
                    hidden = d.x(descriptor2, 7);
                    i |= 0x80;
                    break;
                case 8:
                    timeshift = d.x(descriptor2, 8);
                    i |= 0x100;
                    break;
                case 9:
                    epg = (PlaybackWindow) d.p(descriptor2, 9, PlaybackWindowSerializer.INSTANCE, epg);
                    i |= 0x200;
                    break;
                case 10:
                    links = (LinkSet) d.p(descriptor2, 10, LinkSetSerializer.INSTANCE, links);
                    i |= 0x400;
                    break;
                case 11:
                    order = d.q(descriptor2, 11);
                    i |= 0x800;
                    break;
                case 12:
                    ratio = d.q(descriptor2, 12);
                    i |= 0x1000;
                    break;
                case 13:
                    favorite = d.B(descriptor2, 13);
                    i |= 0x2000;
                    break;
                case 14:
                    groupId = d.q(descriptor2, 14);
                    i |= 0x4000;
                    break;
                case 15:
                    groupTitle = d.j(descriptor2, 15);
                    i |= 0x8000;
                    break;
                // An index outside 0 to 15 goes to Errors.unknownField. If that returns, null is
                // returned rather than a partly filled channel.
                default:
                    Errors.unknownField(index);
                    return null;
            }
        }
        d.m(descriptor2);
        // Fields never read are still null or zero here. The mask i is passed along with them so
        // read and absent values can be told apart.
        return new TVChannel(i, id, title, logo, background, archive, type, protected2, hidden, timeshift, epg, links, order, ratio, favorite, groupId, groupTitle);
    }
}

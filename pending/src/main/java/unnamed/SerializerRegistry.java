/*
 * Fills, once at class load, a shared Repository whose first map ties three classes to encoder
 * objects; the Repository gets copies of both maps, not the maps built here.
 */
package unnamed;

import java.util.HashMap;

public abstract class SerializerRegistry {

    public static final Repository serializers;

    static {
        HashMap encoders = new HashMap();
        HashMap otherEncoders = new HashMap();
        encoders.put(SerializerRegistry.class, SerializerRegistryEncoder.INSTANCE);
        otherEncoders.remove(SerializerRegistry.class);
        encoders.put(go2.class, jk.a);
        otherEncoders.remove(go2.class);
        encoders.put(fo2.class, ik.a);
        otherEncoders.remove(fo2.class);
        serializers = new Repository(new HashMap(encoders), 17, new HashMap(otherEncoders));
    }
}

/*
 * Assigns Epoxy view-type ids to models, falling back to a per-class id cached in a static map
 * shared by all callers.
 */
package unnamed;

import java.util.HashMap;
import com.airbnb.epoxy.EpoxyModel;

public final class ClassIdCache {
   public static final HashMap classIds = new HashMap();

   public EpoxyModel model;

   public static int getTypeId(EpoxyModel model) {
    int modelId = model.getExplicitTypeId();
    if (modelId != 0) {
     return modelId;
    }
    // classes without an explicit id get a unique negative one
    Object obj = model.getClass();
    Integer id = (Integer) classIds.get(obj);
    if (id == null) {
     // With two classes already stored, a third gets -2 - 1 = -3; ids stay distinct because this
     // code only ever adds entries.
     id = Integer.valueOf(-classIds.size() - 1);
     classIds.put(obj, id);
    }
    return id.intValue();
   }

}

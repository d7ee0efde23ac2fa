/*
 * Holds one scene transition's settings: start and end constraint ids, duration, speed, size mode,
 * order, delay, priority and key frames, owned by a SceneDefinition. One constructor builds it
 * from a start id and the scene defaults. A second parses the transition attributes of an XML
 * element and, as a side effect, registers layout-based constraint sets in the scene's
 * constraintSets. A third inherits timing, size and key frames from another transition. Each
 * constructor first resets the fields to the same defaults, so anything it does not set keeps
 * them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import java.util.ArrayList;

public final class TransitionState {
   public boolean animated;
   public final ArrayList constraints;
   public int delay;
   public int emptyId;
   public int endId;
   public boolean hidden;
   public int interval;
   public ArrayList keyFrames;
   public int mode;
   public int order;
   public final SceneDefinition owner;
   public int priority;
   public int sizeResource;
   public String sizeText;
   public int sizeType;
   public float speed;
   public TouchHandler stateHolder;
   public int startId;

   /**
    * Applies the scene's default duration and priority. The end id is fixed to one resource id,
    * and the start id is whatever the caller passes.
    */
   public TransitionState(SceneDefinition scene, int startId) {
      this.emptyId = -1;
      this.hidden = false;
      this.startId = -1;
      this.endId = -1;
      this.sizeType = 0;
      this.sizeText = null;
      this.sizeResource = -1;
      this.interval = 400;
      this.speed = 0.0F;
      this.keyFrames = new ArrayList();
      this.stateHolder = null;
      this.constraints = new ArrayList();
      this.order = 0;
      this.animated = false;
      this.delay = -1;
      this.priority = 0;
      this.mode = 0;
      this.emptyId = -1;
      this.owner = scene;
      this.endId = 2131362703;
      this.startId = startId;
      this.interval = scene.defaultDuration;
      this.priority = scene.defaultPriority;
   }

   /**
    * Only attributes present on the element are visited, by walking getIndexCount indexes. Absent
    * attributes keep the reset defaults or the scene's duration and priority.
    */
   public TransitionState(SceneDefinition scene, Context context, XmlResourceParser parser) {
      this.emptyId = -1;
      this.hidden = false;
      this.startId = -1;
      this.endId = -1;
      this.sizeType = 0;
      this.sizeText = null;
      this.sizeResource = -1;
      this.interval = 400;
      this.speed = 0.0F;
      this.keyFrames = new ArrayList();
      this.stateHolder = null;
      this.constraints = new ArrayList();
      this.order = 0;
      this.animated = false;
      this.delay = -1;
      this.priority = 0;
      this.mode = 0;
      int duration = scene.defaultDuration;
      SparseArray constraintSets = scene.constraintSets;
      this.interval = duration;
      this.priority = scene.defaultPriority;
      this.owner = scene;
      TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.transition);
      int indexCount = array.getIndexCount();

      for(int i = 0; i < indexCount; ++i) {
         int index = array.getIndex(i);
         // A start or end reference to a layout resource is loaded into a new LayoutConstraints
         // and appended to the scene's constraintSets under that id. A reference to an xml
         // resource is replaced by the id that resolveXml returns. Any other resource type keeps
         // the raw id.
         if (index == 2) {
            this.startId = array.getResourceId(index, -1);
            String typeName = context.getResources().getResourceTypeName(this.startId);
            if ("layout".equals(typeName)) {
               LayoutConstraints layoutConstraints = new LayoutConstraints();
               layoutConstraints.load(context, this.startId);
               constraintSets.append(this.startId, layoutConstraints);
            } else if ("xml".equals(typeName)) {
               this.startId = scene.resolveXml(context, this.startId);
            }
         } else if (index == 3) {
            this.endId = array.getResourceId(index, this.endId);
            String typeName = context.getResources().getResourceTypeName(this.endId);
            if ("layout".equals(typeName)) {
               LayoutConstraints layoutConstraints = new LayoutConstraints();
               layoutConstraints.load(context, this.endId);
               constraintSets.append(this.endId, layoutConstraints);
            } else if ("xml".equals(typeName)) {
               this.endId = scene.resolveXml(context, this.endId);
            }
         } else if (index == 6) {
            // The TypedValue type picks the size mode. A reference (type 1) stores the resource id
            // and sets -2 when it resolved. A string (type 3) with "/" after its first character
            // is also read as a resource with -2; any other string keeps its text with -1. Any
            // other type is read as an integer mode.
            int type = array.peekValue(index).type;
            if (type == 1) {
               this.sizeResource = array.getResourceId(index, -1);
               if (this.sizeResource != -1) {
                  this.sizeType = -2;
               }
            } else if (type == 3) {
               this.sizeText = array.getString(index);
               String text = this.sizeText;
               if (text != null) {
                  if (text.indexOf("/") > 0) {
                     this.sizeResource = array.getResourceId(index, -1);
                     this.sizeType = -2;
                  } else {
                     this.sizeType = -1;
                  }
               }
            } else {
               this.sizeType = array.getInteger(index, this.sizeType);
            }
         } else if (index == 4) {
            this.interval = array.getInt(index, this.interval);
            // Durations below 8 are raised to 8, so 3 becomes 8, while 8 and above are kept.
            if (this.interval < 8) {
               this.interval = 8;
            }
         } else if (index == 8) {
            this.speed = array.getFloat(index, this.speed);
         } else if (index == 1) {
            this.order = array.getInteger(index, this.order);
         } else if (index == 0) {
            this.emptyId = array.getResourceId(index, this.emptyId);
         } else if (index == 9) {
            this.animated = array.getBoolean(index, this.animated);
         } else if (index == 7) {
            this.delay = array.getInteger(index, -1);
         } else if (index == 5) {
            this.priority = array.getInteger(index, 0);
         } else if (index == 10) {
            this.mode = array.getInteger(index, 0);
         }
      }

      // A transition that ends parsing without an end id is marked hidden.
      if (this.endId == -1) {
         this.hidden = true;
      }

      // recycle hands the TypedArray back to the framework, so it must not be read after this
      // point.
      array.recycle();
   }

   /**
    * When source is non-null, copies its delay, size settings, duration, key frames, speed and
    * priority; start, end, order, mode and the flags keep the reset defaults. keyFrames is
    * assigned by reference, so both transitions share one list. With a null source only the
    * scene's default duration is applied, and priority stays 0, unlike in the other constructors.
    */
   public TransitionState(SceneDefinition scene, TransitionState source) {
      this.emptyId = -1;
      this.hidden = false;
      this.startId = -1;
      this.endId = -1;
      this.sizeType = 0;
      this.sizeText = null;
      this.sizeResource = -1;
      this.interval = 400;
      this.speed = 0.0F;
      this.keyFrames = new ArrayList();
      this.stateHolder = null;
      this.constraints = new ArrayList();
      this.order = 0;
      this.animated = false;
      this.delay = -1;
      this.priority = 0;
      this.mode = 0;
      this.owner = scene;
      this.interval = scene.defaultDuration;
      if (source != null) {
         this.delay = source.delay;
         this.sizeType = source.sizeType;
         this.sizeText = source.sizeText;
         this.sizeResource = source.sizeResource;
         this.interval = source.interval;
         this.keyFrames = source.keyFrames;
         this.speed = source.speed;
         this.priority = source.priority;
      }

   }
}

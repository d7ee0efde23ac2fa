/*
 * Reads the direct child elements of the current XML element and records one entry per "item".
 * Each entry is a state set in stateSets and a ValueHolder in states whose value is a size parsed
 * from the item's first styled attribute; stateCount counts the entries. The first item, or any
 * later item with an empty state set, becomes defaultState. stateSets and states must already be
 * arrays before inflate is called, since this method only grows them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListInflater {
    public ValueHolder defaultState;
    public int[][] stateSets;
    public ValueHolder[] states;
    public int stateCount;

    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray obtainAttributes;
        // depth is one level below the element where parsing starts, so its children sit at that
        // depth.
        int depth = xmlResourceParser.getDepth() + 1;

        while (true) {
            int next = xmlResourceParser.next();


            // The event codes are XmlPullParser's: 1 ends the document, 2 starts a tag and 3 ends
            // one; reaching the closing tag of the starting element, which is shallower than
            // depth, stops the loop.
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();


            if (depth2 < depth && next == 3) {
                return;
            }


            if (next == 2 && depth2 <= depth) {
                if (xmlResourceParser.getName().equals("item")) {
                    Resources resources = context.getResources();

                    int[] iArr = Styleables.STATE_ITEM;

                    // Without a theme, attributes resolve from plain resources; with one, theme
                    // attributes are resolved as well.
                    if (theme == null) {
                        obtainAttributes = resources.obtainAttributes(attrs, iArr);
                    } else {
                        obtainAttributes = theme.obtainStyledAttributes(attrs, iArr, 0, 0);
                    }
                    SizeValue size = null;
                    TypedValue typedValue = obtainAttributes.peekValue(0);
                    if (typedValue == null) {
                        size = null;
                    } else {
                        int type = typedValue.type;
                        // Type 5 is a dimension, converted to whole pixels for the display; type 6
                        // is a fraction read against base 1; any other type leaves size null.
                        if (type == 5) {
                            size = new SizeValue(2, TypedValue.complexToDimensionPixelSize(typedValue.data, obtainAttributes.getResources().getDisplayMetrics()));
                        } else if (type == 6) {
                            size = new SizeValue(1, typedValue.getFraction(1.0f, 1.0f));
                        }
                    }
                    obtainAttributes.recycle();


                    int attributeCount = attrs.getAttributeCount();
                    int[] iArr2 = new int[attributeCount];
                    int i = 0;
                    // Each attribute other than the one with name resource 2130970159 adds its id,
                    // negated when its boolean value is false, which is the StateSet form for a
                    // state that must be off; pressed true and enabled false give [pressed,
                    // -enabled].
                    for (int i2 = 0; i2 < attributeCount; i2++) {
                        int attributeNameResource = attrs.getAttributeNameResource(i2);

                        if (attributeNameResource != 2130970159) {
                            int i3 = i + 1;
                            boolean attributeBooleanValue = attrs.getAttributeBooleanValue(i2, false);

                            if (!attributeBooleanValue) {
                                attributeNameResource = -attributeNameResource;
                            }
                            iArr2[i] = attributeNameResource;
                            i = i3;
                        }
                    }
                    // Only the first i slots were filled, so the set is trimmed to that length.
                    int[] trimStateSet = StateSet.trimStateSet(iArr2, i);


                    ValueHolder item = new ValueHolder(10, false);
                    item.value = size;
                    int count = this.stateCount;
                    if (count == 0 || trimStateSet.length == 0) {
                        this.defaultState = item;
                    }


                    // Both arrays grow together by 10 slots when full, keeping their indexes
                    // paired.
                    if (count >= this.stateSets.length) {
                        int newLength = count + 10;


                        int[][] newStateSets = new int[newLength][];
                        System.arraycopy(this.stateSets, 0, newStateSets, 0, count);
                        this.stateSets = newStateSets;

                        ValueHolder[] children = new ValueHolder[newLength];
                        System.arraycopy(this.states, 0, children, 0, count);
                        this.states = children;
                    }
                    this.stateSets[count] = trimStateSet;
                    this.states[count] = item;
                    this.stateCount = count + 1;
                }
            }
        }
    }
}

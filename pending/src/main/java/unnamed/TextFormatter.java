/*
 * Renders a message object as an indented text dump by using reflection. printMessage scans the
 * message class's declared methods and pairs each getter with its setter and any has-method. It
 * passes each present value to appendField, which writes one "name: value" line and recurses into
 * nested messages and map entries with two more spaces of indent. Lists and maps expand into one
 * line per element, all under the same field name, and unknown fields come last, keyed by number.
 * The caller supplies the StringBuilder and the starting indent; the only shared state is the
 * space buffer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatter {
    /**
     * Filled with spaces by the static block; appendIndent copies from it in chunks of at most 80.
     */
    public static final char[] SPACES = new char[80];

    /**
     * Appends i spaces in chunks of up to 80 so that any width works with the fixed buffer; for
     * example, 170 appends 80, 80, then 10. A zero or negative i appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            char[] cArr = SPACES;
            int min = Math.min(80, i);
            sb.append(cArr, 0, min);
            i -= min;
        }
    }

    public static void appendField(StringBuilder sb, int i, String str, Object obj) {
        // List and map values are flattened, so each element or entry is written as its own field
        // under the same name. An empty list or map therefore writes nothing at all, not even the
        // name.
        if (obj instanceof List) {
            for (Object obj2 : (List) obj) {
                appendField(sb, i, str, obj2);
            }
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                appendField(sb, i, str, entry);
            }
        } else {
            sb.append('\n');
            appendIndent(i, sb);
            // camelCase field names are printed as snake_case
            if (!str.isEmpty()) {
                // For example, "fooBarId" becomes "foo_bar_id". Every uppercase letter after the
                // first gets an underscore, so "URL" becomes "u_r_l"; numeric names from unknown
                // fields pass through unchanged.
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Character.toLowerCase(str.charAt(0)));
                for (int i3 = 1; i3 < str.length(); i3++) {
                    char charAt = str.charAt(i3);
                    if (Character.isUpperCase(charAt)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(charAt));
                }
                str = sb2.toString();
            }
            sb.append(str);
            // Strings are encoded with TextCharsets.CHARSET and go through the same byte escaping
            // as nv values, so both print in quotes.
            if (obj instanceof String) {
                sb.append(": \"");
                sb.append(ParcelWriter.escapeBytes(new nv(((String) obj).getBytes(TextCharsets.CHARSET))));
                sb.append('\"');
            } else if (obj instanceof nv) {
                sb.append(": \"");
                sb.append(ParcelWriter.escapeBytes((nv) obj));
                sb.append('\"');
            } else if (obj instanceof xc1) {
                sb.append(" {");
                // The fields of a nested message print at indent i + 2, and the closing brace goes
                // back to indent i on its own line.
                printMessage((xc1) obj, sb, i + 2);
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
            } else if (!(obj instanceof Map.Entry)) {
                sb.append(": ");
                sb.append(obj);
            } else {
                sb.append(" {");
                Map.Entry entry2 = (Map.Entry) obj;
                // A map entry prints as a block holding "key" and "value" sub-fields, each written
                // through appendField, so a message stored as a value gets its own nested braces.
                int i4 = i + 2;
                appendField(sb, i4, "key", entry2.getKey());
                appendField(sb, i4, "value", entry2.getValue());
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
            }
        }
    }

    // Prints the message's fields found through its getters; fields holding default values are skipped.
    public static void printMessage(xc1 message, StringBuilder sb, int i) {
        // hashSet collects setter names, hashMap collects has-methods by name, and treeMap2
        // collects getters by name.
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap2 = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            // Static methods and names shorter than 3 characters are skipped. Setter names are
            // collected whatever their visibility, only to test whether a field exists; has- and
            // get-methods must be public and take no parameters.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        // The TreeMap keeps getters sorted by name, so fields print in
                        // alphabetical order of their getter, not in declaration order.
                        treeMap2.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap2.entrySet()) {
            String substring = ((String) entry.getKey()).substring(3);
            // A getter such as getTagsList that returns List prints as the field "Tags", which
            // appendField turns into "tags". Names ending in OrBuilderList, and a bare "List",
            // skip this branch.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method method5 = (Method) entry.getValue();
                if (method5 != null && method5.getReturnType().equals(List.class)) {
                    appendField(sb, i, substring.substring(0, substring.length() - 4), xc1.e(method5, message));
                    continue;
                }
            }
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method method2 = (Method) entry.getValue();
                // A map getter must be public, return Map and lack @Deprecated, so getFooMap
                // prints as "Foo". If any check fails, the getter falls through to the setter test
                // below.
                if (method2 != null && method2.getReturnType().equals(Map.class) && !method2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method2.getModifiers())) {
                    appendField(sb, i, substring.substring(0, substring.length() - 3), xc1.e(method2, message));
                    continue;
                }
            }
            // A scalar field prints only if a matching setter exists. A getXBytes getter is
            // skipped when getX also exists, so the same field is not printed twice, once as text
            // and once as bytes.
            if (hashSet.contains("set" + substring) && (!substring.endsWith("Bytes") || !treeMap2.containsKey("get" + substring.substring(0, substring.length() - 5)))) {
                Method method3 = (Method) entry.getValue();
                Method method4 = (Method) hashMap.get("has" + substring);
                if (method3 != null) {
                    Object invokeGetter = xc1.e(method3, message);
                    // Without a has-method, presence is judged by the value. False, zero, an empty
                    // string, nv.t, a value equal to its own c(6), or an enum with ordinal 0 all
                    // count as absent; a value of any other type counts as present.
                    boolean z2 = true;
                    if (method4 == null) {
                        if (invokeGetter instanceof Boolean) {
                            if (!((Boolean) invokeGetter).booleanValue()) {
                                z2 = false;
                            }
                        } else if (invokeGetter instanceof Integer) {
                            z2 = ((Integer) invokeGetter).intValue() != 0;
                        } else if (invokeGetter instanceof Long) {
                            z2 = ((Long) invokeGetter).longValue() != 0;
                        } else if (invokeGetter instanceof Float) {
                            // Raw bits are compared, so 0.0 is skipped but -0.0 and NaN are
                            // printed.
                            if (Float.floatToRawIntBits(((Float) invokeGetter).floatValue()) == 0) {
                                z2 = false;
                            }
                        } else if (invokeGetter instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) invokeGetter).doubleValue()) == 0) {
                                z2 = false;
                            }
                        } else if (invokeGetter instanceof String) {
                            z2 = !invokeGetter.equals("");
                        } else if (invokeGetter instanceof nv) {
                            z2 = !invokeGetter.equals(nv.t);
                        } else if (invokeGetter instanceof x0) {
                            if (invokeGetter == ((xc1) invokeGetter).c(6)) {
                                z2 = false;
                            }
                        } else if (invokeGetter instanceof Enum) {
                            z2 = ((Enum) invokeGetter).ordinal() != 0;
                        }
                    } else {
                        // With a has-method, its Boolean result alone decides, so a field that is
                        // set but holds a default value still prints.
                        z2 = ((Boolean) xc1.e(method4, message)).booleanValue();
                    }
                    if (z2) {
                        appendField(sb, i, substring, invokeGetter);
                    }
                }
            }
        }
        // Unknown fields are printed under their field number (tag >>> 3).
        xp4 unknownFields = message.unknownFields;
        // For each index below a, the entry in b supplies the name and the entry in c the value;
        // for example, tag 18 prints as field "2".
        if (unknownFields != null) {
            for (int i5 = 0; i5 < unknownFields.a; i5++) {
                appendField(sb, i, String.valueOf(unknownFields.b[i5] >>> 3), unknownFields.c[i5]);
            }
        }
    }

    static {
        // Runs once when the class loads, before any call to appendIndent can read the buffer.
        Arrays.fill(SPACES, ' ');
    }
}

/*
 * Converts between app objects and Android Bundles, pulls single fields out of objects and quotes
 * strings, with one mapping picked by an int fixed at construction. Several cases come in write
 * and read pairs: 9 writes a de2 that 10 reads back, and 19 writes a ql4 that the default case
 * reads back. Cases 7 and 15 build a new type-18 mapper and hand it to bo4.L to turn each group
 * into its c field. The only state is the final type field, so a mapper gives the same kind of
 * result on every call.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

public final class ValueMapper2 implements ec1 {
    /**
     * Values 0 to 19 choose their own case. Any other value, negatives included, falls to the
     * default case, which reads a ql4 back from a Bundle.
     */
    public final int type;

    /**
     * source is ignored. This mapper always uses type 6.
     */
    public ValueMapper2(ra1 source) {
        this.type = 6;
    }

    /**
     * No range check is made, so an unlisted value sends every input down the default path, which
     * casts it to Bundle.
     */
    public ValueMapper2(int type) {
        this.type = type;
    }

    /**
     * type picks the mapping. 18 takes yk4.c; 7 and 15 map groups through it.
     */
    @Override
    public final Object apply(Object obj) {
        // Case 11 uses i as its write position and case 17 as its base-36 key counter. Both start
        // from 0 because each call declares it anew.
        int i = 0;
        switch (this.type) {
            case 0: {
                a21 item = (a21) obj;
                // A null input throws NullPointerException here, before the name is read.
                item.getClass();
                return item.getClass().getSimpleName();
            }
            case 1:
                return ((xb0) obj).r;
            case 2: {
                // Example: b = -9223372036854775807 returns 0L, while Long.MIN_VALUE itself (one
                // lower) is returned unchanged.
                long j = ((ac0) obj).b;
                // Long.MIN_VALUE + 1 becomes 0, and every other value passes through.
                return j == -9223372036854775807L ? 0L : j;
            }
            case 3: {
                zk4 groupArray = (zk4) obj;
                groupArray.getClass();
                Bundle bundle = new Bundle();
                String key = zk4.e;
                ImmutableList groups = groupArray.b;
                // The list is presized from groups.u, so filling it does not make it grow.
                int size = groups.u;
                ArrayList arrayList = new ArrayList(size);
                f0 iterator = groups.listIterator(0);
                while (iterator.hasNext()) {
                    // Each group becomes its d() result, in list order. The whole list is stored
                    // under the one key zk4.e.
                    arrayList.add(((yk4) iterator.next()).d());
                }
                bundle.putParcelableArrayList(key, arrayList);
                return bundle;
            }
            case 4:
                return new vg0((tc4) obj);
            case 5: {
                r02 label = (r02) obj;
                // Example: a = "lang", b = "en" gives "lang: en". A null field is printed as
                // "null".
                return label.a + ": " + label.b;
            }
            case 6:
                // Returns the input unchanged. Any other type throws ClassCastException.
                return (vk4) obj;
            case 7: {
                sj1 player = (sj1) obj;
                // x() is called first, and only then are the groups read from Z.b.
                player.x();
                ImmutableList groups = player.Z.b;
                // The type-18 mapper maps each yk4 to its c field. The mapped result is then
                // passed through so1.m.
                return so1.m(bo4.L(new ValueMapper2(18), groups));
            }
            case 8: {
                u84 info = (u84) obj;
                info.getClass();
                Bundle bundle = new Bundle();
                int first = info.r;
                // Zero fields are left out of the bundle, so readers must treat a missing key as
                // 0.
                if (first != 0) {
                    // Example: r = 0, s = 3, t = 0 gives a bundle holding only u84.v mapped to 3.
                    bundle.putInt(u84.u, first);
                }
                int second = info.s;
                if (second != 0) {
                    bundle.putInt(u84.v, second);
                }
                int third = info.t;
                if (third != 0) {
                    bundle.putInt(u84.w, third);
                }
                return bundle;
            }
            case 9: {
                de2 configuration = (de2) obj;
                configuration.getClass();
                Bundle bundle = new Bundle();
                // Field a is written even when null. Case 10 would then find no uri and throw.
                bundle.putParcelable(de2.h, configuration.a);
                String str2 = configuration.b;
                // Only non-null strings and non-zero ints are written. Case 10 reads them back
                // with those defaults.
                if (str2 != null) {
                    bundle.putString(de2.i, str2);
                }
                String str3 = configuration.c;
                if (str3 != null) {
                    bundle.putString(de2.j, str3);
                }
                int fourth = configuration.d;
                if (fourth != 0) {
                    bundle.putInt(de2.k, fourth);
                }
                int fifth = configuration.e;
                if (fifth != 0) {
                    bundle.putInt(de2.l, fifth);
                }
                String str4 = configuration.f;
                if (str4 != null) {
                    bundle.putString(de2.m, str4);
                }
                String str5 = configuration.g;
                if (str5 != null) {
                    bundle.putString(de2.n, str5);
                }
                return bundle;
            }
            case 10: {
                Bundle bundle = (Bundle) obj;
                Uri uri = (Uri) bundle.getParcelable(de2.h);
                // The uri is required, and a missing one throws NullPointerException.
                uri.getClass();
                // The builder's field letters differ from de2's: key i fills a, j fills e, k fills
                // b and l fills c.
                b50 builder = new b50();
                builder.d = uri;
                // The stored string is passed through ro2.p, so a round trip through cases 9 and
                // 10 does not just copy it back.
                builder.a = ro2.p(bundle.getString(de2.i));
                builder.e = bundle.getString(de2.j);
                builder.b = bundle.getInt(de2.k, 0);
                builder.c = bundle.getInt(de2.l, 0);
                builder.f = bundle.getString(de2.m);
                builder.g = bundle.getString(de2.n);
                return new de2(builder);
            }
            case 11: {
                String text = (String) obj;
                // charMatcher.b decides, one char at a time, whether the text may stay bare.
                p00 charMatcher = ui2.g;
                charMatcher.getClass();
                boolean allMatch = true;
                // The loop scans from the end and stops at the first char that fails. An empty
                // string skips the loop and leaves allMatch true, which the isEmpty check catches.
                for (int index = text.length() - 1; index >= 0; index--) {
                    if (!charMatcher.b(text.charAt(index))) {
                        allMatch = false;
                        break;
                    }
                }
                // Text is returned unchanged only if it is non-empty and every char matches
                // charMatcher. Otherwise it is quoted, with a backslash before CR, backslash and
                // double quote. Example: a"b → "a\"b".
                if (!allMatch || text.isEmpty()) {
                    // Example: an empty input returns two double-quote chars. The 16 spare slots
                    // hold the quotes and some escapes before the builder must grow.
                    StringBuilder sb = new StringBuilder(text.length() + 16);
                    sb.append('\"');
                    while (i < text.length()) {
                        char charAt = text.charAt(i);
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            sb.append('\\');
                        }
                        sb.append(charAt);
                        i++;
                    }
                    sb.append('\"');
                    return sb.toString();
                }
                return text;
            }
            case 12: {
                // Input that is not a Collection throws ClassCastException here.
                Iterable iterable = (Collection) obj;
                int unused = bp1.u;
                bp1 result;
                // An existing bp1 is returned as is. In this branch the input is not a bp1, so the
                // builder is sized for 11 and filled element by element.
                if (iterable instanceof bp1) {
                    result = (bp1) iterable;
                } else {
                    boolean sameType = iterable instanceof bp1;
                    int expectedSize = sameType ? ((ap1) ((hh3) (bp1) iterable).i()).size() : 11;
                    // builder.b stays false while elements are added and becomes true only when an
                    // hh3 is built from builder.a.
                    zo1 builder = new zo1();
                    builder.b = false;
                    vw2 counts = new vw2();
                    counts.d(expectedSize);
                    builder.a = counts;
                    if (sameType) {
                        bp1 source = (bp1) iterable;
                        vw2 sourceCounts;
                        if (source instanceof hh3) {
                            sourceCounts = ((hh3) source).v;
                        } else {
                            sourceCounts = null;
                        }
                        if (sourceCounts != null) {
                            counts.a(Math.max(counts.c, sourceCounts.c));
                            for (int index = sourceCounts.c == 0 ? -1 : 0; index >= 0; ) {
                                Preconditions.checkElementIndex(index, sourceCounts.c);
                                Object element = sourceCounts.a[index];
                                Preconditions.checkElementIndex(index, sourceCounts.c);
                                builder.c(sourceCounts.b[index], element);
                                index++;
                                if (index >= sourceCounts.c) {
                                    index = -1;
                                }
                            }
                        } else {
                            Set entries = source.j();
                            vw2 builderCounts = builder.a;
                            builderCounts.a(Math.max(builderCounts.c, entries.size()));
                            for (uw2 entry : (Iterable<uw2>) source.j()) {
                                Object element = entry.a;
                                builder.c(entry.a(), element);
                            }
                        }
                    } else {
                        for (Object element : iterable) {
                            // Every element, duplicates included, is passed to builder.a in
                            // iteration order.
                            builder.a(element);
                        }
                    }
                    Objects.requireNonNull(builder.a);
                    // Empty input yields the shared hh3.y instead of a new instance.
                    if (builder.a.c == 0) {
                        result = hh3.y;
                    } else {
                        builder.b = true;
                        result = new hh3(builder.a);
                    }
                }
                return result;
            }
            case 13:
                return ((ac0) obj).b;
            case 14:
                return ((ac0) obj).c;
            case 15: {
                // The groups are read through p() on each call. The mapping matches case 7, except
                // that no x() call comes first.
                ImmutableList groups = ((ue2) obj).p().b;
                return so1.m(bo4.L(new ValueMapper2(18), groups));
            }
            case 16:
                return (vk4) obj;
            case 17: {
                Bundle bundle = (Bundle) obj;
                // Any key absent from the bundle takes its value from w71.R.
                w71 defaults = w71.R;
                v71 builder = new v71();
                if (bundle != null) {
                    // The class loader is set before any read, so parcelables such as hs0 and the
                    // nested bundles can be unmarshalled.
                    ClassLoader classLoader = gu.class.getClassLoader();
                    int unused = er4.a;
                    bundle.setClassLoader(classLoader);
                }
                // A null bundle skips the class-loader step and then throws NullPointerException
                // on this read.
                String string = bundle.getString(w71.S);
                builder.a = string == null ? defaults.a : string;
                String string2 = bundle.getString(w71.T);
                builder.b = string2 == null ? defaults.b : string2;
                List parcelableArrayList = bundle.getParcelableArrayList(w71.x0);
                ImmutableList labels;
                // A missing list yields an empty ImmutableList. A present one keeps its order.
                if (parcelableArrayList == null) {
                    po1 unusedList = so1.s;
                    labels = ImmutableList.of();
                } else {
                    oo1 labelsBuilder = so1.j();
                    for (int index = 0; index < parcelableArrayList.size(); index++) {
                        // A list entry that is not a Bundle throws ClassCastException. A null
                        // entry throws at getClass.
                        Bundle labelBundle = (Bundle) parcelableArrayList.get(index);
                        labelBundle.getClass();
                        // Key r02.d is required. Key r02.c may be absent and passes null.
                        labelsBuilder.c(new r02(labelBundle.getString(r02.c), Objects.requireNonNull(labelBundle.getString(r02.d))));
                    }
                    labels = labelsBuilder.g();
                }
                builder.c = so1.m(labels);
                String string3 = bundle.getString(w71.U);
                builder.d = string3 == null ? defaults.d : string3;
                builder.e = bundle.getInt(w71.V, defaults.e);
                builder.f = bundle.getInt(w71.W, defaults.f);
                builder.g = bundle.getInt(w71.y0, defaults.g);
                builder.h = bundle.getInt(w71.X, defaults.h);
                builder.i = bundle.getInt(w71.Y, defaults.i);
                String string4 = bundle.getString(w71.Z);
                // The default fields are offset from the builder's: key Z falls back to defaults.k
                // and key C0 to defaults.m.
                builder.j = string4 == null ? defaults.k : string4;
                String string5 = bundle.getString(w71.C0);
                builder.l = string5 == null ? defaults.m : string5;
                String string6 = bundle.getString(w71.a0);
                if (string6 == null) {
                    string6 = defaults.n;
                }
                // ro2.p is applied to the fallback as well as to a stored string.
                builder.m = ro2.p(string6);
                String string7 = bundle.getString(w71.b0);
                if (string7 == null) {
                    string7 = defaults.o;
                }
                builder.n = ro2.p(string7);
                builder.o = bundle.getInt(w71.c0, defaults.p);
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Byte arrays are read under keys suffixed _0, _1 … _9, _a in base 36. Reading
                    // stops at the first missing index, so a gap drops all later arrays.
                    byte[] byteArray = bundle.getByteArray(w71.d0 + "_" + Integer.toString(i, 36));
                    // Example: keys _0, _1 and _3 present yield two arrays, because the scan stops
                    // at the missing _2.
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                    i++;
                }
                builder.q = arrayList;
                // This stays null when the key is absent. No default is applied.
                builder.r = (hs0) bundle.getParcelable(w71.e0);
                builder.s = bundle.getLong(w71.f0, defaults.t);
                builder.u = bundle.getInt(w71.g0, defaults.v);
                builder.v = bundle.getInt(w71.h0, defaults.w);
                builder.w = bundle.getInt(w71.A0, defaults.x);
                builder.x = bundle.getInt(w71.B0, defaults.y);
                builder.y = bundle.getFloat(w71.i0, defaults.z);
                builder.z = bundle.getInt(w71.j0, defaults.A);
                builder.A = bundle.getFloat(w71.k0, defaults.B);
                // The byte array is null when absent, since no default is given.
                builder.B = bundle.getByteArray(w71.l0);
                builder.C = bundle.getInt(w71.m0, defaults.D);
                builder.E = bundle.getInt(w71.z0, defaults.F);
                Bundle colorBundle = bundle.getBundle(w71.n0);
                // Without a colour bundle, builder.D is left at whatever v71 starts with.
                if (colorBundle != null) {
                    // Missing colour ints default to -1.
                    builder.D = new x30(colorBundle.getInt(x30.i, -1), colorBundle.getInt(x30.j, -1), colorBundle.getInt(x30.k, -1), colorBundle.getByteArray(x30.l), colorBundle.getInt(x30.m, -1), colorBundle.getInt(x30.n, -1));
                }
                builder.F = bundle.getInt(w71.o0, defaults.G);
                builder.G = bundle.getInt(w71.p0, defaults.H);
                builder.H = bundle.getInt(w71.q0, defaults.I);
                builder.I = bundle.getInt(w71.r0, defaults.J);
                builder.J = bundle.getInt(w71.s0, defaults.K);
                builder.K = bundle.getInt(w71.t0, defaults.L);
                // Keys and fields are not in step here: v0 fills M, w0 fills N and u0 fills O.
                builder.M = bundle.getInt(w71.v0, defaults.N);
                builder.N = bundle.getInt(w71.w0, defaults.O);
                builder.O = bundle.getInt(w71.u0, defaults.P);
                return new w71(builder);
            }
            case 18:
                // This is the mapper that cases 7 and 15 build for their groups.
                return ((yk4) obj).c;
            case 19: {
                ql4 group = (ql4) obj;
                group.getClass();
                Bundle bundle = new Bundle();
                // The group is nested as its own Bundle built by d(). The default case rebuilds it
                // with yk4.a.
                bundle.putBundle(ql4.f, group.b.d());
                bundle.putIntArray(ql4.g, group.d);
                bundle.putBooleanArray(ql4.h, group.e);
                // The default case reads this flag back with false as its fallback.
                bundle.putBoolean(ql4.i, group.c);
                return bundle;
            }
            default: {
                Bundle bundle = (Bundle) obj;
                Bundle groupBundle = bundle.getBundle(ql4.f);
                // The group bundle is required.
                groupBundle.getClass();
                // A missing group bundle has already thrown above, so yk4.a always receives a
                // bundle.
                yk4 trackGroup = yk4.a(groupBundle);
                int[] intArray = bundle.getIntArray(ql4.g);
                // Example: a group with a = 3 and no stored arrays gets int {0, 0, 0} and three
                // false booleans.
                int length = trackGroup.a;
                // Missing arrays become zero-filled, sized to the group's length.
                if (intArray == null) {
                    intArray = new int[length];
                }
                boolean[] booleanArray = bundle.getBooleanArray(ql4.h);
                if (booleanArray == null) {
                    booleanArray = new boolean[length];
                }
                // The constructor takes the group, then the flag, then both arrays, which is not
                // the order case 19 writes them in.
                return new ql4(trackGroup, bundle.getBoolean(ql4.i, false), intArray, booleanArray);
            }
        }
    }
}

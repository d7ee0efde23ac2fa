/*
 * Collects static helpers that share no state: overflow-aware long arithmetic, binary searches
 * that return an index or a bitwise-complemented insertion point, closing of resources with close
 * errors kept as suppressed, grouping of layout widgets into run groups, selection of a JSON
 * encoding mode, starting a coroutine block, and a few Android view and text setups. Most methods
 * stand alone; closeFinally calls addSuppressed, getKind calls unwrapNullable on map keys, and
 * setupSeekHint calls buildSpannedText. closeFinally, runCoroutine and addSuppressed rethrow
 * whatever they catch through sneakyThrow, without wrapping it. Several static fields hold shared
 * zero-length arrays and zero-valued constants.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import kotlinx.serialization.KSerializer;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import kotlinx.serialization.json.Json;

public abstract class CommonUtils {

    public static final int NONE = 0;
    public static Field sFirstField;
    public static Field sSecondField;
    public static boolean sFirstAccessible;
    public static boolean sSecondAccessible;
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY;
    public static final int[] EMPTY_INT_ARRAY;
    public static final Object[] EMPTY_OBJECT_ARRAY;
    public static boolean sThirdAccessible;
    public static final int NO_VALUE;
    static {
        EMPTY_OBJECT_ARRAY = new Object[0];
        EMPTY_INT_ARRAY = new int[0];
        EMPTY_SERIALIZER_ARRAY = new KSerializer[0];
        NO_VALUE = 0;
    }

    public static Field sThirdField;
    public static final int NO_FLAGS = 0;
    public static boolean sFourthAccessible;
    public static Class sSuppressedClass;
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    /**
     * Binary search over the first size entries of a sorted array; it returns the index of a match
     * or ~insertionPoint. Example: array {1, 3, 5} and value 4: mid 1 (3 < 4) sets low to 2, mid 2
     * (5 > 4) sets high to 1, so it returns ~2, which is -3. With duplicates, any matching index
     * may come back.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        int low = 0;
        int high = size - 1;

        while (low <= high) {
            // Precedence makes this (low + high) >>> 1; the unsigned shift keeps the midpoint
            // correct even when the sum overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return ~low;
    }

    /**
     * Same search as binarySearchInt but for long values, with the array passed first; size limits
     * the searched prefix and a miss returns ~insertionPoint.
     */
    public static final int binarySearchLong(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;

        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }

            if (midValue <= value) {
                return mid;
            }

            high = mid - 1;
        }

        return ~low;
    }

    /**
     * When the check of the type against FixedTypeCode.DEFAULT passes, the descriptor is validated
     * and returned. Otherwise a hidden descriptor is replaced by its first child, recursively,
     * until a visible or passing one is reached. The module is only passed along.
     */
    public static final TypeDescriptor unwrapNullable(TypeDescriptor descriptor, OutcomeFactory module) {
        if (fr1.c(descriptor.getType(), FixedTypeCode.DEFAULT)) {
            ViewFinder.validate(descriptor);
            return descriptor;
        } else {
            return !descriptor.isHidden() ? descriptor : unwrapNullable(descriptor.getChildAt(0), module);
        }
    }

    /**
     * Adds two longs and throws ArithmeticException on overflow.
     */
    public static long checkedAdd2(long a, long b) {
        long result = a + b;
        // Overflow is possible only when a and b share a sign and the sum's sign differs from a's,
        // so the sum is kept when the signs differ or the sum's sign matches a's. Example:
        // Long.MAX_VALUE + 1 wraps negative, so it throws.
        if (!(((a ^ b) < 0L | (a ^ result) >= 0L) ^ true)) {
            return result;
        } else {
            String message = "overflow: checkedAdd(" + a + ", " + b + ')';
            throw new ArithmeticException(message);
        }
    }

    /**
     * Closes resource after a block that ended with cause, which is null on normal completion.
     * With a cause, a close failure is attached to it as suppressed instead of replacing it.
     * Without one, the kind of resource picks how it is released, and an unsupported kind throws
     * IllegalArgumentException. A null resource does nothing.
     */
    public static final void closeFinally(Cursor2 resource, Throwable cause) {
        try {
            if (resource != null) {
                if (cause != null) {
                    try {
                        ParcelUtils.closeResource(resource);
                    } catch (Throwable closeError) {
                        addSuppressed(cause, closeError);
                    }
                } else if (resource instanceof AutoCloseable) {
                    resource.close();
                } else if (resource instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) resource;
                    // The shared common pool is left running.
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            boolean interrupted = false;

                            // Waits in one-day slices until the executor terminates; the first
                            // interrupt escalates to shutdownNow, and later interrupts are
                            // absorbed until the wait ends.
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        service.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }

                            // Restores the interrupt flag that catching InterruptedException
                            // cleared, so callers still see it.
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (resource instanceof TypedArray) {
                    ((TypedArray) resource).recycle();
                } else if (resource instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) resource).release();
                } else {
                    if (!((Object) resource instanceof MediaDrm)) {
                        ThrowHelper.throwIllegalArgument();
                        return;
                    }

                    ((MediaDrm) (Object) resource).release();
                }
            }
        } catch (Throwable e) {
            // Rethrows any failure, checked close exceptions included, unwrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Divides using the given rounding mode. Java division truncates toward zero, so the quotient
     * is moved one step away from zero (by signum) where the mode requires it. A zero divisor
     * throws ArithmeticException from the division itself.
     */
    public static long divideRounding(long dividend, long divisor, RoundingMode mode) {
        long quotient = dividend / divisor;
        long remainder = dividend - divisor * quotient;
        if (remainder == 0L) {
            return quotient;
        } else {
            // signum is -1 when the dividend and divisor have opposite signs and 1 otherwise: the
            // arithmetic shift spreads the sign bit, and OR 1 turns 0 into 1. Example: -7 / 2
            // gives quotient -3, remainder -1 and signum -1, so FLOOR returns -4 and CEILING
            // returns -3.
            int signum = (int) ((dividend ^ divisor) >> 63) | 1;
            switch (mode) {
                case UNNECESSARY:
                    ParcelWriter.checkRoundingUnnecessary(remainder == 0L);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum >= 0) {
                        return quotient;
                    }

                    return (long) signum + quotient;
                case UP:
                    return (long) signum + quotient;
                case CEILING:
                    if (signum < 0) {
                        return quotient;
                    }

                    return (long) signum + quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    // Compares the remainder with half the divisor without dividing: |r| - (|d| -
                    // |r|) is positive above half and zero at exactly half. Example: 7 / 2 with
                    // HALF_EVEN gives quotient 3 and |r| 1, so the comparison is 1 - 1 = 0, a tie;
                    // quotient 3 is odd, so it returns 4, while HALF_DOWN returns 3.
                    long absRemainder = Math.abs(remainder);
                    long comparison = Math.abs(divisor) - absRemainder;
                    comparison = absRemainder - comparison;
                    if (comparison == 0L) {
                        if (mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L & quotient) != 0L) {
                            return (long) signum + quotient;
                        }
                    } else if (comparison > 0L) {
                        return (long) signum + quotient;
                    }

                    return quotient;
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Puts widget into a run group for the orientation (0 uses the horizontal group id, anything
     * else the vertical one) and then pulls in its anchor dependents. If the widget already
     * belongs to another listed group, any passed group is merged into that one and removed from
     * groups. If it already belongs to the passed group, that group is returned at once. Otherwise
     * a helper widget borrows the first child group id set for the orientation, and failing that a
     * new group with a fresh id is made.
     */
    public static WidgetRunGroup findOrCreateRunGroup(LayoutWidget widget, int orientation, ArrayList groups, WidgetRunGroup group) {
        int groupId;
        if (orientation == 0) {
            groupId = widget.horizontalGroupId;
        } else {
            groupId = widget.verticalGroupId;
        }

        // -1 marks a widget that has no group for this orientation.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            for (int index = 0; index < groups.size(); ++index) {
                WidgetRunGroup candidate = (WidgetRunGroup) groups.get(index);
                if (candidate.id == groupId) {
                    if (group != null) {
                        group.moveTo(orientation, candidate);
                        groups.remove(group);
                    }

                    group = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            return group;
        }

        if (group == null) {
            if (widget instanceof HelperLayoutWidget) {
                HelperLayoutWidget helper = (HelperLayoutWidget) widget;
                int index = 0;
                int helperGroupId;

                // Scans the helper's children in order and stops at the first one with a group id
                // set for this orientation; helperGroupId stays -1 if none has one.
                do {
                    if (index >= helper.widgetCount) {
                        helperGroupId = -1;
                        break;
                    }

                    LayoutWidget child = helper.widgets[index];
                    if (orientation == 0) {
                        helperGroupId = child.horizontalGroupId;
                        if (helperGroupId != -1) {
                            break;
                        }
                    }

                    if (orientation == 1) {
                        helperGroupId = child.verticalGroupId;
                        if (helperGroupId != -1) {
                            break;
                        }
                    }

                    ++index;
                } while (true);

                if (helperGroupId != -1) {
                    for (int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
                        WidgetRunGroup candidate = (WidgetRunGroup) groups.get(groupIndex);
                        if (candidate.id == helperGroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }

            if (group == null) {
                // A new group starts empty with targetId -1 and takes the next value of the shared
                // static counter as its id.
                group = new WidgetRunGroup();
                group.widgets = new ArrayList();
                group.results = null;
                group.targetId = -1;
                group.id = WidgetRunGroup.nextId++;
                group.orientation = orientation;
            }

            groups.add(group);
        }

        ArrayList members = group.widgets;
        // Returning here for a widget that is already in the group keeps its anchors from being
        // walked a second time.
        if (members.contains(widget)) {
            return group;
        } else {
            members.add(widget);
            if (widget instanceof GuidelineWidget) {
                GuidelineWidget guideline = (GuidelineWidget) widget;
                // A guideline's own anchor is walked in the orientation opposite to the
                // guideline's orientation value.
                guideline.anchor.findDependents(guideline.orientation == 0 ? 1 : 0, group, groups);
            }

            // Horizontal runs walk the left and right anchors, and vertical runs walk top,
            // baseline and bottom; the center anchor is walked in both cases.
            int id = group.id;
            if (orientation == 0) {
                widget.horizontalGroupId = id;
                widget.leftAnchor.findDependents(orientation, group, groups);
                widget.rightAnchor.findDependents(orientation, group, groups);
            } else {
                widget.verticalGroupId = id;
                widget.topAnchor.findDependents(orientation, group, groups);
                widget.baselineAnchor.findDependents(orientation, group, groups);
                widget.bottomAnchor.findDependents(orientation, group, groups);
            }

            widget.centerAnchor.findDependents(orientation, group, groups);
            return group;
        }
    }

    /**
     * Binary (Stein) GCD of two non-negative longs; if either is zero the other is returned, so
     * gcd(0, 0) is 0. Common factors of two are stripped first and restored by the final shift.
     * Example: gcd(12, 18): a becomes 3 with two twos and b becomes 9 with one two; one loop pass
     * sets b to 3 and a to 6 >> 1 = 3, so it returns 3 << 1 = 6.
     */
    public static long gcd(long a, long b) {
        ParcelWriter.checkNonNegative("a", a);
        ParcelWriter.checkNonNegative("b", b);
        if (a == 0L) {
            return b;
        } else if (b == 0L) {
            return a;
        } else {
            int aTwos = Long.numberOfTrailingZeros(a);
            a >>= aTwos;
            int bTwos = Long.numberOfTrailingZeros(b);
            b >>= bTwos;

            // Binary GCD on the odd parts: subtract the smaller from the larger without branching.
            while (a != b) {
                long delta = a - b;
                // minDeltaOrZero is delta when delta is negative and 0 otherwise. So difference is
                // |a - b|, b becomes min(a, b), and a takes the odd part of the difference.
                long minDeltaOrZero = delta >> 63 & delta;
                long difference = delta - minDeltaOrZero - minDeltaOrZero;
                b += minDeltaOrZero;
                a = difference >> Long.numberOfTrailingZeros(difference);
            }

            return a << Math.min(aTwos, bTwos);
        }
    }

    /**
     * Builds a HiltViewModelFactory for a fragment from the entry point looked up for owner. The
     * bound object supplies the scope provider and the holder, and factory is the delegate. A null
     * factory throws NullPointerException.
     */
    public static HiltViewModelFactory createPresenter(Fragment owner, ViewModelProvider.Factory factory) {
        BoundView bound = ((PresenterComponent) (PresenterEntryPoint) NavigationUtils.lookup(owner, PresenterEntryPoint.class)).factoryProvider.get();
        ActivityScopeProvider scopeProvider = (ActivityScopeProvider) bound.scopeProvider;
        return new HiltViewModelFactory(scopeProvider, Objects.requireNonNull(factory), (TaggedHolder) bound.holder);
    }

    /**
     * Shows the seek preference on a text view. The summary is formatted with the stored
     * seek_value (10 when unset) and placed under the title in a smaller size by buildSpannedText.
     * A click listener receives the context, the int array of choices from resources, the current
     * value and the view.
     */
    public static void setupSeekHint(TextView view) {
        Context context = view.getContext();
        int[] seekValues = context.getResources().getIntArray(2130903057);
        int seekValue = ((SharedPreferences) Injector.preferences.get(context)).getInt("seek_value", 10);
        Object[] formatArgs = new Object[1];
        formatArgs[0] = seekValue;
        String title = context.getString(2132017717);
        String summary = context.getString(2132017719, formatArgs);
        view.setText(buildSpannedText(title, summary));
        view.setOnClickListener(new SeekValueClickListener(context, seekValues, seekValue, view));
    }

    /**
     * True only when every bit of source is set in the event's source; a zero mask always matches.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Returns the shared empty list for no items, a singleton list for one item, and otherwise an
     * unmodifiable list backed by the varargs array, so later writes to that array show through.
     * None of these lists accept changes.
     */
    public static List listOf(Object... items) {
        int count = items.length;
        List result;
        if (count != 0) {
            if (count != 1) {
                result = Collections.unmodifiableList(Arrays.asList(items));
            } else {
                result = Collections.singletonList(items[0]);
            }
        } else {
            result = Collections.EMPTY_LIST;
        }

        return result;
    }

    /**
     * Multiplies with saturation: an overflowing product returns Long.MAX_VALUE or Long.MIN_VALUE,
     * following the sign of the exact result.
     */
    public static long saturatedMultiply(long a, long b) {
        // The summed leading zeros of each value and its complement measure the bits the operands
        // need. Above 65 the product always fits, below 64 it never does, and at 64 or 65 the
        // division check decides. Example: a = b = 2^32 gives 31 + 0 + 31 + 0 = 62, so MAX_VALUE
        // is returned.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a)
                + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > 65) {
            return a * b;
        } else {
            // The saturation limit carries the sign of the exact product.
            long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
            // A negative a times Long.MIN_VALUE always overflows and goes straight to the limit;
            // for the rest, dividing the product back by a confirms it.
            if (!(leadingZeros < 64 | (b == Long.MIN_VALUE & a < 0L))) {
                long result = a * b;
                if (a == 0L || result / a == b) {
                    return result;
                }
            }

            return limit;
        }
    }

    /**
     * Finds which segment holds byte position by searching the first segments.length entries of
     * bytes.directory for position + 1. Example: with entries {10, 25}, position 9 matches 10 at
     * index 0; position 10 searches for 11, misses with insertion point 1 and returns 1. So
     * positions 0 to 9 map to segment 0 and positions 10 to 24 to segment 1.
     */
    public static final int findSegmentIndex(SegmentedBytes bytes, int position) {
        int[] directory = bytes.directory;
        int key = position + 1;
        int low = 0;
        int high = bytes.segments.length - 1;

        int index;
        do {
            if (low > high) {
                index = -low - 1;
                break;
            }

            index = low + high >>> 1;
            int value = directory[index];
            if (value < key) {
                low = index + 1;
            } else {
                if (value <= key) {
                    break;
                }

                high = index - 1;
            }
        } while (true);

        // A miss yields the insertion point, which is the segment holding the position.
        return index >= 0 ? index : ~index;
    }

    /**
     * Joins title and summary with a newline and sizes the newline and summary at 14 dip when the
     * smallest screen width is at least 600 dp, and 12 dip otherwise. Example: title "Seek" and
     * summary "10 s" give "Seek\n10 s" with the span running from 4 to 9.
     */
    public static SpannableStringBuilder buildSpannedText(String title, String summary) {
        int textSize;
        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
            textSize = 14;
        } else {
            textSize = 12;
        }

        int start = title.length();
        int end = title.length() + summary.length() + 1;
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        builder.append((CharSequence) "\n").append((CharSequence) summary);
        builder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, 33);
        return builder;
    }

    /**
     * Runs block for receiver with subscriber as its continuation: SuspendLambdaBase blocks are
     * invoked directly, and others go through WorkDbUtils.startUndispatched. The outcome becomes
     * COROUTINE_SUSPENDED if the block suspended or completion is waiting on children, the unboxed
     * completed state on success, or a thrown error.
     */
    public static final Object runCoroutine(ObservableSubscriber subscriber, boolean rethrowAll, Object receiver, SuspendFunction2 block) {
        try {
            Object result;
            try {
                if (!(block instanceof SuspendLambdaBase)) {
                    result = WorkDbUtils.startUndispatched(block, receiver, subscriber);
                } else {
                    result = block.invoke(receiver, subscriber);
                }
            } catch (Throwable failure) {
                // A DispatchFailure completes the subscriber with its wrapped error and then
                // rethrows that error. Any other throwable becomes a FailedResult and goes through
                // normal completion.
                if (failure instanceof DispatchFailure) {
                    Throwable wrapped = ((DispatchFailure) failure).wrapped;
                    subscriber.completeWith(new FailedResult(wrapped, false));
                    throw wrapped;
                }

                result = new FailedResult(failure, false);
            }

            jb0 suspended = jb0.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object state = subscriber.tryCompleteOnce(result);
                // WAITING_CHILDREN leaves completion pending, so the suspended marker is returned.
                if (state != CompletionStates.WAITING_CHILDREN) {
                    subscriber.onUndispatchedCompletion();
                    if (state instanceof FailedResult) {
                        // Unless rethrowAll is set, a timeout raised by this same subscriber
                        // yields the block's own result, which is thrown if it was a failure;
                        // every other failed state rethrows its error.
                        if (!rethrowAll) {
                            Throwable error = ((FailedResult) state).error;
                            if (error instanceof TimeoutFailure && ((TimeoutFailure) error).owner == subscriber) {
                                if (result instanceof FailedResult) {
                                    throw ((FailedResult) result).error;
                                }

                                return result;
                            }
                        }

                        throw ((FailedResult) state).error;
                    }

                    return CompletionStates.unbox(state);
                }
            }

            return suspended;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Chooses how a descriptor is written to JSON: POLY_OBJ for polymorphic kinds, LIST when the
     * kind checks against TypeTag.LIST, MAP or LIST for kinds that check against TypeTag.MAP
     * depending on the key, and OBJ for everything else.
     */
    public static final EncodingMode getKind(Json json, TypeDescriptor descriptor) {
        TypeKind kind = descriptor.getType();
        EncodingMode mode;
        if (kind instanceof PolymorphicTypeKind) {
            mode = EncodingMode.POLY_OBJ;
        } else {
            if (fr1.c(kind, TypeTag.LIST)) {
                return EncodingMode.LIST;
            }

            if (fr1.c(kind, TypeTag.MAP)) {
                TypeDescriptor keyDescriptor = unwrapNullable(descriptor.getChildAt(0), json.b);
                TypeKind keyKind = keyDescriptor.getType();
                // Map keys must resolve to a primitive or enum kind after unwrapping. Any other
                // key kind is written as a list of keys and values when the json allows structured
                // map keys, and throws otherwise.
                if (!(keyKind instanceof PrimitiveTypeKind) && !fr1.c(keyKind, EnumTypeCode.DEFAULT)) {
                    if (json.getConfiguration().getAllowStructuredMapKeys()) {
                        return EncodingMode.LIST;
                    }
                    String message = "Value of type '" + keyDescriptor.getName() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + keyDescriptor.getType() + "'";
                    keyDescriptor.getName();
                    throw new InvalidKeyKindException(message, "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
                }

                mode = EncodingMode.MAP;
            } else {
                mode = EncodingMode.OBJ;
            }
        }

        return mode;
    }

    /**
     * An axis counts when it is FIXED or WRAP_CONTENT, or MATCH_PARENT under a parent axis that is
     * not WRAP_CONTENT; any other behaviour does not count. The result is true if either axis
     * counts. Example: horizontal MATCH_PARENT under a WRAP_CONTENT parent, with a vertical value
     * other than these three, gives false.
     */
    public static boolean isDependentSize(SizeBehaviour parentHorizontal, SizeBehaviour parentVertical, SizeBehaviour horizontal, SizeBehaviour vertical) {
        boolean horizontalDependent;
        boolean verticalDependent;
        SizeBehaviour matchParent = SizeBehaviour.MATCH_PARENT;
        SizeBehaviour wrapContent = SizeBehaviour.WRAP_CONTENT;
        SizeBehaviour fixed = SizeBehaviour.FIXED;
        boolean dependent = false;
        if (horizontal != fixed) {
            if (horizontal != wrapContent) {
                if (horizontal != matchParent) {
                    horizontalDependent = false;
                } else {
                    horizontalDependent = parentHorizontal != wrapContent;
                }
            } else {
                horizontalDependent = true;
            }
        } else {
            horizontalDependent = true;
        }

        if (vertical != fixed) {
            if (vertical != wrapContent) {
                if (vertical != matchParent) {
                    verticalDependent = false;
                } else {
                    verticalDependent = parentVertical != wrapContent;
                }
            } else {
                verticalDependent = true;
            }
        } else {
            verticalDependent = true;
        }

        if (horizontalDependent || verticalDependent) {
            dependent = true;
        }

        return dependent;
    }

    /**
     * Adds the entries of source to target, first copying target when it is not mutable. An empty
     * source returns target itself. A non-mutable empty target is replaced by a new map, and a
     * non-mutable non-empty one by a copy flagged mutable, so callers must use the returned map.
     */
    public static final EditableMap mergeMaps(Object target, Object source) {
        EditableMap result = (EditableMap) target;
        EditableMap other = (EditableMap) source;
        if (other.isEmpty()) {
            return result;
        } else {
            if (!result.isMutable) {
                if (result.isEmpty()) {
                    result = new EditableMap();
                } else {
                    result = new EditableMap(result);
                    result.isMutable = true;
                }
            }

            result.checkMutable();
            if (!other.isEmpty()) {
                result.putAll(other);
            }

            return result;
        }
    }

    /**
     * Attaches suppressed to target, skipping self-suppression, which Throwable.addSuppressed
     * rejects. When apiLevel is known and below 19, the method is called through reflection if it
     * was found and skipped if not; otherwise the direct call is used.
     */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        try {
            if (target != suppressed) {
                Integer apiLevel = PlatformInfo.apiLevel;
                if (apiLevel != null && apiLevel.intValue() < 19) {
                    Method method = ThrowableMethods.addSuppressed;
                    if (method != null) {
                        method.invoke(target, suppressed);
                    }
                } else {
                    target.addSuppressed(suppressed);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

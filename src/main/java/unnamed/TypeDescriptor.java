package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Describes a type and its indexed elements. Index-based methods take positions below getCount().
 */
public interface TypeDescriptor {
    /**
     * Returns the name of this type.
     */
    String getName();

    /**
     * Returns whether the element at the given index is nullable.
     */
    boolean isNullableAt(int i);

    /**
     * Defaults to false unless an implementation overrides it.
     */
    default boolean isDeprecated() {
        return false;
    }

    SerialKind getType();
    /**
     * Returns the number of elements.
     */
    int getCount();

    /**
     * Returns the name at the specified index.
     */
    String getNameAt(int i);
    /**
     * Returns the index of the element with the given name.
     */
    int indexOf(String str);
    /**
     * Returns annotations for this descriptor.
     */
    default List getAnnotations() {
        // By default there are no annotations, and one shared empty list is returned.
        return CollectionsKt.emptyList();
    }

    /**
     * Returns annotations for the element at a specified index.
     */
    List getAnnotationsAt(int i);
    /**
     * Returns the child at a specified index.
     */
    TypeDescriptor getChildAt(int i);

    /**
     * Defaults to false unless an implementation overrides it.
     */
    default boolean isHidden() {
        return false;
    }
}

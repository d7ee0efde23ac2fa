/*
 * Combines two or three classes into a value key for hash lookups. equals and hashCode agree on
 * all three fields, and only the third may be null. The fields are public and mutable, so changing
 * one after the key is placed in a hash map makes it unreachable there.
 */
package unnamed;

import com.bumptech.glide.util.Util;

/**
 * 由多个 Class 组成的键。
 */
public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;

    public Class thirdClass;

    public MultiClassKey(Class first, Class second, Class third){
        firstClass = first;
        secondClass = second;
        thirdClass = third;
    }

    /**
     * Leaves every class null; first and second must be set before equals or hashCode is called,
     * because both dereference them.
     */
    public MultiClassKey(){}

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (!firstClass.equals(that.firstClass)){
            return false;
        }
        if (!secondClass.equals(that.secondClass)){
            return false;
        }

        return Util.bothNullOrEqual(thirdClass, that.thirdClass);
    }

    @Override
    public int hashCode() {
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{"
                + "first=" + firstClass
                + ", second=" + secondClass
                + '}';
    }
}

package unnamed;

public interface ValueMapper {
    Object extract(Object obj);

    /**
     * apply takes a ca0 continuation as its first argument, next to the value.
     */
    Object apply(ca0 continuation, Object obj);
}

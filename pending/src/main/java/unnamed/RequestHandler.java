package unnamed;

public interface RequestHandler {
    /**
     * Takes a key, a block and a continuation argument.
     */
    Object invoke(String key, jb1 block, ea0 continuation);
}

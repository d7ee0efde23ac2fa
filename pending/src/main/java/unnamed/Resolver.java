package unnamed;

public interface Resolver extends s53 {
    Object resolve(ul4 request, xb1 block, bc4 continuation);

    Boolean canResolve(ca0 context);
}

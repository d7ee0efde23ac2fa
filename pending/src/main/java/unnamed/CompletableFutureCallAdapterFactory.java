/*
 * Chooses a call adapter for return types whose du.s result is CompletableFuture, and returns null
 * for every other type. The future's first type argument decides the adapter: a tj3 argument is
 * unwrapped one more level and its own argument goes into a TaggedHolder, while any other argument
 * goes straight into a ViewHolderModel.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends iw {
    @Override
    public final jw a(Type type, Annotation[] annotations) {
        if (du.s(type) != CompletableFuture.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            // A bare CompletableFuture is rejected through Assertions.fail, and the null return is
            // reached only if that call returns.
            Assertions.fail("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
            return null;
        }
        Type innerType = du.r(0, (ParameterizedType) type);
        if (du.s(innerType) != tj3.class) {
            return new ViewHolderModel(13, innerType);
        }
        if (innerType instanceof ParameterizedType) {
            Type responseType = du.r(0, (ParameterizedType) innerType);
            return new TaggedHolder(12, responseType);
        }
        Assertions.fail("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        return null;
    }
}

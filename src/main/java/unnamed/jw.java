/*
 * Interface with two members: d returns a Type, and j takes a retrofit2 Call and returns an
 * Object.
 */
package unnamed;

import java.lang.reflect.Type;
import retrofit2.Call;

public interface jw {
    Type d();

    Object j(Call source);
}

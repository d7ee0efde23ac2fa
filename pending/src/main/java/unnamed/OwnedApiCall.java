/*
 * Base for API calls that keep their CallOwner and pass its handle to ApiCallBase.
 */
package unnamed;

public abstract class OwnedApiCall extends ApiCallBase {
    public final CallOwner owner;

    public OwnedApiCall(CallOwner callOwner) {
        super(callOwner.handle);
        this.owner = callOwner;
    }
}

/*
 * Async transform that turns a failed StatusException input into a MappedStatusException carrying
 * the same status code, message and cause.
 */
package unnamed;

/** Rethrows a failed status as a {@link MappedStatusException}. */
public final class ExceptionMapper implements AsyncTransform {

  public static final ExceptionMapper INSTANCE = new ExceptionMapper();

  @Override
  public ListenableFuture apply(Object input) {
    // Input that is not a StatusException fails here with ClassCastException.
    StatusException failure = (StatusException) input;
    MappedStatusException renamed =
            new MappedStatusException(
                failure.status.code,
                failure.getMessage(),
                failure);
    throw renamed;
  }
}

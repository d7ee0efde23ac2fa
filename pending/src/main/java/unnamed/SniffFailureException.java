package unnamed;

public final class SniffFailureException extends MalformedDataException {
   public final ImmutableLists failures;

   public SniffFailureException(String message, CollectionSource source) {
      super(message, (Throwable)null, false, 1);
      this.failures = ImmutableLists.copyOf(source);
   }

   @Override
   public final String getMessage() {
      String message = super.getMessage();
      ImmutableLists failures = this.failures;
      return failures.isEmpty() ? message : (new StringBuilder(message)).append("\nsniff failures: ").append(failures).toString();
   }
}

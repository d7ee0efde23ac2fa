package unnamed;

// NeverMatch: a TargetMatcher that never matches anything
public final class NeverMatch implements TargetMatcher {
  public static final NeverMatch instance; // Singleton instance

  public static final OutcomeFactory cache;

  static {
    instance = new NeverMatch();
    // Always returns false, whatever the input or view.
    cache = new OutcomeFactory(20);
  }

  @Override  // unnamed.TargetMatcher
  public final boolean accepts(Object input, ImageViewTarget view) {
    return false;
  }
}

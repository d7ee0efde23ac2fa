package unnamed;

/**
 * Adds no behaviour; the message is passed straight to the e75 constructor.
 */
public final class ForwardingWrapper extends e75 {
   public ForwardingWrapper(g75 message) {
      super(message);
   }
}

package unnamed;

public final class ContentBuilderLite extends AbstractMessageBuilder {

  public ContentBuilderLite(GeneratedMessage message) {
    super(message);
  }
}

package unnamed;

/**
 * A screen that takes part in the push-notification prompt: on back press, BindingFragment's
 * callback (ActionDispatcher kind 0) asks it whether the prompt was already handled.
 */
public interface PushAware {
    boolean isPushPromptHandled();
}

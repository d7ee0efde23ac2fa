package unnamed;

/**
 * The failure reporter the application component hands to the channel store and the player
 * controller (ModuleProviders.TASK_EXECUTOR). Nothing shows its members or how it is built.
 */
public final class TaskExecutor {
}

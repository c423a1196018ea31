package defpackage;

/**
 * Stand-in for the ads SDK's UI-thread executor, handed on and not used.
 */
public class UiTaskExecutor {
}

package defpackage;

/** Stand-in for the ads SDK's UI-thread executor. */
public class UiTaskExecutor {
}

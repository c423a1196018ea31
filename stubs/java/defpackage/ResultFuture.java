package defpackage;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for the ads SDK's future.
 */
public class ResultFuture<T> extends CompletableFuture<T> {
}

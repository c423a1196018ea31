package defpackage;

/** Stand-in for the ads SDK's future. */
public class ResultFuture<T> extends java.util.concurrent.CompletableFuture<T> {
}

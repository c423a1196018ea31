package defpackage;

/** Stand-in for the ads SDK's signal source. */
public interface SignalSource<T> {
    ResultFuture<T> get();
}

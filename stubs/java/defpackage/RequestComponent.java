package defpackage;

/** Stand-in for the ads SDK's request component. */
public class RequestComponent {
    public RequestConfig request;
    public RequestCallback callback;
}

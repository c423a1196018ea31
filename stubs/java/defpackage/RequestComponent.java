package defpackage;

/**
 * Stand-in for the ads SDK's request component: the request and its callback.
 */
public class RequestComponent {
    public RequestConfig request;
    public RequestCallback callback;
}

package defpackage;

/** Stand-in for the ads SDK's request component builder. */
public class RequestComponentBuilder extends RequestComponent {
    public void setRequest(RequestConfig request) {
        this.request = request;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}

package defpackage;

/**
 * Stand-in for the ads SDK's ad error.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

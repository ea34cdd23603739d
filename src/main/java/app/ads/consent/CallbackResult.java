package app.ads.consent;

public class CallbackResult {

    public Object value;

    public CallbackResult(boolean success, boolean complete, Object value) {
        this.value = value;
    }
}

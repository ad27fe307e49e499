// Stand-in for the WebView support library's feature guard: the features the first-commit code checks.
package webkit.support;

public final class ApiGuard {
    public static final Feature messagePayloadFeature = new Feature("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER", 0);
    public static final Feature profileFeature = new Feature("MULTI_PROFILE", "MULTI_PROFILE", 0);
    public static final Feature multiProcessFeature = new Feature("MULTI_PROCESS", "MULTI_PROCESS_QUERY", 0);

    public static UnsupportedOperationException unsupportedError() {
        return new UnsupportedOperationException("This method is not supported by the current WebView");
    }
}

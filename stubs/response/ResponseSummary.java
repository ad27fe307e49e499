// Stand-in for the ad SDK's light response info.
package response;

public final class ResponseSummary {
    public final int statusCode;
    public final String responseId;
    public final String adapterClassName;
    public final ResponseSummary nested;

    public ResponseSummary(int statusCode, String responseId, String adapterClassName, ResponseSummary nested) {
        this.statusCode = statusCode;
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
        this.nested = nested;
    }
}

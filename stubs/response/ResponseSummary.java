// Stand-in for the ad SDK's light response info.
package response;

public final class ResponseSummary {
    public ResponseSummary(int statusCode, String responseId, String adapterClassName, ResponseSummary nested) {
    }
}

// Stand-in for the ad SDK's response info handed to listeners.
package ads;

import response.ResponseSummary;

public final class AdResponse {
    public final int statusCode;
    public final String responseId;
    public final String adapterClassName;
    public final ResponseSummary nested;
    public final ResponseInfoHolder info;

    public AdResponse(int statusCode, String responseId, String adapterClassName, ResponseSummary nested,
            ResponseInfoHolder info) {
        this.statusCode = statusCode;
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
        this.nested = nested;
        this.info = info;
    }
}

// Stand-in for the ad SDK's response info handed to listeners.
package ads;

import response.ResponseSummary;

public final class AdResponse {
    public AdResponse(int statusCode, String responseId, String adapterClassName, ResponseSummary nested,
            ResponseInfoHolder info) {
    }
}

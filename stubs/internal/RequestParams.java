// Stand-in for the Google Mobile Ads SDK's internal request parameters.
package internal;

public class RequestParams {
}

// Stand-in for the Google Mobile Ads SDK's initialization status.
package initialization;

public class InitializationStatus {
}

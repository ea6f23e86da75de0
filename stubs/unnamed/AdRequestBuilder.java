// Stand-in for the ad SDK's ad request builder (ads are not rebuilt).
package unnamed;

/**
 * Builds an empty {@link AdRequest}.
 */
public class AdRequestBuilder {
    public AdRequest build() {
        return new AdRequest();
    }
}

// Stand-in for the ad SDK's ad request (ads are not rebuilt): carries nothing.
package unnamed;

/**
 * An ad request; the stand-in ads need no targeting data.
 */
public class AdRequest {
}

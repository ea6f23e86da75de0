// Image loader internals missing from the first commit: where a request puts its result.
package unnamed;

/**
 * Receives a request's result and keeps the request, so a new load into it clears the old one.
 */
public interface LoadTarget {
    LoadRequest getRequest();

    void setRequest(LoadRequest request);

    /**
     * Calls request.onSizeReady(width, height) now or once the size is known.
     */
    void getSize(LoadRequest request);

    /**
     * Drops what an earlier load showed.
     */
    void onLoadStarted();

    /**
     * The result: a Bitmap or a Drawable.
     */
    void onResourceReady(Object resource);
}

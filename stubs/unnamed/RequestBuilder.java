// Image loader internals missing from the first commit: the builder that RequestManager.load returns.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Collects a path and its options, then starts a tracked LoadRequest into a target.
 */
public class RequestBuilder {
    private final ModelLoader streamLoader;
    private final ModelLoader descriptorLoader;
    private final ImageLoader imageLoader;
    private final RequestTracker tracker;
    private String model;
    private boolean centerCrop;
    private boolean asBitmap;

    /**
     * The model class is always String; the context, lifecycle and target tracker are not needed
     * (the manager's tracker already follows the lifecycle).
     */
    public RequestBuilder(Class modelClass, ModelLoader streamLoader, ModelLoader descriptorLoader, Context context,
                          ImageLoader imageLoader, RequestTracker tracker, Lifecycle lifecycle, TargetTracker targetTracker) {
        this.streamLoader = streamLoader;
        this.descriptorLoader = descriptorLoader;
        this.imageLoader = imageLoader;
        this.tracker = tracker;
    }

    public RequestBuilder load(String model) {
        this.model = model;
        return this;
    }

    /**
     * Keeps the defaults: a picture decoded near the view's size, GIFs animated.
     */
    public RequestBuilder withDefaults() {
        return this;
    }

    /**
     * The picture fills the view, cropped at the centre.
     */
    public RequestBuilder centerCrop() {
        this.centerCrop = true;
        return this;
    }

    /**
     * A still bitmap: a GIF gives its first frame.
     */
    public RequestBuilder asBitmap() {
        this.asBitmap = true;
        return this;
    }

    public LoadTarget into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return into(new ImageViewTarget(view));
    }

    /**
     * On the main thread: clears the target's old request, then runs a new one.
     */
    public LoadTarget into(LoadTarget target) {
        Util.assertMainThread();
        ImageLoader.clear(target);
        LoadRequest request = new LoadRequest(model, streamLoader, descriptorLoader, imageLoader, tracker, target, asBitmap);
        target.setRequest(request);
        tracker.runRequest(request);
        return target;
    }
}

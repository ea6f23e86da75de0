// Image loader internals missing from the first commit: one load of a file path into a target.
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Opens the path through the model loaders, decodes it with the decoder the image loader finds for
 * it (a Bitmap, or a bitmap-or-GIF), on the engine's threads, and hands the result to its target.
 */
public final class LoadRequest implements Request {
    private enum Status { PENDING, WAITING_FOR_SIZE, RUNNING, COMPLETE, FAILED, PAUSED, CLEARED }

    private final String model;
    private final ModelLoader streamLoader;
    private final ModelLoader descriptorLoader;
    private final ImageLoader imageLoader;
    private final RequestTracker tracker;
    private final LoadTarget target;
    private final boolean asBitmap;
    private Status status = Status.PENDING;
    private Future<?> future;

    LoadRequest(String model, ModelLoader streamLoader, ModelLoader descriptorLoader, ImageLoader imageLoader,
                RequestTracker tracker, LoadTarget target, boolean asBitmap) {
        this.model = model;
        this.streamLoader = streamLoader;
        this.descriptorLoader = descriptorLoader;
        this.imageLoader = imageLoader;
        this.tracker = tracker;
        this.target = target;
        this.asBitmap = asBitmap;
    }

    @Override
    public void begin() {
        status = Status.WAITING_FOR_SIZE;
        target.onLoadStarted();
        target.getSize(this);
    }

    /**
     * Starts the decode at the target's size; ignored unless this request is waiting for it.
     */
    void onSizeReady(final int width, final int height) {
        if (status != Status.WAITING_FOR_SIZE) {
            return;
        }
        status = Status.RUNNING;
        Class resourceClass = asBitmap ? Bitmap.class : BitmapOrGif.class;
        final DecoderProvider decoder = imageLoader.findResourceDecoder(StreamDescriptorPair.class, resourceClass);
        future = imageLoader.engine.load(new Callable<Object>() {
            @Override
            public Object call() throws IOException {
                return decode(decoder, width, height);
            }
        }, this);
    }

    /**
     * Runs on a worker thread; returns a Bitmap, a Drawable or null.
     */
    private Object decode(DecoderProvider decoder, int width, int height) throws IOException {
        InputStream stream = streamLoader == null ? null : (InputStream) streamLoader.open(model);
        ParcelFileDescriptor descriptor = descriptorLoader == null ? null : (ParcelFileDescriptor) descriptorLoader.open(model);
        StreamDescriptorPair data = new StreamDescriptorPair(stream, descriptor, model);
        try {
            Object resource = decoder.decode(data, width, height);
            if (resource instanceof BitmapOrGif) {
                BitmapOrGif bitmapOrGif = (BitmapOrGif) resource;
                return bitmapOrGif.gif != null ? bitmapOrGif.gif.drawable : bitmapOrGif.bitmap;
            }
            return resource;
        } finally {
            data.close();
        }
    }

    /**
     * On the main thread: shows the result, unless this request was paused, cleared or replaced.
     */
    void onLoadDone(Object resource) {
        if (status != Status.RUNNING || target.getRequest() != this) {
            return;
        }
        future = null;
        if (resource == null) {
            status = Status.FAILED;
            return;
        }
        status = Status.COMPLETE;
        target.onResourceReady(resource);
    }

    @Override
    public void pause() {
        cancel();
        status = Status.PAUSED;
    }

    @Override
    public void clear() {
        cancel();
        status = Status.CLEARED;
        tracker.removeRequest(this);
    }

    private void cancel() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    @Override
    public boolean isRunning() {
        return status == Status.WAITING_FOR_SIZE || status == Status.RUNNING;
    }

    @Override
    public boolean isComplete() {
        return status == Status.COMPLETE;
    }

    @Override
    public boolean isCancelled() {
        return status == Status.CLEARED;
    }
}

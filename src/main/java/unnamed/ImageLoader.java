/*
 * Sets up process-wide image loading. getInstance builds one shared ImageLoader on first use and
 * fills any unset part of a MediaUtils builder with defaults: thread pools, memory cache, bitmap
 * pool, cache factory, engine and decode settings. The constructor then fills three lookup tables
 * keyed by class pairs: decoders from a data type to a resource type, loader factories from a
 * model type to a data type, and transcoders from a decoded resource to a drawable resource. The
 * static helpers reach these tables through the singleton, so any of them may trigger its
 * creation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class ImageLoader
{
    /**
     * Volatile, so the unlocked read in getInstance sees a fully built instance published by
     * another thread.
     */
    private static volatile ImageLoader instance = null;
    /**
     * When true, getInstance asks ModuleParser for modules from the application context; when
     * false, it starts from an empty list.
     */
    private static boolean manifestParsingEnabled = true;
    public final MemoryCache memoryCache;
    public final BitmapPool bitmapPool;
    final LoadEngine engine;
    private final DecoderRegistry decoderRegistry;
    private final LoaderFactoryRegistry loaderFactory;
    final StreamDecoder streamDecoder;
    final DecoderWrapper fileDescriptorDecoder;
    final FileDecoder fileDecoder;
    final DecoderWrapper uriDecoder;
    final DecodeSettings decodeFormat;
    private final TranscoderRegistry modelLoaderRegistry = new TranscoderRegistry();
    private final KeyPool keyPool = new KeyPool();

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test, under the lock, stops two racing callers from building two loaders. The builder
     * receives the application context, not the caller's context.
     */
    public static ImageLoader getInstance(Context context)
    {
        if (instance == null) {
            synchronized(ImageLoader.class) {
                if(instance == null) {
                    Context appContext = context.getApplicationContext();
                    MediaUtils builder = new MediaUtils(appContext);
                    List manifestModules = Collections.emptyList();
                    if(manifestParsingEnabled) {
                        manifestModules = (new ModuleParser(appContext)).parse();
                    }

                    // the parsed modules are walked but apply no options
                    for (Object module : manifestModules) {
                    }

                    if(builder.executor == null) {
                        // Pool size follows the core count with a floor of one: 8 reported
                        // processors give 8 threads, and a report of 0 would still give 1.
                        int threadCount = Math.max(1, Runtime.getRuntime().availableProcessors());
                        builder.executor = new FixedThreadPool(threadCount);
                    }

                    if(builder.singleThreadExecutor == null) {
                        // A separate one-thread pool, handed to the engine together with the main
                        // pool.
                        builder.singleThreadExecutor = new FixedThreadPool(1);
                    }

                    MemorySizes memorySizes = new MemorySizes(builder.context);
                    if(builder.memoryCache == null) {
                        // From API 11, the memory cache is a SizedMemoryCache bounded by
                        // MemorySizes.memoryCacheSize; older versions get LegacyMemoryCache.
                        if(Build.VERSION.SDK_INT >= 11) {
                            int size = memorySizes.memoryCacheSize;
                            builder.memoryCache = new SizedMemoryCache(size);
                        } else {
                            builder.memoryCache = new LegacyMemoryCache();
                        }
                    }

                    if(builder.bitmapPool == null) {
                        // The pool size comes from the same MemorySizes object, computed once from
                        // builder.context.
                        builder.bitmapPool = new SizedBitmapPool(memorySizes.bitmapPoolSize);
                    }

                    if(builder.cacheFactory == null) {
                        builder.cacheFactory = new CacheFactory(builder.context);
                    }

                    if(builder.engine == null) {
                        // The engine is built after the pool, cache factory and both executors
                        // have their defaults, because it takes all four; placing this step
                        // earlier would pass unset values.
                        builder.engine = new LoadEngine(builder.bitmapPool, builder.cacheFactory, builder.singleThreadExecutor, builder.executor);
                    }

                    if(builder.decodeFormat == null) {
                        builder.decodeFormat = DecodeSettings.DEFAULT;
                    }

                    // instance is assigned only after every default is filled in, while the lock
                    // is still held.
                    instance = new ImageLoader(builder.engine, builder.bitmapPool, builder.memoryCache, builder.context, builder.decodeFormat);

                    // the modules are walked again without registering anything
                    for (Object module : manifestModules) {
                        ImageLoader loader = instance;
                    }
                }
            }
        }

        return instance;
    }

    /**
     * The stream and file-descriptor bitmap decoders are created first and reused by
     * CombinedBitmapDecoder, which in turn feeds BitmapOrGifDecoder along with the GIF decoder.
     * Every decoder and transcoder here shares the same memoryCache.
     */
    ImageLoader(LoadEngine engine, BitmapPool bitmapPool, MemoryCache memoryCache, Context context, DecodeSettings decodeFormat) {
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
        this.loaderFactory = new LoaderFactoryRegistry(context);
        new Handler(Looper.getMainLooper());
        new CachePrefiller(bitmapPool, memoryCache, decodeFormat);
        this.decoderRegistry = new DecoderRegistry();
        StreamBitmapDecoder streamBitmapDecoder = new StreamBitmapDecoder(memoryCache, decodeFormat);
        this.decoderRegistry.register(InputStream.class, Bitmap.class, streamBitmapDecoder);
        FileDescriptorBitmapDecoder fileDescriptorBitmapDecoder = new FileDescriptorBitmapDecoder(memoryCache, decodeFormat);
        this.decoderRegistry.register(ParcelFileDescriptor.class, Bitmap.class, fileDescriptorBitmapDecoder);
        CombinedBitmapDecoder bitmapDecoder = new CombinedBitmapDecoder(streamBitmapDecoder, fileDescriptorBitmapDecoder);
        this.decoderRegistry.register(StreamDescriptorPair.class, Bitmap.class, bitmapDecoder);
        GifDecoder gifDecoder = new GifDecoder(context, memoryCache);
        this.decoderRegistry.register(InputStream.class, GifImage.class, gifDecoder);
        this.decoderRegistry.register(StreamDescriptorPair.class, BitmapOrGif.class, new BitmapOrGifDecoder(bitmapDecoder, gifDecoder, memoryCache));
        this.decoderRegistry.register(InputStream.class, File.class, new StreamFileDecoder());
        this.registerLoaderFactory(File.class, ParcelFileDescriptor.class, new FileToDescriptorFactory());
        this.registerLoaderFactory(File.class, InputStream.class, new FileToStreamFactory());
        // Both the primitive int class and Integer are registered, so either form of the model
        // class finds a factory.
        this.registerLoaderFactory(Integer.TYPE, ParcelFileDescriptor.class, new IntToDescriptorFactory());
        this.registerLoaderFactory(Integer.TYPE, InputStream.class, new IntToStreamFactory());
        this.registerLoaderFactory(Integer.class, ParcelFileDescriptor.class, new IntToDescriptorFactory());
        this.registerLoaderFactory(Integer.class, InputStream.class, new IntToStreamFactory());
        this.registerLoaderFactory(String.class, ParcelFileDescriptor.class, new StringToDescriptorFactory());
        this.registerLoaderFactory(String.class, InputStream.class, new StringToStreamFactory());
        this.registerLoaderFactory(Uri.class, ParcelFileDescriptor.class, new UriToDescriptorFactory());
        this.registerLoaderFactory(Uri.class, InputStream.class, new UriToStreamFactory());
        // URL, RemoteAddress and byte[] models have only InputStream registrations in this table,
        // with no ParcelFileDescriptor entry.
        this.registerLoaderFactory(URL.class, InputStream.class, new UrlToStreamFactory());
        this.registerLoaderFactory(RemoteAddress.class, InputStream.class, new RemoteAddressToStreamFactory());
        this.registerLoaderFactory(byte[].class, InputStream.class, new BytesToStreamFactory());
        // modelLoaderRegistry is filled with transcoders: Bitmap to DrawableResource, and
        // BitmapOrGif to CompositeDrawableResource through a wrapped BitmapDrawableTranscoder.
        this.modelLoaderRegistry.register(Bitmap.class, DrawableResource.class, new BitmapDrawableTranscoder(context.getResources(), memoryCache));
        this.modelLoaderRegistry.register(BitmapOrGif.class, CompositeDrawableResource.class, new BitmapOrGifTranscoder(new BitmapDrawableTranscoder(context.getResources(), memoryCache)));
        this.streamDecoder = new StreamDecoder(memoryCache);
        // fileDescriptorDecoder wraps streamDecoder and uriDecoder wraps fileDecoder, each with
        // the shared memoryCache.
        this.fileDescriptorDecoder = new DecoderWrapper(memoryCache, this.streamDecoder);
        this.fileDecoder = new FileDecoder(memoryCache);
        this.uriDecoder = new DecoderWrapper(memoryCache, this.fileDecoder);
    }

    /**
     * Looks up a ResourceTranscoder by source and target class in modelLoaderRegistry.
     */
    final ResourceTranscoder findModelLoader(Class modelClass, Class resourceClass) {
        return this.modelLoaderRegistry.get(modelClass, resourceClass);
    }

    /**
     * Looks up by data class and resource class; the pair (InputStream, Bitmap), for example, is
     * the key under which StreamBitmapDecoder was registered.
     */
    final DecoderProvider findResourceDecoder(Class dataClass, Class resourceClass) {
        return this.decoderRegistry.get(dataClass, resourceClass);
    }

    /**
     * Must run on the main thread, and assertMainThread checks this before the target is touched.
     * A target with no request is left alone; otherwise the request is cleared and then detached,
     * so a second clear on the same target does nothing.
     */
    public static void clear(LoadTarget target) {
        Util.assertMainThread();
        LoadRequest request = target.getRequest();
        if(request != null) {
            request.clear();
            target.setRequest((LoadRequest)null);
        }

    }

    private void registerLoaderFactory(Class modelClass, Class resourceClass, LoaderFactory factory) {
        this.loaderFactory.register(modelClass, resourceClass, factory);
    }

    /**
     * A null model class returns null after an optional debug log, without creating the singleton.
     * Any other value initializes the singleton if needed and asks the factory registry for a
     * loader producing resourceClass.
     */
    private static ModelLoader buildModelLoader(Class model, Class resourceClass, Context context) {
        if(model == null) {
            if(Log.isLoggable("Glide", Log.DEBUG)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }

            return null;
        } else {
            return getInstance(context).loaderFactory.build(model, resourceClass);
        }
    }

    /**
     * Fixes the data type to InputStream.
     */
    public static ModelLoader buildInputStreamLoader(Class model, Context context) {
        return buildModelLoader(model, InputStream.class, context);
    }

    /**
     * Fixes the data type to ParcelFileDescriptor.
     */
    public static ModelLoader buildFileDescriptorLoader(Class model, Context context) {
        return buildModelLoader(model, ParcelFileDescriptor.class, context);
    }

    /**
     * Delegates to the RequestManagerProvider singleton and does not touch this loader.
     */
    public static RequestManager getRequestManager(Context context) {
        return RequestManagerProvider.getInstance().get(context);
    }
}

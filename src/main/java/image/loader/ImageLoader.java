/*
 * Shared loader holding the disk and memory caches, a three-thread pool, a transformer and a
 * decode config; all of them stay null until init runs.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import image.cache.DiskImageCache;
import image.cache.ImageCache;
import image.cache.MemoryImageCache;
import image.options.DecodeConfig;
import image.transform.ImageTransformer;

/**
 *  图片加载器单例,持有磁盘/内存缓存、线程池、图像变换器和解码配置
 ***/
public final  class ImageLoader{

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first accessed.
     */
    public static class SingletonHolder {
        public static final ImageLoader INSTANCE = new ImageLoader();
    }


    public ImageCache<Bitmap> diskCache ;
    public ImageCache<Bitmap> memoryCache ;

    public ExecutorHolder executorHolder;

    public ImageTransformer transformer;

    public DecodeConfig decodeConfig;



    public synchronized void init(Context context){
        initComponents(context);
    }


    /**
     * Each call builds fresh components, so a second init replaces all of them, the thread pool
     * included.
     */
    public final synchronized void initComponents(Context context){
        diskCache = new DiskImageCache(context) ;
        memoryCache = new MemoryImageCache() ;
        transformer = new ImageTransformer() ;

        executorHolder = new ExecutorHolder() ;

        decodeConfig = new DecodeConfig() ;
    }







}

/*
 * Bundles everything one image load needs: source, target view, decode options, both caches,
 * decode config and transformer. Fields are final and fixed at construction. Fetchers read source
 * and options from it, and video fetches write a duration back into source.
 */
package image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import image.cache.ImageCache;
import image.options.DecodeConfig;
import image.options.DecodeOptions;
import image.source.ImageSource;
import image.transform.ImageTransformer;

/**
 *  封装一次图片加载所需的数据
 ***/
public final  class ImageTask {
    public final ImageView imageView;
    public final ImageSource source ;
    public final DecodeOptions options ;


    public final ImageCache<Bitmap> memoryCache;
    public final ImageCache<Bitmap> diskCache;

    public final DecodeConfig decodeConfig ;

    public final ImageTransformer transformer ;

    /**
     * pc is stored as memoryCache and dc as diskCache.
     */
    public ImageTask(ImageSource source ,
                     ImageView iv ,
                     ImageCache<Bitmap> pc ,
                     ImageCache<Bitmap> dc ,
                     DecodeConfig decodeConfig ,
                     DecodeOptions options ,
                     ImageTransformer transformer){
        this.source = source ;
        this.memoryCache = pc ;
        this.transformer = transformer ;
        this.imageView = iv ;
        this.diskCache = dc ;
        this.decodeConfig = decodeConfig ;
        this.options = options ;
    }
}

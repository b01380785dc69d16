/*
 * Keeps bitmaps in an Android LruCache sized in kilobytes to one eighth of the VM's maximum heap,
 * evicting least recently used bitmaps past that limit.
 */
package image.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

/**
 * 主要请知LruCache的缓存大小是以K为单位,默认为最大内存的1/8
***/
public final  class MemoryImageCache implements ImageCache{

    public LruCache<String , Bitmap> cache ;

    public MemoryImageCache() {
        int memoryCache = (int) (Runtime.getRuntime().maxMemory() / 1024); // 获得Java虚拟机分配最大内存 ,可以使用Debug.getPssTotal()得到当前应用使用的内存大小
        // For a 256 MB maxMemory: 262,144 KB / 8 = 32,768 KB of cache.
        int cacheSize = memoryCache / 8;  // 分配缓存最大内存(总大小 / 8)
        cache = new LruCache<String, Bitmap>(cacheSize) {   // 初始化泛型缓存对象

            @Override
            public int sizeOf(String key, Bitmap value) {
                // A 1024x1024 ARGB_8888 bitmap is 4,194,304 bytes, counted as 4096; a bitmap under
                // 1 KB counts as 0.
                return value.getAllocationByteCount()/1024 ;    // 以K为单位计算每张图片占用的大小
            }

        };
    }

    @Override
    public boolean put(String key, Object value) {
        Bitmap bitmap = (Bitmap) value ;

        boolean result = false;
        // Null or empty keys are not stored and give false.
        if (!TextUtils.isEmpty(key)) {
            cache.put(key, bitmap);
            result = true;
        }
        return result;
    }

    @Override
    public Object get(String key) {
        return cache.get(key) ;
    }



}

/*
 * Contract for a string-keyed cache: put stores a value, get returns it.
 */
package image.cache;

/**
 *  图片缓存接口
 ***/
public interface ImageCache<K> {


    boolean put(String key , K value) ;


    K get(String key) ;

}

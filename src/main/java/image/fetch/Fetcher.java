/*
 * Declares a fetch contract that maps a V to a K, plus Scheme URL prefixes.
 */
package image.fetch;

import java.io.IOException;

/**
 *  资源获取接口
 ***/
public interface Fetcher<K, V> {

    enum Scheme {
        HTTP("http"),
        HTTPS("https"),
        FILE("file"),
        UNKNOWN(""),
        ;
        Scheme(String scheme) {
            // UNKNOWN's prefix becomes just "://".
            prefix = scheme + "://";
        }
        public  String prefix;
    }



    K fetch(V v) throws IOException;
}

/*
 * Downloads a bitmap from the task's source URL with HttpURLConnection, following 3xx responses
 * through their Location header, then decodes the body with the task's BitmapFactory options, or
 * with none when the task has no options. Returns null when the response stream cannot be opened.
 */
package image.fetch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import image.loader.ImageTask;

/**
 *  网络获取,最多跟随5次重定向
 ***/
public final  class HttpFetcher implements Fetcher{


    @Override
    public Object fetch(Object o) throws IOException {
        ImageTask imageTask = (ImageTask) o ;

        Bitmap bitmap = null;
        HttpURLConnection connection = openConnection2(imageTask.source.getUrl());


        int redirectCount = 0;
        // Any 3xx code divides to 3; at most five Location hops are followed, each on a fresh
        // connection.
        while (connection.getResponseCode() / 100 == 3 && redirectCount < 5) {
            String url = connection.getHeaderField("Location");
            connection = openConnection2(url);
            redirectCount++;
        }

        BufferedInputStream is;
        try {
            is = new BufferedInputStream(connection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
            connection.disconnect();
            return bitmap;
        }

        try {
            // The stream is closed and the connection disconnected whether decoding succeeds or
            // throws.
            bitmap = BitmapFactory.decodeStream(is, null, imageTask.options != null ? imageTask.options.options : null);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
            connection.disconnect();
        }





        return bitmap  ;
    }


    public final HttpURLConnection openConnection2(String url) throws IOException {

        // Characters in the allowed list, including '%', stay as they are, so an already escaped
        // URL is not escaped again, while a space becomes %20. Timeouts below are in milliseconds:
        // 5 s to connect, 20 s to read.
        String encodedUrl = Uri.encode(url , "@#&=*+-_.,:!?()/~'%") ;

        HttpURLConnection connection = null ;

        connection =  (HttpURLConnection) new URL(encodedUrl).openConnection();

        connection.setConnectTimeout(5000);
        connection.setReadTimeout(20000);


         return connection ;
    }


}

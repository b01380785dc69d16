/*
 * Stores bitmaps on disk through DiskLruCache, keyed by the MD5 hex of the caller's key, so any
 * string becomes a file-safe entry name. The constructor picks a cache root, creates a bitmap
 * subdirectory and opens the cache. put compresses a bitmap to JPEG into value slot 0, and get
 * decodes that slot back. Both hash the key the same way, so callers always pass the raw key.
 */
package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
* 使用DiskLruCache进行磁盘缓存
***/
public final class DiskImageCache implements ImageCache {
    public String TAG = DiskImageCache.class.getSimpleName() ;
    public Context context ;
    /**
     * Remains null when DiskLruCache.open throws, since the exception is only printed.
     */
    public DiskLruCache diskCache ;

    public DiskImageCache(Context context){
        this.context = context ;

        String cachePath;
        // The external cache dir is chosen when external storage is mounted or is not removable;
        // otherwise the internal cache dir is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getAbsolutePath();  //context.getExternalCacheDir()表示SD卡的应用关联缓存目录
        } else {
            cachePath = context.getCacheDir().getAbsolutePath();   //context.getCacheDir()表示缓存目录
        }
        File cache = new File(cachePath + File.separator + "bitmap"); //缓存地址和自定义目录数据拼接

        if (!cache.exists() && !cache.mkdir()) {
            try {
                throw new IllegalAccessException("Can not create disk cache directory");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        try {
            // 50*1024*1024 is 52,428,800 bytes; DiskLruCache evicts least recently used entries
            // once the total goes above it.
            diskCache = DiskLruCache.open(cache , 1 , 1 , (50*1024*1024));  //初始化DiskLruCache对象,第一个参数是要设置的缓存地址
            // 第二个参数是与应用程序版本相关联,当检测到版本相关数据发生改变时就会清空之前的数据,第三个参数是每个键对应的值数量,第四个参数是最大缓存大小
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean put(String key, Object value) {
        Bitmap bitmap = (Bitmap) value ;
        OutputStream out;
        DiskLruCache.Editor editor;
        // Hashing here mirrors get, so the same raw key always reaches the same entry.
        String md5Key = hashKey(key) ;
        try {
            editor = diskCache.edit(md5Key);  // 调用edit()表示获取对应键所获取的编辑对象
            // edit returns null while another edit of the same key is open, and put then returns
            // false without writing.
            if(editor!=null){
                out = editor.newOutputStream(0);  // newOutputStream(0)表示获取第0个值的输出流用来写入数据
                if(out!=null){
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);  // 因为上述返回值是OuputStream所以这里使用compress()方法(可以传递一个输出流)直接写入数据 ,第一个参数可以改写图片类型,第二个参数是设置这张图片质量为100(最好的)
                    out.flush();
                    // 写入出错时移除该键,否则提交
                    editor.commit();
                    out.close();
                    // true is returned only after commit; any IOException along the way yields
                    // false.
                    return true ;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * Turns the key into the lowercase hex of its MD5 digest, 32 characters for the 16 digest
     * bytes; if MD5 is unavailable it falls back to the decimal String hashCode.
     */
    public final String hashKey(String key){
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        if (messageDigest == null) {
            return String.valueOf(key.hashCode());
        }

        byte[] bytes = key.getBytes();  //原始数据
        messageDigest.update(bytes);  //将原始数据传入进行更新
        bytes = messageDigest.digest();  // 进行MD5转换

        // 转换为十六进制字符串
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF makes negative bytes positive: -1 becomes 255, giving "ff"; 10
            // gives "a", which is padded to "0a" below so every byte yields two characters.
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    @Override
    public Object get(String key) {
        Bitmap bitmap = null;
        InputStream is = null ;
        DiskLruCache.Snapshot snapShot = null;
        String md5Key = hashKey(key) ;

        try {
            // An IOException leaves snapShot null, so get then returns null just as on a miss.
            snapShot = diskCache.get(md5Key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (snapShot != null) {
            is = snapShot.getInputStream(0);
        }

        if (is != null) {
            bitmap = BitmapFactory.decodeStream(is);
        }

        // Snapshot and stream are both closed after decoding; the result is null on a miss or when
        // decoding fails.
        if (snapShot != null) {
            snapShot.close();
        }
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap ;
    }
}

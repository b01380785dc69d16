/*
 * Holds a BitmapFactory.Options handed to decode calls; it starts out null.
 */
package image.options;

import android.graphics.BitmapFactory;

/**
 *  解码参数,包装 BitmapFactory.Options
 ***/
public final  class DecodeOptions {

    public BitmapFactory.Options options ;

    public DecodeOptions(){

    }

}

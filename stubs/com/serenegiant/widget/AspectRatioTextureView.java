// Stands in for the UVC camera library's AspectRatioTextureView (com.serenegiant.widget, a device
// library): the TextureView that shows the camera's preview.
package com.serenegiant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Sizes itself as a plain TextureView, unlike the library's view, which keeps a set aspect ratio
 * when measured.
 */
public class AspectRatioTextureView extends TextureView {

    public AspectRatioTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

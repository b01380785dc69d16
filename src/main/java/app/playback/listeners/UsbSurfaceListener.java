/*
 * Attaches the preview texture to the activity's camera helper when the texture becomes available
 * and detaches it when it is destroyed; size changes and frame updates are ignored.
 */
package app.playback.listeners;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.lorvalin.mic.jieli.activity.MainUsbActivity;
import com.herohan.uvcapp.ICameraHelper;

public final class UsbSurfaceListener implements TextureView.SurfaceTextureListener {
    public final MainUsbActivity activity;

    public UsbSurfaceListener(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ICameraHelper cameraHelper = activity.cameraHelper;
        // The helper may not exist yet; in that case the surface is simply not attached.
        if (cameraHelper != null) {
            cameraHelper.addSurface(surface, false);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ICameraHelper cameraHelper = activity.cameraHelper;
        if (cameraHelper != null) {
            cameraHelper.removeSurface(surface);
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself, so releasing
        // it is left to whoever holds it.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

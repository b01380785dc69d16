/*
 * Sets dark status bar icons through vendor-specific window APIs found by reflection, and darkens
 * colors for use behind the status bar. Each dark-mode method looks up a flag constant and the
 * matching setter or field at runtime, sets or clears that flag, and swallows any exception. On a
 * device that lacks these members, the calls therefore do nothing.
 */
package app.statusbar;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.beaver.neutralmic.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarTint {
    public static final StatusBarTint INSTANCE = null;
    public static final int FAKE_STATUS_BAR_ID = R.id.statusbarutil_fake_status_bar_view;

    public static final void setMiuiDarkMode(Activity activity, boolean z) {
        Class<?> cls = activity.getWindow().getClass();
        try {
            Class<?> clsForName = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = clsForName.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int i = field.getInt(clsForName);
            Method method = cls.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            // The second argument is the mask and the first the value: passing the flag sets the
            // bit, while passing 0 under the same mask clears only that bit.
            method.invoke(activity.getWindow(), Integer.valueOf(z ? i : 0), Integer.valueOf(i));
        } catch (Exception unused) {
        }
    }

    public static final void setMeizuDarkMode(Activity activity, boolean z) {
        try {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field field2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            field2.setAccessible(true);
            // The constant is static, so reading it needs no instance and null is passed.
            int i = field.getInt(null);
            int i2 = field2.getInt(attributes);
            // OR sets the bit and AND with its complement clears it, so the other flags in the
            // field are kept.
            field2.setInt(attributes, z ? i2 | i : (~i) & i2);
            // The changed attributes must be set back on the window before the change takes
            // effect.
            activity.getWindow().setAttributes(attributes);
        } catch (Exception unused) {
        }
    }

    // Darkens each RGB channel by alpha/255 and returns an opaque color.
    public static final int applyAlpha(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            // With alpha 0 the color comes back unchanged, including its own alpha, not forced
            // opaque.
            return color;
        }
        float f = 1 - (alpha / 255.0f);
        int iRed = (int) (((color >> 16) & 0xff) * f + 0.5);
        int iGreen = (int) (((color >> 8) & 0xff) * f + 0.5);
        // For 0xFF804020 and alpha 128, f is about 0.498, so red 128 becomes 64, green 64 becomes
        // 32 and blue 32 becomes 16, giving 0xFF402010; alpha 255 gives opaque black.
        return (int) ((color & 0xff) * f + 0.5) | (iRed << 16) | 0xff000000 | (iGreen << 8);
    }
}

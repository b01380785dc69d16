/*
 * Draws a hue ring with a round marker on it, so the user can pick a fully saturated,
 * full-brightness color by dragging along the ring or by setting one from code. onMeasure makes
 * the view square, works out the ring geometry and renders the gradient ring into a bitmap; onDraw
 * then draws that bitmap and paints the marker. Touch input and the setColor overloads both move
 * mSelectPoint and update the shared hsv array, whose hue equals the marker's counterclockwise
 * angle from the 3 o'clock direction. The listener callbacks tell apart dragging
 * (onColorSelecting), lifting the finger (onColorSelected) and changes made from code
 * (onColorChanged).
 */
package com.lorvalin.baselibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Description:  HSV环带颜色选择器
 */
public class HSVRingColorView extends View {

    private int mRingColorRadius;// 色环半径
    private int mRingColorStrokeWidth;// 色环宽
    /**
     * Radius of the middle line of the ring band; both touch selection and setColor place the
     * marker on this circle, so the marker sits centered in the band.
     */
    private int mSelectRadius;// 选中点所在半径
    private int mSelectColorRadius;// 选中点范围半径
    private float mHalfSelectStrokeWidth;// 选中点边框宽度的一半
    private int centerX;
    private int centerY;
    private PointF mSelectPoint;// 当前选中点的坐标
    private Rect mRingColorRect;// 色环区域
    private Bitmap mRingColorBitmap;// 色环Bitmap
    private Paint mSelectStrokePaint;// 绘制选中点边框
    private RectF mSelectStrokeRecF;// 选中点边框区域
    private Paint mSelectColorPaint;// 绘制选中点颜色
    private RectF mSelectColorRecF;// 选中点颜色区域
    /**
     * A press strictly inside this square, including its corners that lie on the ring itself, does
     * not start a selection; any press outside it does.
     */
    private int minLimitX, maxLimitX, minLimitY, maxLimitY;// 内圈界限，界限外为可选范围
    /**
     * isTouching makes setColor ignore calls made from code during a gesture; isSelecting is fixed
     * at ACTION_DOWN and decides whether MOVE and UP move the marker.
     */
    private boolean isTouching = false;
    private boolean isSelecting = false;
    /**
     * Starts at hue 360, which draws the same as 0, matching the marker's starting position at 3
     * o'clock; setColor(float[]) can replace it with a caller's array.
     */
    private float[] hsv = new float[]{360, 1, 1};
    /**
     * Non-null only when a color was set before the first measure; onDraw uses it as a flag to
     * apply that color once the ring geometry exists.
     */
    private float[] firstHsv = null;
    private OnColorChangedListener mChangeListener;

    public HSVRingColorView(Context context) {
        this(context, null);
    }

    public HSVRingColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSVRingColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingColorStrokeWidth = dip2px(context, 48);// 色环宽度
        int strokeWidth = dip2px(context, 2);// 选中点边框宽度
        mSelectColorRadius = dip2px(context, 14);// 选中点范围半径
        // Kept as a half because it is used both to inset the color disc and, doubled, as the
        // border's stroke width.
        mHalfSelectStrokeWidth = strokeWidth / 2f;

        // 绘制选中点边框
        mSelectStrokePaint = new Paint();
        // 使用软件层以显示阴影
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mSelectStrokePaint.setAntiAlias(true);
        mSelectStrokePaint.setDither(true);
        mSelectStrokePaint.setStyle(Paint.Style.STROKE);
        mSelectStrokePaint.setStrokeWidth(mHalfSelectStrokeWidth * 2);
        int b = dip2px(context, 2);// 阴影半径
        mSelectStrokePaint.setShadowLayer(b, 0, 0, Color.parseColor("#29000000"));
        mSelectStrokePaint.setColor(Color.WHITE);
        // 绘制选中点颜色
        mSelectColorPaint = new Paint();
        mSelectColorPaint.setAntiAlias(true);
        mSelectColorPaint.setDither(true);
        mSelectColorPaint.setColor(Color.RED);

        mSelectPoint = new PointF();
        mRingColorRect = new Rect();
        mSelectStrokeRecF = new RectF();
        mSelectColorRecF = new RectF();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Example: with a 600 px side and a 144 px band, the center is 300, the ring radius is 300
        // and mSelectRadius is 300 - 72 = 228.
        int size = Math.min(widthSize, heightSize);

        setMeasuredDimension(size, size);

        centerX = centerY = size / 2;// 色环区域中心点
        mRingColorRadius = size / 2;

        mSelectRadius = centerX - mRingColorStrokeWidth / 2;
        // In that example every limit comes out at 144 or 456, which bounds the square around the
        // ring's inner hole of radius 156.
        minLimitX = centerX - (mRingColorRadius - mRingColorStrokeWidth);
        maxLimitX = centerX - mRingColorStrokeWidth + mRingColorRadius;
        minLimitY = centerY - (mRingColorRadius - mRingColorStrokeWidth);
        maxLimitY = centerY - mRingColorStrokeWidth + mRingColorRadius;

        mSelectPoint.set(centerX + mRingColorRadius - mRingColorStrokeWidth / 2f, centerY);
        mRingColorRect.set(centerX - mRingColorRadius, centerY - mRingColorRadius, centerX + mRingColorRadius, centerY + mRingColorRadius);
        // Rebuilt on every measure pass; a non-null bitmap is also what setColor checks to know
        // the geometry is ready.
        mRingColorBitmap = createRingColorBitmap(mRingColorRadius * 2, mRingColorRadius * 2);
    }

    private Bitmap createRingColorBitmap(int width, int height) {
        Bitmap ringColorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Thirteen stops 30 degrees apart: (i*30)%360 is evaluated first, so the hues run 360,
        // 330, ..., 30, and the last stop is replaced by the first so the ring closes without a
        // seam.
        int[] hueColors = new int[13];
        float[] hsv = new float[]{0f, 1f, 1f};
        for (int i = 0; i < hueColors.length; i++) {
            float hue = 360 - i * 30 % 360;
            hsv[0] = hue;
            hueColors[i] = Color.HSVToColor(hsv);
        }
        hueColors[12] = hueColors[0];

        float cx = width / 2f;
        float cy = height / 2f;
        float halfStrokeWidth = mRingColorStrokeWidth / 2f;
        // Inset by half the stroke width, because the stroke is centered on the arc and would
        // otherwise extend past the bitmap's edges.
        RectF rectF = new RectF(cx - mRingColorRadius + halfStrokeWidth, cy - mRingColorRadius + halfStrokeWidth, cx + mRingColorRadius - halfStrokeWidth, cy + mRingColorRadius - halfStrokeWidth);
        // The sweep starts at 3 o'clock and turns clockwise on screen, so hue falls clockwise and
        // rises counterclockwise, which is the direction getDegrees measures.
        SweepGradient colorShader = new SweepGradient(cx, cy, hueColors, null);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mRingColorStrokeWidth);
        paint.setShader(colorShader);

        Canvas canvas = new Canvas(ringColorBitmap);
        canvas.drawArc(rectF, 0, 360, false, paint);
        return ringColorBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                // 仅在内圈界限之外（色环上）按下时可选
                isSelecting = !((x > minLimitX) && (x < maxLimitX) && (y > minLimitY) && (y < maxLimitY));
                break;
            case MotionEvent.ACTION_UP:
                // When the finger lifts, the parent is allowed to intercept touches again.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (isSelecting) {
                    // The final position is reported with RGB only through onColorSelected.
                    setSelectPoint(x, y);
                    int color2 = getColor();
                    if (mChangeListener != null) {
                        int redColor = Color.red(color2);
                        int greenColor = Color.green(color2);
                        int blueColor = Color.blue(color2);
                        mChangeListener.onColorSelected(redColor, greenColor, blueColor);
                    }
                    invalidate();
                }
                isTouching = false;
                isSelecting = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                isSelecting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move asks the parent not to intercept, so a drag along the ring is not
                // taken over by a parent while it is in progress.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (isSelecting) {
                    setSelectPoint(x, y);
                    int color = getColor();
                    if (mChangeListener != null) {
                        int r = Color.red(color);
                        int g = Color.green(color);
                        int b = Color.blue(color);
                        mChangeListener.onColorSelecting(r, g, b, color);
                    }
                    invalidate();
                }
                break;
        }

        // Every event is consumed, including a DOWN inside the hole, so the view keeps getting the
        // rest of the gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A color set before measurement is applied on the first draw; this pass returns without
        // painting and relies on the invalidate inside setColor to draw the next frame.
        if (firstHsv != null) {
            setColor();
            firstHsv = null;
            return;
        }
        float l = mSelectPoint.x - mSelectColorRadius;
        float t = mSelectPoint.y - mSelectColorRadius;
        float r = mSelectPoint.x + mSelectColorRadius;
        float b = mSelectPoint.y + mSelectColorRadius;
        mSelectStrokeRecF.set(l, t, r, b);
        // The disc is inset so its edge reaches the border's centerline, and the white stroke
        // covers that edge.
        mSelectColorRecF.set(l + mHalfSelectStrokeWidth, t + mHalfSelectStrokeWidth, r - mHalfSelectStrokeWidth, b - mHalfSelectStrokeWidth);

        int currentColor = Color.HSVToColor(hsv);
        mSelectColorPaint.setColor(currentColor);

        canvas.drawBitmap(mRingColorBitmap, null, mRingColorRect, null);
        canvas.drawArc(mSelectStrokeRecF, 0, 360, false, mSelectStrokePaint);
        canvas.drawArc(mSelectColorRecF, 0, 360, false, mSelectColorPaint);
    }

    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2 dp at density 1.75 gives 3.5 + 0.5 = 4.0, which is 4 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the angle of (x, y) in 0..360, counterclockwise from 3 o'clock with screen y
     * flipped. The atan of |dy|/|dx| gives 0..90, and the sign tests choose the quadrant. Straight
     * above the center, dx is 0, the ratio is infinite, atan gives 90 and the first branch keeps
     * 90.
     */
    private float getDegrees(float mXInRing, float mYInRing) {
        float tempX = mXInRing - centerX;
        float tempY = mYInRing - centerY;
        float tan2 = Math.abs(tempY) / Math.abs(tempX);
        float degrees = (float) (double) Math.toDegrees(Math.atan(tan2));

        if (tempX >= 0 && tempY <= 0) {
            degrees = degrees;
        } else if (tempX <= 0 && tempY <= 0) {
            degrees = 180 - degrees;
        } else if (tempX <= 0 && tempY >= 0) {
            degrees = 180 + degrees;
        } else if (tempX >= 0 && tempY >= 0) {
            degrees = 360 - degrees;
        }

        return degrees;
    }

    private void setSelectPoint(float x, float y) {
        float degrees = getDegrees(x, y);
        // Only the angle of the touch is kept; 360 - degrees converts back to the clockwise angle
        // that cos and sin use when y points down, so the marker snaps onto its circle.
        mSelectPoint.x = (float) (centerX + (mSelectRadius) * Math.cos(Math.toRadians(360 - degrees)));
        mSelectPoint.y = (float) (centerY + (mSelectRadius) * Math.sin(Math.toRadians(360 - degrees)));
    }

    public int getColor() {
        // The hue is read back from the marker's angle, and saturation and value are forced to 1,
        // so a color set from code keeps only its hue; the result is written into hsv.
        hsv[0] = getDegrees();
        hsv[1] = 1f;
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Same quadrant logic as getDegrees(x, y), applied to the marker's current position.
     */
    private float getDegrees() {
        float tempX = mSelectPoint.x - centerX;
        float tempY = mSelectPoint.y - centerY;
        float tan2 = Math.abs(tempY) / Math.abs(tempX);
        float degrees = (float) (double) Math.toDegrees(Math.atan(tan2));

        if (tempX >= 0 && tempY <= 0) {
            degrees = degrees;
        } else if (tempX <= 0 && tempY <= 0) {
            degrees = 180 - degrees;
        } else if (tempX <= 0 && tempY >= 0) {
            degrees = 180 + degrees;
        } else if (tempX >= 0 && tempY >= 0) {
            degrees = 360 - degrees;
        }

        return degrees;
    }

    public void release() {
        // onDraw draws the ring bitmap without checking it, so this belongs only after the view
        // will not be drawn again before the next measure.
        if (mRingColorBitmap != null && !mRingColorBitmap.isRecycled())
            mRingColorBitmap.recycle();
    }

    /**
     * @param r 红 0~255
     * @param g 绿 0~255
     * @param b 蓝 0~255
     */
    public void setColor(int r, int g, int b) {
        int color = Color.rgb(r, g, b);
        // Converts to HSV in place; setColor() then moves the marker to the new hue.
        Color.colorToHSV(color, hsv);
        setColor();
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        setColor();
    }

    /**
     * @param color 16进制颜色，不带#
     */
    public void setColor(String color) {
        // A "#" is added in front, so pass "FF0000" or "80FF0000"; Color.parseColor throws
        // IllegalArgumentException if the string cannot be parsed.
        Color.colorToHSV(Color.parseColor("#" + color), hsv);
        setColor();
    }

    public void setColor(float[] hsv) {
        // The caller's array is kept by reference, so a later getColor writes hue, 1 and 1 into
        // that same array.
        this.hsv = hsv;
        setColor();
    }

    private void setColor() {
        // During a gesture the call is dropped, not queued, so code cannot move the marker out
        // from under the finger.
        if (isTouching) return;
        // No bitmap means the view has not been measured and centerX and mSelectRadius are still
        // 0, so the color is applied in onDraw instead.
        if (mRingColorBitmap == null) {
            firstHsv = hsv;
            return;
        }
        // Same formula as setSelectPoint with the hue as the angle; hue 90 puts the marker
        // straight above the center.
        mSelectPoint.x = (float) (centerX + (mSelectRadius) * Math.cos(Math.toRadians(360 - hsv[0])));
        mSelectPoint.y = (float) (centerY + (mSelectRadius) * Math.sin(Math.toRadians(360 - hsv[0])));
        invalidate();
        if (mChangeListener != null) {
            // getColor sets saturation and value to 1 before this notification, so the reported
            // color can differ from an input color that was not fully saturated.
            int color = getColor();
            mChangeListener.onColorChanged(color);
        }
    }

    /**
     * 色值改变监听器
     *
     * @param changeListener 色值改变监听器
     */
    public void setOnColorChangeListener(OnColorChangedListener changeListener) {
        this.mChangeListener = changeListener;
    }

    /**
     * onColorSelecting fires on each move during a drag, onColorSelected when the finger lifts,
     * and onColorChanged after a setColor call made from code.
     */
    public interface OnColorChangedListener {
        void onColorSelecting(int r, int g, int b, int hexColor);

        void onColorSelected(int r, int g, int b);

        void onColorChanged(int hexColor);
    }
}

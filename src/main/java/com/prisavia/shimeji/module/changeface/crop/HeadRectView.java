/*
 * Draws the dimmed overlay of the head crop screen with a head-shaped transparent window in its
 * centre, and exposes that shape as the mask for CropImageUtils.applyBodySegMask. initView scales
 * the head_rect drawable into a 200×300 dp bitmap once. onDraw fills the view with translucent
 * black, then erases the shape with DST_OUT. On its first draw the view also reports the window's
 * rectangle to the listener.
 */
package com.prisavia.shimeji.module.changeface.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.prisavia.app.base.R;

import app.util.ScreenUtils;

public class HeadRectView extends View {

    // 剪切头像图
    public Bitmap headBitmap;
    // 剪切区域位图
    public Bitmap cropBitmap;
    // 画笔
    public Paint paint;
    public CropRectListener rectListener;
    /**
     * Set once the first rectangle has gone to the listener, so the listener never hears about
     * later draws.
     */
    public boolean rectReported = false;

    public HeadRectView(Context context) {
        super(context);
        initView();
    }

    public HeadRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeadRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public Bitmap getCropMask() {
        return cropBitmap;
    }

    public interface CropRectListener {
        void onCropRectChanged(RectF cropRect);
    }

    public void setOnViewCreatedCallback(CropRectListener rectListener) {
        this.rectListener = rectListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(getResources().getColor(R.color.black50));
        // Centres the mask: in a 1080×2000 px view with a 600×900 px mask, l = 240 and t = 550.
        float l = (getMeasuredWidth() - cropBitmap.getWidth()) / 2.0f;
        float t = (getMeasuredHeight() - cropBitmap.getHeight()) / 2.0f;
        // The paint already carries DST_OUT, so drawing the mask clears the dim colour wherever
        // the mask is opaque instead of painting over it.
        canvas.drawBitmap(cropBitmap, l, t, paint);
        if (!rectReported && rectListener != null) {
            // The reported rectangle uses the dp sizes rather than the bitmap size; they differ by
            // less than a pixel because of the int cast in initView.
            final float cropWidth = ScreenUtils.dp2px(200);
            final float cropHeight = ScreenUtils.dp2px(300);
            final float r = cropWidth + l;
            final float b = cropHeight + t;
            RectF defaultRect = new RectF(l, t, r, b);
            rectListener.onCropRectChanged(defaultRect);
            rectReported = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers, so wrap_content fills the parent's bounds like
        // match_parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public final void initView() {
        setWillNotDraw(false);
        // A hardware layer gives the view its own offscreen buffer, so DST_OUT clears pixels of
        // this view only and the image underneath shows through.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at the file's pixel size without density scaling; the matrix below does the
        // sizing.
        options.inScaled = false;
        headBitmap = BitmapFactory.decodeResource(getResources(), com.prisavia.shimeji.R.drawable.head_rect, options);

        headBitmap = headBitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = (int) ScreenUtils.dp2px(200);
        int height = (int) ScreenUtils.dp2px(300);
        cropBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        paint = new Paint();

        //缩放头像图片到指定大小
        Matrix matrix = new Matrix();
        // Scale from drawable size to mask size: a 400×600 drawable in a 600×900 mask scales by
        // 1.5 on both axes.
        float x = cropBitmap.getWidth() * 1.0f / headBitmap.getWidth();
        float y = cropBitmap.getHeight() * 1.0f / headBitmap.getHeight();
        matrix.setScale(x, y);
        Canvas temp = new Canvas(cropBitmap);
        temp.drawBitmap(headBitmap, matrix, paint);

        // The xfermode is set only after the shape has been drawn into cropBitmap; set earlier,
        // drawing into the empty bitmap with DST_OUT would leave it blank.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }
}

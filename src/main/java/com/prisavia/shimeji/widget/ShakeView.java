/*
 * Plays a twelve-frame pet animation with two captions baked into every frame. setType fills
 * frameResIds with one drawable set. setTexts and the single-caption setters store text and call
 * refresh, which posts FrameBuilder to decode each frame, draw the captions on it and fill
 * bitmapList. FrameTicker runs every frameDelay ms on the same handler, showing bitmapList entries
 * in turn and waiting while the list is still empty. release() ends playback for good, recycling
 * the bitmaps and dropping the handler, so it must be the last call on the view.
 */
package com.prisavia.shimeji.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;

import com.prisavia.shimeji.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShakeView extends RelativeLayout {

    public ImageView imageView;
    /**
     * Bound to the looper of the thread that constructs the view, so FrameBuilder and FrameTicker
     * run one at a time there, in posting order.
     */
    public Handler handler = new Handler();
    public FrameBuilder frameBuilder;
    public FrameTicker frameTicker;
    public Context context;
    public ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
    /**
     * frameIndex is the next bitmapList entry FrameTicker shows; frameDelay is the gap in
     * milliseconds between frames, so 100 gives 10 frames per second.
     */
    public int frameIndex = 0, frameDelay = 100;
    /**
     * Base caption sizes, chosen through leftTextSizeIndex and rightTextSizeIndex and multiplied
     * by textScale: index 2 gives 14 * 3 = 42 px.
     */
    public int[] textSizes = new int[]{24, 19, 14};
    /**
     * Starts true, so attaching to a window starts the animation without an explicit play().
     */
    public boolean playing = true;
    public float textScale = 3f;
    @ShakeType
    public int type = ShakeType.TYPE_DOG;
    public boolean tintBackground = false;
    public String leftText = "", rightText = "";
    public int leftTextSizeIndex = 2, rightTextSizeIndex = 2;
    /**
     * One drawable id per frame; the array stays all zero until setType picks a known type, and
     * FrameBuilder checks this before decoding.
     */
    public int[] frameResIds = new int[12];

    public ArrayList<Bitmap> getBitmapList() {
        return bitmapList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            play();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the ticker is cancelled and playing is left as is, so reattaching resumes through
        // onAttachedToWindow; the null check covers a view already released.
        if (handler != null) {
            handler.removeCallbacks(frameTicker);
        }
    }

    /**
     * A null caption is ignored; any other value rebuilds all frames through refresh.
     */
    public void setLeftTxt(String str) {
        if (str == null) {
            return;
        }
        leftText = str;
        refresh();
    }

    public void setPlay(boolean b) {
        if (b) {
            play();
        } else {
            stop();
        }
    }

    public void setRightTxt(String str) {
        if (str == null) {
            return;
        }
        rightText = str;
        refresh();
    }


    /**
     * Each known type overwrites all 12 ids and shows its first frame at once, while an unknown
     * type keeps the previous ids and shows dog_0. refresh then rebuilds the frames from the
     * current ids.
     */
    public void setType(@ShakeType int type) {
        this.type = type;
        int defaultImage;
        if (type == ShakeType.TYPE_DOG) {
            frameResIds[0] = R.drawable.dog_0;
            frameResIds[1] = R.drawable.dog_1;
            frameResIds[2] = R.drawable.dog_2;
            frameResIds[3] = R.drawable.dog_3;
            frameResIds[4] = R.drawable.dog_4;
            frameResIds[5] = R.drawable.dog_5;
            frameResIds[6] = R.drawable.dog_6;
            frameResIds[7] = R.drawable.dog_7;
            frameResIds[8] = R.drawable.dog_8;
            frameResIds[9] = R.drawable.dog_9;
            frameResIds[10] = R.drawable.dog_10;
            frameResIds[11] = R.drawable.dog_11;
            defaultImage = R.drawable.dog_0;
        } else if (type == ShakeType.TYPE_CAT) {
            frameResIds[0] = R.drawable.cat_0;
            frameResIds[1] = R.drawable.cat_1;
            frameResIds[2] = R.drawable.cat_2;
            frameResIds[3] = R.drawable.cat_3;
            frameResIds[4] = R.drawable.cat_4;
            frameResIds[5] = R.drawable.cat_5;
            frameResIds[6] = R.drawable.cat_6;
            frameResIds[7] = R.drawable.cat_7;
            frameResIds[8] = R.drawable.cat_8;
            frameResIds[9] = R.drawable.cat_9;
            frameResIds[10] = R.drawable.cat_10;
            frameResIds[11] = R.drawable.cat_11;
            defaultImage = R.drawable.cat_0;
        } else if (type == ShakeType.TYPE_CAT01) {
            frameResIds[0] = R.drawable.cat01_0;
            frameResIds[1] = R.drawable.cat01_1;
            frameResIds[2] = R.drawable.cat01_2;
            frameResIds[3] = R.drawable.cat01_3;
            frameResIds[4] = R.drawable.cat01_4;
            frameResIds[5] = R.drawable.cat01_5;
            frameResIds[6] = R.drawable.cat01_6;
            frameResIds[7] = R.drawable.cat01_7;
            frameResIds[8] = R.drawable.cat01_8;
            frameResIds[9] = R.drawable.cat01_9;
            frameResIds[10] = R.drawable.cat01_10;
            frameResIds[11] = R.drawable.cat01_11;
            defaultImage = R.drawable.cat01_0;
        } else if (type == ShakeType.TYPE_CAT02) {
            frameResIds[0] = R.drawable.cat02_0;
            frameResIds[1] = R.drawable.cat02_1;
            frameResIds[2] = R.drawable.cat02_2;
            frameResIds[3] = R.drawable.cat02_3;
            frameResIds[4] = R.drawable.cat02_4;
            frameResIds[5] = R.drawable.cat02_5;
            frameResIds[6] = R.drawable.cat02_6;
            frameResIds[7] = R.drawable.cat02_7;
            frameResIds[8] = R.drawable.cat02_8;
            frameResIds[9] = R.drawable.cat02_9;
            frameResIds[10] = R.drawable.cat02_10;
            frameResIds[11] = R.drawable.cat02_11;
            defaultImage = R.drawable.cat02_0;
        } else {
            defaultImage = R.drawable.dog_0;
        }
        imageView.setImageResource(defaultImage);
        refresh();
    }

    public ShakeView(Context context) {
        this(context, null);
    }

    public ShakeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_shake, this);
        imageView = this.findViewById(R.id.iv_shake_resource);
        frameBuilder = new FrameBuilder(this);
        frameTicker = new FrameTicker(this);
    }

    public void play() {
        // Stopping first removes any pending tick, so repeated play() calls never run two tick
        // chains at once.
        stop();
        playing = true;
        handler.postDelayed(frameTicker, frameDelay);
    }


    public float getRightTextX(int index, int axis, float scaleX) {
        // Right-caption anchor per frame in unscaled units, one row per frame index: column 0 is x
        // and column 1 the baseline y, whatever the method name says. Frame 0 with textScale 3
        // gives (99, 105).
        float rightTextXs[][] = {
                {33f, 35f},
                {29f, 18f},
                {25f, 27f},
                {19f, 38f},
                {22f, 53f},
                {21f, 52f},
                {19f, 37f},
                {22f, 23f},
                {29f, 25f},
                {33f, 35f},
                {34f, 42f},
                {35f, 44f},
        };
        return rightTextXs[index][axis] * scaleX;
    }

    /**
     * Unlike the single setters, a null here leaves only that caption unchanged while the other is
     * still applied, and refresh runs even when both are null.
     */
    public void setTexts(String str1, String str2) {
        if (str1 != null) {
            leftText = str1;
        }
        if (str2 != null) {
            rightText = str2;
        }
        refresh();
    }

    public float getLeftTextX(int index, int axis, float scaleX) {
        // Same layout as the right table: with textScale 3, frame 0 puts the centred left caption
        // at x 171, baseline 159.
        float leftTextXs[][] = {
                {57f, 53f},
                {63f, 39f},
                {54f, 56f},
                {58f, 68f},
                {57f, 75f},
                {58f, 74f},
                {58f, 65f},
                {55f, 49f},
                {57f, 48f},
                {61f, 54f},
                {57f, 59f},
                {56f, 60f},
        };
        return leftTextXs[index][axis] * scaleX;
    }

    /**
     * Callbacks are removed before the runnables and handler are dropped, and the ImageView is
     * cleared once the bitmaps are recycled so it stops pointing at them.
     */
    public void release() {
        playing = false;
        handler.removeCallbacks(frameTicker);
        handler.removeCallbacks(frameBuilder);
        frameTicker = null;
        frameBuilder = null;
        handler = null;
        for (Bitmap bitmap : bitmapList) {
            bitmap.recycle();
        }
        bitmapList.clear();
        bitmapList = null;
        imageView.setImageBitmap(null);
    }

    public void refresh() {
        // Both runnables are cancelled, then the builder is posted before the ticker; the handler
        // runs them in that order, so the ticker sees the rebuilt list.
        handler.removeCallbacks(frameTicker);
        handler.removeCallbacks(frameBuilder);
        handler.post(frameBuilder);
        if (this.playing) {
            handler.post(frameTicker);
        }
    }

    /**
     * Only cancels the pending tick; frameIndex and bitmapList are kept, so play() resumes from
     * the same frame.
     */
    public void stop() {
        playing = false;
        handler.removeCallbacks(this.frameTicker);
    }

    /**
     * Holds the view weakly so a pending post does not keep it alive, and builds all frames in one
     * run. Paints are set up once here, so caption sizes come from the size indexes and textScale
     * as they were at construction.
     */
    public static class FrameBuilder implements Runnable {
        public final WeakReference<ShakeView> viewRef;
        public Paint leftFillPaint = new Paint(), rightFillPaint = new Paint();
        public Paint leftStrokePaint = new Paint(), rightStrokePaint = new Paint();

        public FrameBuilder(ShakeView view) {
            viewRef = new WeakReference<>(view);
            leftFillPaint.setAntiAlias(true);
            leftFillPaint.setSubpixelText(true);
            leftFillPaint.setStyle(Paint.Style.FILL);
            leftFillPaint.setColor(Color.WHITE);
            leftFillPaint.setTextAlign(Paint.Align.CENTER);
            leftFillPaint.setTextSize(view.textSizes[view.leftTextSizeIndex] * view.textScale);
            rightFillPaint.setAntiAlias(true);
            rightFillPaint.setSubpixelText(true);
            rightFillPaint.setStyle(Paint.Style.FILL);
            rightFillPaint.setColor(Color.WHITE);
            rightFillPaint.setTextSize(view.textSizes[view.rightTextSizeIndex] * view.textScale);
            rightFillPaint.setTextAlign(Paint.Align.CENTER);

            // Each caption is drawn twice at the same size and alignment: first a 7 px black
            // outline, then the white fill over it.
            leftStrokePaint.setAntiAlias(true);
            leftStrokePaint.setSubpixelText(true);
            leftStrokePaint.setStyle(Paint.Style.STROKE);
            leftStrokePaint.setStrokeWidth(7f);
            leftStrokePaint.setColor(Color.BLACK);
            leftStrokePaint.setTextSize(view.textSizes[view.leftTextSizeIndex] * view.textScale);
            leftStrokePaint.setTextAlign(Paint.Align.CENTER);
            rightStrokePaint.setAntiAlias(true);
            rightStrokePaint.setSubpixelText(true);
            rightStrokePaint.setStyle(Paint.Style.STROKE);
            rightStrokePaint.setStrokeWidth(7f);
            rightStrokePaint.setColor(Color.BLACK);
            rightStrokePaint.setTextSize(view.textSizes[view.rightTextSizeIndex] * view.textScale);
            rightStrokePaint.setTextAlign(Paint.Align.CENTER);


        }

        @Override
        public void run() {
            ShakeView view = viewRef.get();
            // Captions may come before setType; the frames are built once it has set the ids.
            if (view == null || view.frameResIds[0] == 0) return;
            // The frame on show is recycled below, so the still image stands in until the ticker
            // shows a new one.
            view.imageView.setImageResource(view.frameResIds[0]);
            for (Bitmap bitmap : view.bitmapList) {
                bitmap.recycle();
            }
            view.bitmapList.clear();
            // Background colours cycle by frame index modulo 5: frame 7 gets 7 % 5 = 2, blue.
            int[] tintColors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.BLACK};
            for (int i = 0; i < view.frameResIds.length; i++) {
                // The decoded resource is copied into a mutable ARGB_4444 bitmap because a Canvas
                // can only draw onto a mutable bitmap.
                Bitmap frame = BitmapFactory.decodeResource(view.context.getResources(), view.frameResIds[i]).copy(Bitmap.Config.ARGB_4444, true);
                Bitmap tintedBitmap = null;
                Canvas tintCanvas = null;
                if (view.tintBackground) {
                    tintedBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), frame.getConfig());
                    tintCanvas = new Canvas(tintedBitmap);
                    tintCanvas.drawColor(tintColors[i % tintColors.length]);
                }
                Canvas textCanvas = new Canvas(frame);
                // Both outlines are drawn before either fill, so neither caption's white fill is
                // covered by the other's black outline.
                textCanvas.drawText(view.rightText, view.getRightTextX(i, 0, view.textScale), view.getRightTextX(i, 1, view.textScale), rightStrokePaint);
                textCanvas.drawText(view.leftText, view.getLeftTextX(i, 0, view.textScale), view.getLeftTextX(i, 1, view.textScale), leftStrokePaint);
                textCanvas.drawText(view.rightText, view.getRightTextX(i, 0, view.textScale), view.getRightTextX(i, 1, view.textScale), rightFillPaint);
                textCanvas.drawText(view.leftText, view.getLeftTextX(i, 0, view.textScale), view.getLeftTextX(i, 1, view.textScale), leftFillPaint);
                Bitmap resultBitmap = frame;
                if (tintCanvas != null) {
                    // With tinting on, the captioned frame is drawn over a fresh bitmap filled
                    // with the frame's colour, and that bitmap is kept instead of the frame.
                    tintCanvas.drawBitmap(frame, 0, 0, null);
                    resultBitmap = tintedBitmap;
                }
                // After clear() the list size equals i on each pass, so add(i, …) appends frames
                // in index order.
                view.bitmapList.add(i, resultBitmap);
            }
        }
    }

    /**
     * Shows one frame per run and reposts itself every frameDelay ms while playing.
     */
    public static class FrameTicker implements Runnable {
        public final WeakReference<ShakeView> viewRef;

        public FrameTicker(ShakeView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            ShakeView view = viewRef.get();
            if (view == null) return;
            if (view.playing) {
                ArrayList<Bitmap> bitmaps = view.getBitmapList();
                // When the builder has not filled this index yet, the tick reposts without
                // advancing, so playback waits for frames.
                if (bitmaps.size() <= view.frameIndex) {
                    if (view.handler != null) {
                        view.handler.postDelayed(view.frameTicker, view.frameDelay);
                    }
                    return;
                }
                Bitmap frame = bitmaps.get(view.frameIndex);
                view.frameIndex++;
                // Wraps after 12 frames, the length of frameResIds: frame 11 is shown, then frame
                // 0.
                if (view.frameIndex >= 12) {
                    view.frameIndex = 0;
                }
                view.imageView.setImageBitmap(null);
                view.imageView.setImageBitmap(frame);
            }

            // Stopped or released views are not rescheduled, which ends the chain; play() starts a
            // new one.
            if (view.handler != null && view.playing) {
                view.handler.postDelayed(view.frameTicker, view.frameDelay);
            }

        }
    }

    /**
     * Source-only int constants that let lint check the values passed to setType.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ShakeType.TYPE_DOG, ShakeType.TYPE_CAT, ShakeType.TYPE_CAT01, ShakeType.TYPE_CAT02})
    public @interface ShakeType {

        int TYPE_DOG = 0;
        int TYPE_CAT = 1;
        int TYPE_CAT01 = 2;
        int TYPE_CAT02 = 3;


    }
}

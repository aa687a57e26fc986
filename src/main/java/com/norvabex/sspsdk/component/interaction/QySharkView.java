/*
 * Shows a rocking image and, while the view is on screen and marked visible, listens to the
 * accelerometer and fires a shake callback when the device tilts far enough. Two signals gate
 * sensing. The ViewVisibilityTracker callback (onShown/onHidden) sets shakePending, and the
 * VisibilityAware calls onVisible/onInvisible set visible. startSensing does nothing unless
 * visible is true, and onVisible catches up when shakePending was set first. The sensing flag
 * keeps the SensorManager registration single, and a trigger calls onInvisible, so one shake is
 * reported per visible period.
 */
package com.norvabex.sspsdk.component.interaction;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import interact.ShakeAction;
import interact.VisibilityAware;
import ssp.util.AppContext;
import ssp.util.DeviceInfo;
import ssp.util.ViewVisibilityTracker;

/**
 * View which listens for shake events while it is visible.
 *
 */
public class QySharkView extends AppCompatImageView implements VisibilityAware {
    /**
     * Obtained through the application context returned by AppContext, not through this view's own
     * context.
     */
    public SensorManager sensorManager;
    public ShakeListener sensorListener;
    public Sensor accelerometer;
    @SuppressLint("Recycle")
    public ObjectAnimator rotateAnimator;
    public ShakeAction listener;
    public ViewVisibilityTracker shakeDetector;
    /**
     * True while sensorListener is registered; startSensing, stopSensing and onInvisible all check
     * it, so the listener is never added twice or removed when absent.
     */
    public boolean sensing = false;
    public boolean visible = false;
    /**
     * Set by the tracker's onShown and cleared by onHidden; it lets onVisible start sensing if the
     * tracker reported the view shown before visible became true.
     */
    public boolean shakePending = false;
    /**
     * Minimum change, in degrees, between the baseline tilt angle and a later reading for a shake
     * to count.
     */
    public float shakeThreshold = 20;
    /**
     * Minimum positive accelerometer component, in m/s², that x, y or z must reach before the
     * angle change is checked at all.
     */
    public float tiltThreshold = 10;

    public final ViewVisibilityTracker.VisibilityListener detectorCallback =
            new ViewVisibilityTracker.VisibilityListener() {
                @Override
                public void onHidden() {
                    shakePending = false;
                    stopSensing();
                }

                @Override
                public void onShown() {
                    shakePending = true;
                    startSensing();
                }
            };

    /**
     * Constructor.
     *
     * @param context context
     */
    public QySharkView(Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context context
     * @param attrs attributes of the XML tag is using the view
     */
    public QySharkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context context
     * @param attrs attributes of the XML tag is using the view
     * @param defStyle attribute in the current theme that contains reference to a style resource
     */
    public QySharkView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSensors();
    }

    @Override
    public void onVisible() {
        visible = true;
        if (shakePending) {
            startSensing();
        }
    }

    @Override
    public void onInvisible() {
        visible = false;
        // Same teardown as stopSensing, with visible already cleared, so any startSensing call
        // does nothing until onVisible runs again.
        rotateAnimator.cancel();
        if (sensing) {
            sensorManager.unregisterListener(sensorListener);
            sensorListener.reset();
            sensing = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach; startDetector reuses the tracker created on the first attach.
        startDetector();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSensing();
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus or window visibility stops both sensing and the tracker; regaining both
        // restarts the tracker, whose onShown callback starts sensing again.
        if (hasFocus && getWindowVisibility() == View.VISIBLE) {
            startDetector();
        } else {
            stopSensing();
            if (shakeDetector != null) {
                shakeDetector.stop();
            }
        }
    }

    public final void startSensing() {
        if (visible) {
            rotateAnimator.start();
            // register the sensor listener only once.
            if (!sensing) {
                // Clearing the angles first makes the first reading after registration the new
                // baseline.
                sensorListener.reset();
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
            sensing = true;
        }
    }

    public final void startDetector() {
        if (shakeDetector == null) {
            // Built once and kept across detach and focus loss; later calls only restart it with
            // the same callback.
            shakeDetector = new ViewVisibilityTracker(this, 0.01f, 200L);
        }
        shakeDetector.start(detectorCallback);
    }

    public final void stopSensing() {
        rotateAnimator.cancel();
        if (sensing) {
            sensorManager.unregisterListener(sensorListener);
            sensorListener.reset();
            sensing = false;
        }
    }

    /**
     * Set shake event listener.
     *
     * @param listener listener
     */
    public void setListener(ShakeAction listener) {
        this.listener = listener;
    }

    public final void initSensors() {
        // Swings the view's rotation between 0 and 30 degrees, 500 ms each way, back and forth
        // until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 30);
        rotateAnimator.setDuration(500);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);

        sensorListener = new ShakeListener();
        sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Sensor listener listen for shake event.
     *
     */
    public class ShakeListener implements SensorEventListener {

        /**
         * lastAngle holds the baseline. Only the first reading after reset writes it, and every
         * later reading goes to currentAngle, so each reading is compared with that first angle
         * rather than with the one before it.
         */
        public float lastAngle = Float.MAX_VALUE;
        public float currentAngle = Float.MAX_VALUE;

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // angle in degrees between the acceleration vector and the z axis.
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];

                // Angle between the measured acceleration and the z axis. Example: lying flat, (0,
                // 0, 9.8) gives 0 degrees; held upright, (0, 10.5, 0) gives 90.
                double angle = (float) Math.acos(z / Math.sqrt(x * x + y * y + z * z));
                angle = (float) Math.toDegrees(angle);

                if (lastAngle == Float.MAX_VALUE) {
                    lastAngle = (float) angle;
                } else {
                    currentAngle = (float) angle;
                }

                boolean triggered = false;
                // Only positive components pass, so (-15, 0, 0) is rejected. Example: with a
                // baseline of 0 degrees, a reading of (0, 10.5, 0) has y at least 10 and a
                // 90-degree change above 20, so it triggers.
                if (x >= tiltThreshold || y >= tiltThreshold || z >= tiltThreshold) {
                    // vertical angle change shake event.
                    if (lastAngle != Float.MAX_VALUE && currentAngle != Float.MAX_VALUE && Math.abs(currentAngle - lastAngle) > shakeThreshold) {
                        triggered = true;
                    }
                }

                // Without a listener a trigger is dropped and sensing continues.
                if (triggered && listener != null) {
                    // stop on triggered.
                    QySharkView.this.onInvisible();
                    DeviceInfo.vibrate();
                    listener.onShake();
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }

        public void reset() {
            lastAngle = Float.MAX_VALUE;
            currentAngle = Float.MAX_VALUE;
        }
    }
}

package com.veldania.zmall.ui.view.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image that shifts a little against the device's tilt while parallax runs. The image is drawn
 * slightly enlarged so the shift never shows its edges.
 */
public class ParallaxImageView extends ImageView {
    // largest shift, as a part of the view's size
    static final float MAX_SHIFT = 0.05f;

    private final SensorManager sensorManager;
    private final TiltSensorListener sensorListener = new TiltSensorListener(this);
    private float tiltSensitivity = 1f;
    private float shiftX;
    private float shiftY;

    public ParallaxImageView(Context context) {
        this(context, null);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void startParallax() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorListener.reset();
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stopParallax() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        setShift(0, 0);
    }

    /**
     * 0 keeps the image still; 1 moves it by the full shift at a tilt of 90 degrees.
     */
    public void setTiltSensitivity(float sensitivity) {
        tiltSensitivity = sensitivity;
        invalidate();
    }

    /**
     * @param tiltX tilt against the starting position, -1..1 (1 = 90 degrees)
     */
    void setShift(float tiltX, float tiltY) {
        shiftX = Math.max(-1f, Math.min(1f, tiltX * tiltSensitivity));
        shiftY = Math.max(-1f, Math.min(1f, tiltY * tiltSensitivity));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tiltSensitivity == 0) {
            super.onDraw(canvas);
            return;
        }
        float scale = 1 + 2 * MAX_SHIFT;
        int save = canvas.save();
        canvas.translate(shiftX * MAX_SHIFT * getWidth(), shiftY * MAX_SHIFT * getHeight());
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

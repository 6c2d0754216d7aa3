package com.veldania.zmall.ui.view.motion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer readings into the image's shift: the first reading after start is the rest
 * position, later ones are measured against it.
 */
class TiltSensorListener implements SensorEventListener {
    final ParallaxImageView view;
    private boolean hasOrigin;
    private float originX;
    private float originY;

    TiltSensorListener(ParallaxImageView view) {
        this.view = view;
    }

    void reset() {
        hasOrigin = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        if (!hasOrigin) {
            originX = x;
            originY = y;
            hasOrigin = true;
        }
        // tilting right (x falls) moves the image right, tilting back (y falls) moves it down
        view.setShift(originX - x, originY - y);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

package com.galbenia.samanak.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer while started and calls the listener once per shake: a reading
 * whose force exceeds SHAKE_THRESHOLD times gravity counts as a shake unless the last one was less
 * than SHAKE_INTERVAL_MS ago. Login counts the shakes (ShakeVibrationListener).
 */
class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD = 2.5f;
    private static final long SHAKE_INTERVAL_MS = 500;

    final Login login;
    private final SensorManager sensorManager;
    private ShakeListener listener;
    private long lastShakeTime;

    ShakeDetector(Login login) {
        this.login = login;
        this.sensorManager = (SensorManager) login.getSystemService(Context.SENSOR_SERVICE);
    }

    void setOnShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            if (now - lastShakeTime < SHAKE_INTERVAL_MS)
                return;
            lastShakeTime = now;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

/*
 * Stores the x, y and z values from the latest accelerometer and gyroscope events in volatile
 * fields, so another thread can read the newest values without a lock. Each axis is written on its
 * own, so the three values read together may come from different events.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the latest accelerometer and gyroscope values, recorded with each frame.
 */
public class SensorHandler implements SensorEventListener {
    public final SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor gyroscope;
    public volatile float accelX;
    public volatile float accelY;
    public volatile float accelZ;
    public volatile float gyroX;
    public volatile float gyroY;
    public volatile float gyroZ;

    public SensorHandler(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from any other sensor type are ignored. For these two types, values holds x, y
        // and z at indexes 0 to 2.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelX = event.values[0];
            accelY = event.values[1];
            accelZ = event.values[2];
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            gyroX = event.values[0];
            gyroY = event.values[1];
            gyroZ = event.values[2];
        }
    }

    /**
     * Accuracy changes are not tracked.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

package io.healthy.dip.exam;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound from the dip until the exam ends, so that the exam's process lives on while the user
 * moves between the instructions and the camera.
 */
public class ExamService extends Service {
    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

/*
 * Runs a callback once on the main thread after a delay. All the work happens in the constructor,
 * which posts a Runnable to a Handler on the main Looper; the instance keeps no state.
 */
package weldevik.speedq.utils;

import android.os.Handler;
import android.os.Looper;

public class DelayHandler {

    public interface OnDelayHandler{
        void nextEvent();
    }

    public DelayHandler(OnDelayHandler onDelayHandler){
        // This builds a second instance that posts with a 500 ms delay; the instance being
        // constructed schedules nothing itself.
        new DelayHandler(500, onDelayHandler);
    }

    public DelayHandler(int milis, OnDelayHandler onDelayHandler){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onDelayHandler != null) {
                    onDelayHandler.nextEvent();
                }
            }
        },milis);
    }

}

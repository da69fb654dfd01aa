/*
 * Small runnable whose work depends on kind: kinds 0 to 2 upload a batch of queued telemetry, and
 * 3 does nothing. Kind 4 runs the EGL 1.0 connection release callback, and any other kind runs the
 * EGL 1.4 one. Telemetry submits kind 2 to its executor once its queue holds 64 events.
 */
package app.update;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class DeferredTask implements Runnable {
    public final int kind;

    public DeferredTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Telemetry.flush();
                return;
            case 1:
                Telemetry.flush();
                return;
            case 2:
                Telemetry.flush();
                return;
            case 3:
                // AlarmManagerSchedulerBroadcastReceiver's class-init marker (datatransport, not in the build)
                return;
            case 4:
                EglBase10Impl.EglConnection.runReleaseCallback();
                return;
            default:
                EglBase14Impl.EglConnection.runReleaseCallback();
                return;
        }
    }
}

// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/**
 * The capturer both enumerators make: startCapture/stopCapture tell the observer (the
 * VideoSource), switchCamera flips between the enumerator's front and back camera.
 */
class CameraCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private volatile String cameraName;
    private volatile CapturerObserver observer;
    private volatile boolean capturing;
    private volatile boolean disposed;

    CameraCapturer(CameraEnumerator enumerator, String cameraName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
        WebRtcStandIn.register(this);
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, android.content.Context applicationContext, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (disposed || capturing) {
            return;
        }
        capturing = true;
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(cameraName);
        }
        if (observer != null) {
            observer.onCapturerStarted(true);
        }
        if (eventsHandler != null) {
            eventsHandler.onFirstFrameAvailable();
        }
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if (!capturing) {
            return;
        }
        capturing = false;
        if (observer != null) {
            observer.onCapturerStopped();
        }
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
        capturing = false;
        disposed = true;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String next = null;
        for (String name : enumerator.getDeviceNames()) {
            if (!name.equals(cameraName)) {
                next = name;
                break;
            }
        }
        if (next == null) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        cameraName = next;
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(next));
        }
    }

    boolean isCapturing() {
        return capturing && !disposed;
    }

    String cameraName() {
        return cameraName;
    }
}

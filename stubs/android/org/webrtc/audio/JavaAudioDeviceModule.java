// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc.audio;

import android.content.Context;

/** The audio device module over AudioRecord/AudioTrack; here it only remembers the mute flags. */
public class JavaAudioDeviceModule implements AudioDeviceModule {
    private volatile boolean speakerMuted;
    private volatile boolean microphoneMuted;

    private JavaAudioDeviceModule() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean useHardwareAcousticEchoCanceler) {
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean useHardwareNoiseSuppressor) {
            return this;
        }

        public Builder setUseStereoInput(boolean useStereoInput) {
            return this;
        }

        public Builder setUseStereoOutput(boolean useStereoOutput) {
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void setSpeakerMute(boolean mute) {
        speakerMuted = mute;
    }

    @Override
    public void setMicrophoneMute(boolean mute) {
        microphoneMuted = mute;
    }
}

// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** Makes video encoders; the stand-in encodes nothing. */
public interface VideoEncoderFactory {
}

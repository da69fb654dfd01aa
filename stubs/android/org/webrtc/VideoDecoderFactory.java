// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** Makes video decoders; the stand-in decodes nothing. */
public interface VideoDecoderFactory {
}

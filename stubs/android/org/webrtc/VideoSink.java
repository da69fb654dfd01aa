// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** Something that shows video frames (a renderer). The stand-in delivers no frames, so it has no members. */
public interface VideoSink {
}

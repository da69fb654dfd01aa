package app.chat;

import R.a_2;

/**
 * Static a_2 wrappers, each pairing a fixed int and false with one singleton lambda. Every int is
 * distinct and no lambda is wrapped twice. topBarLambda wraps DEFAULT_ICON and cancelLambda wraps
 * COLORED.
 */
public abstract class ChatComposableRegistry {
    public static final a_2 topBarLambda = new a_2(-550547037, ChatActionLambdas.DEFAULT_ICON, false);
    public static final a_2 audioCallLambda = new a_2(1725264052, ChatActionLambdas.AUDIO_CALL_ICON, false);
    public static final a_2 videoCallLambda = new a_2(487180395, ChatActionLambdas.VIDEO_CALL_ICON, false);
    public static final a_2 attachFileLambda = new a_2(-327724700, ChatActionLambdas.ATTACH_ICON, false);
    public static final a_2 photoLambda = new a_2(1727222620, ChatActionLambdas.PHOTO_LABEL, false);
    public static final a_2 videoLambda = new a_2(1278289541, ChatActionLambdas.VIDEO_LABEL, false);
    public static final a_2 recordVideoLambda = new a_2(858170596, ChatActionLambdas.RECORD_VIDEO_LABEL, false);
    public static final a_2 fileLambda = new a_2(438051651, ChatActionLambdas.FILE_LABEL, false);
    public static final a_2 cancelLambda = new a_2(-1168961091, CancelButtonLambdas.COLORED, false);
    public static final a_2 sendLambda = new a_2(1408945977, ChatActionLambdas.SEND_ICON, false);
    public static final a_2 closeLambda = new a_2(2105916196, ChatActionLambdas.CLOSE_ICON, false);
    public static final a_2 cancelTextLambda = new a_2(958208058, CancelButtonLambdas.PLAIN, false);
    public static final a_2 forwardTitleLambda = new a_2(-482950783, ChatActionLambdas.FORWARD_TITLE, false);
}

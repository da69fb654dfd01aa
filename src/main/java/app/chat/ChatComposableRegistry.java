package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static Lambda wrappers, each pairing a fixed int and false with one singleton lambda. Every int is
 * distinct and no lambda is wrapped twice. topBarLambda wraps DEFAULT_ICON and cancelLambda wraps
 * COLORED.
 */
public abstract class ChatComposableRegistry {
    public static final Lambda topBarLambda = new Lambda(-550547037, ChatActionLambdas.DEFAULT_ICON, false);
    public static final Lambda audioCallLambda = new Lambda(1725264052, ChatActionLambdas.AUDIO_CALL_ICON, false);
    public static final Lambda videoCallLambda = new Lambda(487180395, ChatActionLambdas.VIDEO_CALL_ICON, false);
    public static final Lambda attachFileLambda = new Lambda(-327724700, ChatActionLambdas.ATTACH_ICON, false);
    public static final Lambda photoLambda = new Lambda(1727222620, ChatActionLambdas.PHOTO_LABEL, false);
    public static final Lambda videoLambda = new Lambda(1278289541, ChatActionLambdas.VIDEO_LABEL, false);
    public static final Lambda recordVideoLambda = new Lambda(858170596, ChatActionLambdas.RECORD_VIDEO_LABEL, false);
    public static final Lambda fileLambda = new Lambda(438051651, ChatActionLambdas.FILE_LABEL, false);
    public static final Lambda cancelLambda = new Lambda(-1168961091, CancelButtonLambdas.COLORED, false);
    public static final Lambda sendLambda = new Lambda(1408945977, ChatActionLambdas.SEND_ICON, false);
    public static final Lambda closeLambda = new Lambda(2105916196, ChatActionLambdas.CLOSE_ICON, false);
    public static final Lambda cancelTextLambda = new Lambda(958208058, CancelButtonLambdas.PLAIN, false);
    public static final Lambda forwardTitleLambda = new Lambda(-482950783, ChatActionLambdas.FORWARD_TITLE, false);

    /**
     * A ComposableLambdaImpl built with the (key, block, tracked) argument order of the lines above.
     * It is the composable content of a slot with no receiver (Function2: composer, changed) or with
     * one (Function3: receiver, composer, changed, such as a TextButton's RowScope).
     */
    public static final class Lambda implements Function2, Function3 {
        public final ComposableLambdaImpl impl;

        public Lambda(int key, Object block, boolean tracked) {
            this.impl = new ComposableLambdaImpl(key, tracked, block);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return impl.invoke((Composer) composer, ((Number) changed).intValue());
        }

        @Override
        public Object invoke(Object receiver, Object composer, Object changed) {
            return impl.invoke(receiver, (Composer) composer, ((Number) changed).intValue());
        }
    }
}

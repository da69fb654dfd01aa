/*
 * Exposes the two CallTextLambda singletons, the calls title and audio call icon, as shared Lambda
 * constants.
 */
package app.calls.ui;

import app.chat.ChatComposableRegistry.Lambda;

public abstract class CallComposables {
    public static final Lambda callTitle = new Lambda(794410881, CallTextLambda.INSTANCE, false);
    public static final Lambda callAudio = new Lambda(1135148053, CallTextLambda.AUDIO_INSTANCE, false);
}

package app.calls.ui;

import composable.ProfileCardRenderer;

/**
 * Each holds one shared CallTextLambda instance, so callers reuse one renderer.
 */
public abstract class CallComposables {
    public static final ProfileCardRenderer callTitle = new ProfileCardRenderer(794410881, CallTextLambda.INSTANCE, false);
    public static final ProfileCardRenderer callAudio = new ProfileCardRenderer(1135148053, CallTextLambda.AUDIO_INSTANCE, false);
}

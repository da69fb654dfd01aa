package app.compose.lambda;

import androidx.compose.runtime.Composer;

import app.ui.compose.bridges.RuntimeBridge;

import kotlin.jvm.functions.Function2;

/**
 * Updater(composer).set(value, block) for Kotlin code outside the runtime (the library's Updater
 * has an internal constructor): writes value through block into the node being built when it changed.
 */
public final class NodeUpdater<T> {
    private final Composer composer;

    public NodeUpdater(Composer composer) {
        this.composer = composer;
    }

    public <V> void set(V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        RuntimeBridge.set(composer, value, (Function2) block);
    }
}

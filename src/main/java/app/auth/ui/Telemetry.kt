package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** What LifecycleEffect's DisposableEffect returns: on dispose it takes [observer] off [owner]'s lifecycle. */
class Telemetry(
    private val owner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

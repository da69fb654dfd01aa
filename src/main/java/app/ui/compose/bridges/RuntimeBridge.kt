@file:JvmName("RuntimeBridge")

package app.ui.compose.bridges

import androidx.compose.runtime.Composer

// Compose runtime members Java cannot reach (Updater is a value class with an internal constructor).
// Other areas append their own lines here.

/** Updater.set: writes [value] through [block] into the node being built when it changed. */
@JvmName("set") fun <T, V> setBridge(composer: Composer, value: V, block: T.(V) -> Unit) { if (composer.inserting || composer.rememberedValue() != value) { composer.updateRememberedValue(value); composer.apply(value, block) } }

// ---- conversation ----

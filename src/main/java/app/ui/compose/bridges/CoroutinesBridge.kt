@file:JvmName("CoroutinesBridge")

package app.ui.compose.bridges

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// kotlinx.coroutines calls Java makes in the shape of their $default forms (null = the default).

/** scope.launch(context, start, block): `launch(scope, null, null, block, 3)` is `scope.launch(block = block)`. */
@JvmName("launch")
fun launchBridge(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

package app.auth

import work.SuspendBlock

/**
 * Suspend lambda that calls the block it was built with; [kind] tells which
 * of the two block types [block] holds.
 */
class SuspendInvoker private constructor(
    @JvmField val kind: Int,
    @JvmField val block: Any?,
) : suspend () -> Any? {
    /**
     * kind is fixed by the constructor: 1 for a SuspendBlock, 0 for a plain suspend lambda.
     */
    constructor(block: SuspendBlock) : this(1, block)

    constructor(block: suspend () -> Any?) : this(0, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind) {
        0 -> (block as suspend () -> Any?).invoke()
        else -> (block as SuspendBlock).invoke()
    }
}

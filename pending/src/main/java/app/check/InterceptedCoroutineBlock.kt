/*
 * Keeps the same one-shot counter, here g, with a context passed to the parent: the first m runs
 * h.i(i, this), the second returns its argument, and later calls throw.
 */
package app.check

class c_2(
    completion: b4.d_2<Any?>?,
    context: b4.i_2?,
    @JvmField val h: k4.e_2<Any?, Any?, Any?>,
    @JvmField val i: b4.d_2<Any?>?,
) : d4.c_2(completion, context) {

    @JvmField
    var g: Int = 0

    override fun m(o: Any?): Any? {
        var result = o
        val state = g
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            g = 2
            a.a_2.E(result)
        } else {
            // Set before h.i runs, so the next resume takes the completion branch.
            g = 1
            a.a_2.E(result)
            // Runs the block with the receiver and this continuation
            result = h.i(i, this)
        }
        return result
    }
}

/*
 * Runs its block once through the counter e: the first call to m invokes f.i(g, this), the second
 * returns its argument, and later calls throw.
 */
package app.check

class b_2(
    completion: b4.d_2<Any?>?,
    @JvmField val g: b4.d_2<Any?>?,
    @JvmField val f: k4.e_2<Any?, Any?, Any?>,
) : d4.g_2(completion) {

    @JvmField
    var e: Int = 0

    override fun m(o: Any?): Any? {
        var result = o
        val state = e
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            // Value 2 marks completion, so any further resume reaches the throw above.
            e = 2
            a.a_2.E(result)
        } else {
            e = 1
            a.a_2.E(result)
            // Runs the block with the receiver and this continuation
            result = f.i(g, this)
        }
        return result
    }
}

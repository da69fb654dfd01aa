package app.auth.ui

/** A row click: hands the row's item to the list's click handler (kind 0, the country rows). */
class ClickAction(
    @JvmField val onClick: (Any?) -> Any?,
    @JvmField val kind: Int,
    @JvmField val item: Any?
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}

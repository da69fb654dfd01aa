package app.auth.ui

/** Content type of a lazy-list item: `items(list)` without a contentType gives null for every index. */
class ItemContentType(
    @JvmField val kind: Int,
    @JvmField val list: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}

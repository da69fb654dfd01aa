package app.ui

/** Key of a lazy-list item: the key function applied to the item at the index (`items(list, key)`). */
class ItemKeyLambda(
    @JvmField val key: (Any?) -> Any,
    @JvmField val kind: Int,
    @JvmField val list: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])
}

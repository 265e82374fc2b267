package app.immutable

/**
 * The set behaviour under ReadOnlySet: a set that holds no elements.
 */
abstract class AbstractReadOnlySet<E> : AbstractSet<E>() {
    /**
     * Always zero; with the empty iterator, every lookup finds nothing.
     */
    override val size: Int
        get() = 0

    override fun iterator(): Iterator<E> = emptyList<E>().iterator()
}

package app.util

/**
 * Keeps non-null items in their original order; an empty or all-null list gives an empty list.
 */
fun <T : Any> List<T?>.filterNotNull(): ArrayList<T> {
    // Sized to the whole list up front, so nulls never force a resize.
    val result = ArrayList<T>(size)
    for (index in 0 until size) {
        val item = get(index)
        if (item != null) {
            result.add(item)
        }
    }
    return result
}

fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    // A limit of -1 means no limit, so every element is written.
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

/*
 * Declares a set type built on AbstractReadOnlySet and marked as ImmutableSet, adding no members
 * of its own.
 */
package app.immutable

import kotlinx.collections.immutable.ImmutableSet

class ReadOnlySet<E> : AbstractReadOnlySet<E>(), ImmutableSet<E>

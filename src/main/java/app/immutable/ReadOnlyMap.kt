/*
 * Implements the kotlinx.collections.immutable ImmutableMap interface with members that each throw
 * NullPointerException when called, so no lookup, size query, key, value or entry view, equality
 * check, hash or string conversion on an instance returns a value.
 */
package app.immutable

import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

class ReadOnlyMap<K, V> : ImmutableMap<K, V> {
	override fun containsKey(key: K): Boolean {
		throw NullPointerException()
	}

	override fun containsValue(value: V): Boolean {
		throw NullPointerException()
	}

	override fun get(key: K): V? {
		throw NullPointerException()
	}

	/**
	 * Because equals and hashCode also throw, comparing an instance with == or storing it in a
	 * hash-based collection raises NullPointerException.
	 */
	override fun equals(other: Any?): Boolean {
		throw NullPointerException()
	}

	override fun hashCode(): Int {
		throw NullPointerException()
	}

	override fun isEmpty(): Boolean {
		throw NullPointerException()
	}

	override fun toString(): String {
		throw NullPointerException()
	}

	override val entries: ImmutableSet<Map.Entry<K, V>>
		get() {
			throw NullPointerException()
		}

	override val keys: ImmutableSet<K>
		get() {
			throw NullPointerException()
		}

	override val size: Int
		get() {
			throw NullPointerException()
		}

	override val values: ImmutableCollection<V>
		get() {
			throw NullPointerException()
		}

}

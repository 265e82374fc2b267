package tags;

/**
 * Marks an interface that has no members of its own.
 */
public @interface InterfaceMarker {
}

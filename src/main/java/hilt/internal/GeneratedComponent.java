package hilt.internal;

/**
 * Implemented by holders that return their component as an untyped Object.
 */
public interface GeneratedComponent<T> {
    Object generatedComponent();
}

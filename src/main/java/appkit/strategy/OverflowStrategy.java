/*
 * Enum of six overflow strategy constants with no fields or methods.
 */
package appkit.strategy;

public enum OverflowStrategy {
    PASS_THROUGH,
    FULL,
    SPECIAL,
    UNBOUNDED_IN,
    ERROR,
    NONE
}

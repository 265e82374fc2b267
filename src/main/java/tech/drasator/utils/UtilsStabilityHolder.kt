/*
 * Declares an empty class with no members or behavior.
 */
package tech.drasator.utils

class UtilsStabilityHolder

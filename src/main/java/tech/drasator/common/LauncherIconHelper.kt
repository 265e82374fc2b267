/*
 * Declares a class whose only member is an empty companion object.
 */
package tech.drasator.common

class LauncherIconHelper {
    companion object
}

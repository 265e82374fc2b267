/*
 * Declares an empty class with no members, state or behavior.
 */
package tech.drasator.appdrawer

class AppDrawerMarker

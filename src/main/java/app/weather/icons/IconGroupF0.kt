/*
 * Declares a singleton object with no members, so it holds no state.
 */
package app.weather.icons

object IconGroupF0

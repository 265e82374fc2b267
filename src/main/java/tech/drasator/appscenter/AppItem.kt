/*
 * Sealed marker interface implemented by HomeScreenApp; every implementer must share this module.
 */
package tech.drasator.appscenter

sealed interface AppItem

/*
 * Empty marker interface extended by the visibility and search-click callback interfaces.
 */
package tech.drasator.common

interface ScreenCallback

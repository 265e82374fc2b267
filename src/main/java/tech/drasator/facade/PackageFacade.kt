/*
 * Declares PackageFacade as an empty class with no members.
 */
package tech.drasator.facade

class PackageFacade

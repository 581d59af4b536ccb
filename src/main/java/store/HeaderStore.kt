/*
 * Declares HeaderStore, a class with no members or behaviour.
 */
package store

class HeaderStore

/*
 * Declares ScrollStore, a class with no members or behaviour.
 */
package store

class ScrollStore

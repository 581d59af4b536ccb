/*
 * Declares PageStore, a class with no members or behaviour.
 */
package store

class PageStore

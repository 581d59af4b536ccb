/*
 * Declares FooterStore, a class with no members or behaviour.
 */
package store

class FooterStore

/*
 * Declares LocationHandler, a class with no members or behaviour.
 */
package feature

class LocationHandler

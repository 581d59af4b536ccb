/*
 * Holds one ad slot's display target, which may be null.
 */
package app.serialization

class AdSlot(val displayTarget: String?)

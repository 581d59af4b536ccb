/*
 * A type with no fields and no behaviour.
 */
package app.serialization

class PopupData

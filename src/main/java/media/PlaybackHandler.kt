/*
 * Declares PlaybackHandler, a class with no members or behaviour.
 */
package media

class PlaybackHandler

/*
 * Declares SentryHelper, a class with no members or behaviour.
 */
package monitoring

class SentryHelper

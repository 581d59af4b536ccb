/*
 * Declares PendingResults, a class with no members or behaviour.
 */
package results

class PendingResults

/*
 * Declares DownloadHandler, a class with no members or behaviour.
 */
package feature

class DownloadHandler

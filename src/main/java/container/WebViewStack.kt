/*
 * Declares WebViewStack, a class with no members or behaviour.
 */
package container

class WebViewStack

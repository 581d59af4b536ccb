/*
 * A class with no fields and no behaviour.
 */
package auth

class AuthHandler

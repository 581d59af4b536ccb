/*
 * Declares ScreenController, a class with no members or behaviour.
 */
package controller

class ScreenController

/*
 * Declares AppAutoLaunchUtil, a class with no members or behaviour.
 */
package com.web2native

class AppAutoLaunchUtil

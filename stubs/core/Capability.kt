// Stand-in for a marker interface of the support library.
package core

interface Capability

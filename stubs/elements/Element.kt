// Stand-in for the UI library's modifier element type.
package elements

interface Element

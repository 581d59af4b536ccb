// Stand-in for the UI library's growable vector over an array.
package vectors

import elements.Element

class ElementVector(val content: Array<Element?>)

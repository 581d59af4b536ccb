package filters

/**
 * A test on one element, run through PredicateAdapter's variant 0.
 */
fun interface ElementFilter : (Any?) -> Boolean

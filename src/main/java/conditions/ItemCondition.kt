package conditions

/**
 * A test on one item, run through PredicateAdapter for every variant but 0.
 */
fun interface ItemCondition : (Any?) -> Boolean

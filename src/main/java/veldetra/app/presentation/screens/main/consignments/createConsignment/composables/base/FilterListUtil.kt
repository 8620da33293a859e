package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

/**
 * Returns a filtered list containing only the first five elements that meet the given predicate.
 *
 * @param predicate the function that determines if an element should be included in the filtered list.
 * @return the filtered list containing only the first five elements that meet the predicate.
 */
@JvmName("takeFirstFiveElementsOf")
fun <T> takeFirstFiveElementsWithPredicate(list: List<T>, predicate: (T) -> Boolean): ArrayList<T> =
    list.takeFirstFiveElementsWithPredicate(predicate)

fun <T> List<T>.takeFirstFiveElementsWithPredicate(predicate: (T) -> Boolean): ArrayList<T> {
    val firstFiveSatisfying = ArrayList<T>()

    var count = 0 // Counter to track the number of elements added to firstFiveSatisfying
    for (item in this) {
        // If item is a string, convert it to lowercase
        val matches: Boolean =
            if (item is String) {
                // Strings are tested in lowercase, so predicates should match lowercase text; the
                // item added below is still the original, unchanged value.
                predicate(item.lowercase() as T)
            } else {
                predicate(item)
            }

        if (matches) {
            firstFiveSatisfying.add(item)
            count++

            if (count == 5) {
                break // Break the loop if we've found the first 5 elements that satisfy the predicate
            }
        }
    }

    // Source order is kept; fewer than five items, or none, come back when not enough items match.
    return firstFiveSatisfying
}

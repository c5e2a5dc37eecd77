/*
 * Fold step that counts ThreadContextElement instances in a coroutine context, starting from 0:
 * the first one found replaces 0 with the element itself, and later ones turn the result into a
 * count.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ContextCounter : Function2<Any?, CoroutineContext.Element, Any?> {

    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return countOrElement
        // A stored element counts as 1, so a second element yields 2 and three elements yield 3.
        val count = countOrElement as? Int ?: 1
        return if (count == 0) element else count + 1
    }

    companion object {
        val COUNTER = ContextCounter()
    }
}

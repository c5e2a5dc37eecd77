/*
 * Fold step returning the first ThreadContextElement met; once found is set, later elements are
 * ignored, so it suits contexts holding exactly one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {

    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = found ?: element as? ThreadContextElement<*>

    companion object {
        val FINDER = ElementFinder()
    }
}

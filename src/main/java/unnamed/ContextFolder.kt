/*
 * Fold steps over a ContextArray that share one slot order. UPDATER calls updateThreadContext on
 * each ThreadContextElement and stores the returned value at the next index. RESTORER walks the
 * elements in the same order and passes each stored value back to restoreThreadContext. Restoring
 * therefore needs the index reset to 0 first, which restoreThreadContext does.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ContextFolder(private val type: Int) :
    Function2<ContextArray, CoroutineContext.Element, ContextArray> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ContextArray, element: CoroutineContext.Element): ContextArray =
        when (type) {
            0 -> {
                if (element is ThreadContextElement<*>)
                    (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.index++])
                state
            }
            else -> {
                if (element is ThreadContextElement<*>)
                    state.values[state.index++] = element.updateThreadContext(state.context)
                state
            }
        }

    companion object {
        val RESTORER = ContextFolder(0)
        val UPDATER = ContextFolder(1)
    }
}

/*
 * Installs a coroutine context's ThreadContextElements on the current thread and undoes them
 * later. updateThreadContext counts the elements, unless given a prior count or element, and
 * returns one of three state shapes: ZERO for none, the single element's own returned value, or a
 * ContextArray of per-element values. restoreThreadContext must get that state with the same
 * context to undo it in matching form.
 */
@file:JvmName("ThreadContext")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Marker for contexts with no thread context elements; restoreThreadContext returns at once for it.
 */
val ZERO = Symbol("ZERO")

fun countThreadElements(context: CoroutineContext): Any =
    context.fold<Any?>(0, ContextCounter.COUNTER)!!

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement === 0 -> ZERO
        countOrElement is Int -> context.fold(ContextArray(context, countOrElement), ContextFolder.UPDATER)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === ZERO -> return
        oldState is ContextArray -> {
            oldState.index = 0
            context.fold(oldState, ContextFolder.RESTORER)
        }
        else -> {
            val element = context.fold(null, ElementFinder.FINDER) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

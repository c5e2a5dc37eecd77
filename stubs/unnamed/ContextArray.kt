package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx.coroutines.internal.ThreadState (internal to kotlinx-coroutines-core): the old
 * states of a context's thread context elements, with a cursor shared by update and restore.
 */
internal class ContextArray(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField var index = 0
}

package unnamed

/**
 * Stand-in for kotlinx.coroutines.internal.Symbol (internal to kotlinx-coroutines-core): a named
 * marker object compared by identity.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

package unnamed

/** Types that the questionnaire's holders (ToggleState, FlowConfig) and pager listener name. */
enum class ToggleMode { OFF, ON }

enum class ListItemState { IDLE, LOADING }

class ConnectivityErrorHandler {
    class ConnectivityError(@JvmField val message: String?)
}

/** A pager of questionnaire pages. */
interface PagerFragment {
    fun getLayoutManager(): PagerLayoutManager
    fun showPage(page: Any?)
}

interface PagerLayoutManager {
    fun lastVisiblePosition(): Int
}

interface PageAdapter {
    fun getPage(position: Int): Any?
}

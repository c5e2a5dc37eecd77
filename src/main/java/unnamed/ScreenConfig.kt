package unnamed

// What the screen-configuration lambdas (ConfigBuilderLambda, RecyclerConfigurer, ServiceConfigurer,
// SettingsInitializer) set on their receiver, and the settings types they are built around.

/** Receiver of the configuration lambdas: the actions and listeners they install. */
class ScreenConfig {
    @JvmField var primaryAction: ConfigCallback? = null
    @JvmField var secondaryAction: ConfigCallback? = null
    @JvmField var listener: ConfigurerListener? = null
    @JvmField var configurer: ReceiverConfigurer? = null
}

/** One of a configuration's two actions (index 0 or 1) and what it was made from. */
class ConfigCallback(@JvmField val index: Int, @JvmField val owner: Any)

class ConfigurerListener(@JvmField val configurer: RecyclerConfigurer)

class ReceiverConfigurer(@JvmField val initializer: SettingsInitializer)

class ScreenController

class SettingsData

abstract class SettingsContainer

interface ListenerTarget

interface Dispatcher {
    interface Listener
}

/** Runs an action named by a tag. */
interface ActionHost {
    fun runAction(tag: String)
}

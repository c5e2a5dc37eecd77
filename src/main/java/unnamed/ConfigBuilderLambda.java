/*
 * Kotlin lambda of one ScreenConfig argument that sets the screen's primary and secondary actions
 * to ConfigCallback instances bound back to this lambda and its settings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigBuilderLambda extends Lambda<Unit> implements Function1<ScreenConfig, Unit> {
   public final SettingsHolder settings;

   public ConfigBuilderLambda(SettingsHolder settings) {
      super(1);
      this.settings = settings;
   }

   @Override
   public Unit invoke(ScreenConfig config) {
      Intrinsics.checkParameterIsNotNull(config, "$receiver");
      // Both actions use the same class, told apart by the first argument: 0 for primary, 1 for
      // secondary.
      config.primaryAction = new ConfigCallback(0, this);
      config.secondaryAction = new ConfigCallback(1, this);
      return Unit.INSTANCE;
   }
}

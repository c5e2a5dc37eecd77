/*
 * AutoValue value type whose generated subclass implements the seven abstract getters; the nested
 * Builder declares no setters and no build method.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MeasurementRecord {

  public abstract Integer getSequenceNum();

  public abstract long getTimestampMillis();

  public abstract long getUptimeMillis();

  public abstract NetworkConnectionInfo getNetworkInfo();

  public abstract byte[] getPayload();

  public abstract String getSource();

  public abstract long getTimezoneOffset();

  @AutoValue.Builder
  public abstract static class Builder {}
}

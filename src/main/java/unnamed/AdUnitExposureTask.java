/*
 * Measurement task whose execute() passes the stored ad unit id and the timestamp inherited from
 * MeasurementTask to the host's adExposureTracker.beginAdUnitExposure.
 */
package unnamed;

public final class AdUnitExposureTask extends MeasurementTask {
  public final AppMeasurementHost exposureHost;
  public final String adUnitId;

  public AdUnitExposureTask(AppMeasurementHost exposureHost, String adUnitId) {
    super(exposureHost, true);
    this.exposureHost = exposureHost;
    this.adUnitId = adUnitId;
  }

  @Override
  public final void execute() {
    this.exposureHost.adExposureTracker.beginAdUnitExposure(this.adUnitId, this.timestamp);
  }
}

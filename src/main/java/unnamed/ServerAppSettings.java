package unnamed;

/**
 * The app settings the server sends, as the scan flow holds them (ScanPresenter.serverSettings).
 */
public class ServerAppSettings {
}

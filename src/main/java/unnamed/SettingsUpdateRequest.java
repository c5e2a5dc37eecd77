/*
 * Mutable holder of a settings request's status, notification flag and settings.
 */
package unnamed;

public final class SettingsUpdateRequest {
    public enum RequestStatus {
        REQUEST_UPDATE, CHANGE_SETTINGS, APPROVED
    }

    public RequestStatus status;
    public boolean notified;
    public ChatFlow settings;
}

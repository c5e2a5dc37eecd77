package unnamed;

/**
 * Hands a scanned session code to its CameraController (BarcodeDecodeTask sets owner.sessionId).
 */
public final class CodeScanCallback implements BarcodeScanner.Callback {
    public final CameraController owner;

    public CodeScanCallback(CameraController owner) {
        this.owner = owner;
    }
}

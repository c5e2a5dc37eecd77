package unnamed;

/**
 * Where the algorithm's configuration was copied to (once per process).
 */
public final class AlgoConfig {
    public static String configDirPath = "";
    public static String configFilePath = "";

    private AlgoConfig() {
    }
}

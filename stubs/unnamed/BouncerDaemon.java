// Stand-in for BouncerDaemon, which Factory builds: its behaviour is not in the code
// (only its constructor is called), so it does nothing.
package unnamed;

public class BouncerDaemon {
}

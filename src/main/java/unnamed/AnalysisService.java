package unnamed;

/**
 * Facade of the bound analysis service (the analysis screens' part); the instructions only hold a
 * reference to it.
 */
public class AnalysisService {
}

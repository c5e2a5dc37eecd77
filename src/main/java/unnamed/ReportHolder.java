package unnamed;

/**
 * Models that expose their Report through report().
 */
public interface ReportHolder extends BaseModel {
    Report report();
}

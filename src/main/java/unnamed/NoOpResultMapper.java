package unnamed;

/**
 * Maps every result to null and ignores its status, so callers must accept null.
 */
public final class NoOpResultMapper implements ResultMapping.ResultMapper {
    @Override
    public final Object map(StatusResult result) {
        return null;
    }
}

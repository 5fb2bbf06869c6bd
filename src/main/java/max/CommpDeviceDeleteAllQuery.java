package max;

/**
 * Shared statement that deletes every CommpDevice row. It takes no arguments.
 */
public final class CommpDeviceDeleteAllQuery extends SharedSQLiteStatement {
    public CommpDeviceDeleteAllQuery(BaseDatabase database) {
        super(database);
    }

    @Override
    public final String getSql() {
        return "DELETE FROM CommpDevice";
    }
}

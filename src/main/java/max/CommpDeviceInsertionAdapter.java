package max;

public final class CommpDeviceInsertionAdapter extends InsertionAdapter {
    @Override
    public final void bind(SqliteStatement stmt, Object entity) {
        // A null number binds SQL NULL. A row that clashes on a unique key is replaced rather than
        // added.
        String number = ((CommpDevice) entity).number;

        if(number == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, number);
        }
    }

    public CommpDeviceInsertionAdapter(BaseDatabase database) {
        super(database);
    }

    @Override
    public final String getSql() {
        return "INSERT OR REPLACE INTO `CommpDevice` (`number`) VALUES (?)";
    }
}

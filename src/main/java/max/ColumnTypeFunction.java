package max;

public final class ColumnTypeFunction extends LambdaBase implements Function1 {
    public final ColumnInfo column;

    @Override
    public final Object invoke(Object obj) {
        // Indexes by the column's position, so an item with fewer columns throws.
        return ((ColumnInfo) ((ScopedItem) obj).getItems().get(column.getIndex())).getType();
    }

    public ColumnTypeFunction(ColumnInfo column) {
        super(1);
        this.column = column;
    }
}

package max;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * androidx.room.util.TableInfo under the name AppDatabase_Impl uses (a=Column, b=ForeignKey,
 * d=Index, static a(db, name)=read). It holds the real TableInfo, which does the comparing.
 */
public final class q15 {
    public final TableInfo info;

    public q15(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>();
        for (Map.Entry<String, a> entry : columns.entrySet()) {
            tableColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> tableForeignKeys = new HashSet<>();
        for (b foreignKey : foreignKeys) {
            tableForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> tableIndices = new HashSet<>();
        for (d index : indices) {
            tableIndices.add(index.index);
        }
        this.info = new TableInfo(name, tableColumns, tableForeignKeys, tableIndices);
    }

    private q15(TableInfo info) {
        this.info = info;
    }

    /** Reads the table as the database holds it. */
    public static q15 a(SupportSQLiteDatabase db, String tableName) {
        return new q15(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q15 && info.equals(((q15) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a {
        public final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b {
        public final TableInfo.ForeignKey foreignKey;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static final class d {
        public final TableInfo.Index index;

        public d(String name, boolean unique, List<String> columns, List<String> orders) {
            this.index = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}

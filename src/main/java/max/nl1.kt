package max

import androidx.sqlite.db.SupportSQLiteDatabase

/** The framework database under the name AppDatabase_Impl casts to; j is execSQL. */
class nl1(db: SupportSQLiteDatabase) : c05(db) {
    fun j(sql: String) = db.execSQL(sql)
}

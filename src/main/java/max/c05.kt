package max

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The name AppDatabase_Impl gives androidx.sqlite's SupportSQLiteDatabase: every call is handed on
 * to the database Room opened. dc4.a wraps the database it is given before calling the methods
 * AppDatabase_Impl overrides.
 */
open class c05(@JvmField val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db

package db.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Database backed by an Android {@link SQLiteDatabase}.
 */
public final class SqliteDatabase {

	/**
	 * The wrapped database is set once in the constructor and never replaced.
	 */
	public final SQLiteDatabase database;

	public SqliteDatabase(SQLiteDatabase database) {
		this.database = database;
	}

}

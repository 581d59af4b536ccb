/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface: the superclass gets the same
 * statement, and both execute methods pass straight through, returning the new row id or the count
 * of rows changed.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import sqlitesupport.SqlStatement;

/**
 * Statement backed by an Android {@link SQLiteStatement}.
 */
public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqlStatement {

	public final SQLiteStatement statement;

	public SqliteStatementWrapper(SQLiteStatement statement) {
		super(statement);
		this.statement = statement;
	}

	@Override
	public final long executeInsert() {
		return this.statement.executeInsert();
	}

	@Override
	public final int executeUpdateDelete() {
		return this.statement.executeUpdateDelete();
	}

}

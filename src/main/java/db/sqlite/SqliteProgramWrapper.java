package db.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Program backed by an Android {@link SQLiteProgram}: the compiled SQL with its bound parameters.
 */
public class SqliteProgramWrapper {

	/**
	 * The wrapped program is set once in the constructor and never replaced.
	 */
	public final SQLiteProgram program;

	public SqliteProgramWrapper(SQLiteProgram program) {
		this.program = program;
	}

}

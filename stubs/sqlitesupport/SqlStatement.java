// Stands in for the SQLite support library's compiled-statement interface.
package sqlitesupport;

public interface SqlStatement {

	/**
	 * Runs an INSERT; returns the new row's ID, or -1 when no row was inserted.
	 */
	long executeInsert();

	/**
	 * Runs an UPDATE or DELETE; returns the number of rows it changed.
	 */
	int executeUpdateDelete();

}

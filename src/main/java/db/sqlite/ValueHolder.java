package db.sqlite;

/**
 * Holds a database reference that is set later.
 */
public final class ValueHolder {

	/**
	 * Stays null until assigned; readers must check it before use.
	 */
	public SqliteDatabase delegate = null;

}

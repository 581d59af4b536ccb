/*
 * Runs SqliteStatementWrapper against a real in-memory SQLite database that has a single table
 * with a UNIQUE name column. Inserts must return the new rowid, updates and deletes the number of
 * affected rows, and an insert that adds nothing must return -1. CallbackException must keep its
 * name and cause and reject a negative name.
 */
package db.sqlite

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SqliteStatementWrapperTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh in-memory database and
     * rowids start at 1.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY, name TEXT NOT NULL UNIQUE)")
    }

    private fun statement(sql: String, vararg args: Any): SqliteStatementWrapper {
        val statement = db.compileStatement(sql)
        // Binds a Long as an integer and anything else as text, at 1-based indexes as SQLite
        // requires; any other type fails the String cast.
        args.forEachIndexed { i, arg ->
            if (arg is Long) statement.bindLong(i + 1, arg) else statement.bindString(i + 1, arg as String)
        }
        return SqliteStatementWrapper(statement)
    }

    @Test
    fun wrapperRunsCompiledStatements() {
        assertEquals(1L, statement("INSERT INTO item (name) VALUES (?)", "a").executeInsert())
        assertEquals(2L, statement("INSERT INTO item (name) VALUES (?)", "b").executeInsert())
        assertEquals(3L, statement("INSERT INTO item (name) VALUES (?)", "c").executeInsert())
        // Rows 2 and 3 match id > 1 and become "b!" and "c!", so the count is 2.
        assertEquals(2, statement("UPDATE item SET name = name || ? WHERE id > ?", "!", 1L).executeUpdateDelete())
        assertEquals(1, statement("DELETE FROM item WHERE name = ?", "b!").executeUpdateDelete())
        // The same delete run again matches nothing and returns 0.
        assertEquals(0, statement("DELETE FROM item WHERE name = ?", "b!").executeUpdateDelete())
    }

    @Test
    fun insertThatAddsNoRowGivesMinusOne() {
        statement("INSERT INTO item (name) VALUES (?)", "a").executeInsert()
        // The UNIQUE constraint makes OR IGNORE skip the duplicate, and executeInsert reports -1.
        assertEquals(-1L, statement("INSERT OR IGNORE INTO item (name) VALUES (?)", "a").executeInsert())
    }

    @Test
    fun callbackExceptionKeepsCauseAndNameAndRejectsABadName() {
        val cause = IllegalStateException("upgrade failed")
        val e = CallbackException(2, cause)
        assertEquals(2, e.callbackName)
        assertSame(cause, e.cause)
        assertThrows(IllegalArgumentException::class.java) { CallbackException(-1, cause) }
    }
}

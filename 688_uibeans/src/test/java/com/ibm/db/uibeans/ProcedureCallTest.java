/*
 * Tests the ProcedureCall and Select beans against an in-memory Derby database. Before each test,
 * createDatabase builds a four-row table and a Java procedure backed by listNums, and dropDatabase
 * removes it afterwards, so every test starts from the same rows. The call helper describes the
 * procedure's two parameters, runs it with the result cache filled and closes it. The tests then
 * read out parameters, rows, results and their metadata from the closed bean. Rows are counted
 * from 1, results from 1, and column values by a 0-based index.
 */
package com.ibm.db.uibeans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.db.DataException;
import com.ibm.db.DatabaseConnection;
import com.ibm.db.StatementMetaData;

public class ProcedureCallTest {

    /**
     * Opened on the fresh database for each test and wrapped in a DatabaseConnection for the
     * beans.
     */
    private Connection con;

    /** The procedure the test database calls: the rows up to n, their count, and all rows. */
    public static void listNums(int n, int[] count, ResultSet[] upTo, ResultSet[] all) throws SQLException {
        // The default connection lets the procedure run in the caller's connection, so it sees the
        // rows created in createDatabase.
        Connection c = DriverManager.getConnection("jdbc:default:connection");
        PreparedStatement ps = c.prepareStatement("SELECT ID, NAME FROM APP.NUMS WHERE ID <= ? ORDER BY ID");
        ps.setInt(1, n);
        // The sets placed in the array elements become the procedure's dynamic results; the tests
        // expect upTo as the first result and all as the second.
        upTo[0] = ps.executeQuery();
        // Descending order puts ID 4, whose NAME is NULL, first and 'one' fourth; the second
        // result's assertions rely on this.
        all[0] = c.createStatement().executeQuery("SELECT NAME FROM APP.NUMS ORDER BY ID DESC");
        // The count goes to the OUT parameter CNT through count[0]; for n = 3 it is 3.
        ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM APP.NUMS WHERE ID <= " + n);
        rs.next();
        count[0] = rs.getInt(1);
    }

    @BeforeEach
    void createDatabase() throws SQLException {
        con = DriverManager.getConnection("jdbc:derby:memory:beans;create=true");
        Statement s = con.createStatement();
        s.execute("CREATE TABLE APP.NUMS (ID INT, NAME VARCHAR(20))");
        // Row 4 holds a NULL name so that the null case of getColumnValueToString can be checked.
        s.execute("INSERT INTO APP.NUMS VALUES (1, 'one'), (2, 'two'), (3, 'three'), (4, NULL)");
        // DYNAMIC RESULT SETS 2 matches the two ResultSet[] arguments of listNums, and N and CNT
        // map to its int and int[] arguments.
        s.execute("CREATE PROCEDURE APP.LISTNUMS(IN N INT, OUT CNT INT) PARAMETER STYLE JAVA READS SQL DATA"
                + " LANGUAGE JAVA DYNAMIC RESULT SETS 2 EXTERNAL NAME '" + getClass().getName() + ".listNums'");
    }

    @AfterEach
    void dropDatabase() {
        try {
            // Without the drop, the next test's CREATE TABLE would fail because the in-memory
            // table would still exist.
            DriverManager.getConnection("jdbc:derby:memory:beans;drop=true");
        } catch (SQLException expected) {
            // Derby reports a dropped database by an exception
        }
    }

    /**
     * Runs LISTNUMS with N = n and returns the closed bean; maximumRows 0 keeps every row, as the
     * first test shows three rows for n = 3.
     */
    private ProcedureCall call(int n, int maximumRows) throws DataException {
        StatementMetaData md = new StatementMetaData();
        md.setSQL("{CALL APP.LISTNUMS(?, ?)}");
        md.addParameter("N", Types.INTEGER, Types.INTEGER, 1);
        md.addParameter("CNT", Types.INTEGER, Types.INTEGER, 4);
        ProcedureCall call = new ProcedureCall();
        call.setStatementMetaData(md);
        // The rows are read into the bean during execute, which is why the tests can still read
        // them after close.
        call.setFillResultCacheOnExecute(true);
        call.setMaximumRows(maximumRows);
        DatabaseConnection dc = new DatabaseConnection(con);
        dc.setAutoCommit(false);
        call.setDatabaseConnection(dc);
        call.setParameterFromString("N", String.valueOf(n));
        try {
            call.execute();
        } finally {
            call.close();
        }
        return call;
    }

    @Test
    void callKeepsOutParametersAndEveryResult() throws Exception {
        ProcedureCall call = call(3, 0);

        // Parameters are read by position here: 2 is CNT, the three IDs up to 3, and 1 is N.
        assertEquals(3, call.getParameter(2));
        assertEquals("3", String.valueOf(call.getParameter(1)));
        assertEquals(1, call.getCurrentResult());
        assertFalse(call.isLastResult());
        // The first result holds IDs 1 to 3 with the columns ID and NAME; metadata columns are
        // 1-based, so column 2 is NAME.
        assertEquals(3, call.getNumRows());
        assertEquals(2, call.getColumnCount());
        assertEquals("NAME", call.getStatementMetaData().getColumnName(2));
        assertEquals(Types.VARCHAR, call.getStatementMetaData().getColumnSQLType(2));
        assertEquals(1, call.getCurrentRow());
        // Value index 1 is the NAME column of row 1.
        assertEquals("one", call.getColumnValueToString(1));
        call.nextRow();
        call.nextRow();
        assertEquals("three", call.getColumnValue(1));
        // Row 3 is the last row, so a further nextRow throws instead of moving on.
        assertThrows(DataException.class, call::nextRow);

        // The second result holds all four names in descending ID order: row 1 is ID 4 with a NULL
        // name, and row 4 is 'one'.
        call.nextResult();
        assertTrue(call.isLastResult());
        assertEquals(4, call.getNumRows());
        assertEquals(1, call.getColumnCount());
        assertNull(call.getColumnValueToString(0));
        call.setCurrentRow(4);
        assertEquals("one", call.getColumnValue(0));
        // There is no third result; previousResult goes back to the first, with two columns again.
        assertThrows(DataException.class, call::nextResult);
        call.previousResult();
        assertEquals(2, call.getColumnCount());
    }

    @Test
    void maximumRowsCutsEachResult() throws Exception {
        // With n = 4 the procedure still counts 4, while the bean keeps only 2 rows of each
        // result.
        ProcedureCall call = call(4, 2);

        assertEquals(4, call.getParameter(2));
        assertEquals(2, call.getNumRows());
        call.nextResult();
        assertEquals(2, call.getNumRows());
    }

    @Test
    void databaseErrorsCarryTheirSQLException() {
        ProcedureCall call = new ProcedureCall();
        StatementMetaData md = new StatementMetaData();
        md.setSQL("{CALL APP.NOSUCHPROC(?)}");
        md.addParameter("X", Types.INTEGER, Types.INTEGER, 1);
        call.setStatementMetaData(md);
        call.setDatabaseConnection(new DatabaseConnection(con));
        // The parameter is null, so the failure that follows comes from the missing procedure.
        call.setParameter("X", null);

        // The DataException keeps the driver's SQLException, and the bean is left with no rows.
        DataException e = assertThrows(DataException.class, call::execute);
        assertNotNull(e.getSQLException());
        assertEquals(0, call.getNumRows());
    }

    @Test
    void selectKeepsItsRowsAfterClose() throws Exception {
        StatementMetaData md = new StatementMetaData();
        // With MIN = 2 the rows are IDs 3 and 4, so the first value is 'three'; a select has one
        // result, which is also its last.
        md.setSQL("SELECT NAME FROM APP.NUMS WHERE ID > ? ORDER BY ID");
        md.addParameter("MIN", Types.INTEGER, Types.INTEGER, 1);
        Select select = new Select();
        select.setStatementMetaData(md);
        select.setDatabaseConnection(new DatabaseConnection(con));
        select.setParameter("MIN", 2);
        select.execute();
        select.close();

        assertEquals(2, select.getNumRows());
        assertEquals("three", select.getColumnValue(0));
        assertTrue(select.isLastResult());
    }

    @Test
    void selectBindsADecimalWithTheParameterScale() throws Exception {
        StatementMetaData md = new StatementMetaData();
        md.setSQL("VALUES CAST(? AS DECIMAL(7,2))");
        md.addParameter("AMOUNT", Types.DECIMAL, Types.DECIMAL, 1);
        // Scale 2 binds the string "12.75" as a decimal with two fraction digits, and the test
        // expects it to come back unchanged as "12.75".
        md.setParameterScale("AMOUNT", 2);
        Select select = new Select();
        select.setStatementMetaData(md);
        select.setDatabaseConnection(new DatabaseConnection(con));
        select.setParameterFromString("AMOUNT", "12.75");
        select.execute();
        select.close();

        assertEquals("12.75", select.getColumnValueToString(0));
    }

    /** The result sets of a run are described (column labels and types), as the procedure code generation discovers them. */
    @Test
    void resultSetsOfARunAreDescribed() throws Exception {
        // With n = 2 there are two entries, one per dynamic result: ID and NAME for the first,
        // NAME only for the second.
        ProcedureCall call = call(2, 0);
        assertEquals(2, call.getResultSetMetaData().size());
        ResultSetMetaData upTo = call.getResultSetMetaData().get(0);
        assertEquals(2, upTo.getColumnCount());
        assertEquals("NAME", upTo.getColumnLabel(2));
        assertEquals(Types.VARCHAR, upTo.getColumnType(2));
        assertEquals(1, call.getResultSetMetaData().get(1).getColumnCount());
    }
}

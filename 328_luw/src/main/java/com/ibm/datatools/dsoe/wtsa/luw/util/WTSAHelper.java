/*
 * Decides from TAM table and column metadata, plus one catalog query, whether a WTSA table
 * qualifies as a BLU candidate or a BLU shadow candidate, and offers statement-text and label
 * helpers. isBLUCandidate and isBLUShadowCandidate both run the same early checks: null inputs,
 * then isTableTypeInvalid, then the shadow flag. They then test each column with
 * isColumnDataTypeInvalid and containGeneratedColumn. Only isBLUCandidate also runs
 * isTriggerDefinedOnTab against the connection, and only the shadow variant applies
 * isColumnDataTypeInvalidForShadow. isStmtUsingCursor strips comments with cleanupComments before
 * scanning SQL keywords. obtainNewTableLabel turns a server timestamp into a digit string. Every
 * method is static, and the only shared state is the trace tag.
 */
package com.ibm.datatools.dsoe.wtsa.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnValueGenerateType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMColumnImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMTableImpl;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAStatementImpl;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Misc functions
 *
 */
public class WTSAHelper {

    /**
     * Class tag passed to every WTSATraceLogger call so that trace lines can be attributed to this
     * helper.
     */
    private static final String CLASS_NAME = "WTSAHelper";

    /**
     * Check is the given table is a BLU candidate
     * @param con
     * @param table
     * @return
     *
     */
    public static boolean isBLUCandidate(Connection con, WTSATable table) {

        final String methodName = "isBLUCandidate";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        if (table == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName,
                    "input table is null");
            }
            return false;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "input table: "
                + table.getTabSchema() + "." + table.getTabName());
        }

        // The cast is needed because the shadow flag is read through getHasShadow on the
        // implementation type rather than the WTSATable interface.
        final WTSATableImpl wtsaTab = (WTSATableImpl)table;

        // Stays true unless a column check fails. Every other rejection returns false at once
        // instead of clearing this flag.
        boolean eligible = true;

        TAMTable tamTable = table.getTamTable();

        if (tamTable == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName, "tamTable is null");
            }
            return false;
        }

        // The trigger check runs a catalog query before the cheaper metadata checks below. A query
        // failure inside it yields false, which lets the table continue to the remaining checks.
        if (isTriggerDefinedOnTab(con, table)) {// check if there is trigger on table
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                    "there is trigger defined on table");
            }
            return false;
        }

        if (isTableTypeInvalid(tamTable)) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                    "table type is invalid");
            }
            return false;
        } else if (wtsaTab.getHasShadow()) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                    "table has a shadow table so ineligible");
            }
            return false;
        }

        final TAMColumn[] columns = tamTable.getTAMColumns();

        // A table with no column metadata is rejected outright rather than being treated as
        // trivially eligible.
        if (columns.length == 0) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName, "no TAMColumn");
            }
            return false;
        }

        // One bad column is enough to reject the table. For example, columns INTEGER, CLOB,
        // VARCHAR stop at the CLOB with eligible false, and the VARCHAR column is never examined.
        for (int i = 0; i < columns.length; i++) {
            final TAMColumn column = columns[i];
            if (isColumnDataTypeInvalid(column) || containGeneratedColumn(column)) {//if the table has invalid column data type, it is not a BLUCandidate
                if (WTSATraceLogger.isTraceEnabled()) {
                    WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "invalid column data type");
                }
                eligible = false;
                break;
            }
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Is table eligible: " + eligible);
        }

        return eligible;
    }

    /**
     * Check is the given table is a BLU Shadow candidate
     * @param con
     * @param table
     * @param columnList receives the names of the columns usable in the shadow table
     * @return
     *
     */
    public static boolean isBLUShadowCandidate(Connection con, WTSATable table,
        LinkedList<String> columnList) {
        final String methodName = "isBLUShadowCandidate";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        // Entries already in columnList are never removed by the early false returns, and on
        // success the new names are appended after them.
        if (table == null || columnList == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName,
                    "input table is null or column list is empty");
            }
            return false;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "input table: "
                + table.getTabSchema() + "." + table.getTabName());
        }

        final WTSATableImpl wtsaTab = (WTSATableImpl)table;

        boolean eligible = true;

        // Unlike isBLUCandidate, this method runs no trigger query, so con is not read anywhere in
        // its body.
        TAMTable tamTable = table.getTamTable();

        if (tamTable == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName, "tamTable is null");
            }
            return false;
        }

        if (isTableTypeInvalid(tamTable)) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                    "table type is invalid");
            }
            return false;
        } else if (wtsaTab.getHasShadow()) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                    "table has a shadow table so ineligible");
            }
            return false;
        }

        final TAMColumn[] columns = tamTable.getTAMColumns();

        if (columns.length == 0) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName, "no TAMColumn");
            }
            return false;
        }

        // Each column passes through two tests. Unsupported or generated columns are merely left
        // out of columnList, while a long column type aborts the whole table. Example: INTEGER A,
        // CLOB B, VARCHAR C gives columnList [A, C] and true. With LONG_VARCHAR in place of the
        // CLOB, A is added, B is skipped, then the list is cleared and the result is false.
        for (int i = 0; i < columns.length; i++) {
            final TAMColumn column = columns[i];
            if (isColumnDataTypeInvalid(column) || containGeneratedColumn(column)) {
                // the invalid column is only left out of columnList
                if (WTSATraceLogger.isTraceEnabled()) {
                    WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                        "Ignore invalid column data type for shadow table");
                }
            } else {
                columnList.add(column.getName());
            }

            // This test runs after the add step. The four long types it rejects are also rejected
            // by isColumnDataTypeInvalid, so a long column's name is never added before the list
            // is cleared.
            if (isColumnDataTypeInvalidForShadow(column)) {
                if (WTSATraceLogger.isTraceEnabled()) {
                    WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                        "invalid column data type to make a shadow table so exit");
                }
                // Clearing also drops any names the caller had put in the list beforehand, so on
                // this path the caller always gets an empty list.
                columnList.clear();
                eligible = false;
                break;
            }
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Is table eligible: " + eligible);
        }

        return eligible;
    }

    /**
     * @param table
     * @return
     */
    public static boolean isTableTypeInvalid(TAMTable table) {
        final String methodName = "isTableTypeInvalid";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        // A null table counts as invalid, which makes both candidate checks reject it.
        boolean invalid = false;

        if (table == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName, "input table is null");
            }
            return true;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "input table: " + table.getSchema()
                + "." + table.getName());
        }
        // MQTs, staging tables and temporal tables are not supported
        if (table.getType() == TAMTableType.MQT || ((TAMTableImpl)table).isStagingTable()
            || ((TAMTableImpl)table).getTemporaltype() != 'N') {
            // Any temporal type code other than 'N' marks the table invalid, as do the MQT type
            // and the staging-table flag. The casts assume the TAMTable is a TAMTableImpl.
            invalid = true;
        }
        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "isTableTypeInvalid: " + invalid);
        }
        return invalid;
    }

    /**
     * @param column
     * @return
     */
    public static boolean isColumnDataTypeInvalidForShadow(TAMColumn column) {
        final String methodName = "isColumnDataTypeInvalidForShadow";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        // This null case returns false, which is the opposite of isColumnDataTypeInvalid. In
        // isBLUShadowCandidate a null column is therefore left out of columnList without aborting
        // the table.
        boolean invalid = false;

        if (column == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName,
                    "input column is null so just ignore");
            }
            return false;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                "input column: " + column.getName());
        }

        // Only these four long types block a shadow table. Every one of them is also in the
        // isColumnDataTypeInvalid list.
        if (column.getType() == TAMColumnType.LONGVAR || column.getType() == TAMColumnType.LONGVARG
            || column.getType() == TAMColumnType.LONG_VARCHAR
            || column.getType() == TAMColumnType.LONG_VARGRAPHIC) {
            invalid = true;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "isColumnDataTypeInvalid: "
                + invalid);
        }

        return invalid;
    }

    /**
     * @param column
     * @return
     */
    public static boolean isColumnDataTypeInvalid(TAMColumn column) {
        final String methodName = "isColumnDataTypeInvalid";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        boolean invalid = false;

        if (column == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceError(CLASS_NAME, methodName, "input column is null");
            }
            return true;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
                "input column: " + column.getName());
        }

        // The column is rejected for any listed LOB, XML, long, DECFLOAT, reference, struct or
        // OTHERS type, or whenever a security label name is set, whatever its type. The cast
        // assumes the column is a TAMColumnImpl.
        if (column.getType() == TAMColumnType.BLOB || column.getType() == TAMColumnType.CLOB
            || column.getType() == TAMColumnType.DBCLOB || column.getType() == TAMColumnType.XML
            || column.getType() == TAMColumnType.LONGVAR || column.getType() == TAMColumnType.LONGVARG
            || column.getType() == TAMColumnType.DECFLOAT
            || column.getType() == TAMColumnType.LONG_VARCHAR
            || column.getType() == TAMColumnType.LONG_VARGRAPHIC
            || column.getType() == TAMColumnType.OTHERS || column.getType() == TAMColumnType.REFERENCE
            || column.getType() == TAMColumnType.STRUCT
            || ((TAMColumnImpl)column).getSecurityLabelName() != null) {
            invalid = true;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "isColumnDataTypeInvalid: "
                + invalid);
        }

        return invalid;
    }

    /**
     * Check is there any generated column
     * @param column
     * @return
     *
     */
    public static boolean containGeneratedColumn(TAMColumn column) {
        final String methodName = "containGeneratedColumn";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        // A null generate type is treated the same as NOT_GENERATED. Any other value, such as an
        // identity or expression kind, reports the column as generated.
        boolean result = false;

        TAMColumnValueGenerateType generatedType = column.getValueGenerateType();

        if (generatedType != null && generatedType != TAMColumnValueGenerateType.NOT_GENERATED) {
            result = true;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "containGeneratedColumn: " + result);
        }

        return result;
    }

    /**
     * Returns true only when the query reports a positive COUNT for the table's schema and name.
     * Missing names, an empty result and every caught failure all produce false, so callers cannot
     * distinguish "no trigger" from "query failed".
     */
    public static boolean isTriggerDefinedOnTab(Connection con, WTSATable tab) { // check if there is trigger on table

        final String methodName = "isTriggerDefinedOnTab";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        boolean result = false;

        // No query is issued when the schema or name is absent. The method returns the initial
        // false, and the exit trace is the only record of this.
        if (tab == null || tab.getTabSchema() == null || tab.getTabName() == null) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Invalid table name");
            }

            return result;
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Table: " + tab.getTabSchema()
                + "." + tab.getTabName());
        }

        ResultSet rs = null;

        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

        int count = 0;
        try {
            // The statement text comes from WTSASQLs entry 2 and must take two VARCHAR parameters,
            // schema then table name, in that order, and return a column labelled COUNT.
            sqlExecutor.setSQLStatement(WTSASQLs.getSQL(2));

            ParaType[] hvType = { ParaType.VARCHAR, ParaType.VARCHAR };
            Object[] hvData = { tab.getTabSchema(), tab.getTabName() };

            rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

            // Only the first row is read. If there are no rows, count stays 0 and the result is
            // false.
            if (rs != null && rs.next()) {
                count = rs.getInt("COUNT");
            }
            // On an exception the result set is closed in the finally block; every failure leaves
            // result false.
            WCCUtility.closeResultSet(rs);
            // Any positive count sets the result, so a table with one trigger and a table with
            // many are treated the same.
            if (count > 0) {
                result = true;
            }
        } catch (ConnectionFailException cfe) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceException(cfe, CLASS_NAME, methodName,
                    "there is no database connection");
            }
        } catch (OSCSQLException ose) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceException(ose, CLASS_NAME, methodName,
                    "failed because of JDBC error");
            }
            ose.printStackTrace();
        } catch (SQLException sqle) {
            if (WTSATraceLogger.isTraceEnabled()) {
                WTSATraceLogger.traceException(sqle, CLASS_NAME, methodName,
                    "failed because of JDBC error");
            }
            sqle.printStackTrace();
        } catch (DataAccessException da) {
            // This exception is only printed, not traced, and leaves the result false like the
            // other failures.
            da.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "found: " + result);
        }

        return result;
    }

    public static boolean isStmtUsingCursor(WTSAStatementImpl stmt) {
        final String methodName = "isStmtUsingCursor";

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
        }

        boolean result = false;

        // A null or blank text returns false immediately, before the exit trace is written.
        String sql = stmt.getText();

        if (sql == null || sql.trim().equals("")) {
            return false;
        }

        // Comments are removed first, so a DECLARE or FOR that appears only inside a comment
        // cannot affect the keyword scan below.
        sql = cleanupComments(sql);
        sql = sql.trim();

        String sqlUpperCase = sql.toUpperCase();

        // Only the first "FOR" after DECLARE is located. Because the text starts with DECLARE,
        // that match lies past index 6, so reading the character before it stays inside the
        // string.
        if (sqlUpperCase.startsWith("DECLARE")) {
            int i = sqlUpperCase.indexOf("FOR");
            if (i != -1) {
                char charBeforeFor = sqlUpperCase.charAt(i - 1);
                char charAfterFor = sqlUpperCase.charAt(i + 3);
                // A standalone FOR marks the start of the cursor's query. Example: "DECLARE C1
                // CURSOR FOR SELECT * FROM T FOR UPDATE" cuts to "SELECT * FROM T FOR UPDATE",
                // which still contains FOR, so the result is true. Without the trailing clause,
                // the result stays false here.
                if (Character.isWhitespace(charBeforeFor)
                    && Character.isWhitespace(charAfterFor)) {
                    // keep only the text after "FOR"
                    sql = sql.substring(i + 3).trim();
                    sqlUpperCase = sql.toUpperCase();
                    // This is a plain substring test, so FOR inside a longer word such as an
                    // identifier also sets the result.
                    if (sqlUpperCase.contains("FOR")) {
                        result = true; // the actual SELECT statement contains "FOR"
                    }
                } else {
                    // The first "FOR" was embedded in a longer word, so any later "FOR" counts as
                    // a cursor use.
                    int j = sqlUpperCase.indexOf("FOR", i + 3);
                    if (j != -1) {
                        result = true; // the actual SELECT statement contains "FOR"
                    }
                }
            }
        }

        // This block sees sql and sqlUpperCase as possibly shortened by the DECLARE branch.
        // Example: "UPDATE T SET X = 1 WHERE CURRENT OF C1" finds a standalone "OF" and returns
        // true.
        if (sqlUpperCase.contains("CURRENT")) { // is cursor for UPDATE/DELETE
            int i = sqlUpperCase.indexOf("OF");
            // The i + 2 bound guarantees a character after "OF", so an "OF" at the very end of the
            // text is skipped rather than read past.
            if (i != -1 && i + 2 < sqlUpperCase.length()) {
                // The whitespace test reads the characters on both sides of the match, so an "OF"
                // at the very start of the text throws StringIndexOutOfBoundsException.
                char charBeforeFor = sqlUpperCase.charAt(i - 1);
                char charAfterFor = sqlUpperCase.charAt(i + 2);
                if (Character.isWhitespace(charBeforeFor) && Character.isWhitespace(charAfterFor)) {
                    // The shortened text is not read again after this point. Only the result flag
                    // matters on this path.
                    sql = sql.substring(i + 2).trim();
                    sqlUpperCase = sql.toUpperCase();
                    result = true; // positioned UPDATE/DELETE on the current row of a cursor
                } else {
                    // When the first "OF" is part of a longer word, a later "FOR" anywhere after
                    // it is taken as evidence of a cursor instead.
                    int j = sqlUpperCase.indexOf("FOR", i + 2);
                    if (j != -1) {
                        result = true; // the actual SELECT statement contains "FOR"
                    }
                }
            }
        }

        if (WTSATraceLogger.isTraceEnabled()) {
            WTSATraceLogger.traceExit(CLASS_NAME, methodName, "result: " + result);
        }

        return result;
    }

    public static String cleanupComments(String statement) {
        // The patterns are compiled on every call. Because the one-line pattern's ".*" stops at a
        // line end, newlines must survive until the "--" pass has finished.
        final Pattern COMMENT_FLAG_ONE_LINE = Pattern.compile("--.*");
        final Pattern COMMENT_FLAG_NEW_LINE = Pattern.compile("\n");
        final Pattern COMMENT_FLAG_MULIT_LINE_SQL = Pattern.compile("/\\*[\\s\\S]*?\\*/");
        final Pattern COMMENT_FLAG_MULIT_LINE_XQUERY = Pattern.compile("<!--[\\s\\S]*?-->");

        // Null and empty input both return an empty string, never null.
        if (statement == null || statement.equals("")) {
            return "";
        }
        Matcher matcher = null;
        // XQuery comments go first because "<!--" contains "--". Running the one-line pass earlier
        // would cut from that "--" to the end of the line and leave "<!" behind.
        if (statement.indexOf("<!--") != -1 && statement.indexOf("-->") != -1) {
            matcher = COMMENT_FLAG_MULIT_LINE_XQUERY.matcher(statement);
            statement = matcher.replaceAll(" ");
        }
        if (statement.indexOf("/*") != -1 && statement.indexOf("*/") != -1) {
            matcher = COMMENT_FLAG_MULIT_LINE_SQL.matcher(statement);
            statement = matcher.replaceAll(" ");
        }
        // Each "--" through to the end of its line becomes one space. Example: "SELECT 1 --
        // x\nFROM T" becomes "SELECT 1  \nFROM T", and after the newline pass it becomes "SELECT 1
        // FROM T" before trimming.
        if (statement.indexOf("--") != -1) {
            matcher = COMMENT_FLAG_ONE_LINE.matcher(statement);
            statement = matcher.replaceAll(" ");
        }
        // Only "\n" is replaced, after the "--" pass, so lines are joined only once line comments
        // can no longer swallow the rest of the statement.
        if (statement.indexOf("\n") != -1) {
            matcher = COMMENT_FLAG_NEW_LINE.matcher(statement);
            statement = matcher.replaceAll(" ");
        }
        if (statement.indexOf("*/") != -1) { // only */ left means the /* part is
                                              // merged with another comment.
            statement = statement.replace("*/", ""); // just remove these string
        }
        return statement.trim();
    }

    /**
     * obtain new Table label for Temporal Table support
     *
     * @param dExec
     */

    public static String obtainNewTableLabel(DynamicSQLExecutor dExec) {
        // Builds a label made only of digits from the server's current timestamp. Every SQL, OSC
        // or connection failure prints a stack trace and returns null instead of a label.
        java.sql.Timestamp timestmp = null;
        String tempstr = null;
        ResultSet rs = null;
        try {
            // The timestamp is read from the server rather than the local clock. The
            // setSQLStatement call also replaces any statement the caller had set on dExec.
            dExec.setSQLStatement("SELECT * FROM TABLE(VALUES(CURRENT TIMESTAMP)) AS T");
            rs = dExec.executeQuery();
            if (rs.next()) {
                timestmp = rs.getTimestamp(1);
                // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.f with one to nine
                // fraction digits, so the label length depends on how many fraction digits the
                // value has.
                tempstr = timestmp.toString();
            } else {
                // When no row comes back, the local millisecond clock is used instead. That string
                // is already all digits, so the replacements below leave it unchanged.
                tempstr = String.valueOf(System.currentTimeMillis());
            }
            // Each separator ('-', ':', '.', space) becomes '0', which leaves a digits-only string
            // of the same length as the timestamp text.
            if (tempstr != null) {// replace the timestamp separators with '0'
                tempstr = tempstr.replace('-', '0');
                tempstr = tempstr.replace(':', '0');
                tempstr = tempstr.replace('.', '0');
                tempstr = tempstr.replace(' ', '0');
            }
            return tempstr;

        } catch (SQLException se) {
            se.printStackTrace();
            return null;
        } catch (OSCSQLException se) {
            se.printStackTrace();
            return null;
        } catch (ConnectionFailException fe) {
            fe.printStackTrace();
            return null;
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Iterates a SQLJ query result of statement-text rows. Each row holds an integer STMT_TEXT_ID, a
 * QUALIFIER string, integer HASHKEY, TRANS_HKEY and STMT_LENGTH columns, the text as a STMT_TEXT
 * string and a STMT_TEXT_LONG CLOB. Each constructor looks up all seven positions by name, and the
 * accessors read the current row at those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter171 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int STMT_TEXT_LONGIndex;

    private int STMT_TEXTIndex;

    private int STMT_LENGTHIndex;

    private int TRANS_HKEYIndex;

    private int HASHKEYIndex;

    private int QUALIFIERIndex;

    private int STMT_TEXT_IDIndex;

    /**
     * Both constructors must resolve the same seven names; an index missed in either one stays 0,
     * a position no JDBC column uses.
     */
    public WCCV8Iter171(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
        QUALIFIERIndex = findColumn("QUALIFIER");
        HASHKEYIndex = findColumn("HASHKEY");
        TRANS_HKEYIndex = findColumn("TRANS_HKEY");
        STMT_LENGTHIndex = findColumn("STMT_LENGTH");
        STMT_TEXTIndex = findColumn("STMT_TEXT");
        STMT_TEXT_LONGIndex = findColumn("STMT_TEXT_LONG");
    }

    /**
     * Passes the fetch size and row limit on to the underlying iterator.
     */
    public WCCV8Iter171(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
        QUALIFIERIndex = findColumn("QUALIFIER");
        HASHKEYIndex = findColumn("HASHKEY");
        TRANS_HKEYIndex = findColumn("TRANS_HKEY");
        STMT_LENGTHIndex = findColumn("STMT_LENGTH");
        STMT_TEXTIndex = findColumn("STMT_TEXT");
        STMT_TEXT_LONGIndex = findColumn("STMT_TEXT_LONG");
    }

    /**
     * Like the other int accessors here, raises an SQLException when the column holds SQL NULL.
     */
    public int STMT_TEXT_ID() throws SQLException {
        return resultSet.getIntNoNull(STMT_TEXT_IDIndex);
    }

    public String QUALIFIER() throws SQLException {
        return resultSet.getString(QUALIFIERIndex);
    }

    public int HASHKEY() throws SQLException {
        return resultSet.getIntNoNull(HASHKEYIndex);
    }

    public int TRANS_HKEY() throws SQLException {
        return resultSet.getIntNoNull(TRANS_HKEYIndex);
    }

    public int STMT_LENGTH() throws SQLException {
        return resultSet.getIntNoNull(STMT_LENGTHIndex);
    }

    /**
     * A nullable String read: NULL text comes back as null.
     */
    public String STMT_TEXT() throws SQLException {
        return resultSet.getString(STMT_TEXTIndex);
    }

    /**
     * Returns a Clob handle, not the text itself; its contents are read through the Clob
     * interface, and an SQL NULL gives null.
     */
    public Clob STMT_TEXT_LONG() throws SQLException {
        return resultSet.getClob(STMT_TEXT_LONGIndex);
    }

}

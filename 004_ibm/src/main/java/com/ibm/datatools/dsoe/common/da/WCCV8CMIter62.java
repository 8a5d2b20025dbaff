/*
 * Wraps an SQLJ runtime result set so that each row can be read through typed accessor methods
 * named after the query's columns. Both constructors pass the result set to ResultSetIterImpl,
 * then resolve each expected column name to its position with findColumn and store it in a private
 * index field. Each accessor reads the row the shared resultSet is currently positioned on, at its
 * cached index. The index fields are set only during construction and stay fixed for the
 * iterator's life.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator over a result set, with one accessor per column.
 */
class WCCV8CMIter62 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * A constant fixed at true; in SQLJ this flag marks the iterator's cursor as holdable across
     * commits.
     */
    public static final boolean holdability = true;

    public WCCV8CMIter62(RTResultSet resultSet) throws SQLException
    {
        // The superclass must store the result set first, because every findColumn lookup below
        // resolves names against it.
        super(resultSet);

        // Resolving each name to a position once here means the per-row accessors read by index
        // and never search by name again.
        INSTIDNdx = findColumn("INSTID");
        QUALIFIERNdx = findColumn("QUALIFIER");
        TEXTNdx = findColumn("TEXT");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
        LITERALSNdx = findColumn("LITERALS");
        PLANNAMENdx = findColumn("PLANNAME");
        COLLIDNdx = findColumn("COLLID");
        PKGNAMENdx = findColumn("PKGNAME");
        VERSIONNdx = findColumn("VERSION");
        SECTNOINdx = findColumn("SECTNOI");
        REOPTNdx = findColumn("REOPT");
        PRIMAUTHNdx = findColumn("PRIMAUTH");
        CURSQLIDNdx = findColumn("CURSQLID");
        BIND_ISONdx = findColumn("BIND_ISO");
        BIND_CDATANdx = findColumn("BIND_CDATA");
        BIND_DYNRLNdx = findColumn("BIND_DYNRL");
        BIND_DEGRENdx = findColumn("BIND_DEGRE");
        BIND_SQLRLNdx = findColumn("BIND_SQLRL");
        BIND_CHOLDNdx = findColumn("BIND_CHOLD");
        CACHED_TSNdx = findColumn("CACHED_TS");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    }

    public WCCV8CMIter62(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        // The fetch size and row limit go only to the superclass. The column lookups repeat those
        // of the first constructor, so adding or renaming a column means editing both lists.
        super(resultSet, fetchSize, maxRows);

        INSTIDNdx = findColumn("INSTID");
        QUALIFIERNdx = findColumn("QUALIFIER");
        TEXTNdx = findColumn("TEXT");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
        LITERALSNdx = findColumn("LITERALS");
        PLANNAMENdx = findColumn("PLANNAME");
        COLLIDNdx = findColumn("COLLID");
        PKGNAMENdx = findColumn("PKGNAME");
        VERSIONNdx = findColumn("VERSION");
        SECTNOINdx = findColumn("SECTNOI");
        REOPTNdx = findColumn("REOPT");
        PRIMAUTHNdx = findColumn("PRIMAUTH");
        CURSQLIDNdx = findColumn("CURSQLID");
        BIND_ISONdx = findColumn("BIND_ISO");
        BIND_CDATANdx = findColumn("BIND_CDATA");
        BIND_DYNRLNdx = findColumn("BIND_DYNRL");
        BIND_DEGRENdx = findColumn("BIND_DEGRE");
        BIND_SQLRLNdx = findColumn("BIND_SQLRL");
        BIND_CHOLDNdx = findColumn("BIND_CHOLD");
        CACHED_TSNdx = findColumn("CACHED_TS");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    }

    public int INSTID() throws SQLException
    {
        // Returns a primitive int, so unlike the String accessors it has no null value with which
        // to report a NULL column.
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    private int INSTIDNdx;

    public String QUALIFIER() throws SQLException
    {
        // For a SQL NULL column this yields a Java null, as JDBC's getString does, so callers must
        // null-check.
        return resultSet.getString(QUALIFIERNdx);
    }

    private int QUALIFIERNdx;

    public String TEXT() throws SQLException
    {
        return resultSet.getString(TEXTNdx);
    }

    private int TEXTNdx;

    /**
     * Returns the column as a Clob rather than a String; callers read its characters through the
     * Clob interface.
     */
    public Clob STMT_TEXT_LONG() throws SQLException
    {
        return resultSet.getClob(STMT_TEXT_LONGNdx);
    }

    private int STMT_TEXT_LONGNdx;

    public String LITERALS() throws SQLException
    {
        return resultSet.getString(LITERALSNdx);
    }

    private int LITERALSNdx;

    public String PLANNAME() throws SQLException
    {
        return resultSet.getString(PLANNAMENdx);
    }

    private int PLANNAMENdx;

    public String COLLID() throws SQLException
    {
        return resultSet.getString(COLLIDNdx);
    }

    private int COLLIDNdx;

    public String PKGNAME() throws SQLException
    {
        return resultSet.getString(PKGNAMENdx);
    }

    private int PKGNAMENdx;

    public String VERSION() throws SQLException
    {
        return resultSet.getString(VERSIONNdx);
    }

    private int VERSIONNdx;

    /**
     * Like INSTID, this uses the no-null int getter and cannot hand back null.
     */
    public int SECTNOI() throws SQLException
    {
        return resultSet.getIntNoNull(SECTNOINdx);
    }

    private int SECTNOINdx;

    public String REOPT() throws SQLException
    {
        return resultSet.getString(REOPTNdx);
    }

    private int REOPTNdx;

    public String PRIMAUTH() throws SQLException
    {
        return resultSet.getString(PRIMAUTHNdx);
    }

    private int PRIMAUTHNdx;

    public String CURSQLID() throws SQLException
    {
        return resultSet.getString(CURSQLIDNdx);
    }

    private int CURSQLIDNdx;

    public String BIND_ISO() throws SQLException
    {
        return resultSet.getString(BIND_ISONdx);
    }

    private int BIND_ISONdx;

    public String BIND_CDATA() throws SQLException
    {
        return resultSet.getString(BIND_CDATANdx);
    }

    private int BIND_CDATANdx;

    public String BIND_DYNRL() throws SQLException
    {
        return resultSet.getString(BIND_DYNRLNdx);
    }

    private int BIND_DYNRLNdx;

    public String BIND_DEGRE() throws SQLException
    {
        return resultSet.getString(BIND_DEGRENdx);
    }

    private int BIND_DEGRENdx;

    public String BIND_SQLRL() throws SQLException
    {
        return resultSet.getString(BIND_SQLRLNdx);
    }

    private int BIND_SQLRLNdx;

    public String BIND_CHOLD() throws SQLException
    {
        return resultSet.getString(BIND_CHOLDNdx);
    }

    private int BIND_CHOLDNdx;

    public Timestamp CACHED_TS() throws SQLException
    {
        // Timestamp accessors follow the JDBC convention and return null when the column is NULL.
        return resultSet.getTimestamp(CACHED_TSNdx);
    }

    private int CACHED_TSNdx;

    public Timestamp LAST_UPDATE_TS() throws SQLException
    {
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }

    private int LAST_UPDATE_TSNdx;

    public Timestamp LAST_EXPLAIN_TS() throws SQLException
    {
        // Reads from the current row only, so it is meaningful only after the iterator has been
        // advanced onto a row.
        return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
    }

    /**
     * This is the last cached column position; the constructors must assign it like the others, or
     * the accessor would read column 0.
     */
    private int LAST_EXPLAIN_TSNdx;
}

/*
 * Wraps a database result set as a row iterator over statement-related columns such as text,
 * package, bind options and timestamps. Each constructor hands the result set to the SQLJ base
 * class, then resolves every column name to a position once, storing it in a matching index field.
 * Each accessor then reads its column from the current row by that cached position, so no name
 * search happens per row. Accessors and constructors share only these index fields and the wrapped
 * result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named SQLJ iterator that reads statement columns from a result set by column name.
 */
class WCCV9Iter62 extends ResultSetIterImpl implements NamedIterator
{

    /**
     * Public constant declaring the iterator holdable, exposed for code outside this class to
     * read; nothing in this class consults it.
     */
    public static final boolean holdability = true;

    /**
     * Each Ndx field holds the position of one named column in the wrapped result set; it is
     * assigned once in a constructor and read only by the accessor of the same name.
     */
    private int STMT_TOKENNdx;
    private int LAST_EXPLAIN_TSNdx;
    private int LAST_UPDATE_TSNdx;
    private int CACHED_TSNdx;
    private int BIND_CHOLDNdx;
    private int BIND_SQLRLNdx;
    private int BIND_DEGRENdx;
    private int BIND_DYNRLNdx;
    private int BIND_CDATANdx;
    private int BIND_ISONdx;
    private int CURSQLIDNdx;
    private int PRIMAUTHNdx;
    private int REOPTNdx;
    private int SECTNOINdx;
    private int VERSIONNdx;
    private int PKGNAMENdx;
    private int COLLIDNdx;
    private int PLANNAMENdx;
    private int LITERALSNdx;
    private int STMT_TEXT_LONGNdx;
    private int TEXTNdx;
    private int QUALIFIERNdx;
    private int INSTIDNdx;

    /**
     * Resolves all twenty-three column names in turn, so every field used by an accessor is set
     * before any row is read.
     */
    public WCCV9Iter62(RTResultSet resultSet) throws SQLException
    {
        // The base class must receive the result set first, because each findColumn call below
        // looks up names in that wrapped result set.
        super(resultSet);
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
        STMT_TOKENNdx = findColumn("STMT_TOKEN");
    }

    /**
     * Resolves the same column names as the first constructor, but also passes fetchSize and
     * maxRows to the base class; if a column is added to or removed from this iterator, both lists
     * of lookups must be changed together.
     */
    public WCCV9Iter62(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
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
        STMT_TOKENNdx = findColumn("STMT_TOKEN");
    }

    /**
     * Returns a primitive int through getIntNoNull, so unlike the String, Clob and Timestamp
     * accessors it cannot hand a null reference to the caller.
     */
    public int INSTID() throws SQLException
    {
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    public String QUALIFIER() throws SQLException
    {
        return resultSet.getString(QUALIFIERNdx);
    }

    public String TEXT() throws SQLException
    {
        return resultSet.getString(TEXTNdx);
    }

    /**
     * The long statement text comes back as a Clob rather than a String, so callers read its
     * content through the Clob interface, while the shorter TEXT column is returned directly as a
     * String.
     */
    public Clob STMT_TEXT_LONG() throws SQLException
    {
        return resultSet.getClob(STMT_TEXT_LONGNdx);
    }

    public String LITERALS() throws SQLException
    {
        return resultSet.getString(LITERALSNdx);
    }

    public String PLANNAME() throws SQLException
    {
        return resultSet.getString(PLANNAMENdx);
    }

    public String COLLID() throws SQLException
    {
        return resultSet.getString(COLLIDNdx);
    }

    public String PKGNAME() throws SQLException
    {
        return resultSet.getString(PKGNAMENdx);
    }

    public String VERSION() throws SQLException
    {
        return resultSet.getString(VERSIONNdx);
    }

    /**
     * Like INSTID, this column is read as a primitive int via getIntNoNull rather than as an
     * object.
     */
    public int SECTNOI() throws SQLException
    {
        return resultSet.getIntNoNull(SECTNOINdx);
    }

    public String REOPT() throws SQLException
    {
        return resultSet.getString(REOPTNdx);
    }

    public String PRIMAUTH() throws SQLException
    {
        return resultSet.getString(PRIMAUTHNdx);
    }

    public String CURSQLID() throws SQLException
    {
        return resultSet.getString(CURSQLIDNdx);
    }

    /**
     * The BIND_ accessors all return their column as a plain String, so any interpretation of the
     * stored values is left to the caller.
     */
    public String BIND_ISO() throws SQLException
    {
        return resultSet.getString(BIND_ISONdx);
    }

    public String BIND_CDATA() throws SQLException
    {
        return resultSet.getString(BIND_CDATANdx);
    }

    public String BIND_DYNRL() throws SQLException
    {
        return resultSet.getString(BIND_DYNRLNdx);
    }

    public String BIND_DEGRE() throws SQLException
    {
        return resultSet.getString(BIND_DEGRENdx);
    }

    public String BIND_SQLRL() throws SQLException
    {
        return resultSet.getString(BIND_SQLRLNdx);
    }

    public String BIND_CHOLD() throws SQLException
    {
        return resultSet.getString(BIND_CHOLDNdx);
    }

    /**
     * The three timestamp columns are returned as java.sql.Timestamp objects read by their cached
     * positions.
     */
    public Timestamp CACHED_TS() throws SQLException
    {
        return resultSet.getTimestamp(CACHED_TSNdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException
    {
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }

    public Timestamp LAST_EXPLAIN_TS() throws SQLException
    {
        return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
    }

    /**
     * Final accessor; it reads the statement token as a String from the position resolved last in
     * each constructor.
     */
    public String STMT_TOKEN() throws SQLException
    {
        return resultSet.getString(STMT_TOKENNdx);
    }
}

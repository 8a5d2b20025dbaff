/*
 * Wraps an SQLJ runtime result set as a named iterator over rows describing columns, and gives
 * each result column a typed accessor. Each constructor turns every column name into its index
 * once. Each accessor then reads the current row by that stored index. Callers move the cursor
 * with the inherited iterator methods, and an accessor reads whatever row the cursor is on, so it
 * is only meaningful after an advance that found a row.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;

class EPIter93 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    /**
     * Marks the iterator as holdable, which means its cursor is meant to stay open across commits.
     */
    public static final boolean holdability = true;

    /**
     * Column indexes are looked up here, after super has stored the result set and after the NAME
     * field initializer has run. A name the result set lacks surfaces as the declared
     * SQLException, so the iterator is never built half-mapped.
     */
    public EPIter93(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
        super(resultSet);
        COLNONdx = findColumn("COLNO");
        COLTYPENdx = findColumn("COLTYPE");
        LENGTHNdx = findColumn("LENGTH");
        SCALENdx = findColumn("SCALE");
        NULLSNdx = findColumn("NULLS");
        CCSIDNdx = findColumn("CCSID");
        DEFAULTNdx = findColumn("DEFAULT");
        DEFAULTVALUENdx = findColumn("DEFAULTVALUE");
        HIGH2KEYNdx = findColumn("HIGH2KEY");
        LOW2KEYNdx = findColumn("LOW2KEY");
        COLCARDFNdx = findColumn("COLCARDF");
        STATSTIMENdx = findColumn("STATSTIME");
        STATS_FORMATNdx = findColumn("STATS_FORMAT");
        UPDATESNdx = findColumn("UPDATES");
        KEYSEQNdx = findColumn("KEYSEQ");
        FOREIGNKEYNdx = findColumn("FOREIGNKEY");
        FLDPROCNdx = findColumn("FLDPROC");
        COLSTATUSNdx = findColumn("COLSTATUS");
        LENGTH2Ndx = findColumn("LENGTH2");
        PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
        PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
        TYPESCHEMANdx = findColumn("TYPESCHEMA");
        TYPENAMENdx = findColumn("TYPENAME");
    }

    /**
     * Runs the same lookups as the one-argument constructor and also hands the fetch size and row
     * limit to the superclass. A column added to one constructor must also be added to the other,
     * or that column's index stays 0 in the missed one.
     */
    public EPIter93(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        COLNONdx = findColumn("COLNO");
        COLTYPENdx = findColumn("COLTYPE");
        LENGTHNdx = findColumn("LENGTH");
        SCALENdx = findColumn("SCALE");
        NULLSNdx = findColumn("NULLS");
        CCSIDNdx = findColumn("CCSID");
        DEFAULTNdx = findColumn("DEFAULT");
        DEFAULTVALUENdx = findColumn("DEFAULTVALUE");
        HIGH2KEYNdx = findColumn("HIGH2KEY");
        LOW2KEYNdx = findColumn("LOW2KEY");
        COLCARDFNdx = findColumn("COLCARDF");
        STATSTIMENdx = findColumn("STATSTIME");
        STATS_FORMATNdx = findColumn("STATS_FORMAT");
        UPDATESNdx = findColumn("UPDATES");
        KEYSEQNdx = findColumn("KEYSEQ");
        FOREIGNKEYNdx = findColumn("FOREIGNKEY");
        FLDPROCNdx = findColumn("FLDPROC");
        COLSTATUSNdx = findColumn("COLSTATUS");
        LENGTH2Ndx = findColumn("LENGTH2");
        PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
        PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
        TYPESCHEMANdx = findColumn("TYPESCHEMA");
        TYPENAMENdx = findColumn("TYPENAME");
    }

    /**
     * String accessors go through getString, so a SQL NULL in the column can come back as null.
     */
    public String NAME() throws SQLException {
        return resultSet.getString(NAMENdx);
    }

    public int COLNO() throws SQLException {
        // Integer columns use getIntNoNull, which returns a primitive int, so there is no null for
        // the caller to test.
        return resultSet.getIntNoNull(COLNONdx);
    }

    public String COLTYPE() throws SQLException {
        return resultSet.getString(COLTYPENdx);
    }

    public int LENGTH() throws SQLException {
        return resultSet.getIntNoNull(LENGTHNdx);
    }

    public int SCALE() throws SQLException {
        return resultSet.getIntNoNull(SCALENdx);
    }

    public String NULLS() throws SQLException {
        return resultSet.getString(NULLSNdx);
    }

    public int CCSID() throws SQLException {
        return resultSet.getIntNoNull(CCSIDNdx);
    }

    public String DEFAULT() throws SQLException {
        return resultSet.getString(DEFAULTNdx);
    }

    public String DEFAULTVALUE() throws SQLException {
        return resultSet.getString(DEFAULTVALUENdx);
    }

    public String HIGH2KEY() throws SQLException {
        return resultSet.getString(HIGH2KEYNdx);
    }

    public String LOW2KEY() throws SQLException {
        return resultSet.getString(LOW2KEYNdx);
    }

    /**
     * Read as a primitive double through getDoubleNoNull, so fractional values are kept and no
     * null is returned.
     */
    public double COLCARDF() throws SQLException {
        return resultSet.getDoubleNoNull(COLCARDFNdx);
    }

    /**
     * Returns a java.sql.Timestamp object rather than a primitive, so a SQL NULL can reach the
     * caller as null.
     */
    public java.sql.Timestamp STATSTIME() throws SQLException {
        return resultSet.getTimestamp(STATSTIMENdx);
    }

    public String STATS_FORMAT() throws SQLException {
        return resultSet.getString(STATS_FORMATNdx);
    }

    public String UPDATES() throws SQLException {
        return resultSet.getString(UPDATESNdx);
    }

    public int KEYSEQ() throws SQLException {
        return resultSet.getIntNoNull(KEYSEQNdx);
    }

    public String FOREIGNKEY() throws SQLException {
        return resultSet.getString(FOREIGNKEYNdx);
    }

    public String FLDPROC() throws SQLException {
        return resultSet.getString(FLDPROCNdx);
    }

    public String COLSTATUS() throws SQLException {
        return resultSet.getString(COLSTATUSNdx);
    }

    public int LENGTH2() throws SQLException {
        return resultSet.getIntNoNull(LENGTH2Ndx);
    }

    public int PARTKEY_COLSEQ() throws SQLException {
        return resultSet.getIntNoNull(PARTKEY_COLSEQNdx);
    }

    public String PARTKEY_ORDERING() throws SQLException {
        return resultSet.getString(PARTKEY_ORDERINGNdx);
    }

    public String TYPESCHEMA() throws SQLException {
        return resultSet.getString(TYPESCHEMANdx);
    }

    public String TYPENAME() throws SQLException {
        return resultSet.getString(TYPENAMENdx);
    }

    /**
     * Resolved in a field initializer, which Java runs right after super(...) in both
     * constructors, so NAME needs no line in either constructor body.
     */
    private int NAMENdx = findColumn("NAME");
    /**
     * These indexes hold 0 until a constructor body assigns them, and no accessor is reachable
     * before that happens.
     */
    private int COLNONdx;
    private int COLTYPENdx;
    private int LENGTHNdx;
    private int SCALENdx;
    private int NULLSNdx;
    private int CCSIDNdx;
    private int DEFAULTNdx;
    private int DEFAULTVALUENdx;
    private int HIGH2KEYNdx;
    private int LOW2KEYNdx;
    private int COLCARDFNdx;
    private int STATSTIMENdx;
    private int STATS_FORMATNdx;
    private int UPDATESNdx;
    private int KEYSEQNdx;
    private int FOREIGNKEYNdx;
    private int FLDPROCNdx;
    private int COLSTATUSNdx;
    private int LENGTH2Ndx;
    private int PARTKEY_COLSEQNdx;
    private int PARTKEY_ORDERINGNdx;
    private int TYPESCHEMANdx;
    private int TYPENAMENdx;
}

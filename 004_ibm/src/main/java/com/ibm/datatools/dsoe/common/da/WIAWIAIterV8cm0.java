/*
 * Wraps a result set that has seventeen named columns and gives each column a typed getter. Each
 * column's position is looked up by name once, when the iterator is built, and stored in an index
 * field. Every getter then reads the current row at that stored position. The TCREATOR lookup runs
 * as a field initializer, which Java executes right after the superclass constructor has attached
 * the result set. The other sixteen lookups follow in the constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the index and key columns of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm0 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Declares the iterator holdable, which is the SQLJ with-clause setting for a cursor that
     * stays open across commits.
     */
    public static final boolean holdability = true;

    /**
     * Set in its declaration so that both constructors share it. The lookup can still reach the
     * result set because field initializers run after super returns and before the constructor
     * body.
     */
    private int TCREATORIndex = findColumn("TCREATOR");

    /**
     * Like the other index fields, this stays 0 until the constructor body resolves it, so it must
     * not be read before construction finishes.
     */
    private int TNAMEIndex;

    private int IIDIndex;

    private int ICREATORIndex;

    private int INAMEIndex;

    private int ITYPEIndex;

    private int IKEYCOUNTIndex;

    private int IVI_UNIQUE_RULEIndex;

    private int IVI_CLUSTERINGIndex;

    private int IVI_NLEAFIndex;

    private int IVI_NLEVELSIndex;

    private int IVI_INDEXTYPEIndex;

    private int IVI_PGSIZEIndex;

    private int IVI_FIRSTKEYCARDFIndex;

    private int IVI_FULLKEYCARDFIndex;

    private int KORDERIndex;

    private int CCOL_NOIndex;

    /**
     * Both constructors must resolve the same names. A column added to the query needs a field, a
     * lookup in each constructor and a getter, or its index stays 0.
     */
    public WIAWIAIterV8cm0(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.TNAMEIndex = findColumn("TNAME");
        this.IIDIndex = findColumn("IID");
        this.ICREATORIndex = findColumn("ICREATOR");
        this.INAMEIndex = findColumn("INAME");
        this.ITYPEIndex = findColumn("ITYPE");
        this.IKEYCOUNTIndex = findColumn("IKEYCOUNT");
        this.IVI_UNIQUE_RULEIndex = findColumn("IVI_UNIQUE_RULE");
        this.IVI_CLUSTERINGIndex = findColumn("IVI_CLUSTERING");
        this.IVI_NLEAFIndex = findColumn("IVI_NLEAF");
        this.IVI_NLEVELSIndex = findColumn("IVI_NLEVELS");
        this.IVI_INDEXTYPEIndex = findColumn("IVI_INDEXTYPE");
        this.IVI_PGSIZEIndex = findColumn("IVI_PGSIZE");
        this.IVI_FIRSTKEYCARDFIndex = findColumn("IVI_FIRSTKEYCARDF");
        this.IVI_FULLKEYCARDFIndex = findColumn("IVI_FULLKEYCARDF");
        this.KORDERIndex = findColumn("KORDER");
        this.CCOL_NOIndex = findColumn("CCOL_NO");
    }

    /**
     * Runs the same lookups as the one-argument form. fetchSize and maxRows are passed only to the
     * superclass and do not affect which columns are read.
     */
    public WIAWIAIterV8cm0(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.TNAMEIndex = findColumn("TNAME");
        this.IIDIndex = findColumn("IID");
        this.ICREATORIndex = findColumn("ICREATOR");
        this.INAMEIndex = findColumn("INAME");
        this.ITYPEIndex = findColumn("ITYPE");
        this.IKEYCOUNTIndex = findColumn("IKEYCOUNT");
        this.IVI_UNIQUE_RULEIndex = findColumn("IVI_UNIQUE_RULE");
        this.IVI_CLUSTERINGIndex = findColumn("IVI_CLUSTERING");
        this.IVI_NLEAFIndex = findColumn("IVI_NLEAF");
        this.IVI_NLEVELSIndex = findColumn("IVI_NLEVELS");
        this.IVI_INDEXTYPEIndex = findColumn("IVI_INDEXTYPE");
        this.IVI_PGSIZEIndex = findColumn("IVI_PGSIZE");
        this.IVI_FIRSTKEYCARDFIndex = findColumn("IVI_FIRSTKEYCARDF");
        this.IVI_FULLKEYCARDFIndex = findColumn("IVI_FULLKEYCARDF");
        this.KORDERIndex = findColumn("KORDER");
        this.CCOL_NOIndex = findColumn("CCOL_NO");
    }

    /**
     * Reads the current row, so next() must have moved onto a row first. Because the position was
     * cached at construction, no name lookup happens per call.
     */
    public String TCREATOR() throws SQLException {
        return resultSet.getString(TCREATORIndex);
    }

    public String TNAME() throws SQLException {
        return resultSet.getString(TNAMEIndex);
    }

    /**
     * Returns a primitive int, so SQL NULL cannot come back as null here, unlike the String
     * getters.
     */
    public int IID() throws SQLException {
        return resultSet.getIntNoNull(IIDIndex);
    }

    public String ICREATOR() throws SQLException {
        return resultSet.getString(ICREATORIndex);
    }

    public String INAME() throws SQLException {
        return resultSet.getString(INAMEIndex);
    }

    public String ITYPE() throws SQLException {
        return resultSet.getString(ITYPEIndex);
    }

    public int IKEYCOUNT() throws SQLException {
        return resultSet.getIntNoNull(IKEYCOUNTIndex);
    }

    public String IVI_UNIQUE_RULE() throws SQLException {
        return resultSet.getString(IVI_UNIQUE_RULEIndex);
    }

    public String IVI_CLUSTERING() throws SQLException {
        return resultSet.getString(IVI_CLUSTERINGIndex);
    }

    public int IVI_NLEAF() throws SQLException {
        return resultSet.getIntNoNull(IVI_NLEAFIndex);
    }

    public int IVI_NLEVELS() throws SQLException {
        return resultSet.getIntNoNull(IVI_NLEVELSIndex);
    }

    public String IVI_INDEXTYPE() throws SQLException {
        return resultSet.getString(IVI_INDEXTYPEIndex);
    }

    public int IVI_PGSIZE() throws SQLException {
        return resultSet.getIntNoNull(IVI_PGSIZEIndex);
    }

    /**
     * FIRSTKEYCARDF and FULLKEYCARDF are read as double rather than int, so fractional values are
     * kept.
     */
    public double IVI_FIRSTKEYCARDF() throws SQLException {
        return resultSet.getDoubleNoNull(IVI_FIRSTKEYCARDFIndex);
    }

    public double IVI_FULLKEYCARDF() throws SQLException {
        return resultSet.getDoubleNoNull(IVI_FULLKEYCARDFIndex);
    }

    /**
     * KORDER and CCOL_NO are read as primitive ints, the same way as IID and IKEYCOUNT.
     */
    public int KORDER() throws SQLException {
        return resultSet.getIntNoNull(KORDERIndex);
    }

    public int CCOL_NO() throws SQLException {
        return resultSet.getIntNoNull(CCOL_NOIndex);
    }
}

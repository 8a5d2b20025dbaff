/*
 * Binds the named columns of a query result to typed accessors over the current row of a SQLJ
 * result set; the columns combine table and index fields with fields for individual key columns.
 * Each constructor hands the result set to the base class, then resolves every column name to its
 * position once. After that, each accessor is a single positional read on whatever row the
 * inherited next() has moved to. Text columns come back as String and may be null. Numeric columns
 * go through the NoNull getters, which under SQLJ's rules throw when the column holds SQL NULL
 * instead of returning a value.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter0 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Public constant that the SQLJ runtime reads to treat this iterator's cursor as holdable, so
     * it can stay open across commits.
     */
    public static final boolean holdability = true;

    /**
     * Column positions are resolved only after super() has stored the result set, because
     * findColumn reads it. TCREATOR is not in this list; its field initializer resolves it, and
     * Java runs that initializer between super() and this body.
     */
    public WIAWIAIter0(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        this.TNAMENdx = findColumn("TNAME");
        this.IIDNdx = findColumn("IID");
        this.ICREATORNdx = findColumn("ICREATOR");
        this.INAMENdx = findColumn("INAME");
        this.ITYPENdx = findColumn("ITYPE");
        this.IKEYCOUNTNdx = findColumn("IKEYCOUNT");
        this.IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
        this.IVI_CLUSTERINGNdx = findColumn("IVI_CLUSTERING");
        this.IVI_NLEAFNdx = findColumn("IVI_NLEAF");
        this.IVI_NLEVELSNdx = findColumn("IVI_NLEVELS");
        this.IVI_INDEXTYPENdx = findColumn("IVI_INDEXTYPE");
        this.IVI_PGSIZENdx = findColumn("IVI_PGSIZE");
        this.IVI_FIRSTKEYCARDFNdx = findColumn("IVI_FIRSTKEYCARDF");
        this.IVI_FULLKEYCARDFNdx = findColumn("IVI_FULLKEYCARDF");
        this.PROPERTIESNdx = findColumn("PROPERTIES");
        this.KORDERNdx = findColumn("KORDER");
        this.CCOL_NONdx = findColumn("CCOL_NO");
        this.CCOL_NAMENdx = findColumn("CCOL_NAME");
    }

    /**
     * Does the same lookups as the one-argument constructor and passes fetch size and row limit to
     * the base class. A column added to one constructor's list must also be added to the other, or
     * its index stays 0 when that constructor is used.
     */
    public WIAWIAIter0(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.TNAMENdx = findColumn("TNAME");
        this.IIDNdx = findColumn("IID");
        this.ICREATORNdx = findColumn("ICREATOR");
        this.INAMENdx = findColumn("INAME");
        this.ITYPENdx = findColumn("ITYPE");
        this.IKEYCOUNTNdx = findColumn("IKEYCOUNT");
        this.IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
        this.IVI_CLUSTERINGNdx = findColumn("IVI_CLUSTERING");
        this.IVI_NLEAFNdx = findColumn("IVI_NLEAF");
        this.IVI_NLEVELSNdx = findColumn("IVI_NLEVELS");
        this.IVI_INDEXTYPENdx = findColumn("IVI_INDEXTYPE");
        this.IVI_PGSIZENdx = findColumn("IVI_PGSIZE");
        this.IVI_FIRSTKEYCARDFNdx = findColumn("IVI_FIRSTKEYCARDF");
        this.IVI_FULLKEYCARDFNdx = findColumn("IVI_FULLKEYCARDF");
        this.PROPERTIESNdx = findColumn("PROPERTIES");
        this.KORDERNdx = findColumn("KORDER");
        this.CCOL_NONdx = findColumn("CCOL_NO");
        this.CCOL_NAMENdx = findColumn("CCOL_NAME");
    }

    /**
     * Reads from the current row, so call it only after next() has returned true; a NULL comes
     * back as null.
     */
    public String TCREATOR()
            throws SQLException {
        return this.resultSet.getString(this.TCREATORNdx);
    }

    public String TNAME()
            throws SQLException {
        return this.resultSet.getString(this.TNAMENdx);
    }

    /**
     * A NULL IID makes this call throw instead of yielding 0, and the same holds for every int
     * accessor below.
     */
    public int IID()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IIDNdx);
    }

    public String ICREATOR()
            throws SQLException {
        return this.resultSet.getString(this.ICREATORNdx);
    }

    public String INAME()
            throws SQLException {
        return this.resultSet.getString(this.INAMENdx);
    }

    public String ITYPE()
            throws SQLException {
        return this.resultSet.getString(this.ITYPENdx);
    }

    public int IKEYCOUNT()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IKEYCOUNTNdx);
    }

    public String IVI_UNIQUE_RULE()
            throws SQLException {
        return this.resultSet.getString(this.IVI_UNIQUE_RULENdx);
    }

    public String IVI_CLUSTERING()
            throws SQLException {
        return this.resultSet.getString(this.IVI_CLUSTERINGNdx);
    }

    public int IVI_NLEAF()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IVI_NLEAFNdx);
    }

    public int IVI_NLEVELS()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IVI_NLEVELSNdx);
    }

    public String IVI_INDEXTYPE()
            throws SQLException {
        return this.resultSet.getString(this.IVI_INDEXTYPENdx);
    }

    public int IVI_PGSIZE()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IVI_PGSIZENdx);
    }

    /**
     * The cardinality columns are read as doubles; a NULL throws, so callers never receive a
     * sentinel value.
     */
    public double IVI_FIRSTKEYCARDF()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.IVI_FIRSTKEYCARDFNdx);
    }

    public double IVI_FULLKEYCARDF()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.IVI_FULLKEYCARDFNdx);
    }

    public String PROPERTIES()
            throws SQLException {
        return this.resultSet.getString(this.PROPERTIESNdx);
    }

    /**
     * KORDER and CCOL_NO vary per row within one index, so read them for every row rather than
     * caching them from the first.
     */
    public int KORDER()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.KORDERNdx);
    }

    public int CCOL_NO()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.CCOL_NONdx);
    }

    public String CCOL_NAME()
            throws SQLException {
        return this.resultSet.getString(this.CCOL_NAMENdx);
    }

    /**
     * Initialized in its declaration rather than in the constructors, so both constructors share
     * this one lookup. Because findColumn can throw SQLException, Java requires every constructor
     * to keep declaring it.
     */
    private int TCREATORNdx = findColumn("TCREATOR");
    /**
     * This field and the ones below get their positions from the constructor bodies.
     */
    private int TNAMENdx;
    private int IIDNdx;
    private int ICREATORNdx;
    private int INAMENdx;
    private int ITYPENdx;
    private int IKEYCOUNTNdx;
    private int IVI_UNIQUE_RULENdx;
    private int IVI_CLUSTERINGNdx;
    private int IVI_NLEAFNdx;
    private int IVI_NLEVELSNdx;
    private int IVI_INDEXTYPENdx;
    private int IVI_PGSIZENdx;
    private int IVI_FIRSTKEYCARDFNdx;
    private int IVI_FULLKEYCARDFNdx;
    private int PROPERTIESNdx;
    private int KORDERNdx;
    private int CCOL_NONdx;
    private int CCOL_NAMENdx;
}

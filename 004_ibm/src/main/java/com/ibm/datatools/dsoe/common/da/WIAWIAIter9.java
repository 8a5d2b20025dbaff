/*
 * Gives typed access to table and index identity fields of the current row of a SQLJ result set.
 * IID and IKEYCOUNT are read as ints, which throw on NULL, and the other four columns are read as
 * Strings. TCREATOR is resolved by its field initializer and the other five columns in each
 * constructor body, all once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter9 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter9(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        this.TNAMENdx = findColumn("TNAME");
        this.IIDNdx = findColumn("IID");
        this.ICREATORNdx = findColumn("ICREATOR");
        this.INAMENdx = findColumn("INAME");
        this.IKEYCOUNTNdx = findColumn("IKEYCOUNT");
    }

    /**
     * Same five lookups as the one-argument constructor, with the fetch size and row limit passed
     * to the base class.
     */
    public WIAWIAIter9(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.TNAMENdx = findColumn("TNAME");
        this.IIDNdx = findColumn("IID");
        this.ICREATORNdx = findColumn("ICREATOR");
        this.INAMENdx = findColumn("INAME");
        this.IKEYCOUNTNdx = findColumn("IKEYCOUNT");
    }

    /**
     * Reads the current row, so call it after next() has returned true; a NULL column gives null.
     */
    public String TCREATOR()
            throws SQLException {
        return this.resultSet.getString(this.TCREATORNdx);
    }

    public String TNAME()
            throws SQLException {
        return this.resultSet.getString(this.TNAMENdx);
    }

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

    /**
     * Throws on a NULL key count rather than returning 0.
     */
    public int IKEYCOUNT()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IKEYCOUNTNdx);
    }

    /**
     * Runs after super() in both constructors, so this shared lookup always sees the stored result
     * set.
     */
    private int TCREATORNdx = findColumn("TCREATOR");
    private int TNAMENdx;
    private int IIDNdx;
    private int ICREATORNdx;
    private int INAMENdx;
    private int IKEYCOUNTNdx;
}

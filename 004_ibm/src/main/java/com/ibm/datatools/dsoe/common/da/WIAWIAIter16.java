/*
 * Reads the ID, QBLOCKNO and TABNO of the current row from a SQLJ result set as ints. Column
 * positions are looked up by name once: ID through its field initializer, the other two in each
 * constructor body after super(). A NULL in any of these columns throws from its accessor rather
 * than returning 0.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter16 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter16(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        this.QBLOCKNONdx = findColumn("QBLOCKNO");
        this.TABNONdx = findColumn("TABNO");
    }

    /**
     * Mirrors the one-argument constructor; the fetch size and row limit go only to the base
     * class.
     */
    public WIAWIAIter16(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.QBLOCKNONdx = findColumn("QBLOCKNO");
        this.TABNONdx = findColumn("TABNO");
    }

    public int ID()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IDNdx);
    }

    public int QBLOCKNO()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.QBLOCKNONdx);
    }

    public int TABNO()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.TABNONdx);
    }

    private int IDNdx = findColumn("ID");
    private int QBLOCKNONdx;
    private int TABNONdx;
}

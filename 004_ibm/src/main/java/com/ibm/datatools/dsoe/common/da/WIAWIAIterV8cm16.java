/*
 * Reads three integer columns, ID, QBLOCKNO and TABNO, from a result set. Each column's position
 * is resolved by name when the iterator is built, and the getters read the current row at those
 * positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the ID, QBLOCKNO and TABNO columns of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm16 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    /**
     * Resolved in the declaration and therefore shared by both constructors. The other two
     * positions are set in each constructor body.
     */
    private int IDIndex = findColumn("ID");

    private int QBLOCKNOIndex;

    private int TABNOIndex;

    public WIAWIAIterV8cm16(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.QBLOCKNOIndex = findColumn("QBLOCKNO");
        this.TABNOIndex = findColumn("TABNO");
    }

    public WIAWIAIterV8cm16(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.QBLOCKNOIndex = findColumn("QBLOCKNO");
        this.TABNOIndex = findColumn("TABNO");
    }

    /**
     * Each getter returns a primitive int and reads the row that the most recent next() moved
     * onto.
     */
    public int ID() throws SQLException {
        return resultSet.getIntNoNull(IDIndex);
    }

    public int QBLOCKNO() throws SQLException {
        return resultSet.getIntNoNull(QBLOCKNOIndex);
    }

    public int TABNO() throws SQLException {
        return resultSet.getIntNoNull(TABNOIndex);
    }
}

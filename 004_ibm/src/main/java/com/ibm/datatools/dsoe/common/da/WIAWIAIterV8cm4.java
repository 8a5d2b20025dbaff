/*
 * Reads two double columns, TOTAL_COST and PROCMS, from a result set. Each column's position is
 * resolved by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the TOTAL_COST and PROCMS columns of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm4 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    /**
     * Resolved in the declaration, after super has attached the result set. PROCMS is resolved in
     * each constructor body.
     */
    private int TOTAL_COSTIndex = findColumn("TOTAL_COST");

    private int PROCMSIndex;

    public WIAWIAIterV8cm4(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.PROCMSIndex = findColumn("PROCMS");
    }

    public WIAWIAIterV8cm4(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.PROCMSIndex = findColumn("PROCMS");
    }

    /**
     * Both getters return primitive doubles for the row that next() last moved onto, so SQL NULL
     * cannot be returned as null.
     */
    public double TOTAL_COST() throws SQLException {
        return resultSet.getDoubleNoNull(TOTAL_COSTIndex);
    }

    public double PROCMS() throws SQLException {
        return resultSet.getDoubleNoNull(PROCMSIndex);
    }
}

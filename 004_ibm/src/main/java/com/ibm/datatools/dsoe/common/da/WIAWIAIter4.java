/*
 * Reads TOTAL_COST and PROCMS of the current row from a SQLJ result set as doubles. TOTAL_COST's
 * position comes from its field initializer and PROCMS's from each constructor body after super().
 * A NULL in either column throws from its accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter4 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter4(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        this.PROCMSNdx = findColumn("PROCMS");
    }

    public WIAWIAIter4(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.PROCMSNdx = findColumn("PROCMS");
    }

    public double TOTAL_COST()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.TOTAL_COSTNdx);
    }

    public double PROCMS()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.PROCMSNdx);
    }

    /**
     * Initialized in its declaration, which Java runs after super() and before the PROCMS lookup
     * in either constructor.
     */
    private int TOTAL_COSTNdx = findColumn("TOTAL_COST");
    private int PROCMSNdx;
}

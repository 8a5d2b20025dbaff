/*
 * Reads rows of a four-column result set by label. Each column's position is cached at
 * construction, so the int accessors read the current row without looking the label up again.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICV8CMIter6
extends ResultSetIterImpl
implements NamedIterator {
    /**
     * Declares the iterator's cursor holdable, so it stays open across commits.
     */
    public static final boolean holdability = true;
    private int IDNdx;
    private int WEIGHTNdx;
    private int ORIGINAL_COSTNdx;
    private int EST_COST_1Ndx;

    public WIACICV8CMIter6(RTResultSet rtResultSet) throws SQLException {
        super(rtResultSet);
        this.IDNdx = this.findColumn("ID");
        this.WEIGHTNdx = this.findColumn("WEIGHT");
        this.ORIGINAL_COSTNdx = this.findColumn("ORIGINAL_COST");
        this.EST_COST_1Ndx = this.findColumn("EST_COST_1");
    }

    /**
     * fetchSize and maxRows go to the base iterator. The column lookups repeat those of the other
     * constructor and must stay identical.
     */
    public WIACICV8CMIter6(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
        super(rtResultSet, fetchSize, maxRows);
        this.IDNdx = this.findColumn("ID");
        this.WEIGHTNdx = this.findColumn("WEIGHT");
        this.ORIGINAL_COSTNdx = this.findColumn("ORIGINAL_COST");
        this.EST_COST_1Ndx = this.findColumn("EST_COST_1");
    }

    /**
     * Each accessor reads the row the iterator is positioned on, so it is meaningful only after a
     * successful advance.
     */
    public int ID() throws SQLException {
        return this.resultSet.getIntNoNull(this.IDNdx);
    }

    public int WEIGHT() throws SQLException {
        return this.resultSet.getIntNoNull(this.WEIGHTNdx);
    }

    public int ORIGINAL_COST() throws SQLException {
        return this.resultSet.getIntNoNull(this.ORIGINAL_COSTNdx);
    }

    public int EST_COST_1() throws SQLException {
        return this.resultSet.getIntNoNull(this.EST_COST_1Ndx);
    }
}

/*
 * Gives typed access to one integer TASKID column of a result set; the constructor finds its
 * position by name once, and the accessor reads it from whatever row the cursor is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter157 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    /**
     * Position of TASKID in the result set, set in the constructors.
     */
    private int TASKIDNdx;
    
    /**
     * Uses the NoNull getter, so a NULL TASKID raises an SQLException rather than returning 0.
     */
    public int TASKID()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.TASKIDNdx);
    }
    
    public WCCV11Iter157(final RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.TASKIDNdx = this.findColumn("TASKID");
    }
    
    /**
     * Also passes a fetch size and row limit to the superclass, then does the same lookup.
     */
    public WCCV11Iter157(final RTResultSet resultSet, final int fetchSize, final int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.TASKIDNdx = this.findColumn("TASKID");
    }
}

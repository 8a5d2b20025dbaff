/*
 * Reads one integer STMT_TEXT_ID column per row; its position is looked up by name when the
 * iterator is built and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter161 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int STMT_TEXT_IDNdx;
    
    /**
     * Uses the NoNull getter, so NULL raises an SQLException instead of returning 0.
     */
    public int STMT_TEXT_ID()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
    }
    
    /**
     * findColumn fails with an SQLException if the query returned no STMT_TEXT_ID column.
     */
    public WCCV11Iter161(final RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.STMT_TEXT_IDNdx = this.findColumn("STMT_TEXT_ID");
    }
    
    /**
     * Same lookup, with a fetch size and row limit passed to the superclass first.
     */
    public WCCV11Iter161(final RTResultSet resultSet, final int fetchSize, final int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.STMT_TEXT_IDNdx = this.findColumn("STMT_TEXT_ID");
    }
}

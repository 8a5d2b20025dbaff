/*
 * Named SQLJ iterator over two columns, WEIGHT and RWINNER_INDEX_ID, whose indexes both
 * constructors resolve by label once so the accessors can read the current row by position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIRIterV8cmA9 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int WEIGHTNdx;

	private int RWINNER_INDEX_IDNdx;

	public WIACIRIterV8cmA9(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      WEIGHTNdx = findColumn("WEIGHT");
      
      RWINNER_INDEX_IDNdx = findColumn("RWINNER_INDEX_ID");
      
    }

    public WIACIRIterV8cmA9(RTResultSet resultSet, int fetchdir, int rows) throws SQLException {
      super(resultSet, fetchdir, rows);
      WEIGHTNdx = findColumn("WEIGHT");
      
      RWINNER_INDEX_IDNdx = findColumn("RWINNER_INDEX_ID");
      
    }

    /**
     * Both accessors use NoNull getters, so a SQL NULL in either column raises an exception rather
     * than reading as zero.
     */
    public double WEIGHT() throws SQLException { return resultSet.getDoubleNoNull(WEIGHTNdx); }
    public int RWINNER_INDEX_ID() throws SQLException { return resultSet.getIntNoNull(RWINNER_INDEX_IDNdx); }
    
}

/*
 * Reads SRCID, PROFILEID, WLID, CONDITION and VALUE from each SQLJ result set row. The five column
 * positions are resolved by name, in field order, once the superclass has bound the result set,
 * and each getter reads the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter128 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter128(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter128(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int SRCIDIndex = findColumn("SRCID");
	
	public int SRCID() throws SQLException {
		
		// SRCID, PROFILEID and WLID are primitive ints read with getIntNoNull, so a NULL in any of
		// them throws.
		return resultSet.getIntNoNull(SRCIDIndex);
		
	}
	
	private int PROFILEIDIndex = findColumn("PROFILEID");
	
	public int PROFILEID() throws SQLException {
		
		return resultSet.getIntNoNull(PROFILEIDIndex);
		
	}
	
	private int WLIDIndex = findColumn("WLID");
	
	public int WLID() throws SQLException {
		
		return resultSet.getIntNoNull(WLIDIndex);
		
	}
	
	private int CONDITIONIndex = findColumn("CONDITION");
	
	public String CONDITION() throws SQLException {
		
		// CONDITION and VALUE are strings, so NULLs pass through as null.
		return resultSet.getString(CONDITIONIndex);
		
	}
	
	private int VALUEIndex = findColumn("VALUE");
	
	public String VALUE() throws SQLException {
		
		return resultSet.getString(VALUEIndex);
		
	}
	
	
	/**
	 * Marks the cursor as holdable for the SQLJ runtime, keeping it open across commits.
	 */
	public static final boolean holdability = true;
	
}

/*
 * Named SQLJ iterator with the same eight columns and accessors as WIACIRIterV8cmA2. Each
 * constructor resolves every column label to an index once, and each accessor reads the row the
 * iterator is on. The labels match the COSTGAIN, IID, key, size, table and REP_IDX_ID columns that
 * the cost-gain selects in WIACIRSQLs return.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIRIterV8cmA3 extends ResultSetIterImpl implements NamedIterator {

	/**
	 * Declares a holdable cursor, so the SQLJ runtime keeps it open across a commit.
	 */
	public static final boolean holdability = true;

	private int COSTGAINNdx;

	private int IIDNdx;

	private int IKEY_COL_NOSNdx;

	private int IKEY_COL_ORDERNdx;

	private int IINDEX_SIZENdx;

	private int TCREATORNdx;

	private int TNAMENdx;

	private int REP_IDX_IDNdx;

	public WIACIRIterV8cmA3(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      COSTGAINNdx = findColumn("COSTGAIN");
      
      IIDNdx = findColumn("IID");
      
      IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
      
      IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
      
      IINDEX_SIZENdx = findColumn("IINDEX_SIZE");
      
      TCREATORNdx = findColumn("TCREATOR");
      
      TNAMENdx = findColumn("TNAME");
      
      REP_IDX_IDNdx = findColumn("REP_IDX_ID");
      
    }

    /**
     * Same label lookups as the one-argument constructor, after the fetch direction and row count
     * go to the superclass; keep both lists identical.
     */
    public WIACIRIterV8cmA3(RTResultSet resultSet, int fetchdir, int rows) throws SQLException {
      super(resultSet, fetchdir, rows);
      COSTGAINNdx = findColumn("COSTGAIN");
      
      IIDNdx = findColumn("IID");
      
      IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
      
      IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
      
      IINDEX_SIZENdx = findColumn("IINDEX_SIZE");
      
      TCREATORNdx = findColumn("TCREATOR");
      
      TNAMENdx = findColumn("TNAME");
      
      REP_IDX_IDNdx = findColumn("REP_IDX_ID");
      
    }

    /**
     * A SQL NULL in COSTGAIN, IID, IINDEX_SIZE or REP_IDX_ID raises an exception through the
     * NoNull getters, while the String accessors return null.
     */
    public double COSTGAIN() throws SQLException { return resultSet.getDoubleNoNull(COSTGAINNdx); }
    public int IID() throws SQLException { return resultSet.getIntNoNull(IIDNdx); }
    public String IKEY_COL_NOS() throws SQLException { return resultSet.getString(IKEY_COL_NOSNdx); }
    public String IKEY_COL_ORDER() throws SQLException { return resultSet.getString(IKEY_COL_ORDERNdx); }
    public int IINDEX_SIZE() throws SQLException { return resultSet.getIntNoNull(IINDEX_SIZENdx); }
    public String TCREATOR() throws SQLException { return resultSet.getString(TCREATORNdx); }
    public String TNAME() throws SQLException { return resultSet.getString(TNAMENdx); }
    public int REP_IDX_ID() throws SQLException { return resultSet.getIntNoNull(REP_IDX_IDNdx); }
    
}

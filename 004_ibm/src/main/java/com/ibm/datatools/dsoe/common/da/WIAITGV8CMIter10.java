package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator over index statistics rows; its columns are located by name, so their order in
 * the select list does not matter.
 */
@SuppressWarnings("deprecation")
class WIAITGV8CMIter10 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  private int TYPENdx;
  private int FREQUENCYNdx;
  private int QUALIFITIED_ROWSNdx;
  private int SIDNdx;
  private int VI_NLEVELSNdx;
  private int IIDNdx;

  // constructor
  public WIAITGV8CMIter10(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException {
    super(resultSet);
    // Every name must match the select list exactly, including the spelling QUALIFITIED_ROWS; a
    // mismatch fails the constructor.
    this.IIDNdx = findColumn("IID");
    this.VI_NLEVELSNdx = findColumn("VI_NLEVELS");
    this.SIDNdx = findColumn("SID");
    this.QUALIFITIED_ROWSNdx = findColumn("QUALIFITIED_ROWS");
    this.FREQUENCYNdx = findColumn("FREQUENCY");
    this.TYPENdx = findColumn("TYPE");
  }

  /**
   * Same lookups as the one-argument constructor; fetchSize and maxRows only tune the superclass.
   */
  public WIAITGV8CMIter10(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    this.IIDNdx = findColumn("IID");
    this.VI_NLEVELSNdx = findColumn("VI_NLEVELS");
    this.SIDNdx = findColumn("SID");
    this.QUALIFITIED_ROWSNdx = findColumn("QUALIFITIED_ROWS");
    this.FREQUENCYNdx = findColumn("FREQUENCY");
    this.TYPENdx = findColumn("TYPE");
  }

  // ---- Column getter methods

  public int IID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.IIDNdx);
  }

  public int VI_NLEVELS()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.VI_NLEVELSNdx);
  }

  public int SID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.SIDNdx);
  }

  /**
   * Read as an int, so row counts beyond the int range cannot be held here.
   */
  public int QUALIFITIED_ROWS()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.QUALIFITIED_ROWSNdx);
  }

  public int FREQUENCY()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.FREQUENCYNdx);
  }

  public String TYPE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.TYPENdx);
  }

}

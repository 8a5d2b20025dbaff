/*
 * Exposes a result set holding SID, TID, CID, CCOL_NO, CLENGTH and WEIGHT as an SQLJ named
 * iterator, with one typed getter per column. Construction resolves each name to an index and
 * keeps it in the matching Ndx field, so reading a row needs no name lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm1 extends ResultSetIterImpl implements NamedIterator {
  /**
   * Declares the iterator holdable, so its cursor is kept open across a commit.
   */
  public static final boolean holdability=true;
  private int SIDNdx;
  private int TIDNdx;
  private int CIDNdx;
  private int CCOL_NONdx;
  private int CLENGTHNdx;
  private int WEIGHTNdx;

  public int SID()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(SIDNdx);
  }

  public int TID()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(TIDNdx);
  }

  public int CID()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(CIDNdx);
  }

  public int CCOL_NO()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(CCOL_NONdx);
  }

  public int CLENGTH()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(CLENGTHNdx);
  }

  public double WEIGHT()
      throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(WEIGHTNdx);
  }

  public WIACIEIterV8cm1(RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    SIDNdx = findColumn("SID");
    TIDNdx = findColumn("TID");
    CIDNdx = findColumn("CID");
    CCOL_NONdx = findColumn("CCOL_NO");
    CLENGTHNdx = findColumn("CLENGTH");
    WEIGHTNdx = findColumn("WEIGHT");
  }

  public WIACIEIterV8cm1(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    // The fetch size and row cap go to the superclass first, because findColumn below needs the
    // result set that the superclass sets up. If the result set lacks any of the names,
    // construction fails with an SQLException.
    super(resultSet, fetchSize, maxRows);
    SIDNdx = findColumn("SID");
    TIDNdx = findColumn("TID");
    CIDNdx = findColumn("CID");
    CCOL_NONdx = findColumn("CCOL_NO");
    CLENGTHNdx = findColumn("CLENGTH");
    WEIGHTNdx = findColumn("WEIGHT");
  }
}

/*
 * Exposes the current row of a result set with TYPE, BEGINTS, ENDTS, DESCRIPTION, STATUS and OWNER
 * through one accessor per column. Positions are looked up by label once at construction, so each
 * accessor is a single indexed read. The accessors are only meaningful after next() has returned
 * true.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter59 extends ResultSetIterImpl implements NamedIterator {
  private int TYPENdx;
  private int BEGINTSNdx;
  private int ENDTSNdx;
  private int DESCRIPTIONNdx;
  private int STATUSNdx;
  private int OWNERNdx;
  public static final boolean holdability = true;

  /**
   * Runs findColumn for all six labels before the iterator is usable. A result set whose labels
   * differ makes construction fail with SQLException.
   */
  public WCCV10Iter59(RTResultSet rtResultSet) throws SQLException {
    super(rtResultSet);
    this.TYPENdx = this.findColumn("TYPE");
    this.BEGINTSNdx = this.findColumn("BEGINTS");
    this.ENDTSNdx = this.findColumn("ENDTS");
    this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
    this.STATUSNdx = this.findColumn("STATUS");
    this.OWNERNdx = this.findColumn("OWNER");
  }

  public WCCV10Iter59(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
    super(rtResultSet, fetchSize, maxRows);
    this.TYPENdx = this.findColumn("TYPE");
    this.BEGINTSNdx = this.findColumn("BEGINTS");
    this.ENDTSNdx = this.findColumn("ENDTS");
    this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
    this.STATUSNdx = this.findColumn("STATUS");
    this.OWNERNdx = this.findColumn("OWNER");
  }

  /**
   * Uses getIntNoNull, so a NULL in TYPE surfaces as an SQLException and not as the int default 0.
   */
  public int TYPE() throws SQLException {
    return this.resultSet.getIntNoNull(this.TYPENdx);
  }

  public Timestamp BEGINTS() throws SQLException {
    return this.resultSet.getTimestamp(this.BEGINTSNdx);
  }

  public Timestamp ENDTS() throws SQLException {
    return this.resultSet.getTimestamp(this.ENDTSNdx);
  }

  public String DESCRIPTION() throws SQLException {
    return this.resultSet.getString(this.DESCRIPTIONNdx);
  }

  public String STATUS() throws SQLException {
    return this.resultSet.getString(this.STATUSNdx);
  }

  public String OWNER() throws SQLException {
    return this.resultSet.getString(this.OWNERNdx);
  }
}

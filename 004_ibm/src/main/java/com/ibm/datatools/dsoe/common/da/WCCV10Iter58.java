/*
 * Reads a result set of TYPE, two timestamps and three strings. Each column position is found once
 * by label in the constructor and reused by its accessor for the current row. Rows are stepped
 * through with the inherited next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter58 extends ResultSetIterImpl implements NamedIterator {
  private int TYPENdx;
  private int BEGINTSNdx;
  private int ENDTSNdx;
  private int DESCRIPTIONNdx;
  private int STATUSNdx;
  private int OWNERNdx;
  /**
   * Keeps the cursor open across commits, because the SQLJ runtime reads this flag.
   */
  public static final boolean holdability = true;

  public WCCV10Iter58(RTResultSet rtResultSet) throws SQLException {
    super(rtResultSet);
    this.TYPENdx = this.findColumn("TYPE");
    this.BEGINTSNdx = this.findColumn("BEGINTS");
    this.ENDTSNdx = this.findColumn("ENDTS");
    this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
    this.STATUSNdx = this.findColumn("STATUS");
    this.OWNERNdx = this.findColumn("OWNER");
  }

  /**
   * fetchSize and maxRows are forwarded unchanged to ResultSetIterImpl, and the column lookups are
   * identical to those in the other constructor.
   */
  public WCCV10Iter58(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
    super(rtResultSet, fetchSize, maxRows);
    this.TYPENdx = this.findColumn("TYPE");
    this.BEGINTSNdx = this.findColumn("BEGINTS");
    this.ENDTSNdx = this.findColumn("ENDTS");
    this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
    this.STATUSNdx = this.findColumn("STATUS");
    this.OWNERNdx = this.findColumn("OWNER");
  }

  public int TYPE() throws SQLException {
    return this.resultSet.getIntNoNull(this.TYPENdx);
  }

  /**
   * Returns null when BEGINTS is NULL in the current row, and ENDTS below behaves the same way.
   */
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

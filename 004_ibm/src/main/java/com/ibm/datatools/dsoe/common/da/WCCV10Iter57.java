/*
 * Reads rows of a six-column result set by name. The constructors resolve each column label to a
 * position once, and the accessors fetch that position from whichever row the inherited next()
 * last moved to. Only TYPE is read as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter57 extends ResultSetIterImpl implements NamedIterator {
  private int TYPENdx;
  private int BEGINTSNdx;
  private int ENDTSNdx;
  private int DESCRIPTIONNdx;
  private int STATUSNdx;
  private int OWNERNdx;
  public static final boolean holdability = true;

  /**
   * A missing label makes findColumn throw SQLException, so the iterator is never built against a
   * result set lacking any of the six columns.
   */
  public WCCV10Iter57(RTResultSet rtResultSet) throws SQLException {
    super(rtResultSet);
    this.TYPENdx = this.findColumn("TYPE");
    this.BEGINTSNdx = this.findColumn("BEGINTS");
    this.ENDTSNdx = this.findColumn("ENDTS");
    this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
    this.STATUSNdx = this.findColumn("STATUS");
    this.OWNERNdx = this.findColumn("OWNER");
  }

  public WCCV10Iter57(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
    super(rtResultSet, fetchSize, maxRows);
    this.TYPENdx = this.findColumn("TYPE");
    this.BEGINTSNdx = this.findColumn("BEGINTS");
    this.ENDTSNdx = this.findColumn("ENDTS");
    this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
    this.STATUSNdx = this.findColumn("STATUS");
    this.OWNERNdx = this.findColumn("OWNER");
  }

  /**
   * getIntNoNull cannot return SQL NULL in an int, so a NULL TYPE raises an SQLException instead
   * of yielding 0.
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

/*
 * Walks rows of TYPE, BEGINTS, ENDTS, DESCRIPTION, STATUS and OWNER held in a wrapped SQLJ result
 * set. Both constructors resolve each column's position once, by name, and the six accessors read
 * the current row through those saved positions.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter60 extends ResultSetIterImpl implements
    sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  public WCCV8Iter60(sqlj.runtime.profile.RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    TYPENdx = findColumn("TYPE");
    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
    DESCRIPTIONNdx = findColumn("DESCRIPTION");
    STATUSNdx = findColumn("STATUS");
    OWNERNdx = findColumn("OWNER");
  }

  /**
   * Passes fetchSize and maxRows on to the superclass, then performs the same six lookups; a
   * missing column aborts construction with SQLException.
   */
  public WCCV8Iter60(sqlj.runtime.profile.RTResultSet resultSet,
      int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    TYPENdx = findColumn("TYPE");
    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
    DESCRIPTIONNdx = findColumn("DESCRIPTION");
    STATUSNdx = findColumn("STATUS");
    OWNERNdx = findColumn("OWNER");
  }

  private int TYPENdx;

  /**
   * Only TYPE is read as a primitive, through getIntNoNull; the other columns come back as
   * objects.
   */
  public int TYPE()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(TYPENdx);
  }

  private int BEGINTSNdx;

  public java.sql.Timestamp BEGINTS()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(BEGINTSNdx);
  }

  private int ENDTSNdx;

  public java.sql.Timestamp ENDTS()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(ENDTSNdx);
  }

  private int DESCRIPTIONNdx;

  public String DESCRIPTION()
      throws java.sql.SQLException {
    return resultSet.getString(DESCRIPTIONNdx);
  }

  private int STATUSNdx;

  public String STATUS()
      throws java.sql.SQLException {
    return resultSet.getString(STATUSNdx);
  }

  private int OWNERNdx;

  /**
   * Read with getString on the current row, so an empty OWNER is returned as null.
   */
  public String OWNER()
      throws java.sql.SQLException {
    return resultSet.getString(OWNERNdx);
  }
}

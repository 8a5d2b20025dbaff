/*
 * Reads TYPE, BEGINTS, ENDTS, DESCRIPTION, STATUS and OWNER rows from a wrapped SQLJ result set.
 * Names are turned into column positions once in each constructor, so each later read is a lookup
 * by stored index on the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter59 extends ResultSetIterImpl implements
    sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  /**
   * The findColumn calls depend on the result set that super stores, so super comes first. An
   * unknown column name stops construction with SQLException.
   */
  public WCCV8Iter59(sqlj.runtime.profile.RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    TYPENdx = findColumn("TYPE");
    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
    DESCRIPTIONNdx = findColumn("DESCRIPTION");
    STATUSNdx = findColumn("STATUS");
    OWNERNdx = findColumn("OWNER");
  }

  public WCCV8Iter59(sqlj.runtime.profile.RTResultSet resultSet,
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
   * getIntNoNull gives a primitive int for TYPE; there is no null return as there is for the
   * String and Timestamp columns.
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

  /**
   * STATUS is handed back as the raw string from the row; this class does not interpret or
   * validate it.
   */
  public String STATUS()
      throws java.sql.SQLException {
    return resultSet.getString(STATUSNdx);
  }

  private int OWNERNdx;

  public String OWNER()
      throws java.sql.SQLException {
    return resultSet.getString(OWNERNdx);
  }
}

/*
 * Reads thirteen named columns of an SQLJ result set through typed accessors, one per column, on
 * whichever row the inherited iterator methods have positioned. Positions are looked up by name
 * once in each constructor and kept in private int fields, so the query may list columns in any
 * order. The first five columns carry the same names and types as in EPIter923, and the rest add
 * further string and int columns.
 */
package com.ibm.datatools.dsoe.common.da;

class EPIter924 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  /**
   * Marks the iterator as holdable for the SQLJ runtime, which reads this static constant.
   */
  static public final boolean holdability = true;

  private int CONSTNAMENdx;
  private int CREATORNdx;
  private int TYPENdx;
  private int CREATEDTSNdx;
  private int COLCOUNTNdx;
  private int REFTBCREATORNdx;
  private int REFTBNAMENdx;
  private int DELETERULENdx;
  private int COLSEQNdx;
  private int COLNONdx;
  private int REFCOLNONdx;
  private int REFCOLNANdx;
  private int REFCONSTNdx;

  /**
   * Each findColumn call maps a name to its column index; a column added to the class needs a
   * field, a lookup here and in the other constructor, and an accessor.
   */
  public EPIter924(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    CONSTNAMENdx = findColumn("CONSTNAME");
    CREATORNdx = findColumn("CREATOR");
    TYPENdx = findColumn("TYPE");
    CREATEDTSNdx = findColumn("CREATEDTS");
    COLCOUNTNdx = findColumn("COLCOUNT");
    REFTBCREATORNdx = findColumn("REFTBCREATOR");
    REFTBNAMENdx = findColumn("REFTBNAME");
    DELETERULENdx = findColumn("DELETERULE");
    COLSEQNdx = findColumn("COLSEQ");
    COLNONdx = findColumn("COLNO");
    REFCOLNONdx = findColumn("REFCOLNO");
    REFCOLNANdx = findColumn("REFCOLNA");
    REFCONSTNdx = findColumn("REFCONST");
  }

  /**
   * Forwards fetch size and row cap to the superclass, then repeats the same thirteen lookups.
   */
  public EPIter924(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    CONSTNAMENdx = findColumn("CONSTNAME");
    CREATORNdx = findColumn("CREATOR");
    TYPENdx = findColumn("TYPE");
    CREATEDTSNdx = findColumn("CREATEDTS");
    COLCOUNTNdx = findColumn("COLCOUNT");
    REFTBCREATORNdx = findColumn("REFTBCREATOR");
    REFTBNAMENdx = findColumn("REFTBNAME");
    DELETERULENdx = findColumn("DELETERULE");
    COLSEQNdx = findColumn("COLSEQ");
    COLNONdx = findColumn("COLNO");
    REFCOLNONdx = findColumn("REFCOLNO");
    REFCOLNANdx = findColumn("REFCOLNA");
    REFCONSTNdx = findColumn("REFCONST");
  }

  public String CONSTNAME() throws java.sql.SQLException {
    return resultSet.getString(CONSTNAMENdx);
  }

  public String CREATOR() throws java.sql.SQLException {
    return resultSet.getString(CREATORNdx);
  }

  public String TYPE() throws java.sql.SQLException {
    return resultSet.getString(TYPENdx);
  }

  public java.sql.Timestamp CREATEDTS() throws java.sql.SQLException {
    return resultSet.getTimestamp(CREATEDTSNdx);
  }

  public int COLCOUNT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLCOUNTNdx);
  }

  public String REFTBCREATOR() throws java.sql.SQLException {
    return resultSet.getString(REFTBCREATORNdx);
  }

  public String REFTBNAME() throws java.sql.SQLException {
    return resultSet.getString(REFTBNAMENdx);
  }

  public String DELETERULE() throws java.sql.SQLException {
    return resultSet.getString(DELETERULENdx);
  }

  /**
   * COLSEQ, COLNO and REFCOLNO are read through getIntNoNull since their int return cannot
   * represent SQL NULL, while REFCOLNA and REFCONST stay strings that may be null.
   */
  public int COLSEQ() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLSEQNdx);
  }

  public int COLNO() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLNONdx);
  }

  public int REFCOLNO() throws java.sql.SQLException {
    return resultSet.getIntNoNull(REFCOLNONdx);
  }

  public String REFCOLNA() throws java.sql.SQLException {
    return resultSet.getString(REFCOLNANdx);
  }

  public String REFCONST() throws java.sql.SQLException {
    return resultSet.getString(REFCONSTNdx);
  }

}

/*
 * Presents each row of a query result through typed accessors, one per column. Both constructors
 * resolve every column name to a position once, and each accessor then reads that position on the
 * current row. String and Timestamp columns use plain getters, while int columns use NoNull
 * getters. Rows are advanced through the inherited iteration methods, which must be called before
 * any accessor.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter1024 extends sqlj.runtime.ref.ResultSetIterImpl
implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime reads this constant to open the cursor as holdable, so it stays open across
   * commits.
   */
  public static final boolean holdability = true;
  public EPIter1024(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    // The base class must attach the result set first because findColumn resolves names against
    // it; doing the lookups here lets accessors read by position instead of by name on every row.
    super(resultSet);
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
   * Performs the same lookups as the one-argument constructor and also passes fetch size and row
   * limit to the base class. A column added to one lookup list has to be added to the other too.
   */
  public EPIter1024(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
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

// Access methods for profile columns

  private int CONSTNAMENdx = findColumn("CONSTNAME");

  /**
   * Its index is set by a field initializer that runs just after super() returns, so the result
   * set is already attached when this name is resolved.
   */
  public String CONSTNAME() throws java.sql.SQLException {
    return resultSet.getString(CONSTNAMENdx);
  }

  private int CREATORNdx;

  public String CREATOR() throws java.sql.SQLException {
    return resultSet.getString(CREATORNdx);
  }

  private int TYPENdx;

  public String TYPE() throws java.sql.SQLException {
    return resultSet.getString(TYPENdx);
  }

  private int CREATEDTSNdx;

  public java.sql.Timestamp CREATEDTS() throws java.sql.SQLException {
    return resultSet.getTimestamp(CREATEDTSNdx);
  }

  private int COLCOUNTNdx;

  public int COLCOUNT() throws java.sql.SQLException {
    // Uses the NoNull getter because the int return type cannot carry null; the later int columns
    // are read the same way.
    return resultSet.getIntNoNull(COLCOUNTNdx);
  }

  private int REFTBCREATORNdx;

  public String REFTBCREATOR() throws java.sql.SQLException {
    return resultSet.getString(REFTBCREATORNdx);
  }

  private int REFTBNAMENdx;

  public String REFTBNAME() throws java.sql.SQLException {
    return resultSet.getString(REFTBNAMENdx);
  }

  private int DELETERULENdx;

  public String DELETERULE() throws java.sql.SQLException {
    return resultSet.getString(DELETERULENdx);
  }

  private int COLSEQNdx;

  public int COLSEQ() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLSEQNdx);
  }

  private int COLNONdx;

  public int COLNO() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLNONdx);
  }

  private int REFCOLNONdx;

  public int REFCOLNO() throws java.sql.SQLException {
    return resultSet.getIntNoNull(REFCOLNONdx);
  }

  private int REFCOLNANdx;

  public String REFCOLNA() throws java.sql.SQLException {
    return resultSet.getString(REFCOLNANdx);
  }

  private int REFCONSTNdx;

  public String REFCONST() throws java.sql.SQLException {
    return resultSet.getString(REFCONSTNdx);
  }

}

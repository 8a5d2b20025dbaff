/*
 * Wraps a query result as a named iterator with one typed accessor per column, each reading the
 * row the iterator is currently on. Column names are turned into positions once, when the iterator
 * is built. Callers advance rows with the inherited iteration methods before calling any accessor.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter1023 extends sqlj.runtime.ref.ResultSetIterImpl
implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime reads this constant to open the cursor as holdable, so it stays open across
   * commits.
   */
  public static final boolean holdability = true;
  public EPIter1023(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    CREATORNdx = findColumn("CREATOR");
    TYPENdx = findColumn("TYPE");
    CREATEDTSNdx = findColumn("CREATEDTS");
    COLCOUNTNdx = findColumn("COLCOUNT");
    IXOWNERNdx = findColumn("IXOWNER");
    IXNAMENdx = findColumn("IXNAME");
  }
  /**
   * Repeats the one-argument constructor's lookups and also passes fetch size and row limit to the
   * base class, so the two lookup lists must be kept identical.
   */
  public EPIter1023(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    CREATORNdx = findColumn("CREATOR");
    TYPENdx = findColumn("TYPE");
    CREATEDTSNdx = findColumn("CREATEDTS");
    COLCOUNTNdx = findColumn("COLCOUNT");
    IXOWNERNdx = findColumn("IXOWNER");
    IXNAMENdx = findColumn("IXNAME");
  }

// Access methods for profile columns

  private int CONSTNAMENdx = findColumn("CONSTNAME");

  /**
   * The index behind this accessor comes from a field initializer, which runs after super()
   * returns and before either constructor body.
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
    return resultSet.getIntNoNull(COLCOUNTNdx);
  }

  private int IXOWNERNdx;

  public String IXOWNER() throws java.sql.SQLException {
    return resultSet.getString(IXOWNERNdx);
  }

  private int IXNAMENdx;

  public String IXNAME() throws java.sql.SQLException {
    return resultSet.getString(IXNAMENdx);
  }

}

/*
 * Wraps a query result in a named iterator that exposes five columns by name, each through a typed
 * accessor that reads the current row. Column positions are looked up once, when the iterator is
 * built, and reused on every read.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class EPIter915 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime reads this constant; true asks for a cursor that stays open across commits.
   */
  public static final boolean holdability = true;
    /**
     * A primitive int cannot hold SQL NULL, so the NoNull getter raises an SQLException on a NULL
     * value instead of returning zero.
     */
    public int ROUTINEID() throws java.sql.SQLException { return resultSet.getIntNoNull(ROUTINEIDNdx); }
    private int ROUTINEIDNdx = findColumn("ROUTINEID");
  public String SCHEMA() throws java.sql.SQLException { return resultSet.getString(SCHEMANdx); }
    private int SCHEMANdx;
  public String SPECIFICNAME() throws java.sql.SQLException { return resultSet.getString(SPECIFICNAMENdx); }
    private int SPECIFICNAMENdx;
  public int CARDINALITY() throws java.sql.SQLException { return resultSet.getIntNoNull(CARDINALITYNdx); }
    private int CARDINALITYNdx;
  public int RESULT_COLS() throws java.sql.SQLException { return resultSet.getIntNoNull(RESULT_COLSNdx); }
    private int RESULT_COLSNdx;
  public EPIter915(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    SCHEMANdx = findColumn("SCHEMA");
    SPECIFICNAMENdx = findColumn("SPECIFICNAME");
    CARDINALITYNdx = findColumn("CARDINALITY");
    RESULT_COLSNdx = findColumn("RESULT_COLS");
  }
  public EPIter915(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    SCHEMANdx = findColumn("SCHEMA");
    SPECIFICNAMENdx = findColumn("SPECIFICNAME");
    CARDINALITYNdx = findColumn("CARDINALITY");
    RESULT_COLSNdx = findColumn("RESULT_COLS");
  }
}

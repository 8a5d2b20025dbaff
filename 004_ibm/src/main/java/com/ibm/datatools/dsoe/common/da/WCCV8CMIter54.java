/*
 * Exposes a SQLJ result set as a named iterator over rows of seven columns: integer WLID, STATUS,
 * ANALYZE_COUNT and EXPLAIN_STATUS, plus NAME, DESCRIPTION and OWNER strings. Each constructor
 * lets the SQLJ base class bind the result set, and optionally fetch size and row limit, before
 * caching all seven column indexes. The accessors then read the current row by position.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter54 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime takes true here as a request for a cursor held open across commits.
   */
  public static final boolean holdability = true;
  private int wlIdIndex;
  private int nameIndex;
  private int descriptionIndex;
  private int ownerIndex;
  private int statusIndex;
  private int analyzeCountIndex;
  private int explainStatusIndex;

  public WCCV8CMIter54(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    // Lookups need resultSet bound by super first; if any of the seven names is absent,
    // construction throws instead of an accessor failing later.
    super(resultSet);
    wlIdIndex = findColumn("WLID");
    nameIndex = findColumn("NAME");
    descriptionIndex = findColumn("DESCRIPTION");
    ownerIndex = findColumn("OWNER");
    statusIndex = findColumn("STATUS");
    analyzeCountIndex = findColumn("ANALYZE_COUNT");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
  }

  public WCCV8CMIter54(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    wlIdIndex = findColumn("WLID");
    nameIndex = findColumn("NAME");
    descriptionIndex = findColumn("DESCRIPTION");
    ownerIndex = findColumn("OWNER");
    statusIndex = findColumn("STATUS");
    analyzeCountIndex = findColumn("ANALYZE_COUNT");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
  }

  public int WLID() throws java.sql.SQLException
  {
    // Returns a primitive int, so a SQL NULL in this column surfaces as an SQLException rather
    // than as zero.
    return resultSet.getIntNoNull(wlIdIndex);
  }

  public String NAME() throws java.sql.SQLException
  {
    // String accessors return null for SQL NULL rather than throwing.
    return resultSet.getString(nameIndex);
  }

  public String DESCRIPTION() throws java.sql.SQLException
  {
    return resultSet.getString(descriptionIndex);
  }

  public String OWNER() throws java.sql.SQLException
  {
    return resultSet.getString(ownerIndex);
  }

  public int STATUS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statusIndex);
  }

  public int ANALYZE_COUNT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(analyzeCountIndex);
  }

  public int EXPLAIN_STATUS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(explainStatusIndex);
  }
}

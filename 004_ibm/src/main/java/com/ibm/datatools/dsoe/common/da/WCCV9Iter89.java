/*
 * Reads five int columns and one String column, MONITOR_ENABLED, from each row of an SQLJ named
 * iterator. Both constructors resolve every column name to its index once, so the accessors only
 * do indexed reads on the row the inherited next() moved to.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter89 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  /**
   * Throws an SQLException from findColumn if the query's select list lacks any of the six names.
   */
  public WCCV9Iter89(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    STATUSNdx = findColumn("STATUS");
    QUERY_COUNTNdx = findColumn("QUERY_COUNT");
    CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
    MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
    MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
    PROFILEIDNdx = findColumn("PROFILEID");
  }

  public WCCV9Iter89(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    STATUSNdx = findColumn("STATUS");
    QUERY_COUNTNdx = findColumn("QUERY_COUNT");
    CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
    MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
    MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
    PROFILEIDNdx = findColumn("PROFILEID");
  }

  public int STATUS() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STATUSNdx);
  }

  public int QUERY_COUNT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(QUERY_COUNTNdx);
  }

  public int CONSOLIDATE_STATUS() throws java.sql.SQLException {
    return resultSet.getIntNoNull(CONSOLIDATE_STATUSNdx);
  }

  public int MONITOR_STATUS() throws java.sql.SQLException {
    return resultSet.getIntNoNull(MONITOR_STATUSNdx);
  }

  /**
   * The only String accessor here; it can return null for SQL NULL, while the int accessors use
   * no-null getters since an int has no null value.
   */
  public String MONITOR_ENABLED() throws java.sql.SQLException {
    return resultSet.getString(MONITOR_ENABLEDNdx);
  }

  public int PROFILEID() throws java.sql.SQLException {
    return resultSet.getIntNoNull(PROFILEIDNdx);
  }

  public static final boolean holdability = true;

  /**
   * Indexes set in the constructors; each is looked up by name, so their order here does not
   * matter.
   */
  private int PROFILEIDNdx;

  private int MONITOR_ENABLEDNdx;

  private int MONITOR_STATUSNdx;

  private int CONSOLIDATE_STATUSNdx;

  private int QUERY_COUNTNdx;

  private int STATUSNdx;

}

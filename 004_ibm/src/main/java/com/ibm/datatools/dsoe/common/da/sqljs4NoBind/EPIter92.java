/*
 * Exposes a query result with twenty-three columns, twenty-two of them prefixed B plus
 * SPARTITIONS, through typed accessors on the current row. Each constructor passes the runtime
 * result set up to the superclass, then maps every expected column name to its position with
 * findColumn and caches the positions in private int fields. An accessor is a single indexed read,
 * so callers advance with next() first and can then read that row's columns in any order.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter92 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * All twenty-three names must be present in the result. The first name findColumn cannot match
   * throws SQLException and leaves the iterator unbuilt. Any extra columns in the query are not
   * mapped.
   */
  public EPIter92(RTResultSet ecNamed_) throws java.sql.SQLException
  {
    super(ecNamed_);
    BTYPE = findColumn("BTYPE");
    BRECLENGTH = findColumn("BRECLENGTH");
    BPARTKEYCOLNUM = findColumn("BPARTKEYCOLNUM");
    BNPAGES = findColumn("BNPAGES");
    BCARDF = findColumn("BCARDF");
    BSTATSTIME = findColumn("BSTATSTIME");
    BTSNAME = findColumn("BTSNAME");
    BDBNAME = findColumn("BDBNAME");
    BSPLIT_ROWS = findColumn("BSPLIT_ROWS");
    BALTEREDTS = findColumn("BALTEREDTS");
    BCOLCOUNT = findColumn("BCOLCOUNT");
    BEDPROC = findColumn("BEDPROC");
    BPCTPAGES = findColumn("BPCTPAGES");
    BKEYCOLUMNS = findColumn("BKEYCOLUMNS");
    BSTATUS = findColumn("BSTATUS");
    BPCTROWCOMP = findColumn("BPCTROWCOMP");
    BENCODING_SCHEME = findColumn("BENCODING_SCHEME");
    BSPACEF = findColumn("BSPACEF");
    BAVGROWLEN = findColumn("BAVGROWLEN");
    BNUM_DEP_MQTS = findColumn("BNUM_DEP_MQTS");
    BAPPEND = findColumn("BAPPEND");
    SPARTITIONS = findColumn("SPARTITIONS");
    BCREATEDBY = findColumn("BCREATEDBY");
  }

  /**
   * This constructor differs only in forwarding fetchSize and maxRows to the superclass, so keep
   * its list of lookups in step with the constructor above.
   */
  public EPIter92(RTResultSet ecNamed_,int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(ecNamed_, fetchSize, maxRows);
    BTYPE = findColumn("BTYPE");
    BRECLENGTH = findColumn("BRECLENGTH");
    BPARTKEYCOLNUM = findColumn("BPARTKEYCOLNUM");
    BNPAGES = findColumn("BNPAGES");
    BCARDF = findColumn("BCARDF");
    BSTATSTIME = findColumn("BSTATSTIME");
    BTSNAME = findColumn("BTSNAME");
    BDBNAME = findColumn("BDBNAME");
    BSPLIT_ROWS = findColumn("BSPLIT_ROWS");
    BALTEREDTS = findColumn("BALTEREDTS");
    BCOLCOUNT = findColumn("BCOLCOUNT");
    BEDPROC = findColumn("BEDPROC");
    BPCTPAGES = findColumn("BPCTPAGES");
    BKEYCOLUMNS = findColumn("BKEYCOLUMNS");
    BSTATUS = findColumn("BSTATUS");
    BPCTROWCOMP = findColumn("BPCTROWCOMP");
    BENCODING_SCHEME = findColumn("BENCODING_SCHEME");
    BSPACEF = findColumn("BSPACEF");
    BAVGROWLEN = findColumn("BAVGROWLEN");
    BNUM_DEP_MQTS = findColumn("BNUM_DEP_MQTS");
    BAPPEND = findColumn("BAPPEND");
    SPARTITIONS = findColumn("SPARTITIONS");
    BCREATEDBY = findColumn("BCREATEDBY");
  }

  public String BTYPE() throws java.sql.SQLException
  {
    return resultSet.getString(BTYPE);
  }

  public int BRECLENGTH() throws java.sql.SQLException
  {
    // Int columns use getIntNoNull, so a SQL NULL becomes an SQLException rather than a silent 0.
    return resultSet.getIntNoNull(BRECLENGTH);
  }

  public int BPARTKEYCOLNUM() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(BPARTKEYCOLNUM);
  }

  public double BNPAGES() throws java.sql.SQLException
  {
    // BNPAGES and BCARDF are read as double, so values beyond int range come through, but a NULL
    // still throws.
    return resultSet.getDoubleNoNull(BNPAGES);
  }

  public double BCARDF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(BCARDF);
  }

  public java.sql.Timestamp BSTATSTIME() throws java.sql.SQLException
  {
    // Timestamp getters return null for a NULL value instead of throwing, unlike the numeric
    // accessors.
    return resultSet.getTimestamp(BSTATSTIME);
  }

  public String BTSNAME() throws java.sql.SQLException
  {
    return resultSet.getString(BTSNAME);
  }

  public String BDBNAME() throws java.sql.SQLException
  {
    return resultSet.getString(BDBNAME);
  }

  public String BSPLIT_ROWS() throws java.sql.SQLException
  {
    // String accessors pass a NULL through as null, so callers should test for it before
    // comparing.
    return resultSet.getString(BSPLIT_ROWS);
  }

  public java.sql.Timestamp BALTEREDTS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(BALTEREDTS);
  }

  public int BCOLCOUNT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(BCOLCOUNT);
  }

  public String BEDPROC() throws java.sql.SQLException
  {
    return resultSet.getString(BEDPROC);
  }

  public int BPCTPAGES() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(BPCTPAGES);
  }

  public int BKEYCOLUMNS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(BKEYCOLUMNS);
  }

  public String BSTATUS() throws java.sql.SQLException
  {
    return resultSet.getString(BSTATUS);
  }

  public int BPCTROWCOMP() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(BPCTROWCOMP);
  }

  public String BENCODING_SCHEME() throws java.sql.SQLException
  {
    return resultSet.getString(BENCODING_SCHEME);
  }

  public double BSPACEF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(BSPACEF);
  }

  public int BAVGROWLEN() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(BAVGROWLEN);
  }

  public int BNUM_DEP_MQTS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(BNUM_DEP_MQTS);
  }

  public String BAPPEND() throws java.sql.SQLException
  {
    return resultSet.getString(BAPPEND);
  }

  public int SPARTITIONS() throws java.sql.SQLException
  {
    // SPARTITIONS is the only column without the B prefix, and the query must supply it under
    // exactly this name for the constructor's lookup to succeed.
    return resultSet.getIntNoNull(SPARTITIONS);
  }

  public String BCREATEDBY() throws java.sql.SQLException
  {
    return resultSet.getString(BCREATEDBY);
  }

  /**
   * Each field shares its name with an accessor, which Java allows because fields and methods live
   * in separate namespaces. The field holds the 1-based column position and the method returns the
   * value.
   */
  private int BTYPE;
  private int BRECLENGTH;
  private int BPARTKEYCOLNUM;
  private int BNPAGES;
  private int BCARDF;
  private int BSTATSTIME;
  private int BTSNAME;
  private int BDBNAME;
  private int BSPLIT_ROWS;
  private int BALTEREDTS;
  private int BCOLCOUNT;
  private int BEDPROC;
  private int BPCTPAGES;
  private int BKEYCOLUMNS;
  private int BSTATUS;
  private int BPCTROWCOMP;
  private int BENCODING_SCHEME;
  private int BSPACEF;
  private int BAVGROWLEN;
  private int BNUM_DEP_MQTS;
  private int BAPPEND;
  private int SPARTITIONS;
  private int BCREATEDBY;

  /**
   * Declares the iterator holdable, so its cursor is asked to stay open across commits.
   */
  static public final boolean holdability = true;

}

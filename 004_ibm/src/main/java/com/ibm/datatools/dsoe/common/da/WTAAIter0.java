/*
 * Named SQLJ iterator exposing twelve columns per row: CREATOR, NAME, ACCELERATORNAME, REMOTENAME,
 * REMOTECREATOR, ENABLE, CREATEDBY and ARCHIVE as Strings, CREATEDTS, ALTEREDTS and REFRESH_TIME
 * as Timestamps, and SUPPORTLEVEL as a short. Construction stores the result set through
 * ResultSetIterImpl. It then resolves each column name to an index once, so later reads do not
 * search by name. Accessors read whatever row next() last moved to.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter0 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Holdability attribute of this SQLJ iterator type; true declares its cursor as one meant to
   * survive commits.
   */
  public static final boolean holdability = true;
  private int archiveIndex;
  private int supportLevelIndex;
  private int refreshTimeIndex;
  private int alteredTsIndex;
  private int createdTsIndex;
  private int createdByIndex;
  private int enableIndex;
  private int remoteCreatorIndex;
  private int remoteNameIndex;
  private int acceleratorNameIndex;
  private int nameIndex;
  /**
   * Java runs field initializers after super(...) returns, so CREATOR is looked up in the result
   * set that the constructor has just stored.
   */
  private int creatorIndex = findColumn("CREATOR");

  public WTAAIter0(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.nameIndex = findColumn("NAME");
    this.acceleratorNameIndex = findColumn("ACCELERATORNAME");
    this.remoteNameIndex = findColumn("REMOTENAME");
    this.remoteCreatorIndex = findColumn("REMOTECREATOR");
    this.enableIndex = findColumn("ENABLE");
    this.createdByIndex = findColumn("CREATEDBY");
    this.createdTsIndex = findColumn("CREATEDTS");
    this.alteredTsIndex = findColumn("ALTEREDTS");
    this.refreshTimeIndex = findColumn("REFRESH_TIME");
    this.supportLevelIndex = findColumn("SUPPORTLEVEL");
    this.archiveIndex = findColumn("ARCHIVE");
  }
  /**
   * Forwards fetchSize and maxRows to ResultSetIterImpl. After that it resolves the same eleven
   * names as the one-argument constructor, so both forms produce identical index mappings.
   */
  public WTAAIter0(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.nameIndex = findColumn("NAME");
    this.acceleratorNameIndex = findColumn("ACCELERATORNAME");
    this.remoteNameIndex = findColumn("REMOTENAME");
    this.remoteCreatorIndex = findColumn("REMOTECREATOR");
    this.enableIndex = findColumn("ENABLE");
    this.createdByIndex = findColumn("CREATEDBY");
    this.createdTsIndex = findColumn("CREATEDTS");
    this.alteredTsIndex = findColumn("ALTEREDTS");
    this.refreshTimeIndex = findColumn("REFRESH_TIME");
    this.supportLevelIndex = findColumn("SUPPORTLEVEL");
    this.archiveIndex = findColumn("ARCHIVE");
  }
  /**
   * The String accessors return null when the column holds SQL NULL, so nullable values such as
   * REMOTENAME pass through without error.
   */
  public String CREATOR() throws SQLException { return this.resultSet.getString(this.creatorIndex); } 
  public String NAME() throws SQLException { return this.resultSet.getString(this.nameIndex); } 
  public String ACCELERATORNAME() throws SQLException { return this.resultSet.getString(this.acceleratorNameIndex); } 
  public String REMOTENAME() throws SQLException { return this.resultSet.getString(this.remoteNameIndex); } 
  public String REMOTECREATOR() throws SQLException { return this.resultSet.getString(this.remoteCreatorIndex); } 
  public String ENABLE() throws SQLException { return this.resultSet.getString(this.enableIndex); } 
  public String CREATEDBY() throws SQLException { return this.resultSet.getString(this.createdByIndex); } 
  /**
   * The three Timestamp accessors also return null for SQL NULL, so, for example, a row whose
   * REFRESH_TIME is NULL yields null rather than an exception.
   */
  public Timestamp CREATEDTS() throws SQLException { return this.resultSet.getTimestamp(this.createdTsIndex); } 
  public Timestamp ALTEREDTS() throws SQLException { return this.resultSet.getTimestamp(this.alteredTsIndex); } 
  public Timestamp REFRESH_TIME() throws SQLException { return this.resultSet.getTimestamp(this.refreshTimeIndex); } 
  /**
   * SUPPORTLEVEL is the only primitive column here. It is read with a NoNull getter, so a NULL
   * value raises an SQLException.
   */
  public short SUPPORTLEVEL() throws SQLException { return this.resultSet.getShortNoNull(this.supportLevelIndex); } 
  public String ARCHIVE() throws SQLException { return this.resultSet.getString(this.archiveIndex); }

}

/*
 * Presents a thirteen-column result set, whose column names all begin with P, as a named iterator.
 * Each constructor first hands the result set to the superclass, then resolves every column's
 * position by name, so the accessors only index into the current row. Integer columns are read
 * with getIntNoNull, while string and timestamp columns use getters that can yield null for SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIterV8cmA2 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Declares the iterator holdable, meaning its cursor is meant to stay open across a commit.
   */
  public static final boolean holdability = true;
  private int pbindTimeIndex;
  private int ptableTypeIndex;
  private int pmixopseqIndex;
  private int paccessnameIndex;
  private int paccesscreatorIndex;
  private int pmatchcolsIndex;
  private int paccesstypeIndex;
  private int ptabnoIndex;
  private int ptnameIndex;
  private int pcreatorIndex;
  private int pmethodIndex;
  private int pplannoIndex;
  private int pqblocknoIndex;
  public WIAWIAIterV8cmA2(RTResultSet resultSet)
    throws SQLException
  {
    // The superclass must receive the result set before findColumn runs, since the lookups resolve
    // names against it. Lookup is by name, so if the query lists PBIND_TIME first, pbindTimeIndex
    // becomes 1 whatever order these calls take.
    super(resultSet);
    this.pqblocknoIndex = 
      findColumn("PQBLOCKNO");
    this.pplannoIndex = 
      findColumn("PPLANNO");
    this.pmethodIndex = 
      findColumn("PMETHOD");
    this.pcreatorIndex = 
      findColumn("PCREATOR");
    this.ptnameIndex = 
      findColumn("PTNAME");
    this.ptabnoIndex = 
      findColumn("PTABNO");
    this.paccesstypeIndex = 
      findColumn("PACCESSTYPE");
    this.pmatchcolsIndex = 
      findColumn("PMATCHCOLS");
    this.paccesscreatorIndex = 
      findColumn("PACCESSCREATOR");
    this.paccessnameIndex = 
      findColumn("PACCESSNAME");
    this.pmixopseqIndex = 
      findColumn("PMIXOPSEQ");
    this.ptableTypeIndex = 
      findColumn("PTABLE_TYPE");
    this.pbindTimeIndex = 
      findColumn("PBIND_TIME");
  }
  /**
   * Performs the same lookups as the one-argument constructor; fetchSize and maxRows go to the
   * superclass with the result set, as a row-fetch hint and a cap on rows returned.
   */
  public WIAWIAIterV8cmA2(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.pqblocknoIndex = 
      findColumn("PQBLOCKNO");
    this.pplannoIndex = 
      findColumn("PPLANNO");
    this.pmethodIndex = 
      findColumn("PMETHOD");
    this.pcreatorIndex = 
      findColumn("PCREATOR");
    this.ptnameIndex = 
      findColumn("PTNAME");
    this.ptabnoIndex = 
      findColumn("PTABNO");
    this.paccesstypeIndex = 
      findColumn("PACCESSTYPE");
    this.pmatchcolsIndex = 
      findColumn("PMATCHCOLS");
    this.paccesscreatorIndex = 
      findColumn("PACCESSCREATOR");
    this.paccessnameIndex = 
      findColumn("PACCESSNAME");
    this.pmixopseqIndex = 
      findColumn("PMIXOPSEQ");
    this.ptableTypeIndex = 
      findColumn("PTABLE_TYPE");
    this.pbindTimeIndex = 
      findColumn("PBIND_TIME");
  }
  public int PQBLOCKNO() throws SQLException
  {
    // This read is valid only while the cursor is positioned on a row; the cached index is reused
    // unchanged for every row.
    return this.resultSet.getIntNoNull(this.pqblocknoIndex);
  }
  public int PPLANNO() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.pplannoIndex);
  }
  public int PMETHOD() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.pmethodIndex);
  }
  public String PCREATOR() throws SQLException
  {
    return this.resultSet.getString(this.pcreatorIndex);
  }
  public String PTNAME() throws SQLException
  {
    return this.resultSet.getString(this.ptnameIndex);
  }
  public int PTABNO() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.ptabnoIndex);
  }
  public String PACCESSTYPE() throws SQLException
  {
    // String columns come back through getString, so a SQL NULL here reaches the caller as null.
    return this.resultSet.getString(this.paccesstypeIndex);
  }
  public int PMATCHCOLS() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.pmatchcolsIndex);
  }
  public String PACCESSCREATOR() throws SQLException
  {
    return this.resultSet.getString(this.paccesscreatorIndex);
  }
  public String PACCESSNAME() throws SQLException
  {
    return this.resultSet.getString(this.paccessnameIndex);
  }
  public int PMIXOPSEQ() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.pmixopseqIndex);
  }
  public String PTABLE_TYPE() throws SQLException
  {
    return this.resultSet.getString(this.ptableTypeIndex);
  }
  public Timestamp PBIND_TIME() throws SQLException
  {
    // Returns null for a NULL bind time, so callers that compare timestamps must check for null
    // first.
    return this.resultSet.getTimestamp(this.pbindTimeIndex);
  }
}

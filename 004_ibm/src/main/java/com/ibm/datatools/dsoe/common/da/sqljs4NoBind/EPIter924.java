/*
 * Reads thirteen columns of a query result through typed accessors. The first five share names and
 * types with EPIter923 in this package, followed by eight more from REFTBCREATOR to REFCONST. Each
 * constructor resolves the names to positions once and caches them, and each accessor reads the
 * iterator's current row.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter924 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * All thirteen names must be in the result or findColumn throws. Because lookup is by name, the
   * query can order its select list freely.
   */
  public EPIter924(RTResultSet ecNamed_) throws java.sql.SQLException
  {
    super(ecNamed_);
    CONSTNAME = findColumn("CONSTNAME");
    CREATOR = findColumn("CREATOR");
    TYPE = findColumn("TYPE");
    CREATEDTS = findColumn("CREATEDTS");
    COLCOUNT = findColumn("COLCOUNT");
    REFTBCREATOR = findColumn("REFTBCREATOR");
    REFTBNAME = findColumn("REFTBNAME");
    DELETERULE = findColumn("DELETERULE");
    COLSEQ = findColumn("COLSEQ");
    COLNO = findColumn("COLNO");
    REFCOLNO = findColumn("REFCOLNO");
    REFCOLNA = findColumn("REFCOLNA");
    REFCONST = findColumn("REFCONST");
  }

  /**
   * Same lookups, plus fetchSize and maxRows handed to the superclass.
   */
  public EPIter924(RTResultSet ecNamed_,int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(ecNamed_, fetchSize, maxRows);
    CONSTNAME = findColumn("CONSTNAME");
    CREATOR = findColumn("CREATOR");
    TYPE = findColumn("TYPE");
    CREATEDTS = findColumn("CREATEDTS");
    COLCOUNT = findColumn("COLCOUNT");
    REFTBCREATOR = findColumn("REFTBCREATOR");
    REFTBNAME = findColumn("REFTBNAME");
    DELETERULE = findColumn("DELETERULE");
    COLSEQ = findColumn("COLSEQ");
    COLNO = findColumn("COLNO");
    REFCOLNO = findColumn("REFCOLNO");
    REFCOLNA = findColumn("REFCOLNA");
    REFCONST = findColumn("REFCONST");
  }

  public String CONSTNAME() throws java.sql.SQLException
  {
    return resultSet.getString(CONSTNAME);
  }

  public String CREATOR() throws java.sql.SQLException
  {
    return resultSet.getString(CREATOR);
  }

  public String TYPE() throws java.sql.SQLException
  {
    return resultSet.getString(TYPE);
  }

  public java.sql.Timestamp CREATEDTS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(CREATEDTS);
  }

  public int COLCOUNT() throws java.sql.SQLException
  {
    // COLCOUNT, COLSEQ, COLNO and REFCOLNO are read with getIntNoNull, so a NULL in any of them
    // surfaces as an SQLException rather than 0.
    return resultSet.getIntNoNull(COLCOUNT);
  }

  public String REFTBCREATOR() throws java.sql.SQLException
  {
    return resultSet.getString(REFTBCREATOR);
  }

  public String REFTBNAME() throws java.sql.SQLException
  {
    return resultSet.getString(REFTBNAME);
  }

  public String DELETERULE() throws java.sql.SQLException
  {
    return resultSet.getString(DELETERULE);
  }

  public int COLSEQ() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(COLSEQ);
  }

  public int COLNO() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(COLNO);
  }

  public int REFCOLNO() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(REFCOLNO);
  }

  /**
   * String columns such as REFCOLNA and REFCONST pass a NULL through as null, so callers must
   * check for it before use.
   */
  public String REFCOLNA() throws java.sql.SQLException
  {
    return resultSet.getString(REFCOLNA);
  }

  public String REFCONST() throws java.sql.SQLException
  {
    return resultSet.getString(REFCONST);
  }

  /**
   * Each field is the 1-based position of its same-named column, and no accessor writes to them.
   */
  private int CONSTNAME;
  private int CREATOR;
  private int TYPE;
  private int CREATEDTS;
  private int COLCOUNT;
  private int REFTBCREATOR;
  private int REFTBNAME;
  private int DELETERULE;
  private int COLSEQ;
  private int COLNO;
  private int REFCOLNO;
  private int REFCOLNA;
  private int REFCONST;

  /**
   * Marks the iterator's cursor holdable across commits.
   */
  static public final boolean holdability = true;

}

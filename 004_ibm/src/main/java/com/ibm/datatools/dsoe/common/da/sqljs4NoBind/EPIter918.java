/*
 * Reads rows of a query result that must carry the eleven columns CARDF through HIGHVALUE, and
 * exposes each column through a typed accessor. The constructors resolve every column name to its
 * position once and store it in a private int field. The accessors then read that position on the
 * iterator's current row, so next() must return true before any of them is called.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter918 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Lookup is by name, so the query may list these columns in any order. If any name is missing,
   * findColumn throws and no iterator is built.
   */
  public EPIter918(RTResultSet ecNamed_) throws java.sql.SQLException
  {
    super(ecNamed_);
    CARDF = findColumn("CARDF");
    STATSTIME = findColumn("STATSTIME");
    KEYGROUPKEYNO = findColumn("KEYGROUPKEYNO");
    NUMKEYS = findColumn("NUMKEYS");
    TYPE = findColumn("TYPE");
    COLVALUE = findColumn("COLVALUE");
    FREQUENCYF = findColumn("FREQUENCYF");
    KEYSEQ = findColumn("KEYSEQ");
    QUANTILENO = findColumn("QUANTILENO");
    LOWVALUE = findColumn("LOWVALUE");
    HIGHVALUE = findColumn("HIGHVALUE");
  }

  public EPIter918(RTResultSet ecNamed_,int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(ecNamed_, fetchSize, maxRows);
    CARDF = findColumn("CARDF");
    STATSTIME = findColumn("STATSTIME");
    KEYGROUPKEYNO = findColumn("KEYGROUPKEYNO");
    NUMKEYS = findColumn("NUMKEYS");
    TYPE = findColumn("TYPE");
    COLVALUE = findColumn("COLVALUE");
    FREQUENCYF = findColumn("FREQUENCYF");
    KEYSEQ = findColumn("KEYSEQ");
    QUANTILENO = findColumn("QUANTILENO");
    LOWVALUE = findColumn("LOWVALUE");
    HIGHVALUE = findColumn("HIGHVALUE");
  }

  public double CARDF() throws java.sql.SQLException
  {
    // A primitive can't hold SQL NULL, so the NoNull getter reports a NULL here as an SQLException
    // instead of returning 0.
    return resultSet.getDoubleNoNull(CARDF);
  }

  public java.sql.Timestamp STATSTIME() throws java.sql.SQLException
  {
    // Timestamp and String columns use the plain getters, so a NULL reaches the caller as null.
    return resultSet.getTimestamp(STATSTIME);
  }

  public String KEYGROUPKEYNO() throws java.sql.SQLException
  {
    return resultSet.getString(KEYGROUPKEYNO);
  }

  public int NUMKEYS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(NUMKEYS);
  }

  public String TYPE() throws java.sql.SQLException
  {
    return resultSet.getString(TYPE);
  }

  public String COLVALUE() throws java.sql.SQLException
  {
    return resultSet.getString(COLVALUE);
  }

  public double FREQUENCYF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(FREQUENCYF);
  }

  public int KEYSEQ() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(KEYSEQ);
  }

  public int QUANTILENO() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(QUANTILENO);
  }

  public String LOWVALUE() throws java.sql.SQLException
  {
    return resultSet.getString(LOWVALUE);
  }

  public String HIGHVALUE() throws java.sql.SQLException
  {
    return resultSet.getString(HIGHVALUE);
  }

  /**
   * Each field holds the 1-based position found for the column of the same name, and only the
   * constructors write them.
   */
  private int CARDF;
  private int STATSTIME;
  private int KEYGROUPKEYNO;
  private int NUMKEYS;
  private int TYPE;
  private int COLVALUE;
  private int FREQUENCYF;
  private int KEYSEQ;
  private int QUANTILENO;
  private int LOWVALUE;
  private int HIGHVALUE;

  static public final boolean holdability = true;

}

/*
 * Wraps one SQLJ runtime result set as a named iterator over rows of statistics columns. Each
 * constructor looks up every expected column name once and stores its position in an Ndx field.
 * Each accessor then reads the current row at that stored position. A caller builds the iterator,
 * moves it with the inherited next(), and calls accessors only while it is on a row. Numeric
 * columns are read with the NoNull getters, while the two timestamps and GROUP_MEMBER are read
 * with plain getters that can return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Package-private, so only code in this package can build one; every accessor reflects whichever
 * row the inherited cursor is on at the time of the call.
 */
class WCCV10Iter15 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Static marker for SQLJ holdability; true asks for a cursor that stays open across transaction
   * commits, so callers may commit between fetches.
   */
  public static final boolean holdability = true;
  /**
   * Column positions, one per selected name, each set once in a constructor and only read
   * afterwards, so no accessor searches by name on each row.
   */
  private int STAT_SUS_LOGNdx;
  private int STAT_SUS_CLAIMNdx;
  private int STAT_SUS_DRAINNdx;
  private int STAT_SUS_PLATCHNdx;
  private int STAT_SUS_LATCHNdx;
  private int STAT_RIDSTORBNdx;
  private int STAT_RIDLIMTBNdx;
  private int STAT_PGRPBNdx;
  private int STAT_RSCNBNdx;
  private int STAT_INDXBNdx;
  private int STAT_SORTBNdx;
  private int STAT_PROWBNdx;
  private int STAT_EROWBNdx;
  private int STAT_WRITBNdx;
  private int STAT_SYNRBNdx;
  private int STAT_GPAGBNdx;
  private int STAT_EXECBNdx;
  private int GROUP_MEMBERNdx;
  private int STAT_RIDSTORNdx;
  private int STAT_RIDLIMTNdx;
  private int STAT_SUS_OTHWNdx;
  private int STAT_SUS_OTHRNdx;
  private int STAT_SUS_GLCKNdx;
  private int STAT_SUS_SWITNdx;
  private int STAT_SUS_LOCKNdx;
  private int STAT_SUS_SYNIONdx;
  private int STAT_CPUNdx;
  private int STAT_ELAPNdx;
  private int STAT_PGRPNdx;
  private int STAT_RSCNNdx;
  private int STAT_INDXNdx;
  private int STAT_SORTNdx;
  private int STAT_PROWNdx;
  private int STAT_EROWNdx;
  private int STAT_WRITNdx;
  private int STAT_SYNRNdx;
  private int STAT_GPAGNdx;
  private int STAT_EXECNdx;
  private int EXPLAIN_TSNdx;
  private int STAT_TSNdx;
  private int INSTIDNdx;

  /**
   * Resolves all 41 column names right after the base class takes the result set; the lookups rely
   * on that base state, so they must follow super. A lookup that fails sends its SQLException out
   * of the constructor, so the query feeding this class has to select every one of these names, in
   * any order.
   */
  public WCCV10Iter15(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Example: if the query lists INSTID as its third column, this lookup stores 3, and INSTID()
    // reads column 3 of every row; the order of these lookups does not matter because each one is
    // by name.
    this.INSTIDNdx = findColumn("INSTID");
    this.STAT_TSNdx = findColumn("STAT_TS");
    this.EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
    this.STAT_EXECNdx = findColumn("STAT_EXEC");
    this.STAT_GPAGNdx = findColumn("STAT_GPAG");
    this.STAT_SYNRNdx = findColumn("STAT_SYNR");
    this.STAT_WRITNdx = findColumn("STAT_WRIT");
    this.STAT_EROWNdx = findColumn("STAT_EROW");
    this.STAT_PROWNdx = findColumn("STAT_PROW");
    this.STAT_SORTNdx = findColumn("STAT_SORT");
    this.STAT_INDXNdx = findColumn("STAT_INDX");
    this.STAT_RSCNNdx = findColumn("STAT_RSCN");
    this.STAT_PGRPNdx = findColumn("STAT_PGRP");
    this.STAT_ELAPNdx = findColumn("STAT_ELAP");
    this.STAT_CPUNdx = findColumn("STAT_CPU");
    this.STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
    this.STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
    this.STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
    this.STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
    this.STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
    this.STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
    this.STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
    this.STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
    this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    this.STAT_EXECBNdx = findColumn("STAT_EXECB");
    this.STAT_GPAGBNdx = findColumn("STAT_GPAGB");
    this.STAT_SYNRBNdx = findColumn("STAT_SYNRB");
    this.STAT_WRITBNdx = findColumn("STAT_WRITB");
    this.STAT_EROWBNdx = findColumn("STAT_EROWB");
    this.STAT_PROWBNdx = findColumn("STAT_PROWB");
    this.STAT_SORTBNdx = findColumn("STAT_SORTB");
    this.STAT_INDXBNdx = findColumn("STAT_INDXB");
    this.STAT_RSCNBNdx = findColumn("STAT_RSCNB");
    this.STAT_PGRPBNdx = findColumn("STAT_PGRPB");
    this.STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
    this.STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
    this.STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
    this.STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
    this.STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
    this.STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
    this.STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
  }

  /**
   * Makes the same lookups as the one-argument form, and passes fetchSize and maxRows straight to
   * the base iterator. A new column must be added to both constructors, or its Ndx field keeps the
   * int default of 0 in the one that was missed.
   */
  public WCCV10Iter15(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.INSTIDNdx = findColumn("INSTID");
    this.STAT_TSNdx = findColumn("STAT_TS");
    this.EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
    this.STAT_EXECNdx = findColumn("STAT_EXEC");
    this.STAT_GPAGNdx = findColumn("STAT_GPAG");
    this.STAT_SYNRNdx = findColumn("STAT_SYNR");
    this.STAT_WRITNdx = findColumn("STAT_WRIT");
    this.STAT_EROWNdx = findColumn("STAT_EROW");
    this.STAT_PROWNdx = findColumn("STAT_PROW");
    this.STAT_SORTNdx = findColumn("STAT_SORT");
    this.STAT_INDXNdx = findColumn("STAT_INDX");
    this.STAT_RSCNNdx = findColumn("STAT_RSCN");
    this.STAT_PGRPNdx = findColumn("STAT_PGRP");
    this.STAT_ELAPNdx = findColumn("STAT_ELAP");
    this.STAT_CPUNdx = findColumn("STAT_CPU");
    this.STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
    this.STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
    this.STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
    this.STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
    this.STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
    this.STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
    this.STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
    this.STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
    this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    this.STAT_EXECBNdx = findColumn("STAT_EXECB");
    this.STAT_GPAGBNdx = findColumn("STAT_GPAGB");
    this.STAT_SYNRBNdx = findColumn("STAT_SYNRB");
    this.STAT_WRITBNdx = findColumn("STAT_WRITB");
    this.STAT_EROWBNdx = findColumn("STAT_EROWB");
    this.STAT_PROWBNdx = findColumn("STAT_PROWB");
    this.STAT_SORTBNdx = findColumn("STAT_SORTB");
    this.STAT_INDXBNdx = findColumn("STAT_INDXB");
    this.STAT_RSCNBNdx = findColumn("STAT_RSCNB");
    this.STAT_PGRPBNdx = findColumn("STAT_PGRPB");
    this.STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
    this.STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
    this.STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
    this.STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
    this.STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
    this.STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
    this.STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
  }

  /**
   * The NoNull getter reports SQL NULL as an SQLException instead of returning 0, so a missing
   * INSTID can never be mistaken for zero.
   */
  public int INSTID() throws SQLException {
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  /**
   * Returns null when STAT_TS is SQL NULL, so callers must check before using the value;
   * EXPLAIN_TS below follows the same rule.
   */
  public Timestamp STAT_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.STAT_TSNdx);
  }

  public Timestamp EXPLAIN_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.EXPLAIN_TSNdx);
  }

  /**
   * The int getters from here through STAT_PGRP all use getIntNoNull, so a NULL in any of these
   * columns stops the read with an SQLException.
   */
  public int STAT_EXEC()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
  }

  public int STAT_GPAG()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_GPAGNdx);
  }

  public int STAT_SYNR()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_SYNRNdx);
  }

  public int STAT_WRIT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_WRITNdx);
  }

  public int STAT_EROW()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_EROWNdx);
  }

  public int STAT_PROW()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_PROWNdx);
  }

  public int STAT_SORT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_SORTNdx);
  }

  public int STAT_INDX()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_INDXNdx);
  }

  public int STAT_RSCN()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_RSCNNdx);
  }

  public int STAT_PGRP()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_PGRPNdx);
  }

  /**
   * STAT_ELAP through STAT_SUS_OTHW are read as float through getFloatNoNull, which keeps only
   * about seven significant digits; a NULL again throws.
   */
  public float STAT_ELAP()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
  }

  public float STAT_CPU()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
  }

  public float STAT_SUS_SYNIO()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
  }

  public float STAT_SUS_LOCK()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
  }

  public float STAT_SUS_SWIT()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
  }

  public float STAT_SUS_GLCK()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
  }

  public float STAT_SUS_OTHR()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
  }

  public float STAT_SUS_OTHW()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
  }

  /**
   * STAT_RIDLIMT and STAT_RIDSTOR are int reads; their B-suffixed counterparts further down are
   * read as long.
   */
  public int STAT_RIDLIMT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
  }

  public int STAT_RIDSTOR()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
  }

  /**
   * The only String column; getString gives null for SQL NULL, so a row with no group member
   * yields null here instead of an exception.
   */
  public String GROUP_MEMBER()
    throws SQLException
  {
    return this.resultSet.getString(this.GROUP_MEMBERNdx);
  }

  /**
   * The B-suffixed columns are read as long through getLongNoNull, which allows a far wider range
   * than the int versions above; a NULL still throws.
   */
  public long STAT_EXECB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_EXECBNdx);
  }

  public long STAT_GPAGB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_GPAGBNdx);
  }

  public long STAT_SYNRB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_SYNRBNdx);
  }

  public long STAT_WRITB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_WRITBNdx);
  }

  public long STAT_EROWB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_EROWBNdx);
  }

  public long STAT_PROWB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_PROWBNdx);
  }

  public long STAT_SORTB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_SORTBNdx);
  }

  public long STAT_INDXB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_INDXBNdx);
  }

  public long STAT_RSCNB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_RSCNBNdx);
  }

  public long STAT_PGRPB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_PGRPBNdx);
  }

  public long STAT_RIDLIMTB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_RIDLIMTBNdx);
  }

  public long STAT_RIDSTORB()
    throws SQLException
  {
    return this.resultSet.getLongNoNull(this.STAT_RIDSTORBNdx);
  }

  /**
   * The last five STAT_SUS columns go back to float reads, with the same NULL rule as the earlier
   * STAT_SUS getters.
   */
  public float STAT_SUS_LATCH()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_LATCHNdx);
  }

  public float STAT_SUS_PLATCH()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_PLATCHNdx);
  }

  public float STAT_SUS_DRAIN()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_DRAINNdx);
  }

  public float STAT_SUS_CLAIM()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_CLAIMNdx);
  }

  public float STAT_SUS_LOG()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_LOGNdx);
  }
}

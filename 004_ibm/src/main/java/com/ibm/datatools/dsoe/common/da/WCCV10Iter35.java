/*
 * Turns each row of a query result into typed getter calls, one per named column, built on the
 * SQLJ result-set iterator runtime. Each constructor hands the result set to the superclass, then
 * looks up every expected column by name and keeps its position in a private index field. Each
 * accessor reads its column from the current row through that stored index, so a name is looked up
 * once per iterator, not once per read. Callers move the cursor with the inherited iteration
 * methods and call accessors only while a row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Named iterator over statement statistics columns; column indexes are resolved once at construction.
class WCCV10Iter35 extends ResultSetIterImpl
  implements NamedIterator
{
  /**
   * Public compile-time constant; nothing in this class reads it.
   */
  public static final boolean holdability = true;
  /**
   * Each of these fields holds the result-set position of the column whose name matches the field
   * name without its Ndx suffix. They stay zero until a constructor fills them, and nothing
   * assigns them afterwards.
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
  private int ENDTSNdx;
  private int BEGINTSNdx;
  private int EXCEPTION_COUNTNdx;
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
  /**
   * Unlike the other index fields, this one is set by a field initializer. Java runs it right
   * after the super call and before the rest of either constructor body. That order matters
   * because findColumn needs the result set the superclass has just received. It is also why
   * neither constructor assigns this field again.
   */
  private int STAT_EXECNdx = findColumn("STAT_EXEC");

  /**
   * Builds the iterator with the superclass's default fetch settings. If any lookup below throws
   * an SQLException, it leaves the constructor and no iterator is returned.
   */
  public WCCV10Iter35(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // The accessors do not depend on the order of these lookups, only on each name being paired
    // with the right field. A new column therefore needs one lookup here, one in the other
    // constructor, and one accessor.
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
    this.EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    this.BEGINTSNdx = findColumn("BEGINTS");
    this.ENDTSNdx = findColumn("ENDTS");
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
   * Works like the single-argument constructor, except that fetchSize and maxRows are passed to
   * the superclass unchanged. The lookups below repeat the ones above line for line, so the two
   * lists must be kept in step, or one construction path would leave an index at zero.
   */
  public WCCV10Iter35(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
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
    this.EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    this.BEGINTSNdx = findColumn("BEGINTS");
    this.ENDTSNdx = findColumn("ENDTS");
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
   * Every accessor reads its column from the row the cursor is on, so it gives row data only after
   * the inherited next() has moved onto a row. The Java return type of each accessor is the type
   * its column is fetched as, int for this first group.
   */
  public int STAT_EXEC()
    throws SQLException
  {
    // This index was resolved by the field initializer, not by the constructor body.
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
   * From here through STAT_SUS_OTHW, values are fetched as float rather than int.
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
   * These two are read as int, while the B-suffixed STAT_RIDLIMTB and STAT_RIDSTORB further down
   * are read as long.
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
   * Read as int through the same NoNull getter as the other counts.
   */
  public int EXCEPTION_COUNT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.EXCEPTION_COUNTNdx);
  }

  /**
   * The two timestamp accessors use plain getTimestamp instead of a NoNull getter and return an
   * object reference. Callers must therefore handle whatever that getter yields for a column with
   * no value.
   */
  public Timestamp BEGINTS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.BEGINTSNdx);
  }

  public Timestamp ENDTS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.ENDTSNdx);
  }

  /**
   * Every B-suffixed column is read with getLongNoNull and returns a 64-bit value. For example, a
   * count of 3000000000 fits here but would not fit in the int accessors above, whose limit is
   * 2147483647.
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
   * These five suspension columns are fetched as float, like the earlier STAT_SUS_ accessors.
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

  /**
   * With this last accessor, each of the forty index fields has exactly one reader.
   */
  public float STAT_SUS_LOG()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_SUS_LOGNdx);
  }
}

/*
 * Maps the twenty STAT_* statistics of a result-set row: STAT_ELAP through STAT_SUS_OTHW are read
 * as floats and the other twelve as ints. Both constructors cache one column index per name, and
 * each getter reads the current row at that index, so the two constructor lists must stay alike.
 * It holds the same statistics columns as WCCIter15 without INSTID or the timestamps, so every
 * getter here throws on SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named SQLJ iterator reading the STAT_* statistics columns
 * of a result set.
 */
class WCCIter17 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  public WCCIter17(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    // super must run first so the wrapped result set is in place before findColumn uses it.
    super(resultSet);
    
    // Lookup order does not matter, since each index is found by column name rather than by
    // position in the select list.
    STAT_EXECNdx = findColumn("STAT_EXEC");
    STAT_GPAGNdx = findColumn("STAT_GPAG");
    STAT_SYNRNdx = findColumn("STAT_SYNR");
    STAT_WRITNdx = findColumn("STAT_WRIT");
    STAT_EROWNdx = findColumn("STAT_EROW");
    STAT_PROWNdx = findColumn("STAT_PROW");
    STAT_SORTNdx = findColumn("STAT_SORT");
    STAT_INDXNdx = findColumn("STAT_INDX");
    STAT_RSCNNdx = findColumn("STAT_RSCN");
    STAT_PGRPNdx = findColumn("STAT_PGRP");
    // From STAT_ELAP on, the indexes point at columns that their getters read as float.
    STAT_ELAPNdx = findColumn("STAT_ELAP");
    STAT_CPUNdx = findColumn("STAT_CPU");
    STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
    STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
    STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
    STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
    STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
    STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
    STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
    STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
  }
  
  /**
   * Hands the fetch size and row limit to the base iterator before resolving the same twenty names
   * as the other constructor.
   */
  public WCCIter17(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    
    STAT_EXECNdx = findColumn("STAT_EXEC");
    STAT_GPAGNdx = findColumn("STAT_GPAG");
    STAT_SYNRNdx = findColumn("STAT_SYNR");
    STAT_WRITNdx = findColumn("STAT_WRIT");
    STAT_EROWNdx = findColumn("STAT_EROW");
    STAT_PROWNdx = findColumn("STAT_PROW");
    STAT_SORTNdx = findColumn("STAT_SORT");
    STAT_INDXNdx = findColumn("STAT_INDX");
    STAT_RSCNNdx = findColumn("STAT_RSCN");
    STAT_PGRPNdx = findColumn("STAT_PGRP");
    STAT_ELAPNdx = findColumn("STAT_ELAP");
    STAT_CPUNdx = findColumn("STAT_CPU");
    STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
    STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
    STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
    STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
    STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
    STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
    STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
    STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
  }

  public int		STAT_EXEC ()
    throws java.sql.SQLException
  {
    // Reads the current row, so next() must have returned true first; a NULL here throws rather
    // than giving 0.
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }
  /**
   * Set once by the constructors and never reassigned, as with every index field in this class.
   */
  private int STAT_EXECNdx;

  public int		STAT_GPAG ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_GPAGNdx);
  }
  private int STAT_GPAGNdx;

  public int		STAT_SYNR ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_SYNRNdx);
  }
  private int STAT_SYNRNdx;

  public int		STAT_WRIT ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_WRITNdx);
  }
  private int STAT_WRITNdx;

  public int		STAT_EROW ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_EROWNdx);
  }
  private int STAT_EROWNdx;

  public int		STAT_PROW ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_PROWNdx);
  }
  private int STAT_PROWNdx;

  public int		STAT_SORT ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_SORTNdx);
  }
  private int STAT_SORTNdx;

  public int		STAT_INDX ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_INDXNdx);
  }
  private int STAT_INDXNdx;

  public int		STAT_RSCN ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_RSCNNdx);
  }
  private int STAT_RSCNNdx;

  public int		STAT_PGRP ()
    throws java.sql.SQLException
  {
    // STAT_PGRP is the last of the ten leading int counters; the float block starts right after
    // it.
    return resultSet.getIntNoNull(STAT_PGRPNdx);
  }
  private int STAT_PGRPNdx;

  public float		STAT_ELAP ()
    throws java.sql.SQLException
  {
    // getFloatNoNull gives a primitive float, so, for example, a stored 2.25 returns 2.25f, and a
    // NULL throws.
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }
  private int STAT_ELAPNdx;

  public float		STAT_CPU ()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_CPUNdx);
  }
  private int STAT_CPUNdx;

  public float		STAT_SUS_SYNIO ()
    throws java.sql.SQLException
  {
    // The six STAT_SUS_* getters use the same float read, each through its own cached index.
    return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
  }
  private int STAT_SUS_SYNIONdx;

  public float		STAT_SUS_LOCK ()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
  }
  private int STAT_SUS_LOCKNdx;

  public float		STAT_SUS_SWIT ()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
  }
  private int STAT_SUS_SWITNdx;

  public float		STAT_SUS_GLCK ()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
  }
  private int STAT_SUS_GLCKNdx;

  public float		STAT_SUS_OTHR ()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
  }
  private int STAT_SUS_OTHRNdx;

  public float		STAT_SUS_OTHW ()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
  }
  private int STAT_SUS_OTHWNdx;

  public int		STAT_RIDLIMT ()
    throws java.sql.SQLException
  {
    // The final two columns, STAT_RIDLIMT and STAT_RIDSTOR, go back to int reads.
    return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
  }
  private int STAT_RIDLIMTNdx;

  public int		STAT_RIDSTOR ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDSTORNdx);
  }
  private int STAT_RIDSTORNdx;

  // Holdability
  final public static boolean
    holdability = true;
}

/*
 * Walks a SQLJ query result that carries statistics per row: twenty STAT_ columns read as int or
 * float, an integer EXCEPTION_COUNT and a BEGINTS/ENDTS timestamp pair. Each constructor resolves
 * all twenty-three column positions by name into the index fields. Every accessor reads the
 * current row at its cached index, so next() must have returned true before any accessor is
 * called. Numeric accessors reject SQL NULL with an exception, while the two timestamps pass NULL
 * through as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter17 extends ResultSetIterImpl implements NamedIterator 
{
  /**
   * Declares the iterator holdable, so its cursor is meant to stay open across a commit.
   */
  public static final boolean holdability = true;

  
  /**
   * Column positions in the result set, filled once by whichever constructor runs and never
   * reassigned; each accessor depends on its index having been set.
   */
  private int STAT_EXECIndex;
  private int STAT_GPAGIndex;
  private int STAT_SYNRIndex;
  private int STAT_WRITIndex;
  private int STAT_EROWIndex;
  private int STAT_PROWIndex;
  private int STAT_SORTIndex;
  private int STAT_INDXIndex;
  private int STAT_RSCNIndex;
  private int STAT_PGRPIndex;
  private int STAT_ELAPIndex;
  private int STAT_CPUIndex;
  private int STAT_SUS_SYNIOIndex;
  private int STAT_SUS_LOCKIndex;
  private int STAT_SUS_SWITIndex;
  private int STAT_SUS_GLCKIndex;
  private int STAT_SUS_OTHRIndex;
  private int STAT_SUS_OTHWIndex;
  private int STAT_RIDLIMTIndex;
  private int STAT_RIDSTORIndex;
  private int EXCEPTION_COUNTIndex;
  private int BEGINTSIndex;
  private int ENDTSIndex;
  
  /**
   * Looks up every column by name so the accessors avoid a name search on each row. The other
   * constructor repeats the same twenty-three lookups, and a column added here must be added there
   * too, or its index stays 0, which is not a valid JDBC column position.
   */
  public WCCV8Iter17(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    
    STAT_EXECIndex = findColumn("STAT_EXEC");
	STAT_GPAGIndex = findColumn("STAT_GPAG");
	STAT_SYNRIndex = findColumn("STAT_SYNR");
	STAT_WRITIndex = findColumn("STAT_WRIT");
	STAT_EROWIndex = findColumn("STAT_EROW");
	STAT_PROWIndex = findColumn("STAT_PROW");
	STAT_SORTIndex = findColumn("STAT_SORT");
	STAT_INDXIndex = findColumn("STAT_INDX");
	STAT_RSCNIndex = findColumn("STAT_RSCN");
	STAT_PGRPIndex = findColumn("STAT_PGRP");
	STAT_ELAPIndex = findColumn("STAT_ELAP");
	
	STAT_CPUIndex = findColumn("STAT_CPU");
	
	STAT_SUS_SYNIOIndex = findColumn("STAT_SUS_SYNIO");
	STAT_SUS_LOCKIndex = findColumn("STAT_SUS_LOCK");
	STAT_SUS_SWITIndex = findColumn("STAT_SUS_SWIT");
	STAT_SUS_GLCKIndex = findColumn("STAT_SUS_GLCK");
	STAT_SUS_OTHRIndex = findColumn("STAT_SUS_OTHR");
	STAT_SUS_OTHWIndex = findColumn("STAT_SUS_OTHW");
	STAT_RIDLIMTIndex = findColumn("STAT_RIDLIMT");
	STAT_RIDSTORIndex = findColumn("STAT_RIDSTOR");
	
	EXCEPTION_COUNTIndex = findColumn("EXCEPTION_COUNT");
	
  	BEGINTSIndex = findColumn("BEGINTS");
  	ENDTSIndex = findColumn("ENDTS");

  }

  /**
   * Passes the fetch size and row limit on to the underlying iterator.
   */
  public WCCV8Iter17(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    // Keep this lookup list identical to the one in the one-argument constructor.
    super(resultSet, fetchSize, maxRows);
    STAT_EXECIndex = findColumn("STAT_EXEC");
	STAT_GPAGIndex = findColumn("STAT_GPAG");
	STAT_SYNRIndex = findColumn("STAT_SYNR");
	STAT_WRITIndex = findColumn("STAT_WRIT");
	STAT_EROWIndex = findColumn("STAT_EROW");
	STAT_PROWIndex = findColumn("STAT_PROW");
	STAT_SORTIndex = findColumn("STAT_SORT");
	STAT_INDXIndex = findColumn("STAT_INDX");
	STAT_RSCNIndex = findColumn("STAT_RSCN");
	STAT_PGRPIndex = findColumn("STAT_PGRP");
	STAT_ELAPIndex = findColumn("STAT_ELAP");
	
	STAT_CPUIndex = findColumn("STAT_CPU"); 
	
	STAT_SUS_SYNIOIndex = findColumn("STAT_SUS_SYNIO");
	STAT_SUS_LOCKIndex = findColumn("STAT_SUS_LOCK");
	STAT_SUS_SWITIndex = findColumn("STAT_SUS_SWIT");
	STAT_SUS_GLCKIndex = findColumn("STAT_SUS_GLCK");
	STAT_SUS_OTHRIndex = findColumn("STAT_SUS_OTHR");
	STAT_SUS_OTHWIndex = findColumn("STAT_SUS_OTHW");
	STAT_RIDLIMTIndex = findColumn("STAT_RIDLIMT");
	STAT_RIDSTORIndex = findColumn("STAT_RIDSTOR");
	
	EXCEPTION_COUNTIndex = findColumn("EXCEPTION_COUNT");
	
  	BEGINTSIndex = findColumn("BEGINTS");
  	ENDTSIndex = findColumn("ENDTS");
  }

  /**
   * The integer columns use NoNull reads: each one raises an SQLException when the column is SQL
   * NULL, so callers must be ready for that exception whenever the query can return NULL here.
   */
  public int STAT_EXEC() throws SQLException { return resultSet.getIntNoNull(STAT_EXECIndex); }
  public int STAT_GPAG() throws SQLException { return resultSet.getIntNoNull(STAT_GPAGIndex); }
  public int STAT_SYNR() throws SQLException { return resultSet.getIntNoNull(STAT_SYNRIndex); }
  public int STAT_WRIT() throws SQLException { return resultSet.getIntNoNull(STAT_WRITIndex); }
  public int STAT_EROW() throws SQLException { return resultSet.getIntNoNull(STAT_EROWIndex); }
  public int STAT_PROW() throws SQLException { return resultSet.getIntNoNull(STAT_PROWIndex); }
  public int STAT_SORT() throws SQLException { return resultSet.getIntNoNull(STAT_SORTIndex); }
  public int STAT_INDX() throws SQLException { return resultSet.getIntNoNull(STAT_INDXIndex); }
  public int STAT_RSCN() throws SQLException { return resultSet.getIntNoNull(STAT_RSCNIndex); }
  public int STAT_PGRP() throws SQLException { return resultSet.getIntNoNull(STAT_PGRPIndex); }
  
  /**
   * STAT_ELAP and STAT_CPU are read as float; as with the ints, SQL NULL raises an SQLException
   * instead of yielding 0.
   */
  public float STAT_ELAP() throws SQLException { return resultSet.getFloatNoNull(STAT_ELAPIndex); }
  public float STAT_CPU() throws SQLException { return resultSet.getFloatNoNull(STAT_CPUIndex); }
  
  /**
   * The six STAT_SUS_ columns are also float and follow the same NULL rule.
   */
  public float STAT_SUS_SYNIO() throws SQLException { return resultSet.getFloatNoNull(STAT_SUS_SYNIOIndex); }
  public float STAT_SUS_LOCK() throws SQLException { return resultSet.getFloatNoNull(STAT_SUS_LOCKIndex); }
  public float STAT_SUS_SWIT() throws SQLException { return resultSet.getFloatNoNull(STAT_SUS_SWITIndex); }
  public float STAT_SUS_GLCK() throws SQLException { return resultSet.getFloatNoNull(STAT_SUS_GLCKIndex); }
  public float STAT_SUS_OTHR() throws SQLException { return resultSet.getFloatNoNull(STAT_SUS_OTHRIndex); }
  public float STAT_SUS_OTHW() throws SQLException { return resultSet.getFloatNoNull(STAT_SUS_OTHWIndex); }
  
  /**
   * The two RID columns and EXCEPTION_COUNT go back to int NoNull reads.
   */
  public int STAT_RIDLIMT() throws SQLException { return resultSet.getIntNoNull(STAT_RIDLIMTIndex); }
  public int STAT_RIDSTOR() throws SQLException { return resultSet.getIntNoNull(STAT_RIDSTORIndex); }
  public int EXCEPTION_COUNT() throws SQLException { return resultSet.getIntNoNull(EXCEPTION_COUNTIndex); }

  
  /**
   * Timestamps use the nullable getter, so an SQL NULL BEGINTS comes back as null and callers must
   * check it before use.
   */
  public Timestamp BEGINTS() throws SQLException { return resultSet.getTimestamp(BEGINTSIndex); }
  
  /**
   * Behaves the same way on NULL as BEGINTS; no ordering between BEGINTS and ENDTS is checked
   * here.
   */
  public Timestamp ENDTS() throws SQLException { return resultSet.getTimestamp(ENDTSIndex); }
}

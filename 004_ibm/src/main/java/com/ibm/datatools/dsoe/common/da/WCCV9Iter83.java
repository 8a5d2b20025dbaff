/*
 * Wraps a result set as an SQLJ named iterator whose typed accessors read 22 columns of the
 * current row by name: two timestamps, twelve ints and eight floats. Both constructors hand the
 * result set to the superclass, then resolve every column name to its index once and store it in a
 * private field, so each accessor does only an indexed read. Callers advance with the inherited
 * next() and then call accessors for that row. Int and float columns go through no-null getters,
 * while the two timestamps use a plain getter.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter83 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  /**
   * Resolves all 22 column names right after the superclass takes the result set; findColumn fails
   * with an SQLException when the query's select list lacks any one of them, so the query and
   * these names must stay in step.
   */
  public WCCV9Iter83(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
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

  /**
   * Does the same column resolution as the one-argument constructor but passes fetchSize and
   * maxRows to the superclass; a column added to one constructor must be added to the other too.
   */
  public WCCV9Iter83(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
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

  /**
   * Timestamp is an object type, so SQL NULL in this column can come back as null, unlike the
   * primitive accessors below.
   */
  public Timestamp CACHED_TS() throws java.sql.SQLException {
    return resultSet.getTimestamp(CACHED_TSNdx);
  }

  public Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }

  /**
   * Uses the no-null getter because an int return cannot carry SQL NULL; every other int accessor
   * here follows the same rule.
   */
  public int STAT_EXEC() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }

  public int STAT_GPAG() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_GPAGNdx);
  }

  public int STAT_SYNR() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_SYNRNdx);
  }

  public int STAT_WRIT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_WRITNdx);
  }

  public int STAT_EROW() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_EROWNdx);
  }

  public int STAT_PROW() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_PROWNdx);
  }

  public int STAT_SORT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_SORTNdx);
  }

  public int STAT_INDX() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_INDXNdx);
  }

  public int STAT_RSCN() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_RSCNNdx);
  }

  public int STAT_PGRP() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_PGRPNdx);
  }

  /**
   * Float columns are read through getFloatNoNull for the same reason as the int columns: the
   * primitive return type has no null value.
   */
  public float STAT_ELAP() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }

  public float STAT_CPU() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_CPUNdx);
  }

  public float STAT_SUS_SYNIO() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
  }

  public float STAT_SUS_LOCK() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
  }

  public float STAT_SUS_SWIT() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
  }

  public float STAT_SUS_GLCK() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
  }

  public float STAT_SUS_OTHR() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
  }

  public float STAT_SUS_OTHW() throws java.sql.SQLException {
    return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
  }

  /**
   * Like every accessor, reads the index cached by the constructor, so no name lookup happens per
   * row.
   */
  public int STAT_RIDLIMT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
  }

  public int STAT_RIDSTOR() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STAT_RIDSTORNdx);
  }

  /**
   * Declares the iterator's cursor holdable, which under SQLJ keeps it open across a commit.
   */
  public static final boolean holdability = true;

  /**
   * Column positions found by findColumn at construction; they stay fixed for the life of the
   * iterator and index into the current row of resultSet.
   */
  private int CACHED_TSNdx;

  private int LAST_UPDATE_TSNdx;

  private int STAT_EXECNdx;

  private int STAT_GPAGNdx;

  private int STAT_SYNRNdx;

  private int STAT_WRITNdx;

  private int STAT_EROWNdx;

  private int STAT_PROWNdx;

  private int STAT_SORTNdx;

  private int STAT_INDXNdx;

  private int STAT_RSCNNdx;

  private int STAT_PGRPNdx;

  private int STAT_ELAPNdx;

  private int STAT_CPUNdx;

  private int STAT_SUS_SYNIONdx;

  private int STAT_SUS_LOCKNdx;

  private int STAT_SUS_SWITNdx;

  private int STAT_SUS_GLCKNdx;

  private int STAT_SUS_OTHRNdx;

  private int STAT_SUS_OTHWNdx;

  private int STAT_RIDLIMTNdx;

  private int STAT_RIDSTORNdx;

}

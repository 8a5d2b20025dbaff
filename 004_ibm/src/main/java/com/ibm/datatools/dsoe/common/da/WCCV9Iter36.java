/*
 * Reads the rows of a query result and returns each of its 23 columns, from INSTID to
 * STAT_RIDSTOR, through a typed getter. Both constructors let the superclass wrap the result set,
 * then look up every column's position by name and store it in a matching index field. Each getter
 * reads the current row at that stored position. Callers move through rows with the inherited
 * next() and call getters only while the iterator is on a row. Int and float columns come back as
 * primitives; the two timestamp columns come back as objects and may be null.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;

class WCCV9Iter36 extends sqlj.runtime.ref.ResultSetIterImpl implements
NamedIterator
{

/**
 * The SQLJ runtime reads this as the iterator's declared holdability; true asks for the cursor to
 * stay open across a commit.
 */
public static final boolean holdability = true;
/**
 * Each field ending in Ndx holds the 1-based column position that findColumn resolved in the
 * constructor, so reading a row is a positional lookup with no name search per row. The positions
 * do not change for the life of the iterator.
 */
private int INSTIDNdx;
private int STAT_TSNdx;
private int EXPLAIN_TSNdx;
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

/**
 * Uses the superclass's default fetch settings.
 */
public WCCV9Iter36(sqlj.runtime.profile.RTResultSet resultSet)
 throws java.sql.SQLException
{
 // The superclass must be built first, because findColumn below searches the columns of the result
 // set it wraps.
 super(resultSet);
// If the query returns no column with one of these names, findColumn throws and the SQLException
// leaves the constructor, so no iterator is created. Only the names have to match the select list;
// the column order there does not matter.
INSTIDNdx = findColumn("INSTID");
STAT_TSNdx = findColumn("STAT_TS");
EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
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
 * Runs the same column lookups as the one-argument constructor. fetchSize and maxRows are passed
 * to the superclass unchanged, to set rows fetched per round trip and the maximum number of rows
 * returned.
 */
public WCCV9Iter36(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
 throws java.sql.SQLException
{
 super(resultSet, fetchSize, maxRows);
INSTIDNdx = findColumn("INSTID");
STAT_TSNdx = findColumn("STAT_TS");
EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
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

public int INSTID()
 throws java.sql.SQLException
{
 // An int has no null value, so the SQLJ NoNull getter throws an SQLException when INSTID is SQL
 // NULL instead of returning 0.
 return resultSet.getIntNoNull(INSTIDNdx);
 }

public java.sql.Timestamp STAT_TS()
 throws java.sql.SQLException
{
 // Unlike the int getters, this returns null when STAT_TS is SQL NULL, so callers must check for
 // null before using it.
 return resultSet.getTimestamp(STAT_TSNdx);
 }

public java.sql.Timestamp EXPLAIN_TS()
 throws java.sql.SQLException
{
 return resultSet.getTimestamp(EXPLAIN_TSNdx);
 }

public int STAT_EXEC()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_EXECNdx);
 }

public int STAT_GPAG()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_GPAGNdx);
 }

public int STAT_SYNR()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_SYNRNdx);
 }

public int STAT_WRIT()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_WRITNdx);
 }

public int STAT_EROW()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_EROWNdx);
 }

public int STAT_PROW()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_PROWNdx);
 }

public int STAT_SORT()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_SORTNdx);
 }

public int STAT_INDX()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_INDXNdx);
 }

public int STAT_RSCN()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_RSCNNdx);
 }

public int STAT_PGRP()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_PGRPNdx);
 }

public float STAT_ELAP()
 throws java.sql.SQLException
{
 // STAT_ELAP through STAT_SUS_OTHW are read as float; like the int getters, they throw on SQL NULL
 // rather than return 0.0.
 return resultSet.getFloatNoNull(STAT_ELAPNdx);
 }

public float STAT_CPU()
 throws java.sql.SQLException
{
 return resultSet.getFloatNoNull(STAT_CPUNdx);
 }

public float STAT_SUS_SYNIO()
 throws java.sql.SQLException
{
 return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
 }

public float STAT_SUS_LOCK()
 throws java.sql.SQLException
{
 return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
 }

public float STAT_SUS_SWIT()
 throws java.sql.SQLException
{
 return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
 }

public float STAT_SUS_GLCK()
 throws java.sql.SQLException
{
 return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
 }

public float STAT_SUS_OTHR()
 throws java.sql.SQLException
{
 return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
 }

public float STAT_SUS_OTHW()
 throws java.sql.SQLException
{
 return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
 }

public int STAT_RIDLIMT()
 throws java.sql.SQLException
{
 // STAT_RIDLIMT and STAT_RIDSTOR are read as int in the same way, each through its own index
 // field, which both constructors set.
 return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
 }

public int STAT_RIDSTOR()
 throws java.sql.SQLException
{
 return resultSet.getIntNoNull(STAT_RIDSTORNdx);
 }

 }

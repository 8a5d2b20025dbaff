/*
 * Exposes one row per table held in db.getTables(), giving the table's creator and name and a
 * COUNT of the indexes that db.getIndexes().get returns for that table's id with the "E" argument.
 * initialize positions before the first table. Each next moves to the following table and fetches
 * its index list. The getters read the current table and list, so a getter is valid only after
 * next has returned true.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The Result Set implementation for the CIR0.
 */
public class ResultSetCIR0 extends IAResultSet
{
  private final static String className = ResultSetCIR0.class.getName();
  private IADBTables tables;
  private IADBTable table;
  private int tableLoc;
  private ArrayList indexes;

  /**
   * Instantiates a new result set cir0.
   */
  ResultSetCIR0()
  {
    super();
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.dsoe.ia.zos.da.IAResultSet#initialize(int)
   */
  void initialize(int sessionID)
  {
    final String methodName = "initialize";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    super.initialize(sessionID);
    tables = db.getTables();
    // Starts before the first table so the first next lands on position 0; an empty table
    // collection makes that first call return false.
    tableLoc = -1;

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.dsoe.ia.zos.da.IAResultSet#dispose()
   */
  public void dispose()
  {
    tables = null;
    tableLoc = 0;
    table = null;
    JavaFactory.drop(indexes);
    super.dispose();
  }

  public boolean next() throws SQLException
  {
    final String methodName = "next";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "next");

    tableLoc++;
    if (tableLoc >= tables.size())
      return false;
    table = tables.getRealElement(tableLoc);
    // The previous table's index list is passed to JavaFactory.drop before being replaced by the
    // current table's list.
    JavaFactory.drop(indexes);
    indexes = db.getIndexes().get(table.getId(), "E");
    return true;
  }

  public String getString(String columnName) throws SQLException
  {
    if ("COUNT".equals(columnName))
      return String.valueOf(indexes.size());
    else if ("TCREATOR".equals(columnName))
      return table.getCreator();
    else if ("TNAME".equals(columnName))
      return table.getName();
    else
      return super.getString(columnName);
  }

  /**
   * Only COUNT has an int form here; TCREATOR and TNAME go to the base class like any unmatched
   * name.
   */
  public int getInt(String columnName) throws SQLException
  {
    if ("COUNT".equals(columnName))
      return indexes.size();
    else if ("TCREATOR".equals(columnName))
      return super.getInt(columnName);
    else if ("TNAME".equals(columnName))
      return super.getInt(columnName);
    else
      return super.getInt(columnName);
  }

  public double getDouble(String columnName) throws SQLException
  {
    if ("COUNT".equals(columnName))
      return indexes.size();
    else if ("TCREATOR".equals(columnName))
      return super.getDouble(columnName);
    else if ("TNAME".equals(columnName))
      return super.getDouble(columnName);
    else
      return super.getDouble(columnName);
  }

}

package com.ibm.datatools.dsoe.apg.zos;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The class <code>DataSetStruc</code> represents a datastructure to store the result of a SQL. 
 *
 * @see java.lang.Object
 */
class DataSetStruc
{
  // private variables
  private static String className = DataSetStruc.class.getName();

  /**
   * Keys are column labels from the result set metadata; values are never null because SQL NULL is
   * stored as an empty string.
   */
  private Hashtable dataSet; // to store the result of a SQL. It keeps the information of column name and column value. <column name, column value>

  /** 
   * constructor.
   */
  DataSetStruc(ResultSet rs) throws DAException
  {
    dataSet = new Hashtable();
    buildDataSetStruc(rs);
  }

  /** 
   * To get the value of the column.
   * @param colName the name of the column.
   */
  String getValue(String colName) throws DAException
  {
    // A missing column yields null here, and so does nothing else, since stored values are never
    // null.
    String value = (String)dataSet.get(colName);
    if (value != null)
      return value;
    else {
      String[] errorToken = {colName};
      throw new DAException(101015, errorToken);
    }
  }

  /** 
   * To replace the old column value with the new column value.
   * @param key the column name
   * @param newVal the new column value
   */
  void replaceValue(String key, String newVal) throws DAException
  {
    // Only an existing column may be replaced; an unknown key is an error rather than a silent
    // insert.
    if (dataSet.containsKey(key)) {
      dataSet.remove(key);
      dataSet.put(key, newVal);
      return;
    }
    String[] errorToken = {"DataSetStruc::replaceValue", (key+" is not found in the dataSet")};
    throw new DAException(101999, errorToken);
  }

  /** 
   * To construct a datastructure to represents a ResultSet.
   * @param rs the ResultSet.
   */
  private void buildDataSetStruc(ResultSet rs) throws DAException
  {
    String methodName = "private void buildDataSetStruc(...)";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
    {
      InputConst.entryLogTrace(className, methodName, "Began to construct a datastructure to represents a ResultSet.");
    }
    try
    {
      ResultSetMetaData rsmd = rs.getMetaData();
      // JDBC columns are 1-based, so the loop runs from 1 up to and including the column count.
      for (int i = 1; i <= rsmd.getColumnCount(); i++)
      {
        String colName = rsmd.getColumnName(i);
        // wasNull must be checked right after this getString call, because it reports on the last
        // column read.
        String colValue = rs.getString(i);

        if (rs.wasNull())
        {
          // NULL becomes an empty string so that getValue can still find the column and does not
          // throw.
          colValue = "";
        }
        else
        {
          // Surrounding blanks are trimmed, so a fixed-width value like "ABC   " is stored as
          // "ABC".
          colValue = colValue.trim();
        }

        // If two columns share a name, the later column's value overwrites the earlier one.
        dataSet.put(colName, colValue);
      }
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
      {
        InputConst.exitLogTrace(className, methodName, "Constructs a datastructure to represents a ResultSet successfully.");
      }
    }
    catch (SQLException sqlex)
    {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(sqlex, className, methodName, sqlex.getMessage());
      String[] errorToken = {"SQLCODE=" + sqlex.getErrorCode() + " " + sqlex.getMessage()};
      // The SQLCODE is carried in the error token so the database error is not lost after
      // wrapping.
      throw new DAException(101005, errorToken);
    }
    catch (Exception ex)
    {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exitLogTrace(className, methodName, "fail to buildDataSetStruc." );
      
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
      String[] errorToken = {"DataSetStruc::buildDataSetStruc", ex.getMessage()};
      throw new DAException(101999, errorToken);
    }
  }

  void print()
  {
    String methodName = "void print()";
    Enumeration e = dataSet.keys();
    while (e.hasMoreElements())
    {
      String key = (String)e.nextElement();
      String val = (String)dataSet.get(key);
      if (InputConst.isTraceEnabled())
        InputConst.infoTraceOnly(className, methodName, "key:" + key + " val:" + val);
    }
  }
}

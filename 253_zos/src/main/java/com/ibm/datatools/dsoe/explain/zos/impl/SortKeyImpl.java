/*
 * Holds one sort key read from a row of DSN_SORTKEY_TABLE. loadData copies the row's columns into
 * the fields, the getters expose them, and dispose releases the object references. Data or
 * expression types that are not recognised do not stop loading: they add a warning to the
 * ExplainInfoImpl and leave that field null.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.SortKey;
import com.ibm.datatools.dsoe.explain.zos.constants.SortKeyDataType;
import com.ibm.datatools.dsoe.explain.zos.constants.SortKeyExpType;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SortKeyImpl extends ExplainTableElement implements SortKey
{
  private static final String className = SortKeyImpl.class.getName();
  private int orderno;

  private SortKeyExpType exptype;
  private String text;
  private SortKeyDataType datatype;
  private int length;

  public int getNo()
  {
    return orderno;
  }

  public SortKeyExpType getExpType()
  {
    return exptype;
  }

  public String getText()
  {
    return text;
  }

  public SortKeyDataType getDataType()
  {
    return datatype;
  }

  public int getLength()
  {
    return length;
  }

  /**
   * Always returns true. An unknown KDATATYPE or KEXPTYPE leaves its field null and adds a warning
   * whose tokens name the column and DSN_SORTKEY_TABLE, and the remaining columns are still read
   * after it.
   */
  boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
  {
    String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
    datatype = SortKeyDataType.getType(data.getString("KDATATYPE"));
    if (datatype == null)
    {
      String[] tokens = { "DATATYPE", "DSN_SORTKEY_TABLE" };
      OSCMessage msg = new OSCMessage("03010203", tokens);
      epInfo.addWarnings(msg);

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, msg.toString());
      }
    }

    this.exptype = SortKeyExpType.getType(data.getString("KEXPTYPE"));
    if (exptype == null)
    {
      String[] tokens = { "EXPTYPE", "DSN_SORTKEY_TABLE" };
      OSCMessage msg = new OSCMessage("03010203", tokens);
      epInfo.addWarnings(msg);
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, msg.toString());
      }
    }

    this.length = data.getInt("KLENGTH");
    this.orderno = data.getInt("KORDERNO");

    this.text = data.getString("KTEXT");
    return true;

  }

  /**
   * Only the object fields are cleared; orderno and length keep their values.
   */
  void dispose()
  {
    exptype = null;
    text = null;
    datatype = null;
  }
}

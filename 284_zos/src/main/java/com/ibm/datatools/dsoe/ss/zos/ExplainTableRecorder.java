/*
 * Builds a plain-text report of the explain data for one query number and bind time. It queries
 * three explain tables in turn and draws each result as a fixed-width grid with ruled lines.
 * retrieveRecords joins the sections in this order: PLAN_TABLE, DSN_DETCOST_TABLE (split into two
 * grids) and DSN_PREDICAT_TABLE. Each recorder gets its SQL from SSQueryStr and collects the
 * header and rows. It sizes each column to its widest cell plus two, pads cells with indentTxt and
 * caps rule lines at 1024 characters. A missing table (SQL code -204) gives an empty section,
 * other failures become ServiceSQLException, and each recorder closes its result set in a finally
 * block.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

//this class provide method to record general explain table para
//like query number,bindtime,query block number, application name, program name etc
class ExplainTableRecorder
{
  /**
   * Used only as the class name passed to the trace and log calls.
   */
  private String className = getClass().getName();

  String retrieveRecords(Connection con, String queryNo, String bindTime)
    throws ServiceSQLException
  {
    String methodName = "retrieveRecords(Connection con, String queryNo, String bindTime)";
    // The entry and exit traces are both written before any query runs, so the exit trace does not
    // mean the report was built.
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName, new StringBuilder().append("queryNo:").append(queryNo).append("bindTime").append(bindTime).toString());
    }

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
    // The recorders run left to right. If one throws ServiceSQLException, the later ones never run
    // and no partial report is returned.
    return new StringBuilder().append(PLAN_TABLE_recorder(con, queryNo, bindTime)).append(DSN_DETCOST_TABLE_recorder(con, queryNo, bindTime)).append(DSN_PREDICAT_TABLE_recorder(con, queryNo, bindTime)).toString();
  }

  /**
   * Renders PLAN_TABLE rows as a grid. The first row holds the column names, and cell widths are
   * shared by the header and the data.
   */
  private String PLAN_TABLE_recorder(Connection con, String queryNo, String bindTime)
    throws ServiceSQLException
  {
    String methodName = "PLAN_TABLE_recorder(Connection con, String queryNo, String bindTime)";

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName, new StringBuilder().append("queryNo:").append(queryNo).append("bindTime").append(bindTime).toString());
    }

    StringBuffer outStr = new StringBuffer("");
    String query = "";
    // Holds the header array at index 0, followed by one String[] per fetched row, all of length
    // size.
    ArrayList table = new ArrayList();
    ResultSet rs = null;
    try {
      query = SSQueryStr.get_PLAN_TABLE_Str(queryNo, bindTime);
      rs = SSRoutine.executeQuery(con, query);
      int size = rs.getMetaData().getColumnCount();
      String[] header = new String[size];

      // The same counter i is reused across every loop below, and each loop resets it.
      int i = 1;
      for (i = 1; i <= size; i++) {
        header[(i - 1)] = rs.getMetaData().getColumnName(i);
      }
      table.add(header);

      while (rs.next()) {
        String[] value = new String[size];

        for (i = 1; i <= size; i++) {
          value[(i - 1)] = rs.getString(i);

          // Long IBM_SERVICE_DATA and REMARKS values are replaced before widths are measured, so
          // they cannot widen their column. For example, a 40-character remark becomes "(omitted)"
          // and takes 9 characters.
          if ((header[(i - 1)].equalsIgnoreCase("IBM_SERVICE_DATA")) && (value[(i - 1)] != null) && (value[(i - 1)].length() > 32))
          {
            value[(i - 1)] = "(omitted)";
          }

          if ((header[(i - 1)].equalsIgnoreCase("REMARKS")) && (value[(i - 1)] != null) && (value[(i - 1)].length() > 32))
          {
            value[(i - 1)] = "(omitted)";
          }
        }
        table.add(value);
      }

      // Widths start at 0. A cell of length L raises its column width to L+2 only when L >
      // width-2. Example: header "QUERYNO" (7) sets 9, and a later value "12" leaves it at 9. Null
      // cells are skipped.
      int[] colLengthArray = new int[size];
      int rowLength = 0;

      String[] row = null;

      for (i = 0; i < table.size(); i++) {
        row = (String[])table.get(i);
        for (int j = 0; j < row.length; j++) {
          if ((row[j] != null) && (row[j].length() > colLengthArray[j] - 2)) {
            colLengthArray[j] = (row[j].length() + 2);
          }
        }

      }

      // The sum of column widths is the printed row width and sets the length of the rule lines.
      for (i = 0; i < size; i++) {
        rowLength += colLengthArray[i];
      }

      outStr.append(new StringBuilder().append("\r\n== PLAN_TABLE (QueryNo:").append(queryNo).append(" BindTime:").append(bindTime).append(") ==\r\n").toString());

      // Only the rule lines are capped at 1024 characters. Cell text is still written at full
      // column width.
      if (rowLength > 1024) {
        drawOuterLine(outStr, 1024);
      }
      else {
        drawOuterLine(outStr, rowLength);
      }
      for (i = 0; i < table.size(); i++) {
        row = (String[])table.get(i);

        for (int j = 0; j < row.length; j++) {
          outStr.append(indentTxt(row[j], colLengthArray[j]));
        }
        outStr.append("\r\n");

        if (rowLength > 1024)
          drawInnerLine(outStr, 1024);
        else
          drawInnerLine(outStr, rowLength);
      }
    }
    catch (OSCSQLException e) {
      // SQL code -204 is treated as a missing table. The section becomes an empty string instead
      // of failing the report, and the finally block still closes rs.
      if (e.getSqlCode().equalsIgnoreCase("-204")) {
        if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
          SSRoutine.infoLogTrace(this.className, methodName, "PLAN_TABLE does NOT exist.");
        }

        if (SSRoutine.isTraceEnabled()) {
          SSRoutine.exitTrace(this.className, methodName);
        }

        return "";
      }

      String[] tokens = new String[1];
      tokens[0] = "PLAN_TABLE";
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.exceptionLogTrace(e, this.className, methodName, new StringBuilder().append("Failed to generate the explain info for the table").append(tokens[0]).toString());
      }

      // Any other SQL error is wrapped with message 06000025 and the table name as its only token.
      throw new ServiceSQLException(e, new OSCMessage("06000025", tokens));
    }
    catch (Throwable e) {
      String[] tokens = new String[1];
      tokens[0] = "PLAN_TABLE";
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.exceptionLogTrace(e, this.className, methodName, new StringBuilder().append("Failed to generate the explain info for the table").append(tokens[0]).toString());
      }

      throw new ServiceSQLException(e, new OSCMessage("06000025", tokens));
    }
    finally {
      closeResultSet(rs);
    }

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
    // The final text goes through SSRoutine.format1024ColStr, but only on the success path. The
    // -204 path returns "" directly.
    return SSRoutine.format1024ColStr(outStr.toString());
  }

  /**
   * Splits DSN_DETCOST_TABLE into two grids. The main grid gets the common and ordinary columns,
   * and the clipping grid gets the common and clipping columns. The common columns appear in both,
   * so the rows of the two grids can be matched.
   */
  private String DSN_DETCOST_TABLE_recorder(Connection con, String queryNo, String bindTime)
    throws ServiceSQLException
  {
    String methodName = "DSN_DETCOST_TABLE_recorder(Connection con, String queryNo, String bindTime)";

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName, new StringBuilder().append("queryNo:").append(queryNo).append("bindTime").append(bindTime).toString());
    }

    StringBuffer outStr = new StringBuffer("");
    String query = "";
    ArrayList table1 = new ArrayList();
    ArrayList table2 = new ArrayList();
    ResultSet rs = null;
    try {
      query = SSQueryStr.get_DSN_DETCOST_TABLE_Str(queryNo, bindTime);
      rs = SSRoutine.executeQuery(con, query);
      int size = rs.getMetaData().getColumnCount();
      ArrayList header1 = new ArrayList();
      ArrayList header2 = new ArrayList();

      int i = 1;

      // isCommonHeader is tested first, so a common column goes to both lists. Clipping columns go
      // only to header2, and every other column goes only to header1. Column order is kept within
      // each list.
      for (i = 1; i <= size; i++) {
        String headerCol = rs.getMetaData().getColumnName(i);

        if (isCommonHeader(headerCol)) {
          header1.add(headerCol);
          header2.add(headerCol);
        } else if (isClippingInfo(headerCol)) {
          header2.add(headerCol);
        } else {
          header1.add(headerCol);
        }

      }

      table1.add(header1);
      table2.add(header2);

      while (rs.next()) {
        ArrayList value1 = new ArrayList();
        ArrayList value2 = new ArrayList();

        for (i = 1; i <= size; i++) {
          // The column name is fetched again for each cell, and the same test sends the value to
          // the same list(s) as its header. This keeps each value list aligned with its header
          // list.
          String colHeader = rs.getMetaData().getColumnName(i);
          String colValue = rs.getString(i);

          if (isCommonHeader(colHeader)) {
            value1.add(colValue);
            value2.add(colValue);
          } else if (isClippingInfo(colHeader)) {
            value2.add(colValue);
          } else {
            value1.add(colValue);
          }
        }

        table1.add(value1);
        table2.add(value2);
      }

      // Widths are computed separately for each grid, because a common column may need different
      // widths in the two grids.
      int[] colLengthArray1 = new int[header1.size()];
      int[] colLengthArray2 = new int[header2.size()];

      ArrayList row = null;

      // Same width rule as PLAN_TABLE: the width becomes the longest non-null cell plus two.
      for (i = 0; i < table1.size(); i++) {
        row = (ArrayList)table1.get(i);
        for (int j = 0; j < row.size(); j++) {
          if ((row.get(j) != null) && (((String)row.get(j)).length() > colLengthArray1[j] - 2))
          {
            colLengthArray1[j] = (((String)row.get(j)).length() + 2);
          }
        }
      }

      for (i = 0; i < table2.size(); i++) {
        row = (ArrayList)table2.get(i);
        for (int j = 0; j < row.size(); j++) {
          if ((row.get(j) != null) && (((String)row.get(j)).length() > colLengthArray2[j] - 2))
          {
            colLengthArray2[j] = (((String)row.get(j)).length() + 2);
          }
        }
      }

      int rowLength1 = 0;
      for (i = 0; i < colLengthArray1.length; i++) {
        rowLength1 += colLengthArray1[i];
      }

      int rowLength2 = 0;
      for (i = 0; i < colLengthArray2.length; i++) {
        rowLength2 += colLengthArray2[i];
      }

      outStr.append(new StringBuilder().append("\r\n== DSN_DETCOST_TABLE (QueryNo:").append(queryNo).append(" BindTime:").append(bindTime).append(") ==\r\n").toString());

      if (rowLength1 > 1024) {
        drawOuterLine(outStr, 1024);
      }
      else {
        drawOuterLine(outStr, rowLength1);
      }
      for (i = 0; i < table1.size(); i++) {
        row = (ArrayList)table1.get(i);

        for (int j = 0; j < row.size(); j++) {
          outStr.append(indentTxt((String)row.get(j), colLengthArray1[j]));
        }
        outStr.append("\r\n");

        if (rowLength1 > 1024)
          drawInnerLine(outStr, 1024);
        else {
          drawInnerLine(outStr, rowLength1);
        }
      }
      // The clipping grid has the same number of rows as the main grid because both get one row
      // per fetched record.
      outStr.append(new StringBuilder().append("\r\n== DSN_DETCOST_TABLE - CLIPPING (QueryNo:").append(queryNo).append(" BindTime:").append(bindTime).append(") ==\r\n").toString());

      if (rowLength2 > 1024) {
        drawOuterLine(outStr, 1024);
      }
      else {
        drawOuterLine(outStr, rowLength2);
      }
      for (i = 0; i < table2.size(); i++) {
        row = (ArrayList)table2.get(i);

        for (int j = 0; j < row.size(); j++) {
          outStr.append(indentTxt((String)row.get(j), colLengthArray2[j]));
        }
        outStr.append("\r\n");

        if (rowLength2 > 1024)
          drawInnerLine(outStr, 1024);
        else
          drawInnerLine(outStr, rowLength2);
      }
    }
    catch (OSCSQLException e) {
      // The missing-table case returns an empty string, so neither grid is printed.
      if (e.getSqlCode().equalsIgnoreCase("-204")) {
        if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
          SSRoutine.infoLogTrace(this.className, methodName, "DSN_DETCOST_TABLE does NOT exist.");
        }

        if (SSRoutine.isTraceEnabled()) {
          SSRoutine.exitTrace(this.className, methodName);
        }
        return "";
      }

      String[] tokens = new String[1];
      tokens[0] = "DSN_DETCOST_TABLE";
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.exceptionLogTrace(e, this.className, methodName, new StringBuilder().append("Failed to generate the explain info for the table").append(tokens[0]).toString());
      }

      throw new ServiceSQLException(e, new OSCMessage("06000025", tokens));
    }
    catch (Throwable e) {
      String[] tokens = new String[1];
      tokens[0] = "DSN_DETCOST_TABLE";
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.exceptionLogTrace(e, this.className, methodName, new StringBuilder().append("Failed to generate the explain info for the table").append(tokens[0]).toString());
      }

      throw new ServiceSQLException(e, new OSCMessage("06000025", tokens));
    }
    finally {
      closeResultSet(rs);
    }

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
    return SSRoutine.format1024ColStr(outStr.toString());
  }

  /**
   * Matches a trimmed column name against the fixed clipping list, ignoring case. A name in
   * neither list is treated as a main-grid column by the caller.
   */
  private boolean isClippingInfo(String headerCol)
  {
    String[] clippingHeader = { "COSTBLK", "COSTSTOR", "MPBLK", "MPSTOR", "COMPOSITES", "CLIPPED", "PARTITION", "TABREF", "MAX_COMPOSITES", "MAX_STOR", "MAX_CPU", "MAX_ELAP", "TBL_JOINED_THRESH", "STOR_USED", "CPU_USED", "ELAPSED", "MIN_CARD_KEEP", "MAX_CARD_KEEP", "MIN_COST_KEEP", "MAX_COST_KEEP", "MIN_VALUE_KEEP", "MIN_VALUE_CARD_KEEP", "MIN_VALUE_COST_KEEP", "MAX_VALUE_KEEP", "MAX_VALUE_CARD_KEEP", "MAX_VALUE_COST_KEEP", "MIN_CARD_CLIP", "MAX_CARD_CLIP", "MIN_COST_CLIP", "MAX_COST_CLIP", "MIN_VALUE_CLIP", "MIN_VALUE_CARD_CLIP", "MIN_VALUE_COST_CLIP", "MAX_VALUE_CLIP", "MAX_VALUE_CARD_CLIP", "MAX_VALUE_COST_CLIP" };

    for (int i = 0; i < clippingHeader.length; i++) {
      if (headerCol.trim().equalsIgnoreCase(clippingHeader[i])) {
        return true;
      }
    }

    return false;
  }

  /**
   * These names are used to match rows across the two DETCOST grids. Callers test this before
   * isClippingInfo.
   */
  private boolean isCommonHeader(String headerCol) {
    String[] commonHeader = { "QUERYNO", "QBLOCKNO", "APPLNAME", "PROGNAME", "PLANNO" };

    for (int i = 0; i < commonHeader.length; i++) {
      if (headerCol.trim().equalsIgnoreCase(commonHeader[i])) {
        return true;
      }
    }

    return false;
  }

  /**
   * Works like the PLAN_TABLE recorder but writes every value in full, with no "(omitted)"
   * replacement.
   */
  private String DSN_PREDICAT_TABLE_recorder(Connection con, String queryNo, String bindTime)
    throws ServiceSQLException
  {
    String methodName = "DSN_PREDICAT_TABLE_recorder(Connection con, String queryNo, String bindTime)";

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName, new StringBuilder().append("queryNo:").append(queryNo).append("bindTime").append(bindTime).toString());
    }

    StringBuffer outStr = new StringBuffer("");
    String query = "";
    ArrayList table = new ArrayList();
    ResultSet rs = null;
    try {
      query = SSQueryStr.get_DSN_PREDICAT_TABLE_Str(queryNo, bindTime);
      rs = SSRoutine.executeQuery(con, query);
      int size = rs.getMetaData().getColumnCount();
      String[] header = new String[size];

      int i = 1;
      for (i = 1; i <= size; i++) {
        header[(i - 1)] = rs.getMetaData().getColumnName(i);
      }
      table.add(header);

      while (rs.next()) {
        String[] value = new String[size];

        for (i = 1; i <= size; i++) {
          value[(i - 1)] = rs.getString(i);
        }

        table.add(value);
      }

      // Widths start at 0 and grow to the longest non-null cell length plus two.
      int[] colLengthArray = new int[size];
      int rowLength = 0;

      String[] row = null;

      for (i = 0; i < table.size(); i++) {
        row = (String[])table.get(i);
        for (int j = 0; j < row.length; j++) {
          if ((row[j] != null) && (row[j].length() > colLengthArray[j] - 2)) {
            colLengthArray[j] = (row[j].length() + 2);
          }
        }

      }

      for (i = 0; i < size; i++) {
        rowLength += colLengthArray[i];
      }

      outStr.append(new StringBuilder().append("\r\n== DSN_PREDICAT_TABLE (QueryNo:").append(queryNo).append(" BindTime:").append(bindTime).append(") ==\r\n").toString());

      // Rule lines are capped at 1024 characters here too, while cell text keeps its full width.
      if (rowLength > 1024) {
        drawOuterLine(outStr, 1024);
      }
      else {
        drawOuterLine(outStr, rowLength);
      }
      for (i = 0; i < table.size(); i++) {
        row = (String[])table.get(i);

        for (int j = 0; j < row.length; j++) {
          outStr.append(indentTxt(row[j], colLengthArray[j]));
        }
        outStr.append("\r\n");

        if (rowLength > 1024)
          drawInnerLine(outStr, 1024);
        else
          drawInnerLine(outStr, rowLength);
      }
    }
    catch (OSCSQLException e)
    {
      // SQL code -204 means DSN_PREDICAT_TABLE is absent, and the section becomes an empty string.
      if (e.getSqlCode().equalsIgnoreCase("-204")) {
        if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
          SSRoutine.infoLogTrace(this.className, methodName, "DSN_PREDICAT_TABLE does NOT exist.");
        }

        if (SSRoutine.isTraceEnabled()) {
          SSRoutine.exitTrace(this.className, methodName);
        }
        return "";
      }

      String[] tokens = new String[1];
      tokens[0] = "DSN_PREDICAT_TABLE";
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.exceptionLogTrace(e, this.className, methodName, new StringBuilder().append("Failed to generate the explain info for the table").append(tokens[0]).toString());
      }

      throw new ServiceSQLException(e, new OSCMessage("06000025", tokens));
    }
    catch (Throwable e) {
      String[] tokens = new String[1];
      tokens[0] = "DSN_PREDICAT_TABLE";
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.exceptionLogTrace(e, this.className, methodName, new StringBuilder().append("Failed to generate the explain info for the table").append(tokens[0]).toString());
      }

      throw new ServiceSQLException(e, new OSCMessage("06000025", tokens));
    }
    finally {
      closeResultSet(rs);
    }

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
    // Only reached when the grid was built without an exception.
    return SSRoutine.format1024ColStr(outStr.toString());
  }

  /**
   * Appends length '=' characters and a CRLF. A length of 0 yields just the line break.
   */
  private void drawOuterLine(StringBuffer txt, int length) {
    for (int i = 0; i < length; i++) {
      txt.append("=");
    }
    txt.append("\r\n");
  }

  /**
   * The statement is fetched before the result set is closed, because JDBC methods on a closed
   * ResultSet throw SQLException. Each close swallows its own SQLException, so cleanup never
   * replaces the exception already being thrown from the caller.
   */
  private void closeResultSet(ResultSet rs) {
    if (rs == null) {
      return;
    }
    Statement stmt = null;
    try {
      stmt = rs.getStatement();
    } catch (SQLException e) {
    }
    try {
      rs.close();
    } catch (SQLException e) {
    }
    if (stmt != null) {
      try {
        stmt.close();
      } catch (SQLException e) {
      }
    }
  }

  /**
   * Appends length '-' characters and a CRLF to separate grid rows.
   */
  private void drawInnerLine(StringBuffer txt, int length) {
    for (int i = 0; i < length; i++) {
      txt.append("-");
    }
    txt.append("\r\n");
  }

  /**
   * Returns a cell exactly length characters wide. Example: text "12" with length 9 gives
   * spaceLength 7, so one leading space, "12" and six trailing spaces make 9.
   */
  private String indentTxt(String text, int length)
  {
    String methodName = "indentTxt(String text,int length)";
    // A negative width yields the marker "$$$" after a warning, not a padded cell.
    if (length < 0) {
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.warningLogTrace(this.className, methodName, "The value of given DEFAULT_SPACE_LENGTH is less than 0.");
      }

      return "$$$";
    }

    // Null and empty cells print as one space, so empty columns still line up.
    if ((text == null) || (text.length() == 0)) text = " ";

    int spaceLength = length - text.length();
    // The recorders size columns at least two wider than any non-null cell, so normally this
    // branch only runs for direct callers.
    if (spaceLength <= 0) {
      if ((SSRoutine.isLogEnabled()) || (SSRoutine.isTraceEnabled())) {
        SSRoutine.warningLogTrace(this.className, methodName, "The value of given DEFAULT_SPACE_LENGTH is not big enough");
      }
      // Keeps the first length-4 characters, then "~", the last two characters and a space, so the
      // total is length. Example: "ABCDEFGHIJ" with length 8 gives "ABCD~IJ ". This needs length
      // of at least 4.
      String value = new StringBuilder().append(text.substring(0, length - 4)).append("~").append(text.substring(text.length() - 2)).append(" ").toString();

      return value;
    }
    String indentSpace = "";
    // Builds spaceLength-1 spaces because the leading space already uses one of the padding
    // characters.
    for (int i = 0; i < spaceLength - 1; i++) {
      indentSpace = new StringBuilder().append(indentSpace).append(" ").toString();
    }
    return new StringBuilder().append(" ").append(text).append(indentSpace).toString();
  }
}

/*
 * Builds an UPDATE SYSIBM.SYSTABLES statement that carries one table's catalog statistics, read
 * from the source subsystem, in the form the target version expects, and stores it on the Table.
 * generateSystablesUpdateStmt picks a version-specific catalog query and records the table type on
 * the Table. Views and aliases get no statement. Which statistics columns are written depends on
 * whether the current and target versions are below 7.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

class SystableStrGenerator {

  /** the convert to version*/
  int convertToVersion;

  /** the current version*/
  int currentVersion;

  /** the connection to execute sql*/
  Connection con;

  /** the class name*/
  private String className = this.getClass().getName();

  SystableStrGenerator(int convertToVersion, int currentVersion, Connection con) {
    super();
    this.convertToVersion = convertToVersion;
    this.currentVersion = currentVersion;
    this.con = con;
  }

  void generateSystablesUpdateStmt(Table table) throws ServiceWorkoadException {
    String methodName = "generateSystablesUpdateStmt";
    SWRoutine.entryTrace(className, methodName, "Table:" + table.getTableCreator() + "."
        + table.getTableName());

    String outStr = "";
    String str = "";
    // Only the table name is passed through SpecialCharUtil before it is put into the query; the
    // creator goes in as it is.
    String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
        SpecialCharUtil.PredicateUsed);
    // Only versions 7, 8 and 9 select a query; for any other current version str keeps its initial
    // value.
    if (this.currentVersion == 9)
      str = SWQueryStr.getSystablesV9Str(table.getTableCreator(), tableName);
    else if (this.currentVersion == 8)
      str = SWQueryStr.getSystablesV8Str(table.getTableCreator(), tableName);
    else if (this.currentVersion == 7)
      str = SWQueryStr.getSystablesV7Str(table.getTableCreator(), tableName);
    ResultSet rs = null;
    try {
      rs = SWRoutine.executeQuery(this.con, str);
      if (rs.next()) {
        String type = rs.getString("TYPE");
        table.setTableType(type);
        // For type V or X the method returns with the type set but no SYSTABLES string; the
        // finally block still closes the result set.
        if ((type.compareToIgnoreCase("V") == 0) || (type.compareToIgnoreCase("X") == 0)) {
          //we will not generate the update statement for view and alias.
          return;
        }
        outStr = "UPDATE SYSIBM.SYSTABLES SET \r\n         CARDF =  " + rs.getDouble("CARDF")
            + ", \r\n";
        // Converting from version 7 or later to below 7 writes the double NPAGESF value as NPAGES;
        // otherwise the integer NPAGES is copied.
        if ((this.currentVersion >= 7) && (this.convertToVersion < 7)) {
          outStr += "        NPAGES =  " + rs.getDouble("NPAGESF") + ", \r\n";
        } else {
          outStr += "        NPAGES =  " + rs.getInt("NPAGES") + ", \r\n";
        }

        outStr += "    PCTROWCOMP =  " + rs.getInt("PCTROWCOMP") + ", \r\n";

        // AVGROWLEN, NPAGESF and SPACEF are written only for targets at 7 or later. They are
        // copied from a source at 7 or later, or filled with -1, NPAGES and -1 from an older
        // source. For current 8 and target 6, none of the three lines appear.
        if ((this.currentVersion >= 7) && (this.convertToVersion >= 7)) {
          outStr += "     AVGROWLEN =  " + rs.getInt("AVGROWLEN") + ", \r\n";
          outStr += "       NPAGESF =  " + rs.getDouble("NPAGESF") + ", \r\n";
          outStr += "        SPACEF =  " + rs.getDouble("SPACEF") + ", \r\n";
        } else if ((this.currentVersion < 7) && (this.convertToVersion >= 7)) {
          outStr += "     AVGROWLEN =  " + -1 + ", \r\n";
          outStr += "       NPAGESF =  " + rs.getInt("NPAGES") + ", \r\n";
          outStr += "        SPACEF =  " + -1 + ", \r\n";
        }

        outStr += "      PCTPAGES =  " + rs.getInt("PCTPAGES") + ", \r\n";
        outStr += "     STATSTIME = '"
            + SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "'\r\n";

        String creatorStr = rs.getString("CREATOR").trim();
        String tNameStr = rs.getString("NAME").trim();
        // Short names fit on one WHERE line. When creator plus name reach 36 characters, for
        // example 8 and 30, the two predicates are split into separate lines passed through
        // formatCharStr.
        if (creatorStr.length() + tNameStr.length() < 36) {
          outStr += " WHERE CREATOR='" + creatorStr + "' AND NAME='" + tNameStr + "';\r\n";
        } else {
          String str1 = " WHERE CREATOR='" + creatorStr + "'";
          outStr += SWRoutine.formatCharStr(str1);
          String str2 = " AND NAME='" + tNameStr + "';";
          outStr += SWRoutine.formatCharStr(str2);
        }

      } else {
        //throw an exception here to indicate this error
        String[] tokens = { table.getTableCreator() + "." + table.getTableName() };
        SWRoutine.errorLogTrace(className, methodName, "Can't find the table" + tokens[0]
            + "in the SYSIBM.SYSTABLES.");

        // This is thrown inside the try, so the catch below wraps it again with the same message
        // 26000004 and this exception as the cause.
        throw new ServiceWorkoadException(null, new OSCMessage("26000004", tokens));
      }

      rs.close();
      table.setSystablesStr(outStr);

      SWRoutine.exitTrace(className, methodName);

    } catch (Throwable ex) {
      String[] tokens = { table.getTableCreator() + "." + table.getTableName() };
      SWRoutine.exceptionLogTrace(ex, className, methodName,
          "Failed to generate the statements to update the SYSIBM.SYSTABLES for table" + tokens[0]);

      throw new ServiceWorkoadException(ex, new OSCMessage("26000004", tokens));
    } finally {
      // Closing here covers every exit, including the early return and exceptions; errors from
      // close are ignored.
      if (rs != null) {
        try {
          rs.close();
        } catch (Throwable closeEx) {
        }
      }
    }
  }

}

package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Generate the storage group DDL related statements
 */
class StogroupGenerator {

  /** The connection to execute sql*/
  private Connection con;

  /** The storage group name*/
  private String stogroupName;

  /** The class name */
  private final String className = this.getClass().getName();

  /**
   * Constructor
   * 
   * @param con
   */
  StogroupGenerator(Connection con) {

    this.con = con;
  }

  /**
   * Generate the DDL for the stogroup
   * 
   * @param stogroup
   * @throws ServiceWorkoadException
   */
  void generateDDLString(Stogroup stogroup) throws ServiceWorkoadException {
    String methodName = "generateDDLString(Stogroup stogroup)";

    if (SWRoutine.isTraceEnabled())
      SWRoutine.entryTrace(className, methodName, "Stogroup: " + stogroup.getStogroupName());

    this.stogroupName = stogroup.getStogroupName();

    //if the storagegroup name is 'SYSDEFLT',we don't need to generate the ddl script and set it to '',then return
    if (this.stogroupName.trim().compareTo("SYSDEFLT") == 0) {
      stogroup.setStogroupDDL("");
      return;
    }

    String outStr = "";
    String str = "";
    //get the query  str
    str = SWQueryStr.getStogroupDDLStr(this.stogroupName);
    try {
      ResultSet rs = SWRoutine.executeQuery(this.con, str);
      String vcatStr = "";
      // The header is written only for the first row; every further row prepends ", ", so three
      // volumes give "VOLUMES(A\r\n, B\r\n, C\r\n) VCAT x;".
      while (rs.next()) {
        vcatStr = rs.getString("VCATNAME");
        if (outStr.length() == 0) {
          outStr = SWRoutine.formatCharStr("**DROP STOGROUP \"" + this.stogroupName + "\";");
          outStr += "**COMMIT;\r\n";
          outStr += SWRoutine.formatCharStr("CREATE STOGROUP \"" + this.stogroupName + "\"");
          outStr += " VOLUMES(";
        } else {
          outStr += ", ";
        }
        outStr += rs.getString("VOLID") + "\r\n";
      }
      // VCAT takes the value from the last row; when no rows are returned, only this closing
      // fragment is stored.
      outStr += ") VCAT " + vcatStr + ";\r\n";

      rs.close();

      stogroup.setStogroupDDL(outStr);

      if (SWRoutine.isTraceEnabled())
        SWRoutine.exitTrace(className, methodName);

    } catch (Throwable ex) {
      String[] tokens = { stogroup.getStogroupName() };
      if (SWRoutine.isTraceEnabled()) {
        SWRoutine.exceptionLogTrace(ex, className, methodName,
            "Failed to generate the DDL for stogroup.");
      }

      throw new ServiceWorkoadException(ex, new OSCMessage("26000016", tokens));
    }

  }

}

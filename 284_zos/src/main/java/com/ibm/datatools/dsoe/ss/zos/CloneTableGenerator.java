/*
 * Writes DDL that drops and re-adds the clone relationship for one clone table, driven by a
 * catalog query and by the versions given at construction. DDL is produced only when the target
 * version is at least 9 and the NFM flag is true. Otherwise a DDLGenException is raised inside the
 * try block, so the catch wraps it again as message 06000005. The result set is always closed in
 * finally, and any close error is ignored.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class CloneTableGenerator
{

  private String className = getClass().getName();
  private int currentVersion;
  private int convertToVersion;
  private boolean convertToNFMode;
  private Connection con;

  public CloneTableGenerator(Connection con, int currentVersion, int convertToVersion,
      boolean convertToNFMode)
  {
    this.currentVersion = currentVersion;
    this.convertToVersion = convertToVersion;
    this.convertToNFMode = convertToNFMode;
    this.con = con;
  }

  void generateDDLString(DB2DataObject dataobject) throws DDLGenException
  {
    CloneTable table = (CloneTable) dataobject;
    String methodName = "generateDDLString(DB2DataObject dataobject)";
    if (SSRoutine.isTraceEnabled())
      SSRoutine.entryTrace(className, methodName,
          "CloneTable:" + table.getCreator() + "." + table.getName());

    String outStr = "";
    String str = "";
    ResultSet rs = null;
    try
    {
      // query the v9 new table to get the clone table info
      if (currentVersion >= 9)
      {
        str = SSQueryStr.getCloneTableV9Str(table.getCreator(), table.getName());
      }

      rs = SSRoutine.executeQuery(con, str);
      // Now only support the v9 CLONE TABLE, not support partition, also not support portable clone
      // table
      while (rs.next())
      {

        if (convertToVersion >= 9 && convertToNFMode)
        {

          // The base table comes from the row's CREATOR and NAME columns. The following RETCODE
          // line accepts 0 and -650 for the DROP CLONE, so the script can go on when that drop
          // fails with -650.
          outStr = SSRoutine.formatCharStr(
              "**ALTER TABLE \"" + rs.getString("CREATOR") + "\".\"" + rs.getString("NAME") + "\" DROP CLONE;");
          outStr += "RETCODE=SQLCHECK(0, -650);\r\n";
          outStr += "COMMIT;\r\n";
          // Re-adds the clone under the CloneTable's own creator and name, after the drop has been
          // committed.
          outStr += SSRoutine
              .formatCharStr("ALTER TABLE \"" + rs.getString("CREATOR") + "\".\"" + rs.getString("NAME")
                  + "\" ADD CLONE \"" + table.getCreator() + "\".\"" + table.getName() + "\";");
          outStr += "COMMIT;\r\n";
          table.setDdlStr(outStr);
        }
        else
        {
          // ERROR!
          String[] tokens = new String[3];
          tokens[0] = "9(NFM)";
          // For example, target version 8 without NFM gives the token "8(NFM:false)".
          tokens[1] = String.valueOf(convertToVersion) + "(NFM:" + convertToNFMode + ")";
          tokens[2] = table.getCreator() + "." + table.getName();

          if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName,
                "Failed to convert from version" + tokens[0] + "to version" + tokens[1]
                    + "for the " + "Clone table" + ":" + tokens[2]);
          // This throw is caught by the Throwable handler below. The caller therefore sees
          // 06000005, with this 06000021 exception as its cause.
          throw new DDLGenException(null, new OSCMessage("06000021", tokens));
        }
      }
    }
    catch (Throwable ex)
    {
      String[] tokens = new String[2];
      tokens[0] = table.getCreator();
      tokens[1] = table.getName();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        SSRoutine.exceptionLogTrace(ex, className, methodName,
            "Failed to generate the DDL for clone table" + tokens[0] + "." + tokens[1]);

      throw new DDLGenException(ex, new OSCMessage("06000005", tokens));
    }
    finally
    {
      if (rs != null)
      {
        try
        {
          rs.close();
        }
        catch (Exception e)
        {
        }
      }
    }
    if (SSRoutine.isTraceEnabled())
      SSRoutine.exitTrace(className, methodName);
  }
}

/*
 * Builds the script for one auxiliary table and stores it on that table. The script drops the
 * table and commits, then writes CREATE AUXILIARY TABLE with an IN clause. It then writes STORES
 * and COLUMN clauses taken from the first row of a catalog query run on the held connection. If
 * that query returns no row, the miss is logged and the table's DDL is left unset. Any other
 * failure is logged and rethrown as DDLGenException with message 06000005.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class AuxTableGenerator extends DB2DDLGenerator
{
  private Connection con;
  private String className = getClass().getName();

  AuxTableGenerator(Connection con)
  {
    this.con = con;

  }

  void generateDDLString(DB2DataObject dataobject) throws DDLGenException
  {
    AuxTable table = (AuxTable) dataobject;
    String methodName = "generateDDLString";
    if (SSRoutine.isTraceEnabled())
      SSRoutine.entryTrace(className, methodName,
          table.getTableCreator() + "." + table.getTableName());

    String outStr = "";
    String str = "";
    try
    {

      outStr = "DROP TABLE \"" + table.getTableCreator() + "\".\"" + table.getTableName()
          + "\";\r\n";
      // Marks 0 and -204 as the accepted results of the DROP, so a run where the table does not
      // exist yet need not stop the script.
      outStr += "RETCODE=SQLCHECK(0,-204);\r\n";
      outStr += "COMMIT;\r\n";
      outStr += SSRoutine.formatCharStr("CREATE AUXILIARY TABLE " + table.getTableCreator() + "."
          + table.getTableName());

      // When SSRoutine.isV9IMPDB reports true for the database name, the IN clause names only the
      // tablespace. Otherwise it is qualified as database.tablespace.
      if (SSRoutine.isV9IMPDB(table.getDatabase().getDbName()))
      {
        outStr += SSRoutine.formatCharStr("  IN " + table.getTablespace().getTablespaceName());
      }
      else
      {
        outStr += SSRoutine.formatCharStr(
            "  IN " + table.getDatabase().getDbName() + "." + table.getTablespace().getTablespaceName());
      }
      str = SSQueryStr.getTableNameByAuxStr(table.getTableCreator(), table.getTableName());

      ResultSet rs = SSRoutine.executeQuery(con, str);

      // Only the first row is read; any further rows are ignored.
      if (rs.next())
      {
        String partStr = "";
        // add PART clause for a partitioned base table
        if (rs.getInt("PARTITION") > 0)
        {
          partStr += " PART " + rs.getInt("PARTITION") + "\r\n";
        }

        outStr += SSRoutine
            .formatCharStr("   STORES " + rs.getString("TBOWNER") + "." + rs.getString("TBNAME"));
        outStr += SSRoutine
            .formatCharStr("   COLUMN " + rs.getString("COLNAME") + partStr + ";");

        outStr += "COMMIT;\r\n\r\n";

        rs.close();
        table.setTableDDLStr(outStr);
      }
      else
      {
        // may not happen
        rs.close();
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
          SSRoutine.errorLogTrace(className, methodName,
              "Found the aux table without the main table,  shouldn't happen\n");
        // Returns without setting the DDL string, so the table keeps whatever value it already
        // had.
        return;
      }
    }
    catch (Throwable ex)
    {
      // The creator and name become the message tokens. Catching Throwable means even runtime
      // errors reach the caller as DDLGenException.
      String[] tokens = new String[2];
      tokens[0] = table.getTableCreator();
      tokens[1] = table.getTableName();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        SSRoutine.exceptionLogTrace(ex, className, methodName,
            "Failed to generateDDLString for the AuxTable" + tokens[0] + "." + tokens[1]
                + " because:" + ex.getMessage());
      throw new DDLGenException(ex, new OSCMessage("06000005", tokens));
    }
    if (SSRoutine.isTraceEnabled())
      SSRoutine.exitTrace(className, methodName);

  }
}

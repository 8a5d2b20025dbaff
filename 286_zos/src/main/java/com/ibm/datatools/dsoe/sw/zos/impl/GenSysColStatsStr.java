/*
 * Produces a script that deletes a table's rows in SYSIBM.SYSCOLSTATS and then inserts one row for
 * each row read from the source catalog. Sources below version 5 get only the DELETE. A version 8
 * source uses the V8 query and all other sources use the V7 query. A version 8 target gets an
 * extra STATS_FORMAT column.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSysColStatsStr {
    int convertToVersion;

    Table table;

    int currentVersion;

    Connection con;

    private String className = this.getClass().getName();

    GenSysColStatsStr(int convertToVersion, int currentVersion, Table table, Connection con) {
        this.convertToVersion = convertToVersion;
        this.table = table;
        this.currentVersion = currentVersion;
        this.con = con;
    }

    /**
     * Generate the SYSCOLSTATS statements for a table
     */
    String genStr() throws ServiceWorkoadException {
        final String methodName = "genStr";
        SWRoutine.entryTrace(className, methodName, "Table:" + table.getTableCreator() + "." + table.getTableName());

        // Escaped for the DELETE predicate and the query; the INSERT values use the raw name.
        String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);

        String deleteStr = "DELETE FROM SYSIBM.SYSCOLSTATS \r\n";

        // Same one-line-or-split rule as the DELETE built in GenSysColDistStr.
        if (table.getTableCreator().length() + table.getTableName().length() <= 36) {
            deleteStr += " WHERE TBOWNER = '" + table.getTableCreator() + "' AND TBNAME = '"
                    + tableName + "';\r\n";
        } else {
            deleteStr += SWRoutine.formatCharStr(" WHERE TBOWNER ='" + table.getTableCreator()
                    + "' ");
            deleteStr += SWRoutine.formatCharStr(" AND TBNAME = '" + tableName + "';");
        }

        if (currentVersion < 5) return deleteStr;

        StringBuffer outStr = new StringBuffer();

        String query = "";
        if (currentVersion == 8) {
            query = SWQueryStr.getSysColStatsV8Str(table.getTableCreator(), tableName);
        } else {
            query = SWQueryStr.getSysColStatsV7Str(table.getTableCreator(), tableName);
        }

        try {
            ResultSet rs = SWRoutine.executeQuery(con, query);
            try {

            while (rs.next()) {
                outStr.append("INSERT INTO SYSIBM.SYSCOLSTATS \r\n");
                outStr.append("(HIGHKEY, HIGH2KEY, LOWKEY, LOW2KEY, COLCARD, \r\n");

                // Because && binds tighter than ||, this is true exactly when convertToVersion is
                // 8, whatever the source version.
                if (currentVersion == 8 && convertToVersion == 8 || convertToVersion == 8) {
                    outStr.append("STATSTIME, IBMREQD, PARTITION, TBOWNER, TBNAME, NAME, COLCARDDATA, \r\n");
                    outStr.append("STATS_FORMAT)\r\n");
                } else {

                    outStr.append("STATSTIME, IBMREQD, PARTITION, TBOWNER, TBNAME, NAME, COLCARDDATA )\r\n");
                }

                outStr.append("VALUES(\r\n");

                outStr.append(SWRoutine.formatCharStr("X'" + rs.getString("HIGHKEYHEX") + "', "));
                outStr.append(SWRoutine.formatCharStr("X'" + rs.getString("HIGH2KEYHEX") + "', "));
                outStr.append(SWRoutine.formatCharStr("X'" + rs.getString("LOWKEYHEX") + "', "));
                outStr.append(SWRoutine.formatCharStr("X'" + rs.getString("LOW2KEYHEX") + "', "));

                outStr.append(rs.getInt("COLCARD") + ", '");

                outStr.append(SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
                        + "', '");
                outStr.append(rs.getString("IBMREQD") + "', " + rs.getInt("PARTITION") + ", \r\n");
                outStr.append(SWRoutine.formatCharStr("'" + table.getTableCreator() + "', "));
                outStr.append(SWRoutine.formatCharStr("'" + table.getTableName() + "', "));
                outStr.append(SWRoutine.formatCharStr("'" + rs.getString("NAME") + "', "));

                // Every target gets a blank COLCARDDATA. A version 8 to version 8 copy takes
                // STATS_FORMAT from the row, other version 8 targets get a blank STATS_FORMAT, and
                // other targets have no such column.
                if (currentVersion == 8 && convertToVersion == 8) {
                    outStr.append("' ', ");
                    outStr.append("'" + rs.getString("STATS_FORMAT") + "' );\r\n");
                } else {
                    if (convertToVersion == 8) {
                        outStr.append("' ', ' ');\r\n");
                    } else {
                        outStr.append("' ');\r\n");
                    }
                }
            }

            } finally {
                // The inner finally closes the ResultSet before any error reaches the catch; if
                // executeQuery itself fails, there is nothing to close.
                rs.close();
            }
        } catch (Throwable e) {
            String[] tokens = new String[1];
            tokens[0] = table.getTableCreator() + "." + table.getTableName();
            SWRoutine
                    .exceptionLogTrace(e, className, methodName,
                            "Failed to GenSysColStatsStr for the table " + tokens[0]
                                    + " because:" + e.getMessage());
            // Logged and rethrown as message 26000004 with owner.table as the token.
            throw new ServiceWorkoadException(e, new OSCMessage("26000004", tokens));
        }

        SWRoutine.exitTrace(className, methodName);

        // The DELETE is placed first so the inserts replace the old statistics.
        return deleteStr + outStr.toString();
    }
}

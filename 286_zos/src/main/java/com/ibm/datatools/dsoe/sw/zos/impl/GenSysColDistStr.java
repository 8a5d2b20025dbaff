/*
 * Produces a script that deletes a table's rows in SYSIBM.SYSCOLDIST and then inserts one row for
 * each distribution row read from the source catalog. The DELETE comes first, so running the
 * script replaces the statistics rather than adding duplicates. Which columns the INSERT lists
 * depends on both the source version and the target version, and for a target of version 8 in NF
 * mode, also on convertToNFMode. Any failure is wrapped in a ServiceWorkoadException.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSysColDistStr {
    private int convertToVersion;

    private boolean convertToNFMode;

    private Table table;

    private int currentVersion;

    private Connection con;

    private String className = this.getClass().getName();

    GenSysColDistStr(int convertToVersion, int currentVersion, boolean convertToNFMode, Table table,
            Connection con) {
        this.convertToVersion = convertToVersion;
        this.convertToNFMode = convertToNFMode;
        this.table = table;
        this.currentVersion = currentVersion;
        this.con = con;
    }

    /**
     * Generate the SYSCOLDIST statements for a table
     */
    String genStr() throws ServiceWorkoadException {
        final String methodName = "genStr";
        SWRoutine.entryTrace(className, methodName, table.getTableCreator() + "." + table.getTableName());

        // This escaped name is used in the DELETE predicate and the catalog query, while the
        // INSERT values below use the unescaped table name.
        String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);

        String deleteStr = "DELETE FROM SYSIBM.SYSCOLDIST \r\n";

        // A short owner-plus-name pair fits on one line. For example, an 8-character owner with a
        // 30-character name sums to 38, so the predicate is split into two parts passed through
        // formatCharStr.
        if (table.getTableCreator().length() + table.getTableName().length() <= 36) {
            deleteStr += " WHERE TBOWNER = '" + table.getTableCreator() + "' AND TBNAME = '"
                    + tableName + "';\r\n";
        } else {
            deleteStr += SWRoutine.formatCharStr(" WHERE TBOWNER ='" + table.getTableCreator()
                    + "' ");
            deleteStr += SWRoutine.formatCharStr(" AND TBNAME = '" + tableName + "';");
        }

        // For sources below version 5 the script is only the DELETE.
        if (currentVersion < 5) return deleteStr;

        String outStr = "";
        String query = "";
        String hexStr = "";

        query = SWQueryStr.getSysColDistStr(table.getTableCreator(), tableName);
        // Version 9 and later sources replace the default query with the V9 one, which is needed
        // for the hex low and high values read below.
        if (currentVersion >= 9) {
            query = SWQueryStr.getV9SysColDistStr(table.getTableCreator(), tableName);
        }

        ResultSet rs = null;
        try {
            rs = SWRoutine.executeQuery(con, query);

            while (rs.next()) {

                if (currentVersion >= 9) {

                    // Only a version 9 target gets QUANTILENO, LOWVALUE and HIGHVALUE; other
                    // targets from a V9 source get the shorter column list shared with older
                    // sources.
                    if (convertToVersion == 9) {

                        outStr += "INSERT INTO SYSIBM.SYSCOLDIST"
                                + "\r\n(QUANTILENO, LOWVALUE, HIGHVALUE, FREQUENCY, STATSTIME, IBMREQD,  "
                                + "\r\nTBOWNER, TBNAME, NAME, COLVALUE, TYPE, CARDF, COLGROUPCOLNO, NUMCOLUMNS, "
                                + "\r\nFREQUENCYF) VALUES( \r\n";

                        outStr += rs.getString("QUANTILENO") + ", \r\n";

                        outStr += SWRoutine.formatCharStr("X'" + rs.getString("LOWVALUEHEX") + "', ");

                        outStr += SWRoutine
                                .formatCharStr("X'" + rs.getString("HIGHVALUEHEX") + "', ");

                    } else {

                        outStr += "INSERT INTO SYSIBM.SYSCOLDIST"
                                + "(FREQUENCY, STATSTIME, IBMREQD, TBOWNER, "
                                + "\r\nTBNAME, NAME, COLVALUE, TYPE, CARDF, COLGROUPCOLNO, NUMCOLUMNS, "
                                + "\r\nFREQUENCYF) VALUES( \r\n";
                    }

                } else {

                    outStr += "INSERT INTO SYSIBM.SYSCOLDIST"
                            + "(FREQUENCY, STATSTIME, IBMREQD, TBOWNER, "
                            + "\r\nTBNAME, NAME, COLVALUE, TYPE, CARDF, COLGROUPCOLNO, NUMCOLUMNS, "
                            + "\r\nFREQUENCYF) VALUES( \r\n";

                }

                // The value order from here on matches the tail of the column list shared by all
                // three INSERT forms.
                outStr += rs.getInt("FREQUENCY") + ", '"
                        + SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
                        + "', '" + rs.getString("IBMREQD") + "', \r\n";
                outStr += SWRoutine.formatCharStr("'" + table.getTableCreator() + "', ");
                outStr += SWRoutine.formatCharStr("'" + table.getTableName() + "', ");

                outStr += SWRoutine.formatCharStr("'" + rs.getString("NAME") + "', ");

                // An empty hex value becomes an empty string literal rather than an empty X''
                // literal.
                if (rs.getString("COLVALUEHEX").length() > 0) {

                    // For a version 8 NF-mode target the hex literal is kept whole; every other
                    // target passes it through formatHexStr first.
                    if (convertToVersion == 8 && convertToNFMode == true) {
                        hexStr = "X'" + rs.getString("COLVALUEHEX") + "', ";
                    } else {
                        hexStr = SWRoutine.formatHexStr("X'" + rs.getString("COLVALUEHEX") + "', ");
                    }

                    outStr += SWRoutine.formatCharStr(hexStr);

                } else {

                    outStr += SWRoutine.formatCharStr("'', ");
                }

                outStr += "'" + rs.getString("TYPE") + "'," + rs.getDouble("CARDF") + ", \r\n";

                if (rs.getString("COLGROUPCOLNOHEX").length() > 0) {
                    outStr += SWRoutine.formatCharStr("X'" + rs.getString("COLGROUPCOLNOHEX")
                            + "', ");
                } else {
                    // Unlike the hex branch, this adds a bare line break rather than going through
                    // formatCharStr.
                    outStr += "'', \r\n";
                }

                outStr += rs.getInt("NUMCOLUMNS") + "," + rs.getDouble("FREQUENCYF") + ");\r\n";
            }
            rs.close();
        } 
        catch (Throwable e) {
            String[] tokens = new String[1];
            tokens[0] = table.getTableCreator() + "." + table.getTableName();
            SWRoutine
                    .exceptionLogTrace(e, className, methodName,
                            "Failed to GenSysColDistStr for the table " + tokens[0]
                                    + " because:" + e.getMessage());
            // Logged and rethrown as message 26000004 with owner.table as the token.
            throw new ServiceWorkoadException(e, new OSCMessage("26000004", tokens));
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignore) {
                }
            }
        }

        SWRoutine.exitTrace(className, methodName);

        return deleteStr + outStr;
    }

}

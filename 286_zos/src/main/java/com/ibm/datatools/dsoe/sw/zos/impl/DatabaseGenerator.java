/*
 * Builds the DROP, COMMIT and CREATE DATABASE script for one Database from its catalog row. Each
 * call also records the row's storage group and buffer pool in the list and set passed to the
 * constructor, so one generator can collect them across many databases. The catalog query and some
 * clauses depend on currentVersion. The script is stored on the Database through setDbDDLStr
 * rather than returned.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;

class DatabaseGenerator {

    private int currentVersion;

    private Connection con;

    /**
     * When true, the generated STOGROUP clause names SYSDEFLT instead of the catalog's group.
     */
    private boolean edited;

    /**
     * Shared with the caller and appended to; it holds Stogroup objects with no two of the same
     * name.
     */
    private List listOfStogroups;

    /**
     * Shared with the caller; receives trimmed buffer pool names.
     */
    private Set listOfBufferpools;

    private String className = this.getClass().getName();

    DatabaseGenerator(int currentVersion, Connection con, boolean edited,
            List listofStogroup, Set listofBufferpool) {
        this.currentVersion = currentVersion;
        this.con = con;
        this.edited = edited;
        this.listOfStogroups =  listofStogroup;
        this.listOfBufferpools = listofBufferpool;
    }
    
    /**
     * Linear scan that compares names; a null name or a null list counts as not found.
     */
    private boolean storageGroupExist(List groups, String sgname) {
        
        if(sgname == null || groups == null) return false;
        
        int count = groups.size();
        
        for(int i = 0; i < count; i++) {
        	Stogroup g = (Stogroup) groups.get(i);
            if(sgname.equals(g.getStogroupName())) return true;
        }
        
        return false;
        
        
    }

    /**
     * Generate the db ddl str
     * 
     * @param database
     * @throws ServiceWorkoadException
     */
    void generateDDLString(Database database) throws ServiceWorkoadException {
        final String methodName = "generateDDLString";
        SWRoutine.entryTrace(className, methodName, "Database name is:" + database.getDbName());

        String outStr = "";
        String query = "";

        // Versions other than 6 to 9 leave the query empty.
        if (currentVersion == 9) {
            query = SWQueryStr.getSysDatabaseV9Str(database.getDbName());
        } else if (currentVersion == 8 || currentVersion == 7 || currentVersion == 6) {
            query = SWQueryStr.getSysDatabaseV8Str(database.getDbName());
        }

        ResultSet rs = null;
        try {
            rs = SWRoutine.executeQuery(con, query);

            // Only the first row is read. With no row, outStr stays empty and the Database gets an
            // empty DDL string.
            if (rs.next()) {

                String roShareStr = rs.getString("ROSHARE");
                database.setRoShare(roShareStr);

                String bpoolStr = rs.getString("BPOOL");
                String stgroupStr = rs.getString("STGROUP");
                
                // The real group is recorded before the edited override below, so the collected
                // list keeps catalog names even when the script says SYSDEFLT.
                if(stgroupStr != null) {
                	if(!storageGroupExist(listOfStogroups, stgroupStr)) {
                		listOfStogroups.add(new Stogroup(stgroupStr));
                	}
                }
                
                addBufferpoolName(bpoolStr);

                String indexbpStr = "";
                String typeStr = rs.getString("TYPE");

                if (currentVersion == 8 || currentVersion == 7 || currentVersion == 6) {
                    indexbpStr = rs.getString("INDEXBP");
                }

                if (edited) {
                    stgroupStr = "SYSDEFLT";
                }

                // The rename happens before any statement text is built, so DROP and CREATE both
                // use the new name, while originalDBName keeps the old one.
                if (SWRoutine.isV9IMPDB(database.getDbName())) {
                    String ChangedDbName = SWRoutine.changeIMPDbName(database.getDbName());
                    database.setDbName(ChangedDbName);
                }

                // The DROP and the first COMMIT lines carry a "**" prefix that the CREATE
                // statement and final COMMIT do not.
                outStr += "**DROP DATABASE " + database.getDbName() + ";\r\n";

                outStr += "**" + "COMMIT;\r\n";

                outStr += "CREATE DATABASE " + database.getDbName() + " \r\n";

                outStr += "       BUFFERPOOL " + bpoolStr + " \r\n";
                if (currentVersion == 8 || currentVersion == 7 || currentVersion == 6) {
                    outStr += "       INDEXBP " + indexbpStr + " \r\n";
                }

                // Only O and R add a ROSHARE clause; any other non-blank value adds nothing.
                if (roShareStr.trim().length() > 0) {
                    if ((roShareStr.compareTo("O") == 0)) outStr += "       ROSHARE  OWNER\r\n";
                    else if ((roShareStr.compareTo("R") == 0)) outStr += "       ROSHARE READ\r\n";
                }

                if (typeStr.compareTo("W") == 0) outStr += " AS WORKFILE ";
                else if (typeStr.compareTo("T") == 0) outStr += " AS TEMP ";

                if (rs.getString("GROUP_MEMBER").trim().length() > 0) outStr += " FOR "
                        + rs.getString("GROUP_MEMBER") + "\r\n";
                outStr += "       STOGROUP " + stgroupStr + " ";

                // The CCSID clause ends the statement. For example, with encoding "E" the text
                // closes with "STOGROUP DSN8G910 " then "CCSID EBCDIC;". With any other code the
                // semicolon follows the STOGROUP clause directly.
                if ((rs.getString("ENCODING_SCHEME").compareTo("A") == 0)) outStr += "\r\n       CCSID ASCII;\r\n";
                else if (rs.getString("ENCODING_SCHEME").compareTo("E") == 0)
                    outStr += "\r\n       CCSID EBCDIC;\r\n";
                else if (rs.getString("ENCODING_SCHEME").compareTo("U") == 0)
                    outStr += "\r\n       CCSID UNICODE;\r\n";
                else outStr += ";\r\n";
                outStr += "COMMIT;\r\n\r\n";
            }
            rs.close();

            // Set after every successful query, even when no row produced text.
            database.setDbDDLStr(outStr);

        } catch (Throwable ex) {
            // Any failure, including a runtime error from a missing column value, is logged and
            // rethrown as message 26000013 with the database name as its token.
            String[] tokens = new String[1];
            tokens[0] = database.getDbName();
            SWRoutine.exceptionLogTrace(
                    ex,
                    className,
                    methodName,
                    "Failed to generateDDLString for the database" + tokens[0] + " because:"
                            + ex.getMessage());

            throw new ServiceWorkoadException(ex, new OSCMessage("26000013", tokens));
        } finally {
            // The ResultSet is closed again here to cover the failure path, and an error from that
            // close is ignored.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                }
            }
        }

        // Not reached when an exception is thrown.
        SWRoutine.exitTrace(className, methodName);

    }

    private void addBufferpoolName(String bpName) {

        final String methodName = "addBufferpoolName";
        SWRoutine.entryTrace(className, methodName, "bpName is:" + bpName);

        // Null or blank names are skipped; because the set holds trimmed names, names that differ
        // only in padding are stored once.
        if (bpName == null || bpName.trim().length() == 0) {
            return;
        }

        listOfBufferpools.add(bpName.trim());

        SWRoutine.exitTrace(className, methodName);
    }
}

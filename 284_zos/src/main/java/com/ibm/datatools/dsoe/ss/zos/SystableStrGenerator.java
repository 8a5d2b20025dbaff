/*
 * Reads one table's SYSIBM.SYSTABLES row with a query chosen by the source version and copies its
 * attributes onto the Table object. For tables of any type but V or X, it also builds an UPDATE
 * SYSIBM.SYSTABLES statement that restores the table's statistics and stores it with
 * setSystablesStr. Which statistic columns appear depends on both the source and the target
 * version. A missing row or any failure becomes a TableStatGenException with message 06000019, and
 * the finally block closes the result set on every path.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * This class generates the update SYSTABLES statements
 * 
 *
 */
class SystableStrGenerator
{
    /**
     * Target version; decides which statistic columns are written and how NPAGES is filled.
     */
    int convertToVersion;
    /**
     * Source version; picks the catalog query and whether APPEND is read.
     */
    int currentVersion;
    Connection con;
    private String className=this.getClass().getName();

    /**
     * Constructor
     * @param convertToVersion
     * @param currentVersion
     * @param con
     */
    SystableStrGenerator(int convertToVersion, int currentVersion, Connection con)
    {
        this.convertToVersion = convertToVersion;
        this.currentVersion = currentVersion;
        this.con = con;
    }

    /**
     * Generate the update SYSTABLES statements for the table
     * 
     * @param table
     * @throws TableStatGenException
     */
    void generateSystablesUpdateStmt(Table table) throws TableStatGenException
    {
    	final String MN = "generateSystablesUpdateStmt";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, MN, "Table:"+table.getTableCreator()+"."+table.getTableName());
		
        String outStr="";
        String str = "";
        // The table name passes through SpecialCharUtil for predicate use, while the creator goes
        // into the query unchanged.
        String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);

        // Only versions 7, 8 and 9 have a query of their own.
        if (currentVersion == 9)
            str = SSQueryStr.getSystablesV9Str(table.getTableCreator(), tableName);
        else if (currentVersion == 8)
            str = SSQueryStr.getSystablesV8Str(table.getTableCreator(), tableName);
        else if (currentVersion == 7)
            str = SSQueryStr.getSystablesV7Str(table.getTableCreator(), tableName);
        ResultSet rs = null;
        try
        {
            rs = SSRoutine.executeQuery(con, str);

            //Get the table information
            if (rs.next())
            {  
                //just need to get the values, will not generate ddl statement
                table.setEditProc(rs.getString("EDPROC"));
                table.setValProc(rs.getString("VALPROC"));
                table.setAuditing(rs.getString("AUDITING"));
                table.setObid(rs.getInt("OBID"));
                table.setDataCapture(rs.getString("DATACAPTURE"));
                table.setClusterType(rs.getString("CLUSTERTYPE"));
                table.setEncodingSchema(rs.getString("ENCODING_SCHEME"));
                table.setVolatil(rs.getString("SPLIT_ROWS"));
                // APPEND is read only from the version 9 query.
                if (currentVersion == 9)
            	    table.setAppend(rs.getString("APPEND"));
                
                //get the table type as early as possible
        	    String type =rs.getString("TYPE");
                // The type is stored before the check below, so V and X tables still record it;
                // for them the method returns with no systables string set and no exit trace.
                table.setTableType(type);
                
                //For table types V and X don't generate table statistics update statement
                if (type.compareToIgnoreCase("V") == 0 || type.compareToIgnoreCase("X") == 0)
                    return;

                outStr = "UPDATE SYSIBM.SYSTABLES SET \r\n" +
                    "         CARDF =  "+rs.getDouble("CARDF")+", \r\n";
 	
                   // When converting from version 7 or later to an earlier version, NPAGES takes
                   // the NPAGESF value; otherwise the integer NPAGES column is used.
                   if (this.currentVersion >= 7 && this.convertToVersion < 7)
                       outStr +=  "        NPAGES =  "+ rs.getDouble("NPAGESF") +", \r\n";
                    else 
                       outStr += "        NPAGES =  "+ rs.getInt("NPAGES") + ", \r\n";
                   
                   outStr  += "    PCTROWCOMP =  "+rs.getInt("PCTROWCOMP")+", \r\n";
                   
                   // AVGROWLEN, NPAGESF and SPACEF are written only for targets of version 7 or
                   // later; from an older source they get -1, the NPAGES value and -1.
                   if (this.currentVersion >= 7 && this.convertToVersion >= 7)
                   {
                       outStr += 
                       "     AVGROWLEN =  "+rs.getInt("AVGROWLEN")+", \r\n"+
                       "       NPAGESF =  "+rs.getDouble("NPAGESF")+", \r\n"+
                       "        SPACEF =  "+rs.getDouble("SPACEF")+", \r\n";
                   }
                   else if(this.currentVersion < 7 && this.convertToVersion >= 7)
                   {
                       outStr +=
                       "     AVGROWLEN =  -1, \r\n"+
                       "       NPAGESF =  "+rs.getInt("NPAGES")+", \r\n"+
                       "        SPACEF =  -1, \r\n";
                   }
                   // STATSTIME is read as a Timestamp and passed through formatTimestamp before
                   // being quoted.
                   outStr += "      PCTPAGES =  "+rs.getInt("PCTPAGES")+", \r\n"+
                       "     STATSTIME = '"+SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())+"'\r\n";
                
                // The trimmed values go into the WHERE clause, and their combined length decides
                // its layout: below 36 it stays on one line, as for SYSADM and EMPLOYEE (14
                // characters); otherwise the two predicates are written through formatCharStr
                // separately.
                String creatorStr = rs.getString("CREATOR").trim();
                String tNameStr = rs.getString("NAME").trim();
                
                //Generate the where clause for the table
                if (creatorStr.length()+tNameStr.length() < 36 )
                    outStr += " WHERE CREATOR='"+creatorStr+"' AND NAME='"+tNameStr+"';\r\n";
                else
                {
                    String str1 = " WHERE CREATOR='"+creatorStr+"'";
                    
                    outStr += SSRoutine.formatCharStr(str1);
                    
                    String str2 = " AND NAME='"+tNameStr+"';";
                    
                    outStr  += SSRoutine.formatCharStr(str2);
                }
                
                // JDBC defines close on an already closed ResultSet as a no-op, so the close in
                // finally adds nothing on this path.
                rs.close();
                //set the update stats statement for the systables to table
                table.setSystablesStr(outStr);
    			if (SSRoutine.isTraceEnabled())
    				SSRoutine.exitTrace(className, MN);
                return;
            }
            else 
            {
            	// No matching row: the exception thrown here is caught below and rethrown with the
            	// same message 06000019, this time wrapping the first exception.
            	String [] tokens = new String [2];
            	tokens[0] = table.getTableCreator();
            	tokens[1] = table.getTableName();
    			if (SSRoutine.isLogEnabled() ||SSRoutine.isTraceEnabled())
    				SSRoutine.errorLogTrace(className, MN, "Can't find the table"+tokens[0]+"."+tokens[1]+"in the SYSIBM.SYSTABLES.");
                throw new TableStatGenException(null, new OSCMessage("06000019", tokens));
            }
        }
        catch (Throwable ex)
        {
            String [] tokens = new String [2];
            tokens[0] = table.getTableCreator();
            tokens[1] = table.getTableName();
			if (SSRoutine.isLogEnabled() ||SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(ex,className, MN, "Failed to generate the statements to update the SYSIBM.SYSTABLES for table"+tokens[0]+"."+tokens[1]);
            throw new TableStatGenException(ex, new OSCMessage("06000019", tokens));
        }
        finally
        {
            // Runs on every exit, including the V and X return, and ignores any error from close.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Throwable closeEx)
                {
                }
            }
        }
    }
}

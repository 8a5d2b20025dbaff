/*
 * Builds the DROP and CREATE STOGROUP text for a Stogroup object from its catalog volume rows and
 * stores it back on that object with setStogroupDDL. The SYSDEFLT group is skipped and keeps no
 * DDL. Any failure is logged and rethrown as a DDLGenException with message 06000018 and the group
 * name.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class StogroupGenerator extends DB2DDLGenerator 
{
	private Connection con;
	private String stogroupName;
	private final String className = this.getClass().getName();
	//create constructor
	//the class that will handle volume for stogroup and create ddl for stogroup
	StogroupGenerator(Connection con) {
		this.con = con;		
	}

	
	
	  //for generating stogroup ddl statement
		@Override
		void generateDDLString(DB2DataObject dataobject) throws DDLGenException
    {	
            Stogroup stogroup = (Stogroup) dataobject;
            final String MN = "generateDDLString";
            if (SSRoutine.isTraceEnabled())
    			SSRoutine.entryTrace(className, MN, "Stogroup: " + stogroup
    					.getStogroupName());            
            
            // The name is kept in a field, so it holds the last group processed; it is trimmed
            // before the SYSDEFLT comparison, so trailing blanks still match, and that early
            // return skips the exit trace.
            stogroupName = stogroup.getStogroupName();

            //output String begin empty
    	    String outStr="";            	 
            //If the stogroup is SYSDEFLT don't need to get ddl
            if (stogroupName.trim().compareTo("SYSDEFLT") == 0)
    	    	return;        	    	

    	    String str = "";

            //the sql to get the volumes for the stogroup
    	    str = SSQueryStr.getStogroupDDLStr(stogroupName);
            
    	    try
    	    {
    	    		ResultSet rs = SSRoutine.executeQuery(con, str);
       			    String vcatStr = "";
      	    		
    	    		// The first row writes the DROP and COMMIT lines prefixed with ** and opens
    	    		// CREATE STOGROUP with VOLUMES(; later rows only add a comma, so volumes A, B
    	    		// and C give VOLUMES(A, B, C) with a line break after each volume.
    	    		while (rs.next())
    	    		{ 	    				
    	    			// VCATNAME is read on every row, and the value from the last row is used
    	    			// in the VCAT clause.
    	    			vcatStr = rs.getString("VCATNAME");
    	    			if (outStr.length() == 0)
    	    			{
    	    				outStr = SSRoutine.formatCharStr("**DROP STOGROUP \"" +
    	    					      	stogroupName + "\";");
    	    				outStr += "**COMMIT;\r\n";
    	    				outStr += SSRoutine.formatCharStr("CREATE STOGROUP \"" +
                                  		stogroupName + "\"");
                            outStr += " VOLUMES(";
    	    			}
                        else
                        {
    	    			   outStr += ", ";
                        }
    	    			outStr += rs.getString("VOLID")+"\r\n";
                    }
                
    	    		// With no rows this still appends, leaving only ") VCAT ;" without any DROP or
    	    		// CREATE line.
    	    		outStr += ") VCAT " +vcatStr+";\r\n";
    	    		
                    rs.close();  		    	    		

    	    		stogroup.setStogroupDDL(outStr);
    	            if (SSRoutine.isTraceEnabled())
    	    			SSRoutine.exitTrace(className, MN);

    	    }
    	    catch (Throwable ex)
    	    {
                String [] tokens = new String[1];
    	    	tokens[0] = stogroup.getStogroupName();
    	    	if (SSRoutine.isLogEnabled() ||SSRoutine.isTraceEnabled())
                    SSRoutine.exceptionLogTrace(ex, className, MN, "Failed to generate the DDL for stogroup.");
    	    	throw new DDLGenException(ex, new OSCMessage("06000018",tokens));
    	    }
    }
}

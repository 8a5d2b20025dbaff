/*
 * Produces SQL script text that recreates one table's SYSIBM.SYSCOLDIST rows. genStr first builds
 * a DELETE for the table's owner and name. Unless currentVersion is below 5, it then reads the
 * existing rows through con and appends one INSERT per row, with CRLF line ends. currentVersion
 * chooses the catalog query and the column list. convertToVersion and convertToNFMode decide
 * whether quantile columns are included and how hex literals are formatted.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

class GenSysColDistStr {

	private int convertToVersion;
	private boolean convertToNFMode;
	private Table table;
	private int currentVersion;
	private java.sql.Connection con;
	
	private String className = this.getClass().getName();
	
	/**
	 * Only stores the arguments; nothing is queried until genStr runs.
	 */
	GenSysColDistStr(int convertToVersion, int currentVersion, boolean convertToNFMode, Table table, java.sql.Connection con)
	{
		this.convertToVersion = convertToVersion;
		this.convertToNFMode = convertToNFMode;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
	}
	
	
	String genStr()
	throws TableStatGenException
	{
		final String methodName = "genStr";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, table.getTableCreator()+"."+table.getTableName());
		
		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);
						
		String deleteStr = "DELETE FROM SYSIBM.SYSCOLDIST \r\n";

		// If owner plus name total 36 characters or fewer, the WHERE clause stays on one line. For
		// example, an 8-character owner with a 30-character name totals 38, so the clause is split
		// into two formatCharStr pieces.
		if(table.getTableCreator().length() + table.getTableName().length() <= 36)
		{  
		deleteStr += " WHERE TBOWNER = \'" + table.getTableCreator() + "\' AND TBNAME = \'" + tableName  + "\';" + "\r\n";
        }else {
           //part 1
		   deleteStr += SSRoutine.formatCharStr(" WHERE TBOWNER ='"+ table.getTableCreator() +"' " );
		   // part 2
		   deleteStr += SSRoutine.formatCharStr(" AND TBNAME = '"+tableName+"';");
	    }

			
		
		// Before version 5 only the DELETE is returned, and no rows are read.
		if(currentVersion < 5)
		 return deleteStr;
		
		
		String outStr = "";
		String sysColDistQuery = "";
		String hexStr = "";

 	    sysColDistQuery = SSQueryStr.getSysColDistStr(table.getTableCreator(), tableName);

		if(currentVersion >= 9)
			sysColDistQuery = SSQueryStr.getV9SysColDistStr(table.getTableCreator(), tableName);
		
		

		try {			
			java.sql.ResultSet rs = SSRoutine.executeQuery(con, sysColDistQuery);
			try {
						
			while(rs.next())
			{
				if(currentVersion >= 9)
				{	
				  // QUANTILENO, LOWVALUE and HIGHVALUE are written only when the current version
				  // is 9 or later and the target is 9; every other case uses the shorter column
				  // list.
				  if(convertToVersion == 9) 
				  {
					outStr += "INSERT INTO SYSIBM.SYSCOLDIST"+"\r\n"+
								"(QUANTILENO, LOWVALUE, HIGHVALUE, FREQUENCY, STATSTIME, IBMREQD,  "+"\r\n"+
	                            "TBOWNER, TBNAME, NAME, COLVALUE, TYPE, CARDF, COLGROUPCOLNO, NUMCOLUMNS, "+"\r\n"+
	                            "FREQUENCYF) VALUES( "+"\r\n";
	
					outStr += rs.getString("QUANTILENO") + ", " + "\r\n";
					outStr += SSRoutine.formatCharStr("X'" + rs.getString("LOWVALUEHEX") + "', ");
					outStr += SSRoutine.formatCharStr("X'" + rs.getString("HIGHVALUEHEX") + "', ");
				  }else   
				  {
					outStr += "INSERT INTO SYSIBM.SYSCOLDIST(FREQUENCY, STATSTIME, IBMREQD, TBOWNER, "+"\r\n"+
					            "TBNAME, NAME, COLVALUE, TYPE, CARDF, COLGROUPCOLNO, NUMCOLUMNS, "+"\r\n"+
					            "FREQUENCYF) VALUES( "+"\r\n";  
				  } 
				}else
				{
				  outStr += "INSERT INTO SYSIBM.SYSCOLDIST(FREQUENCY, STATSTIME, IBMREQD, TBOWNER, "+"\r\n"+
				            "TBNAME, NAME, COLVALUE, TYPE, CARDF, COLGROUPCOLNO, NUMCOLUMNS, "+"\r\n"+
				            "FREQUENCYF) VALUES( "+"\r\n";					
				}
				outStr += rs.getInt("FREQUENCY") + ", '" + 
							SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "', '" + 
							rs.getString("IBMREQD") + "', "+"\r\n";
				outStr += SSRoutine.formatCharStr("'"+table.getTableCreator() +"', ");
				outStr += SSRoutine.formatCharStr("'"+table.getTableName() +"', ");
							
				outStr += SSRoutine.formatCharStr("'"+rs.getString("NAME") + "', ");

				// An empty COLVALUEHEX becomes ''. For a version 8 NF-mode target the hex literal
				// skips formatHexStr; all other targets pass through it.
				if(rs.getString("COLVALUEHEX").length() > 0)
				{
					if(convertToVersion == 8 && convertToNFMode)
						 hexStr = "X'" + rs.getString("COLVALUEHEX") + "', ";
					    else hexStr = SSRoutine.formatHexStr("X'" + rs.getString("COLVALUEHEX") + "', ");
						
					outStr += SSRoutine.formatCharStr(hexStr);
				}else	outStr += SSRoutine.formatCharStr("'', ");
				
				outStr += "'" + rs.getString("TYPE") + "'," + rs.getDouble("CARDF") + ", "+"\r\n";
				

				if(rs.getString("COLGROUPCOLNOHEX").length() > 0)
					outStr += SSRoutine.formatCharStr("X'" + rs.getString("COLGROUPCOLNOHEX") + "', ");
				else	outStr += "'', "+"\r\n";
				
				outStr += rs.getInt("NUMCOLUMNS") + "," + rs.getDouble("FREQUENCYF") + ");"+"\r\n";
			}
			
			} finally {
				// Closes the result set whether the loop finishes or throws.
				rs.close();
			}
		
		} catch (Throwable e) {
			// Any Throwable, including one from executeQuery, is wrapped as TableStatGenException
			// 06000004, with tokens for the table name and then the creator.
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator(); 
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to GenSysColDistStr for the table "+tokens[1]+"."+tokens[0]+" because:" + e.getMessage());
			throw new TableStatGenException(e, new OSCMessage("06000004", tokens));
			
		}
		
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
		
		// When the query returns no rows, only the DELETE is returned.
		return (deleteStr + outStr);
	}
}

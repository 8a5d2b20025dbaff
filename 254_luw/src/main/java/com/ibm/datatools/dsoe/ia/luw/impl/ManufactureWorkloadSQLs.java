/*
 * Holds the fixed SQL text that ManufactureWorkload runs against ADVISE_WORKLOAD. Each public int
 * constant must equal the position of its statement in the array. getSQL checks the index range
 * before it returns the text.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.exception.IAInvalidParameterException;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;

/**
 * SQLs to manufacture the dummy workload
 *
 */
public class ManufactureWorkloadSQLs
{
	private static final String className = ManufactureWorkloadSQLs.class.getName();
	
	public static final int INSERT_WORKLOAD = 0;
	public static final int DELETE_WORKLOAD = 1;
	public static final int GET_BENEFITS = 2;
	public static final int GET_COST_BEFORE = 3;
	public static final int GET_COST_AFTER = 4;
	
	/**
	 * The insert binds seven parameters and passes null for three more columns, so it depends on
	 * the table's column order. The benefits query keeps only rows with COST_BEFORE > 0, which
	 * avoids dividing by zero.
	 */
	private static final String[] sqls ={
		"INSERT INTO ADVISE_WORKLOAD VALUES(?,?,?,?,?,?,?, null, null, null)",
		"DELETE FROM ADVISE_WORKLOAD WHERE WORKLOAD_NAME = ? ",
		"SELECT STATEMENT_NO AS STMT_NO, (COST_BEFORE-COST_AFTER)/COST_BEFORE AS IMPROVEMENT FROM ADVISE_WORKLOAD WHERE WORKLOAD_NAME = ? AND COST_BEFORE >0 ORDER BY STMT_NO ",
		"SELECT STATEMENT_NO AS STMT_NO, COST_BEFORE FROM ADVISE_WORKLOAD WHERE WORKLOAD_NAME = ? ORDER BY STMT_NO ",
		"SELECT STATEMENT_NO AS STMT_NO, COST_AFTER FROM ADVISE_WORKLOAD WHERE WORKLOAD_NAME = ? ORDER BY STMT_NO ",
		};
	
	public static String getSQL(int i) throws IAInvalidParameterException
	{
		String methodName = "getSQL";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName, "Start to get SQL: " +  i);
		
		
		// Valid indexes run from 0 to 4, so a value such as 5 or -1 throws.
		if(i < 0 || i >= sqls.length)
			throw new IAInvalidParameterException(null, new OSCMessage("08100104",  new Object[] { i }));
		
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Successfully to get SQL: " +  i);
		
		return sqls[i];
	}
	
	/**
	 * Returns the internal array itself, not a copy, so a caller who changes an element changes
	 * what getSQL later returns.
	 */
	public static String[] getSQLs()
	{
		return sqls;
	}
}

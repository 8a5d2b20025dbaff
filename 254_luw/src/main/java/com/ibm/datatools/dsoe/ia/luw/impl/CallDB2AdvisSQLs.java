/*
 * Holds two fixed SQL queries on ADVISE_INSTANCE and hands them out by position. CHECK_RUNNING (0)
 * returns a row only when the latest instance by START_TIME has status STARTED. CHECK_STATUS (1)
 * reads the status of the latest instance run with MODE 'I'.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.exception.IAInvalidParameterException;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;

public class CallDB2AdvisSQLs {

	private static final String	className = CallDB2AdvisSQLs.class.getName();

	public static final int CHECK_RUNNING = 0;
	public static final int CHECK_STATUS = 1;
	
	private static final String[] sqls = { 
		"SELECT 1 FROM ADVISE_INSTANCE WHERE STATUS = 'STARTED' AND START_TIME = (SELECT MAX(START_TIME) FROM ADVISE_INSTANCE)",
		"SELECT STATUS FROM ADVISE_INSTANCE WHERE MODE = 'I' AND START_TIME IN (SELECT MAX(START_TIME) FROM ADVISE_INSTANCE) " 
		};

	public static String getSQL(int i) throws IAInvalidParameterException {
		final String methodName = "getSQL";
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName,"Start to get SQL: "+i);
		
		// An index at or past the array length raises IAInvalidParameterException carrying that
		// index. For example, getSQL(2) fails because only positions 0 and 1 exist.
		if (i >= sqls.length) {
			throw new IAInvalidParameterException(null,new OSCMessage("08100104",new Object[]{i}));
		}
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName,"Successfully to get SQL: "+i);
		
		return sqls[i];
	}

	public static String[] getSQLs() {
		// Returns the static array field itself rather than a copy.
		return sqls;
	}

}

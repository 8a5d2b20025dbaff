/*
 * Holds the keyword strings, reason codes, row types and exception type codes shared by the
 * profile classes. It also provides addMessage, which inserts a typed message row through static
 * statement 3017 on a fresh executor and releases that executor before returning. Failures while
 * inserting are only logged, so callers never see them.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;

public class ProfileConst {
	//MONITOR
	public static final String KEYWORDS_NORMAL_MONITOR = "MONITOR";

	private static final String KEYWORDS_EXCEPTION_MONITOR_RLF = "MONITOR RLF";
	public static final String KEYWORDS_EXCEPTION_MONITOR_CPUTIME = "MONITOR CPUTIME";
	public static final String KEYWORDS_EXCEPTION_MONITOR_SPIKE = "MONITOR SPIKE";
	private static final String KEYWORDS_EXCEPTION_MONITOR_CARDINALITY = "MONITOR CARDINALITY";
	
	//MAX PUSHOUT
	public static final String KEYWORDS_GLOBAL = "MAX PUSHOUT";
	/**
	 * ProfileAttribute's limit constructor chooses between these two: the NORMAL monitor type maps
	 * to the normal keyword and every other type maps to the exception keyword.
	 */
	public static final String KEYWORDS_NORMAL_PUSHOUT = "MAX NORMAL PUSHOUT";
	public static final String KEYWORDS_EXCEPTION_PUSHOUT = "MAX EXC PUSHOUT";
	
	public static final String ATTR1_STMT="STMT";
	public static final String ATTR1_TOTAL="TOTAL";
	
	public static final int REASON_STOP_PROFILE = 1;
	public static final int REASON_CACHE_PURGE = 2;
	public static final int REASON_EXCEPTION = 3;
	public static final int REASON_EXPLAIN = 4;
	public static final int REASON_IFCID_START = 5;
	
	
	public static final int ROW_TYPE_ERROR = -1;
	public static final int ROW_TYPE_NORMAL = 0;
	public static final int ROW_TYPE_SUMMARY = 1;
	public static final int ROW_TYPE_EXCEPTION = 2;
	
	/**
	 * The exception type codes are distinct powers of two (1, 2, 4, 8), so each one sets a single
	 * bit.
	 */
	public static final int EXCEPTION_TYPE_NO = 0;
	public static final int EXCEPTION_TYPE_RLF = 1;
	public static final int EXCEPTION_TYPE_CPUTIME = 4;
	private static final int EXCEPTION_TYPE_CARDINALITY = 2;
	public static final int EXCEPTION_TYPE_SPIKE = 8;
	
	/**
	 * Errors reported as DSOEException are logged and swallowed, so a caller gets no signal when
	 * the message was not stored. Once the executor is created from con, it is released in finally
	 * on every path.
	 */
	public static void addMessage(Connection con, MessageType messageType, String message)
	{
		String methodName = "addMessage(MessageType messageType, String message)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add message: " + messageType.toString() + "/" + message);
		StaticSQLExecutor executor = null;
		try
		{
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			ParaType insertMessageType[] = {ParaType.INTEGER, ParaType.VARCHAR};
			// Parameter order is the message type's integer code, then the text.
			Object insertMessageData[] = {messageType.toInt(), message};
			executor.executeUpdate(3017, insertMessageType, insertMessageData);
		}
		catch (DSOEException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to add message: " + message);
		}
		finally
		{
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add message");		
	}

	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.ProfileConst";
}

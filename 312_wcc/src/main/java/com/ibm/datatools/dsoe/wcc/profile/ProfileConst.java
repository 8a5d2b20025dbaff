/*
 * Holds the keyword, attribute, reason, row-type and exception-type codes used by the profile
 * code. It also offers one static helper that stores a typed message through a static SQL executor
 * on the caller's connection. The helper logs and absorbs its own failures, so a caller gets no
 * signal that the insert did not happen.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;

/**
 * This class provides the constants for all profile related information.
 */
public class ProfileConst {
	
	public static final String KEYWORDS_NORMAL_MONITOR = "MONITOR";
	
	private static final String KEYWORDS_EXCEPTION_MONITOR_RLF = "MONITOR RLF";
	
	public static final String KEYWORDS_EXCEPTION_MONITOR_CPUTIME = "MONITOR CPUTIME";

	public static final String KEYWORDS_EXCEPTION_MONITOR_SPIKE = "MONITOR SPIKE";

	private static final String KEYWORDS_EXCEPTION_MONITOR_CARDINALITY = "MONITOR CARDINALITY";

	public static final String KEYWORDS_GLOBAL = "MAX PUSHOUT";

	public static final String KEYWORDS_NORMAL_PUSHOUT = "MAX NORMAL PUSHOUT";

	public static final String KEYWORDS_EXCEPTION_PUSHOUT = "MAX EXC PUSHOUT";

	public static final String ATTR1_STMT = "STMT";

	public static final String ATTR1_TOTAL = "TOTAL";	
	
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
	 * The non-zero exception types are distinct powers of two (1, 2, 4, 8), so each one occupies
	 * its own bit of an int.
	 */
	public static final int EXCEPTION_TYPE_NO = 0;
	
	public static final int EXCEPTION_TYPE_RLF = 1;
	
	public static final int EXCEPTION_TYPE_CPUTIME = 4;
	
	private static final int EXCEPTION_TYPE_CARDINALITY = 2;
	
	public static final int EXCEPTION_TYPE_SPIKE = 8;
	
	/**
	 * Inserts the message type's integer code and the message text as an INTEGER/VARCHAR parameter
	 * pair through statement 3017. A DSOEException from creating the executor or from the update
	 * is logged or traced and then dropped, so this method never throws it.
	 */
	public static void addMessage(Connection con, MessageType messageType, String message) {
		String methodName = "addMessage(MessageType messageType, String message)";
		
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add message: "
					+ messageType.toString() + "/" + message);
		
		StaticSQLExecutor executor = null;
		
		try {
			
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			
			ParaType[] insertMessageType = {ParaType.INTEGER, ParaType.VARCHAR};
			
			Object[] insertMessageData = {messageType.toInt(), message};
			
			executor.executeUpdate(3017, insertMessageType, insertMessageData);
			
		} catch (DSOEException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to add message: "
						+ message);
		} finally {
			// The executor is released only when creation succeeded. If the factory failed, the
			// variable is still null and there is nothing to release.
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add message");
	}

	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.ProfileConst";
	
}

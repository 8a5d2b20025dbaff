/*
 * Turns the class name of one of nine common static executor implementations into a matching local
 * executor. The executor is generated by IADAFactory and initialized with the given connection and
 * session. Released executors are handed back to IADAFactory. Both methods are static
 * synchronized, so they share the class lock and never run at the same time.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIEStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIRStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIARCAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;

public class SQLExecutorFactory {
	private static final String logClassName = SQLExecutorFactory.class.getName();

	public synchronized static StaticSQLExecutor newStaticSQLExecutor(Connection con,
			String className, int sessionID) throws StaticSQLExecutorException {
		final String methodName = "generate(String className)";
		StaticSQLExecutor retValue = null;

		// Each branch compares the requested name with a common implementation's class name and
		// generates the local class carrying the same three-letter part. For example, the CIC
		// implementation's name yields IASQLExecutorCIC.
		if (WIAAPAStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorAPA.class.getName());
		} else if (WIACICStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorCIC.class.getName());
		} else if (WIACIEStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorCIE.class.getName());
		} else if (WIACIGStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorCIG.class.getName());
		} else if (WIACIRStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorCIR.class.getName());
		} else if (WIAITGStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorITG.class.getName());
		} else if (WIARCAStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorRCA.class.getName());
		} else if (WIAVICStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorVIC.class.getName());
		} else if (WIAWIAStaticSQLExecutorImpl.class.getName().equals(className)) {
			retValue = (StaticSQLExecutor) IADAFactory.generate(IASQLExecutorWIA.class.getName());
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName,
						"No class for theis class name: " + className);
			return null;
		}
		// Reached only after a branch matched, and binds the connection and session before the
		// executor is returned.
		retValue.initialize(con, sessionID);
		return retValue;
	}

	/**
	 * Hands the executor to IADAFactory.drop directly, without calling the executor's own dispose.
	 */
	public synchronized static void releaseSQLExecutor(StaticSQLExecutor freeObject) {
		IADAFactory.drop(freeObject);
	}

}

/*
 * Returns the comparison facade implementation for the database platform of a connection, choosing
 * either z/OS or LUW. Each implementation is loaded by reflection from the class names in
 * ComparisonConstant on first use and cached in a static field, so later calls reuse the same
 * instance.
 */
package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.wapc.common.ComparisonConstant;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadComparisonFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;

public class ComparisonFacadeFactory {

	public static final String className = ComparisonFacadeFactory.class.getName();

	private static WorkloadComparisonFacade facadeInstance4ZOS = null;
	private static WorkloadComparisonFacade facadeInstance4LUW = null;

	public static WorkloadComparisonFacade getFacadeInstance(Connection conn) {

		// The platform is determined from the connection info on every call, before the cache is
		// consulted.
		boolean isZOS = ConnectionFactory.isDBZOS(ConnectionFactory.getConnectionInfo(conn));

		try {
			if (isZOS) {
				if (facadeInstance4ZOS == null)
					facadeInstance4ZOS = (WorkloadComparisonFacade) Class.forName(ComparisonConstant.ZOS_FACADE_CLASS_NAME).newInstance();
				return facadeInstance4ZOS;
			} else {
				if (facadeInstance4LUW == null)
					facadeInstance4LUW = (WorkloadComparisonFacade) Class.forName(ComparisonConstant.LUW_FACADE_CLASS_NAME).newInstance();
				return facadeInstance4LUW;
			}
		} catch (ClassNotFoundException cnfe) {
			// A class that cannot be found, instantiated or accessed yields null, so callers must
			// check the result; the cause is traced only when tracing is enabled.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cnfe, className, "getFacadeInstance(Connection conn) ", "Failed to get ComparisonFacade instance.");
			}
			return null;
		} catch (InstantiationException ie) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ie, className, "getFacadeInstance(Connection conn) ", "Failed to get ComparisonFacade instance.");
			}
			return null;
		} catch (IllegalAccessException iae) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(iae, className, "getFacadeInstance(Connection conn) ", "Failed to get ComparisonFacade instance.");
			}
			return null;
		}
	}
}

package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;

/**
 * The stored procedures of DB2 for z/OS the tuning tools call (written from its callers: the plan
 * hint service checks that the hint procedure is installed before it validates or deploys a hint).
 */
public class CommonZOSSPUtil {

	/** whether the subsystem holds SYSPROC.SET_PLAN_HINT */
	public static boolean isSPExist(Connection con) throws OSCSQLException, ConnectionFailException {
		return TableManager.isSpExist(con, "SYSPROC", StoredProcedure.vphSPID); //$NON-NLS-1$
	}
}

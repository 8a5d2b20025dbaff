package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;

/**
 * This class is used to get a result set for index recommendations for existing tables. 
 * 
 */
public class WIAResultSetCIE9V8cm extends WIAResultSetCIE2V8cm {

	@Override
	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		// Must be set before super.initialize, which reads sqlNo1 to run the query.
		sqlNo1 = WIARCASQLsV8cm.V8CM_SQLNO_BASE + 2;
		super.initialize(con, hostVarTypes, hostVars);
	}

}

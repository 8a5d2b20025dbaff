/*
 * Runs the shared nested-query flow with outer statement 9005 and inner statement 9006.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;

public class WIAResultSetVIC9V8cm extends WIAResultSetVIC0V8cm {

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {

		// Set before super.initialize, which issues both queries with these numbers.
		sqlNo1 = 9005;
		sqlNo2 = 9006;
		super.initialize(con, hostVarTypes, hostVars);
	}
}

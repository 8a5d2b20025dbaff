/*
 * Runs the shared nested-query flow with outer statement 9004 and the inherited inner statement.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;

public class WIAResultSetVIC3V8cm extends WIAResultSetVIC0V8cm {

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {

		// Must precede super.initialize, which reads sqlNo1.
		sqlNo1 = 9004;
		super.initialize(con, hostVarTypes, hostVars);
	}
}

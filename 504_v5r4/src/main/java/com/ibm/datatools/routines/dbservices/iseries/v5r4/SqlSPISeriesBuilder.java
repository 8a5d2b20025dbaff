/*
 * Builds SQL stored procedures with debug support: when buildFlag is set, the connection's CURRENT
 * DEBUG MODE register is set to ALLOW before the inherited create runs and back to DISALLOW
 * afterwards.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4;

import com.ibm.datatools.routines.dbservices.iseries.sql.sp.SqlSPAS400Builder;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlSPISeriesBuilder extends SqlSPAS400Builder {

	public SqlSPISeriesBuilder(ConnectionInfo aConInfo, Routine aSp)
			throws Exception {
		super(aConInfo, aSp);
	}

	protected void createIt() throws SQLException, Exception {
		// Records whether ALLOW was sent, so DISALLOW is issued only in that case.
		boolean registerSet = false;

		if (buildFlag == true) {
			setSpecialRegister("CURRENT DEBUG MODE", "ALLOW");
			registerSet = true;
		}

		// DISALLOW is sent whether or not the create throws, so the register does not stay at
		// ALLOW on this connection.
		try {
			super.createIt();
		} finally {
			if (registerSet) {
				setSpecialRegister("CURRENT DEBUG MODE", "DISALLOW");
			}
		}
	}

	protected void setSpecialRegister(String registerName, String value)
			throws SQLException {
		// For example, ("CURRENT DEBUG MODE", "ALLOW") gives SET CURRENT DEBUG MODE = ALLOW, which
		// is posted as a message before it runs on myCon.
		String sql = "SET " + registerName + " = " + value;
		getServices().putMessage(5, sql);
		JdbcUtil.execute(myCon, sql);
	}

}

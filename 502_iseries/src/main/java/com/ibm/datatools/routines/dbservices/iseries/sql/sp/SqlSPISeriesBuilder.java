package com.ibm.datatools.routines.dbservices.iseries.sql.sp;

import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Builds a SQL procedure on the iSeries.
 */
public class SqlSPISeriesBuilder extends SqlSPAS400Builder {

	public SqlSPISeriesBuilder(ConnectionInfo aConInfo, DB2Routine aSp)
			throws Exception {
		super(aConInfo, aSp);

	}
	protected void createIt() throws SQLException, Exception {
		// buildFlag is forced to true, so SQL procedures are always created with debug mode
		// allowed.
		buildFlag = true;
		boolean registerSet = false;
		if (buildFlag) {
			setSpecialRegister("CURRENT DEBUG MODE", "ALLOW");
			registerSet = true;
		}
		// DISALLOW is restored even if the create throws, so the register does not stay at ALLOW.
		try {
			super.createIt();
		} finally {
			if (registerSet) {
				setSpecialRegister("CURRENT DEBUG MODE", "DISALLOW");
			}
		}
	}
	/**
	 * 
	 * @param registerName
	 *            The special register name.
	 * @param value
	 *            The value for the register.
	 * @throws SQLException
	 *             if a database access error occurs.
	 */
	protected void setSpecialRegister(String registerName, String value)
			throws SQLException {
		// The text is built as "SET <register> = <value>", for example SET CURRENT DEBUG MODE =
		// ALLOW.
		String sql = new StringBuffer("SET ").append(registerName).append(" = ")
				.append(value).toString();
		this.getServices().putMessage(5, sql);
		JdbcUtil.execute(myCon, sql);
	}

}

package com.ibm.datatools.routines.dbservices.iseries.sql.udf;

import com.ibm.datatools.routines.dbservices.iseries.sql.sp.SqlSPAS400Builder;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlUDFAS400Builder extends SqlSPAS400Builder implements Builder 
{

	public SqlUDFAS400Builder(ConnectionInfo aConInfo, Routine aSp) throws Exception
	{super(aConInfo, aSp);}

	protected void createIt() throws SQLException, Exception 
	{
		// Debug mode is switched on only when the build flag is set, so plain builds leave the
		// register untouched.
		final boolean requiresDebug = buildFlag;
		boolean registerSet = false;
		if (requiresDebug) {
			setSpecialRegister("CURRENT DEBUG MODE", "ALLOW");
			registerSet = true;
		}
		// The function is created while CURRENT DEBUG MODE is ALLOW, and the register is set back
		// to DISALLOW right after, even if the create throws.
		try {
			super.createIt();
		} finally {
			if (registerSet) {
				setSpecialRegister("CURRENT DEBUG MODE", "DISALLOW");
			}
		}
	}

	/**
	 * A function needs DROP FUNCTION rather than the procedure drop that the parent class
	 * generates.
	 */
	protected String genDropDDL()
	{
		return genDropFunctionDDL();
	}
	
	/**
	 * Set the given special register
	 * @param registerName - name of the register
	 * @param value - the value
	 * @throws SQLException
	 */
	protected void setSpecialRegister(final String registerName, final String value) throws SQLException {
		// The value is appended without quotes, so it must be a bare SQL keyword such as ALLOW.
		final String sql = new StringBuilder("SET ").append(registerName) //$NON-NLS-1$
				.append(" = ").append(value).toString(); //$NON-NLS-1$
		getServices().putMessage(5, sql);
		JdbcUtil.execute(this.myCon, sql);
	}
}

package com.ibm.datatools.routines.dbservices.iseries.v5r4.java;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Builder;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/** 
 * JavaSPBuilder for iSeries 
 */

public class JavaSPISeriesBuilder extends JavaSPAS400Builder implements Builder
{
	public JavaSPISeriesBuilder(
		ConnectionInfo aConInfo, Routine aSp)
		throws Exception
	{
		super(aConInfo, (DB2Routine) aSp);
	}


	// createIt() is overridden to conditionally allow debug mode
	protected void createIt() throws SQLException, Exception
	{
		// if the java sp is going to be built, debug mode is allowed
		// on the connection while it is created
		boolean debug=false;
		// Debug mode is only switched on when buildFlag is set; otherwise the connection's
		// register is left untouched.
		if (buildFlag)
		{
			setSpecialRegister("CURRENT DEBUG MODE", "ALLOW");
			debug=true;
		}

		// The parent creation runs while debug mode is ALLOW, so the routine is created under that
		// setting.
		try {
			super.createIt();
		} finally {
			// unset debug mode if needed, also when the creation throws
			if (debug)
				setSpecialRegister("CURRENT DEBUG MODE", "DISALLOW");
		}

	}
	
	public void setSpecialRegister(String regStr, String valStr)
		throws SQLException
	{
		// Builds the statement text, e.g. "SET CURRENT DEBUG MODE = ALLOW", and logs it at level 5
		// before running it on myCon.
		String str="SET "+regStr+" = "+valStr;
		getServices().putMessage(5, str);
		JdbcUtil.execute(myCon,str);
	}


}

/*
 * Runs a versioned native SQL procedure on DB2 for z/OS by reusing GenSP390Runner. Its setup hook
 * sets the CURRENT ROUTINE VERSION special register to the procedure's version.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.makers.GenSP390Runner;
import com.ibm.datatools.routines.dbservices.makers.Runner;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlNativeSPZOSRunner extends GenSP390Runner
			implements Runner
{
	public SqlNativeSPZOSRunner(
			ConnectionInfo aConInfo,
			Routine aRoutine)
		throws Exception
	{
		// Because of this cast, a routine that is not a DB2Procedure fails with ClassCastException
		// at construction.
		super(aConInfo, (DB2Procedure) aRoutine);
	}
	
	protected void specialSetup()
			throws SQLException
	{
		myDBService.setSpecialRegister("CURRENT ROUTINE VERSION", 
				SQLIdentifier.toSQLFormat(((DB2Procedure)myRoutine).getVersion(), myConnectionInfo));
	}
	
	protected void undoSpecialSetup()
			throws SQLException
	{
	}

}

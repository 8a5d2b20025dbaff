/*
 * Selects the runner that executes a routine on a DB2 for z/OS version 9 connection. Procedures
 * with a non-empty version get SqlNativeSPZOSRunner, which sets CURRENT ROUTINE VERSION before the
 * call. Every other routine gets GenSP390Runner.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.routines.dbservices.makers.GenSP390Runner;
import com.ibm.datatools.routines.dbservices.makers.Runner;
import com.ibm.datatools.routines.dbservices.zseries.RunProvider;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class RunProviderV9Impl implements RunProvider
{
	public Runner getRunner(
			ConnectionInfo coninfo,
			Routine routine)
		throws Exception
	{
		Runner	runnerUsed = null;
		
		// Every routine passed here must be a DB2Routine, because both branches cast it. A
		// procedure with a null or empty version falls to GenSP390Runner just like a
		// non-procedure.
		if (routine instanceof DB2Procedure)
		{
			if (((DB2Procedure)routine).getVersion() != null &&
					((DB2Procedure)routine).getVersion().length() > 0)
			{
				if (routine instanceof ZSeriesCatalogProcedureV9 &&
						((ZSeriesCatalogProcedureV9)routine).isActive())
					runnerUsed = new SqlNativeSPZOSRunner(coninfo, (DB2Procedure) routine);
				else
					runnerUsed = new SqlNativeSPZOSRunner(coninfo, (DB2Procedure) routine);
			}
			else
				runnerUsed = new GenSP390Runner(coninfo, (DB2Routine) routine);
		}
		else
			runnerUsed = new GenSP390Runner(coninfo, (DB2Routine) routine);

		return runnerUsed;
	}
}

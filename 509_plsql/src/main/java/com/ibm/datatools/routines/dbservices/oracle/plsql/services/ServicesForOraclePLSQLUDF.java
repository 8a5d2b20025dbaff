/*
 * Sends build, drop, run and source-retrieval requests for a PL/SQL user-defined function to
 * worker objects. A setup method must run first, because each operation builds its worker from the
 * connection info and routine that setRoutine records in the inherited fields. Each operation
 * keeps its worker in an inherited field, applies the caller's options to it through the base
 * class, then starts it.
 */
package com.ibm.datatools.routines.dbservices.oracle.plsql.services;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.oracle.plsql.udf.PLSQLUDFOracleBuilder;
import com.ibm.datatools.routines.dbservices.oracle.plsql.udf.PLSQLUDFOracleDebugger;
import com.ibm.datatools.routines.dbservices.oracle.plsql.udf.PLSQLUDFOracleDropper;
import com.ibm.datatools.routines.dbservices.oracle.plsql.udf.PLSQLUDFOracleGetter;
import com.ibm.datatools.routines.dbservices.oracle.plsql.udf.PLSQLUDFOracleRunner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForOraclePLSQLUDF extends Services implements
		RoutineServices
{

	public void setup(ConnectionInfo info, Routine routine)
	{
		setRoutine(info, routine);
	}

	/**
	 * Works on the routine through the connection of its database.
	 */
	public void setup(Routine routine)
	{
		setRoutine(routine);
	}

	
	/**
	 * Does nothing unless the options are BuildOptions; null or any other options type is ignored
	 * without error.
	 */
	public void build(ServiceOptions aServiceOptions) throws Exception
	{
		if (aServiceOptions != null && aServiceOptions instanceof BuildOptions)
		{
			builderUsed = new PLSQLUDFOracleBuilder(this.myConnectionInfo, myRoutine);
			
			setBuilderOptions(builderUsed, aServiceOptions);
			
			builderUsed.buildIt();
		}
	}

	public void drop(ServiceOptions aServiceOptions) throws Exception
	{
		if (aServiceOptions != null && aServiceOptions instanceof DropOptions)
		{
			dropperUsed = new PLSQLUDFOracleDropper(myConnectionInfo, myRoutine);

			setDropperOptions(dropperUsed, aServiceOptions);
			
			dropperUsed.dropIt();

		}
	}

	/**
	 * The debug flag of RunOptions picks the worker: a debugger when set, otherwise a plain
	 * runner. Both then get the same options and the same start call.
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception
	{
		if (aServiceOptions != null && aServiceOptions instanceof RunOptions)
		{

			if (((RunOptions) aServiceOptions).isDebug())
			{
				runnerUsed = new PLSQLUDFOracleDebugger(myConnectionInfo, myRoutine);
			}
			else
			{
				runnerUsed = new PLSQLUDFOracleRunner(myConnectionInfo, myRoutine);
			}

			setRunnerOptions(runnerUsed, aServiceOptions);

			runnerUsed.runIt();


		}
	}

	/**
	 * No type check is made here, unlike build, drop and run; the options go to the getter as
	 * given, null included.
	 */
	public void getSource(ServiceOptions aServiceOptions) throws Exception
	{
		getterUsed = new PLSQLUDFOracleGetter(myConnectionInfo, myRoutine);
		
		setGetterOptions(getterUsed, aServiceOptions);
		
		getterUsed.getIt();
	}
}

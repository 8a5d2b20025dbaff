/*
 * Builds and runs a Sybase routine on top of the shared Services base class. A setup call hands
 * the connection and routine to the base class. Build and run then read the base fields
 * myConnectionInfo and myRoutine, create a Sybase builder or runner, pass it the options through
 * the base class and start it. Parameter lookup defers to the base class.
 */
package com.ibm.datatools.routines.dbservices.sybaseants;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.sybaseants.builders.SybaseSPBuilder;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.emf.common.util.EList;

/** 
 This is the actual implementation class for providing services to a Sybase Procedure.
 */
public class ServicesForSybaseSP extends Services implements RoutineServices  {
	

	public void setup(ConnectionInfo conInfo, Routine routine) {
		setRoutine(conInfo, routine);
	}

	/**
	 * Works on the routine through the connection of its database (the services interface's setup).
	 */
	public void setup(Routine routine) {
		setRoutine(routine);
	}
	
	public void build(ServiceOptions buildOptions) throws Exception {
		// A null options object, or one of another options type, makes build return without
		// building or throwing.
		if ((buildOptions==null) || !(buildOptions instanceof BuildOptions)) return;
		
		// Each build call creates a fresh builder and replaces whatever builderUsed held before.
		builderUsed = new  SybaseSPBuilder(myConnectionInfo, myRoutine);
		setBuilderOptions(builderUsed, buildOptions);
		builderUsed.buildIt();			
	}
		
	public void drop(ServiceOptions dropOptions) throws Exception {
    }

	public void getSource(ServiceOptions options) throws Exception {
	}

	public void run(ServiceOptions runOptions) throws Exception {
		if ((runOptions==null) || !(runOptions instanceof RunOptions)) return;
		
		// Only ProcedureImpl routines get the procedure runner; any other routine falls through to
		// the UDF runner.
		if (myRoutine instanceof ProcedureImpl)
			runnerUsed = new SybaseSPRunner(myConnectionInfo, myRoutine);			
		else runnerUsed = new SybaseUDFRunner(myConnectionInfo, myRoutine);
		setRunnerOptions(runnerUsed, runOptions);
		runnerUsed.runIt();
	}
	
	@Override
	public EList<Parameter> getRoutineParameterListFromServer() throws SQLException,Exception
	{
		return super.getRoutineParameterListFromServer();		// this class uses same as superclass
	}
	
	
}

/*
 * Builds, drops, runs and fetches the source of an iSeries SQL stored procedure, using the
 * connection and routine stored by setup through the inherited setRoutine. Each action creates a
 * fresh maker object and stores it in an inherited field. It then applies the options through the
 * matching inherited setter and runs the maker, so setup must come first. Build, drop and run do
 * nothing unless the options have the matching subtype.
 */
package com.ibm.datatools.routines.dbservices.iseries;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.iseries.sql.sp.SqlSPAS400Builder;
import com.ibm.datatools.routines.dbservices.iseries.sql.sp.SqlSPAS400Dropper;
import com.ibm.datatools.routines.dbservices.iseries.sql.sp.SqlSPAS400Getter;
import com.ibm.datatools.routines.dbservices.makers.GenSPAS400Runner;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForISeriesSqlSP extends Services implements RoutineServices {
	
	public void setup(Routine aRoutine) {
		setRoutine(aRoutine);
	}

	public void setup( ConnectionInfo conn, Routine aRoutine )
	{
        setRoutine(conn, aRoutine);
	}
	
	public void build(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof BuildOptions) {
			// A provider found through the extension point takes precedence over the built-in
			// builder. The routine must be a DB2Routine, or this cast throws ClassCastException.
			BuildProvider provider = ISeriesRoutineServicesProvider.INSTANCE.getProvider(myConnectionInfo, (DB2Routine) myRoutine);
			if (provider != null) {
				builderUsed = provider.getBuilder(myConnectionInfo, myRoutine);
			} else {
				builderUsed = new SqlSPAS400Builder(myConnectionInfo, myRoutine);
			}
			// Options are copied onto the builder before buildIt, so they are in place when the
			// build runs.
			setBuilderOptions( builderUsed, aServiceOptions );
			builderUsed.buildIt();
		}
	}

	public void drop(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof DropOptions) {
			dropperUsed = new SqlSPAS400Dropper(myConnectionInfo, myRoutine);
			setDropperOptions( dropperUsed, aServiceOptions );
			dropperUsed.dropIt();
		}
	}

	public void run(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof RunOptions) {
			// GenSPAS400Runner needs a DB2Routine, so a routine of another model type fails here
			// with ClassCastException.
			runnerUsed = new GenSPAS400Runner(myConnectionInfo, (DB2Routine) myRoutine);
			setRunnerOptions( runnerUsed, aServiceOptions );
			runnerUsed.runIt();
		}
	}

	/**
	 * Unlike the other actions, this has no options type check, so the options are passed on as
	 * given, even null.
	 */
	public void getSource( ServiceOptions aServiceOptions ) throws Exception
	{
		getterUsed = new SqlSPAS400Getter(myConnectionInfo, myRoutine);
		setGetterOptions( getterUsed, aServiceOptions );
		getterUsed.getIt();
	}

}

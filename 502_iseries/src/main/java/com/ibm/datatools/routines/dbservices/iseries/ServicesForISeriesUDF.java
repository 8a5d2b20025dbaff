/*
 * Counterpart for iSeries user-defined functions. Build uses SqlUDFAS400Builder, run uses
 * GenUDFISeriesRunner and drop uses GenericUDFDropper. Each is created fresh per call from the
 * stored connection and routine, set up through the inherited option setters, then executed.
 * Options of the wrong type make the call a no-op.
 */
package com.ibm.datatools.routines.dbservices.iseries;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.iseries.sql.udf.SqlUDFAS400Builder;
import com.ibm.datatools.routines.dbservices.makers.GenUDFISeriesRunner;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFDropper;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForISeriesUDF extends Services implements RoutineServices {
	
	public ServicesForISeriesUDF(){
		super();
	}
	
	/**
	 * The routine is cast to DB2Routine, so any other Routine throws ClassCastException at
	 * construction.
	 */
	public ServicesForISeriesUDF( Routine aRoutine ){
		super( (DB2Routine) aRoutine );
	}

	public void setup(Routine aRoutine) {
		setRoutine(aRoutine);
	}

	public void setup(ConnectionInfo conn, Routine aSp) {
	        setRoutine(conn,aSp);
	}
	
	public void build( ServiceOptions aBuildOptions) throws Exception {
		if (aBuildOptions != null && aBuildOptions instanceof BuildOptions) {
			builderUsed = new SqlUDFAS400Builder(myConnectionInfo, myRoutine);
			setBuilderOptions( builderUsed, aBuildOptions );
			builderUsed.buildIt();
		}
	}
	
	public void run( ServiceOptions aRunOptions )throws Exception {
		if (aRunOptions != null && aRunOptions instanceof RunOptions) {
			// The runner needs a DB2Routine, so this cast fails for other routine types.
			runnerUsed = new GenUDFISeriesRunner( myConnectionInfo, (DB2Routine) myRoutine );
			setRunnerOptions( runnerUsed, aRunOptions );
			runnerUsed.runIt();
		}
	}
	
	public void drop( ServiceOptions aDropOptions ) throws Exception {
		if (aDropOptions != null && aDropOptions instanceof DropOptions) {
			dropperUsed = new GenericUDFDropper( myConnectionInfo, myRoutine );
			setDropperOptions( dropperUsed, aDropOptions );
			dropperUsed.dropIt();
		}
	}


	/**
	 * Fetching the source is deliberately empty for functions, so callers get no message and no
	 * source from it.
	 */
	public void getSource(ServiceOptions options) throws Exception {
	}
}

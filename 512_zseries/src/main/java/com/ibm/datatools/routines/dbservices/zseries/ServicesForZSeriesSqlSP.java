package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.makers.GenSP390Runner;
import com.ibm.datatools.routines.dbservices.zseries.packages.ZseriesDropPackage;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlPLSPZOSBinaryBuilder;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSBinaryBuilder;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSBindCopyBuilder;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSBuilder;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSDropper;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSGetter;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * 
 * This is the entry point for building, dropping, running and getting SQL stored procedures
 * for DB2 z/OS. Builders, droppers, runners and getters come from an extension if one is
 * registered for the database version, otherwise the default SQL SP implementation is used.
 */
public class ServicesForZSeriesSqlSP extends Services implements com.ibm.datatools.routines.dbservices.RoutineServices
{
	





	/** Set up by the routine alone (as the provider registry does): the connection of its database. */
	public void setup(Routine routine) {
		setRoutine(routine);
	}

	public void setup(ConnectionInfo aConInfo, Routine aRoutine)
	{
		// Must run before build, drop, run or getSource, since they all read myConnectionInfo and
		// myRoutine.
		super.setRoutine(aConInfo, aRoutine);
	}
	
    /** 
     * Creates the routine on the server
     * 
     * @param aServiceOptions  BuildOptions to use to create routine
     */
	public void build(ServiceOptions aServiceOptions) throws Exception
	{
		// Options of the wrong type are ignored silently rather than rejected, so nothing is built
		// and no error reaches the caller.
		if (aServiceOptions == null || !(aServiceOptions instanceof BuildOptions)) return;
		// Bind copy wins over binary build when both flags are set; a bind copy of a non-SQL
		// routine leaves builderUsed unchanged from any earlier call.
		if (((BuildOptions)aServiceOptions).isMyBindCopy() )
		{
			if (myRoutine.getLanguage().equalsIgnoreCase("SQL")) 
				builderUsed = new SqlSPZOSBindCopyBuilder(myConnectionInfo,((BuildOptions) aServiceOptions).getTargetConnectionInfo(),myRoutine);
		}
		else if (((BuildOptions)aServiceOptions).isMyBinaryBuild() )
		{
			// Only an SQL routine with a null or empty version uses SqlSPZOSBinaryBuilder; every
			// other routine goes to the SQL PL builder. The cast assumes the routine is a
			// DB2Procedure.
			if (myRoutine.getLanguage().equalsIgnoreCase("SQL") && (((com.ibm.db.models.db2.DB2Procedure) myRoutine).getVersion() == null || ((com.ibm.db.models.db2.DB2Procedure) myRoutine).getVersion().length() == 0))
				builderUsed = new SqlSPZOSBinaryBuilder(myConnectionInfo,myRoutine);
			else	
				builderUsed = new SqlPLSPZOSBinaryBuilder(myConnectionInfo,myRoutine);
		}
		else
		{
			// Extensions are consulted only for a plain build, never for bind copy or binary
			// builds.
			BuildProvider bp = ZSeriesRoutineServicesProvider.INSTANCE.getBuildProvider(myConnectionInfo, myRoutine);
			if (bp != null)
				builderUsed = bp.getBuilder(myConnectionInfo, myRoutine);   //get from extension
			else
				builderUsed = new SqlSPZOSBuilder(myConnectionInfo,myRoutine);   //default
		}
		// Options are applied before buildIt so the chosen builder sees them whether it came from
		// an extension or the default.
		setBuilderOptions(builderUsed,aServiceOptions);
		builderUsed.buildIt();
	}
    /** 
     * Drops the routine on the server
     * 
     * @param aDropOptions  DropOptions to use to drop the routine
     */
	
	public void drop(ServiceOptions aDropOptions) throws Exception
	{
		if (aDropOptions == null || !(aDropOptions instanceof DropOptions)) return;
		// Dropping the package bypasses any registered drop extension.
		if (((DropOptions)aDropOptions).isDropPackage())
		{
			dropperUsed = new ZseriesDropPackage(myConnectionInfo, myRoutine, ((DropOptions)aDropOptions).getPackageExtOptions());
		}
		else
		{
			DropProvider dp = ZSeriesRoutineServicesProvider.INSTANCE.getDropProvider(myConnectionInfo, myRoutine);
			if (dp != null)
				dropperUsed = dp.getDropper(myConnectionInfo, myRoutine);   //get from extension
			else
				dropperUsed = new SqlSPZOSDropper(myConnectionInfo,myRoutine);   //default
		}
		setDropperOptions(dropperUsed, aDropOptions);
		dropperUsed.dropIt();
	}
	
    /**
     * Runs a routine (stored procedure or UDF). 
     * 
     * @param aRunOptions  RunOptions to use to run
     */
	public void run(ServiceOptions aRunOptions) throws Exception
	{
		// Unlike drop and build, no extension fallback depends on options; the runner is picked
		// purely by database version.
		if (aRunOptions == null || !(aRunOptions instanceof RunOptions)) return;
		RunProvider rp = ZSeriesRoutineServicesProvider.INSTANCE.getRunProvider(myConnectionInfo, myRoutine);
		if (rp != null)
			runnerUsed = rp.getRunner(myConnectionInfo, myRoutine);   //get from extension
		else
			runnerUsed = new GenSP390Runner(myConnectionInfo,(DB2Routine) myRoutine);
		setRunnerOptions(runnerUsed,aRunOptions);
		runnerUsed.runIt();
	}

    /** 
     * getSource: gets the routine from the server to the client
     *  
     * @param aGetOptions  Optional options. For getSource, it's the options for the getter.
     */
	public void getSource(ServiceOptions aGetOptions) throws Exception
	{
		// There is no type or null check on the options here, so any ServiceOptions, including
		// null, is passed to the getter.
		GetProvider gp = ZSeriesRoutineServicesProvider.INSTANCE.getGetProvider(myConnectionInfo, myRoutine);
		if (gp != null)
			getterUsed = gp.getGetter(myConnectionInfo, myRoutine);   //get from extension
		else
			getterUsed = new SqlSPZOSGetter(myConnectionInfo, myRoutine);
		setGetterOptions(getterUsed,aGetOptions);
		getterUsed.getIt();
	}
	/** 
	 * Change the active version to be the version routine string.
	 *
	 */
	public void activateVersion() throws Exception
	{
		// The activator reports through this Services object, so setServices must come before run.
		ZseriesRoutineVersionActivator vav = new ZseriesRoutineVersionActivator(myConnectionInfo, myRoutine);
		vav.setServices(this);
		vav.run();
	}


}

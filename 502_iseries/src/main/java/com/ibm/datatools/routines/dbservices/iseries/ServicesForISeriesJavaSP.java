/*
 * Routes build, drop, run and source-retrieval requests for one Java stored procedure to worker
 * objects that each act on the inherited connection info and routine. setup must be called first,
 * because every other method casts the stored routine to DB2Routine. Build, drop and getSource act
 * only when the inherited DB2 version passes isAtLeast(5,3), and return silently otherwise. Each
 * call creates a fresh worker, keeps it in an inherited field (builderUsed, dropperUsed,
 * runnerUsed, getterUsed), applies the options to it and then starts it.
 */
package com.ibm.datatools.routines.dbservices.iseries;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Builder;
import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Dropper;
import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Getter;
import com.ibm.datatools.routines.dbservices.makers.GenSPAS400Runner;
import com.ibm.db.models.db2.DB2Routine;

public class ServicesForISeriesJavaSP extends Services implements RoutineServices
{	
	/**
	 * Stores the routine that build, drop, run and getSource later cast to DB2Routine and pass to
	 * their workers.
	 */
	public void setup(Routine myRoutine)
	{
		setRoutine(myRoutine);
	}
	
	public void build(ServiceOptions pBuildOptions) throws Exception
	{
		// Null options or options of another type do nothing and raise no error, as does a failed
		// version check.
		if( pBuildOptions != null && pBuildOptions instanceof BuildOptions )
			if( myDB2Version.isAtLeast(5,3) )
			{
				// A provider registered for this connection and routine supplies its own builder;
				// when the lookup returns null, the default JavaSPAS400Builder is used.
				BuildProvider provider = ISeriesRoutineServicesProvider.INSTANCE.getProvider(myConnectionInfo, (DB2Routine) myRoutine);
				
				if( provider != null)
					builderUsed = provider.getBuilder(myConnectionInfo, (DB2Routine) myRoutine);
				else
					builderUsed = new JavaSPAS400Builder(myConnectionInfo, (DB2Routine) myRoutine);
				
				// Options are applied before buildIt so the builder starts with them already set.
				setBuilderOptions(builderUsed,pBuildOptions);
				builderUsed.buildIt();
			}
	}

	public void drop(ServiceOptions pDropOptions) throws Exception
	{
		if( pDropOptions != null && pDropOptions instanceof DropOptions )
			if( myDB2Version.isAtLeast(5,3) )
			{
				dropperUsed = new JavaSPAS400Dropper(myConnectionInfo, (DB2Routine) myRoutine);
				setDropperOptions(dropperUsed,pDropOptions);
				dropperUsed.dropIt();
			}
	}
	
	public void run(ServiceOptions pRunOptions) throws Exception
	{
		if( pRunOptions != null && pRunOptions instanceof RunOptions )
		{
			// Unlike build, drop and getSource, run has no version check; only the options type is
			// tested.
			runnerUsed = new GenSPAS400Runner(myConnectionInfo, (DB2Routine) myRoutine);
		
			setRunnerOptions(runnerUsed,pRunOptions);
			runnerUsed.runIt();
		}
	}	
	
	/**
	 * The options are neither null-checked nor type-checked here and are passed to the getter as
	 * given.
	 */
	public void getSource(ServiceOptions pGetOptions) throws Exception
	{
		if( myDB2Version.isAtLeast(5,3) )
		{
			getterUsed = new JavaSPAS400Getter(myConnectionInfo, (DB2Routine) myRoutine);
			
			setGetterOptions(getterUsed,pGetOptions);
			getterUsed.getIt();
		}
	}
}

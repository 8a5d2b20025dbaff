/*
 * Carries out build, run, drop, source fetch and version activation for a z/OS user-defined
 * function, working on the myConnectionInfo and myRoutine held by the Services base. Each
 * operation creates a new worker and stores it in a field such as builderUsed or dropperUsed. It
 * then copies the options onto the worker and starts it, so the field is left pointing at the last
 * worker used. The routine constructor or a setup call provides the connection and routine, so one
 * of them should come before any operation.
 */
package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.makers.GenUDFZSeriesRunner;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFDropper;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSGetter;
import com.ibm.datatools.routines.dbservices.zseries.sql.udf.SqlUDF390Builder;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

// routine services for z/OS UDFs; build, drop and get use a registered
// provider when one exists, otherwise the default workers
//
public class ServicesForZSeriesUDF extends Services implements RoutineServices {
	
	public ServicesForZSeriesUDF() {
		
	}
	
	public ServicesForZSeriesUDF(Routine r) {
		// Because of this cast, a Routine that is not a DB2Routine fails here with a
		// ClassCastException.
		super((DB2Routine) r);
	}

	/** Set up by the routine alone (as the provider registry does): the connection of its database. */
	public void setup(Routine routine) {
		setRoutine(routine);
	}

	public void setup(ConnectionInfo ci, Routine r){
		setRoutine(ci,r);
		
	}
	public void build(ServiceOptions options) throws Exception {		
		
		// With null options, or options of another type, build returns without doing anything; run
		// and drop follow the same rule with their own option types.
		if (options != null && (options instanceof BuildOptions) ){
			
			BuildProvider bProvider = ZSeriesRoutineServicesProvider.INSTANCE.getBuildProvider(this.myConnectionInfo, this.myRoutine);
			
			if ( bProvider != null ){
				
				this.builderUsed = bProvider.getBuilder(this.myConnectionInfo, this.myRoutine);
				
			}
			else{
			// default builder, use SqlUDF390Builder worker
				this.builderUsed = new SqlUDF390Builder(this.myConnectionInfo, this.myRoutine);
			}
			// The options are applied before buildIt, so the chosen worker, whether provider-made
			// or default, starts with them.
			setBuilderOptions( this.builderUsed, options);
			this.builderUsed.buildIt();
		}
		
	}
	
	public void run(ServiceOptions options) throws Exception {
		
		if (options != null && (options instanceof RunOptions) ){
			
			// Unlike build and drop, run asks no provider and uses this runner on every call.
			this.runnerUsed = new GenUDFZSeriesRunner(this.myConnectionInfo, (DB2Routine) this.myRoutine);
			
			setRunnerOptions(this.runnerUsed, options);
		    this.runnerUsed.runIt();

		}
		
	}
	
	public void drop(ServiceOptions options) throws Exception{
		
		
		if (options != null && (options instanceof DropOptions) ){
			
			
			DropProvider dProvider = ZSeriesRoutineServicesProvider.INSTANCE.getDropProvider(this.myConnectionInfo, this.myRoutine);
			
			if ( dProvider != null ){
				
				// Only the provider path casts to DB2Routine; the default dropper below takes the
				// routine as it is.
				this.dropperUsed = dProvider.getDropper(this.myConnectionInfo, (DB2Routine)this.myRoutine);
			}
			else{
			// default dropper, use GenericUDFDropper worker
				this.dropperUsed = new GenericUDFDropper(this.myConnectionInfo, this.myRoutine);
			}
			setDropperOptions( this.dropperUsed, options);
			this.dropperUsed.dropIt();
		}
	}
	
public void getSource(ServiceOptions options) throws Exception{
		
		// getSource checks neither null nor the type of options; they reach setGetterOptions
		// unchanged.
		GetProvider gProvider = ZSeriesRoutineServicesProvider.INSTANCE.getGetProvider(this.myConnectionInfo, this.myRoutine);
			
			if ( gProvider != null ){
				
				this.getterUsed = gProvider.getGetter(this.myConnectionInfo, this.myRoutine);
			}
			else{
			// default Getter, use SqlSPZOSGetter worker
				this.getterUsed = new SqlSPZOSGetter(this.myConnectionInfo, this.myRoutine);
			}
			setGetterOptions( this.getterUsed, options);
			this.getterUsed.getIt();
	}
	
	public void activateVersion()throws Exception{
		
		
	     // The activator is created again on each call and kept in no field; it receives this
	     // services object before run starts.
	     ZseriesRoutineVersionActivator r3 = new ZseriesRoutineVersionActivator(this.myConnectionInfo,
					this.myRoutine);

			r3.setServices(this);
			r3.run();
		
	}

}

/*
 * Turns source SQL objects into target-model objects for a copy. The work runs as an Eclipse Job,
 * and the caller blocks until it finishes. transformSQLObjects starts the job only when the
 * Copy_Dependent_Database_Objects value stored in the options' internal state differs from the
 * current option; it then stores the current value and saves the state. Otherwise it returns null.
 * Inside the job, a same-vendor copy clones each object into the target schema and fixes up table
 * spaces, referenced tables, triggers, storage groups, aliases, routines and views. A cross-vendor
 * copy is handed to TransformationProvider.
 */
package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.OMOptionsKeys;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.transformation.TransformationProvider;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TransformationController {
	
	/**
	 * Created by the first getInstance call and shared by every later caller.
	 */
	private static TransformationController _INSTANCE = null;
	
	public static TransformationController getInstance(){
		if(_INSTANCE == null){
			_INSTANCE = new TransformationController();
		}
		return _INSTANCE;
	}
	
	private TransformationController(){}
	
	public SQLObject[] transformSQLObjects(OMOptionsInfo omOptionsInfo, SQLObject[] sqlObjectsToPaste, IProgressMonitor monitor) throws Exception{
		
		OMUtil.handleNullMonitor(monitor);
		
		OMOptionsInfo.InternalState internalState= omOptionsInfo.getInternalState();
    	Object stateOption = internalState.get(OMOptionsKeys.Copy_Dependent_Database_Objects);
    	
        Boolean isCopyDepObj = omOptionsInfo.isCopyDependentDatabaseObj();
        SQLObject[] results = null;
        // If no value is stored yet, equals with null is false, so the job runs. If the stored
        // value is TRUE and the option is true, nothing runs and null is returned.
        if( !isCopyDepObj.equals((Boolean) stateOption))
        {
        	TransformJob job = new TransformJob("Transform SQL Objects", omOptionsInfo, sqlObjectsToPaste, monitor ); //$NON-NLS-1$
        	job.schedule(); 	
        	// join waits until run has finished, so getTrgtObjects below reads the final array. An
        	// interruption while waiting propagates through the throws clause.
        	job.join();
        	
        	// The current setting is recorded only after a successful join, so a later call with
        	// the same setting skips the transform.
        	internalState.set( OMOptionsKeys.Copy_Dependent_Database_Objects, omOptionsInfo.isCopyDependentDatabaseObj() );
        	OMUtil.saveInternalStateTS(omOptionsInfo);
        	
        	results = job.getTrgtObjects();
        }
		
		return results;
	}
	
	/**
	 * Only calls getColumns on each non-null Table and discards the result. It is called just
	 * before cloning, on the same-vendor path.
	 */
	private void loadColumns( SQLObject[] sqlObjects ){
		for( SQLObject sqlObject : sqlObjects ){
			if( sqlObject != null ){
				if( sqlObject instanceof Table )
				{
					( (Table) sqlObject ).getColumns();
				}
			}
		}
	}
	
	/**
	 * Clones each source object into the target schema. The result array matches the source array
	 * index for index. Cancellation is checked against both monitors before each object.
	 */
	private SQLObject[] cloneModelWithSchema(OMOptionsInfo omOptionsInfo, SQLObject[] srcObjectsToPaste, IProgressMonitor parentMonitor, IProgressMonitor monitor) {
		SQLObject[] source = srcObjectsToPaste;
		Object targetSchema = omOptionsInfo.getTargetSchema();
		
		final int scale = 10;
		AbstractTargetFactory.intialize(omOptionsInfo
				.getTargetConnectionInfo().getDatabaseDefinition());
		AbstractTargetFactory factory = AbstractTargetFactory.getInstance_2();
		
		// With no target schema chosen, a new Schema made by the factory is named with an empty
		// string, attached to the target database, and used as the container for every clone.
		if (omOptionsInfo.getTargetSchema() == null ){ 

			targetSchema = (Schema)factory.createSchemaModel();
			((Schema)targetSchema).setName("");
			((Schema)targetSchema).setDatabase(omOptionsInfo.getTargetDataBase());
		}
		
		SQLObject[] trgtObjectsToPaste = new SQLObject[source.length];
		
		for(int x = 0; x < source.length; x++) {
			OMUtil.handleCanceledMonitor(parentMonitor, monitor);
			// Only the first element returned by CloneUtil.clone is kept, as the clone of
			// source[x].
			EObject[] eobjs = CloneUtil.clone((EObject)targetSchema, (EObject)source[x]);
			
			trgtObjectsToPaste[x] = (SQLObject)eobjs[0];
			
			if (trgtObjectsToPaste[x] instanceof PersistentTable)
			{
				final PersistentTable trgtTable = (PersistentTable)trgtObjectsToPaste[x];
				
				// The table space is read from the source table through the factory's feature, and
				// a single-object clone of it is set on the target. Nothing is set when the source
				// has none.
				EStructuralFeature tsFeature = factory.getTableSpaceFeature((PersistentTable)source[x]);
				SQLObject srcTS = (SQLObject)srcObjectsToPaste[x].eGet(tsFeature);
				if( srcTS != null ){
					trgtObjectsToPaste[x].eSet(tsFeature, CloneUtil.cloneSingleObject(srcTS));
				}
				
				if( omOptionsInfo.isCopyDependentDatabaseObj() )
				{
					// When dependent objects are copied, a foreign key whose referenced table lies
					// outside the target schema gets that table cloned into the target schema. The
					// key is then pointed at the clone and at the clone's primary key. For
					// example, copying S1.ORDERS with a key to S2.CUSTOMERS into T clones
					// CUSTOMERS into T.
					if( targetSchema instanceof Schema )
					{
						// When copying a table to the selected schema, the referenced table is updated to the copied one.
						EList<Constraint> constraints= trgtTable.getConstraints();
						for( Constraint constraint : constraints){
							if( constraint instanceof ForeignKey){
								ForeignKey foreignKey = (ForeignKey)constraint;
								
								BaseTable refTable = foreignKey.getReferencedTable();
								Schema refTableSchema = refTable.getSchema();
								if( ! targetSchema.equals(refTableSchema) ){
									// the referenced table is outside the target schema, so clone it there
									refTable = (BaseTable) CloneUtil.clone((EObject) targetSchema, refTable)[0];
									foreignKey.setReferencedTable( refTable );
									foreignKey.setUniqueConstraint( refTable.getPrimaryKey() );
								}
							}
						}
					}
				}

				
				// With contained objects, trigger bodies get their schema names updated. For
				// zSeries tables, every non-null storage group found in any source index partition
				// is cloned onto each target partition in turn, so the last one in source order
				// stays.
				if( omOptionsInfo.isCopyContainedDatabaseObj() )
				{
					//For trigger.
					Iterator it= trgtTable.getTriggers().iterator();
					while(it.hasNext()){
						Trigger trigger = (Trigger)it.next();
						OMUtil.updateSchemaNameInTriggerBody(trigger, trigger.getSchema(), omOptionsInfo);
					}
					
					//For storagegroup in indexes
					if(trgtTable instanceof ZSeriesTable) {
						EList indexList = ((ZSeriesTable)trgtTable).getIndex();
						Iterator indexIt = indexList.iterator();
						
						while(indexIt.hasNext()) {
							ZSeriesIndex zIndex = (ZSeriesIndex)indexIt.next();
							Iterator partIt = zIndex.getPartitions().iterator();
							while(partIt.hasNext()) {
								ZSeriesPartition zPart = (ZSeriesPartition)partIt.next();
								// The feature is looked up by name on the partition's class, and
								// partitions whose class lacks it are skipped.
								EStructuralFeature eStoGroupFeature = zPart.eClass().getEStructuralFeature("storageGroup");
								if(eStoGroupFeature != null) {
									// Copy storage groups from the source index partitions
									Iterator srcIndexIt = ((Table)source[x]).getIndex().iterator();
									while(srcIndexIt.hasNext()) {
										ZSeriesIndex srcIdx = (ZSeriesIndex)srcIndexIt.next();
										Iterator srcPartIt = srcIdx.getPartitions().iterator();
										while(srcPartIt.hasNext()) {
											ZSeriesPartition srcPart = (ZSeriesPartition)srcPartIt.next();
											ZSeriesStorageGroup zStoGroup = (ZSeriesStorageGroup)srcPart.eGet(eStoGroupFeature);
											if(zStoGroup != null){
												// Clone storage group
												zPart.eSet(eStoGroupFeature, CloneUtil.cloneSingleObject(zStoGroup));
											}
										}
									}
								}
							}
						}
					}
				}	
			}
			else if( trgtObjectsToPaste[x] instanceof DB2Alias )
			{
				( (DB2Alias) trgtObjectsToPaste[x] ).getAliasedTable().setSchema((Schema) targetSchema);
			}
			else if(trgtObjectsToPaste[x] instanceof Routine)
			{
				// The matching source routine is found among all routines in the source tree, and
				// its schema is used to set the schema of the cloned routine.
				SQLObject tempObj = OMUtil.findTargetFromSource(trgtObjectsToPaste[x], omOptionsInfo.getSrcSQLObjectTree().getAll_routines());
				Routine srcRoutine = (Routine)tempObj;
				Schema srcSchema = OMUtil.getSchema(srcRoutine);
				OMUtil.setSchemaForRoutines((Routine)trgtObjectsToPaste[x], srcSchema, omOptionsInfo, true, true);
			}
			else if( trgtObjectsToPaste[x] instanceof ViewTable ){
				// Update schema name in view expression if dependent objects are copied.
				ViewTable view = (ViewTable)trgtObjectsToPaste[x];
				// View expressions and view triggers are updated only when dependent objects are
				// copied. Triggers also need contained objects to be copied.
				if( omOptionsInfo.isCopyDependentDatabaseObj() )
				{
					OMUtil.updateSchemaNameInViewExpr(view, (Schema) targetSchema, omOptionsInfo);
					if( omOptionsInfo.isCopyContainedDatabaseObj() )
					{
						Iterator it= view.getTriggers().iterator();
						while(it.hasNext()){
							Trigger trigger = (Trigger)it.next();
							OMUtil.updateSchemaNameInTriggerBody(trigger, trigger.getSchema(), omOptionsInfo);
						}
					}
				}
			}
			// Adds 10 units per object, matching the job's total of length times 10.
			monitor.worked(1*scale);
		}
		
		// support for same vendor table spaces
		TransformUtil.handleTableSpaceNames(srcObjectsToPaste, omOptionsInfo, trgtObjectsToPaste);
		
		// Table space names are handled for the whole array after the loop. Index storage groups
		// are handled only when the target vendor matches this name, ignoring case.
		if ("DB2 UDB zSeries".equalsIgnoreCase(omOptionsInfo.getTrgtVendor()) ) {
			TransformUtil.handleStorageGroupForIndex(srcObjectsToPaste, omOptionsInfo, trgtObjectsToPaste);	
		}
		return trgtObjectsToPaste;
	}
	
	/**
	 * Cross-vendor path; the result comes entirely from TransformationProvider.
	 */
	private SQLObject[] transformSQLObject(OMOptionsInfo omOptionsInfo, SQLObject[] srcSQLObjects, IProgressMonitor monitor) {
		SQLObject[] targetObjects = TransformationProvider.transform(omOptionsInfo, srcSQLObjects, monitor);

		return targetObjects;
	}
	
	/**
	 * Holds the options and source objects for one run. parentMonitor is the caller's monitor,
	 * used for cancellation checks and for the cross-vendor transform, while the job's own monitor
	 * receives progress.
	 */
	private class TransformJob extends Job {
		private OMOptionsInfo options;
		private SQLObject[] srcObjects;
		private SQLObject[] trgtObjects;
		private IProgressMonitor parentMonitor;
		
		public TransformJob(String name, OMOptionsInfo omOptionsInfo, SQLObject[] sqlObjectsToPaste, IProgressMonitor subProgressMonitor) {
			super(name);
			options = omOptionsInfo;
			srcObjects = sqlObjectsToPaste;
			this.parentMonitor = subProgressMonitor;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			try {
				final int scale = 10;
				int total = srcObjects.length;
				// Sets total work to 10 units per object. The same-vendor path fills it object by
				// object; the cross-vendor path reports only 20 units in all, whatever the count.
				monitor.beginTask(OMMessages.TRANSFORM_OBJECTS+ "..." , total * scale); //$NON-NLS-1$
				
				if (options.isSameVendor()) {
					loadColumns(srcObjects);
					trgtObjects = cloneModelWithSchema(options, srcObjects, parentMonitor, monitor);
				} 
				else {
					monitor.worked(1*scale);
					trgtObjects = transformSQLObject(options, srcObjects, parentMonitor);
					monitor.worked(1*scale);
				}
			} 
			catch (OperationCanceledException oc){
				// Cancellation is rethrown. The finally block still closes the monitor on every
				// exit.
				throw oc;
			} 			
			finally {
				monitor.done();
			}
			// CANCEL_STATUS is returned when no target array was produced, otherwise OK_STATUS.
			// The caller reads getTrgtObjects whatever the status.
			if( trgtObjects == null){
				return Status.CANCEL_STATUS;
			}else{
				return Status.OK_STATUS;
			}
		}

		/**
		 * @return the trgtObjects
		 */
		public SQLObject[] getTrgtObjects() {
			return trgtObjects;
		}
	}
}

package com.ibm.datatools.changeplan.service.impl;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.exception.PlanAlreadyOpenException;
import com.ibm.datatools.changeplan.exception.SingleChangeException;
import com.ibm.datatools.changeplan.i18n.IAManager;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.service.IChangePlanListener;
import com.ibm.datatools.changeplan.util.ChangePlanJSONUtil;
import com.ibm.datatools.changeplan.util.DDLPersistentUtil;
import com.ibm.datatools.changeplan.util.FileHelper;
import com.ibm.datatools.changeplan.util.ModelHelper;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * The ChangePlanService offers a series of APIs that can be used in client code. The
 * purpose is to facility client code developer by offering some frequently used APIs, as
 * well as hiding some of the potential complications that may occur when some of the
 * low-level (e.g., model-level) operations are executed.
 * 
 */
public class ChangePlanService {

	/**
	 * Plans of every database, keyed first by database identifier and then by plan id. Only the
	 * methods below add or remove entries.
	 */
	private static HashMap<String, Map<String, ChangePlan>> allPlans  = new HashMap<String, Map<String, ChangePlan>>();
	/**
	 * Listeners per database identifier. notifyChangePlanListeners looks them up by the plan's
	 * source database identifier.
	 */
	private static HashMap<String, List<IChangePlanListener>> activeChangePlanListeners  = new HashMap<String, List<IChangePlanListener>>();
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss"); //$NON-NLS-1$
	/**
	 * At most one open plan per database identifier. openChangePlan refuses a second plan while
	 * another is held here, and internalCloseChangePlan removes the entry.
	 */
	private static final Map<String, ChangePlan> openPlans = new HashMap<String, ChangePlan>();
	/**
	 * Returns the active change plan of the specified database. For a DB2 UDB database
	 * a default change plan is created and opened if none is open and createIfNecessary is true.
	 * 
	 * @param dbid the database identifier
	 * @param createIfNecessary whether a default plan may be created
	 * @return active change plan.
	 * @throws ChangePlanException
	 */
	public static ChangePlan getActiveChangePlan(String dbid, boolean createIfNecessary) throws ChangePlanException{
		if (dbid == null)
			return null;
		
		// The vendor decides which kind of plan applies, so the root database is resolved from the
		// connection profile id.
		Database sourceDB = ObjectConverterServices.getDatabaseByProfileInstanceId(dbid); //Get root database here.

		// When no database can be resolved, the vendor stays "DB2 UDB" and the LUW path is taken.
		// That path then returns only an already open plan, because it needs a non-null database
		// to create one.
		String vendor = "DB2 UDB"; //$NON-NLS-1$
		if (sourceDB != null)
			vendor = sourceDB.getVendor();

		// LUW databases use the open-plan registry. Every other vendor uses the single generic
		// plan stored in allPlans, and createIfNecessary is ignored for them.
		return "DB2 UDB".equals(vendor) ? getLUWChangePlan(sourceDB, dbid, createIfNecessary) : getGenericChangePlan(dbid); //$NON-NLS-1$
	}

	/**
	 * Returns the first plan the map yields, or null when the database has none. createChangePlan
	 * never stores more than one generic plan per database, so that plan is the only one.
	 */
	private static ChangePlan getGenericChangePlan(String dbid) {
		Map<String, ChangePlan> dbPlans = allPlans.get(dbid);
		
		if(dbPlans == null)
			return null;

		for( Iterator iterator = dbPlans.values().iterator(); iterator.hasNext(); ){
			ChangePlan plan = (ChangePlan) iterator.next();
			return plan;
		}
		return null;
	}

	@SuppressWarnings("restriction")
	private static ChangePlan getLUWChangePlan(Database sourceDB, String dbid, boolean create) throws ChangePlanException {
		// An already open plan wins, even when create is true.
		ChangePlan changePlan = openPlans.get(dbid);
		if (changePlan != null)
			return changePlan;

		if (sourceDB != null && create){
				if( create ) {
					changePlan = createChangePlan(getDefaultChangePlanName(), sourceDB, dbid);
					try
					{
						// A newly created plan is opened right away, so later calls find it in
						// openPlans. If another plan is already open, the exception is logged and
						// the new plan is still returned, registered but not open.
						openChangePlan(changePlan);
					}
					catch (PlanAlreadyOpenException e)
					{
						Activator.log(e);
					}
				}
				
				return changePlan;
		} 
		
		return null;
	}

	/**
	 * Builds the display name from the localised prefix, a space and the current time with hyphens
	 * in place of colons. For example, a plan created at 14:05:09 gets a name ending in
	 * "14-05-09".
	 */
	private static String getDefaultChangePlanName() {
		Date date = new Date(System.currentTimeMillis());
		String s = new StringBuilder(NLS.bind("Default Change Plan", null)).append(" ").append(format.format(date)).toString(); //$NON-NLS-1$ //$NON-NLS-2$
		return s;
	}

	/**
	 * Apply any changes from changePlan (may be null) to the specified object -
	 * note that if no change is planned for the object then the object is returned. If
	 * the object's status is altered by the change plan then an annotation will be provided. 
	 * @param o
	 * @param changePlan
	 */
	public static Object apply(Object o, ChangePlan changePlan){
		// Anything that is not an SQLObject, or any call without a plan, passes through unchanged.
		if(changePlan == null || !(o instanceof SQLObject)){
			return o;
		}
		
		SQLObject sqlobj = (SQLObject)o;
		UserChangeAction action =  UserChangeAction.UNDEFINED;
		UserChange change = changePlan.getUserChange(sqlobj);

		// For an alter, the caller gets the changed copy from the plan rather than the catalog
		// object. For other actions the original object gets the annotation.
		if( change != null && change.isAlter() )
			sqlobj = (SQLObject) change.getAfterObject();

		if (change != null) {
			action = change.getAction();
			ObjectConverterServices.addAnnotation(sqlobj, action);
			return sqlobj;
		}else{
			return o;
		}
	}
	
	public static Object apply(Object o, String dbid){
		ChangePlan changePlan = null;
		try {
			// Passing false means this lookup never creates a default plan just to decorate an
			// object.
			changePlan = getActiveChangePlan(dbid, false);
		} catch (ChangePlanException e) {
			Activator.log(e);
		}

		return apply( o, changePlan);
	}
	
	/**
	 * This method copies a change plan
	 */
	public static ChangePlan copyChangePlan(String dbid, String id) throws ChangePlanException{
		// A deep EMF copy of the plan, detached from the registry. It is not added to allPlans.
		// getChangePlan throws when the database has no plans and returns null when the id is
		// unknown.
		return (ChangePlan) EcoreUtil.copy((EObject) getChangePlan(dbid, id));
	}

	/**
	 * Save persistent plan and its model into files, if the plan has user changes
	 * 
	 * @param changePlan the persistent change plan
	 * @param monitor the progress monitor
	 * @return false if writing the plan failed, otherwise true
	 */
	public static boolean saveChangePlan(PersistentChangePlan changePlan, IProgressMonitor monitor) throws CoreException{
		// A null plan or one without user changes writes nothing but still reports true.
		if(changePlan != null && !changePlan.getUserChanges().isEmpty()) {
			// Writes the model first, because saveChangePlanAndModel records the model file name
			// in the plan before its JSON is written.
			IFolder folder = createAndOpenChangePlanFolder(changePlan, monitor);
			return saveChangePlanAndModel(folder, changePlan, monitor);
		}
		
		return true;
	}
	
	private static IFolder createAndOpenChangePlanFolder( ChangePlan changePlan, IProgressMonitor monitor )  throws CoreException{
		// Only persistent plans get a folder. Callers that pass anything else receive null.
		if(changePlan instanceof PersistentChangePlan){
			IProject project = FileHelper.createAndOpenProject(changePlan);
			// The folder is named after the plan, so a rename must move the folder too.
			IFolder folder = project.getFolder(changePlan.getName());
			if (!folder.exists())
				folder.create(true, true, monitor);
			
			return folder; 
		}
			
		return null;
		
	}
	
	/**
	 * The model path is set before the JSON is written, so the saved JSON can refer to it.
	 * afterSave runs only when the JSON write succeeded. Any failure is logged and reported as
	 * false.
	 */
	private static boolean saveChangePlanAndModel(IFolder folder, PersistentChangePlan changePlan, IProgressMonitor monitor) {
			changePlan.setDoModelPath( saveModel(folder, changePlan, monitor));
			try {
				saveChangePlan(folder, changePlan, monitor);
			} catch (IOException e) {
				Activator.log(e);
				return false;
			} catch (JSONException e) {
				Activator.log(e);
				return false;
			} catch( CoreException e ) {
				Activator.log(e);
				return false;
			}
			
			changePlan.afterSave();
		
		return true;
	}
	
	private static String saveModel(IFolder folder, ChangePlan changePlan, IProgressMonitor monitor) {
		IFile doModelFile = folder.getFile(changePlan.getName() + ".dbm"); //$NON-NLS-1$
		List<SQLObject> changedObject = changePlan.getChangedObjects(false);
		// The model file carries a property that points back to the plan's .changejson file, so
		// both must share the plan name.
		ModelHelper.writeModelFile(doModelFile, changePlan.getTargetDatabase(), changedObject.toArray(new SQLObject[changedObject.size()]), new String[][] {{ "ChangePlanFilePath", changePlan.getName() + ".changejson" }}, new SubProgressMonitor(monitor, 100)); //$NON-NLS-1$ //$NON-NLS-2$
		return doModelFile.getName();
	}

	private static void saveChangePlan(IFolder folder, PersistentChangePlan changePlan, IProgressMonitor monitor) throws IOException, JSONException, CoreException {
		IFile file = folder.getFile(changePlan.getName() + ".changejson"); //$NON-NLS-1$
		// The saved flag is set before serialising, so the JSON on disk records the plan as saved.
		changePlan.setSaved(true);
		ChangePlanJSONUtil.saveAsJSONFile( changePlan.toJSON(), file, monitor );
		
		// The file and project are recorded only after the write succeeded.
		changePlan.setChangePlanFile( file );
		changePlan.setProject(folder.getProject());
	}

	/**
	 * Save persistent plan, model, or/and ddl into file
	 * 
	 * @param changePlan the persistent change plan
	 * @return true if plan was saved otherwise false
	 */
	public static boolean saveChangePlanAndDDL(final PersistentChangePlan changePlan, IProgressMonitor monitor) throws CoreException{
		// A null plan counts as saved.
		if( changePlan == null ) {
			return true;
		}
		
		final IFolder folder = createAndOpenChangePlanFolder( changePlan, monitor );
		
		changePlan.setDoModelPath( saveModel(folder, changePlan, monitor) );
		
		// DDL files and the JSON are written only when a folder exists. Without a folder the
		// method still returns true.
		if( folder != null ) {
			final String fileName = changePlan.getName();
			IFile doDDLFile = folder.getFile(fileName + "_Change" + ".sql"); //$NON-NLS-1$ //$NON-NLS-2$
			// The do DDL is always written. The undo DDL is written only when UNDO is enabled in
			// the plan options.
			DDLPersistentUtil.saveDDLFile( doDDLFile, changePlan.getDDL(false), new SubProgressMonitor(monitor, 100));
			changePlan.setDoDDLPath( doDDLFile.getFullPath().toOSString() );
			
			if( changePlan.getOptions().isEnableUNDO() ) {
				IFile undoDDLFile = folder.getFile(fileName + "_Change_Undo" + ".sql"); //$NON-NLS-1$ //$NON-NLS-2$
				DDLPersistentUtil.saveDDLFile( undoDDLFile, changePlan.regenerateUndoDDL(), new SubProgressMonitor(monitor, 100));
				changePlan.setUndoDDLPath( undoDDLFile.getFullPath().toOSString() );
			}
			
			try {
				saveChangePlan(folder, changePlan, new SubProgressMonitor(monitor, 100));
				changePlan.afterSave();
			}catch (Exception e) {
				Activator.log(e);
				return false;
			}
		}
			
		// monitor must not be null here. Unlike deleteChangePlans, this method does not substitute
		// a null monitor.
		monitor.done();

		return true;
	}

	/**
	 * Create a change plan with the specified Database object and name
	 * 
	 * @param name the unique name of the change plan
	 * @param sourceDB the database
	 * @param sourceDBID the database identifier
	 * @return ChangePlan
	 * @throws ChangePlanException 
	 */
	public static ChangePlan createChangePlan(String name, Database sourceDB, String sourceDBID) throws ChangePlanException {
		// Plans saved for this connection are loaded first, so the name check below also sees
		// plans that are stored but not yet in memory.
		ChangePlanLoaderManager.loadChangePlans( ConnectionUtil.getConnectionForEObject(sourceDB) );
		
		// Names are compared without regard to case. For other vendors, any existing plan with the
		// same name is reported as the single-plan limit instead.
		if( !isPlanNameUnique( sourceDBID, name ) ) {
			if("DB2 UDB".equals(sourceDB.getVendor())) //$NON-NLS-1$
				throw new ChangePlanException( IAManager.ChangePlan_PlanNameAlreadyExists );
			else
				throw new ChangePlanException( IAManager.ChangePlan_SingleChangePlanAlreadyActive);
		}

		Map<String, ChangePlan> dbChangePlans = allPlans.get(sourceDBID);
		if(dbChangePlans == null){
			dbChangePlans = new HashMap<String, ChangePlan>();
			allPlans.put(sourceDBID, dbChangePlans);
		}
		
		// A null name is replaced only after the uniqueness check, so the generated name is never
		// checked.
		if(name == null)
			name = getDefaultChangePlanName();

		ChangePlan newPlan = null;
		if("DB2 UDB".equals(sourceDB.getVendor())){ //$NON-NLS-1$
				newPlan = new LUWChangePlan( name, sourceDB, sourceDBID);
		}else{
			newPlan = new GenericChangePlan( name, sourceDB, sourceDBID);
			// A non-DB2 database may hold only one plan. The check runs before put, so a refused
			// plan is never registered.
			if(dbChangePlans.size() > 0)
				throw new SingleChangeException(IAManager.ChangePlan_SingleChangePlanAlreadyActive);
		}

		dbChangePlans.put(newPlan.getPlanId(), newPlan);
		return newPlan;

	}
	
	/**
	 * Delete a list of change plans
	 * @param deleteList
	 */
	public static void deleteChangePlans(List<ChangePlan> deleteList, IProgressMonitor monitor) {
		// Accepts a null monitor. deleteList must not be null.
		IProgressMonitor myMonitor = (monitor == null) ? new NullProgressMonitor() : monitor;

		try {
			myMonitor.beginTask(IAManager.ChangePlan_DeletingChangePlans, deleteList.size());
			for (Iterator iterator = deleteList.iterator(); iterator.hasNext();) {
				ChangePlan cp = (ChangePlan) iterator.next();
				ChangePlanService.deleteChangePlan(cp.getSourceDatabaseIdentifier(), cp.getPlanId());
				myMonitor.worked(1);

				// Cancellation is checked only after each plan, so the current deletion always
				// completes.
				if (myMonitor.isCanceled())
					break;
			}

		} finally {
			myMonitor.done();
		}
	}	

	/**
	 * Delete the specified change plan from the specified database
	 * 
	 * @param dbid the identifier of the database that contains the change plan
	 * @param planid the identifier of the change plan to be deleted
	 * @return boolean
	 */
	public static boolean deleteChangePlan(String dbid, String planid, boolean...refresh) {
		// Deleting from an unknown database or with an unknown plan id is a no-op that still
		// returns true.
		Map<String, ChangePlan> map = (Map<String, ChangePlan>) allPlans.get(dbid);
		if(map == null)
			return true;

		ChangePlan planToRemove = map.get(planid);

		// An open plan is closed, together with its connection, before its files and changes are
		// removed.
		if (planToRemove != null  && isPlanOpened(planToRemove)) 
			internalCloseChangePlan(planToRemove.getSourceDatabaseIdentifier(), true);

		if(planToRemove instanceof PersistentChangePlan){
				PersistentChangePlan persistentChangePlan = (PersistentChangePlan) planToRemove;
				// Only a saved plan has a folder on disk. If removal fails, a warning is logged
				// and the in-memory deletion still goes ahead.
				if(persistentChangePlan.isSaved()){
					persistentChangePlan.setChangePlanFile(null);	
					try {
						IProject project = FileHelper.createAndOpenProject(persistentChangePlan);
						NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
						FileHelper.removeFolder(project, persistentChangePlan.getName(), nullProgressMonitor);
						persistentChangePlan.setChangePlanFile(null);
						persistentChangePlan.setChangePlanPath(null);
						persistentChangePlan.setSaved(false);
					} catch (CoreException e) {
						Activator.warn(e);
					}

				}
		}
		
		if(planToRemove != null){
			planToRemove.clearUserChange();
			Map<String, ChangePlan> dbPlans = (Map<String, ChangePlan>) allPlans.get(dbid);
			dbPlans.remove(planid);
			allPlans.put(dbid, dbPlans);
			// Listeners are told unless the caller passes false as the first refresh value.
			// Omitting the argument means notify.
			if( (refresh == null) || (refresh.length == 0 || refresh[0]) )
				notifyChangePlanListeners(planToRemove, IChangePlanListener.Event.DELCHANGE, new ArrayList<UserChange>());
		}

		return true;
	}

	/**
	 * Open the plan of interest which has the side effect of triggering the refresh of its
	 * diffgram.
	 * 
	 * Note that if there is another preexisting change plan that is open for the database
	 * of the specified plan then this plan will not be opened. In which case a
	 * PlanAlreadyOpenException is thrown.
	 * 
	 * @param plan
	 * @throws ChangePlanException
	 */
	public static void openChangePlan(ChangePlan plan) throws PlanAlreadyOpenException, ChangePlanException {
		if (plan == null) 
			return;
		
		String dbid = plan.getSourceDatabaseIdentifier();
		
		ChangePlan openPlan = openPlans.get(dbid);
		// Reopening the plan that is already open is a silent no-op, and it sends no second OPEN
		// event.
		if(openPlan != null && !openPlan.getPlanId().equals(plan.getPlanId())){ // we already have a open change plan on specified database
			throw new PlanAlreadyOpenException(openPlan.getName(), dbid);
		}else if(openPlan == null){
			// The plan is opened before it is registered and listeners are told. An exception from
			// open therefore leaves the registry unchanged.
			plan.open();
			openPlans.put(dbid, plan);
			
			notifyChangePlanListeners(plan, IChangePlanListener.Event.OPEN, plan.getUserChanges());
		}
	}

	public static boolean isPlanOpened(ChangePlan changePlan) {
		try {
			// Only an LUW plan held in openPlans, or the single generic plan, can match here.
			ChangePlan openPlan = getActiveChangePlan(changePlan.getSourceDatabaseIdentifier(), false);
			if (openPlan != null && openPlan.getPlanId().equals(changePlan.getPlanId())) 
				return true;
		} catch (ChangePlanException e) {
			e.printStackTrace();
		}

		return false;
	}
	
	/**
	 * Look up the change plan with the specified identifier in the specified database
	 * and return it - note that the returned ChangePlan will be null if no such plan
	 * exists
	 * 
	 * @param dbid the database identifier
	 * @param planid the plan identifier
	 * @return ChangePlan
	 * @throws ChangePlanException if the database has no change plans
	 */
	public static ChangePlan getChangePlan(String dbid, String planid) throws ChangePlanException {
		// A missing database throws, while a missing plan id in a known database returns null.
		if(allPlans.get(dbid) != null){
			ChangePlan plan = allPlans.get(dbid).get(planid);
			return plan;
		}
		throw new ChangePlanException(IAManager.ChangePlan_PlanDoesNotExist);
	}

	/**
	 * Get a list of all data change plans in the specified database.
	 * 
	 * @param dbid the database identifier
	 * @return List of ChangePlan objects, or null if there are none
	 */
	public static Collection<ChangePlan> getAllChangePlansByDB(String dbid) {
		Map<String, ChangePlan> maps = allPlans.get(dbid);
		// An empty map is reported as null, the same as an unknown database, so callers must check
		// for null.
		return (maps != null && maps.isEmpty() == false ? maps.values() : null);
	}

	public static Collection<ChangePlan> getOpenPlans(){
		// This is the live view of the registry, not a snapshot.
		return openPlans.values();
	}

	public static void closeChangePlan(String dbid){
		internalCloseChangePlan(dbid, true);
	}

	private static void internalCloseChangePlan(String dbid, boolean closeConnection){
		ChangePlan changePlan = openPlans.get(dbid);
		if (changePlan != null){
			openPlans.remove(dbid);

			// The plan is removed from the registry before close, so listeners reacting to the
			// close already see no open plan.
			changePlan.close(closeConnection);
		}
	}

	public static void openChangePlanAndCancelCurrent(ChangePlan plan) throws ChangePlanException{
		ChangePlan activeChangePlan = getActiveChangePlan(plan.getSourceDatabaseIdentifier(), false);
		
		if(activeChangePlan != null){
			// The current plan is closed first without closing the shared connection, so the new
			// plan can reuse it, and then discarded, which may delete it.
			internalCloseChangePlan(activeChangePlan.getSourceDatabaseIdentifier(),false);
			discardActiveChangePlan(activeChangePlan);
		}

		try {
			openChangePlan(plan);
		} catch (PlanAlreadyOpenException e) {
			Activator.log(e);
		}
	}
	
	public static void openChangePlanAndSaveCurrent(PersistentChangePlan plan) throws ChangePlanException{
		ChangePlan activeChangePlan = getActiveChangePlan(plan.getSourceDatabaseIdentifier(), false);
		try {
			// Only a dirty persistent plan is saved. A save that fails is logged, and the switch
			// goes ahead anyway.
			if( (activeChangePlan instanceof PersistentChangePlan) && activeChangePlan.isDirty()){
				saveChangePlan((PersistentChangePlan) activeChangePlan, new NullProgressMonitor());
			}
		} catch (CoreException e) {
			Activator.log(e);
		}

		// This closes whatever plan is open for the database, without closing the connection,
		// so that openChangePlan below does not throw PlanAlreadyOpenException.
		internalCloseChangePlan(plan.getSourceDatabaseIdentifier(),false);

		try {
			openChangePlan(plan);
		} catch (PlanAlreadyOpenException e) {
			Activator.log(e);
		}
	}
	
	/**
	 * Discard the given change plan.
	 * -- an unsaved persistent plan or a generic plan is deleted
	 * -- a saved, dirty persistent plan has its user changes cleared and is closed
	 * 
	 * @param plan
	 */
	public static void discardActiveChangePlan(ChangePlan plan) {
		if(plan instanceof PersistentChangePlan){
			PersistentChangePlan persistentChangePlan = (PersistentChangePlan) plan;
			if( !persistentChangePlan.isSaved() ) {
				deleteChangePlan(persistentChangePlan.getSourceDatabaseIdentifier(), persistentChangePlan.getPlanId());
			} else {
				// A saved plan that is not dirty is left alone and stays open.
				if( plan.isDirty() ) {
					// Reset current change plan
					plan.clearUserChange();
					plan.close(false);
				}
			}
			
			return;
		} else if(plan instanceof GenericChangePlan) {
			deleteChangePlan(plan.getSourceDatabaseIdentifier(), plan.getPlanId());
		}
	}
	
	public static boolean isPlanNameUnique( String identifier, String name ) {
		Collection<ChangePlan> plans = getAllChangePlansByDB(identifier);
		if( plans == null || plans.isEmpty() ) {
			return true;
		}
		
		ChangePlan[] plansArray = (ChangePlan[])plans.toArray(new ChangePlan[plans.size()]);
		for(ChangePlan plan : plansArray){
			// The comparison ignores case, so "Plan1" and "PLAN1" clash.
			if(plan.getName().equalsIgnoreCase(name))
				return false;
		}
		
		return true;
	}
	
	/**
	 * Discover the change plan (if any) in which the specified object 
	 * is part of its diffgram.
	 * @param obj
	 * @return
	 */
	public static ChangePlan getActiveChangePlanByAfterObject(SQLObject obj){
		if(obj == null)
			return null;
		
		Database db = ObjectConverterServices.getRootDatabase(obj);
		if(db == null)
			return null;

		// For DB2 UDB, every open plan is searched for a change on this object, across all
		// databases. Other vendors go by the object's own database.
		if("DB2 UDB".equals(db.getVendor())){ //$NON-NLS-1$
			for(Map.Entry<String, ChangePlan> its : openPlans.entrySet()){
				ChangePlan changePlan = its.getValue();
				if(changePlan.getUserChange(obj) != null)
					return changePlan;
			}
			return null;

		} else {
			String	databaseIdentifier = ObjectConverterServices.getRootDatabaseIdentifier(db);
			try {
				return getActiveChangePlan(databaseIdentifier,false);
			} catch (ChangePlanException e) {
				Activator.log(e);
			}
		}

		return null;
	}
	
	public static void addChangePlans(String identifier, Map<String, ChangePlan> plans){
		Map<String, ChangePlan> dbPlans = allPlans.get(identifier);
		if(dbPlans != null)
			dbPlans.putAll(plans);
		else
			// When no map is stored yet, the map given by the caller becomes the one stored for
			// the identifier, so later changes to it affect the registry.
			allPlans.put(identifier, plans);
	}
	
	public static void clearChangePlansByDB(String identifier){
		allPlans.remove(identifier);
		closeChangePlan(identifier);
	}
	
	public static void addActiveChangePlanListener(String identifier, IChangePlanListener listener){
		List<IChangePlanListener> dbActiveChangePlanListener = activeChangePlanListeners.get(identifier);
		if(dbActiveChangePlanListener == null)
			dbActiveChangePlanListener = new ArrayList<IChangePlanListener>();
		
		dbActiveChangePlanListener.add(listener);
		activeChangePlanListeners.put(identifier, dbActiveChangePlanListener);
	}
	
	
	public static void removeActiveChangePlanListener(String identifier, IChangePlanListener listener){
		List<IChangePlanListener> dbChangePlanListeners = activeChangePlanListeners.get(identifier);
		if(dbChangePlanListeners != null){
			dbChangePlanListeners.remove(listener);
			activeChangePlanListeners.put(identifier, dbChangePlanListeners);
		}	
	}

	public static void removeAllChangePlanListener(String identifier){
		activeChangePlanListeners.remove(identifier);
	}

	public static void notifyChangePlanListeners(ChangePlan changePlan, IChangePlanListener.Event event, List<UserChange> changes) {
		// Events pass for generic plans, for CLOSE and RENAME, for open plans and for databases
		// that are not catalog objects. Other events on a closed catalog plan are dropped.
		if(changePlan instanceof GenericChangePlan 					||
			event == IChangePlanListener.Event.CLOSE 				||
			event == IChangePlanListener.Event.RENAME				||
			changePlan.isOpen() 									||
			!(changePlan.getSourceDatabase() instanceof ICatalogObject)
		) {
			// The event object itself carries the plan and the changes. Its fields are overwritten
			// on every notification.
			event.setChangePlan(changePlan);
			event.setChanges(changes);
			
			List<IChangePlanListener> listeners = activeChangePlanListeners.get(changePlan.getSourceDatabaseIdentifier());
			if(listeners != null) {
				Iterator iterator = listeners.iterator();
				while(iterator.hasNext()) {
					IChangePlanListener listener = (IChangePlanListener) iterator.next();
					listener.changePlanEvent(event);
				}
			}
		}
	}
	/**
	 * Rename the specified change Plan.  This method assumes that the plan is a
	 * persistent change plan.  The diagram model and DDL (for a deployed plan) will also be updated. 
	 * 
	 * @param changePlan plan on which rename is being performed
	 * @param newName the new name of the plan
	 * @param monitor the monitor for progress
	 * @return changePlan the original change plan
	 * @throws CoreException
	 * @throws ChangePlanException
	 */
	public static ChangePlan renameChangePlan( ChangePlan changePlan, String newName, IProgressMonitor monitor) throws CoreException, ChangePlanException{
		if(changePlan == null)
			return null;

		if(!isPlanNameUnique(changePlan.getSourceDatabaseIdentifier(), newName))
			throw new ChangePlanException(IAManager.ChangePlan_PlanNameAlreadyExists);					
		
		
		// This cast throws ClassCastException for a plan that is not persistent.
		PersistentChangePlan myChangePlan = (PersistentChangePlan) changePlan;
		if(myChangePlan.isSaved()){
			IFolder folder = createAndOpenChangePlanFolder( changePlan, monitor );
			IFile doDDLFile = null;
			IFile undoDDLFile = null;
			IFile deployReport = null;
			// Only a deployed plan has DDL files and a deploy report, so only those are renamed
			// inside the old folder before the folder moves.
			if(myChangePlan.getStatus() == ChangePlanStatus.DEPLOYED){	
				// Do DDL file
				doDDLFile = FileHelper.getFileFromWorkspace( myChangePlan.getDoDDLPath() );
				doDDLFile = FileHelper.renameFileWithFullPath( 
						folder,
						doDDLFile, 
						newName + "_Change" + ".sql", //$NON-NLS-1$ //$NON-NLS-2$
						monitor);
				
				// Undo DDL file
				undoDDLFile = FileHelper.renameFileWithFullPath( 
						folder,
						FileHelper.getFileFromWorkspace( myChangePlan.getUndoDDLPath() ), 
						newName + "_Change_Undo" + ".sql", //$NON-NLS-1$ //$NON-NLS-2$
						monitor );
				
				// Deploy Report
				deployReport = FileHelper.renameFileWithFullPath(
						folder,
						FileHelper.getFileFromWorkspace( myChangePlan.getDeployReportFilePath() ), 
						newName + ".html", //$NON-NLS-1$
						monitor );
			}
	
			// An open plan has its model deleted here and rewritten under the new name below. A
			// closed plan's model file is renamed instead.
			if( isPlanOpened(myChangePlan)) {
				IFile modelFile = folder.getFile(myChangePlan.getDoModelPath());
				FileHelper.removeFile(modelFile, monitor);
			} else {
				myChangePlan.setModelFile(null);
				// Lets rename the model file.
				FileHelper.renameFileInFolder(folder, myChangePlan.getName() + ".dbm", newName + ".dbm", monitor); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			// remove the change plan file (.changejson).
			FileHelper.removeFile(myChangePlan.getChangePlanFile(), monitor);

			// Rename the change plan folder
			try {
				// If the folder rename fails, a warning is logged and the old folder is used to
				// rebuild the paths below.
				folder = FileHelper.renameFolder(folder, newName, monitor);
			} catch( CoreException e) {
				Activator.warn(e);
			}
			
			if( doDDLFile != null ) {
				// Files are looked up again by name in the renamed folder, because the handles
				// taken before still point into the old folder.
				doDDLFile = folder.getFile(doDDLFile.getName());
				myChangePlan.setDoDDLPath( doDDLFile.getFullPath().toOSString() );
				myChangePlan.setDoDDLFile( doDDLFile );
			}
			if( undoDDLFile != null ) {
				undoDDLFile = folder.getFile(undoDDLFile.getName());
				myChangePlan.setUndoDDLPath( undoDDLFile.getFullPath().toOSString() );
				myChangePlan.setUndoDDLFile( undoDDLFile );
			}
			myChangePlan.setDoModelPath( folder.getFullPath().addTrailingSeparator().toOSString() + newName + ".dbm" ); //$NON-NLS-1$
			if( deployReport != null ) {
				deployReport = folder.getFile(deployReport.getName());
				myChangePlan.setDeployReportFilePath( deployReport.getFullPath().toOSString() );
				myChangePlan.setDeployReportFile( deployReport );
			}
			// The name changes only after every file has moved, because the steps above still use
			// the old name to find files.
			myChangePlan.setName(newName);

			// We need to save the model and .changeJson file.
			if( isPlanOpened(myChangePlan)) {
				// The JSON is written again under the new name. The old .changejson was deleted
				// above.
				saveChangePlanAndModel(folder, myChangePlan, monitor);
			} else {
				try {
					myChangePlan.setModelFile(folder.getFile(myChangePlan.getName() + ".dbm")); //$NON-NLS-1$
					saveChangePlan(folder, myChangePlan, monitor);
				}catch (IOException e) {
					Activator.log(e);
				} catch (JSONException e) {
					Activator.log(e);
				}
			}
		} else {
			changePlan.setName(newName);
		}
		
		// Listeners receive RENAME whether or not the plan had been saved.
		notifyChangePlanListeners(changePlan, IChangePlanListener.Event.RENAME, new ArrayList<UserChange>());
		return changePlan;
	}

	public static void updateStatus(ChangePlan changePlan, ChangePlanStatus status, IProgressMonitor monitor) throws IOException, CoreException {
		if(changePlan instanceof PersistentChangePlan) {
			PersistentChangePlan pChangePlan = (PersistentChangePlan) changePlan;
			pChangePlan.setStatus(status);
			
			// The JSON file is rewritten only when the plan has been saved before. Otherwise the
			// new status lives only in memory.
			updateChangePlanJsonFile(pChangePlan, monitor);
		} else {
			changePlan.setStatus(status);
		}
	}

	public static void updateChangePlanJsonFile(PersistentChangePlan changePlan, IProgressMonitor monitor) throws CoreException, IOException{
		if(changePlan.isSaved()){

			try {
				IFolder source = createAndOpenChangePlanFolder( changePlan, monitor );
				saveChangePlan(source, changePlan, monitor);
			}catch (JSONException e){
				Activator.log(e);
			}
		}
	}

	
	public static boolean isChangePlanAlreadyExists(String dbid, String vendor) {
		// For DB2 UDB, only an open plan counts. For other vendors, any registered plan counts.
		if( "DB2 UDB".equals( vendor)){ //$NON-NLS-1$
			ChangePlan changePlan = openPlans.get(dbid);
			if( changePlan != null )
				return true;
		} else {
			Map<String, ChangePlan> dbPlans = (Map<String, ChangePlan>) allPlans.get(dbid);
			if( dbPlans != null && !dbPlans.isEmpty() )
				return true;
		}
		
		return false;
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}

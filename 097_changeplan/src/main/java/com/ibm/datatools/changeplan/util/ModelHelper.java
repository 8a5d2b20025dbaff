/*
 * Loads, trims and writes catalog database models for change planning, using EMF resources in the
 * shared DataTools resource set. One group of methods force-loads catalog objects together with
 * their parents and dependents, and records each loaded object in a static set shared by all
 * callers. Another group collects the non-system objects of an LUW database. The model-building
 * methods turn a list of SQL objects into a smaller saved model. They replace sub-objects such as
 * columns or indexes with their tables, overwrite remote password options, and create, annotate
 * and save the resource while notifications are off. Most model edits run through the plugin
 * command manager.
 */
package com.ibm.datatools.changeplan.util;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.i18n.IAManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.services.PhysicalDataModelService;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.DatabaseResourceAPIRegistry;
import com.ibm.datatools.core.ui.services.IDatabaseResourceAPI;
import com.ibm.datatools.ddl.service.impactAnalysis.ImpactAnalysis;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.cme.sql.internal.util.ModelLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class ModelHelper {
	
	/**
	 * Holds every object that forceLoadObject has loaded; this class only ever adds to it, so any
	 * object is force-loaded at most once through forceLoadObject, whichever caller asks.
	 */
	static Set<EObject> loadedObjects = new HashSet<EObject>();
	
	/**
	 * Maps a table constraint, column or trigger to its table so loading starts from the owner;
	 * any other object, including an index, is returned unchanged.
	 */
	protected static SQLObject getParentIfNeeded(SQLObject sqlObj) {
		if (sqlObj instanceof TableConstraint) {
			return ((TableConstraint)sqlObj).getBaseTable();
		}
		if (sqlObj instanceof Column) {
			return ((Column)sqlObj).getTable();
		}
		if (sqlObj instanceof Trigger) {
			return ((Trigger)sqlObj).getSubjectTable();
		}
		return sqlObj;
	}

	
	// Ensures an object is fully loaded.
	public static void ensureObjectFullyLoaded(EObject object) {		
		// Only catalog (live database) objects are loaded; anything else, such as an object read
		// from a model file, is ignored.
		if (!(object instanceof ICatalogObject)) return;
		EObject parentObject = getParentIfNeeded((SQLObject)object);
		
		// load parent
		if (!forceLoadObject(parentObject)) return;
		
		if (!(parentObject instanceof ICatalogObject)) 
			return;
		
		// Load the dependents of the parent object together with their sources.
		DependencyImpactAnalyst depImpInstance = DependencyImpactAnalyst.getInstance();
		DependencyImpactDescription[] descriptions;
		// A wrapper gets its aggregate impacts and every other parent only its direct impacts;
		// both calls pass -1 as the second argument.
		descriptions = parentObject instanceof LUWWrapper ? depImpInstance.getAggregateImpacted(parentObject, -1) :  depImpInstance.getDirectImpacted(parentObject, -1);
		for (DependencyImpactDescription impact:descriptions) {
			SQLObject dependent = (SQLObject) impact.getTarget();
			// Only the first source of each impact description is loaded.
			SQLObject source = (SQLObject) (impact.getSource())[0];
			
			forceLoadObject(dependent);
			
			// add source
			forceLoadObject(source);
		}
		
		// for DB2 models, also load the objects found by impact analysis
		EObject root = Services.containmentService.getRootElement(object);
		// For a DB2 database root, objects found by DDL impact analysis against the parent are
		// loaded as well; other roots stop after the dependency pass.
		if (root instanceof DB2Database) {
			EObject[] impactObjs = new ImpactAnalysis().getImpactedObjects(parentObject, (Database)root);
			for (int i = 0; i < impactObjs.length; i++) {
				forceLoadObject(impactObjs[i]);
			}
		} else {
			return;
		}
	}

	
	/**
	 * Calls doforceLoad(EObject) if the given EObject needs to be force-loaded. 
	 * @param object	The object to force-load.
	 * @return Returns true iff object was newly force-loaded, false otherwise. 
	 */
	public static boolean forceLoadObject(EObject object) {
		// Returns false without loading for null, for a whole Database, and for objects already in
		// loadedObjects.
		if (object == null || object instanceof Database || loadedObjects.contains(object)) {
			return false;
		} else {
			// The load runs as a command-manager runnable, and the object is recorded in the set
			// only after runCommand returns.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){

				@Override
				public void run() {
					doforceLoad(object);
				}
				
			});
			loadedObjects.add(object);
			return true;
		}
	}
	

	/**
	 * For a non-system authorization id, its received privileges are touched before the generic
	 * ModelLoader load with a null second argument.
	 */
	private static void doforceLoad(EObject object) {
		if (isNonSystemAuthorizationId(object)) {
			forceLoadUserPrivileges((ICatalogAuthorizationIdentifier) object);
		}
		
		ModelLoader loader = new ModelLoader();
		loader.load(object, null);
	}
	
	private static void forceLoadUserPrivileges(ICatalogAuthorizationIdentifier authid){

		EList<Privilege> privs = authid.getCatalogReceivedPrivileges();
		// The loop walks an array copy, so the iteration is not affected if the privilege list
		// changes while each privilege's details are fetched; privileges whose names start with
		// SYS are skipped.
		for (Privilege privilege : privs.toArray(new Privilege[privs.size()])) {
			if (!hasSystemName(privilege)) privilege.getPrivileges();
		}
	
	}
	
	private static boolean isNonSystemAuthorizationId(EObject object) {
		// Both interfaces are required, because the cast in forceLoadUserPrivileges needs the
		// catalog form.
		if (object instanceof AuthorizationIdentifier && object instanceof ICatalogAuthorizationIdentifier) {
			return (!hasSystemName((AuthorizationIdentifier) object));
		}
		return false;
	}

	private static boolean hasSystemName(ENamedElement object) {
		// A null element or null name counts as non-system.
		if (object == null || object.getName() == null) return false;
		// The prefix test is case-sensitive: "SYSIBM" is a system name, but "sysuser" and "MYSYS"
		// are not.
		return object.getName().startsWith("SYS");
	}


	/**
	 * Collects authorization ids, tablespaces and buffer pools whose names do not start with SYS,
	 * plus all partition groups, storage groups and wrappers, then appends the extra objects.
	 */
	public static List<SQLObject> getNonSystemObjects(LUWDatabase db, SQLObject[] addlObjects) {
		List<SQLObject> objects = new ArrayList<SQLObject>();
		for (Object o:db.getAuthorizationIds()) {
			if (o instanceof AuthorizationIdentifier && !hasSystemName((AuthorizationIdentifier)o)) {objects.add((AuthorizationIdentifier)o);}
		}
		for (Object o:db.getTablespaces()) {
			if (o instanceof LUWTableSpace && !hasSystemName((LUWTableSpace)o)) {objects.add((LUWTableSpace)o);}
		}
		for (Object o:db.getBufferpools()) {
			if (o instanceof LUWBufferPool && !hasSystemName((LUWBufferPool)o)) {objects.add((LUWBufferPool)o);}
		}
		for (Object o:db.getGroups()) {
			if (o instanceof LUWPartitionGroup) {objects.add((LUWPartitionGroup)o);}
		}
		// Storage groups are cast without a type check or name filter.
		for (Object storageGroup:db.getStorageGroups()) {
			objects.add((LUWStorageGroup)storageGroup);
		}
		for (Object o:db.getWrappers()) {
			if (o instanceof LUWWrapper) {objects.add((LUWWrapper)o);}
		}
		// called for the loading side effect only
		db.getPrivileges();
		// Calls getPackages on any DB2Schema found in the list, only to trigger loading.
		for (Object obj:objects) {
			if (obj instanceof DB2Schema) {
				((DB2Schema)obj).getPackages();
			}
		}
		// A null extra array is allowed. Each extra object is added once, and catalog
		// authorization ids first have their received privileges fetched.
		if (addlObjects != null) {
			for (SQLObject o : addlObjects) {
				if ( o instanceof AuthorizationIdentifier && o instanceof ICatalogAuthorizationIdentifier) {
					((ICatalogAuthorizationIdentifier) o).getCatalogReceivedPrivileges();
				}
				if (!objects.contains(o)) objects.add(o);
			}
		}
		return objects;
	}
	
	/**
	 * Loads without change notifications, then marks the file read-only even if the load failed.
	 */
	public static Database loadModel(IFile targetFile) {
		EObject[] databases = loadModel(targetFile, false);
		try {
			FileHelper.setReadonly(targetFile, true);
		} catch (CoreException e) {
			Activator.log(e);
		}
		// Returns the first root only when it is a Database; for example, roots {db, other} give
		// db, while an empty or null result gives null.
		return  (databases != null && databases.length > 0 && databases[0] instanceof Database) ? (Database) databases[0] : null;
	}

	/**
	 * Loads the model and returns its root elements.   The caller should make sure to unload the model when
	 * through.
	 */
	public static EObject[] loadModel(IFile targetFile, boolean notify) {
		EObject[] databases = null;
		try {
			Resource resource = EMFUtilities.getEMFResource(targetFile);
			// Reuses a resource already present for the file; otherwise a new one is created in
			// the shared resource set from the workspace path.
			if (resource == null) {
				ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();
				URI resourceURI = URI.createPlatformResourceURI(targetFile.getFullPath().toOSString(), true);
				resource = set.createResource(resourceURI);
			}
			// Delivery stays off while loading, so listeners see no events for the load itself;
			// afterwards it is set to the caller's notify flag.
			resource.eSetDeliver(false);
			Map<String,Object> options = new HashMap<String,Object>();
			options.put("DECLARE_XML", Boolean.TRUE);
			options.put("ENCODING", "UTF-8");
			resource.load(options);

			resource.eSetDeliver(notify);

			databases = ResourceUtil.getRootElements(resource);
			// Modification tracking is turned off after loading, so the loaded model is not
			// reported as dirty.
			resource.setTrackingModification(false);
		}
		catch (Exception e) {
			// On any failure the error is logged and null is returned instead of the roots.
			Activator.log(e);
		}
		return databases;
	}
	

	/* Unloads the model resource and removes it from the resource set.
	 */
	public static void unloadModel(IFile targetFile) {
		unloadModel(targetFile.getFullPath().toString());
	}

	/**
	 * The path is a workspace-relative full path; if no resource is loaded for it, nothing
	 * happens.
	 */
	public static void unloadModel(String path) {
		URI uri = URI.createPlatformResourceURI(path, true);
		Resource resource = EMFUtilities.getEMFResource(uri);
		if (resource != null) {
			resource.unload();
			EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
		}
	}


	public static void writeModelFile(IFile file, Database database, SQLObject[] objs, String[][] annotationsToAdd, IProgressMonitor monitor) {
		// The main task is given 200 units of work, and all of them go to the submonitor.
		monitor.beginTask(IAManager.SaveModel_SavingModel, 200);
		
		// The submonitor is given all 200 ticks of the parent task.
		makeSmallModel(database, file, objs, annotationsToAdd, new SubProgressMonitor(monitor, 200));
		monitor.done();
	}
	

	/**
	 * Builds an in-memory Database with the same name, vendor and version as baseDB, created
	 * through the factory of the matching database definition; it is not saved or attached to a
	 * resource here.
	 */
	public static Database makeEmptyModel(Database baseDB, String[][] annotationsToAdd){
		String dbName = baseDB.getName();
		String vendor = baseDB.getVendor();
		String version = baseDB.getVersion();
		
		EClass dbClass = SQLSchemaPackage.eINSTANCE.getDatabase();
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(vendor, version);
		Database database = (Database) dbDef.getDataModelElementFactory().create(dbClass);
		database.setVendor(vendor);
		database.setVersion(version);
		
		if (dbName != null)	database.setName(dbName);
		addAnnotationsToModel(database, annotationsToAdd);
		
		return database;
	}
	
	public static Database makeSmallModel(Database database, IFile file, SQLObject[] sources, String[][] annotationsToAdd, IProgressMonitor monitor) {
		// The target file is deleted first; if deletion fails, null is returned and no model is
		// built.
		return delete(file) ? 
				makeSmallModel(database, file.getFullPath(), sources, annotationsToAdd, new SubProgressMonitor(monitor, 1)) : 
					null;
	}
	
	
	
	public static Database makeEmptyModel(final IProject project, final ConnectionInfo connInfo, final String targetModelName, final boolean openEditors, final String[][] annotations){
		
		
		IFile file = project.getFile(targetModelName);
		// An existing file that cannot be deleted makes the whole call return null.
		if (file.exists() && !delete(file)){
			return null; // can't delete the file, return null
		}
		
		// Strips the extension from the first ".dbm": "plan.dbm" gives "plan", while "plan" stays
		// "plan".
		final String modelName = targetModelName.endsWith(".dbm") ? 
				targetModelName.substring(0, targetModelName.indexOf(".dbm")) : 
					targetModelName;
					
		// A one-element array carries the result out of the runnable, because the anonymous class
		// can only capture effectively final locals.
		final Database[] model = new Database[1];
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			@Override public void run(){
				model[0] = doMakeEmptyModel(project, connInfo, openEditors, annotations, modelName);
			}
		});
		// Holds whatever the runnable stored, or null if it stored nothing.
		return model[0];
	}
	

	private static Database doMakeEmptyModel(IProject project, final ConnectionInfo connInfo, final boolean openEditors, final String[][] annotations, final String modelName) {
		Database model = null;
		PhysicalDataModelService pdmService = new PhysicalDataModelService();
		ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		// The previous delivery setting of the resource set is saved so it can be restored at the
		// end.
		boolean wasEDeliver = resourceSet.eDeliver();
		resourceSet.eSetDeliver(openEditors); // turn off notifications when creating resource if it won't be opened in an editor.
		try {
			Resource r = pdmService.createPhysicalDataModel(project, connInfo.getDatabaseDefinition(), modelName, new NullProgressMonitor());
			// The new model is the first root element of the created resource.
			model = (Database) ResourceUtil.getRootElements(r)[0];
			addAnnotationsToModel(model, annotations);
			r.eSetDeliver(false);
			ResourceUtil.resolveDanglingReferences(r);
			
			String dbName = connInfo.getSharedDatabase().getName();
			// The model is renamed and saved only when the connection's database has a name;
			// otherwise it stays unsaved.
			if (dbName != null) {
				model.setName(dbName);
				Map<String,Object> options = new HashMap<String,Object>();
				options.put("DECLARE_XML", Boolean.TRUE);
				options.put("ENCODING", "UTF-8");
				r.setTrackingModification(false); // turn off dirty flag
				r.save(options);
			}
			
		} catch (Exception e) {
			Activator.log(e);
		}
		// Because the catch block swallows exceptions, the delivery setting is restored on both
		// success and failure.
		resourceSet.eSetDeliver(wasEDeliver);
		return model;
	}
	

	/**
	 * Make a small database model at the given path from the given objects; child objects
	 * are replaced by their parent tables.
	 */
	
	public static Database makeSmallModel(Database database, IPath path,final SQLObject[] source, final String[][] annotationsToAdd, final IProgressMonitor monitor){
		// Trimming happens before the command runs, so the model is built from tables rather than
		// their sub-objects.
		final SQLObject[] objectsToUse = consolidateAndTrim(source);
		final Database[] model = new Database[]{null};
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			@Override public void run(){
				model[0] = doMakeSmallModel(database, path, annotationsToAdd, monitor, objectsToUse);
			}
		});
		return model[0];
	}	
	
	private static Database doMakeSmallModel(Database database, IPath path, String[][] annotations, IProgressMonitor monitor, SQLObject[] objects){
		Database model = null;
		ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		try {
			// Any resource already loaded at the path is unloaded and removed first, so the new
			// resource does not clash with it.
			cleanExistingResource(path);

			resourceSet.eSetDeliver(false); // turn off notifications when creating resource
			Resource r = createModelResource(resourceSet, database, path, objects, monitor);

			// Vendor, version and name are copied from the source database onto the new root.
			model = (Database) ResourceUtil.getRootElements(r)[0];
			model.setVendor(database.getVendor());
			model.setVersion(database.getVersion());
			String dbName = database.getName();
			if (dbName != null) {
				model.setName(dbName);
			}
			Map<String,Object> options = new HashMap<String,Object>();
			options.put("DECLARE_XML", Boolean.TRUE);
			options.put("ENCODING", "UTF-8");
			
			addAnnotationsToModel(model, annotations);
			// The annotations are added before saving, so they are written to the file.
			r.save(options);
			r.setTrackingModification(false); // turn off dirty flag
		} catch (Exception e) {
			Activator.log(e);
			model = null;
		} finally {
			// Delivery is turned back on for the resource set whether or not creation succeeded.
			resourceSet.eSetDeliver(true);
		}
		return model;
	}

	/*
	 * Removes any existing resource from the EMF resource set.
	 */
	private static void cleanExistingResource(IPath path) {
		// The workspace root maps the path to a file handle whether or not the file exists; the
		// resource lookup then decides whether anything needs cleaning.
		IFile modelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		if (modelFile == null) {
			return;
		}
		Resource resource = EMFUtilities.getEMFResource(modelFile);
		if (resource == null) {
			return;
		}
		resource.eSetDeliver(false);
		resource.unload();
		EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
	}
	
	/*
	 * Create and populate a new Resource to save a subset model from objects.
	 */
	private static Resource createModelResource(ResourceSet resourceSet, Database database, IPath path, SQLObject[] objects, IProgressMonitor monitor) throws Exception {
		Resource r = null;
		IDatabaseResourceAPI dbResourceAPI = DatabaseResourceAPIRegistry.getDatabaseResourceAPI(database.getVendor(), database.getVersion());
		// With no objects, an empty physical model is created from the source database's
		// connection definition instead of from objects.
		if (objects.length > 0) {
			r = dbResourceAPI.makeDatabaseResource(objects, resourceSet, path, monitor);
		} else {
			ConnectionInfo connInfo =  ConnectionUtil.getConnectionForEObject(database);
			DatabaseDefinition dbDefinition = connInfo.getDatabaseDefinition();
			PhysicalDataModelService pdmService = new PhysicalDataModelService();
			r = pdmService.createPhysicalDataModel(resourceSet, path, dbDefinition, monitor);
		}
		return r;
	}
	
	/**
	 * Add annotations to a model object.
	 * @param object
	 * @param annotations A two-dimensional array of annotation. Each array is 
	 * of length two, of the format { 'key', 'value' }.
	 */
	public static void addAnnotationsToModel(SQLObject object, String[][] annotations) {
		// A null array adds nothing.
		if (annotations == null) return;
		for (String[] pair :  annotations) {
			// Only non-null pairs of exactly two entries are used; {"k","v"} adds detail k=v,
			// while {"k"} is skipped silently.
			if (pair != null && pair.length == 2) addAnnotationToModel(object, pair[0], pair[1]);
		}
	}


	private static void addAnnotationToModel(SQLObject object, String key, String value) {
		EAnnotation annot = EcoreFactory.eINSTANCE.createEAnnotation();
		// Each pair becomes its own annotation, whose source is this plugin's id.
		annot.setSource(Activator.getId());
		annot.getDetails().put(key, value);
		// The annotation is added through an AddCommand run by the command manager, so the change
		// goes through the command stack.
		AddCommand cmd = new AddCommand(value, object, EcorePackage.eINSTANCE.getEModelElement_EAnnotations(), annot);
		IStatus annotateResult = DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Any status other than OK (severity 0) is written to the workspace plugin log; the caller
		// is not told.
		if (annotateResult != null && (annotateResult.getSeverity() != 0)) {
			ResourcesPlugin.getPlugin().getLog().log(annotateResult);
		}
	}


	private static boolean delete(IFile file) {
		// A file that does not exist counts as deleted.
		if (!file.exists()) {
			return true;
		}
		try {
			// The delete is forced, so it goes ahead even if the workspace and the file system are
			// out of sync; a failure is logged and reported as false.
			file.delete(true, new NullProgressMonitor());
			return true;
		}
		catch (CoreException e) {
			Activator.log(e);
		}
		return false;
	}


	/**
	 * A null object matches none of these types, so it is not replaced.
	 */
	private static boolean needParentTable(Object obj) {
		// Every object kind handled by getParentTable is replaced by its parent table.
		if (obj instanceof Index || obj instanceof TableConstraint || obj instanceof Column 
				|| obj instanceof Trigger || obj instanceof DB2Mask || obj instanceof DB2Permission
				|| obj instanceof DB2Period)
			return true;
		return false;
	}
	/*
	 * Get the parent table object for Index, TableConstraint, Column, Trigger, DB2Mask, DB2Permission or DB2Period
	 */
	private static Table getParentTable(Object object) {	
		// Returns null for any other type, or when the owning table is not set.
		if (object instanceof Index) {
			return ((Index) object).getTable();
		}
		else if (object instanceof TableConstraint) {
			return ((TableConstraint) object).getBaseTable();
		}
		else if (object instanceof Column) { 
			return ((Column) object).getTable();
		}
		else if (object instanceof Trigger) {
			return ((Trigger) object).getSubjectTable();
		}
		else if (object instanceof DB2Mask) {
			DB2Mask mask = (DB2Mask) object;
			// If operating on a table then return the subject table otherwise return the mqt table
			return mask.getSubjectTable() != null ? mask.getSubjectTable() : mask.getSubjectMQT();
		}
		else if (object instanceof DB2Permission) {
			DB2Permission permission = (DB2Permission) object;
			// If operating on a table then return the subject table otherwise return the mqt table
			return permission.getSubjectTable() != null ? permission.getSubjectTable() : permission.getSubjectMQT();
		}
		else if (object instanceof DB2Period) {
			return ((DB2Period) object).getTable();
		}
		return null;
	}

	/*
	 * Consolidate input source list so that the parent table gets added for the 
	 * Index/TableConstraint/Column/Trigger.  Also, password should be masked out from model.
	 */
	private static SQLObject[] consolidateAndTrim(SQLObject[] source) {
		List<SQLObject> returnList = new ArrayList<SQLObject>();

		// Example: source {column of T, index of T, view V} gives {T, V}. A table is added only
		// once however many of its sub-objects appear, and null entries are dropped.
		for (SQLObject object : source) {
			if (needParentTable(object)) {
				
				Table table = getParentTable(object);				
				if (table != null && !returnList.contains(table)) {
					returnList.add(table);
				}
			}
			else {
				// For a server, both its own options and the options of each of its user mappings
				// have the REMOTE_PASSWORD value overwritten before the object is added.
				if (object instanceof LUWServer) {
					LUWServer server = (LUWServer) object;
					EList<LUWOption> options = server.getOptions();
					maskPassword(options);
					
					EList userMappings = server.getUserMappings();
					for (Object userMapping : userMappings) {
						if (userMapping instanceof LUWUserMapping) {
							options = ((LUWUserMapping) userMapping).getOptions();
							maskPassword(options);
						}
					}
				}
				else if (object instanceof LUWUserMapping) {
					EList<LUWOption> options = ((LUWUserMapping) object).getOptions();
					maskPassword(options);
				}
				
				// add the object to the list
				if (object != null) { 
					// Objects kept as they are are not checked for duplicates, unlike parent
					// tables.
					returnList.add(object);
				}
			}
		}

		return returnList.toArray(new SQLObject[returnList.size()]);
	}
	

	private static void maskPassword(List<LUWOption> options) {
		// Only an option named exactly "REMOTE_PASSWORD" is changed; if none exists, nothing is
		// done.
		final LUWOption option = getOption(options, "REMOTE_PASSWORD");
		if (option == null) {
			return;
		}
		// The value is set inside a command-manager runnable, like the other model edits in this
		// class.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run()  { 
				option.setValue("********");
			}
		});	
	}


	private static LUWOption getOption(List<LUWOption> options, String optionName) {
		String _optionName;
		// Returns the first option whose name equals optionName exactly, including case, or null
		// if none matches.
		for (LUWOption option : options) {
			 _optionName = option.getName();
			
			if (_optionName.equals(optionName)) {
				return option; 
			}
		}
		return null;
	}

	/**
	 * Returns a fixed legal notice string.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	}

}

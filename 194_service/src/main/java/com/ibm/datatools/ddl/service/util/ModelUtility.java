/*
 * Builds, loads, saves, annotates and unloads EMF database models held in the shared data tools
 * resource set, and forces lazily loaded catalog objects to fill in their contents. Annotations
 * all use the single source string "com.ibm.datatools.ddl.service", so the add, get and remove
 * helpers work as a set. The model-creation entry points pack their inputs into a ModelCreateInfo,
 * run the real work in a Runnable through the command manager's runCommand, and then read the
 * resulting Database back from that holder, which is null if the work failed. The static
 * loadedObjects set is shared by every caller and remembers which objects were already
 * force-loaded until it is cleared.
 */
package com.ibm.datatools.ddl.service.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.services.PhysicalDataModelService;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.DatabaseResourceAPIRegistry;
import com.ibm.datatools.core.ui.services.IDatabaseResourceAPI;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.cme.plugin.CMEDemoPlugin;
import com.ibm.dbtools.cme.sql.internal.util.ModelCloner;
import com.ibm.dbtools.cme.sql.internal.util.ModelLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class ModelUtility {
	
	// Means of preventing instantiation of this class.
	private ModelUtility() {
		super();
	}

	/**
	 * Containment service used by the hierarchy helpers to find an object's parent and the feature
	 * that holds it.
	 */
	private static final ContainmentService containment = ContainmentServiceImpl.INSTANCE;
	
	/**
	 * Objects already passed through forceLoadObject, so each is loaded at most once; entries stay
	 * until removeOjectFromLoadedList or removeAllObjectsFromLoadedList drops them.
	 */
	private static final HashSet<EObject> loadedObjects = new HashSet<EObject>(); 
	
	public static void addAnnotationsToModel(final SQLObject object, final String[][] annotationsToAdd) {
		// A null array adds nothing; malformed entries below are skipped silently, e.g.
		// {{"a","1"},{"b"}} adds only the key "a".
		if (annotationsToAdd == null) return;
		// annotationsToAdd array is a list of 2-element arrays, where each 2-element array is an annotation
		// represented as a key-value pair (*not* a hash with "key" and "value" strings).
		for (String[] pair : annotationsToAdd) {
			if (pair != null && pair.length == 2) {
				addAnnotationToModel(object, pair);
			}
		}
	}

	/**
	 * Each call creates a new EAnnotation with the service source, so calling it twice on one
	 * object leaves two annotations with the same source rather than one merged annotation.
	 */
	public static void addAnnotationToModel(final SQLObject obj, final String[] pair) {

		// The pair must hold at least two elements; addAnnotationsToModel checks the length, but
		// direct callers must do so themselves.
		final String key = pair[0];
		final String value = pair[1];

		EAnnotation annot = EcoreFactory.eINSTANCE.createEAnnotation();
		annot.setSource("com.ibm.datatools.ddl.service");
		annot.getDetails().put(key, value);

		EReference annotations =  EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
		AddCommand cmd = new AddCommand(value, obj, annotations, annot);

		// Run add command and check success. Log the status if add fails.
		IStatus annotateResult = DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// A null status is treated as success; only a non-OK severity is logged.
		if (annotateResult != null && (annotateResult.getSeverity() != IStatus.OK)) {
			DDLServicePlugin.log(annotateResult);
		}
	}
	
	public static Database cloneDatabase(Database origDB) {
		// Builds a new Database from the vendor/version definition's factory, copies vendor,
		// version and name, then clones every element contained in the original into it using the
		// clone map that ModelCloner builds with the system schema filter.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
				.getDefinition(origDB.getVendor(), origDB.getVersion());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Database clonedSourceDB = (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());
		clonedSourceDB.setVersion(origDB.getVersion());
		clonedSourceDB.setVendor(origDB.getVendor());
		clonedSourceDB.setName(origDB.getName());
		
		Collection<EObject> col =  Services.containmentService.getContainedElements(origDB);
		
		EObject[] source = col.toArray(new EObject[col.size()]);

		// Parallel to source: targets[x] is the parent for the clone of source[x], so every
		// top-level clone lands under the new database.
		EObject[] targets = new EObject[source.length];
		for(int x = 0; x < source.length; x++) {
			targets[x] = clonedSourceDB;
		}

		Map map = ModelCloner.getCloneMap(origDB, CMEDemoPlugin.getDefault().getSystemSchemaFilter());

		CloneUtil.cloneWithElementMap(targets, source, map, false, true);
		return clonedSourceDB;
	}

	/*
	 * Create a list of unique table objects out of a list of related SQLObjects
	 * This method will ensure that each object in the input list will have a corresponding
	 * table object in the returned list. This is to help create a model that will 
	 * have everything we want in it, plus dangling references to the tables for everything
	 * else.
	 */
	private static SQLObject[] consolidateAndTrim(SQLObject[] source) {
		// Result keeps first-appearance order: for [column c of T, index i on T, schema S] it
		// returns [T, S]. Only objects mapped to a table are checked for duplicates; any other
		// object, or a mapped object whose table is null, is appended as given, so a table passed
		// directly after one of its columns appears twice.
		List<SQLObject> returnList = new ArrayList<SQLObject>(source.length);
		for (int index = 0; index < source.length; index++) {
			SQLObject object = source[index];
			Table t = null;
			if (object instanceof Index) {
				 t = ((Index)object).getTable();
			} else if (object instanceof TableConstraint) {
				t = ((TableConstraint)object).getBaseTable();
			} else if (object instanceof Column) {
				t = ((Column)object).getTable();
			} else if (object instanceof Trigger) {
				t = ((Trigger)object).getSubjectTable(); 
			}
			
			if (t != null) {
				if (!returnList.contains(t)) {
					returnList.add(t);
				}
			} else {
				returnList.add(object);
			}
		}
		
		return returnList.toArray(new SQLObject[returnList.size()]);
	}
	
	public static boolean delete(final IFile file) {
		try {
			// Returns true when the file is missing or was deleted (force flag set); false only
			// when deletion throws, after logging.
			if (file.exists()) {
				file.delete(true, new NullProgressMonitor());
			}
		} catch(CoreException e) {
			DDLServicePlugin.log(e);
			return false;
		}
		return true;
	}

	public static String getAnnotationFromModel(final SQLObject object, final String key) {
		
		if (object == null) {
			return null;
		}
		
		// getEAnnotation returns the first annotation with this source, so only that annotation's
		// details are searched; a null object, no annotation or an absent key all give null.
		EAnnotation annotations = object.getEAnnotation("com.ibm.datatools.ddl.service");
		if (annotations == null) {
			return null;
		}
		return (String) annotations.getDetails().get(key);
	}
	
	public static EObject[] loadModel(final IFile targetFile, final boolean notify) {
		try{
			// Reuses a resource already known for the file; otherwise a new one is created in the
			// shared resource set at the file's platform URI.
			Resource resource = EMFUtilities.getEMFResource(targetFile);
			if(resource == null){
				ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();	
				URI resourceURI = URI.createPlatformResourceURI(targetFile.getFullPath().toOSString(), true);
				resource = set.createResource(resourceURI);			
			}
			// Notification delivery is off during load so listeners see no events for the loaded
			// contents; it is switched to the caller's choice only after a successful load. If
			// load throws, delivery stays off and null is returned after logging.
			resource.eSetDeliver(false);

			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
            options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			resource.load(options);
			resource.eSetDeliver(notify);
			return ResourceUtil.getRootElements(resource);
		} catch(Exception e){
			DDLServicePlugin.log(e);
		} 	
		return null;
	}
	
	/*
	 * Create an empty model object without saving it. The empty model
	 * object will be copied from the reference model passed in, but contains no objects.
	 */
	public static Database makeEmptyModel(final Database baseDB, final String[][] annotationsToAdd) {

		// The result is not attached to any resource; a null name leaves whatever name the vendor
		// factory assigns.
		final String dbName = baseDB.getName();
		final String vendor = baseDB.getVendor();
		final String version = baseDB.getVersion();

		EClass dbClass = SQLSchemaPackage.eINSTANCE.getDatabase();

		// Obtain database definition for the database product and version
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
				.getDefinition(vendor, version);

		DataModelElementFactory factory = dbDef.getDataModelElementFactory();
		Database database = (Database) factory.create(dbClass);

		database.setVendor(vendor);
		database.setVersion(version);
		if (dbName != null) {
			database.setName(dbName);
		}

		addAnnotationsToModel(database, annotationsToAdd);

		return database;
	}

	public static void removeAllObjectsFromLoadedList( ) {
		// After clearing, ensureObjectFullyLoaded will load previously seen objects again.
		loadedObjects.clear();
	}

	public static void removeAnnotationFromModel(final SQLObject obj, final String key) {
		// Removes the whole first annotation with the service source, with all its details,
		// whatever key is passed; failures go to the resources plugin log.
		EReference annotations =  EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
		RemoveCommand cmd = new RemoveCommand("Remove annotation", obj, annotations,
				obj.getEAnnotation("com.ibm.datatools.ddl.service"));
		// Run remove command
		IStatus annotateResult = DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		if (annotateResult != null && (annotateResult.getSeverity() != IStatus.OK)) {
			ResourcesPlugin.getPlugin().getLog().log(annotateResult);
		}
	}

	public static void removeOjectFromLoadedList(EObject object) {
		loadedObjects.remove(object);
	}

	public static IStatus saveModelFile(final IFile file, final Database database) {
		
		// The returned status is OK whatever happens; an IOException inside writeModelFile is only
		// logged.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				ModelUtility.writeModelFile(file, database);
			}			
		});
		
		return Status.OK_STATUS;
	}
	/*
	 * Add the database to a new resource at the file's location and save it.
	 */
	private static void writeModelFile(final IFile file, final Database database) {
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		// A fresh resource is made at the file's path in the shared set and the database is added
		// through the command manager before saving.
		Resource r = rs.createResource(URI.createPlatformResourceURI(file.getFullPath().toString(), false));
		try {
			DataToolsPlugin.getDefault().getCommandManager().addContents(r, database);
			// Dangling references are resolved before save so references to objects outside this
			// model are written out.
			ResourceUtil.resolveDanglingReferences(r);
		    Map<Object, Object> saveOptions = new HashMap<Object, Object>();
		    saveOptions.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		    saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
			r.save(saveOptions);
		} catch (IOException e) {
			DDLServicePlugin.log(e);
			return;
		}
		
	}

	/**
	 * Unload the model from the db resource loader
	 * @param targetFile - IFile
	 */
	public static void unloadModel(final IFile targetFile) {
		// Delegates with the workspace-relative full path, which the String overload turns into a
		// platform resource URI.
		unloadModel(targetFile.getFullPath().toString());
	}

	
	
	/**
	 * Unload the model at the given path from the db resource loader
	 * @param path - String
	 */
	public static void unloadModel(final String path) {
		// Only a resource already known to EMFUtilities is unloaded and removed from its set; an
		// unknown path does nothing.
		URI uri = URI.createPlatformResourceURI(path, true);
		Resource resource = EMFUtilities.getEMFResource(uri);
		
		if(resource !=null){
			resource.unload();
			EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
		}
	}
	
	public static EObject createHierarchy(final EObject source, final EObject target, boolean parentsOnly){
		// Collects source (unless parentsOnly) and its ancestors, nearest first, stopping below
		// the first ancestor whose class is target's class or a subclass of it. For column C in
		// table T in schema S with a Database target, the list is [C, T, S]; if no ancestor
		// matches, the walk runs to the root.
		List<EObject> list = new ArrayList<EObject>(4);
		if (parentsOnly == false) {
			list.add(source);
		}
		EObject container = containment.getContainer(source);
		while((container != null) && (!target.getClass().isAssignableFrom(container.getClass()))){
 			list.add(container);
			container = containment.getContainer(container);
		}
		return createHierarchy(target, list);
	}
	/*
	 * Using a list of objects representing each level in a lineage, create any objects needed to
	 * build that lineage and return the bottom most object in the lineage.
	 */
	private static EObject createHierarchy(final EObject topContainer, final List<EObject> list) {
		// Walks the list from its end so the top level is placed first. With [C, T, S] under
		// database D: find or create S in D, then T in that S, then C in that T, returning the
		// copy or existing match of C.
		EObject currentContainer = topContainer;
		int i = list.size();
		
		while(--i >= 0) {
			EObject child = list.get(i);
			EObject temp = getChildByName(currentContainer, child);
			// A level is cloned only when no same-named sibling exists in the same containment
			// feature, so repeated calls reuse objects built earlier.
			if (temp == null) {
				currentContainer = createChild(currentContainer, child);
			} else {
				currentContainer = temp;
			}
		}
		
		return currentContainer;
	}

	/*
	 * Check the container for an contained element with the same name as the child eobject
	 */
	private static EObject getChildByName(final EObject container, final EObject child) {
		
		// Returns null, forcing a new child, when the child is unnamed, has a null name, has no
		// containment feature, or sits in a single-valued feature (eGet then yields an object, not
		// a List).
		if (!(child instanceof ENamedElement)) {
			return null;
		}
		
		String childName = ((ENamedElement)child).getName();
		
		if (childName == null) {
			return null;
		}
		
		EStructuralFeature feature = containment.getContainmentFeature(child);
		
		if (feature == null) {
			return null;
		}
		
		Object childCollection = container.eGet(feature);
		
		if (childCollection == null || !(childCollection instanceof List)) {
			return null;
		}

		List<EObject> children = (List<EObject>)childCollection;
		for(EObject current : children) {
			if (current instanceof ENamedElement) {
				// Names are compared exactly, case included; the first match wins.
				if (childName.equals(((ENamedElement)current).getName())) {
					return current;
				}
			}
		}
		
		return null;
	}

	private static EObject createChild(final EObject container, final EObject child) {
		// getContainmentFeature yields an EStructuralFeature; it is cast to EReference to test
		// isMany below.
		EReference reference = (EReference)containment.getContainmentFeature(child);

		if (reference == null) {
			return null;
		}

		// A copy is attached, never the source object itself, so the source model stays unchanged.
		EObject newChild = CloneUtil.cloneSingleObject(child);
		if (reference.isMany()) {
			@SuppressWarnings("unchecked")
			Collection<EObject> coll = (Collection<EObject>) container.eGet(reference);
			coll.add(newChild);
		} else {
			// For a single-valued feature, eSet replaces any existing value in the container.
			container.eSet(reference, newChild);
		}
		return newChild;
	}
	/*
	 * Forcefully load an object and the objects that depend on it. Loading the specified
	 * object may not actually load the specified object; instead, loading it can cause
	 * another related object to load. So the object, its dependents and their sources
	 * are each loaded through ModelLoader.
	 */
	public static void ensureObjectFullyLoaded(EObject object) {
		// Columns, table constraints and triggers are mapped to their table first; indexes and
		// other objects are loaded as given. The object must be an SQLObject or the cast fails.
		final EObject parentObject =  getTableFromObject((SQLObject)object);
		// Dependents are loaded only when the main object was newly loaded here (not null, not a
		// Database, not seen before) and is a catalog object.
		if(forceLoadObject(parentObject) && parentObject instanceof ICatalogObject){
			DependencyImpactDescription[] impacts = null;
			DependencyImpactAnalyst da = DependencyImpactAnalyst.getInstance();
			
			// Wrappers use the aggregate impact set; every other object uses the direct one.
			if (parentObject instanceof LUWWrapper) {
				impacts = da.getAggregateImpacted(parentObject, -1);
			} else {
				impacts = da.getDirectImpacted(parentObject, -1);
			}

			for (final DependencyImpactDescription impact : impacts) {
				SQLObject dependent = (SQLObject)impact.getTarget();
				// Only the first source of each impact is loaded, so getSource() must return a
				// non-empty array.
				SQLObject source = (SQLObject)impact.getSource()[0];
				forceLoadObject(dependent);
				forceLoadObject(source);
			}
		}
	}
	
	/**
	 * Unlike consolidateAndTrim, this mapping leaves indexes as they are; a constraint with no
	 * base table yields null, which forceLoadObject rejects.
	 */
	private static SQLObject getTableFromObject(SQLObject sqlObj){
		if (sqlObj instanceof TableConstraint) {
			return ((TableConstraint) sqlObj).getBaseTable();
		}
		if (sqlObj instanceof Column) {
			return ((Column) sqlObj).getTable();
		}
		if (sqlObj instanceof Trigger) {
			return ((Trigger) sqlObj).getSubjectTable();
		}
		return sqlObj;
	}
	
	private static boolean forceLoadObject(final EObject object){
		// Returns false without loading for null, any Database, or an object already recorded;
		// true after a load is run.
		if (object == null || object instanceof Database || loadedObjects.contains(object)) return false;
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				loadObjectContents(object);
			}			
		});

		// The object is recorded only after runCommand returns, so later calls skip it until the
		// set is cleared.
		loadedObjects.add(object);
		return true;
	}

	private static void loadObjectContents(final EObject object) {
		
		// An SQLObject will sometimes have a reference to a privilege and sometimes not.
		// Here we populate it right before we need it
		if (object instanceof AuthorizationIdentifier && !(((AuthorizationIdentifier)object).getName().startsWith("SYS"))) {
			if (object instanceof ICatalogAuthorizationIdentifier) {
				List<Privilege> privileges = ((ICatalogAuthorizationIdentifier)object).getCatalogReceivedPrivileges();
				// Iterating a snapshot array keeps the loop steady if the list changes while
				// privileges are being populated.
				Privilege[] privilegesArray = privileges.toArray(new Privilege[0]);
				for (Privilege privilege : privilegesArray) {
					SQLObject targetObject = privilege.getObject();
					if (targetObject == null || targetObject.getName() == null || targetObject.getName().startsWith("SYS")) continue;
					targetObject.getPrivileges();
				}
			}
		}
		
		ModelLoader loader = new ModelLoader();
		loader.load(object,null);
	}
	
	/**
	 * Returns false for null or for any version below 10.5; otherwise true for explicit column
	 * organization, or for unspecified organization when the database default is not row.
	 */
	public static boolean isColumnTable(LUWTable afterTable) {
		
		if( afterTable == null){
			return false;
		}		
		
		float version = getDatabaseVersionAsFloat(afterTable);
		
		/*
		 * Return true in the following 2 cases:
		 * 1) the table is explicitly created as column organized
		 * 2) the table is implicitly created as column organized
		 *    - the default organization of the database is columnar
		 *    - the organization of the table is unspecified
		 * NOTE: we already assume the version >= 10.5 ==> database is either row or column organization enabled
		 *       not both cases
		 */
		if ( version >= 10.5f ) { 
			// default organization is identifiable of columnar table organization
			if (DB2TableOrganization.COLUMN_LITERAL == afterTable.getOrganizeBy() )  return true;
			
			// The model root must be a DB2Database here, or the cast throws ClassCastException.
			DB2Database db = (DB2Database) Services.containmentService.getRootElement(afterTable);
			if (!db.isDefaultOrganizeByRow() && DB2TableOrganization.UNSPECIFIED_LITERAL == afterTable.getOrganizeBy()) return true;
		}
		return false;
	}
	
	/**
	 * Returns the DB2 version of the connection for a catalog object.
	 * @param object the input object
	 * @return the version from the object's connection, or null if the object is not a catalog object
	 */
	public static DB2Version getDatabaseVersion(EObject object) {
		// Null input and non-catalog objects give null; catalog objects get the version read from
		// the shared connection of their connection info.
		if (object == null) {
			return null;
		}
		if (object instanceof ICatalogObject) {
			ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(object);
			return new DB2Version(connInfo.getSharedConnection());
		}
		return null;
	}

	public static float getDatabaseVersionAsFloat(final EObject object) {
		
		// Falls back to 9.0 when the root is not a Database or the version string does not parse.
		float minimumVersion = 9.0f;
		float version = minimumVersion;

		EObject root = Services.containmentService.getRootElement(object);
		if(!(root instanceof Database)){
			System.out.println("model root is not a database!");
			return version;
		}
		
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition((Database)root);
		String versionString = def.getVersion();
		try{
			// The first character of the definition's version is dropped before parsing: a string
			// such as "V10.5" gives 10.5f, while "V10.5.0" fails to parse and gives 9.0f.
			version = Float.parseFloat(versionString.substring(1));
		}catch(NumberFormatException e){
			return version;
		}
		
		return version;
	}
	
	/**
	 * Returns the database definition for the given model.
	 * @return the database definition
	 */
	public static DatabaseDefinition getDatabaseDefinition(EObject eobject){
		// Returns null when the containment root is not a Database; the definition comes straight
		// from the registry singleton.
		DatabaseDefinition dbd = null;
		EObject obj = Services.containmentService.getRootElement(eobject);
		if(obj instanceof Database){
			Database db = (Database)obj;	
			dbd = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(db);
		}		
		return dbd;
	}

	public static Database makeEmptyModel(final IProject project, final ConnectionInfo connInfo, final String targetModelName, final boolean openEditors, final String[][] annotationsToAdd) {
		
		// An existing file is deleted first; if deletion fails the method returns null without
		// creating anything.
		IFile file = project.getFile(targetModelName); 
		if (file.exists()) {
			if (!delete(file)) {
				return null;
			}
		} 
		
		String newName = targetModelName;
		// Cuts at the first ".dbm": "Target.dbm" becomes "Target", and "a.dbm.dbm" becomes "a".
		if (targetModelName.endsWith(".dbm")) {
			newName = targetModelName.substring(0, targetModelName.indexOf(".dbm"));
		}
		final ModelCreateInfo createInfo = new ModelCreateInfo(newName, project, connInfo, openEditors, annotationsToAdd);
		
		createInfo.database = null;
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				ModelUtility.createModel(createInfo);
			}			
		});
		
		// Holds whatever createModel stored inside the runnable; it stays null if creation threw.
		return createInfo.database;

	}
	
	private static void createModel(ModelCreateInfo createInfo) {

		PhysicalDataModelService pdmService = new PhysicalDataModelService();
		
		Resource r;
		ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		// Delivery on the shared resource set follows openEditors during creation and is restored
		// afterwards, also after a caught exception.
		boolean wasDeliver = resourceSet.eDeliver();
	    resourceSet.eSetDeliver(createInfo.openEditors);
		try{
			r = pdmService.createPhysicalDataModel(createInfo.project, createInfo.connInfo.getDatabaseDefinition(), createInfo.name, new NullProgressMonitor());
			
			// The first root element of the new resource is taken as the Database.
			createInfo.database = (Database) ResourceUtil.getRootElements(r)[0];
			addAnnotationsToModel(createInfo.database, createInfo.annotationsToAdd);
			ResourceUtil.resolveDanglingReferences(r);
	        
			String dbName = createInfo.connInfo.getSharedDatabase().getName();
			// The name is applied and the resource saved only when the connection's database name
			// is non-null; otherwise nothing is saved here.
			if(dbName != null){
				createInfo.database.setName(dbName);
				Map<Object, Object> options = new HashMap<Object, Object>();
				options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
				options.put(XMLResource.OPTION_ENCODING, "UTF-8");
				r.save(options);
			}
		} catch(Exception e){
			DDLServicePlugin.log(e);
		}
		resourceSet.eSetDeliver(wasDeliver);
	}
	
	/**
	 * Carries inputs into the runnable and the resulting Database back out; database is the only
	 * non-final field because the runnable sets it. Each constructor serves one creation path and
	 * leaves the fields that path does not use null or false.
	 */
	private static class ModelCreateInfo {
		Database database;
		final String name;
		final IProject project;
		final ConnectionInfo connInfo;
		final boolean openEditors;
		final String[][] annotationsToAdd;
		final SQLObject[] objectsToUse;
		final IPath path;
		final IProgressMonitor monitor;
		
		public ModelCreateInfo(String name, IProject project, ConnectionInfo connInfo, boolean openEditors, String[][] annotationsToAdd) {
			this.name = name;
			this.project = project;
			this.connInfo = connInfo;
			this.openEditors = openEditors;
			this.annotationsToAdd = annotationsToAdd;
			this.database = null;
			this.objectsToUse = null;
			this.path = null;
			this.monitor = null;
		}
		
		public ModelCreateInfo(ConnectionInfo connInfo,  IPath path, SQLObject[] objectsToUse, String[][] annotationsToAdd) {
			this.name = null;
			this.connInfo = connInfo;
			this.objectsToUse = objectsToUse;
			this.annotationsToAdd = annotationsToAdd;
			this.path = path;
			this.database = null;
			this.openEditors = false;
			this.project = null;
			this.monitor = null;
		}
		
		public ModelCreateInfo(Database database, IPath path, SQLObject[] objectsToUse, String[][] annotationsToAdd, IProgressMonitor monitor) {
			this.name = null;
			this.database = database;
			this.objectsToUse = objectsToUse;
			this.annotationsToAdd = annotationsToAdd;
			this.path = path;
			this.monitor = monitor;
			this.connInfo = null;
			this.project = null;
			this.openEditors = false;
		}
	}

	/*
	 * Create a model in a file contain enough objects to ensure that the dangling references in this model
	 * to the ones we want will resolve to the real thing, once we merge models.
	 * See consolidateAndTrim() method's comments for description on how we are decide which objects we will include
	 */
	public static Database makeSmallModel(final ConnectionInfo connInfo, final IPath path, final SQLObject[] sources, final String[][] annotationsToAdd) {

		// Sources are reduced by consolidateAndTrim before use; the returned database is null if
		// createSmallModelAtPath threw.
		final ModelCreateInfo createInfo = new ModelCreateInfo(connInfo, path, consolidateAndTrim(sources), annotationsToAdd);

		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				ModelUtility.createSmallModelAtPath(createInfo);
			}			
		});

		return createInfo.database;
	}
	
	private static void createSmallModelAtPath(ModelCreateInfo createInfo) {
		try {
			// Unload any existing model at the path
			IFile modelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(createInfo.path);
			if(modelFile != null){
				Resource resource = EMFUtilities.getEMFResource(modelFile); 
				if(resource != null){
					// Delivery is turned off before unloading so listeners get no events for the
					// old model being discarded.
					resource.eSetDeliver(false);
					resource.unload();
					EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
				}		
			}
			
			DatabaseDefinition dbDef = createInfo.connInfo.getDatabaseDefinition();
			ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
			// The resource API is chosen by the product and version of the connection's
			// definition, which are then stamped onto the new root database.
			IDatabaseResourceAPI dbResourceAPI = DatabaseResourceAPIRegistry.getDatabaseResourceAPI(dbDef.getProduct(), dbDef.getVersion());
			Resource r = dbResourceAPI.makeDatabaseResource(createInfo.objectsToUse, resourceSet, createInfo.path, new NullProgressMonitor());
			
			createInfo.database = (Database) ResourceUtil.getRootElements(r)[0];
			createInfo.database.setVendor(dbDef.getProduct());
			createInfo.database.setVersion(dbDef.getVersion());

			String dbName = createInfo.connInfo.getSharedDatabase().getName();
			if(dbName != null){
				createInfo.database.setName(dbName);

			}
			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");

			addAnnotationsToModel(createInfo.database, createInfo.annotationsToAdd);

			// Dangling references are resolved before save so links to objects outside the small
			// model are kept.
			ResourceUtil.resolveDanglingReferences(r);
			r.save(options);
			
		} catch(Exception e){
			DDLServicePlugin.log(e);
		}		
	}

	public static Database makeSmallModel(final Database database, final IFile file, final SQLObject[] sources, final String[][] annotationsToAdd, final IProgressMonitor monitor) {
		// The file is deleted first; the later steps work one tick of the caller's monitor through
		// a SubProgressMonitor.
		if (!delete(file)) {
			return null;
		}
		return makeSmallModel(database, file.getFullPath(), sources, annotationsToAdd, new SubProgressMonitor(monitor, 1));
	}
	
	public static Database makeSmallModel(final Database database, final IPath path, final SQLObject[] sources, final String[][] annotationsToAdd, final IProgressMonitor monitor) {

		// The given database only supplies vendor and version for choosing the resource API; the
		// returned Database is the root of the newly built resource.
		SQLObject[] objectsToUse = consolidateAndTrim(sources);
		final ModelCreateInfo createInfo = new ModelCreateInfo(database, path, objectsToUse, annotationsToAdd, monitor);
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				ModelUtility.createSmallModelInDatabase(createInfo);
			}			
		});

		return createInfo.database;
	}
	
	private static void createSmallModelInDatabase(ModelCreateInfo createInfo) {
		try {
			// Unload any existing model at the path
			IFile modelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(createInfo.path);
			if(modelFile != null){
				Resource resource = EMFUtilities.getEMFResource(modelFile); 
				if(resource != null){
					resource.eSetDeliver(false);
					resource.unload();
					EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
				}		
			}

			ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
			// Delivery on the shared resource set is off while the model is built and set to true
			// after saving; if an exception is caught first, it stays off.
			resourceSet.eSetDeliver(false);

			IDatabaseResourceAPI dbResourceAPI = DatabaseResourceAPIRegistry.getDatabaseResourceAPI(createInfo.database.getVendor(), createInfo.database.getVersion()); 
			// Unlike the connection-based path, this uses the caller's monitor and does not
			// resolve dangling references before saving.
			Resource r = dbResourceAPI.makeDatabaseResource(createInfo.objectsToUse, resourceSet, createInfo.path, createInfo.monitor);
			
			createInfo.database = (Database) ResourceUtil.getRootElements(r)[0];
			createInfo.database.setVendor(createInfo.database.getVendor());
			createInfo.database.setVersion(createInfo.database.getVersion());

			String dbName = createInfo.database.getName();
			if(dbName != null){
				createInfo.database.setName(dbName);
			}
			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");

			addAnnotationsToModel(createInfo.database, createInfo.annotationsToAdd);

			r.save(options);
			resourceSet.eSetDeliver(true);
		} catch(Exception e){
			DDLServicePlugin.log(e);
		}		
	}
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	public static void addTemporalTableAdapter(LUWTable table) {
		// Acts only on tables with at least one period; the adapter is looked up by type name
		// through the platform adapter manager.
		if( table.getPeriods() != null && table.getPeriods().size() > 0 ){
			Adapter temporalTableAdapter = (Adapter) Platform.getAdapterManager().getAdapter(table,"com.ibm.datatools.db2.ui.adapter.DB2TemporalTableAdapter");			
			// A null adapter adds nothing, and the contains check keeps the same adapter from
			// being attached twice.
			if(temporalTableAdapter != null && !table.eAdapters().contains(temporalTableAdapter)) {
				table.eAdapters().add(temporalTableAdapter);
			}

		}
		
	}

	public static boolean isPrivilegeObject(SQLObject object) {
		// True for privileges and for any authorization identifier, including groups, roles and
		// users.
		if ( object instanceof Privilege || object instanceof Group || object instanceof Role || object instanceof User || object instanceof AuthorizationIdentifier) {
			return true;
		}
		return false;
	}

	/*
	 * This method will return the server credential for a LUWServer object. If there is more than 1 user mapping,
	 * it will return the first mapping that has no local auth id. 
	 */
	public static LUWUserMapping getCredentialFromServer(LUWServer server) {
		// A null list gives null, and a single mapping is returned whatever its local auth id.
		// With several mappings the first one with a null local auth id wins; an empty list, or
		// one where every mapping has a local auth id, gives null.
		List<LUWUserMapping> userMappings = server.getUserMappings();
		if (userMappings == null) {
			return null;
		} else if (userMappings.size() == 1) {
			return userMappings.get(0);
		} else {
			for (LUWUserMapping mapping : userMappings) {
				if (mapping.getLocalAuthId() == null) {
					return mapping;
				}
			}
		}
		return null;
	}
}

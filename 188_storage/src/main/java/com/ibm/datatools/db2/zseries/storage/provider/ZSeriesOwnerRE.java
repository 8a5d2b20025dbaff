/*
 * Reverse engineers everything owned by a set of selected owners from a DB2 for z/OS catalog into
 * a target database model. reverseEngineer clones the source connection profile with an owner
 * filter property, connects it, and takes the clone's shared catalog database as the source.
 * buildVertex then gathers tables, routines, user-defined types, sequences, tablespaces, database
 * instances and packages from that source. Each gathered object is paired with a parent in the
 * target through createHierarchy, and all pairs are cloned in one CloneUtil call. The objectsToRE
 * field is shared by the owner-matching helpers, so reverseEngineer must set it before anything
 * else runs.
 */
package com.ibm.datatools.db2.zseries.storage.provider;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSynonym;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogView;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogTableSpace;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * This class represents the points of entry into DBTools Reverse Engineering 
 */
public class ZSeriesOwnerRE extends ZSeriesDatabaseRE {

	/**
	 * Base property key on the cloned profile; its value is the quoted, comma-separated owner list
	 * built by getOwnersForRE.
	 */
	private static final String FILTER_BY_OWNER_PROPERTY_ID = "com.ibm.datatools.db2.zseries.filterOnOwner";//$NON-NLS-1$
	/**
	 * Selected owner objects whose names are the owner names matched by the helpers; assigned at
	 * the start of reverseEngineer and read by every later step.
	 */
	private EObject[] objectsToRE;
	
	/**
	 * Process reverse engineering.
	 */
	public void reverseEngineer(Database database, int options, EObject[] objectsToRE, IProgressMonitor monitor ){
		// Both fields are assigned first because the match helpers and getSourceDatabase read
		// objectsToRE during buildVertex.
		this.monitor = monitor;
		this.objectsToRE = objectsToRE;
		// Reset the batch_load flag of all objects so they can be RE'oed again  
		resetBatchLoadPropertyForObjects(objectsToRE);
		// get the source catalog database
		Database sourceDatabase = ((ICatalogObject)objectsToRE[0]).getCatalogDatabase();
		// The array must be non-empty and its first element an ICatalogObject, because the source
		// database comes from objectsToRE[0].
		String owners = getOwnersForRE(objectsToRE);
		// The owner list becomes the filter property of the cloned profile, and the cloned profile
		// is connected before the call returns.
		IConnectionProfile clone = createFilteredProfile(sourceDatabase, owners);
		// May be null if the clone exposes no ConnectionInfo managed connection.
		ZSeriesCatalogDatabase clonedSourceDatabase = getCatalogDatabase(clone);
		// set the connection profile on the target clone database
		ConnectionUtil.setConnectionProfile(database, clone);
		// Set the load options on the cloned source database
		setLoadProperties(clonedSourceDatabase, options);
		// build objects from owner.
		buildVertex(clonedSourceDatabase, database);
	}
	
	/**
	 * Returns the shared database of the profile's ConnectionInfo cast to the zSeries catalog
	 * type, or null when the profile has no ConnectionInfo connection.
	 */
	private ZSeriesCatalogDatabase getCatalogDatabase(IConnectionProfile clone) {
		// Get the connection from this connection info
		ConnectionInfo connInfo = getConnectionInfoFromProfile(clone);
		if (connInfo == null) {
			return null;
		}
		// Get the shared database
		Database database = (Database)connInfo.getSharedDatabase();
		// The cast assumes the cloned profile still produces a zSeries catalog database, which
		// holds because it is a copy of the source profile.
		return (ZSeriesCatalogDatabase)database;
	}
	
	private ConnectionInfo getConnectionInfoFromProfile(IConnectionProfile profile) {
		// The managed connection is looked up by the ConnectionInfo class name used as its id.
		IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		if (managedConnection != null) {
			IConnection connection = managedConnection.getConnection();
			// Only a raw connection that really is a ConnectionInfo is returned; any other kind
			// falls through to null.
			if (connection != null && connection.getRawConnection() instanceof ConnectionInfo) {
				return (ConnectionInfo) connection.getRawConnection();
			}
		}
		return null;
	}
	
	 /**
	  * Records the options as a LOAD_PROPERTY annotation on the database, with LOAD_OPTIONS
	  * holding the decimal text, so options 5 becomes "5". resetBatchLoadProperty in the base
	  * class finds annotations with this same source and sets BATCH_LOAD on them.
	  */
	 private void setLoadProperties(Database database, int options){

		    EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
		    eAnnotation.setSource("LOAD_PROPERTY"); //$NON-NLS-1$
		    eAnnotation.getDetails().put("LOAD_OPTIONS", //$NON-NLS-1$
		                                   new Integer(options).toString());
		    ((SQLObject)database).getEAnnotations().add(eAnnotation);
	  }
 
	/**
	 * Creates a connected clone of the connection profile of {@code cloneTarget}
	 * that is filtered on the owners identified by {@code targets}
	 * @param cloneTarget The database whose connection profile is cloned
	 * @param targets A list of owner alias
	 * @return The filtered, connected profile
	 */
	protected IConnectionProfile createFilteredProfile(Database cloneTarget,
			String targets) {
		// get the connection profile of the cloneTarget
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getInstance().getConnectionForDatabase(cloneTarget);
		// connectionInfo is used without a null check, so the database must already be registered
		// with a connection.
		IConnectionProfile profile = connectionInfo.getConnectionProfile();
		// The clone is named after the source connection, so a connection named DB2A gives a clone
		// named DB2A_FILTERBYOWNER.
		IConnectionProfile sourceClone = InternalProfileManager.getInstance()
				.cloneProfile(
						profile,
						null,
						new StringBuilder(String.valueOf(connectionInfo
								.getName())).append("_FILTERBYOWNER") //$NON-NLS-1$
								.toString());

		Properties properties = sourceClone.getBaseProperties();
		properties.setProperty(FILTER_BY_OWNER_PROPERTY_ID, targets);
		// The properties are written back explicitly so the filter entry becomes part of the
		// clone's stored base properties.
		sourceClone.setBaseProperties(properties);
		// Connects in the calling thread, so the caller can read the shared database right after
		// this returns.
		sourceClone.connectWithoutJob();
		return sourceClone;
	}
	
	/**
	 * Objects are gathered per category and then mapped in a fixed order: tables, routines, UDTs,
	 * sequences, tablespaces, databases, packages. That order carries into the clone arrays
	 * through the LinkedHashMap.
	 */
	private void buildVertex(ZSeriesCatalogDatabase sourceDatabase, Database target) {
    	List<SQLObject> tables = new ArrayList<SQLObject>();
    	List<SQLObject> routines = new ArrayList<SQLObject>();
    	List<SQLObject> udts = new ArrayList<SQLObject>();
    	List<SQLObject> sequences = new ArrayList<SQLObject>();
    	List<SQLObject> tablespaces = new ArrayList<SQLObject>();
    	List<SQLObject> databases = new ArrayList<SQLObject>();
    	List<SQLObject> packages = new ArrayList<SQLObject>();
    	tables.addAll(loadOwnedTables(tables, sourceDatabase));
    	routines.addAll(loadOwnedRoutines(routines, sourceDatabase));
		udts.addAll(loadOwnedUdts(udts, sourceDatabase));
		sequences.addAll(loadOwnedSequences(sequences, sourceDatabase));
    	tablespaces.addAll(loadOwnedTablespaces(tablespaces, sourceDatabase));
     	databases.addAll(loadOwnedDatabases(databases, sourceDatabase));
    	packages.addAll(loadOwnedPackages(packages, sourceDatabase));
    	
    	// A LinkedHashMap keeps insertion order, so sources are cloned category by category in the
    	// order listed above.
    	LinkedHashMap<EObject, EObject> map = new LinkedHashMap<EObject, EObject>();
    	map = createObjectHierarchy(target, tables, map);
    	map = createObjectHierarchy(target, routines, map);
    	map = createObjectHierarchy(target, udts, map);
    	map = createObjectHierarchy(target, sequences, map);
    	map = createObjectHierarchy(target, tablespaces, map);
    	map = createObjectHierarchy(target, databases, map);
    	map = createObjectHierarchy(target, packages, map);
    	
    	cloneObjects(map);
	}
	
	/**
	 * Pairs each source object with the target-side object returned by createHierarchy. An object
	 * is put in the map only when containCurrent returns null for that pair; otherwise it is left
	 * out of cloning.
	 */
	private LinkedHashMap<EObject, EObject> createObjectHierarchy(Database target, List<SQLObject> objects,
			LinkedHashMap<EObject, EObject> map) {
		for(EObject object : objects) {
			EObject sqlobject = createHierarchy(object, target);
			if ( containCurrent(sqlobject, object) == null ){
				// map the source object to its target parent
				map.put(object,sqlobject);
			}
		}
		return map;
	}
	
	/**
	 * Splits the map into two parallel arrays, where targets[i] is the parent chosen for
	 * sources[i]; both come from one pass over the same key set, so their indexes stay aligned.
	 */
	private void cloneObjects(LinkedHashMap<EObject, EObject> map) {
		List<EObject> targets = new ArrayList<EObject>();
    	List<EObject> sources = new ArrayList<EObject>();
    	Iterator<EObject> iter = map.keySet().iterator();
    	while(iter.hasNext()) {
    		EObject source = iter.next();
    		sources.add(source);
    		targets.add(map.get(source));
    	}
    	CloneUtil.clone(targets.toArray(new EObject[targets.size()]), sources.toArray(new EObject[sources.size()]));
	}
	
	/**
	 * Only schemas whose name matches a selected owner contribute packages; every package in such
	 * a schema is added.
	 */
	private List<SQLObject> loadOwnedPackages(List<SQLObject> packages, ZSeriesCatalogDatabase source) {
		EList<?> schemas = source.getSchemas();
		for (Object oSchema : schemas) {
			ZSeriesCatalogSchema schema = (ZSeriesCatalogSchema)oSchema;
			if ( doesObjectOwnerMatch(schema) ) {
				EList<?> packageObjects = schema.getPackages();
				for (Object o : packageObjects) {
					SQLObject db2Package = (SQLObject)o;
					packages.add(db2Package);
				}
			}
		}
		loadCatalogObject(packages);
		return packages;
	}

	/**
	 * Compares the schema name with each selected object's name, ignoring case. It returns false
	 * when no name matches, including when objectsToRE is empty.
	 */
	private boolean doesObjectOwnerMatch(Schema schema) {
		for( EObject o : objectsToRE ){
			SQLObject sqlobject = (SQLObject)o;
			if ( schema.getName().equalsIgnoreCase(sqlobject.getName() ) ){
				return true;
			}
		}
		return false;
	}

	/**
	 * Every table of every schema is added, except synonyms, which are added only when their own
	 * schema matches a selected owner.
	 */
	private List<SQLObject> loadOwnedTables(List<SQLObject> tables, ZSeriesCatalogDatabase source) {
		EList<?> schemas = source.getSchemas();
		for (Object object : schemas) {
			ZSeriesCatalogSchema schema = (ZSeriesCatalogSchema)object; 
			EList<?> tablesBySchema = schema.getTables();
			for (Object o : tablesBySchema) {
				SQLObject table = (SQLObject)o;
				boolean okToAdd = true;
				if ( table instanceof ZSeriesCatalogSynonym ) {
					okToAdd = doesObjectOwnerMatch(((ZSeriesCatalogSynonym)table).getSchema());
				}
				// For a view, the objects it depends on are appended before the view itself, so
				// they come earlier in the clone order.
				if ( table instanceof ZSeriesCatalogView ) {
					tables = loadDependentTables(tables, (ZSeriesCatalogView)table);
				}
				if ( okToAdd ) {
					tables.add(table);
				}
			}
		}
		loadCatalogObject(tables);
		return tables;
	}
	
	/**
	 * Finds the view with the same schema and name in the catalog of the first selected object,
	 * then adds the SQLObject targets of that view's dependencies. The list passed in is extended
	 * and returned, and it is left unchanged when there is no source or no matching view.
	 */
	private List<SQLObject> loadDependentTables(List<SQLObject> tables,
			ZSeriesCatalogView view) {
		ZSeriesCatalogDatabase source = getSourceDatabase();
		if ( source != null ){
			String schemaName = view.getSchema().getName();
			ZSeriesCatalogSchema schema = (ZSeriesCatalogSchema)source.getSchema(schemaName);
			Table equivalentView = schema.getTable(view.getName());
			if ( equivalentView instanceof ZSeriesCatalogView ){
				ZSeriesCatalogView original = (ZSeriesCatalogView)equivalentView;
				EList<?> dep = original.getDependencies();
				for (Object d: dep){
					Dependency dependency = (Dependency)d;
					EObject eobject = dependency.getTargetEnd();
					if ( eobject instanceof SQLObject ){
						tables.add((SQLObject)eobject);
					}
				}
				return tables;
			}
		}
		return tables;
	}

	/**
	 * Returns the catalog database of the first selected object, which is the unfiltered source
	 * and not the filtered clone, or null when that object is not an ICatalogObject.
	 */
	private ZSeriesCatalogDatabase getSourceDatabase() {
		if ( objectsToRE[0] instanceof ICatalogObject ){
			ICatalogObject catalogObject = (ICatalogObject)objectsToRE[0];
			 return (ZSeriesCatalogDatabase)catalogObject.getCatalogDatabase();
		}
		return null;
	}

	/**
	 * Takes every routine from every schema of the given database, with no owner check in this
	 * method.
	 */
	private List<SQLObject> loadOwnedRoutines(List<SQLObject> routines, ZSeriesCatalogDatabase source) {
		EList<?> schemas = source.getSchemas();
		for (Object oSchema : schemas) {
			EList<?> ownedRoutines = ((ZSeriesCatalogSchema)oSchema).getRoutines();
			for (Object o : ownedRoutines) {
				SQLObject routine = (SQLObject)o;
				routines.add(routine);
			}
		}
		loadCatalogObject(routines);
		return routines;
	}
	
	/**
	 * Takes every user-defined type from every schema of the given database, with no owner check
	 * in this method.
	 */
	private List<SQLObject> loadOwnedUdts(List<SQLObject> udts, ZSeriesCatalogDatabase source) {
		EList<?> schemas = source.getSchemas();
		for (Object oSchema : schemas) {
			EList<?> ownedUdts = ((ZSeriesCatalogSchema)oSchema).getUserDefinedTypes();
			for (Object o : ownedUdts) {
				SQLObject udt = (SQLObject)o;
				udts.add(udt);
			}
		}
		loadCatalogObject(udts);
		return udts;
	}
	
	/**
	 * Takes every sequence from every schema of the given database, with no owner check in this
	 * method.
	 */
	private List<SQLObject> loadOwnedSequences(List<SQLObject> sequences, ZSeriesCatalogDatabase source) {
		EList<?> schemas = source.getSchemas();
		for (Object oSchema : schemas) {
			EList<?> ownedSequences = ((ZSeriesCatalogSchema)oSchema).getSequences();
			for (Object o : ownedSequences) {
				SQLObject udt = (SQLObject)o;
				sequences.add(udt);
			}
		}
		loadCatalogObject(sequences);
		return sequences;
	}
	
	

	/**
	 * Tablespaces from all database instances are candidates; only those whose OWNER annotation
	 * matches a selected owner are kept.
	 */
	private List<SQLObject> loadOwnedTablespaces(List<SQLObject> tablespaces, ZSeriesCatalogDatabase source) {
		EList<?> instances = source.getDatabaseInstances();
		List<ZSeriesCatalogTableSpace> candidateTablespaces = getAssociatedTablespaces(instances);
		for (ZSeriesCatalogTableSpace tablespace : candidateTablespaces) {
			if ( doesObjectOwnerInAnnotationMatch(tablespace) ){
				tablespaces.add(tablespace);
			}
		}
		loadCatalogObject(tablespaces);
		return tablespaces;
	}

	/**
	 * Each database instance is kept only when its OWNER annotation matches a selected owner.
	 */
	private List<SQLObject> loadOwnedDatabases(List<SQLObject> databases, ZSeriesCatalogDatabase source) {
		EList<?> instances = source.getDatabaseInstances();
		for (Object oDatabase : instances) {
			SQLObject database = (SQLObject)oDatabase;
			if ( doesObjectOwnerInAnnotationMatch(database) ){
				databases.add(database);
			}
		}
		loadCatalogObject(databases);
		return databases;
	}
	
	/**
	 * Reads the OWNER detail of the OBJECT_OWNER_PROPERTY annotation and compares it with each
	 * selected name, ignoring case. It returns false when the object has no such annotation.
	 */
	private boolean doesObjectOwnerInAnnotationMatch(SQLObject object) {
		EAnnotation ownerEAnnoation = object.getEAnnotation("OBJECT_OWNER_PROPERTY"); //$NON-NLS-1$
		if ( ownerEAnnoation != null ){
			EMap<String, String> ownerEmap =  ownerEAnnoation.getDetails();
			String ownerValue = (String)ownerEmap.get("OWNER"); //$NON-NLS-1$
			for( EObject o : objectsToRE ){
				SQLObject sqlobject = (SQLObject)o;
				if ( ownerValue.equalsIgnoreCase(sqlobject.getName() ) ){
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Returns the list of all database level tablespace associated with all the subsystem
	 * 
	 * @param instances The list of Db2 subsystems
	 * @return The associated list of tablespaces
	 */
	private List<ZSeriesCatalogTableSpace> getAssociatedTablespaces(
			EList<?> instances) {
		// Flattens the tablespaces of every instance into one list, in instance order.
		List<ZSeriesCatalogTableSpace> finalList = new ArrayList<ZSeriesCatalogTableSpace>();
		for (Object instance : instances) {
			ZSeriesCatalogDBInstance zInstance = (ZSeriesCatalogDBInstance)instance;
			EList<?> tablespaces = zInstance.getCatalogTablespaces();
			for(Object tablespace : tablespaces) {
				ZSeriesCatalogTableSpace zTablespace = (ZSeriesCatalogTableSpace)tablespace;
				finalList.add(zTablespace);
			}
		}
		return finalList;
	}

	/**
	 * Returns a comma delimited string containing the alias in single quote- identified by the 
	 * specified list of objects
	 * @param objects The objects to analyze
	 * @return The alias as string
	 */
	private String getOwnersForRE(EObject[] objects) {
		// For objects named A and B the result is 'A','B'. A comma follows every name except the
		// last, and an empty array gives an empty string.
		String owners = ""; //$NON-NLS-1$
		for(int i = 0; i < objects.length; i++){
			SQLObject sqlObject = (SQLObject)objects[i];
			owners = new StringBuilder(String.valueOf(owners)).append("'").append(sqlObject.getName()).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			if ( i < objects.length - 1 )
				owners = new StringBuilder(String.valueOf(owners)).append(",").toString(); //$NON-NLS-1$
		}
		return owners;
	}

}

package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IDatabaseResourceAPI;
import com.ibm.datatools.core.ui.services.IDnDTransfer;
import com.ibm.datatools.core.ui.services.IMappingProvider;
import com.ibm.datatools.core.ui.services.IPhysicalDataModelService;
import com.ibm.datatools.core.ui.services.IResourceAPIProvider;
import com.ibm.datatools.core.ui.services.MappingProviderRegistry;
import com.ibm.datatools.core.ui.services.ResourceAPIProviderRegistry;
import com.ibm.db.models.db2.luw.LUWModule;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.swt.dnd.DND;

/**
 * A class for creating or modifying the resource of data model based on the original data model objects. 
 * All model elements in the new resource are the copies of the original elements. 
 */
public class DatabaseResourceAPI implements IDatabaseResourceAPI {
	/**
	 * Message of the exception thrown when makeDatabaseResource gets an empty array.
	 */
	protected static final String NO_OBJECTS_PROVIDED = "No Objects Provided";

	/**
	 * These services are looked up once, when the class is loaded, and are shared by every
	 * instance.
	 */
	private static final IPhysicalDataModelService modelService = IDataToolsUIServiceManager.INSTANCE.getPhysicalDataModelService();
	private static final IDnDTransfer transferService = IDataToolsUIServiceManager.INSTANCE.getDnDTransferService();
	private static final DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();

	/**
	 * This is used by getTargetDatabase only when the first object has no getDatabase method. It
	 * stays null until setDatabaseMethod is called.
	 */
	private String databaseMethod = null; //Assume the objects have the same method to get database.

	/**
	 * This holds the Schema inputs that are classified as database objects. It is cleared at the
	 * start of each makeDatabaseResource run, and createTargetSchemaMap reads it so that it does
	 * not create a schema that will be copied in later.
	 */
	protected ArrayList schemaObjects = new ArrayList(); //schemas among the input objects

	/**
	 * The definition is looked up from the database that owns the object, so the new resource gets
	 * the same vendor and version as the source.
	 */
	private DatabaseDefinition getDatabaseDefinition(EObject object) {
		return registry.getDefinition(SQLObjectUtilities.getDatabase(object));
	}

	/*
	 * Create a new resource based on the data model elements that will be added.
	 * @param resourceSet the resourceSet which the new resource belongs to
	 * @param dbModelPath path in the workspace
	 * @param eObject a model element provided to get database definition that the resource relies on
	 * @param monitor a progress monitor, may be null
	 * @return a newly created EMF resource
	 * @throws Exception 
	 */
	protected Resource createResource(ResourceSet resourceSet, IPath dbModelPath, EObject eObject, IProgressMonitor monitor) throws Exception {
		try {
			return modelService.createPhysicalDataModel(resourceSet, dbModelPath, getDatabaseDefinition(eObject), monitor);
		} catch (Exception e) {
			throw e;
		}
	}

	/*
	 * Create objects map divided according to their schemas. The objects may not contains schemas, 
	 * then the mapped schema is null.
	 * @param list model elements
	 * @return the map construct of objects
	 */
	private Map createSchemaMap(SQLObject[] list) {
		Map schemaMap = new HashMap();
		SQLObject inputObject;
		Schema schema = null;

		for (int index = 0, n = list.length; index < n; index++) {
			inputObject = list[index];
			// This is reset on every pass, so an object whose schema cannot be found is grouped
			// under the null key rather than under the previous object's schema.
			schema = null;
			if (inputObject instanceof Table) {
				schema = ((Table) inputObject).getSchema();
			}else if (inputObject instanceof org.eclipse.datatools.modelbase.sql.schema.Sequence){
				schema = ((org.eclipse.datatools.modelbase.sql.schema.Sequence)inputObject).getSchema();
			} else if (inputObject instanceof LUWModule) {
				// a PL/SQL package is a routine too, yet its schema is the one holding it as a module
				schema = ((LUWModule) inputObject).getOwningSchema();
			} else {
				//We assume the objects have same method
				try {
					// Any other type is probed by reflection. If the method is missing, throws, or
					// returns something that is not a Schema, the exception is swallowed and the
					// object falls under the null key.
					Method method = inputObject.getClass().getMethod("getSchema", null);
					schema = (Schema) method.invoke(inputObject, null);
				} catch (Exception e) {
				}
			}
			// The HashMap accepts a null key, so all objects without a schema share one group.
			if (!schemaMap.containsKey(schema)) {
				List tableList = new ArrayList();
				tableList.add(inputObject);
				schemaMap.put(schema, tableList);
			} else {
				List tableList = (List) schemaMap.get(schema);
				tableList.add(inputObject);
			}
		}

		return schemaMap;
	}

	/**
	 * This is an exact, case-sensitive name match. If two schemas share a name, the first one
	 * wins; if none matches, the result is null.
	 */
	private Schema findSchema(Database database, String name) {
		Schema schema;

		for (Iterator iter = database.getSchemas().iterator(); iter.hasNext();) {
			schema = (Schema) iter.next();
			if (name.equals(schema.getName())) {
				return schema;
			}
		}

		return null;
	}

	/*
	 * Create objects map divided according to their schemas in the target resource(parameter). 
	 * The objects may not contains schemas. If there is no related schema in the input resource,
	 * then a new schema in the input resource will be created for IO.
	 * @param resource model elements
	 * @param sourceList models list of source obejects
	 * @return models list of target objects
	 */
	protected Map createTargetSchemaMap(Resource resource, Map sourceList){
		// The resource's first root element must be the Database.
		Database targetDatabase = (Database) ResourceUtil.getRootElements(resource)[0];
		Map targetList = new HashMap();
		Schema sourceSchema;
		Schema targetSchema;
		String name;

		for (Iterator iterator = sourceList.keySet().iterator(); iterator.hasNext();) {
			sourceSchema = (Schema) iterator.next();
			// A null key from createSchemaMap would throw here, so every object passed to this
			// method must have a schema.
			name = sourceSchema.getName();
			targetSchema = findSchema(targetDatabase, name);
			if (targetSchema != null){
				targetList.put(targetSchema, sourceList.get(sourceSchema));
			} else {
				// If a schema with this name is among the input schemas, it is skipped, and its
				// objects are dropped from the result. This relies on schemaObjects having been
				// filled by the current makeDatabaseResource run.
				if (!isSchemaFound(name)) { //Not found in the schemaObjects, then create one, and add to resource root
					targetSchema = (Schema) registry.getDefinition(targetDatabase).getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
					// The schema is attached to the database before it is named and before it is
					// added to the resource's contents.
					targetDatabase.getSchemas().add(targetSchema);
					targetSchema.setName(name);
					resource.getContents().add(targetSchema);
					targetList.put(targetSchema, sourceList.get(sourceSchema));
				}
			}
		}

		return targetList;
	}

	/*
	 *  Transfer copies of model elements into the resource of the target element.
	 * @param list model elements
	 * @param rootResult target element
	 * @param monitor progress monitor
	 * @param shouldPassVisibility whether references are copied too
	 * @return the resource of the target element
	 */
	protected Resource makeDatabaseResource(EObject[] list, EObject rootResult, IProgressMonitor monitor, boolean shouldPassVisibility) throws Exception {

		try {
			// DROP_COPY leaves the sources unchanged. The two trailing flags are passed as command
			// = false and hasCreatedResource = true.
			transferService.transfer(list, rootResult, null, null, DND.DROP_COPY, monitor, shouldPassVisibility, false, true);
		}catch (Exception e) {
			throw e;
		}

		// This returns the resource that now holds rootResult, which may be null if the target is
		// not contained in a resource.
		return rootResult.eResource();
	}

	/**
	 * Serializes this Resource as UTF-8 encoded XML with an XML declaration.
	 * @param resource an EMF resource
	 * 
	 * @throws IOException if thrown during serialization
	 */
	protected Resource saveResource(Resource resource) throws Exception {
		try {
			Map options = new HashMap();
			// Without these options the XML declaration and the UTF-8 encoding are not forced.
			// Other options are left at the resource's defaults.
			options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
			options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
			resource.save(options);
		} catch (IOException e) {
			throw e;
		}

		return resource;
	}

	private EObject copySource(EObject eObject) {
		// This is a deep copy of the object and its contents. Cross-references are kept only when
		// they point inside the copied tree.
		return EcoreUtil.copy(eObject);
	}

	/**
	 * Copy the objects into the resource associated with the target object.
	 * Types without a direct feature on the target are copied by their registered provider.
	 * @param sqlObjects source objects
	 * @param targetObject Target object
	 * 
	 * @return resource target resource
	 * @throws Exception for failure cases
	 */
	protected Resource copyObjectsResource(SQLObject[] sqlObjects, SQLObject targetObject) throws Exception {

		try {

			if (targetObject instanceof Schema) {
				for (int index = 0; index < sqlObjects.length; index++) {
					// Each recognised type goes into its own containment list on the schema. Any
					// other type falls back to the provider registered for its EClass.
					if (sqlObjects[index] instanceof Table) {
						((Schema) targetObject).getTables().add(copySource(sqlObjects[index]));
					} else if (sqlObjects[index] instanceof Procedure) {
						((Schema) targetObject).getProcedures().add(copySource(sqlObjects[index]));
					} else if (sqlObjects[index] instanceof UserDefinedFunction) {
						((Schema) targetObject).getUDFs().add(copySource(sqlObjects[index]));
					} else if (sqlObjects[index] instanceof UserDefinedType) {
						((Schema) targetObject).getUserDefinedTypes().add(copySource(sqlObjects[index]));
					} else if (sqlObjects[index] instanceof org.eclipse.datatools.modelbase.sql.schema.Sequence) {
						((Schema) targetObject).getSequences().add(copySource(sqlObjects[index]));
					}
					else if (sqlObjects[index] instanceof Trigger) {
						((Schema) targetObject).getTriggers().add(copySource(sqlObjects[index]));
					}
					else {
						//get the provider based on the objects EClass
						IResourceAPIProvider provider = ResourceAPIProviderRegistry.INSTANCE.getProvider(sqlObjects[index].eClass());
						// If no provider is registered for the EClass, this throws a
						// NullPointerException that propagates to the caller.
						provider.copy(sqlObjects[index], targetObject);
					}
				}
			}
			else if (targetObject instanceof Database) {
				// On a database only authorization ids, schemas and user-defined types have direct
				// lists. Anything else goes to a provider.
				for (int index = 0; index < sqlObjects.length; index++) {
					if (sqlObjects[index] instanceof AuthorizationIdentifier) {
						sqlObjects[index].eClass();
						((Database) targetObject).getAuthorizationIds().add(copySource(sqlObjects[index]));
					} else if (sqlObjects[index] instanceof Schema) {
						((Database) targetObject).getSchemas().add(copySource(sqlObjects[index]));
					} else if (sqlObjects[index] instanceof UserDefinedType) {
						((Database) targetObject).getUserDefinedTypes().add(copySource(sqlObjects[index]));
					}
					else {
						//get the provider based on the objects EClass
						IResourceAPIProvider provider = ResourceAPIProviderRegistry.INSTANCE.getProvider(sqlObjects[index].eClass());
						provider.copy(sqlObjects[index], targetObject);
					}
				}
			}
			else {
				// For any other target type, every object is copied by the provider registered for
				// its EClass.
				for (int index = 0; index < sqlObjects.length; index++) {
					//get the provider based on the objects EClass
					IResourceAPIProvider provider = ResourceAPIProviderRegistry.INSTANCE.getProvider(sqlObjects[index].eClass());
					provider.copy(sqlObjects[index], targetObject);
				}
			}

		} catch (Exception e) {
			throw e;
		}

		return targetObject.eResource();
	}

	protected void copySchemaObjectsToResource(Collection tableList, Resource resource, boolean shouldPassVisibility, IProgressMonitor monitor) throws Exception {
		//Group the objects by their source schema
		Map sourceList = createSchemaMap((SQLObject[]) tableList.toArray(new SQLObject[tableList.size()]));

		//Map the groups onto the schemas of the target resource, creating missing ones
		Map targetList = createTargetSchemaMap(resource, sourceList);

		// The key is the schema in the target resource, and the value is the list of source
		// objects that belong under it.
		Iterator iterator = targetList.keySet().iterator();
		while (iterator.hasNext()) {
			//Add children into the target schema
			SQLObject schema = (SQLObject) iterator.next();
			List sourceTableList = (List) targetList.get(schema);
			SQLObject[] sourceTables = (SQLObject[]) sourceTableList.toArray(new SQLObject[sourceTableList.size()]);

			// When shouldPassVisibility is true, the deep transfer service is used. Otherwise only
			// plain copies are added to the schema.
			if (shouldPassVisibility) {
				//makeDatabaseResource operation copies not only the objects in objs, but the objects
				//which are deeply contained by objs as well
				makeDatabaseResource(sourceTables, schema, monitor, shouldPassVisibility);
			} else {
				copyObjectsResource(sourceTables, schema);
			}
		}

	}

	//Get the database model element for parent, i.e. original
	private Database getTargetDatabase(Resource resource, ArrayList databaseList) {
		Database targetDatabase = null;
		// The source database is resolved only to check the assertion below. The value returned is
		// always the root of the target resource.
		if (!databaseList.isEmpty()) {
			//We assume all objects have the same method getDatabase or its child
			SQLObject sqlObject = (SQLObject) databaseList.get(0);
			try {
				if (hasMethod(sqlObject, "getDatabase")) {
					Method method = sqlObject.getClass().getMethod("getDatabase", null);
					targetDatabase = (Database) method.invoke(sqlObject, null);
				} else if (databaseMethod != null) {
					Method method = sqlObject.getClass().getMethod(databaseMethod, null);
					targetDatabase = (Database) method.invoke(sqlObject, null);
				}
			} catch (Exception e) {
			}
		}

		//Get the target database element i.e. the copy cat
		Database db = (Database) ResourceUtil.getRootElements(resource)[0];
		//The target one has the same name as the source one
		assert (targetDatabase != null && targetDatabase.getName().equals(db.getName()));
		// Elements are always copied into the target resource's own root Database, never into the
		// source database.
		targetDatabase = db;
		return targetDatabase;
	}

	protected void setDatabaseMethod(String name) {
		this.databaseMethod = name;
	}

	protected void copyDatabaseObjectsToResource(ArrayList tableList, Resource resource, boolean shouldPassVisibility, IProgressMonitor monitor) throws Exception {

		// An empty list returns early, so nothing is copied or compared.
		if (tableList.size() == 0) {
			return;
		}

		Database targetDatabase = getTargetDatabase(resource, tableList);
		if (targetDatabase == null) {
			return;
		}

		// Objects whose EClass and name already occur anywhere in the resource are skipped.
		List newlist = removeDuplicates(tableList, resource);
		if (newlist.isEmpty()) {
			return;
		}
		SQLObject[] sourceTables = (SQLObject[]) newlist.toArray(new SQLObject[newlist.size()]);
		//If the inputs are deeply visible elements, then more elements could be found in them,
		//and then add them into resource together
		if (shouldPassVisibility) {
			makeDatabaseResource(sourceTables, targetDatabase, monitor, shouldPassVisibility);
		} else {
			copyObjectsResource(sourceTables, targetDatabase);
		}

	}

	/**
	 * This keeps the input order and returns a new list. The input list is not changed.
	 */
	protected List removeDuplicates(List tableList, Resource targetResource) {
		ArrayList newlist = new ArrayList();
		for (int index = 0; index < tableList.size(); index++) {
			if (!existInResource((SQLObject) tableList.get(index), targetResource)) {
				newlist.add(tableList.get(index));
			}
		}

		return newlist;
	}

	private boolean existInResource(SQLObject sqlObject, Resource targetResource) {
		// The walk covers every object in the resource, so each check is linear in the resource
		// size. The true argument resolves proxies.
		for (TreeIterator iterator = EcoreUtil.getAllContents(targetResource, true); iterator.hasNext();) {
			Object targetContent = iterator.next();

			//Match on both type and name
			if (targetContent instanceof SQLObject && ((SQLObject) targetContent).eClass() == sqlObject.eClass() && ((SQLObject) targetContent).getName() != null && ((SQLObject) targetContent).getName().equals(sqlObject.getName())) {
				return true;
			}

		}
		return false;
	}

	protected Map createDatabaseInstanceMap(SQLObject[] list) {
		Map databaseInstanceMap = new HashMap();
		SQLObject inputObject;
		SQLObject databaseInstance = null;

		for (int index = 0, n = list.length; index < n; index++) {
			inputObject = list[index];
			databaseInstance = null;
			//We assume the objects have same method
			try {
				// If getDatabaseInstance is missing or fails, the object is grouped under the null
				// key.
				Method method = inputObject.getClass().getMethod("getDatabaseInstance", null);
				databaseInstance = (SQLObject) method.invoke(inputObject, null);
			} catch (Exception e) {
			}
			if (!databaseInstanceMap.containsKey(databaseInstance)) {
				List instanceList = new ArrayList();
				instanceList.add(inputObject);
				databaseInstanceMap.put(databaseInstance, instanceList);
			} else {
				List instanceList = (List) databaseInstanceMap.get(databaseInstance);
				instanceList.add(inputObject);
			}
		}

		return databaseInstanceMap;
	}

	protected void copyDatabaseInstanceObjectsToResource(ArrayList instances, Resource targetResource, boolean shouldPassVisibility, IProgressMonitor monitor) throws Exception {

		if (instances.size() == 0) {
			return;
		}

		// The mapping provider is chosen by the first object's EClass alone, so all instance
		// objects are assumed to share one provider.
		SQLObject dbinstance = (SQLObject) instances.get(0);
		IMappingProvider provider = MappingProviderRegistry.INSTANCE.getProvider(dbinstance.eClass());
		Map instanceList = provider.createTargetDatabaseMap(targetResource, createDatabaseInstanceMap((SQLObject[]) instances.toArray(new SQLObject[instances.size()])));
		SQLObject targetDatabaseInstance = null;
		Iterator iterator = instanceList.keySet().iterator();
		while (iterator.hasNext()) {
			targetDatabaseInstance = (SQLObject) iterator.next();
			List sourceObjectsList = (List) instanceList.get(targetDatabaseInstance);

			List newlist = removeDuplicates(sourceObjectsList, targetResource);
			if (newlist.isEmpty()) {
				continue;
			}
			SQLObject[] sourceObjects = (SQLObject[]) newlist.toArray(new SQLObject[newlist.size()]);
			if (shouldPassVisibility) {
				makeDatabaseResource(sourceObjects, targetDatabaseInstance, monitor, shouldPassVisibility);
			} else {
				copyObjectsResource(sourceObjects, targetDatabaseInstance);
			}

		}
	}

	/**
	 * This checks only for a public method with no arguments, including inherited ones.
	 */
	protected boolean hasMethod(SQLObject sqlObject, String name) {
		try {
			sqlObject.getClass().getMethod(name, null);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Creates a new resource and copies the given elements into it, grouped as base tables,
	 * derived tables, sequences, other schema objects, database objects and database
	 * instance objects, then saves the resource.
	 * 
	 * @param list model elements
	 * @param resourceSet the resourceSet which the new resource belongs to
	 * @param path path of the new resource
	 * @param shouldPassVisibility whether elements are transferred deeply
	 * @param monitor progress monitor
	 * @return Resource return the resource
	 * @throws Exception if no objects are provided or copying fails
	 */
	private Resource makeDatabaseResource(SQLObject[] list, ResourceSet resourceSet, IPath path, boolean shouldPassVisibility, IProgressMonitor monitor) throws Exception {
		// An empty array gets no resource; the method throws NO_OBJECTS_PROVIDED instead.
		if (list.length > 0) {
			SQLObject inputObject = list[0];
			Resource resource = createResource(resourceSet, path, inputObject, monitor);
			// Catalog objects give their live database name to the new root Database, which lets
			// getTargetDatabase's name check pass.
			if (inputObject instanceof ICatalogObject){
				Database database = (Database) ResourceUtil.getRootElements(resource)[0];
				database.setName(((ICatalogObject)inputObject).getCatalogDatabase().getName());
			}

			ArrayList baseTables = new ArrayList();
			ArrayList derivedTables = new ArrayList();
			ArrayList sequences = new ArrayList();
			ArrayList otherSchemaObjects = new ArrayList();
			ArrayList databaseObjects = new ArrayList();
			ArrayList databaseInstanceObjects = new ArrayList();

			// The cache is cleared before classification so that schema names left from an earlier
			// call do not suppress schema creation.
			schemaObjects.clear(); //Clear the cache for schema
			//Try to classify the input to different containers
			for (int index = 0; index < list.length; index++) {
				inputObject = list[index];

				// The order of these checks matters. Tables and sequences are caught first, and
				// each object lands in exactly one group, or in none if it has no getSchema,
				// getDatabase or getDatabaseInstance method.
				if (inputObject instanceof Table) {
					if (inputObject instanceof BaseTable) {
						baseTables.add(inputObject);
					} else {
						derivedTables.add(inputObject);
					}
				} else if (inputObject instanceof org.eclipse.datatools.modelbase.sql.schema.Sequence) {
					sequences.add(inputObject);
				} else if (hasMethod(inputObject, "getSchema")) {
					otherSchemaObjects.add(inputObject);
				} else if (hasMethod(inputObject, "getDatabase")) {
					databaseObjects.add(inputObject);
					if (inputObject instanceof Schema) {
						schemaObjects.add(inputObject);
					}
				} else if (hasMethod(inputObject, "getDatabaseInstance")) {
					databaseInstanceObjects.add(inputObject);
				}
			}

			//Add to resource by a special sequence
			copySchemaObjectsToResource(baseTables, resource, shouldPassVisibility, monitor);
			// Base tables are copied before derived tables, then sequences and other schema
			// objects. This means referenced tables already exist in the target when views are
			// added, and schemas are created before database-level objects are copied.
			copySchemaObjectsToResource(derivedTables, resource, shouldPassVisibility, monitor);
			copySchemaObjectsToResource(sequences, resource, shouldPassVisibility, monitor);
			copySchemaObjectsToResource(otherSchemaObjects, resource, shouldPassVisibility, monitor);
			copyDatabaseObjectsToResource(databaseObjects, resource, shouldPassVisibility, monitor);
			copyDatabaseInstanceObjectsToResource(databaseInstanceObjects, resource, shouldPassVisibility, monitor);

			// The resource is saved only after every group has been copied. If a copy fails, the
			// exception skips the save.
			saveResource(resource);
			return resource;
		} else {
			throw new Exception(NO_OBJECTS_PROVIDED);
		}
	}

	/**
	 * Creates and saves a new resource holding deep copies of the given elements.
	 * 
	 * @param objects model elements
	 * @param resourceSet the resourceSet which the new resource belongs to
	 * @param path path of the new resource
	 * @param monitor progress monitor
	 * @return the new resource
	 * @throws Exception if there is a problem
	 */
	@Override
	public Resource makeDatabaseResource(SQLObject[] objects, ResourceSet resourceSet, IPath path, IProgressMonitor monitor) throws Exception {
		// The public entry point always makes a deep transfer.
		return makeDatabaseResource(objects, resourceSet, path, true, monitor);
	}

	/**
	 * This is an exact, case-sensitive name match against the schemas recorded during the current
	 * classification.
	 */
	private boolean isSchemaFound(String name) {

		Object obj;
		Schema schema;
		boolean found = false;

		for (Iterator iter = schemaObjects.iterator(); iter.hasNext();) {
			obj = iter.next();
			if (obj instanceof Schema) {
				schema = ((Schema) obj);
				if (name.equals(schema.getName())) {
					found = true;
					break;
				}
			}
		}

		return found;
	}

}

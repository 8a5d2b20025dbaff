/*
 * Builds an EMF resource that holds a DB2 LUW database model from an array of selected SQL
 * objects. The private makeDatabaseResource sorts the objects into buckets by type and copies each
 * bucket into the resource in a fixed order. Servers and user mappings are grouped under a wrapper
 * of the same name in the target database, and that wrapper is created when it is missing. Two
 * fields carry state between steps. wrapperObjects holds the wrappers from the current input, and
 * luwDatabase holds the source database found along the way. After copying, handleWrappers and
 * handleServers use the source database to fill in missing wrapper libraries and options; the
 * resource is then saved and returned.
 */
package com.ibm.datatools.core.db2.luw.internal.ui.services;

import com.ibm.datatools.core.internal.ui.services.DatabaseResourceAPI;
import com.ibm.datatools.core.ui.services.IDatabaseResourceAPI;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class is responsible for creating a DatabaseResource(Database Model).
 */
public class LUWDatabaseResourceAPI extends DatabaseResourceAPI implements IDatabaseResourceAPI {
	/**
	 * Cleared at the start of each build and refilled only with LUWWrapper inputs.
	 * findExistingWrapper reads it so that a newly created target wrapper can take its library and
	 * fenced flag.
	 */
	private ArrayList wrapperObjects = new ArrayList();

	/**
	 * Source database, set from a nickname's server or a federated procedure's schema, and again
	 * by copyFederatedObjectsToResource. While it is null, findWrapper and findServer return null,
	 * so handleWrappers and handleServers change nothing.
	 */
	private LUWDatabase luwDatabase = null;

	/**
	 * Requires a non-empty array: an empty one throws "No Objects Provided". The resource itself
	 * is created from the first element only.
	 */
	private Resource makeDatabaseResource(SQLObject[] list,
			org.eclipse.emf.ecore.resource.ResourceSet resourceSet,
			org.eclipse.core.runtime.IPath path, boolean deepCopy,
			IProgressMonitor monitor)
			throws Exception {
		if (list.length > 0) {
			SQLObject object = list[0];
			Resource resource = createResource(resourceSet, path, object, monitor);
			// Only when the first element is a catalog object is the new root Database renamed to
			// that catalog database's name.
			if (object instanceof ICatalogObject) {
				Database database = (Database) ResourceUtil.getRootElements(resource)[0];
				database.setName(((ICatalogObject) object).getCatalogDatabase().getName());
			}
			ArrayList baseTables = new ArrayList();
			ArrayList derivedTables = new ArrayList();
			ArrayList sequences = new ArrayList();
			ArrayList otherSchemaObjects = new ArrayList();
			ArrayList userMappingObjects = new ArrayList();
			ArrayList serverObjects = new ArrayList();
			ArrayList databaseObjects = new ArrayList();
			ArrayList databaseInstanceObjects = new ArrayList();
			// Both lists are shared with later steps, so they are emptied here to drop the objects
			// of an earlier call.
			wrapperObjects.clear();
			schemaObjects.clear();
			// The first matching branch wins, so tables and sequences never reach the reflective
			// getSchema test. An object that matches no branch is dropped.
			for (int i = 0; i < list.length; i++) {
				object = list[i];
				if (object instanceof Table) {
					if (object instanceof BaseTable)
						baseTables.add(object);
					else
						derivedTables.add(object);

					if (object instanceof LUWNickname)
						luwDatabase = ((LUWNickname) object).getServer().getLUWDatabase();

				} else if (object instanceof Sequence)
					sequences.add(object);
				else if (hasMethod(object, "getSchema")) {
					otherSchemaObjects.add(object);

					if (object instanceof FederatedProcedure)
						luwDatabase = (LUWDatabase) ((FederatedProcedure) object).getSchema()
								.getDatabase();

				} else if (object instanceof LUWUserMapping)
					userMappingObjects.add(object);
				else if (object instanceof LUWServer)
					serverObjects.add(object);
				else if (object instanceof LUWWrapper)
					wrapperObjects.add(object);
				else if (hasMethod(object, "getDatabase")) {
					// Schemas are also tracked in the inherited schemaObjects list, besides being
					// copied as database objects.
					databaseObjects.add(object);
					if (object instanceof Schema)
						schemaObjects.add(object);

				} else if (hasMethod(object, "getDatabaseInstance"))
					databaseInstanceObjects.add(object);

			}
			setDatabaseMethod("getLUWDatabase");
			// Order matters. User mappings are copied before wrappers and servers, so wrappers and
			// servers they bring in are replaced by the explicit inputs. handleWrappers and
			// handleServers run only after all federated objects are in place.
			copySchemaObjectsToResource(baseTables, resource, deepCopy, monitor);
			copySchemaObjectsToResource(derivedTables, resource, deepCopy, monitor);
			copySchemaObjectsToResource(sequences, resource, deepCopy, monitor);
			copySchemaObjectsToResource(otherSchemaObjects, resource, deepCopy, monitor);
			copyFederatedObjectsToResource(userMappingObjects, resource, deepCopy, monitor);
			// Removes from the resource every wrapper whose name matches an input wrapper, for
			// example one created while user mappings were copied above, before the input wrappers
			// are copied.
			removeDuplicatedWrappers(wrapperObjects, resource);
			copyDatabaseObjectsToResource(wrapperObjects, resource, deepCopy, monitor);
			removeDuplicatedServers(serverObjects, resource);
			copyFederatedObjectsToResource(serverObjects, resource, deepCopy, monitor);
			handleWrappers(resource);
			handleServers(resource);
			copyDatabaseObjectsToResource(databaseObjects, resource, deepCopy, monitor);
			copyDatabaseInstanceObjectsToResource(databaseInstanceObjects, resource, deepCopy, monitor);
			saveResource(resource);
			return resource;
		}
		// A null array fails earlier, with a NullPointerException on list.length.
		throw new Exception("No Objects Provided");
	}

	/**
	 * Public entry point; it always requests a deep copy.
	 */
	public Resource makeDatabaseResource(SQLObject[] list,
			org.eclipse.emf.ecore.resource.ResourceSet resourceSet,
			org.eclipse.core.runtime.IPath path, IProgressMonitor monitor)
			throws Exception {
		return makeDatabaseResource(list, resourceSet, path, true, monitor);
	}

	/**
	 * The objects are grouped by their wrapper, and each group goes under the matching wrapper in
	 * the target. A group is deep-copied or shallow-copied depending on deepCopy.
	 */
	protected void copyFederatedObjectsToResource(ArrayList objects,
			Resource resource, boolean deepCopy, IProgressMonitor monitor)
			throws Exception {

		// Only the first element sets luwDatabase, so a mixed list uses the database of its first
		// server or mapping.
		if (objects != null && objects.size() > 0) {
			SQLObject obj = (SQLObject) objects.get(0);
			if (obj instanceof LUWServer)
				luwDatabase = ((LUWServer) obj).getLUWDatabase();
			if (obj instanceof LUWUserMapping)
				luwDatabase = ((LUWUserMapping) obj).getServer().getLUWDatabase();
		}

		Map targetWrapperMap = createTargetWrapperMap(resource, createWrapperMap((SQLObject[]) objects
				.toArray(new SQLObject[objects.size()])));

		for (Iterator iterator = targetWrapperMap.keySet().iterator(); iterator.hasNext();) {

			SQLObject targetWrapper = (SQLObject) iterator.next();
			List sourceObjectsList = (List) targetWrapperMap.get(targetWrapper);

			// Skips only this wrapper when all of its objects are duplicates; wrappers later in
			// the map's iteration order are still copied.
			List newlist = removeDuplicates(sourceObjectsList, resource);
			if (newlist.isEmpty())
				continue;

			SQLObject[] sourceObjects = (SQLObject[]) newlist.toArray(new SQLObject[newlist.size()]);
			if (deepCopy)
				makeDatabaseResource(sourceObjects, targetWrapper, monitor, deepCopy);
			else
				copyObjectsResource(sourceObjects, targetWrapper);
		}
	}

	/**
	 * The resource's first root element must be an LUWDatabase, or the cast fails. Example: source
	 * wrapper "W" with [S1, S2] and no "W" in the target gives a new generic wrapper "W" that is
	 * mapped to [S1, S2].
	 */
	private Map createTargetWrapperMap(Resource resource, Map sourceWrapperMap) {
		LUWDatabase database = (LUWDatabase) ResourceUtil.getRootElements(resource)[0];

		Map targetWrapperMap = new HashMap();

		for (Iterator iterator = sourceWrapperMap.keySet().iterator(); iterator.hasNext();) {

			LUWWrapper sourceWrapper = (LUWWrapper) iterator.next();
			String wrapperName = sourceWrapper.getName();
			LUWWrapper targetWrapper = findWrapper(database, wrapperName);
			// A wrapper of this name found in the target database is reused, and the else branch
			// runs only when none exists.
			assert targetWrapper == null || wrapperName.equals(targetWrapper.getName());

			if (targetWrapper != null)
				targetWrapperMap.put(targetWrapper, sourceWrapperMap.get(sourceWrapper));
			else {

				targetWrapper = LUWFactory.eINSTANCE.createLUWGenericWrapper();
				database.getWrappers().add(targetWrapper);

				targetWrapper.setName(wrapperName);

				// With no same-named input wrapper, library and fenced stay unset. handleWrappers
				// may later fill in the library from luwDatabase, but never the fenced flag.
				LUWWrapper wrapper = findExistingWrapper(wrapperName);
				if (wrapper != null) {
					targetWrapper.setLibrary(wrapper.getLibrary());
					targetWrapper.setFenced(wrapper.isFenced());
				}

				resource.getContents().add(targetWrapper);
				targetWrapperMap.put(targetWrapper, sourceWrapperMap.get(sourceWrapper));
			}

		}

		return targetWrapperMap;
	}

	/**
	 * Maps each wrapper to its objects, keeping input order. A list for a wrapper is created on
	 * its first occurrence and appended to after that.
	 */
	private Map createWrapperMap(SQLObject[] objects) {
		Map wrapperMap = new HashMap();
		Object o;
		List serverList;
		int n = objects.length;
		for (int i = 0; i < n; i++) {
			o = (SQLObject) objects[i];
			LUWWrapper wrapper = null;

			if (o instanceof LUWServer)
				wrapper = ((LUWServer) o).getWrapper();

			else if (o instanceof LUWUserMapping) {
				// The server, not the user mapping, is recorded. Two mappings of one server
				// therefore add that server twice to the list.
				o = ((LUWUserMapping) o).getServer();
				wrapper = ((LUWServer) o).getWrapper();
			}

			if (!wrapperMap.containsKey(wrapper)) {
				serverList = new ArrayList();
				serverList.add(o);
				wrapperMap.put(wrapper, serverList);
			} else {
				serverList = (List) wrapperMap.get(wrapper);
				serverList.add(o);
			}

		}
		return wrapperMap;
	}

	/**
	 * Linear search by name. A null database or null name gives null, and the endless loop ends by
	 * returning once the iterator runs out.
	 */
	private LUWWrapper findWrapper(LUWDatabase database, String wrapperName) {
		if (database != null && wrapperName != null)
			for (Iterator iter = database.getWrappers().iterator();;) {
				if (!iter.hasNext())
					return null;
				LUWWrapper wrapper = (LUWWrapper) iter.next();
				if (wrapperName.equals(wrapper.getName()))
					return wrapper;
			}
		return null;
	}

	/**
	 * Searches only the wrappers collected in the current call, by exact name; it returns null
	 * when none match.
	 */
	private LUWWrapper findExistingWrapper(String wrapperName) {
		for (Iterator iter = wrapperObjects.iterator(); iter.hasNext();) {
			SQLObject obj = (SQLObject) iter.next();
			if (obj instanceof LUWWrapper) {
				LUWWrapper wrapper = (LUWWrapper) obj;
				if (wrapperName.equals(wrapper.getName())) {
					return wrapper;
				}
			}
		}
		return null;
	}

	/**
	 * For each input server, the whole resource tree is walked, and every server with an equal
	 * name is removed through the tree iterator. Input servers must have non-null names.
	 */
	private void removeDuplicatedServers(List servers, Resource resource) {
		int index, size;
		for (index = 0, size = servers.size(); index < size; index++) {
			LUWServer server = (LUWServer) servers.get(index);
			for (TreeIterator iter = resource.getAllContents(); iter.hasNext();) {
				EObject obj = (EObject) iter.next();
				if (obj instanceof LUWServer) {
					LUWServer serverObj = (LUWServer) obj;
					if (server.getName().equals(serverObj.getName()))
						iter.remove();
				}
			}
		}
	}

	/**
	 * Same name-based removal as for servers, applied to wrappers.
	 */
	private void removeDuplicatedWrappers(List wrappers, Resource resource) {
		int index, size;
		for (index = 0, size = wrappers.size(); index < size; index++) {
			LUWWrapper wrapper = (LUWWrapper) wrappers.get(index);
			for (TreeIterator iter = resource.getAllContents(); iter.hasNext();) {
				EObject obj = (EObject) iter.next();
				if (obj instanceof LUWWrapper) {
					LUWWrapper wrapperObj = (LUWWrapper) obj;
					if (wrapper.getName().equals(wrapperObj.getName()))
						iter.remove();
				}
			}
		}
	}

	/**
	 * Only wrappers with a null library are changed. They take the library of the same-named
	 * wrapper in luwDatabase, if there is one.
	 */
	private void handleWrappers(Resource resource) {
		for (TreeIterator iter = resource.getAllContents(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj instanceof LUWWrapper) {
				LUWWrapper wrapperObj = (LUWWrapper) obj;
				if (wrapperObj.getLibrary() == null) {
					LUWWrapper wrapper = findWrapper(luwDatabase, wrapperObj.getName());
					if (wrapper != null) {
						String lib = wrapper.getLibrary();
						wrapperObj.setLibrary(lib);
					}
				}
			}
		}
	}

	/**
	 * Only servers with an empty option list are filled in. Each source option is copied into a
	 * new LUWOption by name and value, and the source option object itself is not added.
	 */
	private void handleServers(Resource resource) {
		for (TreeIterator iter = resource.getAllContents(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj instanceof LUWServer) {
				LUWServer serverObj = (LUWServer) obj;

				List userMappings = serverObj.getUserMappings();
				List serverOptions = serverObj.getOptions();

				if (serverOptions != null && serverOptions.size() == 0) {
					LUWServer server = findServer(luwDatabase, serverObj.getName());
					if (server != null) {
						for (Iterator it = server.getOptions().iterator(); it.hasNext();) {
							LUWOption sourceOption = (LUWOption) it.next();
							LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
							option.setName(sourceOption.getName());
							option.setValue(sourceOption.getValue());
							serverOptions.add(option);
						}

						// User mapping options are copied only in this branch, that is, when the
						// server had no options and a same-named source server exists. Mappings
						// are matched by name.
						List sourceUserMappings = server.getUserMappings();
						for (Iterator it = userMappings.iterator(); it.hasNext();) {
							LUWUserMapping userMapping = (LUWUserMapping) it.next();
							LUWUserMapping sourceUserMapping = findUserMapping(
									sourceUserMappings, userMapping.getName());
							if (sourceUserMapping != null) {
								List sourceOptions = sourceUserMapping.getOptions();
								for (Iterator itr = sourceOptions.iterator(); itr.hasNext();) {
									LUWOption sourceOption = (LUWOption) itr.next();
									LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
									option.setName(sourceOption.getName());
									option.setValue(sourceOption.getValue());
									userMapping.getOptions().add(option);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same linear name search as findWrapper, over the database's servers.
	 */
	private LUWServer findServer(LUWDatabase database, String serverName) {
		if (database != null && serverName != null)
			for (Iterator iter = database.getServers().iterator();;) {
				if (!iter.hasNext())
					return null;
				LUWServer server = (LUWServer) iter.next();
				if (serverName.equals(server.getName()))
					return server;
			}
		return null;
	}

	/**
	 * Same linear name search, over the given user mapping list. A null list or null name gives
	 * null.
	 */
	private LUWUserMapping findUserMapping(List userMappings, String userMappingName) {
		if (userMappings != null && userMappingName != null)
			for (Iterator iter = userMappings.iterator();;) {
				if (!iter.hasNext())
					return null;
				LUWUserMapping userMapping = (LUWUserMapping) iter.next();
				if (userMappingName.equals(userMapping.getName()))
					return userMapping;
			}
		return null;
	}
}

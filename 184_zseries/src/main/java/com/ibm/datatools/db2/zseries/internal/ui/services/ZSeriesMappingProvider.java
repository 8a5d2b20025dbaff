/*
 * Maps source database instances onto instances in a target zSeries database model held in an EMF
 * resource. For each key of the given map, findDatabaseInstance looks up a target instance by
 * name; when none exists, one is created, named and attached. The source entry's value is then
 * stored under the target instance. Two sources with the same name resolve to the same target, so
 * the later value replaces the earlier one.
 */
package com.ibm.datatools.db2.zseries.internal.ui.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IMappingProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;

public class ZSeriesMappingProvider implements IMappingProvider {

	private static final DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		
	public ZSeriesMappingProvider() {
	}
	
	public Map createTargetDatabaseMap(Resource resource, Map databaseInstanceMap) {
		// Takes the resource's first root element, which must be a ZSeriesDatabase, or the cast
		// throws.
		ZSeriesDatabase database = (ZSeriesDatabase) ResourceUtil.getRootElements(resource)[0];
		Map targetDatabaseInstanceMap = new HashMap();
		for (Iterator iterator = databaseInstanceMap.keySet().iterator(); iterator.hasNext();) {
			SQLObject sourceDatabaseInstance = (SQLObject) iterator.next();
			String databaseInstanceName = ((SQLObject)sourceDatabaseInstance).getName();
			SQLObject targetDatabaseInstance = findDatabaseInstance(database, databaseInstanceName);
			assert targetDatabaseInstance == null;
			if (targetDatabaseInstance != null) {
				targetDatabaseInstanceMap.put(targetDatabaseInstance, databaseInstanceMap.get(sourceDatabaseInstance));
			} else {
				// The new instance is built by the element factory of the definition that the
				// registry returns for this database.
				targetDatabaseInstance = (SQLObject) registry.getDefinition(database).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance());
				((ZSeriesDatabase) database).getDatabaseInstances().add(targetDatabaseInstance);
				targetDatabaseInstance.setName(databaseInstanceName);
				// The new instance is added both to the database's instance list and to the
				// resource's top-level contents.
				resource.getContents().add(targetDatabaseInstance);
				targetDatabaseInstanceMap.put(targetDatabaseInstance, databaseInstanceMap.get(sourceDatabaseInstance));
			}
		}
		return targetDatabaseInstanceMap;
	}
	
	private SQLObject findDatabaseInstance(ZSeriesDatabase database, String databaseInstanceName) {
		for (Iterator iter = database.getDatabaseInstances().iterator(); iter.hasNext();) {
			ZSeriesDatabaseInstance dbinst = (ZSeriesDatabaseInstance)iter.next();
			// A null name never matches, so a source instance without a name always gets a newly
			// created target.
			if(databaseInstanceName != null && databaseInstanceName.equals(dbinst.getName())) {
				return dbinst;
			}
		}
		return null;
	}
}

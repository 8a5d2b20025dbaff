/*
 * Works out which model objects are affected by a change to a given object and returns them as an
 * array. The public methods call analyzeImpact, which picks a key provider from the database's
 * vendor and version and stops early for objects that provider cannot identify. Objects that are
 * not catalog objects go through analyzeImpactPDM, which converts them to catalog objects and
 * analyzes them again. Catalog objects collect their contained objects and their direct dependency
 * impacts. The static helpers then append foreign keys, schema indexes and triggers to that same
 * list.
 */
package com.ibm.datatools.ddl.service.impactAnalysis;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class ImpactAnalysis {

	/**
	 * With no database, the default key provider decides support, and a non-catalog object other
	 * than a column yields no impacts.
	 */
	public EObject[] getImpactedObjects(EObject object){
		return getImpactedObjects(object, null);
	}
	
	/**
	 * Always returns an array, possibly of length zero, built from the list in analyzeImpact's
	 * order.
	 */
	public EObject[] getImpactedObjects(EObject object, Database database) {
		List<EObject> impacts = analyzeImpact(object, database);
		return impacts.toArray(new EObject[impacts.size()]);
	}
	
	
	private List<EObject> analyzeImpact(EObject object) {
		return analyzeImpact(object, null);
	}

	@SuppressWarnings("unchecked")
	private List<EObject> analyzeImpact(EObject object, Database database) {
		
		List<EObject> impactedList = new ArrayList<EObject>();
		
		String vendor = null;
		String version = null;
		
		if (database != null) {
			vendor = database.getVendor();
			version = database.getVersion();
		}

		// equalsIgnoreCase on a null vendor returns false, so a call with no database goes on past
		// this check.
		if ("BIG SQL".equalsIgnoreCase(vendor)){
			return impactedList;
		}
		
		// check if object is supported
		PKeyProvider pkp = null;

		// Vendor and version must both be non-null and non-empty to get the platform provider; for
		// example vendor set but version "" falls back to the default provider.
		if (vendor != null && !"".equals(vendor) && version != null
				&& !"".equals(version))
			// Get platform-specific provider
			pkp = DDLServicePlugin.getPKeyProvider(vendor, version);
		else
			// Get default provider
			pkp = DDLServicePlugin.getPKeyProvider();

		// An unsupported object gives an empty list, not an exception.
		if (pkp == null || pkp.identify(object) == null) {
			return impactedList;
		}

		// if not a catalog object, then enters another processing (PDM)
		if (!(object instanceof ICatalogObject)) {

			// PDM
			return analyzeImpactPDM(object, database);
		}

		else {
		
			// ----------------------------------------------------------
			// catalog object
			
			DependencyImpactAnalyst impactAnalyst = DependencyImpactAnalyst.getInstance();
		 
			// if wrapper, only add aggregate impacts and its servers, then return
			if(object instanceof LUWWrapper){
				// For each aggregate impact, the target and then all of the wrapper's servers are
				// appended. When there are no aggregate impacts the loop never runs, so no servers
				// are added either. Contained objects, foreign keys, indexes and triggers are not
				// gathered for wrappers.
				DependencyImpactDescription [] impactedObjects;
				 impactedObjects= impactAnalyst.getAggregateImpacted(object, 0);
				
				for (DependencyImpactDescription impactObject: impactedObjects){
					impactedList.add(impactObject.getTarget());
					LUWWrapper container = (LUWWrapper)object;
					List<EObject> serverList = container.getServers();
					if(serverList != null && serverList.size()>0){
						impactedList.addAll(serverList);
					}
				}
				return impactedList;
			}
			// add all contained objects
			impactedList.addAll(getAllContainedObjects(object));
			// add direct impacts
			DependencyImpactDescription [] directIm=impactAnalyst.getDirectImpacted(object, 0);
			// Skips null targets and targets already present, such as a child that is also a
			// direct dependent.
			for (DependencyImpactDescription impactObject: directIm){
				if (impactObject.getTarget()!=null){
					if (!impactedList.contains(impactObject.getTarget()))
						impactedList.add(impactObject.getTarget());
				}
			}
			
			//Handle FKs
			handleForeignKeys(object, impactedList);
			
			// add indexes and triggers on the schema
			handleIndexesAndTriggers(object, impactedList);
			
			// Drops the analyzed object if it came back as its own child or dependent;
			// List.remove(Object) removes only the first occurrence.
			if (impactedList.contains(object))
				impactedList.remove(object);
		}

			
		return impactedList;
	}

	private static void handleIndexesAndTriggers(EObject object, List<EObject> impactedList) {
		if (object instanceof Schema){
			addIndexAndTriggerImpacts((Schema)object, impactedList);
		}
		
	}

	/**
	 * Appends without checking for duplicates already in the list.
	 */
	private static void addIndexAndTriggerImpacts(Schema object, List<EObject> impactedList) {
		impactedList.addAll(getSchemaIndexes(object));
		impactedList.addAll(getSchemaTriggers(object));
	}
	

	/**
	 * Scans every table of every schema in the database, because an index's schema can differ from
	 * its table's. Matching is by schema name. For example, an index in schema S on a table in
	 * schema A is included when S is analyzed.
	 */
	private static List<EObject> getSchemaIndexes(Schema object) {
		List<EObject> ret = new ArrayList<EObject>();
		
		List<Schema> schemas = object.getDatabase().getSchemas();
		for(Schema s : schemas) {
			List<Table> tables = s.getTables();
			for(Table table : tables){
				List<Index> indexes = table.getIndex();
				for(Index index : indexes){
					if(index.getSchema() != null && index.getSchema().getName().equals(object.getName())){
						ret.add(index);
					}
				}
			}
		}
		return ret;
	}

	private static List<EObject> getSchemaTriggers(Schema object) {
		return object.getTriggers();
	}

	private static void handleForeignKeys(EObject object, List<EObject> impactedList) {
		// For a table, the foreign keys of every table already in the list are added; those tables
		// came from containment or direct impacts.
		if (object instanceof LUWTable){
			addForeignKeyImpacts(impactedList);
		} else if (object instanceof PrimaryKey && ((PrimaryKey)object).getBaseTable() != null){
			if ( ((PrimaryKey)object).getBaseTable() instanceof LUWTable ) {
				addPrimaryKeyImpacts((LUWTable)((PrimaryKey)object).getBaseTable(), impactedList);
			}
		}
		
	}

	private static void addForeignKeyImpacts(List<EObject> impactedList) {
		// Foreign keys are gathered first and added after the loop, because adding to impactedList
		// while iterating it would throw ConcurrentModificationException.
		List<ForeignKey> toAdd = new ArrayList<ForeignKey>();
		for (EObject impactObject: impactedList){
			if (impactObject instanceof LUWTable){
				toAdd.addAll(getTableForeignKeys((LUWTable)impactObject));
			}
		}
		impactedList.addAll(toAdd);
	}
	

	private static void addPrimaryKeyImpacts(LUWTable table,
			List<EObject> impactedList) {
		
		DependencyImpactAnalyst impactAnalyst = DependencyImpactAnalyst.getInstance();
		
		// add foreign keys of the directly impacted tables
		DependencyImpactDescription [] directIm=impactAnalyst.getDirectImpacted(table, 0);
		for (DependencyImpactDescription impactObject: directIm){
			if (impactObject.getTarget() instanceof LUWTable){
				impactedList.addAll(getTableForeignKeys((LUWTable)impactObject.getTarget()));
			}
		}
	}

	private static List<ForeignKey> getTableForeignKeys(LUWTable table) {
		return new ArrayList<ForeignKey>(table.getForeignKeys());
	}

	/**
	 * Without a database, only a column yields anything: its owning table. With a database, an
	 * SQLObject is converted to its catalog counterpart and analyzed through the one-argument
	 * analyzeImpact. That call passes no database, so the default provider is used.
	 */
	private List<EObject> analyzeImpactPDM(EObject object, Database database) {
		
		List<EObject> list = new ArrayList<EObject>();
		
		if (database == null) {
			if (object instanceof Column) {
				list.add(((Column) object).getTable());
			}

			return list;
		}
		else {
			if (object instanceof SQLObject) {
				SQLObject catalogObject = Services.convertToCatalogObject((SQLObject) object, database);
						
				return analyzeImpact(catalogObject);
			}
			else {
				return list;
			}
		}
	}
	

	/**
	 * Keeps only SQLObject instances among the displayable contained elements, in the order the
	 * containment service returns them.
	 */
	private static List<EObject> getAllContainedObjects(EObject obj){
		List<EObject> children = new ArrayList<EObject>();
		Collection<EObject> elements = Services.containmentService.getContainedDisplayableElements(obj);
		for (EObject child : elements){
			if(child instanceof SQLObject )
				children.add(child);
		}
		return children;
	}
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}

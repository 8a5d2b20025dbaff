/*
 * Resolves objects in a loaded physical data model by name and reads the privacy settings attached
 * to columns through their domains. The lookups chain downward: the database is taken from the
 * model resource, then a schema, table and column are matched by exact name. A column's domain is
 * found from a "ColumnDomain" annotation whose "DomainName" detail holds a URI; that URI's
 * resource is loaded and its query is walked as a package path. The privacy queries and the
 * explorer selection all start from the four-argument column lookup.
 */
package com.ibm.datatools.server.pdm.extensions.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrivacyData;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class ModelUtility {

	/**
	 * Created on the first getInstance call and returned on every later call.
	 */
	private static ModelUtility instance = null;
	private static String DBM = "dbm";
	
	private ModelUtility() {
	}
	
	public static ModelUtility getInstance() {
		if(instance==null) {
			instance = new ModelUtility();
		}
		return instance;
	}
	
	/**
	 * Takes the first root element of the resource and casts it to Database, so the model's first
	 * root must be a database; an empty resource gives null.
	 */
	public Database getDatabase(Resource model) {
		if(model==null) return null;
		EObject[] objects = ResourceUtil.getRootElements(model); 
		if(objects.length>0) {
			return (Database)objects[0];
		}
		return null;		
	}
	
	/**
	 * Name match is exact and case-sensitive; the first matching schema wins, and a null database
	 * or no match gives null.
	 */
	public Schema getSchema(Database database, String schemaName) {		
		Schema schema=null;
		if(database!=null) {
			List schemas = database.getSchemas();
			Iterator it = schemas.iterator();
			while(it.hasNext()) {
				Schema temp = (Schema)it.next();
				if(temp.getName().equals(schemaName)) {
					schema = temp;
					break;
				}
			}
		}
		return schema;
	}
	
	
	/**
	 * Same first-exact-match rule as the schema lookup, so a null schema passed on from a failed
	 * lookup simply yields null.
	 */
	public Table getTable(Schema schema, String tableName) {		
		Table table=null;
		if(schema!=null) {
			List tables = schema.getTables();
			Iterator it = tables.iterator();
			while(it.hasNext()) {
				Table temp = (Table)it.next();
				if(temp.getName().equals(tableName)) {
					table = temp;
					break;
				}				
			}
		}
		return table;
	}

	/**
	 * Unlike the single-name lookups, schema and tableNames must be non-null here. Names absent
	 * from the schema are dropped, and the result keeps the schema's table order.
	 */
	public List<Table> getTables(Schema schema, HashSet<String> tableNames) {		
		List<Table> tableList = schema.getTables();
		List<Table> retList = new ArrayList<Table>();
		Iterator<Table> itt = tableList.iterator();
		while(itt.hasNext()) {
			Table temp = (Table)itt.next();
			if(tableNames.contains(temp.getName())) {
				retList.add(temp);
			}				
		}		
		return retList;
	}

	
	/**
	 * A null table, such as one passed on from a failed table lookup, returns null without
	 * iterating.
	 */
	public Column getColumn(Table table, String columnName) {
		Column column=null;
		if(table!=null) {
			List columns = table.getColumns();
			Iterator it = columns.iterator();
			while(it.hasNext()) {
				Column temp = (Column)it.next();
				if(temp.getName().equals(columnName)) {
					column = temp;
					break;
				}				
			}			
		}
		return column;
	}
	
	/**
	 * Nulls from any level pass through the chain, so a missing schema, table or column all end as
	 * null.
	 */
	public Column getColumn(Database database, String schemaName, String tableName, String columnName) {
		Column col = null;
		try {
			col = getColumn(getTable(getSchema(database,schemaName), tableName), columnName);
		} catch (ConcurrentModificationException ex) {
			// ignored; the column is reported as not found
		}
		return col;
	}
	
	/**
	 * Returns null when the column has no domain annotation or no "DomainName" detail; the stored
	 * value is a URI string resolved by getDomain.
	 */
	public AtomicDomain getAtomicDomain(Column col) {
		AtomicDomain domain = null;
		EAnnotation domainEA = col.getEAnnotation("ColumnDomain"); //$NON-NLS-1$
		col.getName();
		if(domainEA!=null) {
			Object domainObj = domainEA.getDetails().get("DomainName"); //$NON-NLS-1$
			if(domainObj!=null) {
				domain = (AtomicDomain)getDomain((String)domainObj);
			}
		}		
		return domain;
	}
	
	/**
	 * The URI without its query names the resource to load, and failures while loading leave it
	 * null. The query is split on "/": index 0 is skipped, middle parts are package names, and the
	 * last part is the domain name. For the query "a/b/c/D", "b" is found in the root contents,
	 * "c" among b's children, and "D" among c's contents. With two parts, such as "x/D", the loop
	 * does not run and the domain is matched in the root contents.
	 */
	private Domain getDomain(String domainURIString) {
		URI domainURI = URI.createURI(domainURIString);
		Resource domainResource = null;
		try {
			domainResource = DataToolsPlugin.getDefault().getResourceSet().getResource(domainURI.trimQuery(), true);
		} catch (Exception e) {}

		if(domainResource!=null) {
			List packageElements = domainResource.getContents();
			String[] domainPath = domainURI.query().split("/"); //$NON-NLS-1$
			for (int i = 1; i < domainPath.length-1; i++) {
				Package childPackage = getChildPackage(packageElements, domainPath[i]);
				if(childPackage==null) return null;
				// Only the last package in the path is searched for domains through getContents;
				// earlier steps descend through getChildren.
				if(i==domainPath.length-2) {
					packageElements = childPackage.getContents();
				} else {
					packageElements = childPackage.getChildren();
				}
			}
			Iterator packageContentsIterator = packageElements.iterator();
			while(packageContentsIterator.hasNext()) {
				Object packageContent = packageContentsIterator.next();
				if(packageContent instanceof Domain) {
					if(((Domain)packageContent).getName().equals(domainPath[domainPath.length-1])) return (Domain)packageContent;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first Package with exactly this name, skipping elements that are not packages.
	 */
	private Package getChildPackage(List packageElements, String packageName) {
		Iterator packageElementsIterator = packageElements.iterator();
		while(packageElementsIterator.hasNext()) {
			Object childObject = packageElementsIterator.next();
			if(childObject instanceof Package) {
				Package childPackage = (Package)childObject;
				if(childPackage.getName().equals(packageName)) return childPackage;
			}
		}
		return null;
	}
	
	public PrivacyDescriptor getPrivacyDescriptor(Database db, String schemaName, String tableName, String columnName) {
		PrivacyDescriptor pd = null;
		Column column = getColumn(db, schemaName, tableName, columnName);
		if(column!=null) {
			pd = getPrivacyDescriptor(column);
		}
		return pd;
	}

	/**
	 * Requires a non-empty policy id, so a domain whose PrivacyData has no policy counts as not
	 * applied even though getPrivacyDescriptor would still return a descriptor for it.
	 */
	public boolean isColumnPrivacyApplied(Database db, String schemaName, String tableName, String columnName) {
		boolean applied = false;
		Column column = getColumn(db, schemaName, tableName, columnName);
		if(column!=null) {
			AtomicDomain domain = getAtomicDomain(column);
			if(domain!=null) {
				PrivacyData pData = domain.getPrivacyData();
				if(pData!=null && pData.getPolicyId()!=null && pData.getPolicyId().length()>0) {					
					applied = true;
				}
			}
		}
		return applied;
	}
	
	/**
	 * Loading the database can throw ModelOpenException; a column that cannot be found is ignored
	 * without selecting anything in the "dbm" explorer.
	 */
	public void selectColumnInDPEModel(IConnectionProfile profile, String schemaName, String tableName, String columnName) throws ModelProvider.ModelOpenException{
		Database db = ModelProvider.getInstance().getModelRootDatabase(profile);
		Column column = getColumn(db,schemaName,tableName,columnName);
		if(column==null) return;
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(DBM).expandParentAndSelect(column);
		
	}
	
	/**
	 * Returns a descriptor whenever the column's domain carries PrivacyData, whether or not a
	 * policy id is set.
	 */
	public PrivacyDescriptor getPrivacyDescriptor(Column column) {
		PrivacyDescriptor pd = null;
		AtomicDomain domain = getAtomicDomain(column);
		if(domain!=null) {
			PrivacyData pData = domain.getPrivacyData();
			if(pData!=null) {
				pd = new PrivacyDescriptor(pData);
			}
		}
		return pd;
	}	
}

/*
 * Builds child lists for the storage explorer tree. getChildren tests the parent's type in a fixed
 * order and passes it to one helper: model objects get new virtual folder nodes from the node
 * factory, and folder nodes get the elements of their parent's model list whose containment group
 * id equals the folder's own. getArrays turns each result into an array and fills a childless
 * virtual parent with it. Any other parent gets one shared empty array.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.content;

import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesAuxTableIndexNode;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesAuxTableNode;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesDatabaseInstanceNode;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.services.IServiceManager;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesStorageGroupNode;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesTableSpaceNode;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * This is a content provider of storage explorer.
 * 
 * 
 */
public class StorageContentProvider {
	/**
	 * Zero-length, so one instance can be shared by all calls; returned for empty results and for
	 * unmatched parents.
	 */
	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
	
	/**
	 * Looked up once when the class loads and shared by every instance, as is the containment
	 * service below.
	 */
	private static final INodeServiceFactory factory = IServiceManager.INSTANCE.getNodeServiceFactory();
	
	private static final com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	
	/**
	 * Resolved once; each helper passes the same label as both string arguments when it makes a
	 * folder node.
	 */
	private static final String TABLE_SPACE = resourceLoader.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.TABLESPACE"); //$NON-NLS-1$
	
	private static final String STORAGE_GROUP = resourceLoader.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.STORAGE_GROUP"); //$NON-NLS-1$
	
	private static final String DATABASE_INSTANCE = resourceLoader.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.DATABASE_INSTANCE"); //$NON-NLS-1$
	
	private static final String AUX_TABLE = resourceLoader.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.AUX_TABLE"); //$NON-NLS-1$
	
	private static final String AUX_TABLE_INDEX = resourceLoader.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.AUX_TABLE_INDEX"); //$NON-NLS-1$
	
	

	/**
	 * This is a convenient method to convert a collection into arrays.
	 * 
	 * @param collection
	 * @return Object[] based on collection
	 */
	protected Object[] getArrays(Object parent, Collection collection) {

		// Returns before the caching step, so a virtual parent with no matches stays childless and
		// is searched again on its next expansion.
		if (collection.isEmpty()) {
			return EMPTY_ELEMENT_ARRAY;
		}
		// Only a virtual parent that has no children yet is filled, so expanding the same node
		// twice does not add the list twice.
		if(parent instanceof IVirtualNode && !((IVirtualNode)parent).hasChildren()){
			((IVirtualNode)parent).addChildren(collection);	
		}
		
		return collection.toArray(new Object[collection.size()]);
	}
	
	/**
	 * Two new folder nodes, database instances first and storage groups second, built fresh on
	 * each call and not passed through getArrays.
	 */
	private 
	Object[] getZSeriesDatabaseChildren(ZSeriesDatabase database){
		return new Object[]{
				factory.makeDatabaseInstanceNode(database, DATABASE_INSTANCE, DATABASE_INSTANCE),
				factory.makeStorageGroupNode(database, STORAGE_GROUP, STORAGE_GROUP)};
	}
	
	/**
	 * The cast assumes a Schema; getChildren calls this only after its DB2Schema test passes,
	 * relying on && short-circuiting.
	 */
	private 
	boolean isZSeriesSchema(Object object){
		return ((Schema)object).getDatabase() instanceof ZSeriesDatabase;
	}
	
	private 
	Object[] getZSeriesDatabaseInstanceChildren(ZSeriesDatabaseInstance parentElement){
		ZSeriesDatabase database = (ZSeriesDatabase)parentElement.getDatabase();
		List list =  new ArrayList(1);
		list.add(factory.makeTableSpaceNode(parentElement, TABLE_SPACE, TABLE_SPACE));
		// The database, not the instance, is given to getArrays as parent, so caching takes place
		// only if that database is itself a virtual node.
		return getArrays(database, list);
	}
	
	/**
	 * Keeps, in original order, each element whose group id equals groupID: if two of three
	 * storage groups report the folder's id, those two come back. Every element must be an
	 * EObject, and groupID must not be null.
	 */
	@SuppressWarnings("unchecked")
	private Collection getChildren(String groupID, List children){
		List list= new ArrayList(children.size());
		for(Iterator iterator = children.iterator(); iterator.hasNext();){
			EObject child = (EObject)iterator.next();
			if(groupID.equals(containmentService.getGroupId(child))){
				list.add(child);
			}
		}	
		
		return list;
	}
	
	private 
	Object[] getZSeriesTableSpaceNodeChildren(IZSeriesTableSpaceNode parentElement){
		// The folder's parent must be the catalog subtype of database instance, or the cast throws
		// ClassCastException.
		ZSeriesCatalogDBInstance database = (ZSeriesCatalogDBInstance)parentElement.getParent();
		return getArrays(parentElement, getChildren(parentElement.getGroupID(), database.getCatalogTablespaces()));
	}
	
	private 
	Object[] getZSerieStorageGroupNodeChildren(IZSeriesStorageGroupNode parentElement){
		// Storage group and database instance folders both cast their parent to ZSeriesDatabase
		// and filter its list by the folder's group id.
		ZSeriesDatabase database = (ZSeriesDatabase)parentElement.getParent();
		return getArrays(parentElement, getChildren(parentElement.getGroupID(), database.getStorageGroups()));
	}
	
	private 
	Object[] getZSeriesDatabaseInstanceNodeChildren(ZSeriesDatabaseInstanceNode parentElement){
		ZSeriesDatabase database = (ZSeriesDatabase)parentElement.getParent();
		return getArrays(parentElement, getChildren(parentElement.getGroupID(), database.getDatabaseInstances()));
	}
	
	private 
	Object[] getZSeriesSchemaChildren(DB2Schema parentElement){
		List list =  new ArrayList(1);
		list.add(factory.makeAuxTableNode(parentElement, AUX_TABLE, AUX_TABLE));
		return getArrays(parentElement, list);
	}
	
	private 
	Object[] getZSeriesAuxTableNodeChildren(ZSeriesAuxTableNode parentElement){
		DB2Schema schema = (DB2Schema)parentElement.getParent();
		// Every table of the schema is tested, so only tables whose group id equals the folder's
		// appear under it.
		return getArrays(parentElement, getChildren(parentElement.getGroupID(), schema.getTables()));
	}
	
	private 
	Object[] getZSeriesAuxTableChildren(ZSeriesAuxiliaryTable parentElement){
		List list =  new ArrayList(1);
		list.add(factory.makeAuxTableIndexNode(parentElement, AUX_TABLE_INDEX, AUX_TABLE_INDEX));
		return getArrays(parentElement, list);
	}
	
	private 
	Object[] getZSeriesAuxTableIndexNodeChildren(ZSeriesAuxTableIndexNode parentElement){
		ZSeriesAuxiliaryTable table = (ZSeriesAuxiliaryTable)parentElement.getParent();
		return getArrays(parentElement, getChildren(parentElement.getGroupID(), table.getIndex()));
	}
	
	@SuppressWarnings("unchecked")
	public Object[] getChildren(Object parentElement) {
		// Group ids are compared with ==, so a match needs getGroupId to return the same String
		// instance as the literal; an equal but separately built string falls through to the later
		// checks.
		if(parentElement instanceof ZSeriesDatabase && containmentService.getGroupId((ZSeriesDatabase)parentElement) == "core.sql.schema.Database"){ //$NON-NLS-1$
			return getZSeriesDatabaseChildren((ZSeriesDatabase)parentElement);
		}
		
		if(parentElement instanceof DB2Schema && isZSeriesSchema(parentElement) && containmentService.getGroupId((DB2Schema)parentElement) == "core.sql.schema.Schema"){ //$NON-NLS-1$
			return getZSeriesSchemaChildren((DB2Schema)parentElement);
		}
		
		if(parentElement instanceof ZSeriesAuxTableNode){
			return getZSeriesAuxTableNodeChildren((ZSeriesAuxTableNode)parentElement);
		}
		
		if(parentElement instanceof ZSeriesAuxiliaryTable && containmentService.getGroupId((ZSeriesAuxiliaryTable)parentElement) == "core.db2.zSeries.ZSeriesAuxiliaryTable"){ //$NON-NLS-1$
			return getZSeriesAuxTableChildren((ZSeriesAuxiliaryTable)parentElement);
		}
		
		if(parentElement instanceof ZSeriesAuxTableIndexNode){
			return getZSeriesAuxTableIndexNodeChildren((ZSeriesAuxTableIndexNode)parentElement);
		}
		
		// The folder node test for database instances comes before the plain
		// ZSeriesDatabaseInstance test.
		if(parentElement instanceof ZSeriesDatabaseInstanceNode){
			return getZSeriesDatabaseInstanceNodeChildren((ZSeriesDatabaseInstanceNode)parentElement);
		}
		
		// A database instance expands to one table space folder; unlike the database, schema and
		// auxiliary table cases, no group id is checked.
		if(parentElement instanceof ZSeriesDatabaseInstance){
			return getZSeriesDatabaseInstanceChildren((ZSeriesDatabaseInstance)parentElement);
		}

		if (parentElement instanceof IZSeriesTableSpaceNode){
			return getZSeriesTableSpaceNodeChildren((IZSeriesTableSpaceNode)parentElement);
		}
		
		if(parentElement instanceof IZSeriesStorageGroupNode){
			return getZSerieStorageGroupNodeChildren((IZSeriesStorageGroupNode)parentElement);
		}

		// Unmatched parents, including a database or schema whose group id differs, get the shared
		// empty array.
		return EMPTY_ELEMENT_ARRAY;
	}
	

}

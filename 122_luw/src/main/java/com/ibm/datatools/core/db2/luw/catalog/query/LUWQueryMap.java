/*
 * Keeps two lookup tables of catalog queries: one keyed by model feature and one keyed by ad-hoc
 * query type. A single instance is built on the first getInstance call, and its constructor fills
 * both tables once. The three storage-table tablespace features are mapped only when the storage
 * provider present at that moment is an IStrategyStorageProvider. Both get methods hand back the
 * stored arrays themselves, so every caller sees the same array and query objects, and an unmapped
 * key gives null.
 */
package com.ibm.datatools.core.db2.luw.catalog.query;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWDatabasePackages;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWDatabaseRoutines;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWDatabaseSequences;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWDatabaseTables;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWDatabaseUserDefinedTypes;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWTablePrivileges;
import com.ibm.datatools.core.db2.luw.load.provider.IStrategyStorageProvider;
import com.ibm.datatools.core.db2.luw.load.provider.StorageProvider;
import com.ibm.datatools.core.strategy.ICatalogQuery;
import com.ibm.datatools.core.strategy.IQueryMap;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Maps model features and ad-hoc query types to the LUW catalog queries
 * that load them.
 */
public class LUWQueryMap implements IQueryMap {

    private static final int QUERY_MAP_SIZE = 32;

    /**
     * Stays null until getInstance first runs; after that it is never replaced, so the maps never
     * change.
     */
    private static LUWQueryMap luwQueryMap = null;
    /**
     * Every entry added here holds a one-element array.
     */
    private HashMap<EStructuralFeature, ICatalogQuery[]> queryMap = new HashMap<EStructuralFeature, ICatalogQuery[]>(QUERY_MAP_SIZE);
    private static final int ADHOC_MAP_SIZE = 16;
    /**
     * The table, view, MQT and alias types all use LUWDatabaseTables, each built with its own
     * query type so it knows which object kind to load.
     */
    private HashMap<QueryType, ICatalogQuery[]> adhocQueryMap = new HashMap<QueryType, ICatalogQuery[]>(ADHOC_MAP_SIZE);

    /**
     * Builds the feature and ad-hoc query maps.
     */
    private LUWQueryMap() {    	
    	
    	// This may add nothing, so a tablespace feature can stay unmapped and get(feature) then
    	// returns null for it.
    	buildTablespaceTablesCatalogQueries();
    	// Privileges are mapped whatever storage provider is present.
    	queryMap.put(SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges(), new ICatalogQuery[] {new LUWTablePrivileges()});
  
        // Ad-hoc queries
    	adhocQueryMap.put(QueryType.TABLE__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseTables(QueryType.TABLE__MAIN_QUERY)});
    	adhocQueryMap.put(QueryType.VIEW__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseTables(QueryType.VIEW__MAIN_QUERY)});
    	adhocQueryMap.put(QueryType.MQT__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseTables(QueryType.MQT__MAIN_QUERY)});
    	adhocQueryMap.put(QueryType.ALIAS__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseTables(QueryType.ALIAS__MAIN_QUERY)});
    	// The package, sequence and UDT queries take no query type argument, unlike the table and
    	// routine queries.
    	adhocQueryMap.put(QueryType.PACKAGE__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabasePackages()});
    	adhocQueryMap.put(QueryType.UDF__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseRoutines(QueryType.UDF__MAIN_QUERY)});
    	adhocQueryMap.put(QueryType.STOREDPROC__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseRoutines(QueryType.STOREDPROC__MAIN_QUERY)});
    	adhocQueryMap.put(QueryType.SEQUENCE__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseSequences()});
    	adhocQueryMap.put(QueryType.UDT__MAIN_QUERY, new ICatalogQuery[] {new LUWDatabaseUserDefinedTypes()});
    }    
    
    /**
     * Each of the three storage-table features is mapped to the query the provider returns for
     * that same feature.
     */
    private void buildTablespaceTablesCatalogQueries() {
    	// The provider is read only while the singleton is built, so a provider set later never
    	// reaches these entries.
    	StorageProvider provider = LUWCatalogDatabase.getStorageProvider();
    	// With no provider, or one that is not an IStrategyStorageProvider, the tablespace
    	// features stay out of the map.
    	if (provider == null)
    		return;
        if ( provider instanceof IStrategyStorageProvider ) {
            IStrategyStorageProvider strategyProvider = (IStrategyStorageProvider)provider;	
            queryMap.put(LUWPackage.eINSTANCE.getLUWStorageTable_IndexDataTableSpace(), new ICatalogQuery[] {strategyProvider.getTablespaceTablesQuery(LUWPackage.eINSTANCE.getLUWStorageTable_IndexDataTableSpace())});
            queryMap.put(LUWPackage.eINSTANCE.getLUWStorageTable_RegularDataTableSpace(), new ICatalogQuery[] {strategyProvider.getTablespaceTablesQuery(LUWPackage.eINSTANCE.getLUWStorageTable_RegularDataTableSpace())});
            queryMap.put(LUWPackage.eINSTANCE.getLUWStorageTable_LOBDataTableSpace(), new ICatalogQuery[] {strategyProvider.getTablespaceTablesQuery(LUWPackage.eINSTANCE.getLUWStorageTable_LOBDataTableSpace())});	
	    }
   }    

    
    /**
     * Gets the singleton instance of this class.
     * @return LUWQueryMap the singleton instance of this class
     */
    public synchronized static LUWQueryMap getInstance() { 
        // The method is synchronized, so concurrent first calls still create exactly one instance.
        if (luwQueryMap==null)
        	luwQueryMap = new LUWQueryMap();
        return luwQueryMap;
    }


	@Override
	public ICatalogQuery[] get(EStructuralFeature feature) {
		return queryMap.get(feature);
	}


	@Override
	public ICatalogQuery[] get(QueryType queryType) {
		return adhocQueryMap.get(queryType);
	}
	}

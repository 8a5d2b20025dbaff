/*
 * Holds one registry that maps EMF model features, and separately QueryType values, to arrays of
 * zSeries catalog query objects. The private constructor fills both maps once, partly through the
 * helper methods that register groups of features. getInstance creates that registry lazily under
 * the class lock, and the two get overloads are plain lookups that return null for a key that was
 * never registered. Many features share a single array instance, so the same query objects answer
 * requests for several related features.
 */
package com.ibm.datatools.core.db2.zseries.catalog.query;

import com.ibm.datatools.core.strategy.ICatalogQuery;
import com.ibm.datatools.core.strategy.IQueryMap;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesAliasAliasedTable;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesDatabasePackages;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesDatabaseRoutines;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesDatabaseSequences;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesDatabaseSynonyms;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesDatabaseTables;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesForeignKeyMembers;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesForeignKeyUniqueConstraints;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesIndexMembers;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesMaterializedQueryTableProperties;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesPrimaryKeyMembers;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesRoutineProperties;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesRoutinePropertiesV9;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaPackages;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaRoutines;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaSequences;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaSynonyms;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaTables;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaTriggers;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaUserDefinedTypes;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSynonymSynonymedTable;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesTableConstraints;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesTableIndexes;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesTableTablespaces;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesTableTriggers;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesUniqueConstraintMembers;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesUserDefinedFunctionProperties;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesViewProperties;
import com.ibm.datatools.db2.zseries.storage.catalog.query.ZSeriesDBInstanceTablespaces;
import com.ibm.datatools.db2.zseries.storage.catalog.query.ZSeriesStorageGroupVCATs;
import com.ibm.datatools.db2.zseries.storage.catalog.query.ZSeriesStorageGroupVolumes;
import com.ibm.datatools.db2.zseries.storage.catalog.query.ZSeriesTablespacePartitions;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This map is used to store the catalog queries used across the
 * zSeries catalog query classes.
 */
public class ZSeriesQueryMap implements IQueryMap{
	/**
	 * Initial capacity only, not a limit: HashMap grows past 64 entries if more features are
	 * registered.
	 */
	private static final int QUERY_MAP_SIZE = 64;
	private static final int ADHOC_MAP_SIZE = 16;
	/**
	 * Lazily created singleton; it is only assigned inside the synchronized getInstance.
	 */
	private static ZSeriesQueryMap zseriesQueryMap = null;
    /**
     * Keyed by the model feature a caller wants loaded; the value lists the queries for it, in the
     * order they were placed in the array.
     */
    private HashMap<EStructuralFeature,ICatalogQuery[]> queryMap = new HashMap<EStructuralFeature,ICatalogQuery[]>(QUERY_MAP_SIZE);
    /**
     * Second lookup table for requests identified by a QueryType constant rather than by a model
     * feature.
     */
    private HashMap<QueryType,ICatalogQuery[]> adhocQueryMap = new HashMap<QueryType,ICatalogQuery[]>(ADHOC_MAP_SIZE);
	
	//initialize the map
	private ZSeriesQueryMap() {
		// Schema tables are answered by two queries, the tables query and the synonyms query,
		// built by the helper below.
		ICatalogQuery[] queries = buildSchemaTablesCatalogQueries();
		queryMap.put(SQLSchemaPackage.eINSTANCE.getSchema_Tables(), queries);
		queryMap.put(SQLSchemaPackage.eINSTANCE.getSchema_Sequences(), new ICatalogQuery[] {new ZSeriesSchemaSequences()});
		queryMap.put(SQLSchemaPackage.eINSTANCE.getSchema_Routines(),  new ICatalogQuery[] {new ZSeriesSchemaRoutines()});
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2Schema_Packages(), new ICatalogQuery[] {new ZSeriesSchemaPackages()});
		queryMap.put(SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), new ICatalogQuery[] {new ZSeriesSchemaUserDefinedTypes()});

		// The ZSeriesSchemaTables class is registered again for PartitionKey and for
		// TABLE__ROW_COUNT, but each registration creates its own instance.
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesTable_TableSpace(), new ICatalogQuery[] {new ZSeriesSchemaTables()});
		// This one array is stored under both the auxiliary-table and MQT tablespace features, so
		// both lookups return the same ZSeriesTableTablespaces object.
		ICatalogQuery[] tableProperties = new ICatalogQuery[]{new ZSeriesTableTablespaces()};
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesAuxiliaryTable_TableSpace(), tableProperties);
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable_TableSpace(), tableProperties);
		// Triggers map to two queries, one table-level and one schema-level, both held in a single
		// array.
		queryMap.put(SQLTablesPackage.eINSTANCE.getTable_Triggers(), new ICatalogQuery[] {new ZSeriesTableTriggers(), new ZSeriesSchemaTriggers()});
		queryMap.put(SQLTablesPackage.eINSTANCE.getTable_Index(), new ICatalogQuery[] {new ZSeriesTableIndexes()});
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesTable_PartitionKey(), new ICatalogQuery[] {new ZSeriesSchemaTables()});

		//constraints
		queryMap.put(SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), new ICatalogQuery[] {new ZSeriesTableConstraints(), new ZSeriesTableIndexes()});
		// Adds six foreign-key and constraint features that all share one four-query array; a
		// later put with the same feature would silently replace an earlier entry, so keys must
		// stay distinct.
		buildConstraintCatalogQueries();
		// Index members get their own single query, separate from the constraint group above.
		queryMap.put(SQLConstraintsPackage.eINSTANCE.getIndex_Members(), new ICatalogQuery[] {new ZSeriesIndexMembers()});
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesSynonym_SynonymedTable(), new ICatalogQuery[] {new ZSeriesSynonymSynonymedTable()});
	    // Max result sets maps to two routine-property queries, a base one and a V9 one, held
	    // together in one array.
	    queryMap.put(SQLRoutinesPackage.eINSTANCE.getProcedure_MaxResultSets(), new ICatalogQuery[] {new ZSeriesRoutineProperties(), new ZSeriesRoutinePropertiesV9()});
		// Registers seventeen routine and function features against one shared UDF-properties
		// array.
		buildUDFPropertiesCatalogQueries();
		
		//tablespaces
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_Tablespaces(), new ICatalogQuery[] {new ZSeriesDBInstanceTablespaces()});
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Partitions(), new ICatalogQuery[] {new ZSeriesTablespacePartitions()});
		
		//mqt properties
		ICatalogQuery[] mqtProperties = new ICatalogQuery[]{new ZSeriesMaterializedQueryTableProperties()};
		// The three MQT features share one ZSeriesMaterializedQueryTableProperties instance.
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_MaintainedBy(), mqtProperties);
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_OptimizeQuery(), mqtProperties);
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Refresh(), mqtProperties);

		//view properties
		ICatalogQuery[] viewProperties = new ICatalogQuery[]{new ZSeriesViewProperties()};
		// Insertable, updatable and operative all resolve to the same view-properties array.
		queryMap.put(SQLTablesPackage.eINSTANCE.getTable_Insertable(), viewProperties);
		queryMap.put(SQLTablesPackage.eINSTANCE.getTable_Updatable(), viewProperties);
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2View_Operative(), viewProperties);
		
	    // Alias, VCAT and volume-id lookups each map to a single dedicated query.
	    queryMap.put(DB2ModelPackage.eINSTANCE.getDB2Alias_AliasedTable(), new ICatalogQuery[] {new ZSeriesAliasAliasedTable()});
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_Vcat(), new ICatalogQuery[] {new ZSeriesStorageGroupVCATs()});
		queryMap.put(ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_VolumeIds(), new ICatalogQuery[] {new ZSeriesStorageGroupVolumes()});
        
		//adhoc queries
		adhocQueryMap.put(QueryType.TABLE__CONSTRAINT_QUERY, new ICatalogQuery[] {new ZSeriesTableConstraints()});
		// Row counts reuse the schema-tables query class through its own new instance.
		adhocQueryMap.put(QueryType.TABLE__ROW_COUNT, new ICatalogQuery[] {new ZSeriesSchemaTables()});

		// One ZSeriesDatabaseTables class serves four kinds of object; each instance is given the
		// same QueryType it is stored under, so the key and the constructor argument must be kept
		// in step.
		adhocQueryMap.put(QueryType.TABLE__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseTables(QueryType.TABLE__MAIN_QUERY)});
		adhocQueryMap.put(QueryType.VIEW__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseTables(QueryType.VIEW__MAIN_QUERY)});
		adhocQueryMap.put(QueryType.ALIAS__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseTables(QueryType.ALIAS__MAIN_QUERY)});
		adhocQueryMap.put(QueryType.MQT__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseTables(QueryType.MQT__MAIN_QUERY)});
		
		// Packages, sequences and synonyms use query classes that take no QueryType argument.
		adhocQueryMap.put(QueryType.PACKAGE__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabasePackages()});
	    adhocQueryMap.put(QueryType.SEQUENCE__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseSequences()});
	    // As with tables, the routines query receives its own key, so one class handles both
	    // stored procedures and UDFs.
	    adhocQueryMap.put(QueryType.STOREDPROC__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseRoutines(QueryType.STOREDPROC__MAIN_QUERY)});
	    adhocQueryMap.put(QueryType.UDF__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseRoutines(QueryType.UDF__MAIN_QUERY)});
	    adhocQueryMap.put(QueryType.SYNONYM__MAIN_QUERY, new ICatalogQuery[] {new ZSeriesDatabaseSynonyms()});

		
	}

	
	/**
	 * Each put stores the same array reference, so every one of these features yields the
	 * identical ZSeriesUserDefinedFunctionProperties object.
	 */
	private void buildUDFPropertiesCatalogQueries() {
		ICatalogQuery[] UDFProperties = new ICatalogQuery[]{new ZSeriesUserDefinedFunctionProperties()};
        queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_SpecificName(), UDFProperties);
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_ExternalName(), UDFProperties);
		
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_Language(), UDFProperties); 
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_ParameterStyle(), UDFProperties);
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_Deterministic(), UDFProperties);
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getFunction_Mutator(), UDFProperties);
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getFunction_NullCall(), UDFProperties);
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getFunction_Static(), UDFProperties);
		queryMap.put(SQLRoutinesPackage.eINSTANCE.getFunction_TypePreserving(), UDFProperties);
	    queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_CreationTS(), UDFProperties);
	    queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_LastAlteredTS(), UDFProperties);
        
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2Function_Cardinality(), UDFProperties);
        queryMap.put(SQLRoutinesPackage.eINSTANCE.getRoutine_AuthorizationID(), UDFProperties);
        
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2Routine_ChangeState(), UDFProperties);
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2Routine_Fenced(), UDFProperties);
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2Function_FunctionType(), UDFProperties);
		queryMap.put(DB2ModelPackage.eINSTANCE.getDB2Routine_Threadsafe(), UDFProperties);

	}

	
	/**
	 * All four queries sit in one array shared by six features, so a lookup on any of them, for
	 * example OnDelete, returns the whole set of foreign-key, primary-key and unique-constraint
	 * queries.
	 */
	private void buildConstraintCatalogQueries() {
		ICatalogQuery[] constraintProperties = new ICatalogQuery[]{new ZSeriesForeignKeyUniqueConstraints(), new ZSeriesForeignKeyMembers(), new ZSeriesPrimaryKeyMembers(), new ZSeriesUniqueConstraintMembers()};
		queryMap.put(SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueConstraint(), constraintProperties);
		queryMap.put(SQLConstraintsPackage.eINSTANCE.getForeignKey_OnDelete(), constraintProperties);
		queryMap.put(SQLConstraintsPackage.eINSTANCE.getForeignKey_OnUpdate(), constraintProperties);
		queryMap.put(SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueIndex(), constraintProperties);
		queryMap.put(SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), constraintProperties);
		queryMap.put(SQLConstraintsPackage.eINSTANCE.getTableConstraint_BaseTable(), constraintProperties);
	}

	/**
	 * Returns a new array on each call; the constructor calls it once, for the Schema_Tables
	 * entry.
	 */
	private ICatalogQuery[] buildSchemaTablesCatalogQueries(){
		return new ICatalogQuery[] {new ZSeriesSchemaTables(), new ZSeriesSchemaSynonyms()};
	}
	
	/**
	 * Returns the singleton instance
	 */
	public static synchronized ZSeriesQueryMap getInstance() {
		// The check and the construction happen under the class lock, so simultaneous first
		// callers cannot build two registries; later calls return the existing one.
		if (zseriesQueryMap == null) {
			zseriesQueryMap = new ZSeriesQueryMap();
		}
		return zseriesQueryMap;
	}

	/**
	 * Get the ICatalogQuery array from the queryMap based the EStructuralFeature
	 * requested
	 * @param feature EStructuralFeature to return the data for
	 * @return ICatalogQuery[] value retrieved from the map
	 */
	public ICatalogQuery[] get(EStructuralFeature feature) {
		// HashMap returns the stored array itself, so a caller that changes its elements changes
		// it for every feature sharing that array; null means no queries are registered for the
		// feature.
		return queryMap.get(feature);
	}
	
    /**
     * Returns the ICatalogQuery array from the adhoc map
     * @return queries for the given query type
     */
    public ICatalogQuery[] get(QueryType queryType) {
        // Same lookup over the QueryType map; null is returned for any QueryType constant the
        // constructor did not register.
        return adhocQueryMap.get(queryType);
    }
}

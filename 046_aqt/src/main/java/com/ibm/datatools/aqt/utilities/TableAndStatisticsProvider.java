package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.MandatoryService;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Abstract class to retrieve table/column specific informations from the database (statistics, 
 * schemas, tables, ...). This class also provides database caches.
 * It is the statistics provider of its database cache (the cache's row count provider), so the size
 * estimates and advisors read their statistics from it.
 */
public abstract class TableAndStatisticsProvider extends StatisticsProvider implements MandatoryService {

	// database objects in which statistics and load status is checked
	protected final DatabaseCache dbCache;

	// Structural Cache
	protected DatabaseSchema[] schemas = new DatabaseSchema[] {}; 	// cached schema items (not using the DatabaseCache)
	/**
	 * All caches are keyed as "schema.table"; the column caches append ".column". Keys are case
	 * sensitive and must match the form used by the getters.
	 */
	protected final HashMap<String, Double> rowCountCache = new HashMap<String, Double>(); 					// cache for table row counts
	protected final HashMap<String, Integer> rowLengthCache = new HashMap<String, Integer>(); 				// cache for avg table row length
	protected final HashMap<String, Double> varColumnCache = new HashMap<String, Double>(); 				// cache for varLengthColumnFactor
	protected final HashMap<String, Double> columnCardinalityCache= new HashMap<String, Double>(); 			// cache for the cardinality of columns
	protected final HashMap<String, Integer> columnLengthCache= new HashMap<String, Integer>(); 			// cache for length of columns
	/**
	 * Holds fully qualified table names, as returned by getFullyQualifiedName.
	 */
	protected final Set<String> archiveEnabledTablesCache = new HashSet<String>();

	/**
	 * Create a new TableAndStatisticsProvider. 
	 * @param dbCache
	 */
	protected TableAndStatisticsProvider(DatabaseCache dbCache) {
		super(dbCache);
		this.dbCache = dbCache;
	}

	/**
	 * Create a new TableAndStatisticsProvider. The DatabaseCache will be <code>null</code>.
	 */
	protected TableAndStatisticsProvider() {
		// Subclasses built this way have no DatabaseCache, so dbCache must be null-checked.
		this.dbCache = null;
	}

	/**
	 * @return cached instance of available schemas.
	 */
	public DatabaseSchema[] getSchemas() {
		return this.schemas;
	}

	/**
	 * Retrieves a DatabaseTable object using a given name
	 *
	 * @param schemaName The schema name of the DatabaseTable to find
	 * @param tableName The table name of the DatabaseTable to find
	 * @return A DatabaseTable corresponding to that name, or <code>null</code> if none is found
	 */
	public DatabaseTable getTableWithName(String schemaName, String tableName) {
		DatabaseSchema searchedSchema = new DatabaseSchema(schemaName);
		// The binary search requires schemas to be sorted by the DatabaseSchema ordering; an
		// unsorted array gives unreliable misses.
		int   indexSchema = Arrays.binarySearch(schemas, searchedSchema);
		
		if (indexSchema >= 0) {
			DatabaseSchema currentSchema = schemas[indexSchema];
			// A probe object used only for comparison; its null and false arguments do not matter
			// to the search.
			DatabaseTable table = new DatabaseTable(searchedSchema, tableName, null, false, false);
			// Each schema's tables must likewise be sorted for this search.
			int indexTable  = Arrays.binarySearch(currentSchema.getTables(), table);
			
			if (indexTable >= 0) {
				return currentSchema.getTables()[indexTable];
			}
		}
		
		return null;
	}
	
	
	/**
	 * Called to see if a table has statistics set on the database.
	 *
	 * @param schemaName	the schema name of the table to check
	 * @param tableName	the table name of the table to check
	 * @param profile		the name of the profile where the table should be searched
	 * @return the support level of the table
	 * @throws SQLException
	 */
	public abstract int getTableSupportLevel(String schemaName,
			String tableName, String profile) throws SQLException, CoreException;

	/**
	 * 
	 * @param schemaName the schema name of the listed table
	 * @param tableName the table name of the listed table
	 * @return the rowcount stored in the cache, returns "-1" if the requested value cannot be found in the cache (e.g. could not be loaded before).
	 */
	public double getRowCount(String schemaName, String tableName) {
	   String key = schemaName + "." + tableName;
	  Double result = this.rowCountCache.get(key);
	  if (result == null) {
	   // -1 marks a cache miss, so callers must not treat it as a real count.
	   return -1;
	  }
	  return result.doubleValue();
	 }

	/**
	 * 
	 * @param schemaName the schema name of the listed table
	 * @param tableName the table name of the listed table
	 * @return the average row length stored in the cache, returns "-1" if the requested value cannot be found in the cache (e.g. could not be loaded before).
	 */
	public int getAverageRowLength(String schemaName, String tableName) {
		String key = schemaName + "." + tableName;
		Integer result = this.rowLengthCache.get(key);
		if (result == null) {
			return -1;
		}
		return result.intValue();
	}

	/**
	 * @param table DatabaseTable object in question
	 * @return <b>true</b> if table can be selected for an archive operation, <b>false</b> otherwise
	 */
	public boolean isArchiveEnabled(DatabaseTable table) {
		// looked up by fully qualified name in a cached list of table names
		return archiveEnabledTablesCache.contains(table.getFullyQualifiedName());
	}

	/**
	 * 
	 * @param schemaName the schema name of the listed table
	 * @param tableName the table name of the listed table
	 * @return a value which represents the cardinality of the requested column. "-1" in case the column cannot be found.
	 */
	public double getColumnCardinality(String schemaName, String tableName, String columnName) {
		String key = schemaName + "." + tableName + "." + columnName;
		Double result = this.columnCardinalityCache.get(key);
		if (result == null) {
			return -1;
		}
		return result.doubleValue();
	}

	/**
	 * 
	 * @param schemaName the schema name of the listed table
	 * @param tableName the table name of the listed table
	 * @return the length of the requested column. "-1" in case the column cannot be found.
	 */
	public int getColumnLength(String schemaName, String tableName, String columnName) {
		String key = schemaName + "." + tableName + "." + columnName;
		Integer result = this.columnLengthCache.get(key);
		if (result == null) {
			return -1;
		}
		return result.intValue();
	}

	/**
	 * Called to initialize the different non-structural cache objects
	 * of this class. This call might take some time.
	 * @return OK status if cache could be created. 
	 * 		Error status in case of an execution problem.
	 */
	public abstract IStatus createCaches();

	/**
	 * This method is needed to use the varLengthColumnFactor in rowLength calculation. 
	 *
	 * @param schemaName the schema name of the listed table
	 * @param tableName the table name of the listed table
	 * @return the factor for the given (fully qualified) table. "1" in case the value cannot be found.
	 */
	public double getVaryingLengthColumnFactor(String schemaName, String tableName) {
		String key = schemaName + "." + tableName;
		Double result = this.varColumnCache.get(key);
		if (result == null) {
			// A miss yields the neutral factor 1, unlike the other getters, which return -1.
			return 1;
		} 
		return result.doubleValue();
	}

	/**
	 * @param dbCon {@link Connection} to be checked.
	 * @return {@code true} if database cache exists and is the same as {@code dbCon}, {@code false} otherwise. 
	 */
	public abstract boolean supportsDatabaseCache(Connection dbCon);

	/**
	 * @return whether these are the statistics of the given database cache
	 */
	public boolean supportsDatabaseCache(DatabaseCache aDbCache) {
		return aDbCache != null && aDbCache == dbCache;
	}
	
	
}

package com.ibm.datatools.aqt.utilities;

import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;

/**
 * Table and column statistics of one database, as a database's provider reads them into its caches
 * (createCaches): row counts, column cardinalities and lengths, and the factor by which varying
 * length columns shrink a table's rows. A statistic not in the caches reads -1 (the factor 1).
 */
public abstract class StatisticsProvider {

	protected final DatabaseCache dbCache;

	protected final HashMap<String, Double> rowCountCache = new HashMap<String, Double>();

	protected final HashMap<String, Double> varColumnCache = new HashMap<String, Double>();

	protected final HashMap<String, Double> columnCardinalityCache = new HashMap<String, Double>();

	protected final HashMap<String, Integer> columnLengthCache = new HashMap<String, Integer>();

	/** average row lengths by "schema.table" */
	protected final HashMap<String, Integer> rowLengthCache = new HashMap<String, Integer>();

	protected StatisticsProvider(DatabaseCache dbCache) {
		this.dbCache = dbCache;
	}

	protected StatisticsProvider() {
		this.dbCache = null;
	}

	public abstract IStatus createCaches();

	public abstract boolean supportsDatabaseCache(DatabaseCache aDbCache);

	public double getRowCount(String schemaName, String tableName) {
		Double result = rowCountCache.get(schemaName + "." + tableName); //$NON-NLS-1$
		return result == null ? -1 : result.doubleValue();
	}

	public double getColumnCardinality(String schemaName, String tableName, String columnName) {
		Double result = columnCardinalityCache.get(schemaName + "." + tableName + "." + columnName); //$NON-NLS-1$ //$NON-NLS-2$
		return result == null ? -1 : result.doubleValue();
	}

	public int getColumnLength(String schemaName, String tableName, String columnName) {
		Integer result = columnLengthCache.get(schemaName + "." + tableName + "." + columnName); //$NON-NLS-1$ //$NON-NLS-2$
		return result == null ? -1 : result.intValue();
	}

	public double getVaryingLengthColumnFactor(String schemaName, String tableName) {
		Double result = varColumnCache.get(schemaName + "." + tableName); //$NON-NLS-1$
		return result == null ? 1 : result.doubleValue();
	}

	/**
	 * @return the table's average row length, or -1 where it is not known
	 */
	public int getAverageRowLength(String schemaName, String tableName) {
		Integer result = rowLengthCache.get(schemaName + "." + tableName); //$NON-NLS-1$
		return result == null ? -1 : result.intValue();
	}
}

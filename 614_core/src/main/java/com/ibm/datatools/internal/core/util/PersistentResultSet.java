package com.ibm.datatools.internal.core.util;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.datatools.core.strategy.ICatalogQuery;

/**
 * The result of a catalog query, read once and kept for the catalog objects that ask for it.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.PersistentResultSet}.
 */
public class PersistentResultSet extends org.eclipse.datatools.enablement.ibm.util.PersistentResultSet {

	public PersistentResultSet(Database database, String context, Connection connection, ICatalogQuery query) {
		super(database, context, connection, query);
	}

	/** The rows of a query, read once for the database and context. */
	public PersistentResultSet(Database database, String context, Connection connection, String query) {
		this(database, context, connection, query, null, null, null);
	}

	/**
	 * The rows of a query whose filter columns hold the filter values: the query is read once for
	 * the whole database and context, each caller then gets its own rows (both queries ordered by
	 * the filter columns; the order query gives those columns' distinct values).
	 */
	public PersistentResultSet(Database database, String context, Connection connection, String query,
			String[] filterColumns, String[] filterValues, String orderQuery) {
		super(database, context, connection, new SQLCatalogQuery(query, filterColumns, filterValues, orderQuery));
	}

	/** As above, for the database of a catalog cache. */
	public PersistentResultSet(CatalogCache cache, String context, Connection connection, String query,
			String[] filterColumns, String[] filterValues, String orderQuery) {
		this(cache.getDatabase(), context, connection, query, filterColumns, filterValues, orderQuery);
	}

	/**
	 * A catalog query given as its SQL text, read up front; a slice asked for once an up-front read
	 * has run without completing the query is read on demand (the data tools mark an up-front read
	 * as run only after its loader has started, so a read that ends first leaves the query
	 * incomplete with no loader for the slices asked for later).
	 */
	private static class SQLCatalogQuery implements ICatalogQuery {
		private final String query;
		private final String[] filterColumns;
		private final String[] filterValues;
		private final String orderQuery;
		private final java.util.Map processed = new java.util.WeakHashMap();
		private Database database;

		SQLCatalogQuery(String query, String[] filterColumns, String[] filterValues, String orderQuery) {
			this.query = query;
			this.filterColumns = filterColumns == null ? new String[0] : filterColumns;
			this.filterValues = filterValues == null ? new String[0] : filterValues;
			this.orderQuery = orderQuery;
		}

		public void setContext(String context) {
		}

		public String generateQuery(Database database) {
			return generateUpFrontQuery(database);
		}

		public String generateOnDemandQuery(Database database) {
			return generateUpFrontQuery(database);
		}

		public String generateUpFrontQuery(Database database) {
			synchronized (processed) {
				processed.put(database, Boolean.TRUE);
			}
			this.database = database;
			return query;
		}

		public String generateUpFrontQueryWithoutLoadedItems(Database database, String[] loadedItems) {
			return generateUpFrontQuery(database);
		}

		public int getFilterColumnCount() {
			return filterColumns.length;
		}

		public String[] getFilterColumns() {
			return filterColumns;
		}

		public void setFilterValues(org.eclipse.emf.ecore.EObject object) {
		}

		public String[] getFilterValues() {
			return filterValues;
		}

		public boolean canBeOnDemand() {
			return true;
		}

		public boolean useOnDemandQuery() {
			org.eclipse.datatools.enablement.ibm.util.PRSQueryInfo info = database == null ? null
					: org.eclipse.datatools.enablement.ibm.util.PersistentQueryCache.getQueryCache(database).getQueryInfo(this);
			return info != null && info.hasUpfrontQueryExecuted() && !info.isComplete();
		}

		public void setUseOnDemandQuery(boolean useOnDemandQuery) {
		}

		public org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogQuery getOrderQuery() {
			return orderQuery == null ? null : new SQLCatalogQuery(orderQuery, null, null, null);
		}

		public boolean isQueryProcessed(Database database) {
			synchronized (processed) {
				return processed.containsKey(database);
			}
		}

		public boolean isCompatibleWith(org.eclipse.emf.ecore.EObject object) {
			return true;
		}
	}
}

package com.ibm.datatools.db2.zseries.catalog.query;

import com.ibm.datatools.core.strategy.ICatalogQuery;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * A query of the z/OS catalog that the client strategies run to load the objects of a kind: up
 * front, for the whole database, or on demand, for one object whose key columns (the filter
 * columns) take the filter values of that object. The query text is the base query of the
 * subclass with the on-demand filter, the subclass's own conditions and the connection's filter
 * added, then its order.
 * <p>
 * The strategies run the text as it is, so the filter values are put in as SQL string literals
 * with their quotes doubled.
 */
public abstract class ZSeriesCatalogQuery implements ICatalogQuery {

	/** Orders the loading by schema: the creators of SYSIBM.SYSTABLES. */
	protected static final ZSeriesCatalogQuery SCHEMA_ORDER_QUERY = new ZSeriesCatalogQuery() {
		public String getBaseQuery(Database database) {
			return "SELECT DISTINCT CREATOR FROM SYSIBM.SYSTABLES"; //$NON-NLS-1$
		}

		protected String getOrderByColumns() {
			return "CREATOR"; //$NON-NLS-1$
		}

		public void setFilterValues(EObject eObject) {
		}
	};

	protected String[] filterColumns;
	protected String[] filterValues;
	protected ICatalogQuery orderQuery;
	protected String context;
	private boolean useOnDemandQuery = true;
	private final Map processed = new WeakHashMap();

	/**
	 * The query without conditions, e.g. SELECT ... FROM SYSIBM.SYSTABLES; null when the query
	 * does not apply to the database.
	 */
	public String getBaseQuery(Database database) {
		return null;
	}

	/** The key columns that an on-demand query filters on; none by default. */
	protected String[] getFilterColumnNames() {
		return null;
	}

	/** The values of the key columns for that object; null when the query is not for it. */
	protected String[] getFilterValuesOf(EObject eObject) {
		return null;
	}

	/** A condition of the query itself (e.g. TYPE='T'); none by default. */
	protected String getFixedFilter(Database database) {
		return null;
	}

	/** The key of the connection's filter for the objects of the query; none by default. */
	protected String getConnectionFilterKey() {
		return null;
	}

	/** The column that the connection's filter applies to. */
	protected String getConnectionFilterColumn() {
		return "NAME"; //$NON-NLS-1$
	}

	/** The columns the result is ordered by; none by default. */
	protected String getOrderByColumns() {
		return null;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String generateQuery(Database database) {
		if (useOnDemandQuery() && canBeOnDemand())
			return generateOnDemandQuery(database);
		processed.put(database, Boolean.TRUE);
		return generateUpFrontQuery(database);
	}

	public String generateOnDemandQuery(Database database) {
		return addOrderByClause(queryOf(database, true));
	}

	public String generateUpFrontQuery(Database database) {
		return addOrderByClause(queryOf(database, false));
	}

	/** The query without its order: {@link #buildQuery} unless a subclass builds it otherwise. */
	protected String queryOf(Database database, boolean isOnDemand) {
		return buildQuery(database, isOnDemand);
	}

	/**
	 * The up-front query leaving out the objects whose first key column has one of the values
	 * already loaded.
	 */
	public String generateUpFrontQueryWithoutLoadedItems(Database database, String[] alreadyLoadedValues) {
		String query = queryOf(database, false);
		String[] columns = getFilterColumns();
		if (query == null || alreadyLoadedValues == null || alreadyLoadedValues.length == 0 || columns == null)
			return addOrderByClause(query);
		StringBuilder notIn = new StringBuilder(columns[0]).append(" NOT IN ("); //$NON-NLS-1$
		for (int i = 0; i < alreadyLoadedValues.length; i++) {
			if (i > 0)
				notIn.append(',');
			notIn.append(literal(alreadyLoadedValues[i]));
		}
		notIn.append(')');
		StringBuilder builder = new StringBuilder(query);
		appendFilter(builder, notIn.toString(), doesQueryAlreadyContainWhereClause(query, getBaseQuery(database)));
		return addOrderByClause(builder.toString());
	}

	/**
	 * The base query with the on-demand filter (when asked), the query's own condition and the
	 * connection's filter. A query whose catalog table has the columns puts the created-by and
	 * owner filters of the database in its own condition.
	 */
	protected String buildQuery(Database database, boolean isOnDemand) {
		String baseQuery = getBaseQuery(database);
		if (baseQuery == null)
			return null;
		StringBuilder builder = new StringBuilder(baseQuery);
		boolean addedWhere = false;
		if (isOnDemand) {
			String onDemandFilter = constructOnDemandFilter();
			if (onDemandFilter != null)
				addedWhere = appendFilter(builder, onDemandFilter, addedWhere);
		}
		String fixedFilter = getFixedFilter(database);
		if (fixedFilter != null)
			addedWhere = appendFilter(builder, fixedFilter, addedWhere);
		String key = getConnectionFilterKey();
		if (key != null) {
			String connectionFilter = constructConnectionFilter(key, database);
			if (connectionFilter != null && connectionFilter.length() > 0)
				addedWhere = appendFilter(builder, connectionFilter, addedWhere);
		}
		return builder.toString();
	}

	public int getFilterColumnCount() {
		String[] columns = getFilterColumns();
		return columns == null ? 0 : columns.length;
	}

	public String[] getFilterColumns() {
		initializeFilterByObjects();
		return filterColumns;
	}

	public String[] getFilterValues() {
		return filterValues;
	}

	public void setFilterValues(EObject eObject) {
		String[] values = getFilterValuesOf(eObject);
		if (values != null) {
			initializeFilterByObjects();
			System.arraycopy(values, 0, filterValues, 0, Math.min(values.length, filterValues.length));
		}
	}

	/** Sets up the filter columns and an empty value for each. */
	protected void initializeFilterByObjects() {
		if (filterColumns == null && getFilterColumnNames() != null) {
			filterColumns = getFilterColumnNames();
			filterValues = new String[filterColumns.length];
		}
	}

	public boolean canBeOnDemand() {
		return getFilterColumnCount() > 0;
	}

	public boolean useOnDemandQuery() {
		return useOnDemandQuery;
	}

	public void setUseOnDemandQuery(boolean useOnDemandQuery) {
		this.useOnDemandQuery = useOnDemandQuery;
	}

	public org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogQuery getOrderQuery() {
		return orderQuery;
	}

	/** Whether the up-front query ran for the database already. */
	public boolean isQueryProcessed(Database database) {
		return processed.containsKey(database);
	}

	public boolean isCompatibleWith(EObject eObject) {
		return true;
	}

	/**
	 * The key columns equal to the filter values, e.g. CREATOR='A' AND NAME='T'; null when no
	 * value is set.
	 */
	protected String constructOnDemandFilter() {
		if (filterColumns == null || filterValues == null)
			return null;
		StringBuilder filter = new StringBuilder();
		for (int i = 0; i < filterColumns.length; i++) {
			if (filterValues[i] == null)
				continue;
			if (filter.length() > 0)
				filter.append(" AND "); //$NON-NLS-1$
			filter.append(filterColumns[i]).append('=').append(literal(filterValues[i]));
		}
		return filter.length() == 0 ? null : filter.toString();
	}

	/**
	 * Appends the condition with WHERE, or with AND when a WHERE was added already; true from then
	 * on.
	 */
	protected boolean appendFilter(StringBuilder builder, String filter, boolean addedWhere) {
		builder.append(addedWhere ? " AND " : " WHERE ").append(filter); //$NON-NLS-1$ //$NON-NLS-2$
		return true;
	}

	/** Whether conditions were added to the base query. */
	protected boolean doesQueryAlreadyContainWhereClause(String query, String baseQuery) {
		String rest = baseQuery != null && query.startsWith(baseQuery) ? query.substring(baseQuery.length()) : query;
		return rest.toUpperCase().indexOf(" WHERE ") >= 0; //$NON-NLS-1$
	}

	/** Adds the order of the query (when it has one) and FOR READ ONLY. */
	protected String addOrderByClause(String query) {
		if (query == null)
			return null;
		String orderBy = getOrderByColumns();
		return orderBy == null ? query + " FOR READ ONLY" : query + " ORDER BY " + orderBy + " FOR READ ONLY"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Only the objects created by the connection's user (CREATEDBY), when the database asks so. */
	protected String constructCreatedByFilter(ZSeriesCatalogDatabase database) {
		if (!database.isFilterOnCreatedBy())
			return null;
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		if (connectionInfo == null || connectionInfo.getUserName() == null)
			return null;
		return "CREATEDBY=" + literal(connectionInfo.getUserName().toUpperCase()); //$NON-NLS-1$
	}

	/** Only the objects of the owners that the database names, when it does. */
	protected String constructOwnerFilter(ZSeriesCatalogDatabase database) {
		if (!database.isFilterByOwner())
			return null;
		return "OWNER IN (" + database.getOwnersForFilter() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The connection's filter of that key as a condition on the filter column: the filter of the
	 * context (a schema, "<schema>::<key>") first, else the general one; null when there is none.
	 */
	protected String constructConnectionFilter(String filterKey, Database database) {
		ConnectionFilter filter = ZSeriesCatalogDatabase.getConnectionFilter(database, context, filterKey);
		return filter == null ? null : CatalogLoadUtil.getFilterString(filter.getPredicate(), getConnectionFilterColumn());
	}

	/** The value as an SQL string literal, its quotes doubled. */
	protected static String literal(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}

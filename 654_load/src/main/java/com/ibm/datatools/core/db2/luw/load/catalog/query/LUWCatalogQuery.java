package com.ibm.datatools.core.db2.luw.load.catalog.query;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogQuery;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;

/**
 * A query of the SYSCAT views for the client strategies: up front it reads the rows of all the
 * schemas the profile's filter lets through, on demand those of the object it was given (its filter
 * columns equal to the object's names). The filter columns name the schema first, then the object.
 */
public abstract class LUWCatalogQuery implements com.ibm.datatools.core.strategy.ICatalogQuery {

	protected String baseQuery;
	protected String[] filterColumns;
	protected String[] orderColumns;
	protected String[] filterValues;
	protected boolean useOnDemandQuery = false;
	protected String context;
	private final Map processed = new WeakHashMap();

	/**
	 * @param baseQuery the SELECT ... FROM ... [WHERE ...] of the rows
	 * @param filterColumns the columns an object's names are matched with, schema first
	 * @param orderColumns the columns the rows are ordered by
	 */
	public LUWCatalogQuery(String baseQuery, String[] filterColumns, String[] orderColumns) {
		this.baseQuery = baseQuery;
		this.filterColumns = filterColumns;
		this.orderColumns = orderColumns;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String generateQuery(Database database) {
		return useOnDemandQuery() ? generateOnDemandQuery(database) : generateUpFrontQuery(database);
	}

	public String generateOnDemandQuery(Database database) {
		String filter = constructOnDemandFilter();
		if (filter == null || filter.length() == 0)
			return generateUpFrontQuery(database);
		return baseQuery + whereOrAnd(baseQuery) + filter + orderBy();
	}

	public String generateUpFrontQuery(Database database) {
		synchronized (processed) {
			processed.put(database, Boolean.TRUE);
		}
		return baseQuery + schemaFilter(database) + orderBy();
	}

	/** The up-front query without the rows of the schemas (first filter column) loaded already. */
	public String generateUpFrontQueryWithoutLoadedItems(Database database, String[] loadedItems) {
		StringBuffer query = new StringBuffer(baseQuery).append(schemaFilter(database));
		if (loadedItems != null && loadedItems.length > 0 && filterColumns != null && filterColumns.length > 0) {
			query.append(whereOrAnd(query.toString())).append(filterColumns[0]).append(" NOT IN ("); //$NON-NLS-1$
			for (int i = 0; i < loadedItems.length; i++)
				query.append(i > 0 ? ", " : "").append(quoted(loadedItems[i])); //$NON-NLS-1$ //$NON-NLS-2$
			query.append(')');
		}
		return query.append(orderBy()).toString();
	}

	private String schemaFilter(Database database) {
		if (filterColumns == null || filterColumns.length == 0)
			return ""; //$NON-NLS-1$
		String filter = LUWCatalogDatabase.getFilteredSchemaList(database, filterColumns[0]);
		return filter == null ? "" : whereOrAnd(baseQuery) + filter; //$NON-NLS-1$
	}

	private static String whereOrAnd(String query) {
		return query.toUpperCase().indexOf(" WHERE ") >= 0 ? " AND " : " WHERE "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private String orderBy() {
		if (orderColumns == null || orderColumns.length == 0)
			return ""; //$NON-NLS-1$
		StringBuffer order = new StringBuffer(" ORDER BY "); //$NON-NLS-1$
		for (int i = 0; i < orderColumns.length; i++)
			order.append(i > 0 ? ", " : "").append(orderColumns[i]); //$NON-NLS-1$ //$NON-NLS-2$
		return order.toString();
	}

	/** The condition of the on-demand query: each filter column equal to its value. */
	protected String constructOnDemandFilter() {
		if (!canBeOnDemand())
			return ""; //$NON-NLS-1$
		StringBuffer filter = new StringBuffer();
		for (int i = 0; i < filterColumns.length; i++) {
			if (i > 0)
				filter.append(" AND "); //$NON-NLS-1$
			filter.append(filterColumns[i]).append(" = ").append(quoted(filterValues[i])); //$NON-NLS-1$
		}
		return filter.toString();
	}

	/** The value as an SQL string literal, its quotes doubled. */
	protected String quoted(String value) {
		return "'" + (value == null ? "" : value.replace("'", "''")) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	public int getFilterColumnCount() {
		return filterColumns == null ? 0 : filterColumns.length;
	}

	public String[] getFilterColumns() {
		return filterColumns;
	}

	/** The names of a schema, or of a table and its schema, in the catalog's form. */
	public void setFilterValues(EObject object) {
		if (object instanceof Table && ((Table) object).getSchema() != null)
			setFilterValues(new String[] {((Table) object).getSchema().getName(), ((Table) object).getName()});
		else if (object instanceof Schema)
			setFilterValues(new String[] {((Schema) object).getName()});
	}

	public void setFilterValues(String[] values) {
		if (values == null) {
			filterValues = null;
			return;
		}
		filterValues = new String[values.length];
		for (int i = 0; i < values.length; i++)
			filterValues[i] = LUWUtil.getIdentifier(values[i]);
	}

	public String[] getFilterValues() {
		return filterValues;
	}

	/** Whether there is a value for each filter column. */
	public boolean canBeOnDemand() {
		return filterColumns != null && filterColumns.length > 0 && filterValues != null && filterValues.length >= filterColumns.length;
	}

	public boolean useOnDemandQuery() {
		return useOnDemandQuery && canBeOnDemand();
	}

	public void setUseOnDemandQuery(boolean useOnDemandQuery) {
		this.useOnDemandQuery = useOnDemandQuery;
	}

	public ICatalogQuery getOrderQuery() {
		return null;
	}

	public boolean isQueryProcessed(Database database) {
		synchronized (processed) {
			return processed.containsKey(database);
		}
	}

	/** Whether the query loads a member of the object; a table's or a schema's by default. */
	public boolean isCompatibleWith(EObject object) {
		return object instanceof Table || object instanceof Schema;
	}
}

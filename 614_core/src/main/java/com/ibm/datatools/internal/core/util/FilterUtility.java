package com.ibm.datatools.internal.core.util;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.enablement.ibm.catalog.util.CatalogLoadUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * The connection filters of a database turned into SQL conditions for the catalog queries: a
 * filter of a kind (e.g. table spaces) set for the whole connection, or for one container (e.g. a
 * partition group) under the name "container::kind", limits the rows of the filtered column.
 */
public class FilterUtility {

	private final Database database;
	private final String filterType;
	private final String columnName;
	private final String containerColumnName;

	public FilterUtility(Database database, String filterType, String columnName, String containerColumnName) {
		this.database = database;
		this.filterType = filterType;
		this.columnName = columnName;
		this.containerColumnName = containerColumnName;
	}

	/** Whether the connection of the database has any filter. */
	public static boolean filtersExistInDatabase(Database database) {
		ConnectionInfo connectionInfo = getConnectionInfo(database);
		if (connectionInfo == null)
			return false;
		connectionInfo.getFilter(""); // getFilters lists the saved filters only once a getFilter has read them //$NON-NLS-1$
		return connectionInfo.getFilters().hasNext();
	}

	private static ConnectionInfo getConnectionInfo(Database database) {
		try {
			return DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * The condition on the column of the filter of that kind set for the owner (the connection's
	 * when the owner is null or has none); null when there is no such filter.
	 */
	public String getBasicFilterString(String type, String owner, String column) {
		ConnectionInfo connectionInfo = getConnectionInfo(database);
		if (connectionInfo == null)
			return null;
		ConnectionFilter filter = owner == null ? null : connectionInfo.getFilter(owner + "::" + type); //$NON-NLS-1$
		if (filter == null)
			filter = connectionInfo.getFilter(type);
		if (filter == null || filter.getPredicate() == null)
			return null;
		return CatalogLoadUtil.getFilterString(filter.getPredicate(), column);
	}

	/**
	 * The condition for the rows of the containers: each container's rows limited by its own
	 * filter or the connection's, the rows of the others by the connection's; null when no filter
	 * applies.
	 */
	public String composeFilter(List containers) {
		String general = getBasicFilterString(filterType, null, columnName);
		StringBuffer filter = new StringBuffer();
		StringBuffer own = new StringBuffer();
		for (Iterator iter = containers.iterator(); iter.hasNext();) {
			String name = ((ENamedElement) iter.next()).getName();
			String condition = getBasicFilterString(filterType, name, columnName);
			if (condition == null || condition.equals(general))
				continue;
			String literal = "'" + name.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			filter.append(filter.length() > 0 ? " OR " : "") //$NON-NLS-1$ //$NON-NLS-2$
					.append('(').append(containerColumnName).append(" = ").append(literal).append(" AND ").append(condition).append(')'); //$NON-NLS-1$ //$NON-NLS-2$
			own.append(own.length() > 0 ? ", " : "").append(literal); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (filter.length() == 0)
			return general;
		filter.append(" OR (").append(containerColumnName).append(" NOT IN (").append(own).append(')'); //$NON-NLS-1$ //$NON-NLS-2$
		if (general != null)
			filter.append(" AND ").append(general); //$NON-NLS-1$
		return filter.append(')').toString();
	}
}

package com.ibm.datatools.filter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.enablement.ibm.catalog.util.CatalogLoadUtil;

/**
 * Tags the objects that the objects a connection's filter keeps depend on: for a filtered kind
 * (e.g. tables) and the dependent kinds chosen with the filter (e.g. views, triggers), the
 * dependents of the objects that pass the kind's filter are recorded in the profile's properties
 * DEPENDENCIES, one entry "KIND.DEPENDENT_KIND" a pair ("SCHEMA.NAME" list, comma separated).
 */
public class DependencyFinder {

	public static final String DEPENDENCIES = "com.ibm.datatools.filter.dependencies"; //$NON-NLS-1$

	public static void calculateDependencies(ObjectType type, List<ObjectType> dependentTypes, ConnectionInfo connInfo,
			IProgressMonitor monitor) {
		if (type == null || dependentTypes == null || dependentTypes.isEmpty() || connInfo == null)
			return;
		IConnectionProfile profile = connInfo.getConnectionProfile();
		Set<String> kept = getFilteredObjects(type, connInfo, DependencyService.isZSeries(profile));
		if (kept == null)
			return;
		Properties properties = profile.getProperties(DEPENDENCIES);
		for (ObjectType dependentType : dependentTypes) {
			if (monitor != null && monitor.isCanceled())
				break;
			if (dependentType == null)
				continue;
			DependencyService.getInstance().loadDependencies(profile, type, dependentType);
			Map<String, Set<String>> dependencies = DependencyService.getInstance().getDependencies(profile, type, dependentType);
			Set<String> tags = new TreeSet<String>();
			for (String object : kept) {
				Set<String> dependents = dependencies.get(object);
				if (dependents != null)
					tags.addAll(dependents);
			}
			properties.setProperty(type + "." + dependentType, String.join(",", tags)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		profile.setProperties(DEPENDENCIES, properties);
	}

	/** Removes the tags recorded for the filtered kind. */
	public static void removeTags(ConnectionInfo connInfo, ObjectType type) {
		if (connInfo == null || type == null)
			return;
		IConnectionProfile profile = connInfo.getConnectionProfile();
		Properties properties = profile.getProperties(DEPENDENCIES);
		for (Iterator<Object> it = properties.keySet().iterator(); it.hasNext();) {
			if (it.next().toString().startsWith(type + ".")) //$NON-NLS-1$
				it.remove();
		}
		profile.setProperties(DEPENDENCIES, properties);
	}

	/** The objects of the kind that pass the connection's filter of the kind (all when it has none). */
	private static Set<String> getFilteredObjects(ObjectType type, ConnectionInfo connInfo, boolean zSeries) {
		Set<String> objects = new TreeSet<String>();
		String[] catalog = type.getCatalog(zSeries);
		Connection connection = connInfo.getSharedConnection();
		if (catalog == null || connection == null)
			return objects;
		ConnectionFilter filter = connInfo.getFilter(type.getFilterName());
		String condition = catalog[3];
		if (filter != null && filter.getPredicate() != null && filter.getPredicate().length() > 0) {
			String filterString = CatalogLoadUtil.getFilterString(filter.getPredicate(), catalog[2]);
			condition = condition == null ? filterString : condition + " AND (" + filterString + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String sql = "SELECT " + catalog[1] + ", " + catalog[2] + " FROM " + catalog[0] //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (condition == null ? "" : " WHERE " + condition); //$NON-NLS-1$ //$NON-NLS-2$
		try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(sql)) {
			while (rs.next())
				objects.add(DependencyService.name(rs.getString(1), rs.getString(2)));
		} catch (SQLException e) {
			// the catalog can't be read: the tags recorded earlier are kept
			return null;
		}
		return objects;
	}
}

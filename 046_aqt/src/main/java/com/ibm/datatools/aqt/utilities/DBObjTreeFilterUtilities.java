package com.ibm.datatools.aqt.utilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * The schema and table filter of a mart: the names of the schemas (all their tables) and tables that
 * the user chose for the mart's connection, kept on the mart's folder; the trees of schemas and tables
 * show (or check) only those.
 */
public class DBObjTreeFilterUtilities {

	/** The names chosen (a schema's name, a table's SCHEMA.TABLE), separated by commas; absent when all schemas are used. */
	public static final QualifiedName FILTER_KEY = new QualifiedName(AcceleratorConstants.PLUGIN_ID, "DBObjFilter"); //$NON-NLS-1$

	/** The connection the filter was chosen for. */
	public static final QualifiedName FILTER_PROFILE_KEY = new QualifiedName(AcceleratorConstants.PLUGIN_ID,
			"DBObjFilterProfile"); //$NON-NLS-1$

	private DBObjTreeFilterUtilities() {
	}

	/** Keeps the chosen schema and table names on the resource (none when all schemas are used). */
	public static void persistFilter(IResource resource, IConnectionProfile profile, String[] names, boolean useAll)
			throws CoreException {
		resource.setPersistentProperty(FILTER_PROFILE_KEY, profile == null ? null : profile.getName());
		if (useAll || names == null) {
			resource.setPersistentProperty(FILTER_KEY, null);
			return;
		}
		StringBuilder value = new StringBuilder();
		for (String name : names) {
			if (value.length() > 0) {
				value.append(',');
			}
			value.append(name);
		}
		resource.setPersistentProperty(FILTER_KEY, value.toString());
	}

	/** The names kept on the resource for the connection; null when all schemas are used. */
	public static Set<String> getFilterNames(IResource resource, IConnectionProfile profile) throws CoreException {
		String value = resource.getPersistentProperty(FILTER_KEY);
		String filterProfile = resource.getPersistentProperty(FILTER_PROFILE_KEY);
		if (value == null || (profile != null && filterProfile != null && !filterProfile.equals(profile.getName()))) {
			return null;
		}
		Set<String> names = new HashSet<String>();
		if (value.length() > 0) {
			names.addAll(Arrays.asList(value.split(","))); //$NON-NLS-1$
		}
		return names;
	}

	/** Whether a schema or table passes the filter of names. */
	public static boolean passes(Object element, Set<String> names) {
		if (names == null) {
			return true;
		}
		if (element instanceof Schema) {
			Schema schema = (Schema) element;
			if (names.contains(schema.getName())) {
				return true;
			}
			for (Iterator it = schema.getTables().iterator(); it.hasNext();) {
				if (names.contains(qualifiedName((Table) it.next()))) {
					return true;
				}
			}
			return false;
		}
		if (element instanceof Table) {
			Table table = (Table) element;
			return names.contains(qualifiedName(table))
					|| (table.getSchema() != null && names.contains(table.getSchema().getName()));
		}
		return true;
	}

	/** A table's name in the filter, as the table selection shows it: SCHEMA.TABLE. */
	private static String qualifiedName(Table table) {
		return table.getSchema() == null ? table.getName() : table.getSchema().getName() + "." + table.getName(); //$NON-NLS-1$
	}

	/** Shows in the tree only the schemas and tables of the resource's filter. */
	public static void setTreeFilter(IResource resource, IConnectionProfile profile, StructuredViewer viewer)
			throws CoreException {
		final Set<String> names = getFilterNames(resource, profile);
		if (names == null) {
			return;
		}
		viewer.addFilter(new ViewerFilter() {
			public boolean select(Viewer v, Object parentElement, Object element) {
				return passes(element, names);
			}
		});
	}

	/** Checks in the tree the schemas (with all their tables) and the tables of the resource's filter. */
	public static void selectSchemataAndTable(IResource resource, IConnectionProfile profile, CheckboxTreeViewer viewer)
			throws CoreException {
		Set<String> names = getFilterNames(resource, profile);
		if (names == null || !(viewer.getContentProvider() instanceof ITreeContentProvider)) {
			return;
		}
		ITreeContentProvider content = (ITreeContentProvider) viewer.getContentProvider();
		for (Object root : content.getElements(viewer.getInput())) {
			viewer.setSubtreeChecked(root, false);
			if (root instanceof Schema && names.contains(((Schema) root).getName())) {
				viewer.setSubtreeChecked(root, true);
				continue;
			}
			for (Object child : content.getChildren(root)) {
				if (child instanceof Table && names.contains(qualifiedName((Table) child))) {
					viewer.setChecked(child, true);
				}
			}
		}
	}
}

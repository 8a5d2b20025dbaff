/*
 * Supplies a flat, sorted list of model objects for the filter dialogs. getElements takes a
 * Database and chooses the list by objectType: all tables across schemas, the LUW wrappers or
 * servers, or otherwise the schemas. The tree methods report no children, so the viewer shows a
 * single level. getParent looks up the container through a shared containment service.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * ContentProvider for the Filter dialogs.
 * 
 */
class FilterContentProvider implements ITreeContentProvider {
	/**
	 * Static, so it is fetched once when the class loads and shared by every instance.
	 */
	private static ContainmentService containmentService = DataToolsPlugin
			.getDefault().getContainmentService();

	public FilterContentProvider(int objType) {
		super();
		objectType = objType;
	}

	/**
	 * Set once in the constructor; getElements reads it on every call to pick the kind of objects
	 * listed.
	 */
	protected int objectType;

	public Object[] getChildren(Object parentElement) {
		// The list is flat: elements have no children, which matches hasChildren returning false.
		return null;
	}

	public Object getParent(Object element) {
		return containmentService.getContainer((EObject) element);
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// The input must be a Database. For types 27 and 28 it must also be an LUWDatabase, or the
		// casts below fail.
		List<Schema> schemas = ((Database) inputElement).getSchemas();
		// object types whose filter lists tables
		if (objectType == 9
				|| objectType == 14
				|| objectType == 7) {
			List<Table> children = new ArrayList<Table>();
			Iterator<Schema> schemaIter = schemas.iterator();
			while (schemaIter.hasNext()) {
				Schema schema = schemaIter.next();
				List<Table> tables = schema.getTables();
				Iterator<Table> iter = tables.iterator();
				while (iter.hasNext()) {
					children.add(iter.next());
				}
			}
			// The sort key is "schema.table", compared ignoring case. For example, HR.emp sorts
			// before hr.EMPLOYEE. If either table has no schema, both are compared by bare name. A
			// schema whose name is null yields "null." as its prefix, through String.valueOf.
			Collections.sort(children, new Comparator<Table>() {
				public int compare(Table t1, Table t2) {
					String fullNameOfT1;
					String fullNameOfT2;
					if (t1.getSchema() != null && t2.getSchema() != null) {
						fullNameOfT1 = new StringBuilder(String.valueOf(t1.getSchema()
								.getName())).append(".").append(t1.getName())
								.toString();
						fullNameOfT2 = new StringBuilder(String.valueOf(t2.getSchema()
								.getName())).append(".").append(t2.getName())
								.toString();
					} else {
						fullNameOfT1 = t1.getName();
						fullNameOfT2 = t2.getName();
					}
					return fullNameOfT1.compareToIgnoreCase(fullNameOfT2);
				}
			});
			return children.toArray();
		// wrapper (27) and server (28) filters
		} else if (objectType == 27
				|| objectType == 28) {
			List<SQLObject> children = new ArrayList<SQLObject>();
			if (objectType == 28) {
				List<LUWServer> servers = ((LUWDatabase) inputElement)
						.getServers();
				Iterator<LUWServer> iter = servers.iterator();
				while (iter.hasNext()) {
					children.add((LUWServer) iter.next());
				}
			} else {
				List<LUWWrapper> wrappers = ((LUWDatabase) inputElement)
						.getWrappers();
				children.addAll(wrappers);
			}
			// Objects with a null name sort before named ones; two null names compare equal. Named
			// objects are compared ignoring case.
			Collections.sort(children, new Comparator<SQLObject>() {
				public int compare(SQLObject o1, SQLObject o2) {
					if (o1.getName() == null && o2.getName() == null) {
						return 0;
					} else if (o1.getName() != null && o2.getName() == null) {
						return 1;
					} else if (o1.getName() == null && o2.getName() != null) {
						return -1;
					} else {
						return o1.getName().compareToIgnoreCase(o2.getName());
					}
				}
			});
			return children.toArray();
		} else {
			// The schemas are copied in reverse order before the sort. Collections.sort is stable,
			// so names that are equal ignoring case keep that reversed order.
			ArrayList<Schema> children = new ArrayList<Schema>(schemas.size());
			for (int i = schemas.size() - 1; i >= 0; i--) {
				children.add(schemas.get(i));
			}
			Collections.sort(children, new Comparator<Schema>() {
				public int compare(Schema s1, Schema s2) {
					return s1.getName().compareToIgnoreCase(s2.getName());
				}
			});
			return children.toArray();
		}
	}

	/**
	 * Holds no resources, so there is nothing to release.
	 */
	public void dispose() {

	}

	/**
	 * No state derived from the input is cached; getElements reads the input afresh on each call.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}
}

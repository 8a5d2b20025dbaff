/*
 * Supplies the children of a physical hierarchy overview diagram: a database yields its schemas
 * and a schema its tables, each copied into a new list and sorted by name ignoring case, and
 * anything else yields none. History tables and temporary tables are left out of a schema's
 * children. hasChildren tests the unfiltered schema and table counts, and only databases and
 * schemas count as non-leaf.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup;

import com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A particular hierarchy diagram helper which returns a sorted list of children.
 * 
 */
class PhysicalHierarchyDiagramHelper implements IHierarchyDiagramHelper {
	public List getChildren(SQLObject object) {
		if (object instanceof Database) {
			List schemaList = new ArrayList();
			schemaList.addAll(((Database) object).getSchemas());
			// Sorting a copy leaves the database's own schema list in its model order.
			Collections.sort(schemaList, new AlphabeticalComparator());
			return schemaList;
		} else if (object instanceof Schema) {
			List tableList = new ArrayList();
			tableList.addAll(((Schema) object).getTables());
			// The feature is looked up by name on each table's EClass, so table types without it
			// are kept.
			final String historyTable = "temporalTable"; //$NON-NLS-1$				
			List historyTableList = new ArrayList();
			// Leave out history tables and temporary tables
			for (Iterator tableListIterator = tableList.iterator(); tableListIterator.hasNext();) {
				Table table = (Table) tableListIterator.next();
				EStructuralFeature historyTableFeature = table.eClass().getEStructuralFeature(historyTable);
				if (historyTableFeature != null && table.eIsSet(historyTableFeature))
					historyTableList.add(table);
				if(table instanceof TemporaryTable)
					historyTableList.add(table);
			}
			// Removal happens after the loop so the list is not changed while it is being
			// iterated; a table matching both tests is still removed.
			tableList.removeAll(historyTableList);
			Collections.sort(tableList, new AlphabeticalComparator());
			return tableList;
		} else {
			return Collections.EMPTY_LIST;
		}
	}

	public boolean hasChildren(SQLObject obj) {
		if (obj instanceof Database) {
			if (((Database) obj).getSchemas().size() > 0)
				return true;
			else
				return false;
		} else if (obj instanceof Schema) {
			if (((Schema) obj).getTables().size() > 0)
				return true;
			else
				return false;
		} else
			return false;
	}

	/**
	 * Tables and any other object, including null, are treated as leaves.
	 */
	public boolean isLeafObject(SQLObject obj) {
		if (obj instanceof Database || obj instanceof Schema)
			return false;
		else
			return true;
	}

	private class AlphabeticalComparator implements Comparator<SQLObject> {
		/**
		 * Case is ignored, so "orders" sorts after "Accounts".
		 */
		public final int compare(SQLObject pFirst, SQLObject pSecond) {
			/* TODO get a locale */
			return pFirst.getName().compareToIgnoreCase(pSecond.getName());
		}
	}
}

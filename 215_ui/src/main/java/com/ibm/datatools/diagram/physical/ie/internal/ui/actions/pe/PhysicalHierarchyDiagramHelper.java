/*
 * Supplies the hierarchy that an overview diagram walks. A database yields its schemas, and a
 * schema yields its tables minus history and temporary ones, both sorted case-insensitively by
 * name. Anything else is a leaf with no children.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.actions.pe;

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

class PhysicalHierarchyDiagramHelper implements IHierarchyDiagramHelper {
	/**
	 * Orders SQL objects by name ignoring case, so "orders" sorts before "Products".
	 */
	private class AlphabeticalComparator implements Comparator<SQLObject> {
		
		/**
		 * @see java.util.Comparator#compare(java.lang.Object,
		 *      java.lang.Object)
		 */
		public final int compare(SQLObject pFirst, SQLObject pSecond) {
			return pFirst.getName().compareToIgnoreCase(pSecond.getName());
		}
	}

	/**
	 * @see com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper#getChildren(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	public List getChildren(SQLObject object) {
		if (object instanceof Database) {
			List schemaList = new ArrayList();
			schemaList.addAll(((Database) object).getSchemas());
			Collections.sort(schemaList, new AlphabeticalComparator());
			return schemaList;
		} else if (object instanceof Schema) {
			List tableList = new ArrayList();
			tableList.addAll(((Schema) object).getTables());
			
			// remove the history tables
			List historyTableList = new ArrayList();
			Iterator tableListIterator = tableList.iterator();
			while (tableListIterator.hasNext()) {
				Table table = (Table) tableListIterator.next();
				// The feature is looked up by name, so table classes without a "temporalTable"
				// feature are never treated as history tables; a table is dropped only when that
				// feature is set.
				EStructuralFeature historyTableFeature = table.eClass().getEStructuralFeature("temporalTable"); //$NON-NLS-1$
				if (historyTableFeature != null && table.eIsSet(historyTableFeature)) {
					historyTableList.add(table);
				}
				// temp tables are not to be added here
				if (table instanceof TemporaryTable) {
					historyTableList.add(table);
				}
			}
			// Removal happens after the loop, so the list is not changed while the iterator is
			// still walking it.
			tableList.removeAll(historyTableList);
			
			Collections.sort(tableList, new AlphabeticalComparator());
			return tableList;
		}
		// Other objects get the shared immutable empty list, so callers must not add to the
		// result.
		return Collections.EMPTY_LIST;
	}

	/**
	 * @see com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper#hasChildren(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	public boolean hasChildren(SQLObject obj) {
		// Counts the raw schemas and tables, before the history and temporary filtering that
		// getChildren applies.
		if (obj instanceof Database) {
			if (((Database) obj).getSchemas().size() > 0) {
				return true;
			} else {
				return false;
			}
		} else if (obj instanceof Schema) {
			if (((Schema) obj).getTables().size() > 0) {
				return true;
			} else {
				return false;
			}
		} 		
		return false;
	}

	/**
	 * @see com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper#isLeafObject(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	public boolean isLeafObject(SQLObject obj) {
		if (obj instanceof Database || obj instanceof Schema) {
			return false;
		} 
		else {
			return true;
		}
	}
}

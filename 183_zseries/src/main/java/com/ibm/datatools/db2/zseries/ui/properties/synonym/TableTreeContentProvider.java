/*
 * Supplies the tree shown by the synonym's table picker. The roots are the schemas of the
 * synonym's database, and the children of each schema are its tables, sorted by name. The synonym
 * and its schema are captured at construction.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.tables.PersistentTable;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;
import org.eclipse.wst.rdb.internal.models.sql.tables.ViewTable;

public class TableTreeContentProvider implements ITreeContentProvider {

	private static Comparator comparator;
	private ZSeriesSynonym m_synonym;
	private Schema m_schema;
	
	public TableTreeContentProvider(ZSeriesSynonym s) { 
		m_synonym = s;
		m_schema = m_synonym.getSchema();
	}

	/**
	 * In the synonym's own schema, matched by name, the synonym itself is skipped and only
	 * persistent tables, views and DB2 aliases are offered. In any other schema every table is
	 * listed. Any element other than a Schema yields an empty array.
	 */
	public Object[] getChildren(Object parentElement) {
		ArrayList children = new ArrayList();
		if (parentElement instanceof Schema) {
			Schema schema = (Schema)parentElement;
			if(schema.getName().equals(m_schema.getName())) {
				Iterator tables = schema.getTables().iterator();
				while(tables.hasNext()) {
					Table t = (Table) tables.next();
					if(t.equals(m_synonym)) {
						continue;
					}
					if (t instanceof PersistentTable || t instanceof ViewTable || t instanceof DB2Alias)
					children.add(t);
				}
			}
			else {
				Iterator tables = schema.getTables().iterator();
				while(tables.hasNext()) {
					Table t = (Table) tables.next();
					children.add(t);
				}				
			}			
		} 

		Object objects[] = children.toArray();
		// Sorting casts each child to Table and compares names with String.compareTo, so the order
		// is case-sensitive.
		Arrays.sort(objects, getComparator());
		return objects;

	}

	public Object getParent(Object element) {
		if (element instanceof Table) 
			return ((Table)element).getSchema();

		if (element instanceof Schema) 
			return ((Schema)element).getDatabase();

		return null;
	}

	/**
	 * Databases and schemas always report children, even when they have none, while tables are
	 * leaves.
	 */
	public boolean hasChildren(Object parent) {
		if ((parent instanceof Database) ||
				(parent instanceof Schema)) 
			return true;

		return false;
	}

	/**
	 * Only a ZSeriesSynonym input produces roots; any other input gives an empty tree.
	 */
	public Object[] getElements(Object inputElement) {

		ArrayList children = new ArrayList();
		if (inputElement instanceof ZSeriesSynonym) {
			ZSeriesSynonym p = (ZSeriesSynonym) inputElement;
			Iterator schemas = p.getSchema().getDatabase().getSchemas().iterator();
			while(schemas.hasNext()) {
				children.add((Schema)schemas.next());
			}
		}
		return children.toArray(); 

	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * The comparator is created on first use and then shared by all instances.
	 */
	private static Comparator getComparator() {
		if (comparator == null) {
			comparator = new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((Table)o1).getName().compareTo(((Table)o2).getName());
				}
			};
		}
		return comparator;
	}
}

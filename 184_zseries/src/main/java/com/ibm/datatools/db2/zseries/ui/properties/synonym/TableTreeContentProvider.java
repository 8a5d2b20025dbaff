/*
 * Supplies the tree shown by the table-selection dialog. getElements turns a ZSeriesSynonym input
 * into the schemas of its database as roots; any other input gives an empty tree. getChildren
 * lists a schema's tables sorted by name. For the schema whose name matches the synonym's own, the
 * synonym itself is left out and only persistent tables, views and DB2 aliases appear; every other
 * schema lists all its tables. Only databases and schemas report children, so tables are leaves.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TableTreeContentProvider implements ITreeContentProvider {
	private ZSeriesSynonym m_synonym;
	private Schema m_schema;

	public TableTreeContentProvider(ZSeriesSynonym synonym) {
		m_synonym = synonym;
		m_schema = synonym.getSchema();
	}

	public Object[] getChildren(Object parentElement) {
		ArrayList children = new ArrayList();
		if (parentElement instanceof Schema){
			Schema schema = (Schema)parentElement;
			// Schemas are matched by name, not identity. For example, if the synonym's schema
			// holds persistent table T1, view V1 and the synonym S, only T1 and V1 are listed.
			if (schema.getName().equals(m_schema.getName())){
				Iterator tableItor = schema.getTables().iterator();
				while (tableItor.hasNext()){
					Table table = (Table) tableItor.next();
					if (!table.equals(m_synonym))
						if (table instanceof PersistentTable || table instanceof ViewTable || table instanceof DB2Alias){
							children.add(table);
						}
				}
			}
			else{
				Iterator tableItor = schema.getTables().iterator();
				while (tableItor.hasNext()){
					Table table = (Table) tableItor.next();
					children.add(table);
				}
			}
		}
		// Sorting uses String.compareTo on names, so it is case-sensitive: "Zeta" sorts before
		// "alpha".
		final Object []sorted = children.toArray();
		Arrays.sort(sorted, getComparator());
		return sorted;
	}

	public Object getParent(Object element) {
		if (element instanceof Table){
			return ((Table)element).getSchema();
		}
		else if (element instanceof Schema){
			return ((Schema)element).getDatabase();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// A schema reports children even when it has no tables, so expanding it can show nothing.
		if ((element instanceof Database) || (element instanceof Schema)){
			return true;
		}
		else{
			return false;
		}

	}

	public Object[] getElements(Object inputElement) {
		ArrayList returnObjs = new ArrayList();
		if (inputElement instanceof ZSeriesSynonym){
			ZSeriesSynonym synonym = (ZSeriesSynonym)inputElement;
			Database db = synonym.getSchema().getDatabase();
			Iterator itor = db.getSchemas().iterator();
			while (itor.hasNext()){
				Schema schema = (Schema)itor.next();
				returnObjs.add(schema);
			}
		}
		return returnObjs.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
	
	/**
	 * The comparator is created on first use and shared by all instances; it casts both arguments
	 * to Table.
	 */
	private static Comparator comparator = null;
	private static Comparator getComparator(){
		if (comparator == null){
			comparator = new Comparator(){
				public int compare(Object a, Object b)
				{
					return ((Table) a).getName().compareTo(((Table) b).getName());
				}
			};
		}
		return comparator;
	}
}

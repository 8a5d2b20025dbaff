/*
 * Feeds a JFace tree viewer whose input is a DB2Alias, listing the schemas of the alias's database
 * as roots and each schema's tables as children, sorted by name. In the alias's own schema the
 * list is filtered to aliasable kinds and leaves out the alias itself. getParent walks back up
 * from table to schema to database.
 */
package com.ibm.datatools.db2.luw.ui.properties.alias;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class TableTreeContentProvider implements ITreeContentProvider {

	
	private DB2Alias m_alias;
	private Schema m_schema;
	private static Comparator comparator;

	public TableTreeContentProvider(DB2Alias alias) {
		m_alias = alias;
		m_schema = alias.getSchema();
	}

	public Object[] getChildren(Object parentElement) {
		ArrayList children = new ArrayList();
		
		if(parentElement instanceof Schema){
			Schema s = (Schema)parentElement;
			// In the alias's own schema, skip the alias itself and offer only aliasable objects
			if(s.getName().equals(m_schema.getName())){
				Iterator tableItor = s.getTables().iterator();
				while(tableItor.hasNext()){
					Table t = (Table)tableItor.next();
					if(!t.equals(m_alias)
							&& (t instanceof PersistentTable
									 || t instanceof ViewTable
									 || t instanceof LUWNickname
									 || t instanceof DB2Alias )){
						children.add(t);
					}
				}
			}
			else{
				// Every other schema contributes all of its tables unfiltered.
				Iterator tableItor = s.getTables().iterator();
				while(tableItor.hasNext()){
					Table t = (Table)tableItor.next();
					children.add(t);
				}
			}
		}
		
		Object[] objs = children.toArray();
		// The cast in the comparator holds because only Table objects are ever collected; an empty
		// array simply stays empty.
		Arrays.sort(objs,getComparator());
		return objs;
	}

	public Object getParent(Object element) {
		if (element instanceof Table) {
			Table table = (Table) element;
			return table.getSchema();
		}
		if(element instanceof Schema){
			Schema schema = (Schema)element;
			return schema.getDatabase();
		}
		
		// Any other element, including a Database, has no parent here.
		return null;
	}

	public boolean hasChildren(Object element) {
		// The answer comes from the element's type alone, so a schema with no tables still shows
		// as expandable.
		return element instanceof Database
				|| element instanceof Schema;
	}

	public Object[] getElements(Object inputElement) {
		ArrayList returnObjs = new ArrayList();
		// Any other input yields no roots.
		if(inputElement instanceof DB2Alias){
			DB2Alias alias = (DB2Alias)inputElement;
			Database db = alias.getSchema().getDatabase();
			Iterator itor = db.getSchemas().iterator();
			while(itor.hasNext()){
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
	 * One comparator is created lazily and shared by all instances; String.compareTo is
	 * case-sensitive, so "Zeta" sorts before "alpha".
	 */
	private static Comparator getComparator() {
		if (comparator == null) {
			comparator = new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((Table) o1).getName().compareTo(
							((Table) o2).getName());
				}
			};
		}
		return comparator;
	}

}

/*
 * Feeds the table-picker dialog a two-level tree. The roots are all schemas of the synonym's
 * database, and each schema's children are its tables sorted by name. In the synonym's own schema,
 * matched by name, the synonym itself is left out and only persistent tables and views are listed.
 * Every other schema lists all its tables. The dialog input must be the synonym, or no roots are
 * produced.
 */
package com.ibm.datatools.informix.ui.properties.synonym;

import com.ibm.db.models.informix.InformixSynonym;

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

/**
 * TableTreeContentProvider
 * 
 */
public class TableTreeContentProvider implements ITreeContentProvider
{

	private InformixSynonym m_synonym;
	private Schema m_schema;
	/**
	 * Shared by all instances and created on first use by getComparator.
	 */
	private static Comparator comparator;

	/**
	 * Constructor for TableTreeContentProvider
	 */
	public TableTreeContentProvider(InformixSynonym synonym) 
	{
		super();
		m_synonym = synonym;
		m_schema = synonym.getSchema();
	}

	/**
	 * @see ITreeContentProvider#getChildren(Object)
	 */
	public Object[] getChildren(Object parentElement) 
	{
		ArrayList children = new ArrayList();
		if (parentElement instanceof Schema) 
		{
			Schema schema = (Schema) parentElement;
			// Schemas are matched by name, not by identity.
			if (schema.getName().equals(m_schema.getName())) 
			{
				Iterator tableItor = schema.getTables().iterator();
				while (tableItor.hasNext()) 
				{
					Table table = (Table)tableItor.next();
					// The synonym appears in its schema's table list, so it is skipped here to
					// stop it being chosen as its own target.
					if ((table.equals(m_synonym)))
					{
						//Do not add the synonym itself as a child.
					}
					else
					if ((table instanceof PersistentTable) || (table instanceof ViewTable)) 
						children.add(table);
				}
			}
			else
			{
				Iterator tableItor = schema.getTables().iterator();
				while (tableItor.hasNext()) 
				{
					Table table = (Table)tableItor.next();
					children.add(table);
				}
			}
		}
		//sort by table name
		Object[] sorted = children.toArray();
		// Any parent other than a schema yields an empty array.
		java.util.Arrays.sort(sorted, getComparator());

		return sorted;
	}

	/**
	 * @see ITreeContentProvider#getParent(Object)
	 */
	public Object getParent(Object element) 
	{
		if (element instanceof Table)
			return ((Table) element).getSchema();
		else if (element instanceof Schema)
			return ((Schema) element).getDatabase();
		else
			return null;
	}

	/**
	 * @see ITreeContentProvider#hasChildren(Object)
	 */
	public boolean hasChildren(Object element) 
	{
		// Databases and schemas always report children, even when empty, and tables never do. This
		// keeps the tree at two levels.
		if (element instanceof Database || element instanceof Schema)
			return true;
		else
			return false;

	}

	/**
	 * @see ITreeContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) 
	{
		ArrayList returnObjs = new ArrayList();
		if (inputElement instanceof InformixSynonym) 
		{
			InformixSynonym synonym = (InformixSynonym)inputElement;
			// Roots come from the synonym's own database, so tables from other databases can never
			// be offered.
			Database db = synonym.getSchema().getDatabase();
			Iterator itor = db.getSchemas().iterator();
			while (itor.hasNext()) 
			{
				Schema schema = (Schema) itor.next();
				returnObjs.add(schema);
			}
		}
		return returnObjs.toArray();
	}

	/**
	 * @see IContentProvider#dispose()
	 */
	public void dispose()
	{
		;
	}
	/**
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
	
	/**
	 * Casts both arguments to Table, so everything sorted must be a table. String.compareTo orders
	 * names case-sensitively: for example, "Zeta" sorts before "alpha".
	 */
	private static Comparator getComparator() 
	{
		if (comparator == null) 
		{
			comparator = new Comparator() 
			{
				public int compare(Object first, Object second) 
				{
					return ((Table) first).getName().compareTo(((Table) second).getName());
				}
			};
		}
		return comparator;
	}
}

/*
 * Feeds a tree viewer whose input is a Database. The top level lists its schemas, and each node's
 * children are the displayable elements the containment service reports, narrowed to schemas and
 * base tables. Parents come from the same service.
 */
package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

class ObjectTreeContentProvider implements ITreeContentProvider 
{
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService(); 
    protected BaseTable table;
    
    
    public ObjectTreeContentProvider(BaseTable table)
    {
    	this.table = table;
    }
    
	public Object[] getChildren(Object parentElement) {
		 ArrayList children = new ArrayList();
		 Collection c = containmentService.getContainedDisplayableElements((EObject)parentElement);
		 Iterator it = c.iterator();
		 while (it.hasNext())
		 {
		 	Object o = it.next();
		 	
		 	// Temporary tables are not shown
			if (o instanceof TemporaryTable)
				continue;
		 	
		 	// Only schemas and base tables are shown
		 	if (o instanceof Schema)
		 	{
				children.add(o);
		 	}
			else
			if (o instanceof BaseTable)
			{
			    children.add(o);
			}
		}
		return children.toArray();
	}

	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	/**
	 * Always true, so every node shows an expand control even when getChildren then returns an
	 * empty array.
	 */
	public boolean hasChildren(Object element) {
		return true;
	}

	/**
	 * The input must be a Database; any other object fails the cast.
	 */
	public Object[] getElements(Object inputElement) { 
		//Return a list of Schemas belonging to the database
		return ModelHelper.getSchemas((Database) inputElement).toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}

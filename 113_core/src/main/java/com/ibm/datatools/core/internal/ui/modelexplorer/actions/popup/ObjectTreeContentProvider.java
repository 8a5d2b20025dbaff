/*
 * Supplies a JFace tree of a database's schemas and base tables that leaves out one given table.
 * The root level comes from the database's schemas through getElements. Deeper levels and parent
 * lookup go through the shared containment service. hasChildren reuses getChildren, so the expand
 * markers match the filtered children.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * Object tree content provider. It shows the schemas and tables
 * contained in a database, leaving out the given table.
 *
 */
class ObjectTreeContentProvider
	implements ITreeContentProvider
{
	/**
	 * Static, so it is fetched once when the class loads and shared by every instance.
	 */
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	
	protected BaseTable table;

	public ObjectTreeContentProvider(BaseTable table) {
		this.table = table;
	}

	/**
	 * @see ITreeContentProvider#getChildren(Object)
	 */
	public Object[] getChildren(Object parentElement) {
		ArrayList children = new ArrayList();

		// Parents must be EObjects, or this cast throws.
		Collection containedElements = containmentService.getContainedDisplayableElements((EObject)parentElement);
		Iterator it = containedElements.iterator();

		while(it.hasNext()){
			Object child = it.next();

			// The excluded table is matched by identity, not by name.
			if(child == table){ //Skip the table itself
				continue;
			}

			// Only schemas and base tables are kept; any other contained type is dropped.
			if(child instanceof Schema || child instanceof BaseTable){
				children.add(child);
			}
		}

		return children.toArray();
	}

	/**
	 * @see ITreeContentProvider#getParent(Object)
	 */
	public Object getParent(Object element) {
		// Parents are not filtered; this returns whatever container the service reports.
		return containmentService.getContainer((EObject)element);
	}

	/**
	 * @see ITreeContentProvider#hasChildren(Object)
	 */
	public boolean hasChildren(Object element) {
		// This builds the whole filtered child list, so a schema holding only the excluded table
		// shows as a leaf.
		if(getChildren(element).length != 0){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * @see IStructuredContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Only used for the root element
		return((Database)inputElement).getSchemas().toArray();
	}

	/**
	 * @see IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/**
	 * @see IContentProvider#inputChanged(Viewer,Object,Object)
	 */
	public void inputChanged(Viewer viewer,
					Object oldInput,
					Object newInput) {
	}
}

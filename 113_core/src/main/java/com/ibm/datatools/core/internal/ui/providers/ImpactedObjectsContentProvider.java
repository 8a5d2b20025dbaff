/*
 * Supplies the tree of objects affected by changes to chosen roots. The roots are fixed through
 * setRoot and returned as top-level elements whatever the viewer input is. Children are computed
 * lazily by one of two routes: an IDatabaseObject is asked of the plugin's DatabaseImpactProvider,
 * and any other EObject is asked of DependencyImpactAnalyst for its direct impacts. hasChildren
 * runs the same lookup, so each node's impact query may run more than once.
 */
package com.ibm.datatools.core.internal.ui.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DatabaseImpactProvider;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.IDatabaseObject;

import java.util.ArrayList;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ImpactedObjectsContentProvider implements ITreeContentProvider, IResourceChangeListener {

	private SQLObject root;
	
	/**
	 * Stays null until setRoot is called, and getElements treats that null as "nothing selected".
	 */
	private SQLObject[] roots;

	/**
	 * A non-SQLObject argument leaves the previous roots in place.
	 */
	public void setRoot(Object root) {
		if(root instanceof SQLObject) {
			this.roots = new SQLObject[] {(SQLObject)root};
		}
	}

	/**
	 * Non-SQLObject entries are dropped. For example, [table, "x", column] gives roots [table,
	 * column]; an array with no SQLObject gives an empty array, not null.
	 */
	public void setRoot(Object[] root) {
		ArrayList list = new ArrayList();
		for (Object object : root) {
			if(object instanceof SQLObject) {
				list.add((SQLObject)object);
			}
		}
	    this.roots = 
	    	(SQLObject[])list.toArray(new SQLObject[list.size()]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
	 * .lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The input argument is ignored; before any setRoot the tree shows a single empty-string
		// row.
		if(roots != null) {
			return roots;
		}
		else
			return new String[]{""}; //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.
	 * Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// IDatabaseObject is tested first, so an object that is both kinds is routed to the
		// database impact provider.
		if (parentElement instanceof IDatabaseObject) {
			Object[] impactedObjects = getData((IDatabaseObject) parentElement);
			return impactedObjects;
		} else if (parentElement instanceof EObject) {
			return getImpacted((EObject) parentElement);
		}

		// Null means "no children" here; hasChildren accepts it.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object
	 * )
	 */
	public Object getParent(Object element) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.
	 * Object)
	 */
	public boolean hasChildren(Object element) {
		// Expandability requires a full impact lookup, so its cost matches getChildren.
		Object[] children = getChildren(element);

		return (children != null && children.length > 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput != null) {
			if(newInput instanceof SQLObject) {
				root = (SQLObject) newInput;
			}
		}

	}

	protected ICatalogObject[] getData(IDatabaseObject object) {
		DatabaseImpactProvider impactProvider = DataToolsPlugin.getDefault()
				.getDatabaseImpactProvider();
		ICatalogObject[] catalogObjects = impactProvider.getImpacted(object);

		return catalogObjects;
	}

	/**
	 * Builds the list from the direct impact descriptions, skipping null descriptions, null
	 * targets, and targets equal to the source, so a node never lists itself; a null result gives
	 * an empty array.
	 */
	protected Object[] getImpacted(EObject source) {
		DependencyImpactDescription[] impactDescs = DependencyImpactAnalyst
				.getInstance().getDirectImpacted(source);
		ArrayList<EObject> impactedList = new ArrayList<EObject>();
		if (impactDescs != null)
			for (DependencyImpactDescription desc : impactDescs) {
				if (desc != null) {
					EObject target = desc.getTarget();
					if (target != null && target != source)
						impactedList.add(target);
				}
			}
		EObject impactedObjects[] = new EObject[impactedList.size()];
		impactedList.toArray(impactedObjects);
		return impactedObjects;
	}
}

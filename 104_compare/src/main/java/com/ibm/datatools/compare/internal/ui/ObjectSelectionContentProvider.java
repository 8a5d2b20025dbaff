package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.objectexplorer.CompareTester;
import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Tree content provider offering the objects that can be compared with the
 * input element.
 *
 */

public class ObjectSelectionContentProvider implements
		ITreeContentProvider {
	
	private SQLObject inputElement;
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

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// A comparable object shows no children unless it is a Package, so the tree stops at the
		// first comparable level.
		if(parentElement instanceof SQLObject) {
			String className = ((SQLObject)parentElement).eClass().getName();
			if(CompareTester.INSTANCE.isComparable((SQLObject)parentElement, this.inputElement) && 
					!("Package".equals(className))) {
				return new Object[0];
			}
			ContainmentService containmentService = DataToolsPlugin.getDefault().
				getContainmentService();
			Collection containedElements = containmentService.
				getContainedDisplayableElements((EObject)parentElement);
			// The input element is hidden because it cannot be compared with itself.
			containedElements.remove(this.inputElement);
			for(Iterator i = containedElements.iterator(); i.hasNext();) {
				SQLObject containedElement = (SQLObject)i.next();
				// Children are kept only if comparable or able to lead to a comparable descendant,
				// so every branch can end at a valid choice.
				if(!(CompareTester.INSTANCE.isComparable(containedElement, this.inputElement) || 
						CompareTester.INSTANCE.containsPotentialComparable(containedElement, this.inputElement))) {
					i.remove();
				}
			}
			return containedElements.toArray();
		}
		// Non-SQL elements are treated as the tree input, which also resets the stored input
		// element.
		return this.getElements(parentElement);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		ContainmentService containmentService = DataToolsPlugin.getDefault().
			getContainmentService();
		return containmentService.getContainer((EObject)element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Always true so nodes expand lazily; a node may open with no children.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		//the input element
		this.inputElement = (SQLObject)inputElement;
		//Get the containment service
		ContainmentService containmentService = DataToolsPlugin.getDefault().
			getContainmentService();
		//the root input element
		SQLObject inputRootElement = (SQLObject)containmentService.getRootElement(this.inputElement);
		//Initialize an empty list for the results
		Collection roots = new ArrayList();
		
		//Get the active resource set
		ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		//iterate all the resources
		for(Iterator resourceItor = resourceSet.getResources().iterator(); resourceItor.hasNext();) {
			//the resource
			Resource resource = (Resource)resourceItor.next();
			//the root elements
			EObject rootElements[] = ResourceUtil.getRootElements(resource);
			//iterate the root elements
			for(int i = 0; i < rootElements.length; i++) {
				// A resource root is offered only if it matches the input's root type and holds or
				// is a comparable for the input.
				if(rootElements[i] instanceof SQLObject) {
					//comparable root element
					if(CompareTester.INSTANCE.isComparable(inputRootElement, (SQLObject)rootElements[i])) {
						//add the element if the input element is one of the descendants 
						if(CompareTester.INSTANCE.containsPotentialComparable((SQLObject)rootElements[i], (SQLObject)inputElement) || 
								(CompareTester.INSTANCE.isComparable((SQLObject)rootElements[i], (SQLObject)inputElement))) {
							roots.add(rootElements[i]);
						}
					}
				}
			}
		}
		
		//all connection info: of the connected profiles
		List<ConnectionInfo> connections = new ArrayList<ConnectionInfo>();
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			IManagedConnection managed = profile.getManagedConnection(ConnectionInfo.class.getName());
			if (managed != null && managed.getConnection() != null) {
				connections.add((ConnectionInfo) managed.getConnection().getRawConnection());
			}
		}
		//iterate the connections
		for(int i = 0; i < connections.size(); i++) {
			//get the connection database
			Database database = connections.get(i).getSharedDatabase();
			//if the database is valid
			if(database != null) {
				//comparable root element or the input element is one of the descendants of the connection database
				if(CompareTester.INSTANCE.isComparable(inputRootElement, database) || 
						CompareTester.INSTANCE.containsPotentialComparable(database, (SQLObject)inputElement)) {
					//add the element
					roots.add(database);
				}
			}
		}
		
		// The input is removed last because its own root or connection database may have matched
		// above.
		roots.remove(this.inputElement);
		return roots.toArray();
	}

}

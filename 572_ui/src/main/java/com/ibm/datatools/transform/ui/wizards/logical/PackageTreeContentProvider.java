/*
 * Feeds a JFace tree viewer with logical packages: the single root given to the constructor, and
 * under each package only its child packages, sorted by name. Children and parents come from the
 * data tools containment service, so the tree follows the model's containment. hasChildren
 * rebuilds the full child list on each call.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Package;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A content provider of logical package tree viewer 
 */
public class PackageTreeContentProvider implements ITreeContentProvider {
	public static ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
	private Package rootPackage;

	public PackageTreeContentProvider(Package rootPackage){
		this.rootPackage = rootPackage;
	}

	/*
	 * @see Interface implemented by a viewer content provider
	 */
	public Object[] getElements(Object inputElement) {
		// The viewer input is ignored; the tree always starts at the root package passed to the
		// constructor.
		List rootElements = new ArrayList();
		rootElements.add(rootPackage);
		return rootElements.toArray();
	}

	/*
	 * @see ITreeContentProvider#getChildren(Object)
	 */
	public Object[] getChildren(Object parent) {
		List children = new ArrayList();
		// Non-package elements get an empty array, and contained elements that are not packages
		// are dropped.
		if( parent instanceof Package){
			Iterator childrenItor = service.getContainedDisplayableElements((EObject)parent).iterator();
			while(childrenItor.hasNext()){
				Object aChild = childrenItor.next();
				if( aChild instanceof Package){
					children.add(aChild);
				}
			}
			// Sorting uses String.compareTo on names, so ordering is case-sensitive, with
			// uppercase before lowercase.
			Collections.sort(children, new PackageComparator());
		}
		return children.toArray();
	}

	/*
	 * @see ITreeContentProvider#getParent(Object)
	 */
	public Object getParent(Object element) {
		// The element must be an EObject; its parent is whatever container the containment service
		// reports.
		return service.getContainer((EObject)element);
	}

	/*
	 * @see ITreeContentProvider#hasChildren(Object)
	 */
	public boolean hasChildren(Object element) {
		// Collects and sorts all children just to test whether there is at least one.
		if(getChildren(element).length>0){
			return true;
		}
		return false;
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {


	}

	private class PackageComparator implements Comparator{
		public int compare(Object packge, Object anotherPackge) {
			return ((Package)packge).getName().compareTo(((Package)anotherPackge).getName());
		}
	}

}

/*
 * Abstract tree content provider for SQL model elements: the viewer's top level and each node's
 * children come from the abstract getChildren(Object), and subclasses can use the protected
 * getChildren(EObject), which asks the shared containment service for an element's displayable
 * contents. getParent also goes through that service, and hasChildren answers by computing the
 * children outright. The viewer reference is held from setViewer until dispose clears it.
 */
package com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer;

import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;

import java.util.Collection;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public abstract class ExplorerContentProvider implements ITreeContentProvider {

    /**
     * The empty element array, which faster than instantiating a new Object[0].
     */
    protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

    /**
     * The viewer
     */
    protected TreeViewer viewer = null;

    /**
     * Fetched once when the class loads, and shared by every instance and subclass.
     */
    protected static final ContainmentService containmentService = RDBCorePlugin
            .getDefault().getContainmentService();

    public abstract Object[] getChildren(Object element);

    /*
     * (non-Javadoc)
     * @see ITreeContentProvider#getParent(Object)
     */
    public Object getParent(Object element) {
        // Anything that is not an SQLObject gets a null parent, so the viewer treats it as a
        // top-level node.
        Object parent = null;
        if (element instanceof SQLObject) {
            SQLObject sqlobject = (SQLObject) element;
            parent = containmentService.getContainer(sqlobject);
        }
        return parent;
    }

    /*
     * (non-Javadoc)
     * @see ITreeContentProvider#hasChildren(Object)
     */
    public boolean hasChildren(Object element) {
        // The cast makes this call the protected getChildren(EObject), not the abstract overload.
        // Non-EObject elements fall through and are always reported as having children.
        if (element instanceof EObject) {
            if (getChildren((EObject) element).length == 0) {
                return false;
            }
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * @see IStructuredContentProvider#getElements(Object)
     */
    public Object[] getElements(Object inputElement) {
        // The input element is treated as a parent, so the top level is just the input's children.
        return getChildren(inputElement);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        // Dropping the reference lets the viewer be collected once the provider is disposed.
        viewer = null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *  java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer v, Object oldInput, Object newInput) {}

    protected void setViewer(TreeViewer viewer) {
        this.viewer = viewer;
    }

    /**
     * Returns the displayable elements contained in the given parent.
     * @param parent
     * @return
     */
    protected Object[] getChildren(EObject parent) {
        EObject container = parent;
        // The container and the "core." argument go straight to the containment service. The
        // resulting collection is copied into an array of exactly its size.
        Collection output = containmentService
                .getContainedDisplayableElements(container, "core."); //$NON-NLS-1$
        return output.toArray(new Object[output.size()]);
    }

    /**
     * This default returns null for every child, whatever the map holds.
     */
    protected Object findCorrespondingTreeNode(EObject child, Map childToParentMap) {
        return null;
    }
    
    /**
     * Matches only when the EClass is the very EAnnotation class from the Ecore package. A null
     * object yields false instead of throwing.
     */
    protected static boolean isEAnnotation(EObject object) {
    	if(object != null) {
    		if (object.eClass() == EcorePackage.eINSTANCE.getEAnnotation()) {
    			return true;
    			
    		}
    	}
    	return false;
    }

}

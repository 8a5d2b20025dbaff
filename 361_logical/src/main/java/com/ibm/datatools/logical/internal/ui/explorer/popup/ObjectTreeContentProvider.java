package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provider of all of the objects within the ObjectTree.
 */
class ObjectTreeContentProvider implements ITreeContentProvider {
    /**
     * Shared by all instances and fetched once when the class loads.
     */
    private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
    protected Entity entity;
    
    /**
     * Constructor.
     * @param entity The child entity for which the tree is shown.
     */
    public ObjectTreeContentProvider(Entity entity) {
        this.entity = entity;
    }
    
    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parentElement) {
        ArrayList children = new ArrayList();
        // Keeps only entities and packages, so the tree shows no other model objects.
        Collection c = (Collection)containmentService.getContainedDisplayableElements((EObject)parentElement);
        Iterator it = c.iterator();
        Object o;
        while (it.hasNext()) {
            o = it.next();
            if (o instanceof Entity || o instanceof com.ibm.db.models.logical.Package)
                children.add(o);
        }
        return children.toArray();
    }
    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object element) {
        // The parent comes from the containment service, so it matches the hierarchy that
        // getChildren walks.
        return containmentService.getContainer((EObject)element);
    }
    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element) {
        // Builds the full child list just to test for emptiness, so each call costs as much as
        // getChildren.
        if (getChildren(element).length != 0)
            return true;
        else
            return false;
    }
    
    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    // Special methods to handle the elements contained by a project
    /**
     * Return the top level elements of interest within the specified project.
     * 
     * @return objects of interest within the project.
     */
    public Object[] getElements(Object inputElement) {
        ArrayList elements = new ArrayList();
        // The input must be an IProject, as set by AddRelationship; any other type fails this
        // cast.
        IProject containingProject = (IProject)inputElement;
        IResource[] members;
        try {
            members = containingProject.members();
            for (int i = 0; i < members.length; i++) {
                elements.addAll(getContainedElementsRecursively(members[i]));
            }
        } catch (Exception e) {
            // A failure stops the walk at that member; elements gathered before it are still
            // returned.
            e.printStackTrace();
        }
        return elements.toArray();
    }
    /**
     * Recursive implementation of getElements(), which descends into folders to obtain top-level elements of interest
     * within the specified node.
     * 
     * @param inputElement Node contents from which we should collect elements of interest.
     * @return objects of interest within the resource
     */
    public List getContainedElementsRecursively(IResource inputElement) {
        ArrayList elements = new ArrayList();
        Resource emfResource;
        try {
            if (inputElement.getType() == IResource.FILE &&
                    inputElement.getName().endsWith(".ldm")) { //$NON-NLS-1$
                emfResource = EMFUtilities.getEMFResource(inputElement);
                // Resources that are missing or not loaded are skipped, not loaded here.
                if (emfResource != null && emfResource.isLoaded()) {
                    EObject[] objects = ResourceUtil.getRootElements(emfResource);
                    if (objects.length > 0) {
                        // Only the first root element is shown, and it must be a Package or the
                        // cast throws and that file is skipped.
                        com.ibm.db.models.logical.Package rootPackage = ((com.ibm.db.models.logical.Package)objects[0]);
                        elements.add(rootPackage);
                    }
                }
            } else if (inputElement.getType() == IResource.FOLDER) {
                IResource[] folderMembers = ((IFolder)inputElement).members();
                for (int i = 0; i < folderMembers.length; i++) {
                    elements.addAll(getContainedElementsRecursively(folderMembers[i]));
                }
                // Folders are walked depth first, so nested .ldm files appear as top-level tree
                // elements.
                return elements;
            }
        } catch (Exception e) { e.printStackTrace(); }
        return elements;
    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

}

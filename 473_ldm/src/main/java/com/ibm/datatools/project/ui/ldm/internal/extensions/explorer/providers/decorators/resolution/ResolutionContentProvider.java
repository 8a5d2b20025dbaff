/*
 * Feeds the package-picking dialog of the resolve fixes: given a Resource as input, it lists the
 * root elements of every other loaded resource in the shared data tools resource set whose file
 * extension is ldm or ddm. The same scan backs hasLogicalResources, which the fix generators use
 * to decide whether to offer resolution. Only the Resource input has children, so the packages
 * appear as leaves.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.resolution;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/*
 * ContentProvider that shows the top-level packages of the other loaded .ldm/.ddm models
 */ 
public class ResolutionContentProvider implements ITreeContentProvider
{
    private static final String LDM = "ldm"; //$NON-NLS-1$
    private static final String DDM = "ddm"; //$NON-NLS-1$
    /**
     * Both services come from the data tools plugin once at class load and are shared by all
     * instances.
     */
    private static final ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
    private static final ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();

    /**
     * Matches ldm and ddm exactly and case-sensitively, so an uppercase extension is not accepted;
     * the extension must not be null.
     */
    private static boolean isExtensionSupported(String fileExtension)
    {
        if(!fileExtension.equals(LDM) && !fileExtension.equals(DDM))
        {
            return false;
        }
        return true;
    }

    /**
     * Keeps a resource only when it is not the given one, is loaded and maps to a workspace file
     * with a supported extension. Example: a set holding a.ldm, b.ddm and c.xml, asked about
     * a.ldm, gives only b.ddm.
     */
    private static List getLogicalResources(Resource resource)
    {
        final List children = new LinkedList();
        for(final Object obj : set.getResources())
        {
            final Resource r = (Resource) obj;
            if(!r.equals(resource) && r.isLoaded() && EMFUtilities.getIFile(r) != null && isExtensionSupported(EMFUtilities.getIFile(r).getFileExtension()))
            {
                children.add(r);
            }
        }
        return children;
    }

    /**
     * Collects the root elements of each kept resource in set order into one flat array.
     */
    private Object[] getTopLevelPackages(Resource resource)
    {
        final List topPackages = new LinkedList();
        for(final Object r : getLogicalResources(resource))
        {
            for(final EObject obj : ResourceUtil.getRootElements((Resource) r))
            {
                topPackages.add(obj);
            }
        }
        return topPackages.toArray();
    }

    /**
     * Static so the fix generators can check for targets without building a provider.
     */
    public static boolean hasLogicalResources(Resource resource)
    {
        return !getLogicalResources(resource).isEmpty();
    }

    public Object[] getChildren(Object parentElement)
    {
        if(parentElement instanceof Resource)
        {
            return getTopLevelPackages((Resource)parentElement);
        }
        return new Object[0];
    }

    /**
     * Assumes an EObject element and asks the containment service for its container.
     */
    public Object getParent(Object element)
    {
        return containmentService.getContainer((EObject)element);
    }


    /**
     * Packages report no children, so the dialog never expands below the top level.
     */
    public boolean hasChildren(Object element)
    {
        if(element instanceof Resource)
        {
            return true;
        }
        return false; 
    }

    /**
     * The dialog input is the marker's resource, so the top-level elements come from
     * getTopLevelPackages.
     */
    public Object[] getElements(Object inputElement)
    {
        return getChildren(inputElement);
    }

    public void dispose() {}

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

}

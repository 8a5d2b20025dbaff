/*
 * Supplies quick fixes for problem markers on logical partition annotations in the ldm explorer,
 * following the same flow as the import fixes. The marker's objectID attribute leads to the
 * EAnnotation in the marker file's XML resource, and the LogicalPartition node is found among the
 * tree items directly under the annotation's owning package. Delete removes the partition through
 * that node. Resolve lets the user pick a package from another loaded ldm or ddm model. It then
 * updates the annotation with LogicalPartitionHelper, marks the resource dirty, removes the marker
 * listener and refreshes the node and its partition decorator.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.resolution;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.project.ui.ldm.extensions.services.IServicesManager;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.MarkerListener;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;
import com.ibm.db.models.logical.Package;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The fixes returned by getResolutions are inner objects bound to this instance and use its
 * private lookups when Eclipse runs them.
 */
public class PartitionResolution implements IMarkerResolutionGenerator
{
    /**
     * Marker attribute naming the annotation's id inside the marker file's XML resource.
     */
    private static final String     EOBJECT_ID  = "objectID";                           //$NON-NLS-1$
    private static final String     BLANK       = "";                                   //$NON-NLS-1$
    /**
     * Used both to find the active explorer viewer and to get the explorer adapter service.
     */
    private static final String     LDM         = "ldm";                                //$NON-NLS-1$

    private static final String     DELETE      = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_DELETE;
    private static final String     RESOLVE     = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_RESOLVE;

    /**
     * Shared static helper that rewrites the partition annotation to point at a chosen package.
     */
    private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();
    private static final IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
    private static IEMFExplorerAdapters  adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LDM); 

    private Resource getResource(IResource r)
    {
        return EMFUtilities.getEMFResource(r);
    }

    /**
     * Walks two containers up from the annotation to reach its Package, so any other nesting fails
     * with ClassCastException. Returns null when no ldm viewer is open, when the package has no
     * TreeItem, or when none of its direct child items holds a LogicalPartition for this exact
     * annotation.
     */
    public LogicalPartition getPartition(EAnnotation eAnnotation)
    {
        final Package p = (Package) eAnnotation.eContainer().eContainer();
        final CommonViewer viewer = EclipseShell.getInstance().getActiveExplorerViewer(LDM);
        if(viewer != null)
        {
            final Widget packageItem = viewer.testFindItem(p);
            // The found Widget is scanned only when it is a TreeItem, because that is the type
            // that gives child items.
            if(packageItem != null && packageItem instanceof TreeItem)
            {
                for(final TreeItem object : ((TreeItem)packageItem).getItems())
                {
                    if(object.getData() instanceof LogicalPartition)
                    {
                        final LogicalPartition partition = (LogicalPartition) object.getData();
                        // Sibling partition nodes of the same package are told apart by the
                        // annotation each one holds.
                        if(partition.getEAnnotation().equals(eAnnotation))
                        {
                            return partition;
                        }
                    }
                }
                return null;
            }   
        }
        return null;
    }

    /*
     * Resolve the partition with a dialog
     */
    private void openResolutionDialog(IMarker marker)
    {
        // The dialog root is the marker's own resource, whose children are the top-level packages
        // of the other loaded logical models.
        Resource resource = getResource(marker.getResource());
        ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getDefault().getActiveShell(), new ResolutionLabelProvider(), new ResolutionContentProvider());
        dlg.setInput(resource);
        dlg.setTitle(RESOLVE);
        dlg.setAllowMultiple(false);
        dlg.open();
        // Nothing is changed unless the user confirms with OK and a Package is selected.
        if(dlg.getReturnCode() == Window.OK)
        {
            Object[] results = dlg.getResult();
            if(results.length > 0 && results[0] instanceof Package)
            {
                final Package p = (Package) results[0];
                final EAnnotation eAnnotation = getEAnnotation(marker);
                // Updates the partition annotation to the chosen package before marking its
                // resource dirty, so save becomes enabled for the change.
                helper.updateChildPartition(eAnnotation, p);
                //mark dirty so that save gets enabled.
                editor.setAsDirty(eAnnotation.eResource());
                // After the annotation is updated, the marker listener is removed from it and
                // receives no more changes from it.
                if(eAnnotation.eAdapters().contains(MarkerListener.INSTANCE))
                {
                    eAnnotation.eAdapters().remove(MarkerListener.INSTANCE);
                }
                // If the viewer closed or the node is not visible, there is no node to update.
                final LogicalPartition partition = getPartition(eAnnotation);
                if(partition == null)
                {
                    return;
                }
                // The node is resolved before the adapter refreshes its tree item and before the
                // partition decorator is refreshed.
                partition.resolve();
                adapter.updateNode(partition);
                IServicesManager.INSTANCE.refreshPartitionDecorator(partition);
            }
        }
    }

    /**
     * False when the marker file has no EMF resource or when no other loaded ldm or ddm resource
     * exists; the resolve fix is offered only when this is true.
     */
    private boolean canResolvePartition(IResource r)
    {
        Resource resource = getResource(r);
        return resource != null ? ResolutionContentProvider.hasLogicalResources(resource) : false;
    }

    /*
     * Find the eAnnotation that has the marked problem
     */
    private EAnnotation getEAnnotation(IMarker marker)
    {
        // The result is cast to EAnnotation, so the stored id must identify an annotation; a
        // missing EMF resource yields null.
        final String id = (String) marker.getAttribute(EOBJECT_ID, BLANK);
        final XMLResource resource = (XMLResource)EMFUtilities.getEMFResource(marker.getResource());
        return resource != null ? (EAnnotation)resource.getEObject(id) : null;
    }

    /*
     * Return QuickFix Delete LogicalPartition
     */
    private IMarkerResolution deletePartition()
    {
        // Deletes only through a visible LogicalPartition node; with no matching node or no
        // annotation the fix quietly does nothing.
        return new IMarkerResolution()
        {
            public String getLabel()
            {
                return DELETE;
            }
            public void run(IMarker marker)
            {
                final EAnnotation eAnnotation = getEAnnotation(marker);
                final LogicalPartition partition = eAnnotation != null ? getPartition(eAnnotation) : null;
                if(eAnnotation != null && partition != null)
                {
                    partition.delete();
                }
            }
        };
    }

    /*
     * Return QuickFix Resolve Partition
     */
    private IMarkerResolution resolvePartition()
    {
        return new IMarkerResolution()
        {
            public String getLabel()
            {
                return RESOLVE;
            }
            public void run(IMarker marker)
            {
                openResolutionDialog(marker);
            }
        };
    }

    /**
     * With an ldm explorer open, a loaded other model adds the resolve fix to delete; without one
     * only delete is offered; with no ldm explorer open the array is empty.
     */
    public IMarkerResolution[] getResolutions(IMarker marker) 
    {       
        IMarkerResolution deletePartition = deletePartition();
        IMarkerResolution resolvePartition = resolvePartition();

        if(canResolvePartition(marker.getResource()) && EclipseShell.getInstance().getActiveExplorerViewer(LDM) != null)
        {
            return new IMarkerResolution[] { deletePartition, resolvePartition };
        }
        else if(EclipseShell.getInstance().getActiveExplorerViewer(LDM) != null)
        {
            return new IMarkerResolution[] {deletePartition};
        }
        else
        {
            return new IMarkerResolution[] {};
        }
    }
}

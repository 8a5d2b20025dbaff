/*
 * Supplies quick fixes for problem markers on logical import annotations shown in the ldm
 * explorer: a delete fix always, and a resolve fix when other logical models are loaded. Each fix
 * reads the marker's objectID attribute to find the EAnnotation in the marker file's XML resource,
 * then finds the matching LogicalImport node by scanning the explorer tree items under the
 * annotation's owning package. The resolve fix opens a single-selection tree dialog over the
 * packages of the other loaded models. It then points the import at the chosen package through the
 * shared LogicalImportHelper, marks the resource dirty and refreshes the node and its decorator.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.resolution;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.project.ui.ldm.extensions.services.IServicesManager;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.MarkerListener;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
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
 * Eclipse asks this generator for a marker's fixes through getResolutions; the returned fixes are
 * inner objects that call this instance's private helpers when run.
 */
public class ImportResolution implements IMarkerResolutionGenerator
{
    /**
     * Marker attribute holding the id of the EAnnotation inside its XML resource; getEAnnotation
     * reads it.
     */
    private static final String     EOBJECT_ID  = "objectID";                           //$NON-NLS-1$
    private static final String     BLANK       = "";                                   //$NON-NLS-1$
    /**
     * Key passed both to getActiveExplorerViewer and to the explorer adapter service lookup.
     */
    private static final String     LDM         = "ldm";                                //$NON-NLS-1$

    private static final String     DELETE      = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_DELETE;
    private static final String     RESOLVE     = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_RESOLVE;

    /**
     * Static, so created once when the class loads and shared by every instance and every fix it
     * returns.
     */
    private static final LogicalImportHelper helper = new LogicalImportHelper();
    private static final IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
    private static IEMFExplorerAdapters  adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LDM); 

    private Resource getResource(IResource r)
    {
        return EMFUtilities.getEMFResource(r);
    }

    /**
     * Takes the annotation's container's container as its owning Package, so an annotation not
     * nested two levels under a Package makes the cast throw ClassCastException. Returns null when
     * no ldm viewer is open, when the package has no TreeItem, or when no child node matches.
     */
    public LogicalImport getImport(EAnnotation eAnnotation)
    {
        final Package p = (Package) eAnnotation.eContainer().eContainer();
        final CommonViewer viewer = EclipseShell.getInstance().getActiveExplorerViewer(LDM);
        if(viewer != null)
        {
            final Widget packageItem = viewer.testFindItem(p);
            // testFindItem returns a Widget that need not be a TreeItem, and only a TreeItem has
            // child items to scan.
            if(packageItem != null && packageItem instanceof TreeItem)
            {
                // Only direct children of the package node are scanned, so an import node placed
                // deeper is never found.
                for(final TreeItem object : ((TreeItem)packageItem).getItems())
                {
                    if(object.getData() instanceof LogicalImport)
                    {
                        final LogicalImport imports = (LogicalImport) object.getData();
                        // A match needs the node to hold this same annotation read from the
                        // marker; a node for another annotation under the same package is skipped.
                        if(imports.getEAnnotation().equals(eAnnotation))
                        {
                            return imports;
                        }
                    }
                }
                return null;
            }   
        }
        return null;
    }

    /*
     * Resolve the import with a dialog
     */
    private void openResolutionDialog(IMarker marker)
    {
        // The marker's own file is the dialog input; the content provider then lists the top-level
        // packages of every other loaded ldm or ddm resource, excluding this one.
        Resource resource = getResource(marker.getResource());
        ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getDefault().getActiveShell(), new ResolutionLabelProvider(), new ResolutionContentProvider());
        dlg.setInput(resource);
        dlg.setTitle(RESOLVE);
        dlg.setAllowMultiple(false);
        dlg.open();
        // Cancel or closing the dialog leaves the model unchanged.
        if(dlg.getReturnCode() == Window.OK)
        {
            Object[] results = dlg.getResult();
            // With multiple selection off, OK leaves at most one result; no choice or a non-Package
            // choice such as a resource row changes nothing.
            if(results.length > 0 && results[0] instanceof Package)
            {
                final Package p = (Package) results[0];
                final EAnnotation eAnnotation = getEAnnotation(marker);
                // Points the import annotation at the chosen package; the dirty flag below is what
                // lets the change be saved.
                helper.updateChildImport(eAnnotation, p);
                //mark dirty so that save gets enabled.
                editor.setAsDirty(eAnnotation.eResource());
                // Detaches the marker listener after the annotation has been changed, so it no
                // longer gets notifications from this annotation.
                if(eAnnotation.eAdapters().contains(MarkerListener.INSTANCE))
                {
                    eAnnotation.eAdapters().remove(MarkerListener.INSTANCE);
                }
                // If the viewer closed or the node is not shown, there is no node to update.
                final LogicalImport imports = getImport(eAnnotation);
                if(imports == null)
                {
                    return;
                }
                // Order matters for the display: the node is resolved first, then its tree item is
                // refreshed, then its decorator.
                imports.resolve();
                adapter.updateNode(imports);              
                IServicesManager.INSTANCE.refreshImportDecorator(imports);
            }
        }
    }

    /**
     * True only when the marker file maps to a loaded EMF resource and at least one other loaded
     * ldm or ddm resource exists, so the dialog has packages to offer.
     */
    private boolean canResolveImport(IResource r)
    {
        Resource resource = getResource(r);
        return resource != null ? ResolutionContentProvider.hasLogicalResources(resource) : false;
    }

    /*
     * Find the eAnnotation that has the marked problem
     */
    private EAnnotation getEAnnotation(IMarker marker)
    {
        // The id is cast to EAnnotation after lookup, so it must name an annotation; a null
        // resource gives null.
        final String id = (String) marker.getAttribute(EOBJECT_ID, BLANK);
        final XMLResource resource = (XMLResource)EMFUtilities.getEMFResource(marker.getResource());
        return resource != null ? (EAnnotation)resource.getEObject(id) : null;
    }

    /*
     * Return QuickFix Delete LogicalImport
     */
    private IMarkerResolution deleteImport()
    {
        // Deletion goes through the explorer node, so the fix does nothing unless both the
        // annotation and its shown LogicalImport node are found.
        return new IMarkerResolution()
        {
            public String getLabel()
            {
                return DELETE;
            }
            public void run(IMarker marker)
            {
                final EAnnotation eAnnotation = getEAnnotation(marker);
                final LogicalImport imports = eAnnotation != null ? getImport(eAnnotation) : null;
                if(eAnnotation != null && imports != null)
                {
                    imports.delete();
                }
            }
        };
    }

    /*
     * Return QuickFix Resolve Import
     */
    private IMarkerResolution resolveImport()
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
     * Example: an open ldm explorer with one other .ldm model loaded gives delete and resolve; the
     * open explorer with no other model gives delete only; with no ldm explorer open, no fixes are
     * offered at all.
     */
    public IMarkerResolution[] getResolutions(IMarker marker)
    {       
        IMarkerResolution deleteImport = deleteImport();
        IMarkerResolution resolveImport = resolveImport();

        if(canResolveImport(marker.getResource()) && EclipseShell.getInstance().getActiveExplorerViewer(LDM) != null)
        {
            return new IMarkerResolution[] { deleteImport, resolveImport };
        }
        else if(EclipseShell.getInstance().getActiveExplorerViewer(LDM) != null)
        {
            return new IMarkerResolution[] {deleteImport};
        }
        else
        {
            return new IMarkerResolution[] {};
        }
    }
}

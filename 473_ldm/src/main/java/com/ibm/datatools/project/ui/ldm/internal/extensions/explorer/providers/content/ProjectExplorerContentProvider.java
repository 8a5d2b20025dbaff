/*
 * Supplies the project explorer's tree children for logical model packages. A Package counts as a
 * root only when it is backed by a workspace file with the "ldm" or "ddm" extension and its
 * containment group id matches the logical package group. For each package, getFolders builds the
 * children in a fixed order: the shared diagram folder first, but only for "ldm" files, then one
 * LogicalPartition node per partition annotation, then one LogicalImport node per import
 * annotation. An existing diagram folder is found among the IPackageDiagramFolder adapters
 * attached to the model object, and new folders and diagrams come from the inherited diagram
 * factory.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.content;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractProjectExplorerContentProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;
import com.ibm.db.models.logical.Package;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.navigator.CommonViewer;

public class ProjectExplorerContentProvider extends AbstractProjectExplorerContentProvider {
    /**
     * Both helpers are static, so every instance of the provider shares one partition helper and
     * one import helper.
     */
    private static final LogicalPartitionHelper partitionHelper = new LogicalPartitionHelper();
    private static final LogicalImportHelper importHelper = new LogicalImportHelper();
    private static final String LDM_EXTENSION = "ldm"; //$NON-NLS-1$
    private static final String DDM_EXTENSION = "ddm"; //$NON-NLS-1$

    public ProjectExplorerContentProvider() {}

    /**
     * Builds the children in the order folder, partitions, imports, and leaves out a null folder;
     * for example, a folder with two partition annotations and one import annotation gives an
     * array of four in that order. Every element of both lists is cast to EAnnotation, so any
     * other element type throws ClassCastException.
     */
    private Object[] getPackageChildren(Object diagramFolder, List<?> childrenPartition, List<?> childrenImport) {
        List<Object> childrenList = new LinkedList<Object>();
        if (diagramFolder != null) {
            childrenList.add(diagramFolder);
        }
        for (Iterator<?> iterator = childrenPartition.iterator(); iterator.hasNext();) {
            EAnnotation annotation = (EAnnotation) iterator.next();
            childrenList.add(new LogicalPartition(annotation));
        }
        for (Iterator<?> iterator = childrenImport.iterator(); iterator.hasNext();) {
            EAnnotation annotation = (EAnnotation) iterator.next();
            childrenList.add(new LogicalImport(annotation));
        }
        return childrenList.toArray();
    }

    /**
     * The override keeps no reference to the viewer and does nothing.
     */
    @Override
    protected void setViewer(CommonViewer viewer) {
    }

    @Override
    protected boolean isRoot(Object root) {
        // Only a Package can yield a file here; any other object gets null, so it is never a root.
        IFile file = (root instanceof Package) ? EMFUtilities.getIFile(((Package) root).eResource()) : null;
        // All three conditions must hold: the package resolves to a workspace file, its group id
        // matches, and the file extension is "ldm" or "ddm".
        if (file != null && containmentService.getGroupId((SQLObject) root) == "core.logical.Package" //$NON-NLS-1$
                && (LDM_EXTENSION.equals(file.getFileExtension()) || DDM_EXTENSION.equals(file.getFileExtension())))
            return true;
        return false;
    }

    @Override
    protected boolean isDiagramFolder(Object root) {
        return root instanceof IPackageDiagramFolder;
    }

    @Override
    protected IDiagramFolder getDiagramFolder(SQLObject root) {
        @SuppressWarnings("rawtypes")
        EList<Adapter> eList = root.eAdapters();
        // Returns the first attached IPackageDiagramFolder adapter, or null when no such adapter
        // is attached.
        for (Iterator iterator = eList.iterator(); iterator.hasNext();) {
            Adapter adapter = (Adapter) iterator.next();
            if (adapter instanceof IPackageDiagramFolder)
                return (IPackageDiagramFolder) adapter;
        }
        return null;
    }

    @Override
    public Object getParent(Object element) {
        // A PackageDiagramFolder reports its own parent; every other element is resolved by the
        // superclass.
        if (element instanceof PackageDiagramFolder) {
            return ((PackageDiagramFolder) element).getParent();
        }
        return super.getParent(element);
    }

    @Override
    protected IDiagramFolder makeDiagramFolder(String displayName, String name, SQLObject parent) {
        return diagramFactory.makePackageDiagramFolder(displayName, name, parent);
    }

    @Override
    protected IDiagram makeDiagram(String diagramName, IDiagramFolder folder, Diagram current) {
        // The one diagram name is passed for both of the factory's name arguments.
        return diagramFactory.makePackageDiagram(diagramName, diagramName, folder, current);
    }

    /**
     * Only "ldm" files get a diagram folder, so a "ddm" package can still be a root yet shows only
     * its partitions and imports; a null package or one without a file gives false.
     */
    protected boolean supportsDiagramFolder(Package pkg) {
        if (pkg != null && EMFUtilities.getIFile(pkg.eResource()) != null
                && LDM_EXTENSION.equals(EMFUtilities.getIFile(pkg.eResource()).getFileExtension()))
            return true;
        return false;
    }

    @Override
    protected Object[] getFolders(Object parent, Object commonFolder) {
        if (parent instanceof Package) {
            if (supportsDiagramFolder((Package) parent))
                return getPackageChildren(commonFolder, partitionHelper.getChildrenPartition((Package) parent),
                        importHelper.getChildrenImport((Package) parent));
            else
                return getPackageChildren(null, partitionHelper.getChildrenPartition((Package) parent),
                        importHelper.getChildrenImport((Package) parent));
        }
        // Any parent that is not a Package gets the common folder as its only child.
        return new Object[] { commonFolder };
    }

    @Override
    protected Object[] getChildrenExtensions(Object parent) {
        // Adds no extension children beyond the folders.
        return EMPTY_ELEMENT_ARRAY;
    }

    @Override
    protected boolean containsChildren(Object parent) {
        // Returns true for every parent, whatever its content.
        return true;
    }
}

/*
 * Links the navigator tree and editors for PL/SQL package files. activateEditor goes from a
 * selected routine node to its open editor and brings that editor forward. findSelection goes the
 * other way: it loads the package from the edited file and finds the matching node under the
 * project's packages folder through getPKGNode. Both directions match by file resource, not by
 * package name.
 */
package com.ibm.datatools.project.dev.plsql.util;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EditorUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.dev.util.ViewerHelper;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.ILinkHelper;

public class PLSQLPackageLinkHelper implements ILinkHelper {
    public PLSQLPackageLinkHelper() {
        super();
    }

    /**
     * Only the first selected element is used. Nothing happens unless it is an IPLSQLRoutineNode
     * whose resource is a file already open in an editor; no new editor is opened here.
     */
    public void activateEditor(IWorkbenchPage page,
            IStructuredSelection selection) {

        if (selection == null || selection.isEmpty())
            return;

        Object element = selection.getFirstElement();
        IResource resource = null;

        if (element instanceof IPLSQLRoutineNode)
            resource = ((IPLSQLRoutineNode) element).getResource();
        if (resource instanceof IFile) {
            IEditorPart part = EditorUtility.isOpenInEditor((IFile) resource);
            if (part != null)
                page.bringToTop(part);
        }
    }
    
    /**
     * Returns an empty selection when the input is not file-based, the file does not exist, or no
     * package loads from it.
     */
    public IStructuredSelection findSelection(IEditorInput input) {
        Object object = null;

        if (input instanceof IFileEditorInput) {
            IFile file = ((IFileEditorInput) input).getFile();

            OraclePackage pkg = null;

            if (file.exists()) {
                pkg = getPKG(file);
            }
            if (pkg != null) {
                IProject proj = ProjectHelper.getProject(file);
                IDatabaseDevelopmentProject devProj =
                    ProjectHelper.getProjectNode(proj);

                // An empty child list means the project node has not been expanded yet, so it is
                // expanded two levels to fill in its folders before the node search.
                if (devProj.getChildren().isEmpty()) {
                    ViewerHelper.getViewer().expandToLevel(devProj, 2);
                }
                if (!devProj.getChildren().isEmpty()) {
                    // Even after expansion the search can return null, which also produces the
                    // empty selection below.
                    INode node = getPKGNode(file);
                    object = node;
                }
            }

        }
        return object != null ?
            new StructuredSelection(object) :
            StructuredSelection.EMPTY;
    }

    /**
     * Loads the package again from the file to find its project, then scans the packages folder's
     * children. The node whose resource has the same full workspace path as the file is returned,
     * or null if none matches.
     */
    private INode getPKGNode(IFile file) {
        OraclePackage pkg = getPKG(file);

        IPLSQLRoutineNode pkgNode = null;

        IProject proj = null;
        List<IPLSQLRoutineNode> pkgNodes = null;
        proj = ProjectHelper.getProject(pkg);

        if (pkg instanceof OraclePackage) {
            IVirtual pkgFolder =
                ProjectHelper.getFolder(proj, PLSQLPackagesFolder.class);
            if (pkgFolder != null) {
                pkgNodes = (List<IPLSQLRoutineNode>)pkgFolder.getChildren();
            }
        }

        // look for the PKGNode with our resource.
        if (pkgNodes != null) {
            // Scans from the last child backwards, so when two nodes share a path the later one
            // wins.
            for (int i = pkgNodes.size() - 1; i >= 0; i--) {
                IPLSQLRoutineNode rNode = pkgNodes.get(i);
                if (file.getFullPath().equals(rNode.getResource().getFullPath())) {
                    pkgNode = rNode;
                    break;
                }
            }
        }

        return pkgNode;
    }

    // get OraclePackage associated with package file
    private OraclePackage getPKG(IFile file) {
        return RoutinePersistence.loadPackage(file);
    }

}

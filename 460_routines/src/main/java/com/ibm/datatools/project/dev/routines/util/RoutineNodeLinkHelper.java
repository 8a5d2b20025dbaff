/*
 * Links the navigator tree of a database development project with open editors for routine files.
 * activateEditor goes from a selected node to the editor already open for its file. findSelection
 * goes the other way, from an editor's file back to its routine node. It loads the routine through
 * getRoutine and locates the node through getRoutineNode.
 */
package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeObject;
import com.ibm.datatools.project.dev.util.EditorUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.dev.util.ViewerHelper;
import com.ibm.db.models.db2.DB2Routine;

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

public class RoutineNodeLinkHelper implements ILinkHelper {
	public RoutineNodeLinkHelper() {
		super();
	}

	public void activateEditor(IWorkbenchPage aPage, IStructuredSelection aSelection) {
		if (aSelection == null || aSelection.isEmpty()) {
			return;
		}
		Object element = aSelection.getFirstElement();
		IResource file = null;
		// Only INodeObject elements carry a resource; any other selection leaves file null, and
		// nothing happens.
		if (element instanceof INodeObject) {
		    file = ((INodeObject) element).getResource();
		}
		// Bring an already open editor for the selected file to the top
		if (file instanceof IFile) {
			// No new editor is opened; when the file is not open, the page is left unchanged.
			IEditorPart part = EditorUtility.isOpenInEditor((IFile) file);
			if (part != null)
				aPage.bringToTop(part);
		}
	}

	public IStructuredSelection findSelection(IEditorInput anInput) {
		Object selection = null;
		if (anInput instanceof IFileEditorInput) {
			IFile file = ((IFileEditorInput) anInput).getFile();
			
			// Only load the routine when the file exists
			DB2Routine routine = null;
			if (file.exists()) {
				// A file that does not load as a DB2Routine gives a null routine, and the method
				// then returns the empty selection.
				routine = getRoutine(file);
			}
			
			if (routine != null) {
				IProject proj = ProjectHelper.getProject(file);
				IDatabaseDevelopmentProject devProj = ProjectHelper
						.getProjectNode(proj);
				// The project node's children may not be built yet; expanding the viewer two
				// levels fills them before the routine node is looked up.
				if (devProj.getChildren().isEmpty()) {
					ViewerHelper.getViewer().expandToLevel(devProj, 2);
				}
				// If still empty return empty structured selection
				if (!devProj.getChildren().isEmpty()) {
				
					INode node = getRoutineNode(file);
					if (node != null){
						selection = node;
					}
				}
			}
		}

		return (selection != null) ? new StructuredSelection(selection)
				: StructuredSelection.EMPTY;
	}
	
	public DB2Routine getRoutine(IFile file)
	{
		return RoutinePersistence.loadDB2Routine(file);
	}
	
	public INode getRoutineNode(IFile file) {

		return RoutineProjectHelper.getRoutineNode(file);
	}
	
}

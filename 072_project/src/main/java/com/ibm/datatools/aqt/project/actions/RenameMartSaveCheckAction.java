/*
 * Renames a selected mart, first saving its open diagram editor if that editor has unsaved
 * changes. Like the project rename, it holds two selections: its own, which gates enablement and
 * run, and the wrapped RenameResourceAction's, set through selectionChangedTo, which decides what
 * is renamed. If the user declines the save prompt, nothing is renamed.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.project.Mart;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.RenameResourceAction;
import org.eclipse.ui.actions.WorkspaceAction;

public class RenameMartSaveCheckAction extends WorkspaceAction {

    private RenameResourceAction renameResourceAction;

	public RenameMartSaveCheckAction(IWorkbenchWindow window) {

		super(window, "org.eclipse.ui.SaveCheckMartAction");

		// The wrapped action is built on the active workbench window rather than the window passed
		// to this constructor.
		renameResourceAction = new RenameResourceAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	protected String getOperationMessage() {
		return AqtActionMessages.RENAME;
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		
		if (super.updateSelection(selection)) {
			if (selection.size() == 1) {
				return true;
			}
		}
		return false;
	}
	
    public void selectionChangedTo(IStructuredSelection selection) {
    	renameResourceAction.selectionChanged(selection);
    }
    
	public void run() {
		Object firstElement = getStructuredSelection().getFirstElement();
		
		// Only a Mart is handled, and any other first element makes run do nothing.
		if(firstElement instanceof Mart) {

			Mart mart = (Mart)firstElement;

			// The diagram path is built from the project and mart names. For example, mart M in
			// project P gives /P/M/default.mart_diagram.
			MartDiagramEditor ePart = MartDiagramUtilities.findEditor(new Path(
					"/"
							+ mart.getParentProject().getProject().getName()
							+ "/"
							+ mart.getMartName()
							+ "/"
							+ "default.mart_diagram"));

			// When no editor is open, or it has no unsaved changes, the rename proceeds directly.
			if (ePart != null) {
				if (ePart.isDirty()) {
					if(!ePart.askUserSaveBeforeRename())
							return;
					
					ePart.doSave(new NullProgressMonitor());
				}
			}
			renameResourceAction.run();
		}

	}	
	
}

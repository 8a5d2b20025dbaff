/*
 * Editor action delegate that validates the diagram in the active editor: it describes that editor
 * part to a ValidateAction and runs it. The chain of null checks makes run do nothing when there
 * is no workbench, active window, page or editor.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.part.ValidateAction;

import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * An action that validate an Mart Diagram
 */
public class ValidateMartActionDelegate implements IEditorActionDelegate {


	public ValidateMartActionDelegate() {
		super();
	}
	

	public void run(IAction action) {
		IWorkbenchPart part = null;
		if( (PlatformUI.getWorkbench() != null)
				&& (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)
				&& (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null) ) {
			part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			if( part != null ) {
				@SuppressWarnings("rawtypes")
				Class diagramEditorClass = part.getClass();
				// The descriptor combines the editor's site id, its runtime class and its page, so
				// validation targets whichever editor is active at the time of the call.
				WorkbenchPartDescriptor partDescriptor = new WorkbenchPartDescriptor( part.getSite().getId(), diagramEditorClass, part.getSite().getPage());
		        ValidateAction userAction = new ValidateAction(partDescriptor);
		        userAction.run();
			}
		}

	}


	/**
	 * Selection and editor notifications are ignored; the active editor is fetched again on every
	 * run.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}


	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

}

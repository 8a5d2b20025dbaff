/*
 * Editor action delegate that finds the active mart diagram editor, resolves its mart folder and
 * wraps that folder, with its accelerator project, in a Mart. The Mart becomes the selection of a
 * new SetDatabaseAction, which is then run so the connection wizard works on that mart. If no
 * editor or no folder is found, nothing happens.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployUtilityForDiagram;
import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.Mart;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

public class SetDatabaseActionDelegate implements IEditorActionDelegate {
	public SetDatabaseActionDelegate() {
		super();
	}

	public void run(IAction action) {

		SetDatabaseAction internalAction = new SetDatabaseAction(
				AqtActionMessages.SET_DATABASE);
		IFolder martFolder = null;
		MartDiagramEditor activeEditor = MartDiagramUtilities.findEditor();
		if (activeEditor != null)
			martFolder = DeployUtilityForDiagram.findMartFile(activeEditor);
		if (martFolder != null) {
			Mart mart = new Mart(martFolder, AcceleratorProjectFactory
					.getInstance().getIAcceleratorProject(
							martFolder.getProject()));
			// selectionChanged has to come before run, because the wizard is initialised from
			// getStructuredSelection.
			internalAction.selectionChanged(new StructuredSelection(mart));
			internalAction.run();
		}
	}

	/**
	 * Workbench selection and editor changes are ignored; run looks up the active diagram editor
	 * itself each time.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}
}

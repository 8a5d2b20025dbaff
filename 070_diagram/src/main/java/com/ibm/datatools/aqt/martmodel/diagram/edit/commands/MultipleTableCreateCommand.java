package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AddTableToCanvasWizard;

/**
 * Creates the tables of a mart through the Add Tables wizard: the tables the user picks there (with
 * their related tables, if asked) are added to the mart and its diagram by the wizard.
 */
public class MultipleTableCreateCommand extends CreateElementCommand {

	private WizardDialog dialog;

	private AddTableToCanvasWizard wizard;

	public MultipleTableCreateCommand(CreateElementRequest request) {
		super(request);
	}

	/** A command that shows the given (created) dialog of the given wizard. */
	public MultipleTableCreateCommand(CreateElementRequest request, WizardDialog dialog,
			AddTableToCanvasWizard wizard) {
		super(request);
		this.dialog = dialog;
		this.wizard = wizard;
	}

	protected EObject getElementToEdit() {
		EObject container = ((CreateElementRequest) getRequest()).getContainer();
		if (container instanceof View) {
			container = ((View) container).getElement();
		}
		return container;
	}

	protected EClass getEClassToEdit() {
		return MartPackage.eINSTANCE.getMart();
	}

	public boolean canExecute() {
		return true;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return openAddTablesWizard() ? CommandResult.newOKCommandResult() : new CommandResult(Status.CANCEL_STATUS);
	}

	/**
	 * Opens the Add Tables wizard on the active mart diagram editor (or the dialog given); true if the
	 * user finished it.
	 */
	public boolean openAddTablesWizard() {
		if (dialog == null) {
			MartDiagramEditor editor = MartDiagramUtilities.findEditor();
			if (editor == null || editor.getDbCache() == null) {
				return false;
			}
			IResource resource = (IResource) editor.getEditorInput().getAdapter(IResource.class);
			wizard = new AddTableToCanvasWizard(editor, resource);
			wizard.init(PlatformUI.getWorkbench(), null);
			dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		}
		return dialog.open() == Window.OK;
	}

	/** The wizard of the command, once opened. */
	public AddTableToCanvasWizard getWizard() {
		return wizard;
	}
}

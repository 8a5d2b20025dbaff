package com.ibm.datatools.aqt.advisor.actions;

import com.ibm.datatools.aqt.advisor.wizards.AdvisorWizard;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The Class flops open the advisor wizard.
 * 
 */
public class EditorActionDelegate implements IEditorActionDelegate {

	/** The target. */
	IEditorPart target;

	/**
	 * Overrides.
	 * 
	 * 
	 * @param action
	 *            the action
	 * @param targetEditor
	 *            the target editor
	 */
	public void setActiveEditor(final IAction action,
			final IEditorPart targetEditor) {
		// Only the latest editor is kept; run() reads this field, so any non-mart editor makes the
		// action a no-op.
		target = targetEditor;
	}

	/**
	 * Instantiates a new editor action delegate.
	 */
	public EditorActionDelegate() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	/**
	 * Builds the wizard object and then opens the wizard container.
	 * 
	 * 
	 * @param action
	 *            a button in the toolbar
	 */
	public void run(final IAction action) {
		// The wizard needs the mart diagram editor; for any other editor, or a null target,
		// nothing opens.
		if (target instanceof MartDiagramEditor) {
			MartDiagramEditor multiPageEditor = (MartDiagramEditor) target;
			AdvisorWizard wizard = null;
			try {
				wizard = new AdvisorWizard(multiPageEditor);
				IWorkbenchWindow window = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				WizardDialog dialog = new WizardDialog(window.getShell(),
						wizard);
				dialog.open();
			} catch (CoreException e) {
				// A wizard construction failure is logged and shown to the user in a blocking way
				// instead of being rethrown to the workbench.
				StatusManager.getManager().handle(e.getStatus(),
						StatusManager.LOG | StatusManager.BLOCK);
			}
		}
	}
}

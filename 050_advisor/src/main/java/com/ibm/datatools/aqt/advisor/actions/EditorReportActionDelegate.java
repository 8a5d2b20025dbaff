package com.ibm.datatools.aqt.advisor.actions;

import com.ibm.datatools.aqt.advisor.wizards.ReportWizard;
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
 * The Class flops open the report wizard.
 * 
 * 
 */
public class EditorReportActionDelegate implements IEditorActionDelegate {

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
	@Override
	public void setActiveEditor(final IAction action,
			final IEditorPart targetEditor) {
		// Only the latest editor is kept; run() reads this field, so any non-mart editor makes the
		// action a no-op.
		target = targetEditor;
	}

	/**
	 * Instantiates a new editor report action delegate.
	 */
	public EditorReportActionDelegate() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	/**
	 * Builds the wizard object and then opens the wizard container.
	 * 
	 * 
	 * @param action
	 *            the action
	 */
	@Override
	public void run(final IAction action) {
		// The report wizard needs the mart diagram editor; for any other editor, or a null target,
		// nothing opens.
		if (target instanceof MartDiagramEditor) {
			MartDiagramEditor multiPageEditor = (MartDiagramEditor) target;
			ReportWizard wizard = null;
			try {
				wizard = new ReportWizard(multiPageEditor);
				IWorkbenchWindow window = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				WizardDialog dialog = new WizardDialog(window.getShell(),
						wizard);
				dialog.open();
			} catch (CoreException e) {
				// A report wizard construction failure is logged and shown to the user in a
				// blocking way instead of being rethrown.
				StatusManager.getManager().handle(e.getStatus(),
						StatusManager.LOG | StatusManager.BLOCK);
			}
		}
	}
}

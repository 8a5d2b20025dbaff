package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanEnum;
import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanRunnable;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.editors.text.NonExistingFileEditorInput;
import org.eclipse.ui.internal.editors.text.UntitledTextFileWizard;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Show Db2Exfmt
 * 
 *
 */
public class ShowDb2exfmtAction extends AccelEditorAction {

	/** Context menu on this accelerator */
	private final AbstractAccelerator mAccelerator;
	
	/** The connection profile to database */
	private final IConnectionProfile mConnectionProfile;
	
	/**
	 * Constructor
	 * 
	 * @param text The text of this action
	 * @param accelerator The accelerator for this action
	 * @param connProfile The connection profile associated with this action
	 */
	public ShowDb2exfmtAction(String text, AbstractAccelerator accelerator, IConnectionProfile connProfile) {
		super(text);
		this.mAccelerator = accelerator;
		this.mConnectionProfile = connProfile;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.datatools.aqt.acceleditor.actions.AccelEditorAction#run()
	 */
	@Override
	public void run() {
		// Fetches the db2exfmt output for one selected plan and shows it in a new untitled text
		// editor.
		IStructuredSelection selection = getStructuredSelection();
		//Precondition: there is only one plan id to get SQL text
		if (selection.size() != 1) {
			return;
		}
		Object object = selection.getFirstElement();
		if (!(object instanceof QQueryShortInformation)) {
			return;
		}
		// The plan ID is held as a string; a non-numeric value makes parseInt throw
		// NumberFormatException.
		int planID = Integer.parseInt(((QQueryShortInformation) object).getPlanID());
		// Get SQL text and initiate the process for Db2exfmt
		SQLTextAndPlanRunnable runnable = new SQLTextAndPlanRunnable(mAccelerator, mConnectionProfile,
				planID, SQLTextAndPlanEnum.DB2EXFMT);
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			// Runs forked and cannot be cancelled; a retrieval failure is reported to the user and
			// ends the action.
			dialog.run(true, false, runnable);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					getText(), cause.toString());
			return;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		String db2exfmt = runnable.getV6PlanDb2exfmt();

		// No editor is opened when nothing was retrieved.
		if (null == db2exfmt || db2exfmt.isEmpty()) {
			return;
		}

		// Open an untitled text file editor in which we place the Db2Exfmt result
		UntitledTextFileWizard wiz = new UntitledTextFileWizard();
		wiz.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		// performFinish opens the new untitled editor, which then becomes the active editor that
		// is looked up below.
		wiz.performFinish();
		wiz.dispose();

		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();

		if (!(editor instanceof ITextEditor)) {
			return;
		}

		ITextEditor textEditor = (ITextEditor) editor;
		IEditorInput input = textEditor.getEditorInput();
		// Writes only into an untitled editor input, so an existing file that happened to be
		// active is never overwritten.
		if (!(input instanceof NonExistingFileEditorInput)) {
			return;
		}

		IDocumentProvider provider = textEditor.getDocumentProvider();
		IDocument document = provider.getDocument(input);
		document.set(db2exfmt);
	}
}

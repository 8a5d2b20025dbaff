package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.editor.SQLJEditor;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.internal.ui.actions.WorkbenchRunnableAdapter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;

/**
 * SQLJ assist wizard declaring an SQLJ iterator (#sql ... iterator Name (columns);) at the cursor of the SQLJ
 * editor, outside a method: its name, modifiers, interfaces, with-options and columns, then a review.
 */
public class SQLJIteratorWizard extends SQLJAssistAbstractWizard {

	protected SQLJIteratorPage iteratorPage;
	protected SQLJReviewPage reviewPage;

	public SQLJIteratorWizard(SQLJEditor editor) {
		super(editor);
		setWindowTitle(ResourceHandler.SQLJIterator_windowTitle);
	}

	public void addPages() {
		// no SQL statement: the columns are typed in
		iteratorPage = new SQLJIteratorPage(false);
		addPage(iteratorPage);
		reviewPage = new SQLJReviewPage();
		addPage(reviewPage);
	}

	public SQLJIteratorPage getIteratorPage() {
		return iteratorPage;
	}

	public boolean performFinish() {
		String iteratorClause = getIteratorPage().getIteratorClause();
		SQLJAssistWizardOperation op = new SQLJAssistWizardOperation(fEditor, SQLJAssistWizardOperation.ITERATOR, null, iteratorClause, null);
		try {
			new ProgressMonitorDialog(getShell()).run(false, true, new WorkbenchRunnableAdapter(op));
		} catch (InvocationTargetException e) {
			SQLJPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK,
					"###Error..com.ibm.datatools.sqlj.editor.actions.SQLJIteratorWizard:performFinish", e.getTargetException()); //$NON-NLS-1$
			MessageDialog.openError(SQLJPlugin.getShell(), ResourceHandler.ERRORTITLE, e.getTargetException().getMessage());
		} catch (InterruptedException e) {
			// cancelled
		}
		return true;
	}
}

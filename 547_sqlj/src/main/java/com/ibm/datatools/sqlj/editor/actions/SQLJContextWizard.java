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
 * A wizard to create and insert a SQLJ context declaration.
 * 
 */
public class SQLJContextWizard extends SQLJAssistAbstractWizard
{
	protected SQLJContextPage	contextPage;
	protected SQLJReviewPage	reviewPage;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the associated SQLJEditor
	 */
	public SQLJContextWizard(SQLJEditor editor)
	{
		super(editor);
		setWindowTitle(ResourceHandler.SQLJConnection_windowTitle);
		setDefaultPageImageDescriptor(SQLJPlugin.getDefault().getImageDescriptor("sqljconnection_wiz")); //$NON-NLS-1$
	}

	/**
	 * Performs the finishing of the wizard (creates and inserts a SQLJ context clause)
	 * 
	 * @return boolean indicator of finish status
	 */
	public boolean performFinish()
	{
		// The clause is built once, from the page state at the moment Finish is pressed.
		String contextClause = getContextPage().getContextClause();
		SQLJAssistWizardOperation op = new SQLJAssistWizardOperation(fEditor, 1, contextClause, null, null);
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
		try
		{
			// With fork false the operation runs in the UI thread; cancelable is true.
			dialog.run(false, true, new WorkbenchRunnableAdapter(op));
		}
		catch (InvocationTargetException e)
		{
			SQLJPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK,
					"###Error..com.ibm.datatools.sqlj.editor.actions.SQLJContextWizard:performFinish", e.getTargetException()); //$NON-NLS-1$
			// The failure is logged and then shown using the message of the wrapped exception.
			MessageDialog.openError(SQLJPlugin.getShell(), ResourceHandler.ERRORTITLE, e.getTargetException().getMessage());
		}
		catch (InterruptedException e)
		{
			// operation was cancelled; nothing to do
		}
		// Returns true even after a failure or a cancel, so the wizard always closes.
		return true;
	}

	/**
	 * Adds the pages to the wizard
	 */
	public void addPages()
	{
		// getContextPage returns null until addPages has run. The context page is added before the
		// review page.
		contextPage = new SQLJContextPage("connection"); //$NON-NLS-1$
		addPage(contextPage);

		reviewPage = new SQLJReviewPage();
		addPage(reviewPage);

	}

	/**
	 * Returns the contextPage.
	 * 
	 * @return SQLJContextPage the context page
	 */
	public SQLJContextPage getContextPage()
	{
		return contextPage;
	}

}

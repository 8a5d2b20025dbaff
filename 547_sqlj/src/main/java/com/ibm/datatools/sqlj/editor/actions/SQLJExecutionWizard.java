package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.editor.SQLJEditor;
import com.ibm.datatools.sqlj.wizard.ISQLJWizard;
import com.ibm.datatools.sqlj.wizard.SQLJExistingConnectionPage;
import com.ibm.datatools.sqlj.wizard.SQLJMethodPage;
import com.ibm.datatools.sqlj.wizard.SQLJNotebookPage;
import com.ibm.datatools.sqlj.wizard.SQLJSelectStatementPage;
import com.ibm.datatools.sqlj.wizard.SQLJStatementPage;
import com.ibm.datatools.sqlj.wizard.WizardUtilities;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedMethodPage;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedNotebookPage;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedStatementPage;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.jdt.internal.ui.actions.WorkbenchRunnableAdapter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * SQLJ assist wizard inserting an SQLJ executable clause (#sql [context] { statement };) at the cursor of the
 * SQLJ editor, inside a method: its statement is an existing statement of a data development project or one
 * built or typed with the SQL wizard's pages; for a query, the iterator instance its rows go to, of an
 * existing iterator class or of a new one declared outside or inside the class (the iterator page); then a
 * review of the code inserted.
 */
public class SQLJExecutionWizard extends SQLJAssistAbstractWizard implements ISQLJWizard {

	protected SQLJSelectStatementPage selectStatementPage;
	protected SQLJMethodPage methodPage;
	protected SQLJExistingConnectionPage existingConnectionPage;
	protected SQLJNotebookPage notebookPage;
	protected SQLJStatementPage statementPage;
	protected SQLJVariablePage variablePage;
	protected SQLJIteratorPage iteratorPage;
	protected SQLJReviewPage reviewPage;

	public SQLJExecutionWizard(SQLJEditor editor) {
		super(editor);
		setWindowTitle(ResourceHandler.SQLJWizardAction_label);
	}

	public void addPages() {
		selectStatementPage = new SQLJSelectStatementPage();
		addPage(selectStatementPage);
		// the statement built with the SQL wizard, on a connection chosen on the connection page
		methodPage = new SQLJMethodPage("methodPage", true, true); //$NON-NLS-1$
		addPage(methodPage);
		existingConnectionPage = new SQLJExistingConnectionPage();
		addPage(existingConnectionPage);
		notebookPage = new SQLJNotebookPage();
		addPage(notebookPage);
		statementPage = new SQLJStatementPage();
		addPage(statementPage);
		variablePage = new SQLJVariablePage();
		addPage(variablePage);
		iteratorPage = new SQLJIteratorPage(true);
		addPage(iteratorPage);
		reviewPage = new SQLJReviewPage();
		addPage(reviewPage);
	}

	/**
	 * After the variables, the iterator page only for a new iterator.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		if (page == variablePage) {
			boolean newIterator = isNewIterator();
			iteratorPage.setPageIncluded(newIterator);
			return newIterator ? iteratorPage : reviewPage;
		}
		return super.getNextPage(page);
	}

	private boolean isNewIterator() {
		int type = variablePage.getIteratorTypeToGenerate();
		return type == SQLJAssistWizardOperation.SQLSTMT_EXTERNALITERATOR || type == SQLJAssistWizardOperation.SQLSTMT_INNERITERATOR;
	}

	/**
	 * @return the statement of the clause: the existing statement chosen, or the one of the SQL wizard's pages
	 */
	public QueryStatement getSQL() {
		if (selectStatementPage.isUseExisting())
			return selectStatementPage.getSQLStatement();
		return SQLWizardPagesAssist.getInstance().getSQLModel();
	}

	public SQLJVariablePage getVariablePage() {
		return variablePage;
	}

	/**
	 * @return the declaration of the new iterator (null when the rows go to no new iterator)
	 */
	public String getIteratorClause() {
		return isNewIterator() ? iteratorPage.getIteratorClause() : null;
	}

	/**
	 * @return the clause: #sql [contexts] { statement }; or for a query, the iterator instance declared and
	 *         assigned: IteratorClass instance; #sql [contexts] instance = { statement };
	 */
	public String getSQLClause() {
		QueryStatement sql = getSQL();
		String statement = sql == null ? "" : WizardUtilities.getSQLText(sql); //$NON-NLS-1$
		String context = variablePage.getContextPart();
		int type = variablePage.getIteratorTypeToGenerate();
		if (type == SQLJAssistWizardOperation.SQLSTMT_NOITERATOR)
			return "#sql " + context + "{ " + statement + " };\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String iteratorClass = type == SQLJAssistWizardOperation.SQLSTMT_EXISTINGITERATOR ? variablePage.getIteratorClassName()
				: iteratorPage.getIteratorName();
		String instance = variablePage.getIteratorInstance();
		return iteratorClass + " " + instance + ";\n#sql " + context + instance + " = { " + statement + " };\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public boolean performFinish() {
		int type = variablePage.getIteratorTypeToGenerate();
		// an existing iterator is declared already: the clause is inserted as it is
		int actionType = type == SQLJAssistWizardOperation.SQLSTMT_EXISTINGITERATOR ? SQLJAssistWizardOperation.SQLSTMT_NOITERATOR : type;
		SQLJAssistWizardOperation op = new SQLJAssistWizardOperation(fEditor, actionType, null, getIteratorClause(), getSQLClause());
		try {
			new ProgressMonitorDialog(getShell()).run(false, true, new WorkbenchRunnableAdapter(op));
		} catch (InvocationTargetException e) {
			SQLJPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK,
					"###Error..com.ibm.datatools.sqlj.editor.actions.SQLJExecutionWizard:performFinish", e.getTargetException()); //$NON-NLS-1$
			MessageDialog.openError(SQLJPlugin.getShell(), ResourceHandler.ERRORTITLE, e.getTargetException().getMessage());
		} catch (InterruptedException e) {
			// cancelled
		}
		return true;
	}

	public SQLJSelectStatementPage getSelectStatementPage() {
		return selectStatementPage;
	}

	public IWizardPage getExistingConnectionPage() {
		return existingConnectionPage;
	}

	public SQLWizardEmbeddedMethodPage getMethodPage() {
		return methodPage;
	}

	public SQLWizardEmbeddedNotebookPage getNotebookPage() {
		return notebookPage;
	}

	public SQLWizardEmbeddedStatementPage getStatementPage() {
		return statementPage;
	}
}

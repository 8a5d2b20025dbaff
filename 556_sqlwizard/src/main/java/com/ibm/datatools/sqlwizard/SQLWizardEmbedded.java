/*
 * Wizard for building an SQL statement: a method page, optional connection pages, then a notebook
 * page or a statement page. The constructors differ in where the database comes from: a given
 * Database, a project's connection info or a ConnectionInfo. getNextPage sends the method page to
 * the connection page when connection pages were requested. Otherwise it sends it to the statement
 * page for manual editing or to the notebook page. The built statement is kept in the shared
 * SQLWizardPagesAssist and read through getSQLModel. performCancel records the cancel for
 * isWizardCanceled.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.plugin.SQLWizardPlugin;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class SQLWizardEmbedded extends Wizard implements SQLWizardEmbeddedPages
{
	protected SQLWizardEmbeddedMethodPage methodPage;
	protected SQLWizardEmbeddedExistingConnectionPage existingConnPage;
	protected SQLWizardEmbeddedConnectionPage connectionPage;
	protected SQLWizardEmbeddedNotebookPage notebookPage;
	protected SQLWizardEmbeddedStatementPage statementPage;
	/**
	 * Set by the constructors; requiresConnectionPage decides whether addPages adds the connection
	 * pages and whether getNextPage routes to them.
	 */
	protected boolean requiresTypesCombo, requiresConnectionPage;
	protected Database myDatabase;
	protected ConnectionInfo conInfo;
	protected IProject myProject;
	/**
	 * Obtained through getInstance, so statement state lives in that shared object rather than in
	 * this wizard.
	 */
	protected SQLWizardPagesAssist myAssist = SQLWizardPagesAssist.getInstance();
	/**
	 * Set only by performCancel; callers check it after the dialog closes, since both finish and
	 * cancel return true.
	 */
	private boolean userCanceled;

	public SQLWizardEmbedded()
	{
		super();
	}
	public SQLWizardEmbedded(boolean reqTypesCombo, boolean existingConnectionPortion, Database db)
	{
		super();
		this.requiresTypesCombo = reqTypesCombo;
		requiresConnectionPage = existingConnectionPortion;
		myDatabase = db;
	}
	public SQLWizardEmbedded(boolean reqTypesCombo, boolean existingConnectionPortion, IProject project)
	{
		super();
		myProject = project;
		requiresTypesCombo = reqTypesCombo;
		requiresConnectionPage = existingConnectionPortion;
		// A null project leaves myDatabase null; for a non-null project, ProjectHelper must return
		// connection info.
		if (project != null)
			myDatabase = ProjectHelper.getConnectionInfo(project).getSharedDatabase();
		setDefaultPageImageDescriptor(SQLWizardPlugin.getPlugin().getImageDescriptor("newsql_wiz")); //$NON-NLS-1$
	}
	public SQLWizardEmbedded(boolean reqTypesCombo, ConnectionInfo info)
	{
		// Delegates with no project and no connection pages, so addPages builds the method page
		// from conInfo.
		this(reqTypesCombo, false, (IProject)null);
		if (info != null)
		{
			conInfo = info;
			myDatabase = info.getSharedDatabase();
		}
	}
	public void addPages()
	{	
		setWindowTitle(Messages.datatools_sqlwizard_window_title);
		// A project picks the project-based method page; without one, conInfo is passed and may
		// still be null.
		if (myProject != null)
			methodPage = new SQLWizardEmbeddedMethodPage("methodPage", requiresTypesCombo, requiresConnectionPage, myProject); //$NON-NLS-1$
		else
			methodPage = new SQLWizardEmbeddedMethodPage("methodPage", requiresTypesCombo, conInfo); //$NON-NLS-1$
		addPage(methodPage);
		// Pages are added in the order method, existing connection, connection, notebook,
		// statement; super.getNextPage follows this order for pages not handled in getNextPage.
		if (requiresConnectionPage)
		{
			existingConnPage = new SQLWizardEmbeddedExistingConnectionPage("existingConnPage"); //$NON-NLS-1$
			addPage(existingConnPage);
			
			connectionPage = new SQLWizardEmbeddedConnectionPage("connectionPage"); //$NON-NLS-1$
			addPage(connectionPage);
		}
		
		notebookPage = new SQLWizardEmbeddedNotebookPage("notebook"); //$NON-NLS-1$
		statementPage = new SQLWizardEmbeddedStatementPage("statementPage"); //$NON-NLS-1$
		addPage(notebookPage);
		addPage(statementPage);
	}
	
	public IWizardPage getNextPage(IWizardPage currentPage)
	{
		// Example: with requiresConnectionPage false and manual edit chosen, Next from methodPage
		// goes straight to statementPage, skipping notebookPage.
		if (currentPage == methodPage)
		{
			if (requiresConnectionPage)
			{
				return connectionPage;
			}				
			else
			{
				if (methodPage.isManualEdit())
					return statementPage;
				else
					return notebookPage;
			}
		}
		else if (currentPage == connectionPage)
		{
			if (methodPage.isManualEdit())
				return statementPage;
			else
				return notebookPage;
		}
		// Other pages follow add order, so Next from notebookPage leads to statementPage.
		return super.getNextPage(currentPage);
	}
	
	public SQLWizardEmbeddedMethodPage getMethodPage()
	{
		return methodPage;
	}
	
	public IWizardPage getExistingConnectionPage()
	{
		return existingConnPage;
	}

	public IWizardPage getConnectionPage()
	{
		return connectionPage;
	}
	
	public SQLWizardEmbeddedNotebookPage getNotebookPage()
	{
		return notebookPage;
	}
	
	public IProject getProject()
	{
		return myProject;
	}
	
	public SQLWizardEmbeddedStatementPage getStatementPage()
	{
		return statementPage;
	}
	
	public SQLWizardPagesAssist getAssist()
	{
		return myAssist;
	}
	
	public QueryStatement getSQLModel()
	{
		// The model lives in the shared assist, so without one there is no statement to return.
		if (myAssist == null)
			return null;
		else
			return myAssist.getSQLModel();
	}
	
	/**
	 * Nothing is saved here; callers read the statement through getSQLModel after the wizard
	 * closes.
	 */
	public boolean performFinish()
	{
		return true;
	}
	
	public boolean isWizardCanceled()
	{
		return userCanceled;
	}

	public boolean performCancel()
	{
		userCanceled = true;
		return true;
	}
}

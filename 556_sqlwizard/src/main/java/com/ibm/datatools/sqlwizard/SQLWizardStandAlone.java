/*
 * Creates a new SQL statement file inside an existing project. The statement-type page collects
 * the statement name, type and editor choice, and the project page picks the target project. On
 * finish, the wizard looks up that project and its connection info and builds an empty
 * QueryStatement of the chosen type. It writes the statement's SQL to "<project>/<name>.sql" and
 * opens that file in the SQL Builder only when that option was chosen. Other helpers create a new
 * project once and cache it in myNewProject, add a nature to it, and store connection, schema and
 * script settings on a project.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import org.eclipse.datatools.sqltools.sqlbuilder.util.WorkbenchUtility;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * SQL Statements wizard.
 */
public class SQLWizardStandAlone extends Wizard implements INewWizard {
	/** The project in which the statement is saved. */
	protected IProject project;

	// Wizard pages.
	protected SQLWizardDDPExistingProjectPage existingProjectPage;

	protected SQLWizardEmbeddedExistingConnectionPage existingConnectionPage;

	protected SQLWizardEmbeddedConnectionPage connectionPage;

	protected SQLWizardStatementTypePage statementTypePage;

	/**
	 * Set only after createNewProject succeeds; once it is non-null, later calls return it instead
	 * of creating the project again.
	 */
	protected IProject myNewProject;

	/**
	 * Result of the last saveDocument call: reset to false at the start of each call and set to
	 * true only when no exception was thrown; performFinish reads it.
	 */
	private boolean documentSaved;

	protected SQLWizardProjectPropertiesPage projectPropertiesPage;

	/**
	 * Creates the wizard from which SQL statements can be edited.
	 */
	public SQLWizardStandAlone() {

		super();
		this.setWindowTitle(Messages.datatools_sqlwizard_window_title);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void addPages() {

        // Created first but added after statementTypePage, so the statement-type page is shown
        // first and the project page second.
        existingProjectPage = new SQLWizardDDPExistingProjectPage(
            "existingProject");
		
		statementTypePage = new SQLWizardStatementTypePage(
			"statementTypePage");
		addPage(statementTypePage);
		
		addPage(this.existingProjectPage);
	}

	/**
	 * The wizard can finish once the project page is shown or has been visited.
	 */
	public boolean canFinish() {
		// Overrides the default rule that every page must be complete, so Finish is enabled as
		// soon as the project page is current or has been visited.
		return (existingProjectPage.isCurrentPage() || 
				existingProjectPage.isPageVisited());
	}

	/**
	 * Opens the statement's file in an editor when the SQL Builder was chosen
	 * for editing.
	 * 
	 * @param statement
	 *			  org.eclipse.datatools.modelbase.sql.query.QueryStatement
	 */
	protected void openStatementInAnEditor(QueryStatement statement, ConnectionInfo connectionInfo) {

		// Builds a path from the separator, the project name, the separator and the statement name
		// plus ".sql". For example, with '/' as the separator, project "P" and statement "S1" give
		// "/P/S1.sql", whose first segment is read as the project.
		String fileName = new StringBuffer(String.valueOf(File.separatorChar)).append(this.project.getName())
		    .append(File.separatorChar).append(statement.getName()).append(".sql").toString();

		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		Object obj = root.getFile(new Path(fileName));

		if (obj != null && obj instanceof IFile) {

			// The file is opened only for the SQL Builder choice; with the SQL Editor choice
			// nothing is opened.
			if (this.statementTypePage.isEditUsingSQLBuilder()) {
				WorkbenchUtility.openEditor((IFile)obj);
			}
		}
	}

	/*
	 * Writes the statement's SQL to its file in the project.
	 */
	void saveDocument(QueryStatement statement) {
		String fileName = new StringBuffer(String.valueOf(File.separatorChar)).append(this.project.getName())
			.append(File.separatorChar).append(statement.getName()).append(".sql").toString();

		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileName));
		documentSaved = false;
		try {
			// A file the workspace already knows is overwritten in place, with force set and no
			// local history kept.
			if (file.exists()) { //Modify
				StringBuffer result = new StringBuffer();
				result.append(statement.getSQL());
				// getBytes uses the platform default charset.
				ByteArrayInputStream in = new ByteArrayInputStream(
					result.toString().getBytes());
				file.setContents(in, true, false, null);
			}
			else if (!file.getLocation().toFile().exists()) {//create
				StringBuffer result = new StringBuffer();
				result.append(statement.getSQL());
				ByteArrayInputStream in = new ByteArrayInputStream(
					result.toString().getBytes());
				file.create(in, false, null);
			}
			documentSaved = true;
		}
		catch (Exception e) {
			// Any failure shows the exception message and leaves documentSaved false, so
			// performFinish returns false and the wizard stays open.
			MessageDialog.openError(getShell(),
					ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG1,
					new MessageFormat(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG3)
							.format(new Object[] { e.getMessage() }));
		}
	}

	/**
	 * This method creates and returns a basic empty QueryStatement 
	 * whose name is statementName.
	 * 
	 * @param statementName
	 *			  java.lang.String
	 * @return org.eclipse.datatools.modelbase.sql.query.QueryStatement
	 */
	protected QueryStatement createQueryStatement(String statementName, Database database) {
		
		QueryStatement statement = null;

		// Switches on the combo's selection index, which the STATEMENT_TYPE constants number 0 to
		// 7. Indexes 6 and 7, or -1 when nothing is selected, match no case and return null.
		switch (this.statementTypePage.getSelectedType()) {

		case SQLWizardStatementTypePage.STATEMENT_TYPE_SELECT: {
			if (database != null) 
			{
				// When a database is known, the statement is built against it through
				// SWCreateStatementHelper with code 1 and then renamed to the user's name.
				statement = SWCreateStatementHelper.createNewStatement(1, database);
				statement.setName(statementName);
			}
			else
			{
				// Without a database, falls back to a plain named SELECT from the query model
				// helper.
				statement = StatementHelper.createQuerySelectStatement(
					statementName);
			}
			break;
		}

		case SQLWizardStatementTypePage.STATEMENT_TYPE_INSERT: {
			statement = StatementHelper.createInsertStatement(statementName);
			break;
		}

		case SQLWizardStatementTypePage.STATEMENT_TYPE_UPDATE: {
			statement = StatementHelper.createUpdateStatement(statementName);
			break;
		}

		case SQLWizardStatementTypePage.STATEMENT_TYPE_DELETE: {
			statement = StatementHelper.createDeleteStatement(statementName);
			break;
		}

		case SQLWizardStatementTypePage.STATEMENT_TYPE_FULLSELECT: {
			statement = StatementHelper
					.createQueryCombinedStatement(statementName);
			break;
		}

		case SQLWizardStatementTypePage.STATEMENT_TYPE_WITH: {
			statement = StatementHelper.createWithStatement(statementName);
			break;
		}
		}

		return statement;
	}

	public void setConnectionPagesToComplete(boolean value) {

		this.existingConnectionPage.setPageComplete(value);
		this.connectionPage.setUseExistingConnection(value);
	}

	public SQLWizardEmbeddedConnectionPage getConnectionPage() {
		return this.connectionPage;
	}
	

	/*
	 * A B O U T     O U R     P R O J E C T  
	 ***********************************************************************/
	
	
	/**
	 * Creates and returns the actual handle for the project being persisted/saved.
	 * 
	 * @return IProject the handle to the project resource.
	 */
	public IProject getProjectHandle() {

		String projectName = projectPropertiesPage.getProjectName();

		// getProject returns a handle whether or not the project exists yet.
		return ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
	}

	/*
	 * Creates the project once and returns it; returns null if creation failed
	 * or was cancelled.
	 */
	public IProject createNewProject() {
		if (myNewProject != null) {
			return myNewProject;
		}
		final IProject projectHandle = getProjectHandle();
		// A null location makes the project use the default location under the workspace.
		IPath locationPath = null;

		final IProjectDescription description = ResourcesPlugin.getWorkspace()
				.newProjectDescription(projectHandle.getName());
		description.setLocation(locationPath);

		try {
			// Runs forked and cancellable; WorkspaceModifyOperation batches the resource changes
			// made in execute.
			getContainer().run(true, true, new WorkspaceModifyOperation() {
				protected void execute(IProgressMonitor monitor)
						throws CoreException {
					createDDPProject(description, projectHandle, monitor);
				}
			});
		} catch (InterruptedException e) {
			// Cancelling returns null without showing a message, and nothing is cached.
			return null;
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			if (t instanceof CoreException) {
				// This status code means a project whose name differs only in letter case already
				// exists, so the message names the conflicting project.
				if (((CoreException) t).getStatus().getCode() == IResourceStatus.CASE_VARIANT_EXISTS) {
					MessageDialog
							.openError(
									getShell(),
									ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG1,
									new MessageFormat(
											ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG2)
											.format(new String[] { projectHandle
													.getName() }));
				} else {
					ErrorDialog.openError(getShell(),
							ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG1,
							null, ((CoreException) t).getStatus());
				}
			} else {
				MessageDialog
						.openError(
								getShell(),
								ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG1,
								new MessageFormat(
										ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG3)
										.format(new Object[] { t.getMessage() }));
			}
			return null;
		}
		// Cached only on success, so a failed or cancelled attempt can be retried.
		myNewProject = projectHandle;
		return myNewProject;
	}

	/*
	 * Creates and opens the project.
	 */
	void createDDPProject(IProjectDescription description,
			IProject projectHandle, IProgressMonitor monitor)
			throws CoreException, OperationCanceledException {
		try {
			// The 2000 work units are split 1000 for create and 1000 for open.
			monitor.beginTask("", 2000);

			projectHandle.create(description, new SubProgressMonitor(monitor,
					1000));

			// Cancelling between the two steps leaves the project created but not opened.
			if (monitor.isCanceled())
				throw new OperationCanceledException();

			projectHandle.open(new SubProgressMonitor(monitor, 1000));

		} finally {
			monitor.done();
		}
	}

	/*
	 * Set DATA nature
	 */
	public void setDataNature(){
	try {
		// The first call may create the project; the second call below returns the cached one.
		IProjectDescription description = createNewProject().getDescription(); 
		String[] natures = description.getNatureIds();
		// Appends the new nature after the existing ones; for example, natures [a, b] become [a,
		// b, DatabaseDevelopmentNature].
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length); 
		newNatures[natures.length] = "com.ibm.datatools.project.dev.DatabaseDevelopmentNature";
		description.setNatureIds(newNatures);
		
		createNewProject().setDescription(description, null);
	}
	catch (CoreException ce) {
		ce.printStackTrace();
	}
	}

	/*
	 * Sets the data-specific custom properties for the project.
	 */
	public void setProjectAttributes(String dbName, String ownerId,
			boolean needsSchemaScripts) {
		// Fetch handle to the newly-created project.
		IProject project = getProjectHandle();
		// Reads the name from the project properties page, not from the existing-project page.
		ProjectHelper.setConnectionKey(project, dbName);
		ProjectHelper.setCurrentSchema(project, ownerId); 
		ProjectHelper.setGenerateSchema(project, needsSchemaScripts);
	}
	
	
	
	/**
	 * @return the connection info of the existingConnectionPage.
	 */
	public ConnectionInfo getExistingConnectionInfo() {
		return this.existingConnectionPage.getConnectionInfo();
	}


	public boolean performFinish() {

		// The project and its connection info are both looked up from the name chosen on the
		// existing-project page; the project becomes the target folder for saveDocument.
		String projectName = existingProjectPage.getProjectName();
		this.project = ProjectHelper.findProject(projectName);
		
		ConnectionInfo info = ProjectHelper.getConnectionInfo(projectName);
		Database database = info.getSharedDatabase();
		info.getSharedConnection();
		
		// The statement name was trimmed and stored by the type page's completeness check as the
		// user typed.
		QueryStatement statement = createQueryStatement(
				statementTypePage.getStatementName(),
				database);
		// A failed save keeps the wizard open and skips opening the editor.
		saveDocument(statement);
		if (!documentSaved) {
			return false;
		}
		
		openStatementInAnEditor(statement, info);

		return true;
	}

}

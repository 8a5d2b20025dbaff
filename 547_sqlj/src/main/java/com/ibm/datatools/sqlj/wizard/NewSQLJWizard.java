/*
 * Drives the new SQLJ file wizard. addPages creates the pages in a fixed order after init has
 * stored the selection. getNextPage overrides that order to skip the advanced page unless it is
 * requested, and to choose between the statement-selection page and the method page. performFinish
 * lets the first page create the file, then reveals it and opens it in an editor later.
 * populateBeanData gathers values from the first page, the statement pages and the runtime
 * connection page into one BeanData that is kept between calls.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.template.BeanData;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedMethodPage;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedNotebookPage;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedStatementPage;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class NewSQLJWizard extends Wizard implements INewWizard, ISQLJWizard {
	public final static String copyright = "(c) Copyright IBM Corporation 2003."; //$NON-NLS-1$
	private IStructuredSelection mySelection;
	private IWorkbench myWorkbench;	
	private NewSQLJWizardPage newsqljpage;
	private AdvancedWizardPage advancedWizPage;	
	private SQLJSelectStatementPage selectStatementPage;
	private SQLJExistingConnectionPage existingConPage;
	private SQLJMethodPage methodPage;
	private SQLJNotebookPage notebookPage;
	private SQLJRuntimeConnectionPage runtimeConPage;
	private SQLJStatementPage statementPage;
	/**
	 * Created on the first populateBeanData call and then reused, so each call overwrites the same
	 * object's fields.
	 */
	private BeanData beanData;

	/**
	 * Loads the properties for the wizard
	 */
	public NewSQLJWizard() {
		super();
		setDefaultPageImageDescriptor(SQLJPlugin.getDefault().getImageDescriptor("newsqljfile_wiz")); //$NON-NLS-1$
		setDialogSettings(SQLJPlugin.getDefault().getDialogSettings());
		setWindowTitle(ResourceHandler.NewSQLJCreationWizard_title);
		setNeedsProgressMonitor(true);
	}

	/**
	 * Perform finish.
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */  
	public boolean performFinish() { 
		// If the first page fails to finish, returning false keeps the wizard open.
		if(!newsqljpage.finish())
			return false;

		IResource resource = newsqljpage.getSQLJFile();

		// A missing or nonexistent resource also returns false, so the dialog stays open even
		// though the page reported success.
		if (resource != null && resource.exists()) {
			selectAndReveal(resource);
			openResource((IFile)resource);
			return true;
		}
		return false;

	}

	/** 
	 * Stores the workbench and selection
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.mySelection = selection; 
		this.myWorkbench = workbench; 
	}

	/**
	 * Add all of the pages
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() { 

		newsqljpage = new NewSQLJWizardPage(mySelection);
		addPage(newsqljpage);

		advancedWizPage = new AdvancedWizardPage();
		addPage(advancedWizPage);

		selectStatementPage = new SQLJSelectStatementPage();
		addPage(selectStatementPage); 
		methodPage = new SQLJMethodPage("Methods", false, true);		 //$NON-NLS-1$
		addPage(methodPage);
		existingConPage = new SQLJExistingConnectionPage();
		addPage(existingConPage); 
		notebookPage = new SQLJNotebookPage();
		addPage(notebookPage);
		statementPage = new SQLJStatementPage();
		addPage(statementPage); 
 		runtimeConPage = new SQLJRuntimeConnectionPage();
		addPage(runtimeConPage);


		// This must be done last as we configure the SQLJ file creation wizard page
		// depending on whether we are using a template
		newsqljpage.init(mySelection);

	}

	/**
	 * Select and reveal the new resource
	 * @param newResource the resource to reveal
	 */
	protected void selectAndReveal(IResource newResource) {
		BasicNewResourceWizard.selectAndReveal(newResource, myWorkbench.getActiveWorkbenchWindow());
	}

	/**
	 * Opens this SQLJ resource
	 * @param resource the resource to open
	 */
	protected void openResource(final IFile resource) {
		// Does nothing without an active workbench page or a display. asyncExec opens the editor
		// only after the current UI event, which includes the finishing wizard, has completed. An
		// editor that fails to open is only logged.
		final IWorkbenchPage activePage = getActivePage();
		if (activePage != null) {              
			final Display display = getShell().getDisplay();
			if (display != null) {
				display.asyncExec(new Runnable() {
					public void run() {
						try {
							IDE.openEditor(activePage, resource, true);
						} catch (PartInitException e) {
							SQLJPlugin.getDefault().writeLog(Status.ERROR, 0, "###Error..com.ibm.datatools.sqlj.wizard.NewSQLJWizard:openResource", e); //$NON-NLS-1$
						}
					}
				});
			}
		}
	}

	public IWizardPage getExistingConnectionPage() {
		return existingConPage;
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

	public SQLJSelectStatementPage getSelectStatementPage() {
		return selectStatementPage;
	}

	public SQLJRuntimeConnectionPage getRuntimeConnectionPage() {
		return runtimeConPage;
	}

	/**
	 * Relies on getConnectionInfo returning a non-null value, since its database definition is
	 * read directly. The package and class name come from the first page, and the driver, URL,
	 * data source and credentials come from the runtime connection page.
	 */
	public BeanData populateBeanData() {
		ConnectionInfo conInfo = getConnectionInfo();

		if (beanData == null)
			beanData = new BeanData();

		beanData.setJavaPackageName(newsqljpage.getJavaPackageName());
		beanData.setClassName(newsqljpage.getTypeName());
		beanData.setDatabaseDefinition(conInfo.getDatabaseDefinition());
		beanData.setSQLStatement(getSQLStatement());
		beanData.setUseDriverManager(runtimeConPage.isUseDriverManager());
		beanData.setDriverName(runtimeConPage.getDriverName());
	    beanData.setURL(runtimeConPage.getURL());
	    beanData.setDataSourceName(runtimeConPage.getDataSourceName());
	    beanData.setAuthenticationStyle(runtimeConPage.getAuthenticationStyle());
		beanData.setUserName(runtimeConPage.getUserName());
		beanData.setPassword( runtimeConPage.getPassword());
		return beanData;
	}

	/**
	 * Uses the statement picked on the selection page when that page says to reuse an existing
	 * one; otherwise it uses the model built on the method page.
	 */
	protected QueryStatement getSQLStatement() {
		if (selectStatementPage.isUseExisting())
			return selectStatementPage.getSQLStatement();
		else
			return methodPage.getSQLModel();
	}	

	/* 
	 * Calculates the next page given the current wizard page.       
	 * This is used in determining whether to display the advanced properties page 
	 * or to proceed straight to the statement selection or method page
	 * @see org.eclipse.jface.wizard.IWizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		// Starts from the default order in which addPages added the pages. From the first page
		// with the advanced box unchecked, or from the advanced page, the next page is computed
		// here. Example: with a template and existing statements, the selection page is marked
		// included and returned. With no existing statements it is excluded and the method page
		// follows. Without a template, null is returned, so there is no next page. Every other
		// page keeps the default successor.
		IWizardPage nextPage = super.getNextPage(page);

		if (page instanceof NewSQLJWizardPage) {
			if (!(newsqljpage.isAdvancedProjectProperties())) {   
				if (newsqljpage.isUseTemplate()) {
					if (selectStatementPage.isNoExistingStatements(4))  {
						selectStatementPage.setPageIncluded(false);
						nextPage = methodPage;
					}
					else {
						selectStatementPage.setPageIncluded(true);
						nextPage = selectStatementPage;
					} 
				} else
					nextPage = null;
			}

		} else if (page instanceof AdvancedWizardPage) {

			if (newsqljpage.isUseTemplate()) {
				if (selectStatementPage.isNoExistingStatements(4))  {
					selectStatementPage.setPageIncluded(false);
					nextPage = methodPage;
				}
				else {
					selectStatementPage.setPageIncluded(true);
					nextPage = selectStatementPage;
				}
			}
			else
				nextPage = null;

		}
		return nextPage;
	}	

	public AdvancedWizardPage getAdvancedWizPage() {
		return advancedWizPage;
	}
	
	/**
	 * Takes the connection from the chosen project when an existing statement is reused; otherwise
	 * it takes the connection held by the shared pages-assist singleton.
	 */
	public ConnectionInfo getConnectionInfo() {
		SQLJSelectStatementPage selectPage = getSelectStatementPage();
		ConnectionInfo conInfo;
		if (selectPage.isUseExisting()) {
			conInfo = ProjectHelper.getConnectionInfo(selectPage.getProject());
		}
		else {
			SQLWizardPagesAssist assist = SQLWizardPagesAssist.getInstance();
			conInfo = assist.getConnectionInfo();
		}
		
		return conInfo;
	}

	 /**
	  * Returns null when no workbench window is active, and openResource then skips opening the
	  * editor.
	  */
	 private IWorkbenchPage getActivePage() {
			IWorkbenchWindow window = SQLJPlugin.getActiveWorkbenchWindow();
			if (window == null) 
			    	return null;
			return window.getActivePage();
		}

}

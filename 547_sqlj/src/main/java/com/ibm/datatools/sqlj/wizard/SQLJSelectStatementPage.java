/*
 * Offers an existing SELECT statement as the SQL for the SQLJ wizards; the statement is picked
 * from a database tree supplied by SelectDBTablePage. A check box above the inherited tree says
 * whether that statement is used, and a read-only text area below the tree shows its SQL.
 * Selecting in the tree reconnects the project's profile and then sets both widgets through
 * selectionChanged. isNoExistingStatements scans data projects for top-level .sql files that parse
 * as SELECT statements, using a parser chosen for each project's database. While the box is
 * checked, getNextPage jumps to the runtime connection page or the variable page, depending on the
 * wizard.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.editor.actions.SQLJExecutionWizard;
import com.ibm.datatools.sqlj.wizard.sqlmodel.DBASelectionFilter;
import com.ibm.datatools.sqlj.wizard.sqlmodel.SelectDBTablePage;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SQLJSelectStatementPage extends SelectDBTablePage implements ISelectionChangedListener {

	// widgets
	protected Button useExisting = null;

	protected TreeViewer fTreeViewer = null;

	protected QueryStatement fStatement = null;

	protected Text fStatementViewer = null;

	/**
	 * Cached answer of isNoExistingStatements; it stays true when no data project is found.
	 */
	private boolean noSQLStatements = true;

	private boolean checkedProjectsForStatements = false;

	private boolean pageIncluded = true;

	protected SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();

	/**
	 * Set by hasStatementOfType for the project being scanned and read by filterSelectStatement,
	 * so filtering must run only after the manager has been chosen.
	 */
	protected SQLQueryParserManager parserManager = null;

	public SQLJSelectStatementPage() {
		this(false, 4);
	}

	/**
	 * The showTables argument reaches the superclass, and setShowTables(false) then hides tables
	 * regardless of that argument.
	 */
	public SQLJSelectStatementPage(boolean showTables, int showWhichStatements) {
		super(showTables, showWhichStatements);
		setShowTables(false);
		setTitle(ResourceHandler.SelectStatementPage_title);
		setDescription(ResourceHandler.SelectStatementPage_description);
	}

	public void createControl(Composite parent) {
		Composite page_composite = new Composite(parent, SWT.NONE);
		page_composite.setLayout(new GridLayout());

		// help here
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page_composite,
				"com.ibm.datatools.sqlj.new_sqlj_statement"); //$NON-NLS-1$

		Composite useExistingComposite = new Composite(page_composite,
				SWT.NONE);
		useExistingComposite.setLayout(new GridLayout());
		// widgets
		// group

		useExisting = new Button(useExistingComposite, SWT.CHECK);
		useExisting
				.setText(ResourceHandler.SelectStatementPage_checkbox);
		// Checking the box shows the selected statement's SQL; unchecking it, or having no
		// statement, clears the viewer. updateButtons makes the container recheck isPageComplete
		// and getNextPage.
		useExisting.addSelectionListener(new SelectionAdapter() {

			/**
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				if (useExisting.getSelection() && fStatement != null) {
					fStatementViewer.setText(fStatement.getSQL());
				} else {
					fStatementViewer.setText(""); //$NON-NLS-1$
				}
				getWizard().getContainer().updateButtons();
			}
		});

		useExisting.setSelection(false);

		// The superclass adds its tree content to page_composite and sets pageContent. The
		// following lines make pageContent fill the space between the check box and the SQL
		// viewer.
		super.createControl(page_composite);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(pageContent,
				"com.ibm.datatools.sqlj.new_sqlj_statement"); //$NON-NLS-1$
		GridData data = new GridData(GridData.FILL_BOTH);
		pageContent.setLayoutData(data);
		pageContent.setEnabled(true);

		Label viewerLabel = new Label(page_composite, SWT.NONE);
		viewerLabel
				.setText(ResourceHandler.SelectStatementPage_sqlstatement);
		data = new GridData(GridData.FILL_HORIZONTAL);
		viewerLabel.setLayoutData(data);

		fStatementViewer = new Text(page_composite, SWT.MULTI
				| SWT.V_SCROLL | SWT.BORDER);
		fStatementViewer.setEditable(false);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 100;
		fStatementViewer.setLayoutData(data);
		setControl(page_composite);
	}

	/**
	 * Creates the filter
	 * 
	 * @param dbTreeViewer
	 *            The tree viewer to add the filters
	 */
	public void createFilter(TreeViewer dbTreeViewer) {

		// Earlier filters are removed first, so repeated calls do not stack filters on the tree.
		dbTreeViewer.resetFilters();
		DBASelectionFilter dbTableFilter = new DBASelectionFilter(showTables,
				showWhichStatements);
		if (filteredTables != null)
			dbTableFilter.addFilteredTables(filteredTables);
		dbTreeViewer.addFilter(dbTableFilter);
	}

	public TreeViewer createTreeViewer(Composite pageContent, int style) {
		fTreeViewer = super.createTreeViewer(pageContent, style);
		// Registering here is what ties tree selection to selectionChanged.
		fTreeViewer.addSelectionChangedListener(this);
		return fTreeViewer;
	}

	/**
	 * Only the first call scans; after that the cached result is returned whatever category is
	 * passed. The scan stops at the first project that holds a matching file.
	 */
	public boolean isNoExistingStatements(int catagory) {
		if (checkedProjectsForStatements)
			return noSQLStatements;
		Iterator projectIter = ProjectHelper.getDataProjects().iterator();
		while (projectIter.hasNext()) {
			IProject project = (IProject) projectIter.next();
			noSQLStatements = !hasStatementOfType(catagory, project);
			if (!noSQLStatements)
				break;
		}
		checkedProjectsForStatements = true;
		return noSQLStatements;
	}

	/**
	 * Checks whether the passed project contains a .sql file holding a
	 * SELECT statement
	 */
	private boolean hasStatementOfType(int category, IProject project) {
		boolean ret = false;
		String dbProduct = null;
		String dbVersion = null;
		// Cleared first so that, if this project's lookup throws early, no parser from a
		// previously scanned project is left behind.
		parserManager = null;
		try {
			IResource projectChildren[] = project.members();
			ConnectionInfo connInfo = ProjectHelper
					.getConnectionInfo(project);
			// Without connection info, the product and version stay null when the parser manager
			// is requested.
			if (connInfo != null) {
				dbProduct = connInfo.getDatabaseDefinition().getProduct();
				dbVersion = connInfo.getDatabaseDefinition().getVersion();
			}
			parserManager = SQLQueryParserManagerProvider.getInstance()
					.getParserManager(dbProduct, dbVersion);
			// Only direct members of the project are examined, not files in subfolders, and the
			// extension test ignores case.
			for (int i = 0; i < projectChildren.length; i++) {
				if ("sql".equalsIgnoreCase(projectChildren[i] //$NON-NLS-1$
						.getFileExtension())
						&& filterSelectStatement(projectChildren[i])) {
					ret = true;
					break;
				}
			}
		} catch (CoreException ex) {
			SQLJPlugin.getDefault().writeLog(ex.getStatus());
		}
		return ret;
	}

	protected boolean filterSelectStatement(IResource resource) {
		if (resource == null)
			return false;
		// The file is looked up through the workspace root by its full path, and its whole content
		// is joined into one string before parsing.
		IFile iFile = resource.getWorkspace().getRoot().getFile(
				resource.getFullPath());
		BufferedReader in = null;
		try {
			InputStream iStream = iFile.getContents();
			in = new BufferedReader(new InputStreamReader(
					iStream));

			String tmpStr = ""; //$NON-NLS-1$
			StringBuffer queryBuffer = new StringBuffer(500);
			while (tmpStr != null) {

				tmpStr = in.readLine();
				if (tmpStr != null) {
					// Lines are joined with a line separator, so tokens on adjacent lines stay
					// apart.
					queryBuffer.append(tmpStr).append('\n');
				}

			}
			// A syntax error leaves parsedStatement null, so an unparsable file counts as holding
			// no SELECT. A parsed statement of any other kind also gives false.
			QueryStatement parsedStatement = null;
			try {
				parsedStatement = parserManager
						.checkSyntax(queryBuffer.toString());
			} catch (Exception e) {
				// syntax errors, do nothing
			}
			if (parsedStatement instanceof QuerySelectStatement)
				return true;
			else
				return false;
		} catch (Exception ex) {
			// A core exception logs its own status; any other exception is logged as an error with
			// this method's marker text. In both cases the method returns false.
			if (ex instanceof org.eclipse.core.runtime.CoreException)
				SQLJPlugin.getDefault()
						.writeLog(((CoreException) ex).getStatus());
			else
				SQLJPlugin
						.getDefault()
						.writeLog(
								IStatus.ERROR,
								IStatus.OK,
								"###Error..com.ibm.datatools.sqlj.wizard.SQLJSelectStatementPage.filterSelectStatement", //$NON-NLS-1$
								ex);
		} finally {
			// The reader is closed on every path, and closing it also closes the wrapped file
			// content stream.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
		return false;
	}

	/**
	 * Checks if the page is complete
	 */
	public boolean isPageComplete() {
		// The superclass check applies only when the page is included and the check box is ticked;
		// otherwise this page never blocks the wizard.
		boolean ret = true;
		if ((isPageIncluded()) && isUseExisting())
			ret = super.isPageComplete();
		return ret;
	}

	public boolean isUseExisting() {
		boolean ret = false;
		// useExisting is null before createControl has run, and in that case the answer is false.
		if ((isPageIncluded()) && useExisting != null)
			ret = useExisting.getSelection();
		return ret;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// the statement's tables and column types are read on its project's database: a disconnected
		// profile is connected first (asking for the user ID and password where it keeps none)
		if (getProject() != null)
			ConnectionProfileUIUtility.reestablishConnection(ProjectHelper.getConnectionProfile(getProject()), true, false);
		// Only the first of the selected statements is kept, and selecting it ticks the box
		// automatically. A selection with no statements unticks the box and clears the viewer.
		if (getStatements() != null && getStatements().length > 0) {
			useExisting.setSelection(true);
			fStatement = getStatements()[0];
			fStatementViewer.setText(fStatement.getSQL());

		} else {
			useExisting.setSelection(false);
			fStatement = null;
			fStatementViewer.setText(""); //$NON-NLS-1$
		}
		getWizard().getContainer().updateButtons();
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// show the page description when no error is displayed
		if (visible && getErrorMessage() == null) {
			setMessage(getDescription());
		}
	}

	/**
	 * @return Returns the pageIncluded.
	 */
	public boolean isPageIncluded() {
		return pageIncluded;
	}

	/**
	 * @param pageIncluded
	 *            The pageIncluded to set.
	 */
	public void setPageIncluded(boolean pageIncluded) {
		this.pageIncluded = pageIncluded;
	}

	/**
	 * While the box is ticked, the superclass's next page is replaced by the runtime connection
	 * page in NewSQLJWizard or by the variable page in SQLJExecutionWizard. In any other wizard,
	 * the superclass's choice stands.
	 */
	public IWizardPage getNextPage() {
		IWizardPage ret = super.getNextPage();
		if (useExisting.getSelection()) {
			if (getWizard() instanceof NewSQLJWizard) {
				ret = ((NewSQLJWizard) getWizard()).getRuntimeConnectionPage();
			}
			if (getWizard() instanceof SQLJExecutionWizard) {
				ret = ((SQLJExecutionWizard) getWizard()).getVariablePage();
			}
		}
		return ret;
	}

	/**
	 * Null until a statement is selected in the tree, and null again after a selection that holds
	 * no statements.
	 */
	public QueryStatement getSQLStatement() {
		return fStatement;
	}

}

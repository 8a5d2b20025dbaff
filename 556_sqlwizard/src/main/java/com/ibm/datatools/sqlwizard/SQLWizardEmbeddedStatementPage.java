package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.execute.ExecuteViewer;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.plugin.SQLWizardPlugin;
import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import com.ibm.datatools.sqlwizard.views.SWSourceViewer;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import com.ibm.db.parsers.sql.SQLParseErrorInfo;
import com.ibm.db.parsers.sql.SQLParserException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

/**
 * Page showing SQL source. Allows the SQL source to be viewed and manually edited.
 * The "run" button will run the current model.
 * The "reset" button is enabled if any alteration is made and allows a reset to the model.
 * The user can reparse and the statement page will allow editing, parsing, resetting and running of statements.
 */
public class SQLWizardEmbeddedStatementPage extends WizardPage implements Listener {
	// Handle to original statement
	QueryStatement originalStatement;
	// Handle to last parsed statement
	QueryStatement lastParsedStatement;
	// Handle to original statement type
	int originalType = -9;
	// Control
	Control fText;
	// The source viewer
	SWSourceViewer sourceViewer;
	// Parsing - initially not done so set false
	boolean parseOK = false;
	// Is editor source dirty ?
	boolean sourceEdited = false;
	// Has source been reparsed to remove schema ?
	boolean ReparsedToOmitSchema = false;
	// Was the Notebook ever used
	boolean notebookUsed = false;
	// Reset button
	Button resetButton;
	// Parse button
	Button parseButton;
	// Run button
	Button runButton;

	public SQLWizardEmbeddedStatementPage(String pageName) {
		super(pageName);
		setTitle(Messages.datatools_sqlwizard_statementPage_tabtile );
	}

	/**
	 * Clears the original statement.
	 */
	protected void clearOriginalStatement() {
		originalStatement = null;
	}	
		
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		setDescription(Messages.datatools_sqlwizard_statementPage_description);
		Composite top = new Composite(parent,SWT.NONE);
		top.setLayout(new GridLayout());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,"com.ibm.datatools.sqlwizard.sqlz0905");
		Composite comp = new Composite(top,SWT.NONE);
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 2;
	    comp.setLayout(layout);
	    comp.setLayoutData(SWViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(comp,"com.ibm.datatools.sqlwizard.sqlz0905");
		createSourceViewer(comp);
		fText = sourceViewer.getControl();
		fText.addListener(SWT.Modify, this);
		fText.addListener(SWT.Verify, this);
		Composite buttonBar = new Composite(comp, SWT.NONE);
		buttonBar.setLayout(new GridLayout());
		buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(buttonBar,"com.ibm.datatools.sqlwizard.sqlz0905");
		runButton = new Button(buttonBar,SWT.PUSH);
		runButton.setText(Messages.datatools_sqlwizard_statementPage_runbutton);
		runButton.setToolTipText(Messages.datatools_sqlwizard_statementPage_runtooltip);
		runButton.setEnabled(true);
		runButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		runButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runStatement();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(runButton,"com.ibm.datatools.sqlwizard.sqlz0905");
		parseButton = new Button(buttonBar,SWT.PUSH);
		parseButton.setText(Messages.datatools_sqlwizard_statementPage_parsebutton);
		parseButton.setToolTipText(Messages.datatools_sqlwizard_statementPage_parsetooltip);
		parseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		parseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				parseOK = parseStatement();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parseButton,"com.ibm.datatools.sqlwizard.sqlz0905");
		resetButton = new Button(buttonBar,SWT.PUSH);
		resetButton.setText(Messages.datatools_sqlwizard_statementPage_resetbutton);
		resetButton.setToolTipText(Messages.datatools_sqlwizard_statementPage_resettooltip);
		resetButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		resetButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				resetEdit();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(resetButton,"com.ibm.datatools.sqlwizard.sqlz0905");
		// The page starts incomplete and becomes complete only after the page is shown or a parse
		// succeeds.
		setPageComplete(false);
		setControl(top);
	}
	
	/**
	 * Create the source viewer. This needs the domain model and caches a reference to the original statement
	 */
	private void createSourceViewer(Composite parent) {
		SQLWizardPagesAssist assist = SQLWizardPagesAssist.getInstance();		
		// The blank statement made here is the first baseline and is replaced once the page is
		// shown outside manual edit.
		originalStatement = SWCreateStatementHelper.createNewStatement(assist.getStatementType(), assist.getDatabase());
		QueryStatement s = originalStatement;
		originalType = assist.getStatementType();	
		assist.setSQLModel(s);
		SQLDomainModel dm = SQLWizardPagesAssist.getInstance().getDomainModel();
		sourceViewer = new SWSourceViewer(dm,parent);
		sourceViewer.setContentProvider(dm.createContentProvider());
		sourceViewer.getControl().getParent().setLayoutData(SWViewUtility.createFill());
		sourceViewer.setInput(originalStatement);		
	}
	
	/**
	 * Any Modify or Verify event on the text marks the statement unparsed, so finishing and
	 * running stay disabled until the parse button succeeds again.
	 */
	public void handleEvent(Event event) {
		// Check if changed to indicate editing has occurred.
		parseOK = false;
		if (!sourceEdited) {
			sourceEdited = true;
		}
		// Can now only finish if parseOK
		setPageComplete(parseOK);
		runButton.setEnabled(parseOK);
		parseButton.setEnabled(!parseOK);
		resetButton.setEnabled(isResetAllowed());					
	}

	/**
	 * This overrides getPreviousPage as a mechanism to track the previous page in the
	 * case where custom page navigation (forward & back) is required.
	 * @see org.eclipse.jface.wizard.IWizardPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage() {
		IWizardPage prevPage = SQLWizardPagesAssist.getInstance().getPreviousWizardPage(this);
		if (prevPage == null) {
			return super.getPreviousPage();
		}
		else {
			return prevPage;
		}
	}

	/**
	 * Indicates whether or not the page has reparsed the statement to remove schema 
	 */	
	public boolean isReparsedToOmitSchema() {
		return ReparsedToOmitSchema;
	}

	/**
	 * Runs the statement
	 */
	protected void runStatement() {
		QueryStatement query = null;
		try {
			SQLWizardPagesAssist assist = SQLWizardPagesAssist.getInstance();
			SQLDomainModel dm = assist.getDomainModel();
			// Place in the model
			List errors = new ArrayList();
			// The current text is parsed again before running, so the executed statement reflects
			// unparsed edits; a parse failure here is only logged.
			assist.refreshSQLModel(dm.parse(sourceViewer.getText(), errors));
			// A connection is needed for the execute view
			Connection connection = assist.getConnectionInfo().getSharedConnection();
			if (connection == null) {
				IConnectionProfile profile = assist.getConnectionInfo().getConnectionProfile();
				profile.connectWithoutJob();
				connection = (Connection) profile.getManagedConnection("java.sql.Connection").getConnection().getRawConnection(); //$NON-NLS-1$
			}
			dm.setConnection(connection);
			query = assist.getSQLModel();
			ExecuteViewer viewer = new ExecuteViewer(getShell(), query, dm);
			viewer.create();
			viewer.getShell().setSize(700,600);
			// With blocking on, open returns only after the execute dialog closes.
			viewer.setBlockOnOpen(true);
			viewer.open();
		}
		catch(Exception ex) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog(new StringBuffer("Exception " +
					"encountered when attempting to run statement: ").append(query)
				.append("\n\n").append(ex).toString());
		}		
	}
	
	/**
	 * Parse the statement
	 */
	protected boolean parseStatement() {
		// BusyIndicator runs the runnable synchronously on the UI thread, so parseOK has already
		// been set by the runnable when it is returned below.
		BusyIndicator.showWhile(getControl().getDisplay(),
			new Runnable() { 		
				public void run() {
					QueryStatement query = null;
					sourceViewer.setReparsing(true);
					SQLWizardPagesAssist.getInstance().getDatabase();
					try {
						// Place in the model
						SQLWizardPagesAssist assist = SQLWizardPagesAssist.getInstance();
						assist.getSQLModel();
						SQLDomainModel dm = assist.getDomainModel();
						dm.setConnectionInfo(assist.getConnectionInfo());
						List errors = new ArrayList();
						// A parse exception is swallowed here on purpose, and the null query that
						// remains then takes the invalid statement branch.
						try {
							query = dm.parse(sourceViewer.getText(), errors);
						}
						catch(Exception ex) {
							// Do nothing with this - just show the parse error
						}
						// A null result and a non-empty error list both leave the page incomplete
						// and return early, and each path must clear the reparsing flag itself.
						if (query == null) {
							String strPLuginID = SQLWizardPlugin.getPlugin().getBundle().getSymbolicName();
							Status stat = new Status(IStatus.ERROR, 											
									strPLuginID, 0, Messages.datatools_sqlwizard_statementPage_invalidstatement, null);
							ErrorDialog.openError(Display.getCurrent().getActiveShell(),
								Messages.datatools_sqlwizard_statementPage_operationfailed,Messages.datatools_sqlwizard_statementPage_parseerror,stat);
							parseOK = false;
							setPageComplete(parseOK);
							runButton.setEnabled(parseOK);
							sourceViewer.setReparsing(false);
							return;
						}
						else if (errors.size() > 0) {						
							MessageBox box = new MessageBox(getShell(),SWT.ICON_ERROR);
							box.setText(Messages.datatools_sqlwizard_statementPage_operationfailed);
							// Only the first parse error is reported; any later entries in the
							// list are not shown.
							SQLParseErrorInfo info = (SQLParseErrorInfo) errors.get(0);
							box.setMessage(info.getParserErrorMessage());
							box.open();
							parseOK = false;
							setPageComplete(parseOK);
							runButton.setEnabled(parseOK);
							sourceViewer.setReparsing(false);
							return;
						}
						sourceViewer.setReparsing(false);
						// Outside manual edit mode, refreshSQLModel switches the wizard into
						// manual edit, so the method page is flagged and the notebook is marked
						// for reset.
						if (SQLWizardPagesAssist.getInstance().isManualEdit()) {
							// Already in manual edit mode so just set the changed statement into the pages assist
							SQLWizardPagesAssist.getInstance().setSQLModel(query);						
						}
						else {
							// Not in manual edit mode yet so need to refresh with the changed model (that will turn on manual edit modes)
							SQLWizardPagesAssist.getInstance().refreshSQLModel(query);
							IWizard wiz = getWizard();
							if (wiz instanceof SQLWizardEmbeddedPages) {
								SQLWizardEmbeddedPages wizz = (SQLWizardEmbeddedPages)wiz;
								wizz.getMethodPage().setManualEdit(true);
								wizz.getNotebookPage().setResetNotebook(true);
							}
						}
						// The parsed statement becomes the viewer input, so the text shown is
						// regenerated from the model rather than kept as typed.
						lastParsedStatement = query;
						sourceViewer.setInput(query);
						parseOK = true;
						setPageComplete(parseOK);
						runButton.setEnabled(parseOK);
						parseButton.setEnabled(!parseOK);
					}
					catch(SQLParserException ex) {
						String strPLuginID = SQLWizardPlugin.getPlugin().getBundle().getSymbolicName();
						Status stat = new Status(IStatus.ERROR, 										
								strPLuginID, 0, Messages.datatools_sqlwizard_statementPage_invalidstatement, null);
						ErrorDialog.openError(Display.getCurrent().getActiveShell(),ex.getMessage(),
							Messages.datatools_sqlwizard_statementPage_parseerror,stat);
						parseOK = false;
						setPageComplete(parseOK);
						runButton.setEnabled(parseOK);
						parseButton.setEnabled(!parseOK);
						sourceViewer.setReparsing(false);
					}			
				}			
			}
		);
		return parseOK;		
	}
			
	/**
	 * Resets the statement
	 */
	protected void resetEdit() {
		// Turning the notebook back on in the method page makes the next forward move leave manual
		// edit mode.
		IWizard wiz = getWizard();
		if (wiz instanceof SQLWizardEmbeddedPages) {
			SQLWizardEmbeddedPages wizz = (SQLWizardEmbeddedPages)wiz;
			//Force the method page for possible manual edit mode change as we move forward
			wizz.getMethodPage().setUseNotebook(true);
			wizz.getNotebookPage().setResetNotebook(false);
		}
		// The model and the viewer both return to the statement captured when the page was last
		// shown outside manual edit, and the page is marked complete because that statement is
		// taken as valid.
		SQLWizardPagesAssist.getInstance().refreshSQLModel(originalStatement);
		sourceViewer.setInput(originalStatement);
		parseOK = true;
		sourceEdited = false;
		runButton.setEnabled(true);
		parseButton.setEnabled(false);
		resetButton.setEnabled(false);
		setPageComplete(true);
	}

	/**
	 * This does its work only when the page is being shown; hiding it only passes on to the
	 * superclass.
	 */
	public void setVisible(boolean visible) {
		SQLWizardPagesAssist assist = SQLWizardPagesAssist.getInstance();
		QueryStatement s = assist.getSQLModel();
		if (visible) {
			// Outside manual edit the current model becomes the new baseline that reset returns
			// to.
			if (!assist.isManualEdit()) {
				notebookUsed = true;
				// Clearing the input when the model has changed forces the block below to load the
				// new statement instead of keeping stale text.
				if (originalStatement != null && s != originalStatement) {
					sourceViewer.setInput(null);
				}
				originalStatement = s;
				originalType = assist.getStatementType();
				// The result of getSQL is discarded and the call is made only for its side effects
				// on the statement.
				if (s != null) {
					s.getSQL();
				}
				if ((assist.isOmitSchema()) && (s != null)) {
					s.getSourceInfo().getSqlFormat().setOmitSchema(assist.getCurrentSchema());					
				}
				// Edited text that exists but has not been parsed keeps the parse button on; otherwise
				// the baseline is loaded and counted as already parsed.
				if (sourceViewer.getInput() != null && !parseOK && sourceEdited) {
					parseButton.setEnabled(true);
				}
				else {
					sourceViewer.setInput(originalStatement);
					sourceEdited = false;
					parseOK = true;
					parseButton.setEnabled(false);
					runButton.setEnabled(true);
					lastParsedStatement = originalStatement;
				}
			}
			else {
				// Manual edit mode is on.					
				if (originalStatement == null || originalType != assist.getStatementType() || s != originalStatement) {
					if ((assist.isOmitSchema()) && (s != null)) {
						s.getSourceInfo().getSqlFormat().setOmitSchema(assist.getCurrentSchema());
					}
					sourceViewer.setInput(s);
					originalType = assist.getStatementType();										
				}
				// In manual edit the source is always treated as edited, so reset depends only on
				// whether the notebook has been used.
				sourceEdited = true;
				if (parseOK) {
					runButton.setEnabled(true);
					parseButton.setEnabled(false);
				}
				else {
					runButton.setEnabled(false);
					parseButton.setEnabled(true);
				}
			}
			// Set the parser's omit schema and current schema from the project settings
			if (getWizard() instanceof SQLWizardEmbedded) {
				SQLDomainModel dm = assist.getDomainModel();
				IProject project = ((SQLWizardEmbedded)getWizard()).getProject();
				dm.setOmitSchema(!ProjectHelper.isGenerateSchema(project));
				dm.setCurrentSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));									
			}
			resetButton.setEnabled(isResetAllowed());
			setPageComplete(parseOK);
		}
		super.setVisible(visible);
	}

	/**
	 * @return true if the Notebook was used and the source was edited, indicating that a reset is acceptable.
	 */
	protected boolean isResetAllowed() {
		boolean allowed = false;
		if (notebookUsed && sourceEdited) {
			allowed = true;
		}
		return allowed;
	}

}

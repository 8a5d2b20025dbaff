/*
 * Wizard page where the user names a web service operation and writes its SQL statement, with the
 * page checked after every edit and an optional parse on demand. Edits to the name field and the
 * SQL viewer both lead to checkPage, which stops at the first problem it finds. It checks the name
 * and the statement text, enables the qualify and fetch check boxes by statement type, and only
 * then marks the page complete. processParse runs silently when the page is built and with a
 * success message from the Validate button. It parses the SQL with a database-specific parser that
 * is created once, then records parse errors or a DDL flag, and for a single CALL stores the
 * routine's schema and name in the wizard state. The wizard reads the name, the statement, the
 * parse results and the check box states back through the public getters.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.SharedDefaults;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.ParserManagerForDB2_LUW;
import com.ibm.db.parsers.util.ParserManagerForDB2_iSeries;
import com.ibm.db.parsers.util.ParserManagerForDB2_zSeries;
import com.ibm.db.parsers.util.ParserManagerForInformix;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * The main Operation page. This is where a user can specify a name and an operation.
 * </p>
 *
 */
public class OperationNamePage extends AbstractDSWSWizardPage 
							   implements SelectionListener, ModifyListener, ITextListener
{

	/**
	 * Created by the first processParse that reaches the parser, from the wizard's connection
	 * info, and reused for every later parse on this page.
	 */
	private ParserManager parserManager=null;
	/**
	 * Schema and routine name of the CALL target found by the latest parse. Every processParse
	 * resets them to null first, and extractRoutineName fills them.
	 */
	private String schemaName = null;
	private String procName = null;
	private String initialOperationName;
	private String initialOperationStatement;
	private Text txtOperationName;
	private Button btnParse;
	private Button btnQualify;
	private Button btnFetch;
	/**
	 * Holds a copy of the parser's error list from the latest parse. For an Informix CALL
	 * statement the list is cleared even when the parser reported errors.
	 */
	private ArrayList<ParseError> parseErrors = new ArrayList<ParseError>(); 
	private ISQLXSourceViewer sourceViewer;
	/**
	 * Set only when the statement parses without errors but is recognised as DDL. It is reset to
	 * false by each parse that reaches the parser.
	 */
	private boolean unsupportedStatement = false;

	/**
	 * @param wizard
	 * @param pageName
	 * @param initialOperationName
	 * @param initialOperationStatement
	 */
	public OperationNamePage(AbstractDSWSWizard wizard, String pageName, String initialOperationName, String initialOperationStatement) {
		super(wizard, pageName);
		this.initialOperationName = initialOperationName;
		// A null statement becomes empty, so the source viewer and the later trim() checks always
		// get a string.
		if (initialOperationStatement == null){
		    initialOperationStatement = "";
		}
		this.initialOperationStatement = initialOperationStatement;
	}

	/** {@inheritDoc} */
	@Override
	public void createControl(final Composite parent) 
	{
		final Composite control = new Composite(parent, SWT.NONE);
		setControl(control);

		// Determine which title/description is correct, based off
		//  of add/edit
		if(getWizard().isEditMode() == false)
		{
			setTitle(DSWSToolingUIMessages.AddWebServiceSpecifyOperationPage_Title);
			setDescription(DSWSToolingUIMessages.AddWebServiceSpecifyOperationPage_Description);
			// set the onlinehelp id for the dialog
		    DSWSToolingUI.getHelpSystem().setHelp(control, "com.ibm.datatools.dsws.tooling.ui.wizards_operation_pages_create_OperationNamePage");
		}
		else
		{
			setTitle(DSWSToolingUIMessages.EditWebServiceSpecifyOperationPage_Title);
			setDescription(DSWSToolingUIMessages.EditWebServiceSpecifyOperationPage_Description);
			// set the onlinehelp id for the dialog
		    DSWSToolingUI.getHelpSystem().setHelp(control, "com.ibm.datatools.dsws.tooling.ui.wizards_operation_pages_edit_OperationNamePage");
		}
		
		// Two columns, with labels on the left and fields on the right. createButtonsSection pads
		// the left column with an empty label so the buttons line up under the fields.
		final GridLayout glTopLevelControl = new GridLayout(2, false);
		control.setLayout(glTopLevelControl);

		// Order matters. The initial name is set below only after the name field, the viewer and
		// the buttons all exist, because setting it fires modifyText and checkPage, which use
		// sourceViewer and all three buttons. isStoredProcedureStatementQualified, called in
		// createButtonsSection, also reads the viewer, so the operation section must come first.
		createNameSection(control);
		
		createOperationSection(control);
		
		createButtonsSection(control);
		
		// The page starts incomplete. Only checkPage marks it complete, and it runs when the name
		// text changes or the viewer reports a text change.
		setPageComplete(false);

		// A blank or whitespace-only initial name is skipped, which leaves the field empty so
		// setVisible can generate a unique name later.
		if (initialOperationName != null && (!initialOperationName.trim().equals(""))) {
			txtOperationName.setText(initialOperationName);
		}
		
		btnParse.setEnabled(true);
		sourceViewer.setEditable(true);
		
		// Silent parse of the initial statement. It records errors and the CALL target without
		// showing the success message.
		processParse(false);
	}

	/**
	 * Creates the label and text field for the operation name.
	 * 
	 * @param parent
	 */
	private void createNameSection(final Composite parent)
	{
		// Name
		final Label lblName = new Label(parent, SWT.NONE);
		lblName.setText(DSWSToolingUIMessages.AddWebServiceSpecifyOperationPage_OperationNameLabel);
		GridData gd = new GridData();
		lblName.setLayoutData(gd);

		// Each keystroke fires modifyText, which stores the name in the wizard state and checks
		// the page again.
		txtOperationName = new Text(parent, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		txtOperationName.setLayoutData(gd);
		txtOperationName.addModifyListener(this);
		txtOperationName.setEditable(true);
	}

	/** 
	 * Creates the label and the SQL source viewer for the operation statement.
	 * 
	 * @param parent
	 */
	private void createOperationSection(final Composite parent)
	{
		final Label lblOperationName = new Label(parent, SWT.NONE);
		lblOperationName.setText(DSWSToolingUIMessages.AddWebServiceSpecifyOperationPage_OperationLabel);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.LEFT;
		gd.verticalAlignment   = SWT.TOP;
		gd.verticalSpan        = 1;
		lblOperationName.setLayoutData(gd);
		
		final ConnectionProfile connectionProfile = getWizard().getConnectionProfile();
		// The viewer is seeded with the initial statement and given the profile's connection info
		// and user id.
		sourceViewer  = SQLXSourceViewerSupport.createSQLXSourceViewer(parent, initialOperationStatement, ConnectionProfileUtility.getConnectionInfo(connectionProfile), ConnectionProfileUtility.getUID(connectionProfile));
		final Composite iqeComposite  = (Composite)sourceViewer.getControl();
		final GridData gdTxtOperation = new GridData(GridData.FILL_HORIZONTAL);
		gdTxtOperation.heightHint = 200;
		gdTxtOperation.horizontalSpan = 1;
		gdTxtOperation.grabExcessHorizontalSpace = true;
		gdTxtOperation.grabExcessVerticalSpace = true;
		gdTxtOperation.horizontalAlignment = SWT.FILL;
		gdTxtOperation.verticalAlignment = SWT.FILL;
		iqeComposite.setLayoutData(gdTxtOperation);
		// Every change to the document checks the page again through textChanged.
		sourceViewer.addTextListener(this);
	}
	
	/**
	 * Creates the fetch and qualify check boxes and the validate button.
	 * 
	 * @param parent
	 */
	private void createButtonsSection(final Composite parent)
	{
	  // Empty field for formatting... 
		final Label lblEmpty = new Label(parent, SWT.NONE);
		lblEmpty.setText("");
		GridData gd = new GridData();
		lblEmpty.setLayoutData(gd);
		
		final Composite composite = new Composite(parent, SWT.NONE);
        final GridData gdCompButtons = new GridData(GridData.FILL_HORIZONTAL);
        gdCompButtons.horizontalSpan = 1;
        composite.setLayoutData(gdCompButtons);
        final GridLayout glCompButtons = new GridLayout();
		glCompButtons.numColumns = 2;
        composite.setLayout(glCompButtons);
        
        final Composite comp1 = new Composite(composite, SWT.LEFT);
		comp1.setLayout(new org.eclipse.swt.layout.GridLayout());
		final GridData gdCompButtons1 = new GridData();
		gdCompButtons1.horizontalSpan = 1;
        comp1.setLayoutData(gdCompButtons1);
		
        // Stays disabled until checkPage sees statement type 0 or 3. In edit mode its checked
        // state is restored from the service metadata.
        btnFetch = new Button(comp1, SWT.CHECK);
        final GridData gdBtnFetch = new GridData();
        gdBtnFetch.horizontalAlignment = SWT.LEFT;
        gdBtnFetch.grabExcessHorizontalSpace = true;
        gdBtnFetch.grabExcessVerticalSpace = true;
        btnFetch.setLayoutData(gdBtnFetch);
        btnFetch.setText(DSWSToolingUIMessages.SINGLE_ROW_FETCH_OPTION);
        btnFetch.setEnabled(false);
        btnFetch.addSelectionListener(this);
        if (isEditMode()){
          btnFetch.setSelection(getWizard().getMetadata().fetchFirstRowOnly());
		}
        btnQualify = new Button(comp1, SWT.CHECK);
        final GridData gdBtnQualify = new GridData();
        gdBtnQualify.horizontalAlignment = SWT.LEFT;
        gdBtnQualify.grabExcessHorizontalSpace = true;
        gdBtnQualify.grabExcessVerticalSpace = true;
        btnQualify.setLayoutData(gdBtnQualify);
        btnQualify.setText(DSWSToolingUIMessages.QUALIFY_STORED_PROCEDURE_WITH_SCHEMA);
        // In edit mode for a stored procedure, the box shows whether the existing statement
        // already equals the schema-qualified text. Otherwise it follows the preference default.
        // Either way it stays disabled until checkPage finds statement type 2.
        boolean isQualify = getWizard().getPreferenceStore().isQualifyStoredProcedureWithSchema();
        if (isEditMode() && getWizard().getWizardState().isStoredProcedure()){
           btnQualify.setSelection(isStoredProcedureStatementQualified());
        } else {
           btnQualify.setSelection(isQualify);
        }
        btnQualify.setEnabled(false);
        btnQualify.pack();
		btnQualify.addSelectionListener(this);
		final Composite comp2 = new Composite(composite,SWT.TRAIL);
		comp2.setLayout(new org.eclipse.swt.layout.GridLayout());
		final GridData gdCompButtons2 = new GridData(GridData.FILL_BOTH);
		gdCompButtons2.horizontalSpan = 1;
        comp2.setLayoutData(gdCompButtons2);
		// Validate button. A click runs processParse(true), which also shows a message when the
		// parse succeeds.
		btnParse = new Button(comp2, SWT.PUSH);
		final GridData gdBtnParse = new GridData();
        gdBtnParse.horizontalAlignment = SWT.RIGHT;
		gdBtnParse.grabExcessHorizontalSpace = true;
		gdBtnParse.grabExcessVerticalSpace = false;
        btnParse.setLayoutData(gdBtnParse);
		btnParse.setText(DSWSToolingUIMessages.VALIDATE);
		btnParse.pack();
		btnParse.addSelectionListener(this);
	}
	/**
	 * {@inheritDoc}</br></br>
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {}
	
	/**
	 * {@inheritDoc}</br></br>
	 */
	@Override
	public void widgetSelected(SelectionEvent e) 
	{
	    // Events are told apart by their source widget. Clicking the fetch box has no direct
	    // effect here; its state is read later through fetchFirstRowOnly.
	    if(e.getSource().equals(btnParse))
	    {
		    processParse(true);
        }
        else if (e.getSource().equals(btnQualify))
        {
        	processQualify();
        }
		else if (e.getSource().equals(btnFetch))
		{
		}
	}
	
	/** {@inheritDoc} */
    @Override
    public void textChanged(TextEvent arg0) {
    	// Any change in the SQL viewer checks the whole page again, including the name.
    	checkPage();		
    }


	/**
	 * <p>
	 * Display the errors for the parse to the user.
	 * </p>
	 * 
	 * @param errorMsg The error message.
	 */
	private void displayParseError( final String errorMsg ) {
		
		final Status status = new Status( IStatus.ERROR,
				                          DSWSToolingUI.getDefault().getBundle().getSymbolicName(),
				                          0,
				                          errorMsg,
				                          null );

		ErrorDialog.openError( Display.getCurrent().getActiveShell(),
					           DSWSToolingUIMessages.OperationNamePage_PARSE_FAILED,
					           DSWSToolingUIMessages.OperationNamePage_PARSE_ERROR,
					           status );
		
	}
	
	/** {@inheritDoc} */
	@Override
	public void modifyText(ModifyEvent e) 
	{
		// Only the name field registers this listener, so the source check is a guard.
		if(e.getSource().equals(txtOperationName))
		{
			// Save to the WizardState
			getWizardState().setOperationName(getOperationName());
			
			checkPage();
		}
		
	}

	/**
	 * Returns the contents of the OpeationName text field.
	 * 
	 * @return (String) Name of the Operation
	 */
	public String getOperationName() 
	{
		return txtOperationName.getText();
	}
	
	/**
	 * Checks the page for completeness.
	 *  Currently checks for a non-null Name and Operation field
	 */
	private void checkPage() 
	{
		// Old messages are cleared first, so earlier parse errors or success notes disappear on
		// any edit. Each failing check below sets its own error, marks the page incomplete and
		// returns, so only the first problem is shown.
		setMessage(null);
		setErrorMessage(null);

		try {
		    // An invalid XML name makes checkXMLName throw DSWSException, whose text becomes the
		    // page error.
		    SharedDefaults.checkXMLName(getOperationName(), true);
		}
		catch (DSWSException exc)
		{
		    setErrorMessage(DSWSToolingUI.toString(exc));
		    setPageComplete(false);
		    return;
		}

		// Check the Operation Name for uniqueness for an add.
		// The Operation Name may be the same during an update.
		//
		if((getWizardState().getOriginalOperationName() != null) && (getWizardState().getOriginalOperationName().equals(getOperationName())))
		{
			// Do nothing
		}
		else if(!isOperationNameUnique()) 
		{
			// Reached only when no original name is recorded, or the name differs from it, and
			// another operation in the selected services already uses the name. For example,
			// editing operation "getA" and keeping the name "getA" skips the uniqueness check.
			setErrorMessage(DSWSToolingUIMessages.OperationNamePage_NAME_NOT_UNIQUE);
			setPageComplete(false);
			return;
		}

		// An empty statement shows no error, but Validate is disabled and the page stays
		// incomplete.
		if(getOperationStatement().trim().equals("")) 
		{
			btnParse.setEnabled(false);
			setPageComplete(false);
			return;
		} 

		// These two checks use the connection profile of the wizard state's project, while the
		// statement-type checks below use the wizard's own profile.
		if (!OperationWizard.isSingleStatement( getOperationStatement(), 
									            DSWSToolingUI.getConnectionProfile(getWizardState().getIProject())))
		{
			setErrorMessage( DSWSToolingUIMessages.OPERATION_CONTAINS_MULTIPLE_STATEMENTS_ERROR);
			setPageComplete(false);
			return;
		}
		if (OperationWizard.endsWithTerminator(getOperationStatement(),
				DSWSToolingUI.getConnectionProfile(getWizardState().getIProject())))
		{
			setErrorMessage( DSWSToolingUIMessages.OPERATION_CONTAINS_STATEMENT_TERMINATOR_ERROR);
			setPageComplete(false);
			return;
		}
		
		// getStatementType is evaluated up to three times on the same text. Qualify is enabled
		// only for type 2, and fetch only for types 0 and 3. A box disabled here may still be
		// checked, which is why fetchFirstRowOnly also tests isEnabled.
		btnQualify.setEnabled(OperationWizard.getStatementType(getWizard().getConnectionProfile(), getOperationStatement())
		                      == 2);
		btnFetch.setEnabled((OperationWizard.getStatementType(getWizard().getConnectionProfile(), getOperationStatement())
				       == 0) ||
				       (OperationWizard.getStatementType(getWizard().getConnectionProfile(), getOperationStatement())
						== 3 ));						
		// Always true at this point, because the empty case returned earlier. It turns Validate
		// back on after an earlier empty statement disabled it.
		btnParse.setEnabled(!getOperationStatement().trim().equals("")); 
		setPageComplete(true);
	}
	
	/**
	 * Scans for the first word of the Operation Statement and establishes the type.
	 */
	private void setStatementType()
	{
		OperationWizard.setStatementType(getWizard().getConnectionProfile(), getWizard().getMetadata(), getOperationStatement());
	}

	/**
	 * Checks that the selected Operation Name is unique.
	 * 
	 * @return (boolean) true if the Operation Name is Unique, false otherwise
	 */
	private boolean isOperationNameUnique() 
	{
		// Compares the name against the operations of the web services selected in the wizard.
		return ToolingServiceMetadata.isOperationNameUnique(getOperationName(), getWizard().getSelectedWebServicesMetadata());
	}

	/** {@inheritDoc} */
	@Override
	public void setVisible(boolean visible) 
	{
		super.setVisible(visible);

		// Runs only when the page is shown with an empty name in add mode. A name that was typed,
		// passed in or generated earlier is kept.
		if((visible) && (getOperationName().equals("")))
		{
			if(!getWizard().isEditMode())
			{
				OperationWizardState.LaunchContext launchContext = getWizardState().getCurrentLaunchContext();

				if(launchContext == OperationWizardState.LaunchContext.storedProcedure)
				{
					// Only the first selected object is used, cast to match the launch context.
					// Setting the text fires modifyText, which saves the generated name and checks
					// the page. Launch contexts other than these two leave the name empty.
					IStoredProcedure isp = (IStoredProcedure) getWizardState().getSelectedObjects()[0];
					txtOperationName.setText( 
							ToolingServiceMetadata.generateUniqueOperationName(
									OperationWizard.getInitialOperationName(isp.getProcedure()), 
									getWizard().getSelectedWebServicesMetadata()));
	            }
				else
				if(launchContext == OperationWizardState.LaunchContext.sqlStatement) 
				{
					IQuery q = (IQuery) getWizardState().getSelectedObjects()[0];
					txtOperationName.setText( 
							ToolingServiceMetadata.generateUniqueOperationName(
									OperationWizard.getInitialOperationName(q), 
									getWizard().getSelectedWebServicesMetadata()));
				}
			}
		}

	}
	
	/**
	 * Returns the text of the operation statement.
	 * 
	 * @return (String)
	 */
	public String getOperationStatement() 
	{
		// Read from the viewer's document on every call, so callers always get the current edits.
		return sourceViewer.getDocument().get();
	}
	
	/** {@inheritDoc} */
	@Override
	public OperationWizard getWizard()
	{
		// The cast assumes this page is always hosted by an OperationWizard; any other wizard
		// throws ClassCastException.
		return (OperationWizard) super.getWizard();
	}
	
	/**
	 * Returns the state of the Wizard in which this page resides
	 * 
	 * @return (OperationWizardState) The current wizard state
	 */
	public OperationWizardState getWizardState()
	{
		return getWizard().getWizardState();
	}
	
	/**
	 * <p>
	 * Processes the Operation SQL statement and gets the schema if populated.
	 * </p>
	 * @param format if true, a message is shown when the parse succeeds
	 */
	public void processParse(boolean format) {
		
		// Reset before the early return, so an empty or read-only statement leaves no stale
		// routine names or errors from a previous parse.
		parseErrors.clear();
		procName=null;
		schemaName=null;
		
		String operationStatement = getOperationStatement();
		if (!sourceViewer.isEditable() || getOperationStatement().trim().equals("")) return;
		if (getParserManager() == null) {
			 // The parser is chosen once from the database type and version of the wizard's
			 // connection and reused after that.
			 setParserManager(ParserManagerFactory.getInstance().getParserManager(new DatabaseTypeAndVersion(ConnectionProfileUtility.getConnectionInfo(getWizard().getConnectionProfile()))));
		}
		unsupportedStatement = false;
		getParserManager().parse(getOperationStatement());
		// The list is copied, so clearing it in the Informix branch does not change the parser's
		// own error list.
		setParseErrors(new ArrayList<ParseError>(getParserManager().getErrorList()));

		boolean hasParseErrors = hasParseErrors();
        if (hasParseErrors)
		{
		    // if it is a CALL routine statement for Informix, the parse errors are ignored
		    // as parameters may be named with under score _.
		    if (getParserManager() instanceof ParserManagerForInformix){
			   
		       // For an Informix CALL, the parse errors are dropped and the routine found by
		       // isInformixCallStatement is stored. For example, "call my_proc(p_1)" stores
		       // procName built from "my_proc", with the schema taken from the metadata or the
		       // user id.
		       if (isInformixCallStatement(getOperationStatement())){
		          getWizardState().setStoredProcedureSchema(schemaName);
		          getWizardState().setStoredProcedureName(procName);
		          getParseErrors().clear();
		       } else{
				   setErrorMessage(getFirstParseErrors());
				   getWizardState().setStoredProcedureSchema(null);
				   getWizardState().setStoredProcedureName(null);
		       }
		    } else {
			   // For other databases only the first error is shown. The wizard state's stored
			   // procedure schema and name are not changed on this path.
			   setErrorMessage(getFirstParseErrors());
		    }
		}
        else if (DSWSToolingUI.isDDLStatement(getWizard().getConnectionProfile(), sourceViewer.getDocument().get()))
        {
        	// DDL is only flagged. No message is shown and the stored procedure info in the wizard
        	// state is left as it was.
        	unsupportedStatement  = true;
        }
		else
		{
			if (format){
				// 1 is the JFace IMessageProvider.INFORMATION level, so success shows as a note,
				// not an error.
				setMessage(DSWSToolingUIMessages.PARSE_SUCCESSFUL_TEXT, 1);
			}
			 // Only the DB2 for i, LUW, z/OS and Informix parsers look for a CALL. With any other
			 // parser the list stays empty, so the schema and name are cleared below.
			 List<String> routines = new ArrayList<String>();
			 if (getParserManager() instanceof ParserManagerForDB2_iSeries){
			    routines = RoutineSourceEditUtilISeries.lookForCallStatement(operationStatement);
			 } else if (getParserManager() instanceof ParserManagerForDB2_LUW){
				    routines = RoutineSourceEditUtilLUW.lookForCallStatement(operationStatement);
			 } else if (getParserManager() instanceof ParserManagerForDB2_zSeries){
				    routines = RoutineSourceEditUtilZSeries.lookForCallStatement(operationStatement);
			 } else if (getParserManager() instanceof ParserManagerForInformix){
				    routines = lookForCallStatement(operationStatement);
			 }

		     // Exactly one CALL target is required. With zero or several targets,
		     // extractRoutineName is not called, the page's own fields stay null from the reset,
		     // and the wizard state is cleared to match.
		     if (routines.size()==1){

			     extractRoutineName(routines.get(0));
			     getWizardState().setStoredProcedureSchema(schemaName);
			     getWizardState().setStoredProcedureName(procName);
			     
		     }else {
		        
			     getWizardState().setStoredProcedureSchema(null);
			     getWizardState().setStoredProcedureName(null);
		    }
		}
	}
	
	/**
	 * Setter for the parse errors encountered during parsing
	 * 
	 * @param errors
	 */
	private void setParseErrors( final ArrayList<ParseError> errors){
		
		parseErrors = errors;	
	}
	
    /**
     * Accessor for the parse errors 
     * 
     * @return (ArrayList) parseErrors
     */
	private ArrayList<ParseError> getParseErrors()
	{
		return parseErrors;
	}
    
	/**
	 * Accessor for the flag 'unsupportedStatement'
	 * 
	 * @return (boolean)
	 */
	public boolean isUnsupportedStatement()
	{
		return unsupportedStatement;
	}

	/**
	 * Setter for the flag 'unsupportedStatement'
	 * 
	 * @param unsupportedStatement
	 */
	public void setUnsupportedStatement(boolean unsupportedStatement)
	{
		this.unsupportedStatement = unsupportedStatement;
	}

	
	/**
	 * Checks if the parse detected any errors
	 * 
	 * @return (boolean) true if the parse found problems, false otherwise
	 */
	public boolean hasParseErrors() 
	{		
		return !parseErrors.isEmpty();
	}
	
	/**
	 * 
	 * @return (String) The first parse error or and empty string if no errors exist
	 */
	public String getFirstParseErrors()
	{
		// Returns an empty string when there are no errors. Otherwise the parser formats only the
		// first error.
		if(!hasParseErrors())  return "";
		
		return getParserManager().getFormattedMessage(getParseErrors().get(0));
	}
	
	/**
	 * Splits on space, braces, parentheses and the connection's identifier delimiter, none of
	 * which appear in the tokens. If there are at least two tokens and the first is "call" in any
	 * case, the second is returned as the only entry. For example, "CALL s.p(1)" gives the tokens
	 * CALL, s.p and 1, so the result is ["s.p"]. A non-CALL statement or one with a single token
	 * gives an empty list.
	 */
	private ArrayList lookForCallStatement( String source ){
		
		 ArrayList routineNames = new ArrayList();
		 if( source != null && source.length() > 0 ){
			//Split the String into tokens. 
			StringTokenizer st = new StringTokenizer( source, 
											 		  new StringBuilder(" {}()").append(SQLIdentifier.getDelimiter(ConnectionProfileUtility.getConnectionInfo(getWizard().getConnectionProfile()))).toString(), 
											 		  false);
			if (st.countTokens()>=2)
			{
			   String statement = st.nextToken();
			   if (statement.equalsIgnoreCase("call"))
			      routineNames.add(st.nextToken());
			}
		 }
		 
		 return routineNames;
	}
	

	private boolean isInformixCallStatement( String source ){

		boolean isInformix = DSWSToolingUI.isInformix(getWizard().getConnectionProfile());
		boolean isInformix10 = DSWSToolingUI.isInformix10(getWizard().getConnectionProfile());
		// Returns false at once for an empty source or a connection that is not Informix.
		if( source == null || source.length() ==0 || isInformix == false) return false;
		StringTokenizer st = null;
		// Split the String into tokens.
		st = new StringTokenizer( source, " {(", false);
		// Needs at least three tokens, split on space, "{" and "(". For example, "call p(1)" gives
		// call, p and 1), so "p" is extracted and true is returned. "call p" gives only two tokens
		// and returns false.
		if (st.countTokens()>=3){
		   if (st.nextToken().equalsIgnoreCase("call")){
			  extractRoutineName(st.nextToken());
			  return true;
		   }
		} else{
			// With fewer than three tokens the names are cleared. With three or more tokens that
			// do not start with CALL, they are left as they were.
			schemaName=null;
			procName = null;
		}
		return false;
	}
	
	private boolean isQualifiedRoutine( String source ){

		// A CALL target counts as qualified when splitting on "." gives at least two non-empty
		// parts. For example, "call s.p()" gives "s.p", which has two parts, so the result is
		// true.
		ArrayList<String> routineNames = lookForCallStatement(source);
		if (routineNames.size()>0) {
			String s = routineNames.get(0);
			StringTokenizer st = new StringTokenizer(s, ".", false);
			if (st.countTokens()>1)
				return true;
		}
		return false;
	}
	
	private void extractRoutineName(String source)
	{
		// Sets schemaName and procName from a dotted routine reference, with every part converted
		// to catalog format for the connection. With three or more parts, or none, both fields
		// keep their current values.
		StringTokenizer st = new StringTokenizer(source, ".", false);
		ConnectionProfile connectionProfile = getWizard().getConnectionProfile();
		if (st.countTokens()==1) {

			String userName = ConnectionProfileUtility.getUID(connectionProfile);
			// An unqualified name takes its schema from the metadata property "procedureSchema"
			// when present. Otherwise the schema is the connection user id, converted to an auth
			// id and then to catalog format.
			if(getWizard().getMetadata() != null && getWizard().getMetadata().getProperty("procedureSchema")!=null) {
				schemaName = getWizard().getMetadata().getProperty("procedureSchema");
			}
			else {
				schemaName = SQLIdentifier.toCatalogFormat(SQLIdentifier.convertAuthID(userName, ConnectionProfileUtility.getConnectionInfo(connectionProfile)), ConnectionProfileUtility.getConnectionInfo(connectionProfile));
			}
			procName = SQLIdentifier.toCatalogFormat(st.nextToken() , ConnectionProfileUtility.getConnectionInfo(connectionProfile));
		} else if (st.countTokens()==2) {
			// For "s.p", the schema comes from "s" and the routine name from "p".
			schemaName =  SQLIdentifier.toCatalogFormat(st.nextToken(), ConnectionProfileUtility.getConnectionInfo(connectionProfile));
			procName =   SQLIdentifier.toCatalogFormat(st.nextToken(), ConnectionProfileUtility.getConnectionInfo(connectionProfile));
		}
	}

	/**
	 * set the Parser Manager
	 * 
	 * @param manager
	 */
	private void setParserManager(ParserManager manager)
	{
		this.parserManager = manager;
	}
	
	/**
	 * 
	 * Parser Manager
	 * @return ParserManager
	 */
	private ParserManager getParserManager()
	{
		return parserManager;
	}
	
	/**
	 * Returns the formatted messages of all parse errors.
	 * 
	 * @return (String[])
	 */
	public String[] getAllParseErrors()
	{
		// The messages keep the parser's error order. With no errors the array is empty and the
		// parser is never touched.
		ArrayList<ParseError> parseErrors = getParseErrors();
		String[] messages = new String[parseErrors.size()];
		for (int i=0;i<parseErrors.size();i++){
		     messages[i] = getParserManager().getFormattedMessage(getParseErrors().get(i));
		}
		return messages;
	}
	
	public boolean isQualifyStoredProcedureWithSchema() {
		// Returns the raw check state; unlike fetchFirstRowOnly, it ignores whether the box is
		// enabled.
		return btnQualify.getSelection();
	}
	
    private boolean isStoredProcedureStatementQualified(){
	   String statement = getOperationStatement();
       String qualifiedStatement = getOperationStatement();
       try {
            // Builds the schema-qualified CALL text for the procedure instance. The statement
            // counts as qualified only when it matches that text exactly.
            qualifiedStatement = 
           	  OperationWizard.getInitialOperationText(getWizard().getWizardState().getIProject(), 
           			                                            getWizard().getWizardState().getProcedureInstance(getWizard().getMetadata()), 
           			                                            true);    
       }catch(Exception e){
           // When building the qualified text throws, the CALL target in the statement is checked
           // for a schema instead.
           return isQualifiedRoutine(statement);
       }  
       // If generating the qualified text throws, the CALL target in the statement is checked for
       // a schema instead.
       return statement.equals(qualifiedStatement);
	   
    }
	
	private void processQualify() {
	   try {
	       // The check box already shows its new state, so the statement is rebuilt with or
	       // without the schema to match.
	       String statement = 
	    	  OperationWizard.getInitialOperationText(getWizard().getWizardState().getIProject(), 
	    			                                  getWizard().getWizardState().getProcedureInstance(getWizard().getMetadata()), 
	    			                                  isQualifyStoredProcedureWithSchema());
	       if(statement != null) {
	          // Replacing the document discards any manual edits, and the viewer's change event
	          // runs checkPage. A null result leaves the text unchanged.
	          sourceViewer.getDocument().set(statement);
	       }
	   }catch(Exception e){
	       // On failure the check box is set back to its previous state, so it keeps matching the
	       // unchanged statement, and the exception text is shown.
	       btnQualify.setSelection(!isQualifyStoredProcedureWithSchema());
	       setErrorMessage(e.toString());
	   }
	}
	
	/**
	 * Value from the latest processParse. It is null unless the parse found exactly one CALL
	 * target, or an Informix CALL.
	 */
	public String getProcName(){
		return procName;
	}
	
	public String getSchemaName(){
		return schemaName;
	}
	
	public ISQLXSourceViewer getSourceViewer(){
	   return sourceViewer;	
	}
	
	public boolean fetchFirstRowOnly(){
		// True only when the box is both checked and enabled, so a check left on from a statement
		// type that disabled it is ignored.
		if (btnFetch.getSelection() && btnFetch.isEnabled()) return true;
		return false;
	}

}

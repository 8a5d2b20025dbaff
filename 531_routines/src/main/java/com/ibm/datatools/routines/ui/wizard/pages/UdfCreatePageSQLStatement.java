/*
 * Lets the user supply the body of a DB2 user-defined function, as a full SQL statement, an SQL
 * expression or (for Java functions) no query, and choose a scalar, table or row return type. The
 * choices are written into the static wizard assist's detail map (bExpression, sQUERY,
 * bReturnScalar, bReturnTable, bReturnRow), where other pages and the wizard read them. The text
 * goes to the wizard's DML or to origExpression. createControl builds the widgets and calls
 * initPage. widgetSelected and modifyText react to the user and keep the bIsValid and bIsParsed
 * flags. The parseStatement overloads run the query parser and rebuild the routine parameters.
 * Leaving the page stores the text through setStatement, and getNextPage, getPreviousPage and
 * finishSQLStatements re-parse in statement mode, holding the user on the page when errors come
 * back.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.cg.SQLStringTokenizer;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.NamedStatementInfo;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.Modelpopulate;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.dialogs.SpUdfDialogImportStmt;
import com.ibm.datatools.sqlwizard.SQLWizardEmbedded;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.plugin.SQLWizardPlugin;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder.ExpressionBuilderDialog;
import org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder.ExpressionBuilderWizard;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Page of the UDF wizard for entering the SQL statement or expression.
 * 
 */
public class UdfCreatePageSQLStatement extends UdfCreatePage implements
		SelectionListener, ModifyListener, ICreatePageSqlStatements {

	// The main composite for the dialog page
	protected Composite control;
	
	// The parent wizard
	protected UdfCreateWizard wizard;
	
	// The SQL statement entry text box
	protected Text txtStatement;
	
	// The 'Import' button
	protected Button btnImport;

	// The 'SQL Assist' button
	protected Button btnSQLAssist;
	
	// The 'Parse' button
	protected Button btnParse;
	
	// The 'Visual Explain' button
	protected Button btnExplain;

	// The Statement type drop down
	protected Combo cbStmtType;
	
	// The return type drop down
	protected Combo cbReturnType;

	// the UDF being created
	protected DB2UserDefinedFunction theUDF;
	
	/**
	 * bIsParsed stops parseStatement(String) from parsing again. bIsValid is what validatePage
	 * returns, and it also decides whether setParsed enables the Parse button.
	 */
	protected boolean bIsParsed, bIsValid; 
		
	// --- fields for sql statement and sql expression ---
	protected String origStmt, initStmt;
	/**
	 * origStmt and origExpression keep the last text typed in each mode, so switching the
	 * statement-type combo restores it. initStmt and initExpression are the defaults that
	 * initOrigText refills.
	 */
	protected String origExpression, initExpression;
	/**
	 * Holds the result of the most recent ParameterUtil.getSQLParseResult call and is overwritten
	 * on every parse. It is fully qualified because a different SQLQueryParseResult type is
	 * imported.
	 */
	protected com.ibm.db.parsers.sql.query.SQLQueryParseResult parseResult;
	/**
	 * Lets setVisible fetch the connection info only on the first show after initPage, which sets
	 * this back to true.
	 */
	protected boolean firstTime = true;
	/**
	 * Read through getCounter, which returns the value before incrementing it, so the first call
	 * returns 1 and the next returns 2.
	 */
	protected int counter = 1;
	protected Connection con = null;
	protected String sql_stmt = "";
	protected String db_schema = "";

	/**
	 * Constructor - sets the name of the page
	 * 
	 * @param pageName -
	 *            name of the page.
	 */
	public UdfCreatePageSQLStatement(String pageName,
			DB2UserDefinedFunction udf) {
		super(pageName);
		// initSQLStatementSettings may later replace this UDF.
		theUDF = udf;
	}

	/**
	 * Creates the GUI structures for the statement page
	 */
	public void createControl(Composite parent) {
		GridData gridDataControl;
		GridLayout gridLayout;
		
		control = new Composite(parent, SWT.NONE);
		// The cast needs the page to belong to a UdfCreateWizard, and it throws ClassCastException
		// otherwise. wizard must be set before initOrigText runs, because that method reads the
		// wizard's DML.
		wizard = (UdfCreateWizard) getWizard();
		
		// The assist comes from a static getter, and its detail map is shared state: values
		// written here with putDetail are read back by isSQLExpression, finishSQLStatements,
		// getNextPage and the wizard's other pages.
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();

		// add context help as workbench help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				control, "com.ibm.datatools.routines.infopop.udfcreatewiz_sqlstment"); //$NON-NLS-1$

		setTitle(RoutinesMessages.UDFSTATEMENTPAGE_TITLE);
		setDescription(RoutinesMessages.UDFSTATEMENTPAGE_TITLE_DESC);

		// set up the control grid data
		gridDataControl = new GridData();
		gridDataControl.horizontalSpan = 4;
		gridDataControl.horizontalAlignment = GridData.BEGINNING;
		control.setLayoutData(gridDataControl);

		// set up the grid layout
		gridLayout = new GridLayout();
		// Four columns: each label takes one cell and the combo beside it spans the other three.
		gridLayout.numColumns = 4;
		control.setLayout(gridLayout);
		GridData gdlblStmtType = new GridData();
		Label lblStmtType = new Label(control, SWT.LEFT);
		lblStmtType.setText(RoutinesMessages.SQLSTATEMENTPAGE_STMT_TYPE);
		lblStmtType.setLayoutData(gdlblStmtType);
		GridData gdcbStmtType = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdcbStmtType.horizontalSpan = 3;
		cbStmtType = new Combo(control, SWT.DROP_DOWN | SWT.READ_ONLY);
		cbStmtType.setLayoutData(gdcbStmtType);
				
		// set up the statement page
		if (guide.is390()) {
			// On a 390 server only the expression choice exists, and bExpression is stored as true
			// before initPage runs, so initPage takes the expression path.
			cbStmtType.add(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION);
			guide.putDetail("bExpression", Boolean.TRUE);
			cbStmtType.setText(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION);
		} else {
			// non 390 type database
			cbStmtType.add(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLSSTATEMENT);
			// Java functions are offered "no query" where other servers offer an expression. In
			// both cases the statement choice is preselected and bExpression is false.
			if (guide.isJava()) {
				cbStmtType.add(RoutinesMessages.SP_CREATE_SQL_NOQUERY);
			} else {
				cbStmtType.add(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION);
			}
			cbStmtType.setText(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLSSTATEMENT);
			guide.putDetail("bExpression", Boolean.FALSE);
		}
		// All combos and buttons share this page as listener, and widgetSelected tells them apart
		// by the event source.
		cbStmtType.addSelectionListener(this);
		
		GridData gdlblStmt = new GridData();
		gdlblStmt.horizontalSpan = 4;
		Label lblStmt = new Label(control, SWT.LEFT);
		lblStmt.setText(RoutinesMessages.UDFSTATEMENTPAGE_STMT);
		lblStmt.setLayoutData(gdlblStmt);
		GridData gdtxtStmtdetails = new GridData();
		gdtxtStmtdetails.horizontalSpan = 4;
		gdtxtStmtdetails.grabExcessHorizontalSpace = true;
		gdtxtStmtdetails.heightHint = 170;

		gdtxtStmtdetails.horizontalAlignment = GridData.FILL;
		gdtxtStmtdetails.verticalAlignment = GridData.BEGINNING;
		txtStatement = new Text(control, SWT.WRAP | SWT.V_SCROLL
				| SWT.BORDER);
		txtStatement.setLayoutData(gdtxtStmtdetails);
		// modifyText also fires on setText calls made in code, which is why showStmt detaches the
		// listener before it writes the DML.
		txtStatement.addModifyListener(this);

		GridData gdComp1 = new GridData();
		gdComp1.horizontalSpan = 4;
		gdComp1.verticalAlignment = GridData.BEGINNING;
		gdComp1.horizontalAlignment = GridData.FILL;

		// The nested four-column grid holds the button row, and its zero margins line the buttons
		// up with the outer grid's edge.
		Composite comp1 = new Composite(control, SWT.NONE);
		comp1.setLayoutData(gdComp1);
		GridLayout glComp1 = new GridLayout();
		glComp1.numColumns = 4;
		glComp1.marginHeight = 0;
		glComp1.marginWidth = 0;
		comp1.setLayout(glComp1);

		GridData gdbtnImport = new GridData();

		btnImport = new Button(comp1, SWT.PUSH);
		btnImport.setText(RoutinesMessages.SQLSTATEMENTPAGE_BTN_IMPORT);
		btnImport.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_IMPORT);
		btnImport.setLayoutData(gdbtnImport);
		btnImport.addSelectionListener(this);

		GridData gdbtnSQLAssist = new GridData();
		btnSQLAssist = new Button(comp1, SWT.PUSH);
		// On a 390 server this button opens the expression builder (widgetSelected sends is390 to
		// that branch), so it gets a different label and no tooltip.
		if (guide.is390()) {
			btnSQLAssist.setText(RoutinesMessages.SP_CREATE_EXPRBLDR_BUTTON);
		} else {
			btnSQLAssist.setText(RoutinesMessages.SP_CREATE_SQLASSIST_BUTTON);
			btnSQLAssist.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_SQLA);
		}
		btnSQLAssist.setLayoutData(gdbtnSQLAssist);
		btnSQLAssist.addSelectionListener(this);

		GridData gdbtnParse = new GridData();
		btnParse = new Button(comp1, SWT.PUSH);
		btnParse.setText(RoutinesMessages.SQLSTATEMENTPAGE_PARSE);
		btnParse
				.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_PARSE);
		btnParse.setLayoutData(gdbtnParse);
		btnParse.addSelectionListener(this);
		
		// the VE button is only offered on Windows for supported server and client versions
		DB2Version version = guide.getDB2Version();
		if(version == null || !(Utility.isWindows()) ) {
			//no VE button - do nothing...
		} else {
			// The Visual Explain button appears only when one of these holds: a 390 server at most
			// version 8; or, with the application driver installed, a 9.1 client and a UNO server
			// from 8.2 to 9.4, a 9.5 client and a UNO server from 8.2 to 9.5, or a version 8
			// client and a UNO server from 8.2 to 8. For example, a 9.5 client with a 9.1 UNO
			// server matches the third test.
			if (		(version.isDB390() && version.isAtMost(8)) // zOS v7 or v8
					||	(RoutinesCorePlugin.isDB2AppDrInstalled(false) && (
							(ClientUtil.getDB2ClientVersion() == 9 && 
							ClientUtil.getDB2ClientRelease() == 1 && 
							version.isUNO() && version.isAtLeast(8, 2) && version.isAtMost(9, 4)) // v91 
						||	(ClientUtil.getDB2ClientVersion() == 9 && 
							ClientUtil.getDB2ClientRelease() == 5 && 
							version.isUNO() && version.isAtLeast(8, 2) && version.isAtMost(9, 5)) // v95
						||	(ClientUtil.getDB2ClientVersion() == 8 && 
							version.isUNO() && version.isAtLeast(8, 2) && version.isAtMost(8)  && Utility.isWindows()) // v82 or v8
						)
					)) {
				
				// With no contributing handler btnExplain stays null. setVisible checks it for
				// null, and widgetSelected's equals test against a null button never matches.
				IVisualExplainButtonHandler handler = VisualExplainButtonHandlerExtensionManager.getInstance().getHandler();
				if (handler != null) {
					btnExplain = handler.createButton(comp1, this);
				}
			} 


		}

		// A new GridData's widthHint is SWT.DEFAULT (-1), and the same holds for the control's
		// layout data set above. So if the buttons' natural width is, say, 320 and neither hint is
		// larger, both hints become 320, keeping the button row from being clipped.
		int oldValueComp1 = ((GridData) comp1.getLayoutData()).widthHint;
		int newValueComp1 = comp1.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		int compValue= ((GridData) (comp1.getParent()).
				getLayoutData()).widthHint;
		if (oldValueComp1 < newValueComp1 && newValueComp1 > compValue) {
			((GridData) comp1.getLayoutData()).widthHint = newValueComp1;
			((GridData) (comp1.getParent())
					.getLayoutData()).widthHint = newValueComp1;
		}

		// A blank label puts an empty row between the buttons and the return-type controls.
		GridData gdlblSpacer2 = new GridData();
		gdlblSpacer2.horizontalSpan = 7;
		Label lblSpacer2 = new Label(control, SWT.NULL);
		lblSpacer2.setLayoutData(gdlblSpacer2);
		GridData gdlblResultset = new GridData();
		Label lblResultset = new Label(control, SWT.LEFT);
		lblResultset.setText(RoutinesMessages.SQLSTATEMENTPAGE_RESULTSET);
		lblResultset.setLayoutData(gdlblResultset);
		GridData gdcbReturnType = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdcbReturnType.horizontalSpan = 3;
		cbReturnType = new Combo(control, SWT.DROP_DOWN | SWT.READ_ONLY);
		cbReturnType.setLayoutData(gdcbReturnType);
		// All three return flags are cleared first, and only scalar is then set true, matching the
		// preselected Scalar entry. Table is offered only for UNO servers.
		resetReturnType();
		guide.putDetail("bReturnScalar", Boolean.TRUE);
		cbReturnType.add(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR);
		if (guide.isUNO()) {
			cbReturnType.add(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_TABLE);
		}
		cbReturnType.setText(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR);
		cbReturnType.addSelectionListener(this);

		// initPage must run after the combos and text exist, so that the setters it calls can fill
		// the text box and enable or disable buttons.
		initPage(); // initialize the page elements
		setControl(control);
		setPageComplete(true);
	}
	
	/**
	 * Initialize page
	 */
	public void initPage() {
		// Makes the next setVisible(true) fetch connection info again.
		firstTime = true;
		
		// This must come before setSQLStatement or setSQLExpression, because both call length() on
		// origStmt or origExpression and need them non-null.
		initOrigText();
		
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		// bExpression must already be in the detail map, or the unboxing throws. createControl
		// stores it just before calling this method.
		if (!((Boolean) guide.getDetail("bExpression")).booleanValue()) {  //$NON-NLS-1$
			
			// switch state for a statement (not expression)
			setSQLStatement();
						
		} else {
			
			// switch state for expression
			setSQLExpression();
			
		}
	}
	
	/**
	 * Special initialization used by the wizard
	 * @param udf the UDF object
	 */
	public void initSQLStatementSettings(DB2UserDefinedFunction udf) {
		// Re-syncs the page after the wizard swaps in a UDF. If the controls have not been created
		// yet, only the original texts are refreshed and the combo-driven branches are skipped.
		wizard = (UdfCreateWizard) getWizard();
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		theUDF = udf;
		
		// setup orig expression and statements
		initOrigText();
		
		if (cbStmtType != null) {
			// The mode is read back from the combo's text, and each setter rewrites bExpression
			// and sQUERY to match it.
			if (cbStmtType.getText().equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLSSTATEMENT)) { // statement
				setSQLStatement();
			} else if (cbStmtType.getText().equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION)) { // expression
				setSQLExpression();
			} else if (cbStmtType.getText().equals(RoutinesMessages.SP_CREATE_SQL_NOQUERY)) { // no query
				setNoQuery();
			}
		}

		if (cbReturnType != null) {
			
			// The return flags are derived again from the combo. Text equal to the empty string is
			// treated as the row return type.
			resetReturnType();
			
			// return type of scalar
			if (cbReturnType.getText().equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR)) {
				guide.putDetail("bReturnScalar", Boolean.TRUE);
				guide.putDetail("bReturnRow", Boolean.FALSE);
				guide.putDetail("bReturnTable", Boolean.FALSE);				

			// return type is table (udf's only)				
			} else if (cbReturnType.getText().equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_TABLE)) {
				guide.putDetail("bReturnScalar", Boolean.FALSE);
				guide.putDetail("bReturnRow", Boolean.FALSE);
				guide.putDetail("bReturnTable", Boolean.TRUE);

			// return type is row
			} else if (cbReturnType.getText().equals("")) {
				guide.putDetail("bReturnScalar", Boolean.FALSE);
				guide.putDetail("bReturnRow", Boolean.TRUE);
				guide.putDetail("bReturnTable", Boolean.FALSE);

			}
			
			// reset the return type page
			if (wizard.getReturnTypePage() != null) {
				// The return-type page is rebuilt from theUDF so that it reflects the flags just
				// written.
				wizard.getReturnTypePage().initPageReturnType(theUDF);
			}

		}
	}
	
	// set up the original and initial statement and expression texts
	protected void initOrigText() {
		// The original texts are replaced only when they are null or empty, so text the user
		// already typed survives a re-init. For example, a non-empty origStmt keeps its value even
		// if getDml now differs.
		initExpression = "INTEGER(1000*rand())"; //$NON-NLS-1$
		initStmt = ((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getInitSQL();
		if (origExpression == null || origExpression.equals("")) { //$NON-NLS-1$
			origExpression = initExpression; 
		}
		if (origStmt == null || origStmt.equals("")) { //$NON-NLS-1$
			origStmt = wizard.getDml();
		}
	}
		
	/**
	 * Acts only in statement mode. The page is marked valid, and parsed is forced true when
	 * origStmt exactly equals the assist's initial SQL; otherwise parsed takes the status passed
	 * in.
	 */
	public void updateParseStatus(boolean status) {
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist(); 
		if (!((Boolean) guide.getDetail("bExpression")).booleanValue()) {  //$NON-NLS-1$
			setValid(true);
			// Check if the original statement is the insert text before we check parsed boolean
			if (origStmt != null && origStmt.equals(((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getInitSQL())) {
				setParsed(true);
			} else {
				setParsed(status);				
			}
		}
	}
		
	/**
	 * Setting sQUERY to 1 with bExpression false is what makes finishSQLStatements, getNextPage
	 * and getPreviousPage parse the text. Widgets are touched only once createControl has built
	 * them.
	 */
	protected void setSQLStatement() {
		
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		
		guide.putDetail("sQUERY", new Integer(1));  //$NON-NLS-1$
		guide.putDetail("bExpression", Boolean.FALSE);   //$NON-NLS-1$
		IConnectionProfile profile = guide.getConnectionProfile();
		boolean connectedOrOffline = ConnectionProfileUtility
				.isConnected(profile)
				|| ConnectionProfileUtility.isWorkingOffline(profile);

		if (txtStatement != null) {
			btnSQLAssist.setEnabled(connectedOrOffline);
			btnImport.setEnabled(true);
			if (origStmt.length() > 0) {
				txtStatement.setText(origStmt);
			} else {
				txtStatement.setText(initStmt);
			}
			// If the inserttext is populated when switching from expression, must be valid
			if (txtStatement.getText().equalsIgnoreCase(((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getInitSQL())) {
				setValid(true);
				setParsed(true);
			}
		}
	}

	protected void setSQLExpression() {
		
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		
		// sQUERY 0 turns off the statement parsing done on navigation and finish. Import is
		// disabled in this mode because it only loads statements.
		guide.putDetail("sQUERY", new Integer(0));  //$NON-NLS-1$
		guide.putDetail("bExpression", Boolean.TRUE);  //$NON-NLS-1$
		IConnectionProfile profile = guide.getConnectionProfile();
		boolean connectedOrOffline = ConnectionProfileUtility
				.isConnected(profile)
				|| ConnectionProfileUtility.isWorkingOffline(profile);

		if (txtStatement != null) {
			btnSQLAssist.setEnabled(connectedOrOffline);
			btnImport.setEnabled(false);
			if (origExpression.length() > 0) {
				txtStatement.setText(origExpression);
			} else {
				txtStatement.setText(initExpression);
				origExpression = initExpression;
			}
			setParsed(true);
		}
		// Removes the parameters built from the wizard's SQL statement. This runs even when the
		// page's controls do not exist yet.
		wizard.getParameters().deleteParamsForSQL(wizard.getSQLStatement());
		// The page ends valid but unparsed; setParsed(false) here follows setValid(true), so the
		// Parse button ends enabled.
		setValid(true);
		setParsed(false);
	}

	/**
	 * Uses the same flags as expression mode, so isSQLExpression is true and getDmlText returns
	 * origExpression. Trace: setText("") fires modifyText, which sets origExpression to "" and,
	 * since "" differs from initExpression, sets valid true and parsed false; the last two lines
	 * then set parsed true as well. This method assumes txtStatement exists, which holds whenever
	 * the combo exists.
	 */
	protected void setNoQuery() {
		
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		guide.putDetail("bExpression", Boolean.TRUE);  //$NON-NLS-1$
		guide.putDetail("sQUERY", new Integer(0));  //$NON-NLS-1$
		txtStatement.setText(""); //$NON-NLS-1$
		btnSQLAssist.setEnabled(false);
		btnImport.setEnabled(false);
		setValid(true);
		setParsed(true);
	}
	/**
	 * Callers set exactly one of the three flags true right after this.
	 */
	private void resetReturnType() {
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		guide.putDetail("bReturnScalar", Boolean.FALSE);
		guide.putDetail("bReturnTable", Boolean.FALSE);
		guide.putDetail("bReturnRow", Boolean.FALSE);
	}

	public void widgetDefaultSelected(SelectionEvent arg0) {
	}

	public void widgetSelected(SelectionEvent arg0) {
		// Any selection clears the page message, so results such as "parse succeeded" last only
		// until the next click.
		clearMessages();
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
    	if (arg0.getSource().equals(cbStmtType)) {
    		String input = cbStmtType.getText();
    		if (input.equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLSSTATEMENT)) {
    			setSQLStatement();
    			btnSQLAssist.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_SQLA);
    		} else if (input.equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION)) {
    			setSQLExpression();
    			btnSQLAssist.setToolTipText(null);
    		} else if (input.equals(RoutinesMessages.SP_CREATE_SQL_NOQUERY)) {
    			setNoQuery();
    		}
    	} else if (arg0.getSource().equals(cbReturnType)) {
    		String input = cbReturnType.getText();
    		// An empty combo text means the row return type. Table also calls setStatement, so the
    		// UDF's return-table columns are built at once when connected.
    		resetReturnType();
    		if (input.equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR)) {
    			guide.putDetail("bReturnScalar", Boolean.TRUE);
    			guide.putDetail("bReturnRow", Boolean.FALSE);
    			guide.putDetail("bReturnTable", Boolean.FALSE);
    		} else if (input.equals("")) {
    			guide.putDetail("bReturnScalar", Boolean.FALSE);
    			guide.putDetail("bReturnRow", Boolean.TRUE);
    			guide.putDetail("bReturnTable", Boolean.FALSE);
    		} else if (input.equals(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_TABLE)) {
    			guide.putDetail("bReturnScalar", Boolean.FALSE);
    			guide.putDetail("bReturnRow", Boolean.FALSE);
    			guide.putDetail("bReturnTable", Boolean.TRUE);    			    			    			
    			setStatement();
    		}
    		
    		// The fragments page (a Java function's code fragments) is told after every return-type
    		// change, including selections that match no branch; the SQL and PL/SQL function wizards
    		// have none.
    		if (wizard.getFragmentsPage() != null) {
    			wizard.getFragmentsPage().doChangeSubtype();
    		}
    		
    	} else if (arg0.getSource().equals(btnImport)) {

            // For each imported statement whose text differs from the wizard's DML, the DML is
            // replaced, the parse state is marked, and the statement is parsed. The per-statement
            // success or error text is collected in sb.
            SpUdfDialogImportStmt dlgImport = new SpUdfDialogImportStmt(btnImport, wizard.getProject(), false);
			if (dlgImport.open() == Window.OK) {
				// Store the information from the SQL statements
				boolean result = true;
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < dlgImport.vSqlStmts.size(); i++) {
					NamedStatementInfo stmt = (NamedStatementInfo) dlgImport.vSqlStmts.get(i);
					SQLStatement sqlStmt = wizard.getSQLStatement();					
					// Statements whose text matches the current DML are skipped entirely, so
					// importing the same text again changes nothing.
					if (!sqlStmt.getDML().equals(stmt.getText())) {
						sqlStmt.setDML(stmt.getText());
						// If the inserttext is populated when importing a SQL statement file, it must be valid
						if (sqlStmt.getDML().equalsIgnoreCase(((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getInitSQL())) {
							setValid(true);
							setParsed(true);
						} else {
							setValid(false);
							setParsed(false);
						}
						// bIsParsed is true here only when the imported text equals the initial
						// SQL, so only that case skips parsing.
						if (!bIsParsed) {// only if not already parsed
							// output is false, so an exception during parsing opens no dialog.
							// Semantic parse errors still open one inside parseStatement.
							String strErrMsg = parseStatement(sqlStmt, ConnectionProfileUtility.getDatabaseDefinition(((UdfCreateWizardAssist)UdfCreateWizard.getAssist()).getConnectionProfile()), wizard.getParameters(), (DB2Routine)wizard.getUDF(), false);
							if (strErrMsg == null || strErrMsg.length() == 0) {
								Object[] subs = { stmt.getName() };
								sb.append(RoutinesMessages.bind(RoutinesMessages.SQLSTATEMENTPAGE_PARSE_SUCCESS_NAMED,subs));								
							}
							if (strErrMsg != null && strErrMsg.length() > 0) { 
								sb.append(strErrMsg);
								result = false;
							} 
							// Once any statement fails, result stays false, so the page stays
							// incomplete for the rest of the loop.
							setPageComplete(result);
						}
						showStmt();
						// setValid comes before setParsed, so the Parse button is left enabled
						// only when every statement so far parsed cleanly.
						setValid(result);
						setParsed(true);
					}
				}
				// Print out all parse validation messages if not valid
				if (!result) {
					// The warning lists the success lines together with the errors, and it appears
					// only if at least one statement failed.
					showParseWarning(sb.toString());
				}
			}
    	} else if (arg0.getSource().equals(btnSQLAssist)) {
			// Invoke the SQL Assist wizard.
			IProject myProject = wizard.getProject();
    		// Non-390 statement mode opens the SQL Assist wizard. Everything else, 390 servers and
    		// expression mode, opens the expression builder below.
    		if (!guide.is390() && !isSQLExpression()) {
	
				SQLWizardEmbedded sqlWizard = new SQLWizardEmbedded(true, false, myProject);
				WizardDialog dialog = new WizardDialog(getShell(), sqlWizard);
				dialog.open();
	
				// The query model is read once the dialog returns, and it is used only if the
				// wizard was not cancelled.
				QueryStatement sqlStatObj = sqlWizard.getMethodPage()
						.getSQLModel();
				if (!sqlWizard.isWizardCanceled()) {
					String sqlStatement = sqlStatObj.getSQL();
					if (isSQLExpression()) {
						origExpression = sqlStatement;
					} else {
						wizard.setDml(sqlStatement);	
					}
					
					// now create the parameters for the sql
					RoutineParameterUtil rpu = wizard.getParameters();
				    // Parameters are generated from the assist's query model and the project's
				    // connection info, and then showStmt writes the new DML into the text box.
				    rpu.createParamsForSQL(ProjectHelper.getConnectionInfo(wizard.getProject()), sqlStatObj, (DB2Routine)wizard.getUDF(), wizard.getSQLStatement());					
						
					showStmt();
					setValid(true);
					setParsed(true);
				}
    		} else {

    			// get the expression from the text box
    			String currExpr = txtStatement.getText();
    			
    			// indicate change
    			if (currExpr.equals(origExpression)) {
    				setValid(true);
    				setParsed(true);    				
    			} else {
    				setValid(false);
    				setParsed(false);    				
    			}
    			QueryStatement queryStatement = null;
    			
    			// do the parsing
    			if (currExpr.length() > 0) {
    				// The parser only accepts whole queries, so the expression is wrapped. For
    				// example, INTEGER(1000*rand()) becomes SELECT (INTEGER(1000*rand())) FROM
    				// SYSIBM.SYSDUMMY1 WHERE 1=2.
    				StringBuffer sbuf = new StringBuffer ("SELECT ("); //$NON-NLS-1$
    				sbuf.append(currExpr);
    				sbuf.append(") FROM SYSIBM.SYSDUMMY1 WHERE 1=2"); //$NON-NLS-1$
    				String sSQLStatement = new String (sbuf);
    				
    				// get database definition databaseDef for the current connection profile
    				DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(guide.getConnectionProfile());
    				// The parser is chosen by the connection's product and version. A parse
    				// failure only shows an error dialog; queryStatement stays null and the
    				// builder still opens, without statement context.
    				SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(dbDef.getProduct(), dbDef.getVersion());				
    
    				if (parserManager != null){
    					try {
    						SQLQueryParseResult parseResult = parserManager.parseQuery(sSQLStatement);
    						if (parseResult != null)
    						queryStatement = parseResult.getQueryStatement();
    					} catch (SQLParserException spe) {
    						String pluginId = SQLWizardPlugin.getPlugin().getBundle().getSymbolicName(); 
    						Status status = new Status(IStatus.ERROR, pluginId , 0, Messages.datatools_sqlwizard_statementPage_invalidstatement ,null); //$NON-NLS-1$
    						ErrorDialog.openError(Display.getCurrent().getActiveShell(), 
    								spe.getMessage(),Messages.datatools_sqlwizard_statementPage_parseerror , status);
    					} catch (SQLParserInternalException ex) {
    						String pluginId = SQLWizardPlugin.getPlugin().getBundle().getSymbolicName(); 
    						Status status = new Status(IStatus.ERROR, pluginId , 0, Messages.datatools_sqlwizard_statementPage_invalidstatement ,null); //$NON-NLS-1$
    						ErrorDialog.openError(Display.getCurrent().getActiveShell(), 
    								ex.getMessage(),Messages.datatools_sqlwizard_statementPage_parseerror , status);    				
    					}
    				}
    			} else { // if the expression field is blank
	    			queryStatement = null; 
    			}
    			// An empty field or a failed parse gives the builder a null statement.
    			SQLDomainModel domainModel = new SQLDomainModel();
    			domainModel.setSQLStatement(queryStatement);
    			ExpressionBuilderWizard ebWizard = new ExpressionBuilderWizard (domainModel, queryStatement);
    			
    			// Need to generate an ExpressionValue from the input text
    			new ExpressionHelper();
    			// The builder starts from an expression built from the raw text, so it has a
    			// starting value even when the parse above failed.
    			QueryValueExpression newExpr = ExpressionHelper.createExpression(currExpr);    			
    			ebWizard.setInputExpression(newExpr);
    			    			    			
    			ExpressionBuilderDialog ebDialog = new ExpressionBuilderDialog(getShell(), ebWizard);
    			ebDialog.create();
    			ebDialog.setBlockOnOpen(true);
    			int dResult = ebDialog.open();
    			// On cancel, newExpr keeps the expression built from the text. In either case the
    			// page ends valid and parsed, and origExpression takes newExpr's SQL.
    			if (dResult == Dialog.OK) {
    				newExpr = ebWizard.getSQLExpression();
    			}
    			setValid(true);
    			setParsed(true);
    			origExpression = newExpr.getSQL();
    			
    			// now create the parameters for the expression
    			RoutineParameterUtil rpu = wizard.getParameters();
				// Parameters are rebuilt from the UDF, and showExpr then puts origExpression back
				// into the text box.
				rpu.createParameters((DB2Routine)wizard.getUDF());
				showExpr();
    		}
    	} else if (arg0.getSource().equals(btnParse)) {
    		String result = null;
    		if (!guide.is390() && !isSQLExpression()) {
    			// parseStatement(String) always stores the text as the DML first, and returns an
    			// empty string when the text was already parsed or is empty.
    			result = parseStatement(txtStatement.getText());
    			showStmt();
    		} else { // expression 
    			
    			// get the expression to parse
    			String currExpr = txtStatement.getText();
    			// An empty expression is marked invalid and returns at once, with no message
    			// shown.
    			if (currExpr.length() <= 0) {
    				setValid(false);
    				return;
    			}
    			// Here the wrapper has no WHERE clause. For example, a + b is parsed as SELECT (a
    			// + b) FROM SYSIBM.SYSDUMMY1.
    			StringBuffer sbuf = new StringBuffer("SELECT ("); //$NON-NLS-1$
    			sbuf.append(currExpr);
    			sbuf.append(") FROM SYSIBM.SYSDUMMY1"); //$NON-NLS-1$
    			String sSQLStatement = new String(sbuf);
    			result = parseStatement(sSQLStatement);
    			// bIsParsed becomes true once getSQLParseResult returns, even when semantic errors
    			// follow. setOrigExpr then recovers the inner expression from the wizard's DML.
    			if (bIsParsed) {
    				setOrigExpr(wizard.getDml());
    			}
    			showExpr();
    		}

    		// An empty result counts as success. Any text is shown as the page message and marks
    		// the page invalid.
    		if (result == null || result.length() == 0) {
    			 // set the message if we succeed
                setMessage(RoutinesMessages.SQLSTATEMENTPAGE_PARSE_SUCCESS); 
    			 setValid(true);
    		 }
    		 if (result != null && result.length() > 0) { 
    		 	setMessage(result);
    		 	setValid(false);
    		 }
			 
    	} else if (arg0.getSource().equals(btnExplain)) {
    		
   		 	// The current text is wrapped in a new SQLStatement and passed to the Visual Explain
   		 	// handler along with this page, which the handler can use for connection details.
   		 	String currStmt = txtStatement.getText();
			// Create a SQL Statment object which will be passed to Vis Explain
			SQLStatement stmt = new SQLStatement(currStmt);

			if (guide != null) {
				IVisualExplainButtonHandler handler = VisualExplainButtonHandlerExtensionManager.getInstance().getHandler();
				if (handler != null) {
					handler.widgetSelected(stmt, this);
				}
			}

    		
    	}
	}
	
	/**
	 * Post-increment: the value is returned first and then raised by one.
	 */
	public int getCounter() {
		return counter++;
	}
	
	private void showStmt() {
		String dml = wizard.getDml();
		if (dml == "") { //$NON-NLS-1$
            // The placeholder is selected so that typing replaces it. finishSQLStatements skips
            // parsing while the text still equals this placeholder.
            txtStatement.setText(RoutinesMessages.SQLSTATEMENTPAGE_INSERTTEXT); 
			txtStatement.selectAll();
		} else {
			// The listener is detached so that writing the DML does not make modifyText overwrite
			// origStmt or reset the valid and parsed flags.
			txtStatement.removeModifyListener(this);
			txtStatement.setText(dml);
			txtStatement.addModifyListener(this);				
		}
	}
	
	private void showExpr() {
		if (origExpression == "") { //$NON-NLS-1$
            txtStatement.setText(RoutinesMessages.SQLSTATEMENTPAGE_INSERTTEXT); 
			txtStatement.selectAll();
		} else {				
			// The listener stays attached here, so setText can run modifyText, which copies the
			// text back into origExpression and recomputes the flags.
			txtStatement.setText(origExpression);
		}
	}
	
	private void setOrigExpr(String parsedStmt) {
		
		// get the orig expression from the statement
		
				StringBuffer sqlbuf = new StringBuffer();
				// The delimiters are returned as tokens, so the text is rebuilt with only newline,
				// carriage return and tab turned into spaces.
				SQLStringTokenizer sqlToken = new SQLStringTokenizer (parsedStmt,  "\r\n\t ,()", true); //$NON-NLS-1$
				while (sqlToken.hasMoreTokens()) {
					String token = sqlToken.nextToken();
					// check to make sure that we don't have a \r\n token
					if (token.equals("\n") || //$NON-NLS-1$
							token.equals("\r") || //$NON-NLS-1$
							token.equals("\t") ) { //$NON-NLS-1$
						sqlbuf.append(' ');
					} else {
						sqlbuf.append(token);
					}
				}
				String toknzSQL = sqlbuf.toString();
				// The expression sits between the end of "SELECT (" (8 characters) and the last
				// ")". For example, SELECT (a + b) FROM SYSIBM.SYSDUMMY1 gives v1 0 and v2 13, so
				// the expression is a + b. If either marker is missing, origExpression keeps its
				// value.
				int v1 = toknzSQL.indexOf("SELECT ("); //$NON-NLS-1$
				int v2 = toknzSQL.lastIndexOf(")"); //$NON-NLS-1$				
				if (v1 != -1 && v2 != -1) {
					String valuesExpr = toknzSQL.substring((v1+8), v2);
					origExpression = valuesExpr;
		}
	}

	/**
	 * Each edit is copied into origExpression or origStmt, depending on the mode. Edited text
	 * makes the page valid and unparsed, which enables Parse. Text equal (ignoring case) to the
	 * default expression, or to a non-empty initial SQL, instead sets valid false and parsed true,
	 * which disables Parse. For example, typing integer(1000*RAND()) in expression mode disables
	 * Parse.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.widget == txtStatement) {
			boolean rethink = true;
			clearMessages();
			if (isSQLExpression()) {
	    		origExpression = txtStatement.getText();
	    		rethink = !(origExpression.equalsIgnoreCase(initExpression));
			} else {
				origStmt = txtStatement.getText();
				// If the inserttext field is valid (equal), then valid indicator must be true
				if (origStmt.length() > 0 && origStmt.equalsIgnoreCase(((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getInitSQL())) {
					rethink = false;
				}
			}
			setValid(rethink);
			setParsed(!rethink);
		}
	}

	public void setVisible(boolean x) {
		// close the visual explain
		wizard.closeVisualExplain();
		if (x) { // show the page

			IConnectionProfile profile = ((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getConnectionProfile();
			
			// set initial values if first time we are called
			if (firstTime) {

	    		// create connection to return if necessary
	            ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
	            // On the first show, the profile's connection info, if any, is stored on the
	            // assist. parseStatement later takes its shared database from there.
	            if (coninfo != null) {
	            	((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).setDbConnection(coninfo);
	            }
	            firstTime = false;
			}
						
			// When connected, every button follows its own rule. When offline, Visual Explain is
			// disabled. With neither, SQL Assist and Visual Explain are disabled. In all three
			// cases Parse is enabled only while unparsed, and Import only outside expression mode.
			if (ConnectionProfileUtility.isConnected(profile)) {
				if (btnSQLAssist != null) {
					btnSQLAssist.setEnabled(true);
				}
				if (btnParse != null) {
					btnParse.setEnabled(!bIsParsed);
				}
				if (btnExplain != null) {
					btnExplain.setEnabled(true);
				}
				if (btnImport != null) {
					btnImport.setEnabled(!isSQLExpression());
				}
			} else if (ConnectionProfileUtility.isWorkingOffline(profile)) {
				if (btnSQLAssist != null) {
					btnSQLAssist.setEnabled(true);
				}
				if (btnParse != null) {
					btnParse.setEnabled(!bIsParsed);
				}
				if (btnExplain != null) {
					btnExplain.setEnabled(false);
				}
				if (btnImport != null) {
					btnImport.setEnabled(!isSQLExpression());
				}
			} else {
				if (btnSQLAssist != null) {
					btnSQLAssist.setEnabled(false);
				}
				if (btnParse != null) {
					btnParse.setEnabled(!bIsParsed);
				}
				if (btnExplain != null) {
					btnExplain.setEnabled(false);
				}
				if (btnImport != null) {
					btnImport.setEnabled(!isSQLExpression());
				}
			}
			// resize the dialog if necessary
			((WizardDialog) getContainer()).updateSize();
		} else {
			// store the statement when leaving the page
			setStatement();
		}
		// On hide, the text has already been stored through setStatement before the superclass
		// updates visibility.
		super.setVisible(x);
	}

	/**
	 * The text always becomes the wizard's DML, even when the parse is skipped. An empty string
	 * comes back both on success and when nothing was parsed, and callers treat both as success.
	 */
	private String parseStatement(String sSQLStatement) {

		String result = ""; //$NON-NLS-1$
		wizard.setDml(sSQLStatement);
		if (!bIsParsed) {// only if not already parsed
			if (wizard.getDml() != null && wizard.getDml().length() > 0) {
				
				// get the UDF guide
				UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();

				result = parseStatement(wizard.getSQLStatement(), 
						ConnectionProfileUtility.getDatabaseDefinition(guide.getConnectionProfile()), 
						wizard.getParameters(),
						(DB2Routine)wizard.getUDF(),
						true);
			}
		}
		return result;
	}

	/**
	 * The schema comes from the project, or from the profile's default when the project has none.
	 * The parse runs against the assist connection's shared database when there is one, and
	 * against the database definition otherwise. Statement mode is passed as the last flag. A null
	 * definition returns an empty string at once.
	 */
	protected String parseStatement(SQLStatement stmt, DatabaseDefinition dbDef, RoutineParameterUtil rpu, DB2Routine rl, boolean output) {
		
		if (dbDef == null)
            return ""; // no database definition for the connection  //$NON-NLS-1$

		String myError = ""; //$NON-NLS-1$
		try {
			
			// get the overall connection profile and calculate the default scheme
    		IConnectionProfile profile = ((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getConnectionProfile();
    		String curSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(wizard.getProject());
            if(curSchema == null || curSchema.trim().length() == 0) {
            	curSchema = ModelUtil.getDefaultSchema(profile);
            }
            boolean generateSchema = ProjectHelper.isGenerateSchema(wizard.getProject());
			
			Database rdb = null;
			ConnectionInfo conInfo = ((UdfCreateWizardAssist) UdfCreateWizard
					.getAssist()).getDbConnection();
			if (conInfo != null) {
				rdb = conInfo.getSharedDatabase();
			}

			if (rdb != null) {

                parseResult = ParameterUtil.getSQLParseResult(
                    	stmt.getDML(),
    					rdb,
                        generateSchema,
                        curSchema,
    					!isSQLExpression());
				
			} else {
	
                parseResult = ParameterUtil.getSQLParseResult(
                    		stmt.getDML(),
    						dbDef,
                            generateSchema,
                            curSchema,
    						!isSQLExpression());
			}
			// parsed is set as soon as the parser returns, before the errors are checked, so a
			// statement that has errors is not parsed again until it is edited.
			setParsed(true);
			QueryStatement queryStatement = parseResult.getQueryStatement();
			List semanticErrors = parseResult.getErrorList();

			if (semanticErrors != null && semanticErrors.size() > 0) {					
				String pluginId = SQLWizardPlugin.getPlugin().getBundle().getSymbolicName(); 
				Iterator errorIt = semanticErrors.iterator();

				while (errorIt.hasNext()) {
					SQLParseErrorInfo errorInfo = (SQLParseErrorInfo) errorIt.next();
					myError = errorInfo.getParserErrorMessage();
					// The loop breaks after the first entry whenever the list's first element is
					// non-null, so only one error message is shown and returned.
					if(semanticErrors.get(0) != null){
						break;
					}
				}
				Status status = new Status(IStatus.ERROR, pluginId, 0, myError , null);
				ErrorDialog.openError(Display.getCurrent()
						.getActiveShell(),
						Messages.datatools_sqlwizard_statementPage_operationfailed,
						Messages.datatools_sqlwizard_statementPage_parseerror,
						status);
				setValid(false);
				return myError;
			}

			// On success, the DML is replaced by the parser's SQL and parameters are generated.
			// showStmt runs only if the DML and the query's SQL differ after createParamsForSQL.
			stmt.setDML(queryStatement.getSQL());
			rpu.createParamsForSQL(profile, queryStatement, rl, stmt);
			String qstmt = queryStatement.getSQL();
			if (!qstmt.equals(stmt.getDML())) {
				stmt.setDML(qstmt);
				showStmt();
			}
		} catch (Exception ex) {
			// Any exception, including one from a missing parse result, marks the page invalid and
			// returns the exception's text. The dialog appears only when output is true.
			String errMsg = RoutinesMessages._ERROR_PARSE;
			String pluginId = RoutinesPlugin.getUniqueIdentifier();
			Status status = new Status(Status.ERROR, pluginId, 0, ex.toString(), null);
			if (output) {
				ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					RoutinesMessages._UI_OPERATIONFAILED, errMsg, status);				
			}
			setValid(false);
			return ex.toString();
		}
		setValid(true);
		return myError;
	}

	/**
	 * Same flow as the overload above, but it parses only against the given database and returns
	 * an empty string when that database is null.
	 */
	private String parseStatement(SQLStatement stmt, Database rdb, RoutineParameterUtil rpu, DB2Routine rl, boolean output) {

		if (rdb == null)
            return ""; // the database in connection is null  //$NON-NLS-1$

		String myError = ""; //$NON-NLS-1$
		try {
			
			// get the overall connection profile and calculate the default scheme
    		IConnectionProfile profile = ((UdfCreateWizardAssist) UdfCreateWizard.getAssist()).getConnectionProfile();
    		String curSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(wizard.getProject());
            if(curSchema == null || curSchema.trim().length() == 0) {
            	curSchema = ModelUtil.getDefaultSchema(profile);
            }
            boolean generateSchema = ProjectHelper.isGenerateSchema(wizard.getProject());

                parseResult = ParameterUtil.getSQLParseResult(
                		stmt.getDML(),
    					rdb,
                        generateSchema,
                        curSchema,
    					!isSQLExpression());

			setParsed(true);
			QueryStatement queryStatement = parseResult.getQueryStatement();
			List semanticErrors = parseResult.getErrorList();

			if (semanticErrors != null && semanticErrors.size() > 0) {					
				String pluginId = SQLWizardPlugin.getPlugin().getBundle().getSymbolicName(); 
				Iterator errorIt = semanticErrors.iterator();

				while (errorIt.hasNext()) {
					SQLParseErrorInfo errorInfo = (SQLParseErrorInfo) errorIt.next();
					myError = errorInfo.getParserErrorMessage();
					if(semanticErrors.get(0) != null){
						break;
					}
				}
				Status status = new Status(IStatus.ERROR, pluginId, 0, myError , null);
				ErrorDialog.openError(Display.getCurrent()
						.getActiveShell(),
						Messages.datatools_sqlwizard_statementPage_operationfailed,
						Messages.datatools_sqlwizard_statementPage_parseerror,
						status);
				setValid(false);
				return myError;
			}

			stmt.setDML(queryStatement.getSQL());
			rpu.createParamsForSQL(profile, queryStatement, rl, stmt);
			String qstmt = queryStatement.getSQL();
			if (!qstmt.equals(stmt.getDML())) {
				stmt.setDML(qstmt);
				showStmt();
			}
		} catch (Exception ex) {
			String errMsg = RoutinesMessages._ERROR_PARSE;
			String pluginId = RoutinesPlugin.getUniqueIdentifier();
			Status status = new Status(Status.ERROR, pluginId, 0, ex.toString(), null);
			
			if (output) {
				ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					RoutinesMessages._UI_OPERATIONFAILED, errMsg, status);				
			}
			setValid(false);
			return ex.toString();
		}
		setValid(true);
		return myError;
	}

	/**
	 * Display a warning dialog listing the parse messages to the user.
	 *
	 * @param errMsg
	 *            String that contains all of the messages to report.
	 */
	private void showParseWarning(String errMsg) {
		String[] btnLabels = {RoutinesMessages.SQLSTATEMENTPAGE_BTN_PARSEWARNING};
		// The dialog has a single button at index 0, which is also the default.
		MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), RoutinesMessages._ERROR_PARSE, null,
				errMsg, MessageDialog.WARNING, btnLabels, 0);
		md.open();
	}

	/**
	 * In statement mode, the text is parsed unless it is still the placeholder, and the method
	 * returns true only when the parse result is empty. So placeholder text gives false with no
	 * parse. In the other modes, the text is stored and the method always returns true.
	 */
	public boolean finishSQLStatements() {
		
		// get information from the source udf
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();

		// grab the statement from the text box if we are doing a SQL statement 
		if (((Integer) guide.getDetail("sQUERY")).intValue() == 1 && !isSQLExpression()) {  //$NON-NLS-1$
			String st = "";
			if (txtStatement == null) {
				// When the page was never shown, origStmt (as set by initSQLStatementSettings) is
				// used instead of the text box.
				st = origStmt;
			} else {
				st = txtStatement.getText();	
			}
			// if we haven't got the default message, then we must parse it
			if (!st.equals(RoutinesMessages.SQLSTATEMENTPAGE_INSERTTEXT)) { 
				// parse the statement
				String result = parseStatement(st);
				if (result.length() == 0) {
					setStatement();
					return true;
				}
			}
			return false;
		}
		
		// no statement to parse
		setStatement();
		return true;
	}

	/**
	 * The Parse button follows bIsValid, not the parsed flag, so callers set validity first.
	 */
	protected void setParsed(boolean hasBeenParsed) {
		bIsParsed = hasBeenParsed;
		if (btnParse != null) {
			btnParse.setEnabled(bIsValid);
		}
	}

	protected void setValid(boolean isValid) {
		bIsValid = isValid;
	}
	
	/**
	 * In expression mode, origExpression becomes the DML. For SQL routines returning a table over
	 * a live connection that is not offline, the return-table columns are built from the DML;
	 * failures are reported through the wizard rather than thrown.
	 */
	private void setStatement() {				
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();

		if (isSQLExpression()) {
			wizard.setDml(origExpression);	
		}
		if (guide.isSql()) {
			try {
				IConnectionProfile profile = guide.getConnectionProfile();								
				// bReturnTable must already be in the detail map, which createControl's
				// resetReturnType ensures.
				if (((Boolean)guide.getDetail("bReturnTable")).booleanValue() && profile != null && !ConnectionProfileUtility.isWorkingOffline(profile) &&
					ConnectionProfileUtility.isConnected(profile)) {					
					Modelpopulate.addUDFReturnTable(theUDF, ConnectionProfileUtility.getConnectionInfo(profile), wizard.getDml(0));

				}
			} catch (Exception ex) {
				wizard.showErrorMsg(ex.getMessage(), theUDF.getName(), 1);
			}
		}
		
	}
	
	public String getDmlText() {
		// get information from the source udf
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard
				.getAssist();
		// Returns the wizard's DML in non-390 statement mode, and origExpression otherwise, which
		// covers both expression and no-query modes.
		if (!guide.is390() && !isSQLExpression()) {
			return ((UdfCreateWizard) getWizard()).getDml(); // the wizard, also where Finish came before this page was shown
		}
		return origExpression;
	}


	protected boolean isSQLExpression() {
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard
					.getAssist();
		// True for both expression and no-query modes, since both store bExpression as true.
		return ((Boolean) guide.getDetail("bExpression")).booleanValue();  //$NON-NLS-1$

	}
	
	public boolean validatePage(){
		return bIsValid;
	}
	
	public boolean isCurrent() {
		return isCurrentPage();
	}
	
	public IWizardPage getNextPage() {
		// JFace's canFlipToNextPage also calls getNextPage, so this parse can run on button
		// updates while the page is current. In statement mode an error keeps the wizard on this
		// page and shows the message. A parse skipped because bIsParsed is set counts as success.
		IWizardPage nextPage = super.getNextPage();
		if (isCurrent()) {
			// get the guide
			UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard
					.getAssist();
			
			// make sure we are not expression stype
			if (((Integer) guide.getDetail("sQUERY")).intValue() == 1 && !((Boolean) guide.getDetail(("bExpression"))).booleanValue()) {  //$NON-NLS-1$  //$NON-NLS-2$
				// we have a parse error...
				String errmsg = parseStatement(txtStatement.getText());
				if (errmsg.length() != 0) {
					// update the routine model
					wizard.setDml(txtStatement.getText());
					
					// stay on this page
					nextPage = this;
					// mark this message
					setMessage(errmsg);
				} else {
					setMessage(null);
				}				
			}
		}
		return nextPage;		
	}
	public IWizardPage getPreviousPage() {
		// Same check as getNextPage: a parse error keeps the wizard on this page, but no message
		// is set here.
		IWizardPage previousPage = super.getPreviousPage();
		if (isCurrent()) {
			// get the guide
			UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();

			// make sure we are SQL page mode
			if (((Integer) guide.getDetail("sQUERY")).intValue() == 1 && !((Boolean) guide.getDetail(("bExpression"))).booleanValue()) {  //$NON-NLS-1$  //$NON-NLS-2$
				// we have a parse error...
				String errmsg = parseStatement(txtStatement.getText());
				if (errmsg.equals("")) {  //$NON-NLS-1$
					// all is well, do nothing
				} else {
					// update the model
					wizard.setDml(txtStatement.getText());
					
					// stay on this page
					previousPage = this;				

				}
			}
		}
		return previousPage;		
	}
	
	
	
    protected void clearMessages() {
    	// Each message is reset only when one is present.
    	if (getErrorMessage() != null)
    		setErrorMessage(null);
    	if (getMessage() != null)
    		setMessage(null);
    }
    
    
	public void closeVisualExplain() {
		wizard.closeVisualExplain();
	}

	/**
	 * Returns the connection info stored on the assist, by setVisible's first show or by
	 * setDbConnection. getConnectionInfo instead asks ConnectionProfileUtility for the profile's
	 * current info.
	 */
	public ConnectionInfo getConnection() {
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		if (guide == null) {
			return null;
		}
		return guide.getDbConnection();
	}
	
	public ConnectionInfo getConnectionInfo(){
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		if (guide == null) {
			return null;
		}
		IConnectionProfile profile = guide.getConnectionProfile();
		ConnectionInfo myCon = ConnectionProfileUtility.getConnectionInfo(profile, false);
		return myCon;
	}
	
	public IConnectionProfile getConnectionProfile() {
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		if (guide == null) {
			return null;
		} 
		IConnectionProfile profile = guide.getConnectionProfile();
		return profile;
	}

	public  IProject getProject() {
	    return wizard.getProject();
	}

	/**
	 * Returns false when there is no assist, so callers default to the non-390 behaviour.
	 */
	public boolean is390() {
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard
				.getAssist();
		if (guide == null) {
			return false;
		}
		return guide.is390();
	}
	
	public void setDbConnection(ConnectionInfo info) {		
		UdfCreateWizardAssist guide = (UdfCreateWizardAssist) UdfCreateWizard.getAssist();
		if (guide != null) {
			guide.setDbConnection(info);
		}
	}
	
	public void setDbSchema(String name) {		
		db_schema = name;
	}
	
	public void setSqlStmt(String stmt) {
		sql_stmt = stmt;
	}

	public void setCon(Connection sharedConnection) {
		con = sharedConnection;
	}

	public Connection getCon() {
		return con;
	}

	public String getDbSchema() {
		return db_schema;
	}

	public String getSqlStmt() {
		return sql_stmt;
	}
}

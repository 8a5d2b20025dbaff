/*
 * A workflow view where the user picks which sections of a single-query access-plan report to
 * produce (table, index and, for z/OS only, predicate) and which formats (HTML, text), and then
 * runs it. initialize sets up the context, the connection wrapper and the database type, then
 * loads the saved defaults through restore. createControl builds the widgets, and each checkbox
 * listener copies its state into a boolean field and re-runs refreshOK to gate the Run button. On
 * Run, apReport turns those booleans into report properties, merges them over the stored
 * "report_options" preference and starts the report action that the process adapter returns.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class InvokeAccessPlanReportView extends AbstractTuningFunctionView {
	
	/**
	 * Rebuilt by both initialize and createControl from the workflow context; destroy nulls it,
	 * and update then does nothing.
	 */
	private IContext context = null;
	
	Button tuningReportBtn;
	Button apReportBtn;
	Button collectActualCostBtn;
	
	protected COMPONENT[] actions;
	
	private boolean isTutorial = false;
	
	/**
	 * Decides whether the predicate checkbox exists. refreshOK, restore, save and getProperties
	 * repeat the same z/OS test, so they touch that checkbox only when it was created.
	 */
	private DatabaseType dbType = DatabaseType.UNKNOWN;
	/**
	 * Built in initialize from the connection info, or from the project model in tutorial mode;
	 * apReport uses it for the authority check and to pick the process adapter.
	 */
	private ConnectionWrapper connWrapper;
	
	private Button okButton;
	
	private Composite mainPanel;
	
	private Button restoreDefaultsButton;
	private Button saveAsDefaultButton;
    private Button showTableReportCheckBox;
    private Button showPredicateReportCheckBox;
    private Button showIndexReportCheckBox;
    private Button htmlCheckBox;
    private Button textCheckBox;
    
    /**
     * The fields from here through showLegend mirror the checkbox states; getProperties reads
     * these fields rather than the widgets when the report is run.
     */
    boolean showTable;
    boolean showPredicate;
    boolean showIndex;
    boolean htmlFormat;
    boolean textFormat;
    /**
     * Has no checkbox; its value comes only from the saved preference in restore and is written
     * back unchanged by save.
     */
    boolean showLegend;
    boolean save;
    boolean restore;
	
    IContextExt runtimeContext;
    
	@Override
	public Control createControl(Composite parent, int style) {
		Composite view = new Composite(parent, SWT.NONE);
		view.setBackground(ColorConstants.listBackground);
		UpgradeFeatureUtil.getUpgradeTextFont();
		
		final GridLayout layout = new GridLayout();
		layout.marginWidth = 15;
		layout.marginHeight = 15;
		view.setLayout(layout);
		view.setLayoutData(GUIUtil.createGrabHorizon());
		
		Label label = new Label(view, SWT.WRAP);
		label.setText(OSCUIMessages.INVOKE_TAB_APREPORT_VIEW_DESC);
		GridData griddata = new GridData();
		griddata.grabExcessHorizontalSpace = true;
		griddata.horizontalAlignment = GridData.FILL;
		label.setLayoutData(griddata);
		
		
		label = new Label(view, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.WRAP);
		label.setLayoutData(DBCUIUtil.createGrabHorizon());
		
		GUIUtil.createSpacer(view, 2);
		
		mainPanel = view;
		
		// Replaces any context built in initialize, so the database type is worked out again here
		// from this fresh context.
		context = new Context(this.getRuntimeContext());
		
		runtimeContext=(IContextExt)context.getWorkflowContext();
		
		// In demo mode there is no live connection, so the type is mapped from the tutorial type:
		// TUTORIAL_LUW becomes DB2LUW, and any other tutorial type becomes DB2ZOS.
		if(!context.isDemo())
			dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
		else{
			if(context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW)){
				dbType = DatabaseType.DB2LUW;
			}else{
				dbType = DatabaseType.DB2ZOS;
			}
		}
		
		createViewArea();
		
		// Registers the panel with the dialog-font listener so the view's fonts follow changes to
		// the workbench dialog font.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", mainPanel);
		
		return mainPanel;
	}
	
	/**
	 * Builds the option group, the format group, the default buttons and the Run button, in that
	 * order, on mainPanel, which createControl must set before calling this.
	 */
	private void createViewArea() {
		
		Group optionGroup = new Group(mainPanel,SWT.NONE);
		optionGroup.setText(OSCUIMessages.REPORT_OPTION);
		optionGroup.setBackground(ColorConstants.listBackground);
		GridData data = new GridData(GridData.GRAB_HORIZONTAL);
		optionGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.numColumns = 3;
		optionGroup.setLayout(layout);

		GUIUtil.createSpacer(mainPanel, 1);
        
        showTableReportCheckBox = new Button(optionGroup, SWT.CHECK);
        showTableReportCheckBox.setFont(mainPanel.getFont());
        showTableReportCheckBox.setText(OSCUIMessages.REPORT_SHOW_TABLE);
        showTableReportCheckBox.setToolTipText(PrefConstants.REPORT_Showtablereport_tooltip);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        showTableReportCheckBox.setLayoutData(data);
        
        // isTutorial is set only in initialize; when it is true, every report checkbox is shown
        // but can't be changed.
        if(isTutorial)
        	showTableReportCheckBox.setEnabled(false);
        
        showTableReportCheckBox.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(showTableReportCheckBox.getSelection())
					showTable = true;
				else
					showTable = false;
				refreshOK();
			}
        });
   
        
        showIndexReportCheckBox = new Button(optionGroup, SWT.CHECK);
        showIndexReportCheckBox.setFont(mainPanel.getFont());
        showIndexReportCheckBox.setText(OSCUIMessages.REPORT_SHOW_INDEX);
        showIndexReportCheckBox.setToolTipText(PrefConstants.REPORT_Showindexreport_tooltip);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        showIndexReportCheckBox.setLayoutData(data);
        
        if(isTutorial)
        	showIndexReportCheckBox.setEnabled(false);
        
		showIndexReportCheckBox.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(showIndexReportCheckBox.getSelection())
					showIndex = true;
				else
					showIndex = false;
				refreshOK();
			}
		});
		
		// The predicate section is offered only for z/OS targets; on LUW this checkbox stays null.
		if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS) {
			
			showPredicateReportCheckBox = new Button(optionGroup, SWT.CHECK);
			showPredicateReportCheckBox.setFont(mainPanel.getFont());
			showPredicateReportCheckBox.setText(OSCUIMessages.REPORT_SHOW_PREDICATE);
			showPredicateReportCheckBox.setToolTipText(PrefConstants.REPORT_Showpredicatereport_tooltip);
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.horizontalSpan = 2;
			showPredicateReportCheckBox.setLayoutData(data);
			
			if(isTutorial)
				showPredicateReportCheckBox.setEnabled(false);

			showPredicateReportCheckBox.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e) {
					if(showPredicateReportCheckBox.getSelection())
						showPredicate = true;
					else
						showPredicate = false;
				refreshOK();
				}
			});
			
		}
		Group formatGroup = new Group(mainPanel,SWT.NONE);
		formatGroup.setText(OSCUIMessages.REPORT_FORMATS);
		formatGroup.setBackground(ColorConstants.listBackground);
		data = new GridData(GridData.GRAB_HORIZONTAL);
		formatGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.numColumns = 3;
		formatGroup.setLayout(layout);
		
		GUIUtil.createSpacer(mainPanel, 1);
		
		htmlCheckBox = new Button(formatGroup, SWT.CHECK);
		htmlCheckBox.setFont(mainPanel.getFont());
		htmlCheckBox.setText(OSCUIMessages.REPORT_SHOW_HTML);
		htmlCheckBox.setToolTipText(PrefConstants.REPORT_HTML_tooltip);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		htmlCheckBox.setLayoutData(data);
		
		if(isTutorial)
			htmlCheckBox.setEnabled(false);

		htmlCheckBox.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if(htmlCheckBox.getSelection())
					htmlFormat = true;
				else
					htmlFormat = false;
				refreshOK();
			}
			
		});
		
		textCheckBox = new Button(formatGroup, SWT.CHECK);
		textCheckBox.setFont(mainPanel.getFont());
		textCheckBox.setText(OSCUIMessages.REPORT_SHOW_TXT);
		textCheckBox.setToolTipText(PrefConstants.REPORT_TEXT_tooltip);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		textCheckBox.setLayoutData(data);
		
		if(isTutorial)
			textCheckBox.setEnabled(false);
        
		textCheckBox.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if(textCheckBox.getSelection())
					textFormat = true;
				else
					textFormat = false;
				refreshOK();
			}
			
		});
		
		// The text format is turned off and cleared for LUW tutorials. In demo mode dbType was
		// already mapped to DB2LUW, so the second test is what catches that case.
		if(dbType == DatabaseType.TUTORIAL_LUW || (context.isDemo() && context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))) {
			textCheckBox.setEnabled(false);
			textCheckBox.setSelection(false);
		}
		
		this.createDefaultSection(mainPanel);
		
		GUIUtil.createSpacer(mainPanel, 2);
		
		Composite buttonComposite = new Composite (mainPanel,  SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		buttonComposite.setLayoutData(data);
		layout = new GridLayout();
		buttonComposite.setLayout(layout);
		buttonComposite.setBackground(mainPanel.getBackground());
		
		okButton = new Button(buttonComposite,SWT.PUSH);
		okButton.setText(OSCUIMessages.INVOKE_TAB_CHOOSE_TUNING_RUN_BUTTON);
		GridData okdata = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		okButton.setLayoutData(okdata);
		okButton.addSelectionListener(new SelectionAdapter(){
			
			public void widgetSelected(SelectionEvent event){
				
				
				apReport();
				
			}
		});

		// Copies each parent's background onto its children so checkboxes and labels blend with
		// the list-coloured panel instead of using their default colour.
		for( int i=0;i<optionGroup.getChildren().length;i++){
			optionGroup.getChildren()[i].setBackground(optionGroup.getParent().getBackground());
		}
		
		for( int i=0;i<formatGroup.getChildren().length;i++){
			formatGroup.getChildren()[i].setBackground(formatGroup.getParent().getBackground());
		}
		
		for( int i=0;i<mainPanel.getChildren().length;i++){
			mainPanel.getChildren()[i].setBackground(mainPanel.getParent().getBackground());
		}
		
	}
	
	/**
	 * Enables Run only when at least one format and at least one report section are ticked. For
	 * example, HTML on with table, index and predicate all off gives false. The null check covers
	 * calls made before the button exists.
	 */
	private void refreshOK() {
		boolean hasOneFormat = this.htmlCheckBox.getSelection() || this.textCheckBox.getSelection();
		boolean hasOneOption = this.showTableReportCheckBox.getSelection() || this.showIndexReportCheckBox.getSelection() ;
		if(dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS)
		{
			hasOneOption = hasOneOption || this.showPredicateReportCheckBox.getSelection();
		}
		if ( this.okButton != null ){
			
			okButton.setEnabled(hasOneFormat && hasOneOption);
			
		}
		
	}
	
	/**
	 * Adds the Restore Defaults and Save As Default buttons; both are disabled in demo mode, so
	 * tutorial sessions can't change the stored preferences.
	 */
	private void createDefaultSection(Composite mainPanel)
	{
		Composite btnCmp = new Composite(mainPanel, SWT.NONE);
		btnCmp.setBackground(mainPanel.getParent().getBackground());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		btnCmp.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalIndent = 2;
		restoreDefaultsButton = GUIUtil.createButton(btnCmp, OSCUIMessages.REPORT_RESTORE_DEFAULT, OSCUIMessages.REPORT_RESTORE_DEFAULT);
		restoreDefaultsButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				restore();
			}
		});
		saveAsDefaultButton = GUIUtil.createButton(btnCmp, OSCUIMessages.REPORT_SAVE_DEFAULT, OSCUIMessages.REPORT_SAVE_DEFAULT);
		saveAsDefaultButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				save();
			}
		});
		if (context.isDemo()) {
			restoreDefaultsButton.setEnabled(false);
			saveAsDefaultButton.setEnabled(false);
		}
		save = false;
		restore = false;
	}
	
	/**
	 * Loads the saved query-report preferences into the checkboxes and the mirrored booleans, then
	 * refreshes the Run button. Setting a selection in code fires no selection listener, which is
	 * why the booleans are copied from the widgets afterwards. A missing key compares unequal to
	 * "YES" and so leaves the box unticked. The checkboxes must already exist.
	 */
	private void restore() {
		Properties properties = PrefConfiguration.getQueryReportConfiguration();
		this.showIndexReportCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_SHOW_INDEX_REPORT")) );
		if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS)
			this.showPredicateReportCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_SHOW_PREDICATE_REPORT")) );
		this.showTableReportCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_SHOW_TABLE_REPORT")) );
		this.htmlCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_GEN_HTML")) );
		this.textCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_GEN_TEXT")) );	
		showTable = showTableReportCheckBox.getSelection();
		if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS)
			showPredicate = showPredicateReportCheckBox.getSelection();
		showIndex = showIndexReportCheckBox.getSelection();
		htmlFormat = htmlCheckBox.getSelection();
		textFormat = textCheckBox.getSelection();
		showLegend = "YES".equals(properties.getProperty("QUERY_SHOW_LEGEND"));
		
		refreshOK();
	}
	
	/**
	 * Writes the current checkbox states back as "YES"/"NO". The predicate key is written only for
	 * z/OS, so any older stored value is left as it was on LUW.
	 */
	private void save() {
		Properties prop = PrefConfiguration.getQueryReportConfiguration();
        prop.setProperty("QUERY_SHOW_INDEX_REPORT" , this.showIndexReportCheckBox.getSelection()?"YES":"NO");
        if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS)
        	prop.setProperty("QUERY_SHOW_PREDICATE_REPORT" , this.showPredicateReportCheckBox.getSelection()?"YES":"NO");
        prop.setProperty("QUERY_SHOW_TABLE_REPORT" , this.showTableReportCheckBox.getSelection()?"YES":"NO");
        prop.setProperty("QUERY_GEN_HTML" , this.htmlCheckBox.getSelection()?"YES":"NO");
        prop.setProperty("QUERY_GEN_TEXT", this.textCheckBox.getSelection()?"YES":"NO");
        prop.setProperty("QUERY_SHOW_LEGEND", showLegend?"YES":"NO");

        PrefConfiguration.setQueryReportConfiguration(prop);
	}
	
	/**
	 * Builds the report options from the mirrored booleans; non-z/OS targets always get "NO" for
	 * the predicate report, because that checkbox doesn't exist there.
	 */
	private Properties getProperties(){
		Properties properties=new Properties();
		properties.put("QUERY_SHOW_INDEX_REPORT" , showIndex?"YES":"NO");
		properties.put("QUERY_SHOW_TABLE_REPORT", showTable?"YES":"NO");
		if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS)
			properties.put("QUERY_SHOW_PREDICATE_REPORT", showPredicate?"YES":"NO");
		else
			properties.put("QUERY_SHOW_PREDICATE_REPORT", "NO");
		properties.put("QUERY_GEN_HTML", htmlFormat?"YES":"NO");
		properties.put("QUERY_GEN_TEXT", textFormat?"YES":"NO");
		properties.put("QUERY_SHOW_LEGEND", showLegend?"YES":"NO");
		return properties;
	}
	
	/**
	 * Runs the report: checks the connection and authority, makes sure a statement with an SQL
	 * object exists, checks that the BASIC advisor is enabled, works out the output path, merges
	 * the options and runs the explain action. Each failed check simply returns and shows nothing.
	 */
	@Deprecated
	private void apReport() {
		// Marks that the report was requested; openRelatedVersionTab4Tutorial reads this flag to
		// switch to the report menu item and then clears it.
		context.getSession().setAttribute("SINGLE_QUERY_APG_REPORT", true);
		if (!context.isDemo()) {
			if (!verifyConnection())
				return;
		}
		
		if (!connWrapper.checkAuthority(COMPONENT.QUERY_REPORT))
			return ;
		
		
		
		// No SQL has been captured yet, so an empty SQL object is created and shared with both
		// contexts and attached to the statement, creating a statement first if none exists.
		if(context.getVSQL() == null ) {
			
			SQL sql = SQLManager.create("", new HashMap(0));
			context.setVSQL(sql);
			((IContextExt)context.getWorkflowContext()).setVSQL(sql);
			IStatement stmt = context.getStatement();
			if(stmt == null) {
				stmt = context.getWorkflowContext().createStatement();
				context.setStatement(stmt);
			}
			
			stmt.setSQL(sql);
		}
		
		if (!context.isDemo()) {
			Hashtable<String, Boolean> advisorStatus = context.getAdvisorStatus();
			Boolean enabled = advisorStatus.get(AccessConfigInfoFromDB.pkgGroup.BASIC.name());
			// A missing entry for BASIC counts the same as false and stops the run.
			if (!context.isDemo() && (enabled == null || (!enabled)))
				return;
			GUIUtil.updateSingleQueryContext(context, false, connWrapper);
	
			context.setRefreshSingleQueryReviewView(true);
			context.getWorkflowContext().setRefreshSingleQueryReviewView(true);
			// Adds a new version under the statement named by the context's version name; the
			// report path below ends with the same name.
			context.getStatement().addVersion(context.getVersionName());
		}
		
		String path = null;
		// For internal projects the path is built from model names: project P, group W, statement
		// S and version V give "/P/W/S/V" with a Unix separator. For other projects it is the
		// statement resource's workspace path plus the version.
		if(context.getProjectModel().isInternal()) {
			String tempPath = File.separator + context.getProjectModel().getName();
			tempPath += File.separator + context.getStatement().getParent().getName();
			tempPath += File.separator + context.getStatement().getName();
			tempPath += File.separator + context.getVersionName();
			path = tempPath;
		}	
		else {
			path = context.getStatement().getResource().getFullPath().toString();
			path += File.separator + context.getVersionName();
		}
		
		// The stored options are the base, and every key from getProperties overwrites its
		// counterpart, so the choices on screen win over saved defaults for these six keys.
		Properties props = context.getPreferenceByKey("report_options", 0);
		
		Properties properties = getProperties();
		
		Iterator<Object> iter = properties.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			props.setProperty(key, properties.getProperty(key));
		}
		
		props.put("QUERY_REPORT_PATH", path);
		
		context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02", true);
		
		// The adapter is chosen by the wrapper's database type, and the returned report action is
		// cast to ExplainAction before it runs.
		IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(connWrapper.getType());
		ExplainAction action = (ExplainAction) procAdapter.getReportAction(context, props, true);
		action.run();
	}
	
	/**
	 * Returns the result of connect(), not of testConnection(). The connection info is copied into
	 * both contexts only when the test passes; if reading it throws ConnectionFailException, the
	 * earlier info is kept.
	 */
	private boolean verifyConnection() {
		IConnectionProvider conProv = context.getConnectionProvider();
		boolean connect = conProv.connect();
		if (conProv.testConnection()) {
			try {
				context.setConnectionInfo(conProv.getConnectionInfo());
				context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());
			} catch (ConnectionFailException e) {
				// ignore
			}
		}
		return connect;
	}

	/**
	 * Only acts when the statement's first child is a version. It sets explain mode "2" and sends
	 * a review event carrying the SQL and the statement. If apReport set the session flag, it also
	 * selects the report menu item, then always clears the flag so a later review doesn't open the
	 * report again.
	 */
	private void openRelatedVersionTab4Tutorial() {
		
		if( context.getStatement().getChildren().length > 0 && (context.getStatement().getChildren()[0] instanceof IVersion) ) {
			IVersion version = (IVersion) context.getStatement().getChildren()[0];
			
			context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));
			
			Event event = new Event("REVIEW_SINGLE_QUERY_RECOMMENDATIONS");
			
				event.getData().put("SQL_TO_REVIEW", context.getVSQL());
				event.getData().put("STMT_TO_REVIEW", context.getStatement());
			
			context.getService().sendEvent(event);
			
			Boolean apreportGen = (Boolean)context.getSession().getAttribute("SINGLE_QUERY_APG_REPORT");
			if(apreportGen != null && apreportGen)
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM05");
			
			context.getSession().setAttribute("SINGLE_QUERY_APG_REPORT", false);
			
		}
		
	}

	@Override
	public void destroy() {
		context = null;
	}

	/**
	 * Sets the tutorial flag, then either builds the wrapper from the live connection, working out
	 * the database type and copying the advisor status, or builds it from the project model in
	 * tutorial mode. It then loads the saved report defaults.
	 */
	@Override
	public void initialize(
			com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		context = new Context(workflowContext);
		
		isTutorial = GUIUtil.isDemo(context);
		
		if(!isTutorial) {
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
			context.setAdvisorStatus(this.getRuntimeContext().getAdvisorStatus());			
		}
		else {
			connWrapper = new ConnectionWrapper(context.getProjectModel());	
		}
		
		context.setConnectionWrapper(connWrapper);
		
		this.restore();
	}

	/**
	 * Re-binds the existing context to the new workflow context and repeats the empty-SQL setup
	 * that apReport also does. It returns at once if destroy has already run.
	 */
	@Override
	public void update(
			com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		if(context == null) return;
		context.init(workflowContext);
		
		if(!isTutorial) {
			dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
		}
		
		if(context.getVSQL() == null ) {
			
			SQL sql = SQLManager.create("", new HashMap(0));
			context.setVSQL(sql);
			((IContextExt)context.getWorkflowContext()).setVSQL(sql);
			IStatement stmt = context.getStatement();
			if(stmt == null) {
				stmt = context.getWorkflowContext().createStatement();
				context.setStatement(stmt);
			}
			
			stmt.setSQL(sql);
		}
		// Any "partial" attribute other than "NO" replaces the SQL text with the partial-SQL
		// message; a missing attribute leaves the text untouched.
		if(context.getVSQL().getAttr("partial")!=null && !context.getVSQL().getAttr("partial").equals("NO")){
			context.getVSQL().setText(OSCUIMessages.INVOKE_TAB_PARTIAL_SQL_TEXT);
		}
		
	}

}

/*
 * Builds an SWT form view that loads SQL statements from a text file the user picks, and then
 * shows them in an output table. createControl stacks three parts: a header with connection
 * status, a source section, and an output section that starts hidden. The header also gets a
 * capture-environment toolbar when the runtime context is DB2 for z/OS. The run button passes the
 * path, character set and trimmed separator to LoadQueriesFromFileProgress inside a cancellable
 * progress dialog. output reveals and fills the table, and getSourceDef wraps the table's
 * statements with qualifier, path and charset conditions so they can be saved as a workload.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.LUWExplainUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class CaptureFromFileView extends AbstractCaptureView implements ISaveWorkloadSupport,
		ICaptureSQLEnvProvider {

	/**
	 * Passed as the class identifier to the trace and exception-log calls in run.
	 */
	public static String CLASS_NAME = CaptureFromFileView.class.getName();

	private Text pathField = null;

	private CaptureOutputTable outputTable;

	/**
	 * Paired by position with columnNames when output builds the TableColumns, so both arrays must
	 * keep the same length and order.
	 */
	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };

	private String[] columnNames = new String[] { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

	private FormToolkit toolkit;

	private Combo charSetCombo;

	private Text sepChar;

	private Section outputSection;

	private CaptureSQLEnvToolbar captureQueryEnvToolBar;

	private Label separatorLine = null;

	private SQL sql2CaptureEnv;

	/**
	 * Must be set before createTop runs, because createTop uses it to choose between the toolbar
	 * and a plain connection widget.
	 */
	private boolean isDB2ZOS = false;

	private ConnectionStatusWidget connWidget;
	
	/**
	 * Holds the qualifier the user types; getConditions turns its processed text into the
	 * QUALIFIER condition.
	 */
	public Text qualifier;

	public Control createControl(Composite parent, int style)
	{
		Composite container = new Composite(parent, SWT.FLAT);

		// setting look
		container.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();

		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		container.setLayout(layout1);

		// start draw up
		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());
		Composite c = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);
        // Without a runtime context the flag stays false and the header gets only a plain
        // ConnectionStatusWidget.
        if(getRuntimeContext()!=null)
        {
		    isDB2ZOS = GUIUtil.isDB2z(getRuntimeContext());
		}
		// The order matters: createTop needs isDB2ZOS and creates connWidget, and selectFile later
		// hides the outputSection that createStatementsSection creates.
		createTop(c);
		createSourceSection(c);
		createStatementsSection(c);

		// set contexthelp
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_tex_file_title");

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
		return container;
	}

	private void createTop(Composite c)
	{

		Label label = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_FILE_VIEW_TOP_MSG,
				SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		label.setLayoutData(gd);

		if (isDB2ZOS) {
			// On z/OS the toolbar builds the connection widget, and the field is then taken from
			// the toolbar.
			captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
			connWidget = captureQueryEnvToolBar.getConnWidget();

		} else {
			connWidget = new ConnectionStatusWidget(c, toolkit);
		}

		// Guards the case where the toolbar hands back no connection widget.
		if (connWidget != null) {
			connWidget.setHelpContextID(getContextHelpId());
		}
	}

	private void createStatementsSection(Composite parent)
	{

		// create the output section
		outputSection = toolkit.createSection(parent, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);

		// create the sub composite
		Composite container = toolkit.createComposite(outputSection);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		// create table
		outputTable = new CaptureOutputTable(this, container, toolkit);
		HelpAction.addHelpIcon(outputSection, this.getOutputTableHelpID());

		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());

		outputSection.setExpanded(true);
		// The section stays hidden until output receives a capture result, and selectFile hides it
		// again when the file changes.
		outputSection.setVisible(false);
	}

	private void createSourceSection(Composite parent)
	{
		Section section = toolkit.createSection(parent, 262);
		section.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_SOURCE);

		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		// Three-column grid: each row is a label, a field, and then a button or an empty filler
		// label; the step labels span all three columns.
		layout.numColumns = 3;
		layout.verticalSpacing = 5;
		container.setLayout(layout);

		Label step1 = toolkit.createLabel(container,
				OSCUIMessages.CAPTURE_SQL_FILE_LABEL_STEP1);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = SWT.FILL;
		gd1.verticalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalSpan = 3;
		step1.setLayoutData(gd1);
		
		Label label_qualifier = toolkit.createLabel(container, OSCUIMessages.WCC_FILTER_PAGE_QUALIFIER);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalIndent = 10;
		label_qualifier.setLayoutData(gd);		

		qualifier = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.verticalAlignment = GridData.CENTER;
		gd.widthHint = 200;			
		// Spanning two columns fills the row, so the file path label starts a new row.
		gd.horizontalSpan = 2;
		qualifier.setLayoutData(gd);
		
		Label label = toolkit.createLabel(container, OSCUIMessages.CAPTURE_SQL_FILE_VIEW_FILE_PATH);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalIndent = 10;
		label.setLayoutData(gd);

		// The field starts with a prompt message as its text and is disabled, so only the browse
		// dialog can put a real path in it.
		pathField = toolkit.createText(container,
				OSCUIMessages.CAPTURE_SQL_FILE_VIEW_BROWSE_AND_SELECT_FILE,
				SWT.BORDER);

		gd = new GridData();
		gd.widthHint = 400;
		gd.verticalAlignment = GridData.CENTER;
		pathField.setLayoutData(gd);
		pathField.setEnabled(false);

		Button browerBtn = toolkit.createButton(container,
				OSCUIMessages.CAPTURE_SQL_FILE_VIEW_BROWSE_BUTTON, SWT.PUSH);

		browerBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				selectFile();
			}
		});

		// character set

		label = toolkit.createLabel(container,
				OSCUIMessages.CAPTURE_SQL_FILE_VIEW_CHARACTER_SET);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalIndent = 10;
		label.setLayoutData(gd);

		// Read-only, so only names the JVM reports can be chosen; the default is UTF-8.
		charSetCombo = new Combo(container, SWT.READ_ONLY | SWT.FLAT);
		toolkit.adapt(charSetCombo);

		gd = new GridData();
		gd.widthHint = 200;
		gd.verticalAlignment = GridData.CENTER;
		charSetCombo.setLayoutData(gd);
		charSetCombo.setItems(getCharSets());
		charSetCombo.setText("UTF-8");
		
		// filler for the third column
		label = toolkit.createLabel(container, "");
		
		// seperating char
		label = toolkit.createLabel(container,
				OSCUIMessages.CAPTURE_SQL_FILE_VIEW_SEPARATING_CHAR_LABEL);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalIndent = 10;
		label.setLayoutData(gd);

		// The separator is limited to a single character and defaults to ";", but initialize
		// replaces it with the STATEMENT_DELIMITER preference.
		sepChar = toolkit.createText(container, ";",
				SWT.BORDER);
		sepChar.setTextLimit(1);
		gd = new GridData();
		gd.verticalAlignment = GridData.CENTER;

		gd.widthHint = 10;
		sepChar.setLayoutData(gd);

		
		label = toolkit.createLabel(container, "");
		Label step2 = toolkit.createLabel(container, OSCUIMessages.CAPTURE_SQL_FILE_LABEL_STEP2);
		// Reuses gd1, so the second step label spans all three columns just like the first.
		step2.setLayoutData(gd1);
		
		Button captureBtn = toolkit.createButton(container,
				OSCUIMessages.CAPTURE_SQL_FILE_VIEW_RUN_BUTTON, SWT.PUSH);
		gd = new GridData();
		gd.horizontalIndent = 10;		
		captureBtn.setLayoutData(gd);

		// adding listener
		captureBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				run();
			}
		});

		section.setClient(container);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		section.setLayoutData(gd);

		// set contexthelp
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(container, "com.ibm.datatools.dsoe.ui.cap_tex_file_source");
		HelpAction.addHelpIcon(section, "com.ibm.datatools.dsoe.ui.cap_tex_file_source");
		section.setExpanded(true);
	}

	/**
	 * Get all available character set to create a combo box for user to select. Get update
	 * from JVM
	 */
	private String[] getCharSets()
	{
		// availableCharsets returns a map sorted by canonical name, so the combo lists the names
		// alphabetically.
		Map<String, Charset> charsetMap = Charset.availableCharsets();

		List<String> charsetList = new ArrayList<String>();

		for (Iterator<String> iterator = charsetMap.keySet().iterator(); iterator.hasNext();) {
			String charsetName = iterator.next();
			charsetList.add(charsetName);
		}

		String[] charSets = new String[charsetList.size()];

		// The presized array is filled and returned directly.
		return charsetList.toArray(charSets);
	}

	/**
	 * Run the capture
	 */
	protected void run()
	{
		// check the path is valid
		File file = new File(pathField.getText());

		// A missing path returns silently, which includes the untouched prompt text, because no
		// file has that name.
		if (!file.exists())
			return;

		// The separator is trimmed, so a single space typed as the separator reaches the loader as
		// an empty string.
		LoadQueriesFromFileProgress progress = new LoadQueriesFromFileProgress(this,
				pathField.getText(), charSetCombo.getText(), sepChar.getText().trim());

		ProgressMonitorDialog dialog = new ProgressMonitorDialog(GUIUtil.getShell());

		try {
			if (Tracer.isEnabled()) {
				GUIUtil.traceOnly(CLASS_NAME, "protected void run()",
						"Begin to capture SQL from text file " + file.getAbsolutePath());
			}
			// Runs in a forked thread with a Cancel button. Failures are logged and shown here;
			// cancellation is not reported from here.
			dialog.run(true, true, progress);
		} catch (InvocationTargetException e1) {
			// A failure inside the runnable arrives wrapped, and the dialog shows the inner target
			// exception rather than the wrapper.
			GUIUtil.exceptionLogTrace(e1, CLASS_NAME, "protected void run()", e1.getMessage());
			OSCMessageDialog.showErrorDialog(e1.getTargetException());
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Open the file selection Dialog
	 */
	private void selectFile()
	{

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		FileDialog fd = new FileDialog(shell, SWT.OPEN);
		fd.setText(OSCUIMessages.CAPTURE_SQL_FILE_VIEW_OPEN_SQL_SOURCE_FILE);

		String[] filterExt =
		{ "*.*" };
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();

		if (selected == null)
			return;

		// Picking a different file hides the earlier output so it is not shown against the new
		// path. Re-picking the same file keeps it, and cancelling the dialog (null) changes
		// nothing.
		if (!selected.equals(this.pathField.getText())) {
			outputSection.setVisible(false);
		}
		this.pathField.setText(selected);
	}

	/**
	 * Clear and release resources
	 */
	public void destroy()
	{
		this.context = null;
		// Disposing the toolkit releases the form resources it created, so the view cannot be
		// redrawn after destroy.
		toolkit.dispose();
	}

	/**
	 * Initialize the content of the view with the specified runtime context.
	 * 
	 * @param context
	 *            the runtime context for this view.
	 */

	public void initialize(IContext context)
	{
		this.context = context;
		// A demo context has no live connection, so the widget gets the database type name and a
		// flag instead of connection info.
		if (this.context != null && connWidget != null) {
			if (!context.isDemo())
				connWidget.update(context.getConnectionInfo());
			else
				connWidget.update(context.getDatabaseType().toString(), true);
		}
		
		// Runs even when the context is null, so the separator always comes from preferences after
		// initialize.
		sepChar.setText(com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer.getPreferenceStore().getString("STATEMENT_DELIMITER"));
		
		if(context != null && !context.isDemo())
		{
			// The qualifier prefers the cached schema and falls back to the connection's user
			// name. The profile user id is used only when both of these are null.
			String schema = getSchema();	
			if(schema != null)
				qualifier.setText(schema);
			else
			{
				IConnectionProfile profile = this.context.getConnectionProfile();
				String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
				// Element 0 of the returned pair is the user id.
				qualifier.setText(uidpwd[0]);
			}
		}
	}

	/**
	 * Updates the view content with the specified runtime context.
	 * 
	 * @param context
	 *            the runtime context for this view.
	 */
	public void update(IContext context)
	{
		this.context = context;

		if (isDB2ZOS && captureQueryEnvToolBar != null && separatorLine != null) {
			captureQueryEnvToolBar.setIconStatus(true);
			separatorLine.setVisible(true);
		}

		// update the connection widget
		this.updateConnectionWidget(connWidget);

	}

	/**
	 * Output the result to a view.
	 * 
	 * @param result
	 */

	public void output(List<SQL> result)
	{
		outputSection.setVisible(true);
		// Replaces the table content with the two fixed columns; null is passed for the column
		// tooltips.
		this.outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
	}

	public void refresh(List<SQL> result)
	{
		this.outputTable.refresh(result, false);
	}

	
	public IContext getContext()
	{
		return this.context;
	}


	public List<Queries2WorkloadSourceDef> getSourceDef()
	{
		
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		// A single FILE source holding the current conditions and whatever statements the table
		// now contains.
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.FILE, getConditions(), this.outputTable.getSQLs()));
		return result;
	}
	
	
	private List<Condition> getConditions()
	{
		List<Condition> conditions = new ArrayList<Condition>();
		
		// Only the qualifier goes through getProcessedValue; the path and charset are stored as
		// shown in their widgets, all with the "=" operator.
		conditions.add(new Condition("QUALIFIER", "=", DSOECommonUtil.getProcessedValue(this.qualifier.getText())));
		conditions.add(new Condition("PATH", "=", this.pathField.getText()));
		conditions.add(new Condition("CHARSET", "=", this.charSetCombo.getText()));
		
		return conditions;
	}
	
	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_tex_file_capout";
	}

	public SQL getCaptureEnvSQL()
	{
		return this.sql2CaptureEnv;
	}

	/**
	 * Holds the statement exposed through ICaptureSQLEnvProvider; within this class it is only
	 * read back by getCaptureEnvSQL.
	 */
	public void setCaptureEnvSQL(SQL sql)
	{
		this.sql2CaptureEnv = sql;
	}
	
	private String getSchema()
	{
		String schema = null;
		try {
			// The cached properties are keyed by database name plus a resource suffix. An
			// IOException is logged and the user-name fallback below still applies.
			Properties sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
			if(sqlidvalues != null)
				schema = (String) sqlidvalues.get(context.getDBConfigCacheManager()
						.getDbstatus().getDB_NAME() + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"));
		} catch (IOException e1) {
			GUIUtil.exceptionLogTrace(e1, "CaptureFromFileView", "getSchema()", e1.getMessage());
		}
		// Both a missing cached value and an empty one fall back to the user name of the context's
		// connection.
		if(schema == null || schema.length() == 0){
			schema = LUWExplainUtil.getUserName(context.getConnection());
		}
		
		return schema;
	}

}

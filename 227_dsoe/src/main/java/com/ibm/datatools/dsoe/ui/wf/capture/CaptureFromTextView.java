/*
 * Builds an Eclipse Forms view where SQL text is typed in and sent on for tuning. createControl
 * lays out the widgets and puts a hint line in the text area, which is cleared when the area gets
 * focus. addListener wires the buttons: invoke sends a TUNE_SELECTED_QUERY event through the
 * context's service, clear empties the text, and format calls a static formatter. Before sending,
 * checkForMultipleStatements strips comments, splits on the delimiter preference and asks whether
 * to keep only the first statement. The output section is built on the first output call, so
 * refresh and getSourceDef depend on that call having happened; the inherited context field gates
 * invoke and is cleared by destroy.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeSingleQueryRunAllAdvisorsView;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The UI for capture SQL from text
 * 
 */
public class CaptureFromTextView extends AbstractCaptureView implements
		ICaptureSQLEnvProvider, ISaveWorkloadSupport {
	/**
	 * Passed as the class name in every trace call this view makes.
	 */
	public static String CLASS_NAME = CaptureFromTextView.class.getName();
	private FormToolkit toolkit;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	private Text queryText;
	private Text originalQueryText;
	private Button invoke;
	private Button clear;
	private Button formatSQL;
	private Section outputSection;
	private CaptureOutputTable outputTable;
	private Section orignalStatementSection;

	/**
	 * Parallel to columnNames: index 0 is the statement number and index 1 the statement text, and
	 * output pairs them in one TableColumns.
	 */
	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };
	private String[] columnNames = new String[] {
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };
	/**
	 * Set once in createControl from the runtime context, and stays false without one. It decides
	 * whether the grid has five or four columns and whether the environment toolbar is built.
	 */
	private boolean isDB2ZOS= false;
	private Label separatorLine = null;
	private ConnectionStatusWidget connWidget;
	/**
	 * Kept as a field so that output can add the result section to this grid long after
	 * createControl has returned.
	 */
	private Composite c;
	private  Label sqlTextLabel;
	public Control createControl(Composite parent, int style) {

		Composite container = new Composite(parent, 8388608);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		toolkit = new FormToolkit(container.getDisplay());
		final Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);
		 if (getRuntimeContext() != null) {
				isDB2ZOS = GUIUtil.isDB2z(getRuntimeContext());
			}
		// top row, about this view and the connection status
		createTop(c);

		Composite comp = new Composite(c, SWT.NONE);
		comp.setLayoutData(GUIUtil.createGrabBoth());
		layout = new GridLayout();
		layout.marginWidth = 0;
		// The buttons share one row; the environment toolbar is created in this composite only on
		// DB2 for z/OS, hence the extra column. The label and text area below span every column,
		// so each takes a row of its own.
		layout.numColumns = isDB2ZOS?5:4;
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 5;
		comp.setLayout(layout);
		comp.setBackground(ColorConstants.listBackground);

		// invoke
		invoke = toolkit
				.createButton(
						comp,
						OSCUIMessages.CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS,
						SWT.NONE);
		invoke.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS_TOOLTIP);

		clear = toolkit.createButton(comp, OSCUIMessages.CAPTURE_SQL_TEXT_CLEAR,
				SWT.NONE);
		formatSQL = toolkit.createButton(comp,
				OSCUIMessages.INVOKE_TAB_FORMAT_SQL, SWT.NONE);
		formatSQL.setToolTipText(OSCUIMessages.INVOKE_TAB_FORMAT_SQL_TOOLTIP);

       
		if(isDB2ZOS){
			captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this,comp,toolkit);
		}

		sqlTextLabel = toolkit.createLabel(comp, OSCUIMessages.SQLTAB_TEXT_TITLE);

		GridData data = new GridData();
		data.horizontalSpan = isDB2ZOS? 5:4;
		sqlTextLabel.setLayoutData(data);

		// queryText
		queryText = toolkit.createText(comp, "", SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.BORDER);
		data = GUIUtil.createGrabBoth();
		data.horizontalSpan = isDB2ZOS? 5:4;
		queryText.setLayoutData(data);

		// The text was just created empty, so this branch always runs: the buttons start disabled
		// and the hint is shown. The modify listener is not attached yet, so this setText does not
		// re-enable them.
		if(queryText.getText().trim().equals("")){
  			invoke.setEnabled(false);
  			clear.setEnabled(false);
  			formatSQL.setEnabled(false);
  			queryText.setText("-- "+OSCUIMessages.CAPTURE_INPUT_TEXT_ENTER_SQL+"\r\n");
  			}

		queryText.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// remove the input hint once the text gets focus
				String queryTextHint = "-- "+OSCUIMessages.CAPTURE_INPUT_TEXT_ENTER_SQL+"\r\n";
  			 // The hint is removed only on an exact match; if the hint was edited, the text is
  			 // left as it is.
  			 if(queryText.getText().equals(queryTextHint)) {
	               queryText.setText("");
  			 }
			}

		});
		
		// add listener
		addListener();

		// help
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_input_text");

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont",
				parent);
		FontPropertyChangeListener.regist("org.eclipse.jface.textfont",
				queryText);

		return container;
	}

	/**
	 * The section and table are created lazily on the first call, and c.layout() gives the new
	 * section room in the grid. Every call makes the section visible and replaces the table's rows
	 * with the given list.
	 */
	public void output(List<SQL> result) {
		if (outputSection == null) {
			createSubqueryStatementsSection(c);
			c.layout();
		}
		outputSection.setVisible(true);
		outputTable
				.update4NewMessage(result, new TableColumns(columnNames, columnIDs,
						null));
	}

	/**
	 * Uses outputTable directly, so output must have been called at least once before.
	 */
	public void refresh(List<SQL> result) {
		outputTable.refresh(result, true);
		}

	private void createSubqueryStatementsSection(Composite parent) {
		// section
		outputSection = toolkit.createSection(parent, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_TAB_SEPARATE_QUERY_OUTPUT);
		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		//create table
	    outputTable = new CaptureOutputTable(this,container, toolkit);

		// help button
		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());
		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		// Starts hidden; output shows it when there are results to show.
		outputSection.setVisible(false);
	}


	private void addListener() {
		invoke.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Demo contexts cannot invoke; an information box on the first open shell explains
				// this instead.
				if (context != null && context.isDemo()) {
            		MessageBox box = new MessageBox(Display.getCurrent()
							.getShells()[0], SWT.ICON_INFORMATION);
					box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
					box.open();
					return;
            	}
				if (context != null) {

					// An empty result means the user declined the multiple-statement prompt, so
					// nothing is sent.
					String capturedText = checkForMultipleStatements();
					if (capturedText == null || capturedText.length() == 0)
						return;

					// Only keys present in the cached defaults are copied, so the created SQL
					// carries SQLID and SCHEMA attributes only when they are configured.
					Properties sqlidAndSchema = loadDefaultSQLIDAndSchema();
					HashMap attrList = new HashMap();

					if (sqlidAndSchema.get("SQLID") != null)
						attrList.put("SQLID", sqlidAndSchema.get("SQLID"));
					if (sqlidAndSchema.get("SCHEMA") != null)
						attrList.put("SCHEMA", sqlidAndSchema.get("SCHEMA"));


					// The event carries the SQL object plus a flag marking capture as its origin;
					// listeners on the context service react to it.
					Event event = new Event("TUNE_SELECTED_QUERY");
					event.getData().put(
							"SQL_TO_TUNE",

							SQLManager.create(capturedText, attrList));
					event.getData().put("OPEN_INVOKE_SINGLE_QUERY_ADVISORS_FROM_CAPTURE",
							true);

					context.getService().sendEvent(event);
				}
			}

		});

		clear.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				queryText.setText("");

			}

		});

		queryText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e) {
				// No trim here, unlike the initial check, so text of only blanks still enables all
				// three buttons; empty text, as after clear, disables them.
				boolean enableInvoke = !queryText.getText().equals("");
				invoke.setEnabled(enableInvoke);
				clear.setEnabled(enableInvoke);
				formatSQL.setEnabled(enableInvoke);
			}

		});

		// format SQL
		final Context queryContext = new Context(getRuntimeContext());
		formatSQL.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				InvokeSingleQueryRunAllAdvisorsView.formatQuery(
						queryText.getText(), queryContext);
			}
			
		});
	}

	private Properties loadDefaultSQLIDAndSchema()
	{
		Properties returnProps = new Properties();
		try {
			// If the file cannot be read, the IOException is traced only and an empty Properties
			// is returned, so invoke still proceeds without defaults.
			Properties sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
			if(sqlidvalues != null)
			{
				// Keys are the current database name followed by a resource suffix, one suffix for
				// SQLID and one for schema.
				String sqlid = (String) sqlidvalues.get(getContext().getDBConfigCacheManager().getDbstatus().getDB_NAME()
						+ DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
				if (sqlid != null)
					returnProps.put("SQLID", sqlid);

				String schema = (String) sqlidvalues.get(getContext().getDBConfigCacheManager().getDbstatus().getDB_NAME()
						+ DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"));
				if (schema != null)
					returnProps.put("SCHEMA", schema);

			}

		}catch (IOException ioException) {
			if (Tracer.isEnabled())
				GUIUtil.exceptionTraceOnly(ioException, CLASS_NAME,
						"private void loadDefaultSQLID4Cache()",
						"Failed to load default sql id");
		}
		return returnProps;

	}



	/**
	 * Runs SeparateQueryBlockProgress on the query text in a forked, cancelable progress dialog. A
	 * failure inside it shows the target exception's text in an error dialog; cancellation is
	 * ignored.
	 */
	protected void run() {
		SeparateQueryBlockProgress progress = new SeparateQueryBlockProgress(
				queryText.getText(),this);
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(GUIUtil.getShell());
		try {
			if (Tracer.isEnabled())
				GUIUtil.traceOnly(
					CLASS_NAME,
					"protected void run()",
					"Begin to separate query blocks ");

			dialog.run(true, true, progress);

		
		} catch (InvocationTargetException e) {
			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
					String.valueOf(e.getTargetException()));
		} catch (InterruptedException e) {

		}

	
	}

	/**
	 * Counts non-empty statements after comments are stripped with SQLUtil.cleanupComments. With a
	 * blank delimiter preference, the single entry is the raw text, so the count is at most one.
	 * With a delimiter, each piece is cleaned again, so pieces that hold only comments or blanks
	 * are not counted. For example, the pieces "SELECT 1", "  " and "SELECT 2" give a count of 2
	 * and a confirm dialog.
	 */
	private String checkForMultipleStatements()
	{
		int statementCount=0;
		String[] sqlTexts = new String[1];
		sqlTexts[0] =  queryText.getText();
		String tempQueryWithComments = queryText.getText();
		tempQueryWithComments  = SQLUtil.cleanupComments(tempQueryWithComments );

		String firstQuery ="";
		String sepChar = OEPreferenceInitializer
				.getPreferenceStore().getString("STATEMENT_DELIMITER");
		if (!sepChar.trim().equals("")) {
			sqlTexts = GUIUtil.splitText(tempQueryWithComments,sepChar);
		}
		//checking for the statement count should be done after removing line comment
		for (int i = 0; i < sqlTexts.length; i++) 
		{
			String tempQuery =  SQLUtil.cleanupComments(sqlTexts[i].trim());
			if(tempQuery!=null && tempQuery.length()>0)
			{
				if(statementCount==0)
				{
					// The first counted piece comes from the comment-stripped split and is not
					// trimmed. When the count is one or less, the raw text with its comments is
					// returned instead.
					firstQuery=sqlTexts[i];
				}

				statementCount++;

			}
		}
		if(statementCount>1)
		{
			boolean yes = MessageDialog.openConfirm(
				    Display.getCurrent().getShells()[0],
					OSCUIMessages.DIALOG_WARNING,
					OSCUIMessages.CAPTURE_INPUT_TEXT_WARNING_MULTIPLE_SQLS);

		    if(yes)
		    {
		    	// Confirming keeps only the first statement; cancelling returns "", which the
		    	// invoke handler treats as nothing to send.
		    	return firstQuery;
		    }
		    else
		    	return "";


		}
		else
			return queryText.getText();


	}


	private void createTop(final Composite c) {
		Label label = toolkit.createLabel(c,
				OSCUIMessages.CAPTURE_INPUT_TEXT_VIEW_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = 768;
		label.setLayoutData(gd);

		connWidget = new ConnectionStatusWidget(c, toolkit);
		if (connWidget != null) {
			connWidget.setHelpContextID(getContextHelpId());
		}
	}

	/**
	 * After this, invoke does nothing because context is null, and widgets made by the toolkit
	 * should not be used again.
	 */
	public void destroy() {
		context = null;
		toolkit.dispose();
	}

	/**
	 * The widget update is skipped until createControl has built connWidget. Demo contexts show
	 * the database type instead of live connection info.
	 */
	public void initialize(IContext context) {
		this.context = context;
		if (context != null) {
			if (connWidget != null) {

				if (!context.isDemo()
						)
					connWidget.update(context.getConnectionInfo());
				else
					connWidget.update(context.getDatabaseType().toString(), true); //$NON-NLS-1$
			}

		}
	}
	
	/**
	 * Replaces the context and refreshes the connection widget through the inherited helper.
	 */
	public void update(IContext context)
  	{
  		this.context = context;	
		if(isDB2ZOS&&captureQueryEnvToolBar!=null&&separatorLine!=null){
			  captureQueryEnvToolBar.setIconStatus(true);
			  separatorLine.setVisible(true);			
		}
		updateConnectionWidget(connWidget);		
  	}

	public IContext getContext() {
		return context;
	}

	
	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_tex_separate_query_out";
	}

	/**
	 * Wraps the whole raw text, which may still be the hint, with an empty attribute map. Unlike
	 * the invoke path, it adds no default SQLID or schema.
	 */
	public SQL getCaptureEnvSQL() {
		return SQLManager.create(queryText.getText(),
				new HashMap<String, String>());
	}

	public void setCaptureEnvSQL(SQL sql) {

	}

	/**
	 * Returns one INPUT source definition holding the table's SQLs, so output must have created
	 * outputTable first.
	 */
	public List<Queries2WorkloadSourceDef> getSourceDef() {		
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);		
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.INPUT, new ArrayList(), outputTable.getSQLs()));
		return result;
	}

}

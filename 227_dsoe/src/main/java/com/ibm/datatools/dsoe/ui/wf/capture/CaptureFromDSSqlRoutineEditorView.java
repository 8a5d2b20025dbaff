/*
 * Shows SQL statements passed in through the session in an Eclipse Forms tab, and turns them into
 * a workload source definition for saving. createControl builds a message label, a connection
 * widget (or a capture-environment toolbar on DB2 z/OS) and a StackLayout. The stack switches
 * between a panel of instructions and a panel holding the captured-statements table. update reads
 * the "SQL_LIST" and "GENERIC_WORKLOAD_INFO" session attributes and removes them, then fills the
 * table with columns that depend on whether any statement carries an EXECUTABLE_ID. getSourceDef
 * uses that same flag and the database release recorded by update, so createControl must run
 * before update, and update before getSourceDef.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class CaptureFromDSSqlRoutineEditorView extends AbstractTuningFunctionView implements
		IContextProvider, ISaveWorkloadSupport, ICaptureSQLEnvProvider {

	/**
	 * Passed as the class name in every Tracer call here.
	 */
	public static String CLASS_NAME = CaptureFromDSSqlRoutineEditorView.class.getName();

	private CaptureOutputTable outputTable;

	/**
	 * Parallel to columnNames: the ID at index i belongs to the header at index i. These two
	 * arrays are used only when no actuals were collected.
	 */
	private String[] columnIDs = { "STMT_ID", "STMT_TEXT", "STAT_EXEC", "STAT_CPU", "STAT_ELAP",
			"AVG_CPU", "AVG_ELAP" };
	private String[] columnNames = {
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_EXEC_COUNT,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_CPU_TILE,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_ELAP_TIME,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CPU_TIME,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CLAP_TILE };

	/** OSC context for this view */
	private IContext context = null;

	private FormToolkit toolkit;

	private Section displayCapturedStatements;
	private ConnectionStatusWidget connWidget;
	private Composite stack;
	private Composite capturePanel;
	private Section displayInstructions;
	private Composite top;

	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	/**
	 * Only stored and returned through the ICaptureSQLEnvProvider methods at the end of the class.
	 */
	private SQL sql2CaptureEnv;

	/**
	 * Set in createControl before createTop runs, because createTop uses it to choose between the
	 * toolbar and the plain connection widget.
	 */
	private boolean isDB2ZOS = false;

	/**
	 * Set by update from checkCollectActuals. It decides both the table columns in output and the
	 * source type in getSourceDef.
	 */
	boolean collectActuals = false;
	/**
	 * Starts as EMPTY and becomes INPUT only in the actuals branch of output.
	 */
	private com.ibm.datatools.dsoe.ui.wf.capture.ViewOutputMode outputMode = ViewOutputMode.EMPTY;
	/**
	 * Release string read from the connection in update. getSourceDef parses it when actuals were
	 * collected, so a null here means update has not run yet.
	 */
	private String dbrel;

	/**
	 * Create the SQL Editor tab
	 */
	@Override
	public Control createControl(Composite parent, int style) {

		Composite container = new Composite(parent, 8388608);
		container.setBackground(ColorConstants.listBackground);

		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		/*
		 * create form
		 */
		toolkit = new FormToolkit(container.getDisplay());

		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());
		top = toolkit.createComposite(form.getBody(), 8388608);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		top.setLayout(layout);

		// With no runtime context the view is treated as non-z/OS and gets a plain
		// ConnectionStatusWidget.
		if (getRuntimeContext() != null) {
			isDB2ZOS = GUIUtil.isDB2z(getRuntimeContext());
		}

		// Must come before createConnectionSection, which does nothing until createTop has
		// assigned connWidget.
		createTop(top);

		//Create connection section
		createConnectionSection(top);

		//Create client section
		stack = toolkit.createComposite(top, 8388608);
		// Only the StackLayout's topControl is shown; update picks either capturePanel or
		// displayInstructions as that control.
		stack.setLayout(new StackLayout());
		stack.setLayoutData(GUIUtil.createGrabBoth());

		// No topControl is set here, so the stack shows nothing until update chooses a panel.
		createDisplayCapturedStatementsSection();

		createDisplayInstructionsComposite();

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextHelpId());
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		return container;
	}

	private void createDisplayInstructionsComposite() {

		displayInstructions = toolkit.createSection(stack, 262);
		displayInstructions
				.setText(OSCUIMessages.CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_TITLE_STEPS);

		Composite container = toolkit.createComposite(displayInstructions);
		container.setLayout(new TableWrapLayout());
		FormText text = toolkit.createFormText(container, true);
		// The two true flags make FormText parse the message as markup and turn URLs into links.
		text.setText(getInstructions(), true, true);
		text.setLayoutData(new TableWrapData(256));
		displayInstructions.setClient(container);
		displayInstructions.setLayoutData(GUIUtil.createGrabBoth());
		displayInstructions.setExpanded(true);//by default
	}

	private void createConnectionSection(Composite c) {

		// connWidget is null only if createTop has not run or did not assign it.
		if (connWidget != null)
			connWidget.setHelpContextID(this.getContextHelpId());
	}

	private void createTop(Composite c) {

		Label label = toolkit.createLabel(c,
				OSCUIMessages.CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_TOP_MSG, 64);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = 768;
		label.setLayoutData(gd);

		if (isDB2ZOS) {
			captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
			// On z/OS the connection widget is the one owned by the toolbar, so later updates in
			// initialize go through the toolbar's widget.
			connWidget = captureQueryEnvToolBar.getConnWidget();
		} else
			connWidget = new ConnectionStatusWidget(c, toolkit);
	}

	private String getInstructions() {
		return OSCUIMessages.CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_INSTRUCTIONS;
	}

	private void createDisplayCapturedStatementsSection() {

		capturePanel = toolkit.createComposite(stack, 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		capturePanel.setLayout(layout);

		displayCapturedStatements = toolkit.createSection(capturePanel, 262);
		displayCapturedStatements.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);

		Composite container = toolkit.createComposite(displayCapturedStatements);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		this.outputTable = new CaptureOutputTable(this, container, toolkit);

		displayCapturedStatements.setClient(container);
		displayCapturedStatements.setLayoutData(GUIUtil.createGrabBoth());
		displayCapturedStatements.setExpanded(true);//by default
		// Stays hidden until output makes it visible alongside the filled table.
		displayCapturedStatements.setVisible(false);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#destroy()
	 */
	@Override
	public void destroy() {
		context = null;
		toolkit.dispose();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#initialize(com.ibm.datatools
	 * .dsoe.workflow.ui.api.IContext)
	 */
	@Override
	public void initialize(IContext context) {

		//initialize connection section
		if (context != null & connWidget != null) {
			if (!context.isDemo()) {
				// Real contexts show the connection info; demo contexts show only the database
				// type name, with the true flag.
				connWidget.update(context.getConnectionInfo());
			} else {
				connWidget.update(context.getDatabaseType().toString(), true);
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#update(com.ibm.datatools
	 * .dsoe.workflow.ui.api.IContext)
	 */

	@Override
	public void update(IContext context) {
		this.context = context;
		// The release is captured on every update, so getSourceDef always uses the connection from
		// the latest context.
		dbrel = DBUtil.getDBVerRelMod_String(this.context.getConnection());

		List<SQL> sqls = null;
		// If the attribute is missing or is not a List, sqls stays null and the else branch below
		// may show the instructions.
		if (context.getSession().getAttribute("SQL_LIST") instanceof List)
			sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST");

		Properties wlprops = new Properties();
		if (context.getSession().getAttribute("GENERIC_WORKLOAD_INFO") instanceof Properties)
			wlprops = (Properties) context.getSession().getAttribute("GENERIC_WORKLOAD_INFO");
		// A mismatch is only traced and does not block display. For example, with sql_stmt_count 5
		// and a list of 4, the trace reports 5 against 4 and all 4 statements are still shown.
		if (wlprops != null) {
			Object stmtCount = wlprops.get("sql_stmt_count");
			if (stmtCount != null && stmtCount instanceof Integer) {
				int sqlcount = ((Integer) stmtCount).intValue();
				if (sqls != null && sqlcount != sqls.size()) {
					if (Tracer.isEnabled())
						Tracer.trace(0, CLASS_NAME, "update(IContext)",
								"Statement count is " + sqlcount
										+ " but the number of statements in the list is "
										+ sqls.size());
				} // else everything is great
			}
		}
		// Removed whether or not it was present or matched, so a stale count cannot affect a later
		// update.
		context.getSession().removeAttribute("GENERIC_WORKLOAD_INFO");

		if (sqls != null) {

			collectActuals = checkCollectActuals(sqls);
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASS_NAME, "update",
						"From ODS collect actuals: " + collectActuals);

			//display the captured statements
			StackLayout layout = (StackLayout) stack.getLayout();
			layout.topControl = capturePanel;
			stack.layout();

			// Both this call and getSourceDef read collectActuals, which was set just above.
			output(sqls, collectActuals);

			if (isDB2ZOS) {
				captureQueryEnvToolBar.setIconVisable(true);
			}

			// Removing the list after display means a later update without new input takes the
			// else branch, and the table keeps its current rows.
			context.getSession().removeAttribute("SQL_LIST");
		} else {
			//display "empty"
			if (outputTable == null || outputTable.getItems() == null || outputTable.getItems().size() == 0) {
				StackLayout layout = (StackLayout) stack.getLayout();
				layout.topControl = displayInstructions;
				stack.layout();
			}
		}

	}

	/**
	 * Returns true as soon as any statement has an EXECUTABLE_ID, and false for a null or empty
	 * list. For example, with three statements where only the second has the attribute, the loop
	 * stops after two iterations and returns true.
	 */
	private boolean checkCollectActuals(List<SQL> sqls) {
		boolean result = false;

		if (sqls == null || sqls.isEmpty())
			return false;

		for (SQL sql : sqls) {
			if (sql.getAttr("EXECUTABLE_ID") != null) {
				//the executable id is not null, means we have actuals in the sql, break the loop
				result = true;
				break;
			}
		}

		if (Tracer.isEnabled())
			Tracer.trace(0, CLASS_NAME, "checkCollectActuals",
					"actuals collected: " + result);

		return result;
	}

	public boolean isCollectActuals() {
		return collectActuals;
	}

	/**
	 * output the list of SQL statements into the outputTable according to whether actuals were
	 * collected.
	 * 
	 * @param result
	 * @param collectActuals
	 */
	public void output(List<SQL> result, boolean collectActuals) {

		if (!collectActuals) {
			//just display the sql text, no stats
			displayCapturedStatements.setVisible(true);
			// Uses the fixed field arrays for headers and IDs; the third TableColumns argument is
			// null in both branches.
			outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
		} else {
			//collect SQL text and EM stats
			displayCapturedStatements.setVisible(true);
			String[] columnNames = null;
			String[] columnIDs = null;
			// Headers and IDs come from the same getViewColumns(9) call, so in this mode each
			// header text equals its column ID. The local arrays shadow the fields.
			columnNames = ViewType.EVENTMONITORTABLE4ODS.getViewColumns(9);
			columnIDs = ViewType.EVENTMONITORTABLE4ODS.getViewColumns(9);

			outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
			outputMode = ViewOutputMode.INPUT;

		}

	}
	@Override
	public List<Queries2WorkloadSourceDef> getSourceDef() {
		// The list always holds exactly one definition, built from the statements currently in the
		// table, with an empty condition list.
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		if (!collectActuals) {
			result.add(new Queries2WorkloadSourceDef(com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef.SourceType.OTHER, new ArrayList<com.ibm.datatools.dsoe.common.input.Condition>(), outputTable.getSQLs()));
		} else {
			DB2LUWVersion dbrelObj = new DB2LUWVersion(dbrel);
			// When actuals were collected, releases at or above V9_7 map to EVENTMONITORTABLE and
			// older ones to EVENTMONITORTABLEV95. Without actuals, the type is OTHER regardless of
			// release.
			result.add(new Queries2WorkloadSourceDef(DB2LUWVersion.isGreaterEqualThan(dbrelObj,
							DB2LUWVersion.V9_7) ? Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLE
					: Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLEV95, new ArrayList<com.ibm.datatools.dsoe.common.input.Condition>(),
					outputTable.getSQLs()));
		}
		return result;
	}

	@Override
	public IContext getContext() {
		return context;
	}

	@Override
	public String getOutputTableHelpID() {
		// A fixed help context ID for the output table of this SQL or routine editor view.
		return "com.ibm.datatools.dsoe.ui.cap_dat_sql_routine_editor";
	}

	@Override
	public SQL getCaptureEnvSQL() {
		return sql2CaptureEnv;
	}

	@Override
	public void setCaptureEnvSQL(SQL sql) {
		this.sql2CaptureEnv = sql;

	}

}

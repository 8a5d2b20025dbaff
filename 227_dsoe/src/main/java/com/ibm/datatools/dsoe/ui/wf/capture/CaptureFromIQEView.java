/*
 * Shows SQL statements handed over through the workflow session under the "SQL_LIST" attribute in
 * a capture output table, or a hint section when no list is present. createControl builds a form
 * holding a top message with a query-environment toolbar, a connection status widget and a stack
 * composite whose StackLayout switches between the output panel and the hint. update picks which
 * of the two is on top and consumes the session list. The statements held by the table feed
 * getSourceDef for saving as a workload, and the view also keeps the SQL chosen for
 * capture-environment work through its get and set pair.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * UI entry for CaptureFromIQE View
 */
public class CaptureFromIQEView extends AbstractTuningFunctionView implements IContextProvider,
		ISaveWorkloadSupport, ICaptureSQLEnvProvider {

	private CaptureOutputTable outputTable;

	/**
	 * Parallel with columnNames: index 0 is the statement number column and index 1 the statement
	 * text, so both arrays must keep the same order when handed to TableColumns.
	 */
	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };
	private String[] columnNames = new String[] { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

	private IContext context = null;

	private FormToolkit toolkit;
	private Section outputSection;
	private ConnectionStatusWidget connWidget;
	private Composite stack;
	private Composite capturePanel;
	private Section hintSection;
	private Composite top;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	private SQL sql2CaptureEnv;

	public Control createControl(Composite parent, int style) {

		// create a composite as the return control
		Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);
		FillLayout layout = new FillLayout();
		layout.marginWidth = 10;
		layout.marginHeight = 5;
		container.setLayout(layout);

		// add a form widget
		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		// the top composite which holds the message, the toolbar, the connection status and the stack
		top = toolkit.createComposite(form.getBody(), SWT.FLAT);
		top.setLayout(new GridLayout());
		// The top message, toolbar and connection widget are created before the stack so the
		// GridLayout places them above it.
		createTop(top);
		// create contents
		createConnectionSection(top);

		// create statements composite; the stack shows either the output or the hint
		stack = toolkit.createComposite(top, SWT.FLAT);
		// The stack must exist before createStatementsSection and createHintComposite, which both
		// use it as parent; no top control is chosen here, so update decides what is shown.
		stack.setLayout(new StackLayout());
		stack.setLayoutData(GUIUtil.createGrabBoth());
		createStatementsSection();
		createHintComposite();

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_sqleditor");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	@SuppressWarnings("squid:S1192")
	private void createHintComposite() {
		// As a child of the stack, the hint is only visible while update makes it the StackLayout
		// top control.
		hintSection = toolkit.createSection(stack, 262);
		hintSection.setText(OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SECTION_TITLE_STEPS);
		Composite container = toolkit.createComposite(hintSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);
		Label label = toolkit.createLabel(container, "", SWT.WRAP);
		label.setText(OSCUIMessages.CAPTURE_SQL_IQE_VIEW_HINT_MSG);
		hintSection.setClient(container);
		hintSection.setExpanded(true);
	}

	/**
	 * 
	 * @param c
	 */
	private void createConnectionSection(Composite c) {
		// create connection status widget
		connWidget = new ConnectionStatusWidget(c, toolkit);
		connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_sqleditor");
	}

	/**
	 * 
	 * @param c
	 */
	private void createTop(Composite c) {
		Label label = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_IQE_VIEW_TOP_MSG,
				SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit);
		label = toolkit.createLabel(c, "", SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(GUIUtil.createGrabHorizon());
	}

	private void createStatementsSection() {

		capturePanel = toolkit.createComposite(stack, SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		capturePanel.setLayout(layout);

		outputSection = toolkit.createSection(capturePanel, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);
		Composite container = toolkit.createComposite(outputSection);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		outputTable = new CaptureOutputTable(this, container, toolkit);
		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		// Hidden at creation; output makes it visible once statements arrive.
		outputSection.setVisible(false);
	}

	public void destroy() {
		// Clearing the context makes getContext return null after the view is destroyed.
		context = null;
		toolkit.dispose();
	}

	public void initialize(IContext context) {
		// Initial display follows the same rules as later updates.
		update(context);
	}

	@SuppressWarnings("unchecked")
	public void update(IContext context) {

		this.context = context;
		connWidget.update(context.getConnectionInfo());
		List<SQL> sqls = null;
		// The instanceof test guards the unchecked cast: a missing attribute or a non-List value
		// leaves sqls null and selects the hint, but list elements are not checked to be SQL.
		if (context.getSession().getAttribute("SQL_LIST") instanceof List<?>) {
			sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST");

		}
		if (sqls != null) {
			StackLayout layout = (StackLayout) stack.getLayout();
			layout.topControl = capturePanel;
			// Changing topControl has no visible effect until the stack is laid out again.
			stack.layout();
			output(sqls);
			// Removing the attribute after display means a later update without a new list
			// switches the stack back to the hint instead of showing the same statements again.
			context.getSession().removeAttribute("SQL_LIST");
		} else {
			StackLayout layout = (StackLayout) stack.getLayout();
			layout.topControl = hintSection;
			stack.layout();
		}
		// Runs on both branches, so the toolbar icons follow the current connection from
		// GUIUtil.isDB2z whether or not statements were received.
		captureQueryEnvToolBar.setIconStatus(GUIUtil.isDB2z(context));
	}

	/**
	 * 
	 * @param result
	 */
	public void output(List<SQL> result) {
		// Needed because createStatementsSection hides the section; the list is then passed to the
		// table with the two fixed columns and null as the third TableColumns argument.
		outputSection.setVisible(true);
		outputTable.update(result, new TableColumns(columnNames,
				columnIDs, null));

	}

	@Override
	public IContext getContext() {
		return this.context;
	}

	@Override
	public List<Queries2WorkloadSourceDef> getSourceDef() {

		// Exactly one source definition is returned: type OTHER, an empty condition list, and
		// whatever SQLs the output table currently holds.
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.OTHER,
				new ArrayList<com.ibm.datatools.dsoe.common.input.Condition>(), this.outputTable.getSQLs()));
		return result;
	}

	@Override
	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_sqleditor";
	}

	/**
	 * get capture query environment sql
	 * 
	 * @return capture query environment sql
	 */
	@Override
	public SQL getCaptureEnvSQL() {
		// Stays null until setCaptureEnvSQL is called.
		return sql2CaptureEnv;
	}

	/**
	 * set capture query environment sql
	 * 
	 * @param sql
	 *            capture query environment sql
	 */
	@Override
	public void setCaptureEnvSQL(SQL sql) {
		this.sql2CaptureEnv = sql;
	}
}

/*
 * Builds a workflow view that shows SQL statements captured from a view, trigger or function
 * source, or a hint panel when the session's source is not one of those. createControl lays out a
 * top label, a connection-status widget and a stack holding the capture panel and the hint
 * section. The connection widget sits inside a capture-environment toolbar when GUIUtil.isDB2z
 * reports true. update reads the session attributes "SOURCE" and "SQL_LIST" to choose which stack
 * child is on top and to fill the output table. getSourceDef later wraps the table's statements
 * into a workload source definition typed by the same "SOURCE" string, so createControl must run
 * before update and getSourceDef.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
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
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class CaptureFromDSEView extends AbstractTuningFunctionView implements IContextProvider,
		ISaveWorkloadSupport, ICaptureSQLEnvProvider {

	public static String CLASS_NAME = CaptureFromDSEView.class.getName();

	private CaptureOutputTable outputTable;
	/**
	 * columnIDs and columnNames are parallel: entry i pairs a column ID with its header, and
	 * output passes both to TableColumns in that order.
	 */
	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };
	private String[] columnNames = new String[] {
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };
	/**
	 * Set only by update and cleared by destroy; getSourceDef and getContext read it, so
	 * getSourceDef needs a prior update.
	 */
	private IContext context = null;
	private FormToolkit toolkit;

	private Section outputSection;
	/**
	 * Assigned in createTop, either taken from the capture-environment toolbar or created
	 * directly, so createConnectionSection and initialize must run after createTop.
	 */
	private ConnectionStatusWidget connWidget;

	//switch this stack to hide some part when tuning source can not be captured from GUI.
	private Composite stack;

	//it is panel used to capture sql when tuning source can be captured from GUI.
	private Composite capturePanel;

	//it is a hint shown when tuning source can not be captured from GUI.
	private Section hintSection;

	private Composite top;

	private CaptureSQLEnvToolbar captureQueryEnvToolBar;

	private Label separatorLine = null;

	/**
	 * Held only for the ICaptureSQLEnvProvider getter and setter at the end of the class.
	 */
	private SQL sql2CaptureEnv;

	/**
	 * Stays false when there is no runtime context; createTop reads it to pick the toolbar or the
	 * plain connection widget.
	 */
	private boolean isDB2ZOS = false;

	public Control createControl(Composite parent, int style) {
		Composite container = new Composite(parent, 8388608);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);
		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		top = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		top.setLayout(layout);

		// Must be computed before createTop, which branches on isDB2ZOS.
		if (this.getRuntimeContext() != null) {
			isDB2ZOS = GUIUtil.isDB2z(this.getRuntimeContext());
		}

		createTop(top);

		createConnectionSection(top);

		// With a StackLayout only topControl is shown; both children are added below, and update
		// chooses which one is on top.
		stack = toolkit.createComposite(top, 8388608);

		stack.setLayout(new StackLayout());
		stack.setLayoutData(GUIUtil.createGrabBoth());

		createStatementsSection();
		createHintComposite();

		// Help is registered on the parent, so the help ID applies to the whole view area.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextHelpId());

		//regist font changed listener
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		return container;
	}

	private void createHintComposite() {
		hintSection = toolkit.createSection(stack, 262);
		hintSection.setText(OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SECTION_TITLE_STEPS);

		Composite container = toolkit.createComposite(hintSection);
		container.setLayout(new TableWrapLayout());

		// setText with both flags true parses the hint as form markup and turns URLs into links.
		FormText text = toolkit.createFormText(container, true);
		text.setText(getHintMessage(), true, true);
		text.setLayoutData(new TableWrapData(256));

		hintSection.setClient(container);

		hintSection.setLayoutData(GUIUtil.createGrabBoth());
		hintSection.setExpanded(true);

	}

	private void createConnectionSection(Composite c) {

		// createTop has already set connWidget by this point; the null check only skips the help
		// ID if it was not created.
		if (connWidget != null) {
			connWidget.setHelpContextID(getContextHelpId());
		}

	}

	private void createTop(Composite c) {
		// create top label
		Label label = toolkit.createLabel(c,
				CaptureFromDSEViewMessages.getTopMessage(this.getId()), SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = 768;
		label.setLayoutData(gd);

		// On the z/OS path the toolbar owns the connection widget, and this view keeps a reference
		// to it.
		if (isDB2ZOS) {
			captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
			connWidget = captureQueryEnvToolBar.getConnWidget();
		} else {
			connWidget = new ConnectionStatusWidget(c, toolkit);
		}

	}

	private String getHintMessage() {
		return CaptureFromDSEViewMessages.getHintMessage(this.getId());
	}

	private void createStatementsSection() {

		capturePanel = toolkit.createComposite(stack, 8388608);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		capturePanel.setLayout(layout);

		// The output section starts hidden and is shown only when output is called.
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
		outputSection.setVisible(false);

	}

	public void destroy() {
		this.context = null;
		toolkit.dispose();
	}

	/**
	 * Refreshes only the connection widget and does not store the context; in demo mode the
	 * database type name is shown instead of real connection info.
	 */
	public void initialize(IContext context) {
		if (context != null && connWidget != null) {
			if (!context.isDemo()) {
				connWidget.update(context.getConnectionInfo());
			} else {
				connWidget.update(context.getDatabaseType().toString(), true);
			}
		}

	}

	public void update(IContext context) {
		this.context = context;
		if (context != null && connWidget != null) {
			if (!context.isDemo()) {
				connWidget.update(context.getConnectionInfo());
			} else {
				connWidget.update(context.getDatabaseType().toString(), true);
			}
		}

		// SQL_LIST is used only when it is a List; anything else leaves sqls null.
		List<SQL> sqls = null;
		if (context.getSession().getAttribute("SQL_LIST") instanceof List) {
			sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST");
		}

		String sourceName = (String) context.getSession().getAttribute("SOURCE");
		// True for DS_TRIGGER_ZOS, DS_FUNCTION_ZOS, DS_TRIGGER_LUW, DS_FUNCTION_LUW, DS_VIEW_ZOS
		// and DS_VIEW_LUW; any other value, including null, shows the hint section.
		boolean isViewTriggerUDF = isTriggerUDFZOSSource(sourceName)
				|| isTriggerUDFLUWSource(sourceName) || isViewSource(sourceName);
		if (isViewTriggerUDF) {
			StackLayout layout = (StackLayout) stack.getLayout();
			layout.topControl = capturePanel;
			stack.layout();
			// The table is filled only while outputTable.getSQLs() returns null. A missing list
			// becomes an empty list so the table is still initialized. Removing SQL_LIST
			// afterwards stops the same list being read again.
			if (outputTable != null && outputTable.getSQLs() == null) {

				if (sqls == null) {
					sqls = new ArrayList<SQL>();
				}

				output(sqls);

				context.getSession().removeAttribute("SQL_LIST");
			}

			if (isDB2ZOS) {
				if (captureQueryEnvToolBar != null && separatorLine != null) {
					captureQueryEnvToolBar.setIconVisable(true);
					separatorLine.setVisible(true);
				}
			}
		} else {
			StackLayout layout = (StackLayout) stack.getLayout();
			layout.topControl = hintSection;
			stack.layout();
		}
	}

	/**
	 * Shows the output section and rebuilds the table with the statement number and text columns.
	 */
	public void output(List<SQL> result) {
		outputSection.setVisible(true);
		outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
	}

	/**
	 * Always returns exactly one definition carrying the table's statements. For example, SOURCE
	 * "DS_TRIGGER_LUW" gives LUWPACKAGE. A view source or a missing attribute, which
	 * String.valueOf turns into "null", falls through to OTHER.
	 */
	@Override
	public List<Queries2WorkloadSourceDef> getSourceDef() {
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		if (this.isTriggerUDFZOSSource(String.valueOf((Object) context.getSession().getAttribute("SOURCE")))) {
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE, new ArrayList(),
					outputTable.getSQLs()));
		} else if (this
				.isTriggerUDFLUWSource(String.valueOf((Object) context.getSession().getAttribute("SOURCE")))) {
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.LUWPACKAGE,
					new ArrayList(), outputTable.getSQLs()));
		} else {
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.OTHER, new ArrayList(),
					outputTable.getSQLs()));
		}
		return result;
	}

	/**
	 * Calling equals on the literal makes a null source return false instead of throwing.
	 */
	private boolean isTriggerUDFZOSSource(String source) {
		if (!"DS_TRIGGER_ZOS".equals(source) && !"DS_FUNCTION_ZOS".equals(source))
			return false;
		return true;
	}

	private boolean isViewSource(String source) {
		if (!"DS_VIEW_ZOS".equals(source) && !"DS_VIEW_LUW".equals(source))
			return false;
		return true;
	}

	private boolean isTriggerUDFLUWSource(String source) {
		if (!"DS_TRIGGER_LUW".equals(source) && !"DS_FUNCTION_LUW".equals(source))
			return false;
		return true;
	}

	@Override
	public IContext getContext() {
		return context;
	}

	@Override
	public String getOutputTableHelpID() {
		return CaptureFromDSEViewMessages.getHelpID(getId());
	}

	@Override
	public SQL getCaptureEnvSQL() {
		return sql2CaptureEnv;
	}

	@Override
	public void setCaptureEnvSQL(SQL sql) {
		sql2CaptureEnv = sql;

	}

}

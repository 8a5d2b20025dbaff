/*
 * Builds a capture page that filters SQL from a query monitor source and shows the captured
 * statements in a table. createControl lays out a license-dependent message, a SQL-environment
 * toolbar that supplies the connection status widget, a filter widget, and an output section that
 * starts hidden. Each update first refreshes the message, then the connection state, and makes the
 * section visible only while the table holds output. getSourceDef splits the captured SQL into
 * static and dynamic query monitor sources. It gives each group the filter conditions whose
 * left-hand side belongs to that source's condition catalog.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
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

public class CaptureFromQueryMonitorView extends AbstractCaptureView implements ICaptureFromFilterView, ISaveWorkloadSupport, ICaptureSQLEnvProvider {
	/**
	 * The three help IDs are suffixes; every use prefixes "com.ibm.datatools.dsoe.ui." to form the
	 * full help context ID.
	 */
	private final static String HELP_TITLE_ID = "cap_dat_zos_qm_title";
	private final static String HELP_FILTER_ID = "cap_dat_zos_filter";
	private final static String HELP_CAPOUT_ID = "cap_dat_zos_qm_capout";
	private CaptureOutputTable outputTable;
	private FormToolkit toolkit;
	private Section outputSection;
	private ConnectionStatusWidget connWidget;
	private FilterWidget filterWidget;
	private ViewOutputMode outputMode = ViewOutputMode.EMPTY;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	private SQL sql2CaptureEnv;
	private Label topMessage;
	/**
	 * Kept as a field so updateTopMessage can lay the page out again after the message text
	 * changes.
	 */
	private Composite panel;

	/**
	 * @param parent
	 *            the parent composite.
	 * @param style
	 *            the style.
	 */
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
		panel = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);

		// createTop must come before the null checks, since it is where connWidget is taken from
		// the toolbar.
		createTop(panel);

		if (connWidget != null) {
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui." + HELP_TITLE_ID);
		}
		// Unlike the connection widget, the filter widget is created without any null guard.
		filterWidget = new FilterWidget(this, panel, toolkit, ViewType.QM);

		createStatementsSection(panel);
		if (connWidget != null) {
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui." + HELP_TITLE_ID);
		}
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_TITLE_ID);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	private void createTop(Composite c) {
		// Created with empty text; updateTopMessage fills it on every update according to the
		// license type.
		topMessage = toolkit.createLabel(c, "", SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		topMessage.setLayoutData(gd);
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
		connWidget = captureQueryEnvToolBar.getConnWidget();
	}

	private void createStatementsSection(Composite c) {		
		outputSection = toolkit.createSection(c, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);
		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);
		outputTable = new CaptureOutputTable(this, container, toolkit);
		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());
		outputSection.setClient(container);
		
		
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		outputSection.setVisible(false);
		
	}

	public void destroy() {
		this.context = null;
		toolkit.dispose();
	}

	public void initialize(IContext context) {
		this.update(context);
	}

	public void clearOuput(String name) {
	}

	public void update(IContext context) {
		// The top message is set from the passed context before the superclass update and the
		// connection refresh.
		updateTopMessage(context);
		super.update(context);
		updateConnectionWidget(connWidget);
		if (isFunctionEnable()) {
			filterWidget.setVisible(true);
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
			// The section is hidden first and shown again only if the table holds output, so while
			// enabled its visibility follows the table's content.
			outputSection.setVisible(false);
			if (outputTable.hasOutput()) {
				filterWidget.restoreFilterName(outputTable.getView().name);
				outputSection.setVisible(true);
			}
		} else {
			filterWidget.setEnable(false);
			outputSection.setVisible(false);
		}
	}

	private void updateTopMessage(IContext context) {
		String message = OSCUIMessages.CAPTURE_SQL_QUERY_MONITOR_TOP_4QT_MSG;
		// An OQWT license gets the 4QWT message; any other context keeps the default 4QT text.
		if (GUIUtil.isLicenseTypeOQWT(context)) {
			message = OSCUIMessages.CAPTURE_SQL_QUERY_MONITOR_TOP_4QWT_MSG;
		}
		topMessage.setText(message);
		// The wrapped label's height can change with its text; without a new layout the panel
		// keeps the old size and may clip the message.
		panel.layout();
	}

	public View getFilterView() {
		return filterWidget.getView();
	}

	public String getFilterWidgetHelpID() {
		return "com.ibm.datatools.dsoe.ui." + HELP_FILTER_ID;
	}

	public IContext getContext() {
		return context;
	}

	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui." + HELP_CAPOUT_ID;
	}

	public void output(List<SQL> result, View view) {
		outputSection.setVisible(true);
		outputTable.update(result, new TableColumns(view.type.getViewColumns(), view.type.getViewColumns(), view.type.getViewColumnsTooltips()));
		outputTable.customizeTableColumns(view);
	}

	/**
	 * get the sql def list, in which each def has a specific SQL source type
	 * 
	 * @return
	 */
	public List<Queries2WorkloadSourceDef> getSourceDef() {
		List<SQL> QMStaticSQL = new ArrayList<SQL>();
		List<SQL> QMDynamicSQL = new ArrayList<SQL>();
		// Statements are split by their SOURCE attribute, matched against the enum constant names.
		// A statement whose SOURCE matches neither name is left out of every definition.
		for (SQL sql : outputTable.getSQLs()) {
			if (sql.getAttr("SOURCE").equals(Queries2WorkloadSourceDef.SourceType.QUERYMONITORSTATICSQL.name())) {
				QMStaticSQL.add(sql);
			} else if (sql.getAttr("SOURCE").equals(Queries2WorkloadSourceDef.SourceType.QUERYMONITORDYNAMICSQL.name())) {
				QMDynamicSQL.add(sql);
			}
		}

		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>();
		Map<String, List<Condition>> conditionMap = getConditions();
		// A definition is added only for a non-empty group, so the result has zero, one or two
		// entries. For example, 3 static statements and 0 dynamic ones give a single static
		// definition that carries the static conditions.
		if (QMStaticSQL.size() > 0)
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.QUERYMONITORSTATICSQL, conditionMap.get(Queries2WorkloadSourceDef.SourceType.QUERYMONITORSTATICSQL.name()), QMStaticSQL));
		if (QMDynamicSQL.size() > 0)
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.QUERYMONITORDYNAMICSQL, conditionMap.get(Queries2WorkloadSourceDef.SourceType.QUERYMONITORDYNAMICSQL.name()), QMDynamicSQL));

		return result;
	}

	private Map<String, List<Condition>> getConditions() {
		Map<String, List<Condition>> conditionMap = new HashMap<String, List<Condition>>();

		Condition[] QMStaticSQLConditions = null;
		Condition[] QMDynamicSQLConditions = null;
		// If a listing throws, the failure is only traced, and only when tracing is on. Any array
		// not yet assigned stays null: if the dynamic listing fails, the static conditions are
		// still used.
		try {
			QMStaticSQLConditions = FilterManager.listConditions(FilterType.QUERYMONITORSTATICSQL);
			QMDynamicSQLConditions = FilterManager.listConditions(FilterType.QUERYMONITORDYNAMICSQL);
		} catch (FilterManagerInitializeFailException e) {
			if (Tracer.isEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CaptureFromQueryMonitorView.class.getName(), "private Map<String, List<Condition>> getConditions()", "Failed to load conditions");
			}

		}

		// Only the left-hand sides are kept; they decide which source type each filter condition
		// belongs to.
		Set<String> QMStaticSQLConditionLhs = new HashSet<String>();
		Set<String> QMDynamicSQLConditionLhs = new HashSet<String>();
		if (QMStaticSQLConditions != null) {
			for (Condition c : QMStaticSQLConditions) {
				QMStaticSQLConditionLhs.add(c.getLhs());
			}
		}
		if (QMDynamicSQLConditions != null) {
			for (Condition c : QMDynamicSQLConditions) {
				QMDynamicSQLConditionLhs.add(c.getLhs());
			}
		}

		ArrayList<Condition> QMStaticSQLConditionList = new ArrayList<Condition>();
		ArrayList<Condition> QMDynamicSQLConditionList = new ArrayList<Condition>();
		// Static is checked first, so a left-hand side in both catalogs goes only to the static
		// list, and one in neither is dropped. For example, conditions on A (static only), B
		// (both) and C (neither) yield static [A, B], dynamic [], and C discarded.
		for (Condition c : filterWidget.getView().conditions) {
			if (QMStaticSQLConditionLhs.contains(c.getLhs())) {
				QMStaticSQLConditionList.add(c);
			} else if (QMDynamicSQLConditionLhs.contains(c.getLhs())){
				QMDynamicSQLConditionList.add(c);
			}
		}
		// Both keys are always present, possibly with empty lists, so getSourceDef never looks up
		// a missing type.
		conditionMap.put(Queries2WorkloadSourceDef.SourceType.QUERYMONITORSTATICSQL.name(), QMStaticSQLConditionList);
		conditionMap.put(Queries2WorkloadSourceDef.SourceType.QUERYMONITORDYNAMICSQL.name(), QMDynamicSQLConditionList);
		return conditionMap;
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

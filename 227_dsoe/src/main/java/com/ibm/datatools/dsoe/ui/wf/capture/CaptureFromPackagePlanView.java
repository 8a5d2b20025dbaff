/*
 * Builds a capture page that gathers SQL statements from packages or plans and turns them into
 * workload source definitions. The statements arrive either as a list handed over in the workflow
 * session or from a catalog filter query. createControl must run first, because it creates the
 * toolkit, the toolbar that supplies the connection widget, the filter widget and the hidden
 * output section that every later call uses. update chooses between showing the session list and
 * re-enabling the filter. Each output overload records in outputMode which path filled the table,
 * and getSourceDef reads that mode to split statements and their filter conditions into package
 * and plan groups.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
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

public class CaptureFromPackagePlanView extends AbstractCaptureView implements
		ICaptureFromFilterView, ISaveWorkloadSupport, ICaptureSQLEnvProvider
{

	private CaptureOutputTable outputTable;

	/**
	 * Statement IDs, matched by position with the headers in columnNames; this pair is used only
	 * when the table shows a session-supplied list through output(List).
	 */
	private String[] columnIDs = { "STMT_ID", "STMT_TEXT" };

	private String[] columnNames = { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

	private FormToolkit toolkit;

	private Section outputSection;

	private ConnectionStatusWidget connWidget;

	private FilterWidget filterWidget;

	/**
	 * Starts EMPTY, becomes INPUT after output(List) and FILTER after output(List, View);
	 * getSourceDef and getConditions branch on it.
	 */
	private ViewOutputMode outputMode = ViewOutputMode.EMPTY;

	private CaptureSQLEnvToolbar captureQueryEnvToolBar;

	/**
	 * Statement whose environment the SQL environment toolbar works with; stored and returned
	 * unchanged by setCaptureEnvSQL and getCaptureEnvSQL.
	 */
	private SQL sql2CaptureEnv;

	/*
	 * Create the UI
	 */
	public Control createControl(Composite parent, int style)
	{
		Composite container = new Composite(parent, 8388608);
		container.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		container.setLayout(layout1);

		toolkit = new FormToolkit(container.getDisplay());

		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		// One-column grid, so the top label, toolbar, filter widget and output section stack in
		// the order they are created below.
		Composite c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);

		// connWidget is only assigned inside createTop from the toolbar, so the help ID below must
		// be set after this call.
		createTop(c);

		//context help
		if (connWidget != null)
		{
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_zos_catplnpkg_title"); //$NON-NLS-1$
		}

		// Built between the toolbar and the output section so it appears between them; it uses the
		// CATALOG view type.
		filterWidget = new FilterWidget(this, c, toolkit, ViewType.CATALOG);

		createStatementsSection(c);

		//set help
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_catplnpkg_title"); //$NON-NLS-1$

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent); //$NON-NLS-1$

		return container;
	}

	private void createTop(Composite c)
	{
		Label label = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_PACKAGE_PLAN_VIEW_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
		// The field is then replaced by the widget the toolbar exposes, so later
		// updateConnectionWidget calls act on the toolbar's widget.
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
		connWidget = captureQueryEnvToolBar.getConnWidget();
	}

	private void createStatementsSection(Composite parent)
	{
		//Create output table section
		outputSection = toolkit.createSection(parent, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);
		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		//Create the OutputTable
		outputTable = new CaptureOutputTable(this, container, toolkit);
        
        HelpAction.addHelpIcon(outputSection,getOutputTableHelpID());
		
		outputSection.setClient(container);

		//set to fil both to occupy the empty space when expanded
		GridData gd = GUIUtil.createGrabBoth();
		outputSection.setLayoutData(gd);
		//initial status
		outputSection.setExpanded(true);
		// Stays hidden until one of the output methods shows it.
		outputSection.setVisible(false);//will be set to visible after first time query statements
	}

	/*
	 * Destroy the view
	 */
	public void destroy()
	{
		//do something to release the resource
		this.context = null;
		toolkit.dispose();
	}

	public void initialize(IContext context)
	{
		this.context = context;
		// Only stores the context and refreshes the connection widget; the filter and output
		// section are left as they are until update runs.
		updateConnectionWidget(connWidget);

	}

	public void update(IContext context)
	{
		super.update(context);

		updateConnectionWidget(connWidget);

		@SuppressWarnings("unchecked")
		List<SQL> sqls = null;
		// The session value is used only when it is a List; any other value leaves sqls null and
		// sends update down the filter path.
		if (context.getSession().getAttribute("SQL_LIST") instanceof List) //$NON-NLS-1$
			sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST"); //$NON-NLS-1$
		boolean isPkgSource = false;
		//source is package/plan
		if ("DS_PACKAGE_ZOS".equals(context.getSession().getAttribute("SOURCE"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			isPkgSource = true;
		}

		// The session list is shown only when SOURCE is "DS_PACKAGE_ZOS"; a list paired with
		// another source is ignored and the filter path runs instead.
		if (sqls != null && isPkgSource == true)
		{
			//get from context
			this.output(sqls);
			filterWidget.setVisible(true);
			// Removing the list means the next update does not show it again and falls through to
			// the filter path.
			context.getSession().removeAttribute("SQL_LIST"); //$NON-NLS-1$
		}
		else
		{
			if (isFunctionEnable())
			{
				filterWidget.setVisible(true);
				filterWidget.setEnable(true);
				filterWidget.update(getConnectionWrapper());
				// Hidden first because the filter conditions may have changed; it is shown again
				// below only if the table still holds output.
				outputSection.setVisible(false);//if there are conditions, user need to query again
				if (this.outputTable.hasOutput())
				{
					// When the table has no view, as after a session list shown by output(List),
					// the PLANTABLE name is restored instead.
					this.filterWidget.restoreFilterName(this.outputTable.getView() != null
							? this.outputTable.getView().name
							: ViewType.PLANTABLE.toString());
					this.outputSection.setVisible(true);//set visible when output not empty
				}
			}
			else
			{
				filterWidget.setEnable(false);
				outputSection.setVisible(false);//if not properly initialized, should be invisible, will be set to visible
				// after first time query statements
			}
		}
	}

	public void output(List<SQL> result)
	{
		//visible the empty outputTable to indicate there is no statements match the filter
		outputSection.setVisible(true);

		outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
		this.outputMode = ViewOutputMode.INPUT;
	}

	public void output(List<SQL> result, View view)
	{
		//visible the empty outputTable to indicate there is no statements match the filter
		outputSection.setVisible(true);

		// All three column lists come from the view's type for the DB2 version in the context;
		// names and IDs both use getViewColumns.
		outputTable.update(
				result,
				new TableColumns(view.type.getViewColumns(GUIUtil.getDB2Version(context)), view.type
						.getViewColumns(GUIUtil.getDB2Version(context)), view.type
						.getViewColumnsTooltips(GUIUtil.getDB2Version(context))));
		outputTable.customizeTableColumns(view);
		this.outputMode = ViewOutputMode.FILTER;
	}
	
	public IContext getContext()
	{
		return this.context;
	}
	
	public ConnectionWrapper getConnectionWrapper()
	{
		return super.getConnectionWrapper();
	}
	
	public View getFilterView() {
		return this.filterWidget.getView();
	}

	public List<Queries2WorkloadSourceDef> getSourceDef()
	{
		List<SQL> fromPackage = new ArrayList();
		List<SQL> fromPlan = new ArrayList();

		// In INPUT mode every statement goes to the package group; otherwise SOURCE decides, e.g.
		// statements tagged PACKAGE, PLAN and none give one package, one plan and one dropped
		// statement.
		for (SQL sql : this.outputTable.getSQLs()) {
			if (("PACKAGE".equals(sql
					.getAttr("SOURCE"))) || (this.outputMode == ViewOutputMode.INPUT))
				fromPackage.add(sql);
			else if ("PLAN".equals(sql
					.getAttr("SOURCE")))
				fromPlan.add(sql);
		}
		List<Queries2WorkloadSourceDef> result = new ArrayList();
		
		Map<String, List<Condition>> conditionMap = getConditions();
		
		if (fromPackage.size() >= 0)
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE,conditionMap.get("PACKAGE"), fromPackage));
		// A PLAN definition is added only when at least one statement came from a plan.
		if (fromPlan.size() > 0) {
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PLAN,conditionMap.get("PLAN"), fromPlan));
		}
		return result;
	}

	/**
	 * Splits the current filter's conditions by matching each condition's left-hand side against
	 * the package and plan condition catalogues from FilterManager; the map always holds both
	 * keys, possibly with empty lists.
	 */
	private Map<String, List<Condition>> getConditions() {
		Map<String, List<Condition>> conditionMap = new HashMap();
		Condition[] packageConditions = null;
		Condition[] planConditions = null;
		try {
			packageConditions = FilterManager
					.listConditions(FilterType.PACKAGE);
			planConditions = FilterManager.listConditions(FilterType.PLAN);
		} catch (FilterManagerInitializeFailException e) {
			if (Tracer.isEnabled())
			{
				GUIUtil.exceptionTraceOnly(
					e,
					CaptureFromPackagePlanView.class.getName(),
					"private Map<String, List<Condition>> getConditions()", "Failed to load conditions");
			}
		}

		Set<String> packageConditionLhs = new HashSet();
		Set<String> planConditionLhs = new HashSet();

		if (packageConditions != null) {
			for (Condition c : packageConditions) {
				packageConditionLhs.add(c.getLhs());
			}
		}
		if (planConditions != null) {
			for (Condition c : planConditions) {
				planConditionLhs.add(c.getLhs());
			}

		}

		ArrayList fromPackageConditionList = new ArrayList();
		ArrayList fromPlanConditionList = new ArrayList();

		// Only conditions from a filter query are split; in INPUT or EMPTY mode both lists stay
		// empty.
		if (this.outputMode == ViewOutputMode.FILTER) {
			for (Condition c : this.filterWidget.getView().conditions) {
				// A left-hand side found in both catalogues goes to the package list only, and one
				// found in neither is dropped.
				if (packageConditionLhs.contains(c.getLhs()))
					fromPackageConditionList.add(c);
				else if (planConditionLhs.contains(c.getLhs())) {
					fromPlanConditionList.add(c);
				}
			}
		}

		conditionMap.put("PACKAGE", fromPackageConditionList);
		conditionMap.put("PLAN", fromPlanConditionList);
		return conditionMap;
	}
	
	public String getFilterWidgetHelpID()
	{
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_filter";
	}
	
	public String getOutputTableHelpID()
	{
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_catplnpkg_capout";//$NON-NLS-1$
	}

	public void clearOuput(String connStr) {
		// The section is hidden only when the table reports that it cleared output for this
		// connection string.
		if(this.outputTable.clearOutput(connStr))
		{
			//clear the ouput section
			this.outputSection.setVisible(false);
		}
		
	}

	@Override
	public SQL getCaptureEnvSQL()
	{
		return sql2CaptureEnv;
	}
	
	@Override
	public void setCaptureEnvSQL(SQL sql)
	{
		sql2CaptureEnv = sql;
	}
	
}

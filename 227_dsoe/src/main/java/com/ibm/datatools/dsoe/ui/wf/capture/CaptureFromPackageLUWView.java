/*
 * Builds the capture page for SQL from LUW packages, filled either through a FilterWidget or from
 * a statement list handed over in the session. createControl lays out the form and message.
 * initialize adds the connection widget, a version-dependent filter widget and a hidden output
 * section. On each refresh, update decides whether to show the session's statements, refresh the
 * filter, or disable it. The outputMode field records which output method filled the table last,
 * and getSourceDef uses it to decide whether filter conditions and a filter name go into the
 * workload source definition.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

/**
 * The view passes itself to FilterWidget and CaptureOutputTable, so they can call back into
 * output, clearOuput and getContext.
 */
public class CaptureFromPackageLUWView extends AbstractCaptureView
		implements ICaptureFromFilterView, ISaveWorkloadSupport {
	private CaptureOutputTable outputTable;
	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };
	private String[] columnNames = new String[] {
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

	private FormToolkit toolkit;
	private Section outputSection;

	private ConnectionStatusWidget connWidget;
	private FilterWidget filterWidget;
	/**
	 * EMPTY until the first output call; output(List) sets INPUT and output(List, View) sets
	 * FILTER, even when the table update throws.
	 */
	private ViewOutputMode outputMode = ViewOutputMode.EMPTY;

	/**
	 * Inner grid composite built in createControl, where initialize later adds the connection
	 * widget, filter widget and output section in that order.
	 */
	private Composite c;

	@Override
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
		c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);
		createTop(c);
		// Help is set only on the parent here; the same ID goes to the connection widget in
		// initialize.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.ui.cap_dat_luw_pkg_title");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	private void createTop(Composite c) {
		Label label = toolkit.createLabel(c,
				OSCUIMessages.CAPTURE_SQL_LUW_PACKAGE_VIEW_TOP_MESSAGE,
				SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
	}

	/**
	 * The section is created hidden with its table, so output and update can toggle its visibility
	 * without building anything.
	 */
	private void createStatementsSection(Composite parent) {
		// create collapsible section

		this.outputSection = toolkit.createSection(parent, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		outputSection
				.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);

		// create a container to hold table and toolbar
		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		outputTable = new CaptureOutputTable(this, container, toolkit);

		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());

		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);// expand section by default
		outputSection.setVisible(false);// set invisible at init
	}

	@Override
	public void destroy() {
		context = null;
		toolkit.dispose();
	}

	@Override
	public void initialize(IContext context) {

		if (context != null) {
			this.context = context;

			connWidget = new ConnectionStatusWidget(c, toolkit);
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_luw_pkg_title");
			
			int dbvvrrmm = DBUtil.getvvrrmm(DBUtil.getDatabaseVersion(context.getConnection()));
			String ver = new Integer(dbvvrrmm).toString();
			// The version string is matched by prefix; for example 90500 gives "905" and selects
			// LUWPACKAGE4v95, while 90700, 100500 and any other value select LUWPACKAGE.
			if(ver.substring(0, 3).equals("905"))
				filterWidget = new FilterWidget(this, c, toolkit, ViewType.LUWPACKAGE4v95);
			else if(ver.substring(0, 3).equals("907"))
				filterWidget = new FilterWidget(this, c, toolkit, ViewType.LUWPACKAGE);
			else if(ver.substring(0, 4).equals("1005"))
				filterWidget = new FilterWidget(this, c, toolkit, ViewType.LUWPACKAGE);
	        else
	        	filterWidget = new FilterWidget(this, c, toolkit, ViewType.LUWPACKAGE);
			
			// Added after the filter widget, so it appears below it.
			createStatementsSection(c);

			updateConnectionWidget(connWidget);// update connection information

		}

	}

	/**
	 * Update connection information and enable/disable Filter widget
	 */
	@Override
	public void update(IContext context) {
		super.update(context);// call super
		updateConnectionWidget(connWidget);// update connection information

		// SQL statements handed over through the session
		@SuppressWarnings("unchecked")
		List<SQL> sqls = context.getSession().getAttribute("SQL_LIST") instanceof List<?> ? (List<SQL>) context
				.getSession().getAttribute("SQL_LIST") : null;
		// Session statements are shown only when SOURCE equals DS_PACKAGE_LUW. The instanceof test
		// turns a missing or non-list SQL_LIST into null, and the cast does not check element
		// types.
		boolean isPkgSource = "DS_PACKAGE_LUW"
				.equals(context.getSession().getAttribute(
						"SOURCE"));
		if (sqls != null && isPkgSource) {
			output(sqls);
			filterWidget.setVisible(true);
			// The attribute is removed after display so a later update does not load the same list
			// again; this branch also skips isFunctionEnable and the filter refresh.
			context.getSession().removeAttribute("SQL_LIST");

		} else if (isFunctionEnable()) {
			filterWidget.setVisible(true);
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
			outputSection.setVisible(false);
			// After output(List) the table may hold rows without a view, so the restored filter
			// name falls back to LUWPACKAGE's string form.
			if (outputTable.hasOutput()) {
				filterWidget.restoreFilterName(outputTable.getView() != null ? outputTable
						.getView().name : ViewType.LUWPACKAGE.toString());// according
																			// to
																			// filterName
				outputSection.setVisible(true);
			}

		} else {
			filterWidget.setEnable(false);
			outputSection.setVisible(false);
		}

	}

	/**
	 * Uses the LUWPACKAGE view type's columns and tooltips, so session statements appear in the
	 * same layout as filtered ones; the section stays visible even if the update throws.
	 */
	public void output(List<SQL> result) {
		outputSection.setVisible(true);
		try {
			outputTable.update(result, new TableColumns(
					ViewType.LUWPACKAGE.getViewColumns(),
					ViewType.LUWPACKAGE.getViewColumns(),
					ViewType.LUWPACKAGE.getViewColumnsTooltips()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		outputMode = ViewOutputMode.INPUT;

	}

	/**
	 * @param result
	 *            , SQLs to output using given view
	 * @param view
	 *            , a view including the view's name, columns, and type
	 */
	@Override
	public void output(List<SQL> result, View view) {
		// Columns come from the given view's type and are then customized by the view; a failure
		// hides the section again, yet outputMode still becomes FILTER.
		outputSection.setVisible(true);
		try {
			outputTable.update(result, new TableColumns(view.type
					.getViewColumns(), view.type.getViewColumns(),
					view.type.getViewColumnsTooltips()));
			outputTable.customizeTableColumns(view);
		} catch (Exception e) {
			e.printStackTrace();
			outputSection.setVisible(false);
		}
		outputMode = ViewOutputMode.FILTER;

	}

	@Override
	public IContext getContext() {
		return context;
	}

	@Override
	public ConnectionWrapper getConnectionWrapper() {
		return super.getConnectionWrapper();
	}

	@Override
	public View getFilterView() {
		return filterWidget.getView();
	}

	@Override
	public String getFilterWidgetHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_luw_filter";
	}

	@Override
	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_luw_pkg_capout";
	}

	@Override
	public void clearOuput(String name) {
		// The section is hidden only when the table reports that its output came from the named
		// filter.
		if (outputTable.clearOutput(name)) {
			outputSection.setVisible(false);
		}
	}

	@Override
	public List<Queries2WorkloadSourceDef> getSourceDef() {

		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(
				1);
		// In FILTER mode the definition carries the filter's conditions and, when there is at
		// least one condition, its name. In INPUT or EMPTY mode it gets an empty condition list
		// and no filter name, even if the filter widget holds conditions.
		if (outputMode == ViewOutputMode.FILTER) {
			String filterName = null;
			if (filterWidget.getView() != null
					&& filterWidget.getView().conditions != null
					&& filterWidget.getView().conditions.length > 0)
				filterName = filterWidget.getView().name;

			result.add(new Queries2WorkloadSourceDef(
					Queries2WorkloadSourceDef.SourceType.LUWPACKAGE, getConditions(),
					outputTable.getSQLs(), filterName));
		} else {
			result.add(new Queries2WorkloadSourceDef(
					Queries2WorkloadSourceDef.SourceType.LUWPACKAGE,
					new ArrayList<Condition>(), outputTable.getSQLs()));
		}
		return result;
	}

	/**
	 * @return the conditions from filter content
	 */
	private List<Condition> getConditions() {

		// Arrays.asList wraps the view's conditions array in a fixed-size list backed by that
		// array.
		List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
		return conditions;
	}

}

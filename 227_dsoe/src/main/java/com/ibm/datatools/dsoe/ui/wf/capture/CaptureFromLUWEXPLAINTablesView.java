/*
 * Builds an SWT form view that captures SQL from DB2 LUW EXPLAIN tables. The view stacks a
 * description, a connection status widget, a filter widget and an output table that starts hidden.
 * update enables the filter only when isFunctionEnable holds, shows the table again if it already
 * has output, and removes the SQL_LIST session attribute. The two output overloads record in
 * outputMode whether the rows came from the fixed column set or from a filter view. getSourceDef
 * uses that mode to decide whether the saved workload source carries the filter's conditions and
 * name.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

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
 * The view that captures SQL statements from the LUW EXPLAIN tables. It has a filter
 * widget for user to filter the captured statements.
 */

public class CaptureFromLUWEXPLAINTablesView extends AbstractCaptureView implements
		ICaptureFromFilterView, ISaveWorkloadSupport
{
	private CaptureOutputTable outputTable;

	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };

	private String[] columnNames = new String[] { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

	private FormToolkit toolkit;

	private Section outputSection;

	private ConnectionStatusWidget connWidget;

	private FilterWidget filterWidget;

	/**
	 * Starts as EMPTY, and the two output overloads set INPUT or FILTER. getSourceDef checks only
	 * whether it is FILTER.
	 */
	private ViewOutputMode outputMode = ViewOutputMode.EMPTY;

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

		createTop(c);

		// Creation order sets the vertical order in the one-column grid: description, connection
		// status, filter, then output.
		connWidget = new ConnectionStatusWidget(c, toolkit);

		filterWidget = new FilterWidget(this, c
				, toolkit, ViewType.LUWEXPLAINTABLE);

		createStatementsSection(c);

		// set contexthelp
		connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_exptbls");
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_exptbls");
		// The same help id goes to the connection widget, the parent control and the view itself.
		this.setContextHelpId("com.ibm.datatools.dsoe.ui.cap_exptbls");

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
		return container;
	}

	private void createTop(Composite c)
	{

		Label label = toolkit.createLabel(c,
				OSCUIMessages.CAPTURE_SQL_LUW_EXPLAIN_TABLES_DESC, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);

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
		// Hidden until one of the output methods runs or update finds existing output.
		outputSection.setVisible(false);
	}

	/**
	 * Clear and release resources
	 */
	public void destroy()
	{
		this.context = null;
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
		// The context is stored only when both the context and the widget exist, so a null
		// argument leaves the earlier context in place.
		if (context != null && connWidget != null) {
			this.context = context;
			this.updateConnectionWidget(connWidget);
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
		super.update(context);
		// update the connection widget
		this.updateConnectionWidget(connWidget);

		// get the SQL_LIST
		List<String> selectedStrings = null;
		Object value = context.getSession().getAttribute("SQL_LIST");
		if (value instanceof List<?>) {
			selectedStrings = (List<String>) value;
		}

		// When the function is not enabled, the filter is disabled and the output is hidden,
		// whatever the table holds.
		if(isFunctionEnable()){
			this.filterWidget.setVisible(true);
			this.filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
	
			this.outputSection.setVisible(false);
			
			// The section is hidden first and shown again only if the table still has rows. The
			// filter name is restored from the table's view, or from the LUWEXPLAINTABLE name when
			// there is none.
			if (this.outputTable.hasOutput()) {
					this.filterWidget.restoreFilterName(outputTable.getView()!=null?outputTable.getView().name: ViewType.LUWEXPLAINTABLE.toString());
					this.outputSection.setVisible(true);
			}
			
			// Removed once handled, so a later update does not read the same list again.
			context.getSession().removeAttribute("SQL_LIST");
			
		}
		else{
			this.filterWidget.setEnable(false);
			this.outputSection.setVisible(false);
		}
		
	}

	/**
	 * Output the result to a view.
	 * 
	 * @param result
	 */
	public void output(List<SQL> result)
	{
		outputSection.setVisible(true);
		try {
			
			// The view type's columns serve as both IDs and names. Any exception is printed, the
			// section stays visible, and the mode still becomes INPUT.
			this.outputTable.update(result, new TableColumns(ViewType.LUWEXPLAINTABLE.getViewColumns(),
					ViewType.LUWEXPLAINTABLE.getViewColumns(), 
					ViewType.LUWEXPLAINTABLE.getViewColumnsTooltips()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.outputMode = ViewOutputMode.INPUT;
	}

	/**
	 * Outputs the SQLs using the columns of the specified filter view.
	 * 
	 * @param result
	 * @param view
	 */
	public void output(List<SQL> result, View view)
	{
		outputSection.setVisible(true);
		try {
			this.outputTable.update(result, new TableColumns(view.type.getViewColumns(), view.type
					.getViewColumns(), view.type.getViewColumnsTooltips()));
			// Columns are customized only after the rows are loaded. On failure the section is
			// hidden again, yet the mode below is still set to FILTER.
			this.outputTable.customizeTableColumns(view);

		} catch (Exception e) {
			e.printStackTrace();
			outputSection.setVisible(false);
		}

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

	public View getFilterView()
	{
		return filterWidget.getView();
	}

	public String getFilterWidgetHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_luw_filter";
	}

	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_exptbls_capout";	
	}

	public void clearOuput(String name)
	{
		// The section is hidden only when the table reports that it cleared output for the given
		// name.
		if (outputTable.clearOutput(name)) {
			outputSection.setVisible(false);
		}
	}
	
	public java.util.List<Queries2WorkloadSourceDef> getSourceDef()
	{
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		// In filter mode, a filter name is recorded only when the view has at least one condition;
		// otherwise the name is null.
		if (this.outputMode == ViewOutputMode.FILTER) {
			String filterName = null;
			if (this.filterWidget.getView() != null && this.filterWidget.getView().conditions != null
					&& this.filterWidget.getView().conditions.length>0) {
				filterName = this.filterWidget.getView().name;
			}
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.LUWEXPLAINTABLE, getConditions(), this.outputTable.getSQLs(), filterName));
		} else {
			// Any mode other than FILTER saves an empty condition list with the table's
			// statements.
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.LUWEXPLAINTABLE, new ArrayList(), this.outputTable.getSQLs()));
		}
		return result;
	}
	
	private List<Condition> getConditions()
	{
		// Arrays.asList gives a fixed-size list backed by the view's array, so later changes to
		// the array show through, and add or remove calls fail.
		List<Condition> conditions = Arrays.asList(this.filterWidget.getView().conditions);
		return conditions;
	}
	
}

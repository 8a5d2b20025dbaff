/*
 * Builds the capture page that gathers SQL statements from the LUW package cache. createControl
 * lays out a form with a wrapping message label. initialize, once a context exists, adds the
 * connection status widget, a cache filter widget whose view type depends on the database version,
 * and a hidden output section that holds the statement table. update then enables or disables the
 * filter and shows earlier results again, the output methods fill the table and reveal the
 * section, and getSourceDef packs the filter conditions and the table's statements into one
 * workload source definition. initialize must follow createControl, because it adds widgets to the
 * composite built there.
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
 * The view passes itself to CacheFilterWidget and CaptureOutputTable, so those widgets can call
 * back into output, clearOuput and getContext.
 */
public class CaptureFromPackageCacheLUWView extends AbstractCaptureView implements
		ICaptureFromFilterView, ISaveWorkloadSupport {
	private CaptureOutputTable outputTable;
	/**
	 * These IDs pair by position with columnNames and are used only by the single-argument output,
	 * so both arrays must keep the same length and order.
	 */
	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };
	private String[] columnNames = new String[] {
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

	private FormToolkit toolkit;
	private Section outputSection;

	private ConnectionStatusWidget connWidget;
	private CacheFilterWidget filterWidget;
	private Label topMessage;

	/**
	 * Inner grid composite from createControl; initialize and createStatementsSection add their
	 * widgets to it, so it is null until createControl has run.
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
		// The toolkit made here builds every label, section and composite of the view and is
		// disposed in destroy.
		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());
		// The one-column grid stacks children in creation order: message label, connection widget,
		// filter widget, then the output section.
		c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);
		createTop(c);
		// The same help ID goes on the parent, into the view's context help and, in initialize,
		// onto the connection widget.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_db2luw_pkgche_top");
		this.setContextHelpId("com.ibm.datatools.dsoe.ui.cap_db2luw_pkgche_top");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	private void createTop(Composite c) {
		topMessage = toolkit.createLabel(c,
				OSCUIMessages.CAPTURE_SQL_LUW_PACKAGE_CACHE_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		topMessage.setLayoutData(gd);
	}

	/**
	 * The section starts hidden; output reveals it, while update and clearOuput hide it again, so
	 * the table exists before any results arrive.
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

		// With a null context, connWidget, filterWidget and outputSection stay unset, and update,
		// output and getSourceDef all use them.
		if (context != null) {
			this.context = context;

			connWidget = new ConnectionStatusWidget(c, toolkit);
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_db2luw_pkgche_top");

			// The version number becomes a decimal string matched by prefix; for example 90500
			// gives "905" and selects LUWPACKAGECACHE4v95, while 100500 gives "1005". The 907 and
			// 1005 branches, any other prefix, and strings shorter than four characters all select
			// LUWPACKAGECACHE.
			int dbvvrrmm = DBUtil.getvvrrmm(DBUtil.getDatabaseVersion(context.getConnection()));
			String ver = new Integer(dbvvrrmm).toString();
			if (ver != null && ver.length() >= 4)
				if (ver.substring(0, 3).equals("905"))
					filterWidget = new CacheFilterWidget(this, c, toolkit, ViewType.LUWPACKAGECACHE4v95);
				else if (ver.substring(0, 3).equals("907"))
					filterWidget = new CacheFilterWidget(this, c, toolkit, ViewType.LUWPACKAGECACHE);
				else if (ver.substring(0, 4).equals("1005"))
					filterWidget = new CacheFilterWidget(this, c, toolkit, ViewType.LUWPACKAGECACHE);
		        else
		        	filterWidget = new CacheFilterWidget(this, c, toolkit, ViewType.LUWPACKAGECACHE);
			else
				filterWidget = new CacheFilterWidget(this, c, toolkit, ViewType.LUWPACKAGECACHE);
			
			// Created after the filter widget, so it sits below it in the grid.
			createStatementsSection(c);

			updateConnectionWidget(connWidget);// update connection information

			FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, c);
		}

	}

	/**
	 * Update connection information and enable/disable Filter widget
	 */
	@Override
	public void update(IContext context) {
		super.update(context);// call super
		updateConnectionWidget(connWidget);// update connection information
		// When enabled, the filter is refreshed against the current connection and the output
		// stays hidden unless the table already holds results; in that case the filter is set back
		// to the view name those results came from.
		if (isFunctionEnable()) {
			filterWidget.setContext(context);
			filterWidget.setVisible(true);
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
			outputSection.setVisible(false);
			
			if (outputTable.hasOutput()) {
				filterWidget.restoreFilterName(outputTable.getView().name);//according to filterName
				outputSection.setVisible(true);
			}
			

		} else {
			filterWidget.setEnable(false);
			outputSection.setVisible(false);
		}

	}

	/**
	 * Fills the table with the fixed two-column layout from columnNames and columnIDs; unlike the
	 * View overload, the section stays visible if the update throws.
	 */
	public void output(List<SQL> result) {
		outputSection.setVisible(true);
		try {
			outputTable.update(result,
					new TableColumns(columnNames, columnIDs, null));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @param result
	 *            , SQLs to output using given view
	 * @param view
	 *            , a view including the view's name, columns, and type
	 */
	@Override
	public void output(List<SQL> result, View view) {
		// Headers and IDs both come from the view type, along with its tooltips, and
		// customizeTableColumns then applies the view's own column settings; if either step
		// throws, the section is hidden again.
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
		return "com.ibm.datatools.dsoe.ui.cap_db2luw_pkgche_filter";
	}

	@Override
	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_db2luw_pkhche_capstmts";
	}

	@Override
	public void clearOuput(String name) {//if current output is from given filterName, clear it
		// clearOutput returns true only when the table's current output came from the named
		// filter, and only then is the section hidden.
		if (outputTable.clearOutput(name)) {
			outputSection.setVisible(false);
		}
	}

	@Override
	public List<Queries2WorkloadSourceDef> getSourceDef() {

		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(
				1);
		
		// A filter name is passed only when the filter view has at least one condition; otherwise
		// it stays null.
		String filterName = null ;
		if(filterWidget.getView() != null && filterWidget.getView().conditions != null && filterWidget.getView().conditions.length > 0)
			filterName = filterWidget.getView().name ;
		
		// The source type follows the widget type chosen in initialize: a LUWPACKAGECACHE4v95
		// filter yields that source type, and every other filter yields LUWPACKAGECACHE.
		if(filterWidget.type == ViewType.LUWPACKAGECACHE4v95)
			result.add(new Queries2WorkloadSourceDef(
					Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE4v95, getConditions(),
					outputTable.getSQLs(), filterName ));
		else result.add(new Queries2WorkloadSourceDef(
				Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE, getConditions(),
				outputTable.getSQLs(), filterName ));

		return result;
	}

	/**
	 * @return the conditions from filter content
	 */
	private List<Condition> getConditions() {

		// Arrays.asList gives a fixed-size list backed by the view's conditions array, so callers
		// cannot add or remove entries.
		List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
		return conditions;
	}

}

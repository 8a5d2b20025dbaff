/*
 * Builds the statement-cache capture page with a top message, the environment toolbar, a cache
 * filter widget and an output section that starts hidden. The message text depends on the license
 * type and is reset on every update. The filter is then enabled only in demo mode, or when the
 * function is enabled and the database level is V8 NFM or above. Filtered rows arrive through
 * output, whose columns depend on the DB2 version read from the context. getSourceDef joins those
 * rows with the filter view's conditions into one CACHE workload source.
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

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The capture SQL view from statement cache
 */
public class CaptureFromStatementCacheView extends AbstractCaptureView implements ICaptureFromFilterView, ISaveWorkloadSupport,
		ICaptureSQLEnvProvider {

	private CaptureOutputTable outputTable;
	private FormToolkit toolkit;
	private Section outputSection;
	private ConnectionStatusWidget connWidget;
	private CacheFilterWidget filterWidget;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	
	/**
	 * label for multiple and single 
	 */
	private Label topMessage;
	private Composite panel;
	
	/**
	 * create the capture view control
	 */
	public Control createControl(Composite parent, int style) {
		
		// The parent gets a grid layout so that the container's FILL_BOTH grid data takes effect.
		parent.setLayout(new GridLayout());   

		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		container.setBackground(container.getParent().getBackground());
		toolkit = new FormToolkit(container.getDisplay());

		// All widgets live on this panel, which updateTopMessage lays out again after changing the
		// text.
		panel = toolkit.createComposite(container, SWT.FLAT);		
		panel.setLayoutData(GUIUtil.createGrabBoth());		
		
		layout = new GridLayout();
		layout.marginWidth = 10;
		layout.marginHeight = 5;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);
		createTop(panel);
		if (connWidget != null)
			filterWidget = new CacheFilterWidget(this, panel, toolkit, ViewType.CACHE);
		createOutputSection(panel);
		if (connWidget != null)
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_zos_stmcch_title");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_stmcch_title");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	/**
	 * create the top section, controls for capture Query for zOS
	 * 
	 * @param parent
	 */
	private void createTop(Composite parent) {
		// The label starts empty because its text depends on the license in the context, which
		// exists only once update runs.
		topMessage = toolkit.createLabel(parent, "", SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		topMessage.setLayoutData(gd);
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, parent, toolkit,connWidget);
		connWidget = captureQueryEnvToolBar.getConnWidget();
		
	}
	

	/**
	 * create the output section
	 * 
	 * @param parent
	 */
	private void createOutputSection(Composite parent) {
		outputSection = toolkit.createSection(parent, 262);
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

	/**
	 * the updated context
	 * sets the single or workload top message based on the license type
	 */
	public void update(IContext context) {
		// The message is set from the argument before super.update, so it does not rely on the
		// stored context.
		updateTopMessage(context);
		super.update(context);
		
		updateConnectionWidget(connWidget);
				
		// Demo mode skips both the function check and the database level check.
		if (this.context.isDemo() || (isFunctionEnable() && isV8NFMOrAbove())) {
			// The filter widget receives the fresh context on every enabled update.
			filterWidget.setContext(context);
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
			if (outputTable.hasOutput()) {
				filterWidget.restoreFilterName(outputTable.getView().name);
			}
		} else {
			filterWidget.setEnable(false);
			// Disabling hides the section but leaves the table's rows in place, so they reappear
			// on a later enabled update only through a new output.
			outputSection.setVisible(false);
		}
	}

	private void updateTopMessage(IContext context)
	{
		String message = OSCUIMessages.CAPTURE_SQL_STATEMENT_CACHE_VIEW_SINGLE_TOP_MESSAGE;
		if(GUIUtil.isLicenseTypeOQWT(context)){
			message = OSCUIMessages.CAPTURE_SQL_STATEMENT_CACHE_VIEW_WORKLOAD_TOP_MESSAGE;
		}
		topMessage.setText(message);
		// The panel is laid out again because the two messages may wrap to different heights.
		panel.layout();
	}
	
	/**
	 * @param viewResult
	 * @param view
	 */
	public void output(List<SQL> viewResult, View view) {
		outputSection.setVisible(true);
		// The same DB2 version picks both the column list, used as titles and IDs, and the
		// matching tooltips.
		outputTable.update(viewResult, new TableColumns(view.type.getViewColumns(GUIUtil.getDB2Version(context)), view.type
				.getViewColumns(GUIUtil.getDB2Version(context)), view.type.getViewColumnsTooltips(GUIUtil.getDB2Version(context))));
		outputTable.customizeTableColumns(view);
	}

	/**
	 * pass the context to widget
	 * 
	 */
	public IContext getContext() {
		return this.context;
	}

	public ConnectionWrapper getConnectionWrapper() {
		return super.getConnectionWrapper();
	}

	/**
	 * filterWidget will return the filterView to outputTable
	 * 
	 */
	public View getFilterView() {

		return this.filterWidget.getView();
	}

	/**
	 * Output the generated List<Queries2WorkloadSourceDef> to ISaveWorkloadView
	 */
	public List<Queries2WorkloadSourceDef> getSourceDef() {
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		// The conditions come from the filter's current view, while the SQLs come from the table,
		// so both reflect the latest filter.
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.CACHE, getConditions(), outputTable.getSQLs()));
		return result;
	}

	private List<Condition> getConditions() {
		// Arrays.asList returns a fixed-size list backed by the view's conditions array, so writes
		// through it change that array.
		List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
		return conditions;
	}

	public String getFilterWidgetHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_stmcch_filter";
	}

	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_stmcch_capout";
	}

	public void clearOuput(String viewID) {
		if (outputTable.clearOutput(viewID)) {
			outputSection.setVisible(false);
		}
	}
	
	/**
	 * Stores the statement that the environment toolbar works on; it is read and written only
	 * through the accessors below.
	 */
	private SQL sql2CaptureEnv;
	
	public SQL getCaptureEnvSQL() {
		return sql2CaptureEnv;
	}
	
	public void setCaptureEnvSQL(SQL sql) {
		this.sql2CaptureEnv = sql;	
	}

}

/*
 * Builds the statement-table capture page with the same form, top message, toolbar and filter
 * layout as the SQL-procedure page. Its output uses a plan-table output table that takes the view
 * itself instead of column lists. initialize delegates to update, which refreshes the connection
 * widget and enables or disables the filter according to isFunctionEnable. The capture environment
 * is held as a raw HashMap, and getViewType reports STMTTABLE.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.HashMap;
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
 * The capture SQLs from statement table View
 */
public class CaptureFromStatementTableView extends AbstractCaptureView implements ICaptureFromFilterView, ICaptureHashMapEnvProvider {

	/**
	 * The plan-table variant of the output table takes the filter view directly in update.
	 */
	private CapturePlanTableOutputTable outputTable;
	private FormToolkit toolkit;
	private Section outputSection;
	private ConnectionStatusWidget connWidget;
	private FilterWidget filterWidget;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	
	/**
	 * create the capture view control
	 */
	public Control createControl(Composite parent, int style) {
		Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);

		form.getBody().setLayout(new FillLayout());

		Composite body = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		body.setLayout(layout);
		// createTop sets connWidget from the toolbar, and the filter widget below is created only
		// when that widget is not null.
		createTop(body);
		if (connWidget != null)
			filterWidget = new FilterWidget(this, body, toolkit, ViewType.STMTTABLE);
		createOutputSection(body);
		if (connWidget != null)
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_zos_stmtbl_title");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_stmtbl_title");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	/**
	 * create the top section, controls for capture Query for zOS
	 * 
	 * @param parent
	 */
	private void createTop(Composite parent) {
		Label label = toolkit.createLabel(parent, OSCUIMessages.CAPTURE_SQL_STATEMENT_TABLE_VIEW_TOP_MSG, SWT.WRAP);
		GridData labelData = new GridData();
		labelData.grabExcessHorizontalSpace = true;
		labelData.horizontalAlignment = GridData.FILL;
		label.setLayoutData(labelData);
		// connWidget is still null on the first build, so the toolbar supplies its own widget,
		// which is read back on the next line.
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
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_OUTPUT_SECTION_FOR_PLAN_TABLE_SECTION_TITLE);

		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		outputTable = new CapturePlanTableOutputTable(this, container, toolkit);

		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());

		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		// The section stays hidden until output() is called with filter results.
		outputSection.setVisible(false);
	}

	public void destroy() {
		this.context = null;
		toolkit.dispose();
	}

	/**
	 * initialize the context
	 * 
	 */
	public void initialize(IContext context) {
		// Unlike the SQL-procedure page, initialize runs the full update, so the context is stored
		// and the filter state is set on first display.
		update(context);
	}

	/**
	 * update the context
	 * 
	 * @param context
	 */
	public void update(IContext context) {
		super.update(context);
		updateConnectionWidget(connWidget);
		if (isFunctionEnable()) {
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
			// The filter name is restored from the view that produced the rows currently shown.
			if (outputTable.hasOutput()) {
				filterWidget.restoreFilterName(outputTable.getView().name);
			}
		} else {
			filterWidget.setEnable(false);
			// The table's rows are kept while hidden; only the section's visibility changes.
			outputSection.setVisible(false);
		}
	}

	/**
	 * @param viewResult
	 * @param view
	 */
	public void output(List<SQL> viewResult, View view) {
		outputSection.setVisible(true);
		// The view itself, not a column list, tells the plan-table output which columns to build.
		outputTable.update(viewResult, view);
		outputTable.customizeTableColumns(view);
	}

	/**
	 * getContext and pass to filter widget
	 */
	public IContext getContext() {
		return this.context;
	}
	
	
	public ConnectionWrapper getConnectionWrapper() {
		return super.getConnectionWrapper();
	}
	
	
	/**
	 * filterWidget return the view to outputTable
	 */
	public View getFilterView() {

		return this.filterWidget.getView();
	}


	public String getFilterWidgetHelpID() {
		// This is the same filter help ID that the SQL-procedure page returns.
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_filter";
	}

	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_stmtbl_capout";
	}

	public void clearOuput(String viewID) {
		if (outputTable.clearOutput(viewID)) {
			outputSection.setVisible(false);
		}
	}
	
	
	/**
	 * Holds the capture environment as an untyped map set through setCaptureEnvHashMap; this class
	 * only stores and returns it.
	 */
	private HashMap sql2CaptureEnv;
	
	public void setCaptureEnvHashMap(HashMap sql){
		this.sql2CaptureEnv = sql;
	}
	public HashMap getCaptureEnvHashMap() {
		return sql2CaptureEnv;
	}
	
	/**
	 * Reports the same STMTTABLE type that createControl passes to the filter widget.
	 */
	public ViewType getViewType() {
		return ViewType.STMTTABLE;
	}
	
}

/*
 * Builds a capture page whose statements come from a plan-table filter query and shows them in a
 * plan-table output table. createControl creates the toolkit, toolbar, PLANTABLE filter and hidden
 * output section. initialize simply delegates to update, so createControl must run before either.
 * update enables or disables the filter depending on isFunctionEnable, and output shows the
 * section and hands the result and view to the table. The capture environment is kept as a HashMap
 * through the ICaptureHashMapEnvProvider methods rather than as a single statement.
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

public class CaptureFromPlanTableView extends AbstractCaptureView implements ICaptureFromFilterView, ICaptureHashMapEnvProvider
{

	private CapturePlanTableOutputTable outputTable;

	private FormToolkit toolkit;

	private Section outputSection;

	private ConnectionStatusWidget connWidget;

	private FilterWidget filterWidget;

	private CaptureSQLEnvToolbar captureQueryEnvToolBar;

	/**
	 * Raw map exchanged through setCaptureEnvHashMap and getCaptureEnvHashMap; the view stores and
	 * returns it without reading it.
	 */
	private HashMap sql2CaptureEnv;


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

		Composite c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);

		createTop(c);

		//filter
		filterWidget = new FilterWidget(this, c, toolkit, com.ibm.datatools.dsoe.ui.wf.capture.ViewType.PLANTABLE);

		createOutputSection(c);
		
		//context help
		if(connWidget!=null)
		{
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_zos_plntbl_title");  //$NON-NLS-1$
		}

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_plntbl_title"); //$NON-NLS-1$

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent); //$NON-NLS-1$

		return container;
	}

	private void createTop(Composite c)
	{
		Label label = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_PLAN_TABLE_VIEW_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
		
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
		// The field is replaced by the toolbar's connection widget, which later updates refresh.
		connWidget = captureQueryEnvToolBar.getConnWidget();
	}

	private void createOutputSection(Composite parent)
	{
		//Create output table section
		outputSection = toolkit.createSection(parent, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_OUTPUT_SECTION_FOR_PLAN_TABLE_SECTION_TITLE);
		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		//Create the OutputTable
		outputTable = new CapturePlanTableOutputTable(this, container, toolkit);

        HelpAction.addHelpIcon(outputSection,getOutputTableHelpID());
        
		outputSection.setClient(container);

		//set to fil both to occupy the empty space when expanded
		GridData gd = GUIUtil.createGrabBoth();
		outputSection.setLayoutData(gd);
		//initial status
		outputSection.setExpanded(true);
		// Shown for the first time by output.
		outputSection.setVisible(false);//make it invisible at the beginning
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
		// Delegates to update, so filterWidget, outputTable and outputSection must already exist.
		update(context);

	}

	public void update(IContext context)
	{
		super.update(context);
		
		updateConnectionWidget(connWidget);
		if (isFunctionEnable())
		{
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());

			// The table's view is dereferenced here, so a table with output is expected to carry a
			// view; the output section's visibility is left unchanged on this path.
			if (this.outputTable.hasOutput())
				this.filterWidget.restoreFilterName(this.outputTable.getView().name);
		}
		else
		{
			filterWidget.setEnable(false);
			outputSection.setVisible(false);//if not properly initialized, should be invisible, will be set to 
			//visible after first time query statements
		}
	}

	public void output(List<SQL> result, View view)
	{
		//visible the empty outputTable to indicate there is no statements match the filter
		outputSection.setVisible(true);
		
		// The table gets the view itself and builds its own columns from it, then applies the
		// view's column customisation.
		outputTable.update(result, view);
		outputTable.customizeTableColumns(view);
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
		return this.filterWidget.getView();
	}

	@Override
	public String getFilterWidgetHelpID()
	{
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_filter";
	}

	@Override
	public String getOutputTableHelpID()
	{
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_plntbl_capout";//$NON-NLS-1$
	}

	public void clearOuput(String connStr) {
		// Hides the section only when the table reports that it cleared output for this connection
		// string.
		if(this.outputTable.clearOutput(connStr))
		{
			//clear the ouput section
			this.outputSection.setVisible(false);
		}
	}

	@Override
	public void setCaptureEnvHashMap(HashMap sql)
	{
		sql2CaptureEnv = sql;
	}
	
	@Override
	public HashMap getCaptureEnvHashMap()
	{
		return sql2CaptureEnv;
	}

	@Override
	public ViewType getViewType()
	{
		// Matches the PLANTABLE type passed to the filter widget in createControl.
		return com.ibm.datatools.dsoe.ui.wf.capture.ViewType.PLANTABLE;
	}	
}

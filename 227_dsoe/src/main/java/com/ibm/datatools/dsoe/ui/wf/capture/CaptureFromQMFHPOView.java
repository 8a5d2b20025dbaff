/*
 * Builds a capture page that fetches statements through a QMF HPO filter query and turns them into
 * a single workload source definition. createControl creates the toolkit, the toolbar that
 * supplies the connection widget, the filter and the hidden output section; initialize delegates
 * to update, so it must run after createControl. update enables the filter and restores its name
 * when the function is available, and otherwise hides the output. output fills the table with
 * columns taken from the view's type. getSourceDef pairs every statement in the table with every
 * condition of the current filter view under the QMF_HPO source type.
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

public class CaptureFromQMFHPOView extends AbstractCaptureView implements ICaptureFromFilterView, ISaveWorkloadSupport, ICaptureSQLEnvProvider
{

	private CaptureOutputTable outputTable;

	private FormToolkit toolkit;

	private Section outputSection;

	private ConnectionStatusWidget connWidget;

	private FilterWidget filterWidget;

	private CaptureSQLEnvToolbar captureQueryEnvToolBar;

	/**
	 * Statement whose environment the SQL environment toolbar works with; stored and returned
	 * unchanged.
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

		Composite c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);

		createTop(c);

		//filter
		if (connWidget != null)
			filterWidget = new FilterWidget(this, c, toolkit, com.ibm.datatools.dsoe.ui.wf.capture.ViewType.QMFHPO);

		createOutputSection(c);

		connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_zos_qmfhpo_title"); //$NON-NLS-1$

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_qmfhpo_title"); //$NON-NLS-1$

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent); //$NON-NLS-1$

		return container;
	}

	private void createTop(Composite c)
	{
		Label label = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_QMF_HPO_VIEW_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
		// The field takes the toolbar's connection widget, which update refreshes through
		// updateConnectionWidget.
		connWidget = captureQueryEnvToolBar.getConnWidget();
	}

	private void createOutputSection(Composite parent)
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

		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());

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
		// Delegates to update, so the widgets from createControl must already exist.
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
			// Restores the filter name from the view the table was filled with; the output section
			// keeps its current visibility on this path.
			if (this.outputTable.hasOutput())
				this.filterWidget.restoreFilterName(this.outputTable.getView().name);
		}
		else
		{
			filterWidget.setEnable(false);
			outputSection.setVisible(false);//if not properly initialized, should be invisible, will be set to visible
			// after first time query statements
		}
	}

	public void output(List<SQL> result, View view)
	{
		//visible the empty outputTable to indicate there is no statements match the filter
		outputSection.setVisible(true);

		// Column names and IDs are the same list from the view's type, with tooltips from the same
		// type, and no DB2 version is passed.
		outputTable.update(result, new TableColumns(view.type.getViewColumns(), view.type.getViewColumns(),
				view.type.getViewColumnsTooltips()));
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

	public List<Queries2WorkloadSourceDef> getSourceDef()
	{
		// Exactly one definition is returned, holding every statement in the table and every
		// condition of the current filter view, with no split by source.
		List<Queries2WorkloadSourceDef> result = new ArrayList(1);
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.QMF_HPO, getConditions(), this.outputTable.getSQLs()));
		return result;
	}

	private List<Condition> getConditions()
	{
		// Arrays.asList gives a fixed-size list backed by the view's conditions array, so add or
		// remove throws UnsupportedOperationException and changes to the array show through.
		List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
		return conditions;
	}

	public String getFilterWidgetHelpID()
	{
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_filter";
	}

	public String getOutputTableHelpID()
	{
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_qmfhpo_capout";//$NON-NLS-1$
	}

	public void clearOuput(String connStr)
	{
		// Hides the section only when the table reports that it cleared output for this connection
		// string.
		if (this.outputTable.clearOutput(connStr))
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

/*
 * Provides a workflow view that shows SQL statements handed over in the session when the view is
 * launched with source "CONTEXT_LAUNCH_OMPE". createControl builds a form with a message, a
 * connection status widget and a hidden output section holding a table. Each update refreshes the
 * connection widget, loads the session's SQL list into the table, and then clears those session
 * attributes. getSourceDef later wraps the table's statements for saving, so createControl must
 * run before update or getSourceDef.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * capture SQL from optim performance expert
 */
public class CaptureFromOMPEView extends AbstractCaptureView implements IContextProvider, ISaveWorkloadSupport
{
	public static String CLASS_NAME = "CaptureFromOMPEView";

	private FormToolkit toolkit;

	private ConnectionStatusWidget connWidget;

	private Section outputSection;

	private CaptureOutputTable outputTable;

	@Override
	public List<Queries2WorkloadSourceDef> getSourceDef()
	{
		// Builds a one-element list with a single PACKAGE source definition, an empty second
		// argument, and whatever statements the output table holds at the time of the call.
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE, new ArrayList(), outputTable
				.getSQLs()));
		return result;
	}

	public Control createControl(Composite parent, int style)
	{
		Composite container = new Composite(parent, 8388608);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;

		container.setLayout(fillLayout);

		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		Composite c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);

		// create top message
		createTop(c);

		// create connection widget
		this.connWidget = new ConnectionStatusWidget(c, toolkit);
		// Refreshed right after creation so the widget shows the current connection state before
		// any update arrives.
		this.updateConnectionWidget(this.connWidget);

		// create statement section
		createStatementsSection(c);

		return container;
	}

	private void createStatementsSection(Composite parent)
	{

		// title bar, tree node and twistie
		outputSection = toolkit.createSection(parent, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);

		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		outputTable = new CaptureOutputTable(this, container, toolkit);
		HelpAction.addHelpIcon(outputSection, this.getOutputTableHelpID());

		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		// The section starts hidden and only output() makes it visible, once captured statements
		// arrive.
		outputSection.setVisible(false);

	}

	private void createTop(Composite c)
	{
		Label topMessage = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_OMPE_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		topMessage.setLayoutData(gd);

	}

	@Override
	public void update(IContext context)
	{
		super.update(context);

		this.updateConnectionWidget(this.connWidget);

		if (this.isFunctionEnable())
		{
			List<SQL> sqls = null;
			// If the attribute is missing or not a List, sqls stays null and the table is left
			// unchanged.
			Object list = context.getSession().getAttribute("SQL_LIST");
			if (list instanceof List<?>)
			{
				sqls = (List<SQL>) list;
			}

			Object source = context.getSession().getAttribute("SOURCE");

			// Any other source, including null, returns before the table or session is touched, so
			// attributes set for other launches stay in place.
			if (!"CONTEXT_LAUNCH_OMPE".equals(source))
			{
				return;
			}

			// The table is reset and both attributes removed only when a list is present, so a
			// later update without a new launch does not reload it; a matching SOURCE with no list
			// stays set.
			if (sqls != null)
			{
				// reset table
				this.output(sqls);

				// reset params
				context.getSession().removeAttribute("SQL_LIST");
				context.getSession().removeAttribute("SOURCE");
			}
		}
		else
		{
			// Hides the section when the function is disabled, but keeps the table's rows.
			this.outputSection.setVisible(false);
		}

	}

	private void output(List<SQL> result)
	{
		this.outputSection.setVisible(true);

		String[] columnNames = null;
		String[] columnIDs = null;

		// Names and IDs both come from the CATALOG column set, so each column's ID equals its
		// displayed name.
		columnNames = ViewType.CATALOG.getViewColumns();
		columnIDs = ViewType.CATALOG.getViewColumns();

		this.outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
	}

	public void destroy()
	{
		// After this, getContext returns null and the widgets built with the toolkit can no longer
		// be used.
		context = null;

		toolkit.dispose();
	}

	@Override
	public IContext getContext()
	{
		return this.context;
	}

	@Override
	public String getOutputTableHelpID()
	{

		// Returning null means the help icon added in createStatementsSection gets no help ID.
		return null;
	}

}

/*
 * Shows the tables of a CommonWIAInfo in a checkbox table and keeps the business model's selected
 * data in step with the checked rows. buildContent creates the toolbar, the checkbox table and its
 * context menu, and picks a help id by database type. A "domainObj" property change then calls
 * updateData, which loads the tables and re-checks the model's selected data. buildContent must
 * run before updateData reaches the table, because tableViewer is only assigned there.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.WIAActionFactory;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class WIAReviewSummaryView extends WIAReviewSubView
{
	private static CommonLogger log = CommonLogger.getLogger(WIAReviewSummaryView.class);

	private CheckboxTableViewer tableViewer;

	public WIAReviewSummaryView(Object parent, Context context)
	{
		this(parent, context, null);
	}

	public WIAReviewSummaryView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);

		registerCommand("selectAllTable", "selectAllTable");
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		super.propertyChange(evt);
		if ("domainObj".equals(evt.getPropertyName()))
		{
			updateData(null);
		}
	}

	public void updateData(Object data)
	{
		// CommonWIAInfo
		CommonWIAInfo wiaf = (CommonWIAInfo) getIABusinessModel().getDomainObj();
		// With no domain object or no table list, the status goes back to STATUS_INIT and the
		// table keeps whatever input it had.
		if (wiaf == null || wiaf.getTables() == null)
		{
			log.warn("the domain model is null");
			setStatus(STATUS_INIT);
			return;
		}
		else
		{
			setStatus(STATUS_VIEW);
		}
		// refresh the UI
		tableViewer.setInput(wiaf.getTables());

		// select the default part
		TableViewerHelper.select(tableViewer, getIABusinessModel().getSelectedData());

	}

	public void buildContent(Composite panel)
	{
		panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// build the summary table
		buildSummaryTable(panel);
		// DB2LUW gets the LUW help topic; every other database type falls to the z/OS topic.
		if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2LUW )
			getContext().put("help", "com.ibm.datatools.dsoe.ui.wia_rev_db2_luw_recommendations");
		else
			getContext().put("help", "com.ibm.datatools.dsoe.ui.wia_rev_db2_zos_recommendations");
	}

	private CheckboxTableViewer buildSummaryTable(Composite panel)
	{
		// build the toolbar
		WIAActionFactory.createSummaryTableToolBar(panel, getContext());

		// build the table viewer
		TableViewModel viewModel = ViewModelFactory.getSummaryTableViewer();
		tableViewer = TableViewerHelper.createCheckboxTableViewer(panel, viewModel);

		// build the right click context menu
		WIAActionFactory.createSummaryTableContextMenu(tableViewer.getTable(), getContext());

		tableViewer.getTable().addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// The clicked item is kept on the table under "CURRENT_ROW". The model then
				// receives every checked element, not just this row, so one click replaces the
				// whole selection.
				tableViewer.getTable().setData("CURRENT_ROW", e.item);
				// set the data to model
				getIABusinessModel().setSelectedData(tableViewer.getCheckedElements());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{

			}
		});

		// Published in the shared context so other code holding the same context can reach the
		// viewer.
		getContext().put("tableViewer", tableViewer);

		return tableViewer;
	}

}

/*
 * Hosts a WTCIReviewSummaryView and opens a related-SQL tab beside it in the enclosing tab folder.
 * setWhatIfInfo forwards the context, what-if result and workload to the summary view as an
 * "initData" event. showRelatedSQLTab creates a tab handler and a tab item once and keeps both in
 * the folder's data. Later calls reuse the handler, recreate the item if it was disposed, and
 * re-initialize it with the event's int array. buildContent must run before setWhatIfInfo or
 * getIABusinessModel, because both use the summary view it creates.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class WTCIReviewView extends AbstractSWTView
{

	/**
	 * Null until buildContent runs.
	 */
	private View whatIfSummaryView;

	public WTCIReviewView(Object parent, Context context)
	{
		super(parent, context);
		this.registerCommand("showRelatedSQLTab", "showRelatedSQLTab");
	}

	@Override
	public void buildContent(Composite panel)
	{
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));

		// add the what-if summary view
		whatIfSummaryView = new WTCIReviewSummaryView(panel, getContext());
		// Registered in the context under its class name so other views can look it up.
		this.getContext().put(WTCIReviewSummaryView.class.getName(), whatIfSummaryView);

	}

	public void setWhatIfInfo(IContext context, CommonWIAInfo whatIfInfo, Workload workload)
	{
		this.getContext().put(IContext.class.getName(), context);
		this.getContext().put(Workload.class.getName(), workload);

		// The array order matches what the summary view's initData expects: IContext,
		// CommonWIAInfo, Workload.
		this.whatIfSummaryView.getEventDispatcher().sendEvent("initData", new Object[] { context, whatIfInfo, workload });
	}

	public IABusinessModel getIABusinessModel()
	{
		return (IABusinessModel) this.whatIfSummaryView.getModel();
	}

	public void showRelatedSQLTab(Event e)
	{
		IABusinessModel busiModel = this.getIABusinessModel();
		// Does nothing unless this view sits directly inside a CTabFolder, which is where the tab
		// is added.
		if (!(this.getParent() instanceof CTabFolder))
		{
			return;
		}
		CTabFolder reviewFolder = (CTabFolder) this.getParent();
		CTabItem relatedSQLTabItem = (CTabItem) reviewFolder.getData("relatedSQLTabItem");
		ReviewWIARelatedSQLTab relatedSQLTabHandler = (ReviewWIARelatedSQLTab) reviewFolder.getData("relatedSQLTabHandler");

		// One handler per folder, kept in the folder's data under "relatedSQLTabHandler", built
		// from the project context and workload the model resolves.
		if (relatedSQLTabHandler == null)
		{
			relatedSQLTabHandler = new ReviewWIARelatedSQLTab(busiModel.getProjectContext(getContext()),busiModel.getCurrentWorkload(getContext()));
		
			reviewFolder.setData("relatedSQLTabHandler", relatedSQLTabHandler);
		}
		// The item is rebuilt when it was never made or was disposed, for example by close or by
		// the summary view's disposeRelatedSQLTab.
		if (relatedSQLTabItem == null || relatedSQLTabItem.isDisposed())
		{
			relatedSQLTabItem = new CTabItem((CTabFolder) this.getParent(), 832);
			relatedSQLTabItem.setText(OSCUIMessages.DIALOG_WIASQL);
			relatedSQLTabItem.setControl(relatedSQLTabHandler.createPartControl((CTabFolder) this.getParent()));

			reviewFolder.setData("relatedSQLTabItem", relatedSQLTabItem);
		}
		// The event data must be an int array; it is applied each time, even when the tab already
		// exists.
		relatedSQLTabHandler.initialize((int[]) e.getData());
		reviewFolder.setSelection(relatedSQLTabItem);
		reviewFolder.setFocus();
	}

	@Override
	public void close()
	{
		super.close();

		// Only the tab item is disposed; the handler stays in the folder data, so a later
		// showRelatedSQLTab reuses it with a new item.
		CTabFolder reviewFolder = (CTabFolder) this.getParent();
		CTabItem relatedSQLTabItem = (CTabItem) reviewFolder.getData("relatedSQLTabItem");
		if (relatedSQLTabItem != null)
		{
			relatedSQLTabItem.dispose();
		}
	}
}

/*
 * Root view of the WIA review, holding a tab folder whose one tab is the detail view. setWIAInfo
 * stores the project context and workload in the shared context and forwards them with the WIA
 * info to the detail view as an "initData" event. On the "showRelatedSQLTab" command, a related
 * SQL tab opens in the enclosing folder. That tab item and its handler are cached in the folder's
 * data under "relatedSQLTabItem" and "relatedSQLTabHandler", so later calls reuse them. close
 * saves the index view's selection into the workflow context and disposes the cached tab item.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewWIARelatedSQLTab;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.workflow.ui.api.PreviousWIASelectedObjects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
* The root view of the Workload Index Advisor review tab. It holds the WIA detail view<br>
* and shows a related SQL tab on the command "showRelatedSQLTab".<br>
**/
public class WIAReviewView extends AbstractSWTView
{

	private CTabFolder tf;

	private View wiaDetailView;

	public WIAReviewView(Object parent, Context context)
	{
		super(parent, context);

		registerCommand("showRelatedSQLTab", "showRelatedSQLTab");
	}

	public void buildContent(Composite panel)
	{
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));

		tf = new CTabFolder(panel, SWT.FLAT | SWT.BORDER | SWT.TOP);
		tf.setBackground(panel.getBackground());
		tf.setSelectionBackground(WidgetHelper.TAB_COLOR);
		tf.setSimple(false);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));
		buildWiaDetailTab(tf);

		// Index 0 is the detail tab, the only one this view adds.
		tf.setSelection(0);

	}

	
	
	public void setWIAInfo(IContext context, CommonWIAInfo wiaInfo, Workload workload)
	{
		// Both values are keyed by their class names, which is how close and sub views look them
		// up again.
		this.getContext().put(IContext.class.getName(), context);	
		this.getContext().put(Workload.class.getName(), workload);
		
		//pass to the detail view
		wiaDetailView.getEventDispatcher().sendEvent("initData", new Object[] {context, wiaInfo, workload});
	}

	private void buildWiaDetailTab(CTabFolder parent)
	{
		CTabItem viewTab = new CTabItem(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		viewTab.setText(OSCUIMessages.WIA_T_ORGI_RECOM);
		// The detail view shares this view's context, so values put here are visible to it.
		wiaDetailView = new WIAReviewDetailView(tf, getContext());
		viewTab.setControl((Composite) wiaDetailView.getPeer());
		parent.setSelection(viewTab);
		parent.setFocus();
	}

	public IABusinessModel getIABusinessModel()
	{
		return (IABusinessModel) wiaDetailView.getModel();
	}

	public void disposeRelatedSQLTab()
	{

	}

	/**
	 * show the related SQL tab, creating it if it does not exist yet
	 * @param e
	 */
	public void showRelatedSQLTab(Event e)
	{	
		IABusinessModel busiModel = getIABusinessModel();
	
		// The related SQL tab lives in the folder that contains this view; without a CTabFolder
		// parent nothing happens.
		if (!(getParent() instanceof CTabFolder))
			return;
		CTabFolder reviewFolder = (CTabFolder) getParent();
		// get the previous tab
		
		CTabItem relatedSQLTabItem = (CTabItem) reviewFolder.getData("relatedSQLTabItem");

		ReviewWIARelatedSQLTab relatedSQLTabHandler = (ReviewWIARelatedSQLTab) reviewFolder.getData("relatedSQLTabHandler");
		// The handler is created once per folder from the model's project context and workload,
		// then reused even after its tab is closed.
		if (relatedSQLTabHandler == null)
		{
			relatedSQLTabHandler = new ReviewWIARelatedSQLTab(busiModel.getProjectContext(this.getContext()), busiModel.getCurrentWorkload(this.getContext()));
			reviewFolder.setData("relatedSQLTabHandler", relatedSQLTabHandler);
		}

		// The tab has SWT.CLOSE, so the user can dispose it. A disposed or missing item is rebuilt
		// with a fresh control from the cached handler. The handler is then initialized with the
		// event's int[] data before the tab is selected.
		if (relatedSQLTabItem == null || relatedSQLTabItem.isDisposed())
		{
			relatedSQLTabItem = new CTabItem((CTabFolder) getParent(), SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
			relatedSQLTabItem.setText(OSCUIMessages.DIALOG_WIASQL);
			relatedSQLTabItem.setControl(relatedSQLTabHandler.createPartControl((CTabFolder) getParent()));
			reviewFolder.setData("relatedSQLTabItem", relatedSQLTabItem);
		}
		
			// refresh the related SQL tab		
			relatedSQLTabHandler.initialize((int[]) e.getData());				
		
		reviewFolder.setSelection(relatedSQLTabItem);

		reviewFolder.setFocus();
	}

	public void close()
	{
		super.close();
		
		// The index view is found in the detail view's context. The selection is saved only when
		// both it and the workflow context exist.
		WIAReviewIndexView indexView = (WIAReviewIndexView)wiaDetailView.getContext().get(WIAReviewIndexView.class.getName());
		IContext wfContext = (IContext)this.getContext().get(IContext.class.getName());
		if(indexView != null && wfContext != null)
		{
			IABusinessModel model = indexView.getIABusinessModel();
			// Records the WIA run's begin timestamp together with the selected tables and selected
			// data.
			PreviousWIASelectedObjects prevWia = new PreviousWIASelectedObjects(model.getWiaInfo().getBeginTS(), model.getSelTables(), model.getSelectedData());
			wfContext.setPreviousWiaSelectedObj(prevWia);
		}
		
		CTabFolder reviewFolder = (CTabFolder) getParent();
		CTabItem relatedSQLTabItem = (CTabItem) reviewFolder.getData("relatedSQLTabItem");
	
		// Only the tab item is disposed; the cached handler stays in the folder's data.
		if(relatedSQLTabItem != null)
			relatedSQLTabItem.dispose();
	}
	
}

/*
 * Root SWT view that fills its panel and hosts a WCEReviewView. buildContent must run before
 * setWCEInfo, because it creates the view that the event is sent to. setWCEInfo stores the project
 * context and workload in the shared context, then sends an "initData" event that carries all
 * three objects.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * The root swt view of the workload characteristic review.
 * 
 */
public class WCEReviewRoot extends AbstractSWTView {

	private View wceView;

	/**
	 * @param parent
	 * @param context
	 */
	public WCEReviewRoot(Object parent, Context context) {
		super(parent, context);
	}

	@Override
	public void buildContent(Composite panel) {
		// FILL_BOTH lets the review take all the space its parent grid gives it.
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		wceView = new WCEReviewView(panel, this.getContext());
	}

	public void setWCEInfo(IContext projectContext,
			WorkloadCharacteristicInfo wceinfo, Workload workload) {
		// These values are stored before the event is sent, so its handlers can already find them
		// through WCEBusinessModel's lookups.
		getContext().put(IContext.class.getName(),projectContext );
		getContext().put(Workload.class.getName(), workload);
		wceView.getEventDispatcher().sendEvent(
				"initData", new Object[]{projectContext,  wceinfo, workload});
	}

	@Override
	public void close() {
		super.close();
	}
}

/*
 * Builds the workload history page and feeds it connection data. createControl stacks a common
 * panel, an info panel and a history table panel in one grid, links the history panel to the info
 * panel, and makes it the common panel's workload provider. update needs createControl to have run
 * first, since it uses those panels. It gives both panels a new subsystem when a connection
 * exists, then refreshes them.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ManageHistoryView extends AbstractTuningFunctionView {

	public static final String ID = "manageHistoryView";

	public static final String HELP_ID = "com.ibm.datatools.dsoe.ui.mng_mng_mngwrkld_wrkldhist";
	
	private FormToolkit toolkit;

	private WorkloadCommonPanel cp;

	private WorkloadHistoryTablePanel whtp;

	private WorkloadInfoPanel wip;


	public Control createControl(Composite parent, int style) {
		
		// Display.getCurrent returns null off the UI thread, so this must be called on the UI
		// thread.
		toolkit = new FormToolkit(Display.getCurrent());
		Composite fullComp= toolkit.createComposite(parent);
		// FillLayout lets the single inner composite take all the space of the outer one.
		fullComp.setLayout(new FillLayout());
		Composite comp = toolkit.createComposite(fullComp);
		comp.setLayout(new GridLayout());

		cp = new WorkloadCommonPanel();
		cp.createViewFrame(comp, toolkit);

		wip = new WorkloadInfoPanel();
		wip.createViewFrame(comp, toolkit);

		whtp = new WorkloadHistoryTablePanel();
		whtp.createViewFrame(comp, toolkit);

		whtp.setWorkloadInfoPanel(wip);

		// The common panel obtains its workload from the history table panel.
		cp.setWorkloadProvider(whtp);
		
		return fullComp;
	}

	/**
	 * Clearing the toolkit makes a second destroy call do nothing.
	 */
	public void destroy() {
		if (toolkit != null) {
			toolkit.dispose();
			toolkit = null;
		}
	}

	public void initialize(IContext context) {
		
	}

	public void update(IContext context) {
		// Without a connection, the panels keep any subsystem and context set by an earlier
		// update.
		if (context.getConnection() != null) {
			WorkloadSubsystem connProvider = new WorkloadSubsystem(new ConnectionProvider4WCC(
					context.getConnectionProfile()));

			cp.setWorkloadSubsystem(connProvider);
			cp.setContext(context);
			whtp.setWorkloadSubsystem(connProvider);
			whtp.setContext(context);
		}
		
		// The listener is read from the session and is null if no listener was stored there.
		IListWorkloadListener listener = (IListWorkloadListener) context
		.getSession().getAttribute("WORKLOAD_LIST_LISTENER");
		
		cp.setListWorkloadListener(listener);
		cp.update();
		whtp.update();
	}



}

/*
 * Builds the manage-statement screen as a fill-layout composite holding a grid of three stacked
 * panels (common, workload info, statement table), then links the table to the info panel and
 * makes it the common panel's workload provider. update() relies on the panels created by
 * createControl, so it must run after it. When a connection exists, it shares one
 * WorkloadSubsystem between the common and table panels before refreshing both.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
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

/**
 * Manage workload statement main GUI layout
 * 
 * 
 */

public class ManageStatementView extends AbstractTuningFunctionView
{
	public static final String ID = "manageStatementView";

	public static final String HELP_ID = "com.ibm.datatools.dsoe.ui.mng_mng_mngwrkld_wrkldstmts";

	private FormToolkit toolkit;

	private WorkloadCommonPanel cp;

	private WorkloadStatementTablePanel wstp;

	private WorkloadInfoPanel wip;

	public Control createControl(Composite parent, int style)
	{
		toolkit = new FormToolkit(Display.getCurrent());

		Composite fullComp = toolkit.createComposite(parent);
		fullComp.setLayout(new FillLayout());

		Composite comp = toolkit.createComposite(fullComp);
		comp.setLayout(new GridLayout());

		cp = new WorkloadCommonPanel(OSCUIMessages.MANAGE_STATEMENT_COMMON_DESC);
		cp.createViewFrame(comp, toolkit);

		wip = new WorkloadInfoPanel();
		wip.createViewFrame(comp, toolkit);

		wstp = new WorkloadStatementTablePanel(getRuntimeContext().getProjectModel().getDBType(), getRuntimeContext());
		wstp.createViewFrame(comp, toolkit);

		// Wiring happens only after every panel has built its frame.
		wstp.setWorkloadInfoPanel(wip);	
		cp.setWorkloadProvider(wstp);
		return fullComp;
	}

	public void destroy()
	{
		if (toolkit != null)
		{
			toolkit.dispose();
			// Clearing the field lets a second destroy call skip disposal.
			toolkit = null;
		}
	}

	public void initialize(IContext context)
	{
	}

	public void update(IContext context)
	{
		// Without a connection, the panels keep their earlier subsystem and context but are still
		// refreshed below.
		if (context.getConnection() != null)
		{
			WorkloadSubsystem connProvider = new WorkloadSubsystem(
					new ConnectionProvider4WCC(context.getConnectionProfile()));
			cp.setWorkloadSubsystem(connProvider);
			cp.setContext(context);
			wstp.setWorkloadSubsystem(connProvider);
			wstp.setContext(context);
		}
		// The listener is read from the session on every update, so a null attribute is passed on
		// as null.
		IListWorkloadListener listener = (IListWorkloadListener) context.getSession()
				.getAttribute("WORKLOAD_LIST_LISTENER");	
		cp.setListWorkloadListener(listener);
		cp.update();
		wstp.update();
	}
}

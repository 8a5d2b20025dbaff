package com.ibm.datatools.dsoe.wapc.ui.workload.action;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IConnectionAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IContextAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadAdapter;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;

import org.eclipse.jface.action.Action;

/**
 * Base of the comparison actions 227's workload list creates by id: the workflow context, the
 * connection and the workload they work on, registered before they run.
 */
public abstract class AbstractComparisonAction extends Action implements IContextAdapter, IConnectionAdapter,
		IWorkloadAdapter, Notifiable {

	protected IContext context;

	protected Connection connection;

	protected Workload workload;

	public void registerContext(IContext context) {
		this.context = context;
	}

	public void registerConnection(Connection connection) {
		this.connection = connection;
	}

	public void registerWorkload(Workload workload) {
		this.workload = workload;
	}
}

/*
 * Abstract base for workload panels that holds their shared state: the workload subsystem, the
 * workflow context, the current workload and the database type. Callers inject the subsystem,
 * context and database type through setters, and subclasses implement updateMenuStatus.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.workload.IWorkloadProvider;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

public abstract class WorkloadPanelBase implements IWorkloadProvider {

	protected WorkloadSubsystem subsystem;
	
	protected IContext context;
	
	protected Workload currentWorkload;
	
	protected DatabaseType dbType;
	
	public WorkloadSubsystem getWorkloadSubsystem() {
		return subsystem;
	}

	public void setWorkloadSubsystem(WorkloadSubsystem workloadConnectionProvider) {
		this.subsystem = workloadConnectionProvider;
	}
	
	public abstract void updateMenuStatus();
	
	public void setContext(IContext context) {
		this.context = context;
	}

	@Override
	public Workload getWorkload() {
		// Returns null until a subclass assigns currentWorkload.
		return currentWorkload;
	}

	public DatabaseType getDbType() {
		return dbType;
	}

	public void setDbType(DatabaseType dbType) {
		this.dbType = dbType;
	}
}

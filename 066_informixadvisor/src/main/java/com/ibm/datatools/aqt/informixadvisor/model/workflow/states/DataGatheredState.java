package com.ibm.datatools.aqt.informixadvisor.model.workflow.states;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PartInitException;

import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.WorkflowManager;

/**
 * The workload was gathered: it can be analyzed (or gathered again, or the cache set again); a mart
 * is made only from an analyzed workload and opened only once made.
 */
public class DataGatheredState extends WorkflowState {

	public DataGatheredState(WorkflowManager manager) {
		super(manager);
	}

	public void createDataMart() throws WorkflowException {
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}

	public void openDataMart(String name, String size, IProject project, IConnectionProfile profile) throws PartInitException, WorkflowException {
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}
}

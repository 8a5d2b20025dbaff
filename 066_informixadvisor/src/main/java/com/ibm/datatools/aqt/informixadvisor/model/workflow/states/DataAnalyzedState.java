/*
 * State after analysis: every step stays allowed through the inherited defaults except opening a
 * mart, which first needs createDataMart.
 */
package com.ibm.datatools.aqt.informixadvisor.model.workflow.states;

import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.WorkflowManager;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PartInitException;

public class DataAnalyzedState extends WorkflowState {
	public DataAnalyzedState(WorkflowManager manager) {
		super(manager);
	}

	public void openDataMart(String name, String size, IProject project, IConnectionProfile profile) throws PartInitException, WorkflowException {
		// Throwing keeps the manager in this state, since it switches state only after a call
		// returns.
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}
}

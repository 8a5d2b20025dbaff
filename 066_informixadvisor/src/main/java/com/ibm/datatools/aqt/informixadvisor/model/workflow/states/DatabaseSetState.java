/*
 * State after the database cache is set: only setDatabaseCache and gatherWorkload run the
 * inherited defaults, while analysis, mart creation and opening are refused with
 * WorkflowException.
 */
package com.ibm.datatools.aqt.informixadvisor.model.workflow.states;

import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.WorkflowManager;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PartInitException;

public class DatabaseSetState extends WorkflowState {

	public DatabaseSetState(WorkflowManager manager) {
		super(manager);
	}
	
	public void analyzeWorkload(IProgressMonitor monitor) throws WorkflowException {
		// Refused because no queries have been gathered into the model yet for the analyzer to
		// read.
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}

	public void createDataMart() throws WorkflowException {
		// Refused because the mart builder reads selection and support flags that analysis sets.
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}

	public void openDataMart(String name, String size, IProject project, IConnectionProfile profile) throws PartInitException, WorkflowException {
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}
}

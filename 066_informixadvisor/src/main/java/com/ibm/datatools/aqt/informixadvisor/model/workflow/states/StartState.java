/*
 * Initial state, current as soon as the manager is built. It overrides every step except
 * setDatabaseCache to throw WorkflowException, so setting the cache is the only way forward.
 */
package com.ibm.datatools.aqt.informixadvisor.model.workflow.states;

import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.WorkflowManager;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PartInitException;

/**
 * Initial state.
 * <br/><br/>
 * <table border="1">
 * <tr><th>Name</th><th>Allowed</th><th></th></tr>
 * <tr><td>setDatabaseCache</td><td>YES</td><td>Generates the table information.</td></tr>
 * <tr><td>gatherWorkload</td><td>NO</td><td>Requires database cache to be set.</td></tr>
 * <tr><td>analyzeWorkload</td><td>NO</td><td>Requires gatherWorkload() to be called.</td></tr>
 * <tr><td>createDataMart</td><td>NO</td><td>Requires analyzeWorkload() to be called.</td></tr>
 * <tr><td>openDataMart</td><td>NO</td><td>Requires createDataMart() to be called.</td></tr>
 * </table>
 */
public class StartState extends WorkflowState {

	/**
	 * The inherited constructor also builds a default collector from whatever cache the model
	 * holds at this point, before any cache has been set.
	 */
	public StartState(WorkflowManager manager) {
		super(manager);
	}
	
	public void gatherWorkload(IProgressMonitor monitor) throws WorkflowException {
		// Refused because nothing has been passed to setDatabaseCache yet; the manager stays in
		// this state.
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}
	
	public void analyzeWorkload(IProgressMonitor monitor) throws WorkflowException {
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}
	
	public void createDataMart() throws WorkflowException {
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}
	
	public void openDataMart(String name, String size, IProject project, IConnectionProfile profile) throws PartInitException, WorkflowException {
		// Each refusal names this class in its message through getClass().getName(), which tells
		// the states apart in errors.
		throw new WorkflowException("Operation not allowed in state: "+this.getClass().getName());
	}
}

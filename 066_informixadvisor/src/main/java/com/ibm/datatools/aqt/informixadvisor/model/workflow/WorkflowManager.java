/*
 * Drives the advisor through its steps by passing each call to the current state object, and it
 * switches to the next state only after that call returns. A state refuses a step by throwing
 * WorkflowException, which leaves curState unchanged. Steps that a later state still allows move
 * the workflow back; calling setDatabaseCache again, for example, returns it to DatabaseSetState.
 * All states share one Model, which carries each step's results to the next step.
 */
package com.ibm.datatools.aqt.informixadvisor.model.workflow;

import com.ibm.datatools.aqt.informixadvisor.model.Model;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.model.logic.gathering.AbstractQueryCollector;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.states.DataAnalyzedState;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.states.DataGatheredState;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.states.DatabaseSetState;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.states.MartCreatedState;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.states.StartState;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.states.WorkflowState;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PartInitException;

public class WorkflowManager {
	private WorkflowState curState;
	/**
	 * Must be declared before the state fields: each state's constructor reads the model, and
	 * field initializers run in declaration order.
	 */
	private Model model = new Model();
	private final StartState startState = new StartState(this);
	private final DatabaseSetState databaseSetState = new DatabaseSetState(this);
	private final DataGatheredState dataGatheredState = new DataGatheredState(this);
	private final DataAnalyzedState dataAnalyzedState = new DataAnalyzedState(this);
	private final MartCreatedState martCreatedState = new MartCreatedState(this);
	
	public WorkflowManager() {
		this.curState = startState;
	}
	
	public Model getModel() {
		return model;
	}
	
	public void setDatabaseCache(DatabaseCache dbCache) throws WorkflowException {
		curState.setDatabaseCache(dbCache);
		curState = databaseSetState;
	}
	
	public void gatherData(IProgressMonitor monitor) throws WorkflowException {
		curState.gatherWorkload(monitor);
		curState = dataGatheredState;
	}
	
	public void analyzeData(IProgressMonitor monitor) throws WorkflowException {
		curState.analyzeWorkload(monitor);
		curState = dataAnalyzedState;
	}
	
	public void createDataMart() throws WorkflowException {
		curState.createDataMart();
		curState = martCreatedState;
	}
	
	public void openDataMart(String name, String size, IProject project, IConnectionProfile profile) throws PartInitException, WorkflowException {
		// Does not change the state, so the mart can be opened again from the same state.
		curState.openDataMart(name, size, project, profile);
	}
	
	public void setWorkerNodes(int numWorkerNodes) {
		model.setWorkerNodes(numWorkerNodes);
	}

	public void setMaximumMartSize(double maxMemory) {
		model.setMaxMemory(maxMemory);
	}
	
	public void setQueryCollector(AbstractQueryCollector queryCollector) {
		// Only the current state object keeps this collector, and each state has its own. It
		// therefore affects gatherData only if gatherData runs while this same state is still
		// current.
		curState.setQueryCollector(queryCollector);
	}
}

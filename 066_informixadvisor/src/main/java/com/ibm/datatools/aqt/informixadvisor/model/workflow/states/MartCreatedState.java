/*
 * Final state: it overrides nothing, so every step is allowed, including opening and rebuilding
 * the mart.
 */
package com.ibm.datatools.aqt.informixadvisor.model.workflow.states;

import com.ibm.datatools.aqt.informixadvisor.model.workflow.WorkflowManager;

public class MartCreatedState extends WorkflowState {
	public MartCreatedState(WorkflowManager manager) {
		super(manager);
	}
}

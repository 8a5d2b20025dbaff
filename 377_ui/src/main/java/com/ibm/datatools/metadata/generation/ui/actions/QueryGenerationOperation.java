/*
 * Workspace-changing operation that calls an action's generateQuery under a progress monitor and
 * keeps the returned text for getGeneratedQuery. A CoreException from generateQuery propagates and
 * leaves the stored text unset.
 */
package com.ibm.datatools.metadata.generation.ui.actions;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class QueryGenerationOperation extends WorkspaceModifyOperation {

	IQueryGenerationAction action;
	String generatedQuery;
	
	public QueryGenerationOperation(IQueryGenerationAction action) {
		this.action = action;
	}

	protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException,
			InterruptedException {
		// Sixteen units in all: 5 are reported before generation and 10 after it, so 15 of 16 are
		// reached before done.
		monitor.beginTask(action.getDescription(IQueryGenerationAction.INIT_ACTION), 16);
		monitor.setTaskName(action.getDescription(IQueryGenerationAction.START_ENGINE_ACTION));
		monitor.worked(5);
		
		//generate the Query
		String queryText = action.generateQuery();
		generatedQuery = queryText;
		
		
		monitor.setTaskName(action.getDescription(IQueryGenerationAction.GENERATE_QUERY_ACTION));
		monitor.worked(10);
		monitor.done();
	}
	
    /**
     * Null until execute has finished generating.
     */
    public String getGeneratedQuery() {
        return this.generatedQuery;
    }
}

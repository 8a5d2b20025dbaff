/*
 * Concrete job for one script statement; its constructor only hands the statement, connection
 * descriptor and property to the abstract statement job and adds no behavior of its own.
 */
package com.ibm.datatools.core.runner.script.execution.statement.job;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;

/**
 * Runs one statement of a script.
 */
public class ScriptStatementExecutionJob extends AbstractScriptStatementExecutionJob {

	public ScriptStatementExecutionJob(AbstractScriptStatement scriptStatement, IConnectionDescriptor connectionDescriptor, Object property) {
		super(scriptStatement, connectionDescriptor, property);
	}
}

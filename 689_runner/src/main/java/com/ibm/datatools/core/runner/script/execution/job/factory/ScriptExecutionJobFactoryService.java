package com.ibm.datatools.core.runner.script.execution.job.factory;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.job.ScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;

import java.util.List;

/**
 * The script job factory for a way of running scripts, by its name ("JDBC", the default, or a
 * command line processor's); null for a name no statement factory knows.
 */
public class ScriptExecutionJobFactoryService {

	public static IScriptExecutionJobFactory getScriptExecutionJobFactory(final String executionType) {
		if (executionType != null && !ScriptStatementFactoryService.JDBC.equals(executionType)
				&& !ScriptStatementFactoryService.CLP.equals(executionType)
				&& !ScriptStatementFactoryService.DB2_CLIENT_CLP.equals(executionType)) {
			return null;
		}
		return new IScriptExecutionJobFactory() {
			public AbstractScriptExecutionJob createScriptExecutionJob(String name, IConnectionDescriptor connectionDescriptor,
					String displayName, List<String> statements, GenericScriptExecutionPreferences executionPreferences) {
				return new ScriptExecutionJob(executionType, name, connectionDescriptor, displayName, statements, executionPreferences);
			}
		};
	}
}

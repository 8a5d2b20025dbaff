/*
 * Each factory makes jobs for one execution type; the service's factory passes its arguments to a
 * new ScriptExecutionJob, and the caller then schedules or runs it.
 */
package com.ibm.datatools.core.runner.script.execution.job.factory;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;

import java.util.List;

/**
 * Makes the jobs that run scripts one way.
 */
public interface IScriptExecutionJobFactory {

	/**
	 * Null preferences are allowed; the job then uses the defaults.
	 */
	AbstractScriptExecutionJob createScriptExecutionJob(String name, IConnectionDescriptor connectionDescriptor, String displayName,
			List<String> statements, GenericScriptExecutionPreferences executionPreferences);
}

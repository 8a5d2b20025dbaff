package com.ibm.datatools.core.runner.clp.script.execution.preferences;

import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;

/**
 * Preferences of a command line processor script: the generic ones and the processor that judges
 * each command's output.
 */
public class CLPScriptExecutionPreferences extends GenericScriptExecutionPreferences {

	private IRemoteCommandOutputProcessor remoteCommandOutputProcessor;

	public IRemoteCommandOutputProcessor getRemoteCommandOutputProcessor() {
		return remoteCommandOutputProcessor;
	}

	public void setRemoteCommandOutputProcessor(IRemoteCommandOutputProcessor remoteCommandOutputProcessor) {
		this.remoteCommandOutputProcessor = remoteCommandOutputProcessor;
	}
}

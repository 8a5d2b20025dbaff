package com.ibm.datatools.core.runner.clp.script.execution.preferences;

import com.ibm.datatools.cmdexec.RemoteCommandOutput;

/**
 * Judges a command's output in place of its return code.
 */
public interface IRemoteCommandOutputProcessor {

	void processRemoteCommandOutput(RemoteCommandOutput remoteCommandOutput);

	boolean isSuccessful();

	/** Whether the output, though successful, holds a warning; none unless the processor says. */
	default boolean hasWarning() {
		return false;
	}
}

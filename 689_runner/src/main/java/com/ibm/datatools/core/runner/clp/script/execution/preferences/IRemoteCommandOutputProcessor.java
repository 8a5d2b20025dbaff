package com.ibm.datatools.core.runner.clp.script.execution.preferences;

import com.ibm.datatools.cmdexec.RemoteCommandOutput;

/**
 * Judges a command's output in place of its return code.
 */
public interface IRemoteCommandOutputProcessor {

	void processRemoteCommandOutput(RemoteCommandOutput remoteCommandOutput);

	boolean isSuccessful();
}

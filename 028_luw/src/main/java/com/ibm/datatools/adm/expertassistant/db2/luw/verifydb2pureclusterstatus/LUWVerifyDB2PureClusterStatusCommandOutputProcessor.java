/*
 * Decides whether one remote verify command succeeded and whether it produced a warning. It keeps
 * the result in two flags that isSuccessful and hasWarning read back. A zero return code succeeds
 * unless isError finds an error in the output text. A non-zero code counts as a success with a
 * warning only if isWarning(int) accepts it. In this class all three hooks return false, so only a
 * zero return code succeeds, and no result is a warning.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus;

import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.IRemoteCommandOutputProcessor;

/**
 * Processes the output of verifying DB2 PureCluster Status.
 * 
 */
public class LUWVerifyDB2PureClusterStatusCommandOutputProcessor implements
		IRemoteCommandOutputProcessor {

	private boolean warning = false;
	private boolean success = false;

	public void processRemoteCommandOutput(RemoteCommandOutput remoteCommandOutput) {
		// default to failure
		success = false;
		warning = false;

		int returnCode = remoteCommandOutput.getReturnCode();
		if (returnCode == 0) {
			success = !isError(remoteCommandOutput.getStdOut(),
					remoteCommandOutput.getStdErr());
			if (success) {
				warning = isWarning(remoteCommandOutput.getStdOut(),
						remoteCommandOutput.getStdErr());
			}
		} else if (isWarning(returnCode)) {
			success = true;
			warning = true;
		} else {
			success = false;
			warning = false;
		}
	}

	protected boolean isWarning(String stdOut, String stdErr) {
		return false;
	}

	protected boolean isError(String stdOut, String stdErr) {
		return false;
	}

	protected boolean isWarning(int returnCode) {
		return false;
	}

	public boolean isSuccessful() {
		return success;
	}

	public boolean hasWarning() {
		return warning;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 " +
			"\ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication " +
			"or disclosure restricted by GSA ADP Schedule Contract with " +
			"IBM Corp.";
	}
}

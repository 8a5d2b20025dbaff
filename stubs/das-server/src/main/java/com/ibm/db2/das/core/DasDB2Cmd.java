// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// a script of command line processor commands, separated by the termination character, that the administration server
// of a host runs with its db2 command, one command after the other in one session.
package com.ibm.db2.das.core;

import java.util.ArrayList;
import java.util.List;

public class DasDB2Cmd extends DasRequest {

	private SuccessRelation[] successCodeSet;

	private boolean continueOnFail;

	private String script;

	/**
	 * @param option the request options; the stand-in server knows none but 0
	 */
	public DasDB2Cmd(String hostName, byte option, String userName, String password) throws DasIllegalArgumentException {
		super(hostName, userName, password);
	}

	/** The return codes of a command that count as success; with none, only 0 does. */
	public void setSuccessCodeSet(SuccessRelation[] successCodeSet) {
		this.successCodeSet = successCodeSet;
	}

	/** Whether the commands after one that failed still run. */
	public void setContinueOnFail(boolean continueOnFail) {
		this.continueOnFail = continueOnFail;
	}

	public void setNewScript(String script) {
		this.script = script;
	}

	/**
	 * Runs the script's commands; the return code is the highest of theirs.
	 *
	 * @throws DasIllegalStateException when no script was set
	 */
	public void run() throws DasIllegalStateException {
		if (script == null) {
			throw new DasIllegalStateException("No script to run"); //$NON-NLS-1$
		}
		StringBuilder line = new StringBuilder(environmentLines());
		line.append("max=0\n"); //$NON-NLS-1$
		for (String command : commands()) {
			line.append("db2 ").append(quote(command)).append("; rc=$?; [ $rc -gt $max ] && max=$rc\n"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!continueOnFail) {
				line.append("if ! ( ").append(successTest()).append(" ); then exit $max; fi\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		line.append("exit $max"); //$NON-NLS-1$
		send(line.toString(), successCodeSet);
	}

	/** The commands of the script, without their termination characters. */
	private List<String> commands() {
		List<String> commands = new ArrayList<String>();
		int start = 0;
		String text = script;
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || text.charAt(i) == getTerminationChar()) {
				String command = text.substring(start, i).trim();
				if (command.length() > 0) {
					commands.add(command);
				}
				start = i + 1;
			}
		}
		return commands;
	}

	/** The shell test of whether $rc counts as success. */
	private String successTest() {
		if (successCodeSet == null || successCodeSet.length == 0) {
			return "[ $rc -eq 0 ]"; //$NON-NLS-1$
		}
		StringBuilder test = new StringBuilder();
		for (SuccessRelation relation : successCodeSet) {
			test.append(test.length() == 0 ? "" : " || ").append(relation.shellTest("$rc")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return test.length() == 0 ? "false" : test.toString(); //$NON-NLS-1$
	}
}

// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// what the command requests share. A request is run by the administration server of its host (the stand-in server of
// stub.das.server, which answers on this machine only) as one shell command line, so that the commands of a script
// share one command line processor session.
package com.ibm.db2.das.core;

import java.io.IOException;

import stub.das.server.AdministrationServerStub;

abstract class DasRequest {

	/** The SQL code of a command whose return code counts as failure. */
	static final int SQL_COMMAND_FAILED = -22220;

	/** The SQL code of a request that reached no administration server. */
	static final int SQL_COMMUNICATION_ERROR = -30081;

	private final String hostName;

	private final String userName;

	private final String password;

	private String workingDirectory;

	private boolean outputRequired = true;

	private char terminationChar = ';';

	private String instanceName;

	private int partition = -1;

	private Sqlca sqlca;

	private int commandReturnCode;

	private String outputData = ""; //$NON-NLS-1$

	DasRequest(String hostName, String userName, String password) throws DasIllegalArgumentException {
		if (hostName == null) {
			throw new DasIllegalArgumentException("No host name"); //$NON-NLS-1$
		}
		this.hostName = hostName;
		this.userName = userName;
		this.password = password;
	}

	/** The domain of the user; the stand-in server has none to check the user in. */
	public void setDomain(String domain) {
	}

	public void setWorkingDirectory(String workingDirectory) {
		this.workingDirectory = workingDirectory;
	}

	public void setOutputRequired(boolean outputRequired) {
		this.outputRequired = outputRequired;
	}

	public void setTerminationChar(char terminationChar) {
		this.terminationChar = terminationChar;
	}

	char getTerminationChar() {
		return terminationChar;
	}

	/** The database instance the commands run in (DB2INSTANCE). */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	/** The database partition the commands run on (DB2NODE). */
	public void setDB2Partition(int partition) {
		this.partition = partition;
	}

	public Sqlca getDasSqlca() {
		return sqlca;
	}

	/** The return code of the script: the highest of its commands'. */
	public int getCommandReturnCode() {
		return commandReturnCode;
	}

	public String getOutputData() {
		return outputData;
	}

	/** The shell lines that set the working directory and the instance and partition up. */
	String environmentLines() {
		StringBuilder lines = new StringBuilder();
		if (workingDirectory != null && workingDirectory.length() > 0) {
			lines.append("cd ").append(quote(workingDirectory)).append(" || exit $?\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (instanceName != null) {
			lines.append("DB2INSTANCE=").append(quote(instanceName)).append("; export DB2INSTANCE\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (partition != -1) {
			lines.append("DB2NODE=").append(partition).append("; export DB2NODE\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return lines.toString();
	}

	/**
	 * Has the administration server of the host run the command line, then keeps its return code and output; the SQL
	 * communication area tells whether the request ran and whether the return code counts as success.
	 */
	void send(String commandLine, SuccessRelation[] successCodeSet) {
		AdministrationServerStub.Reply reply;
		try {
			reply = AdministrationServerStub.attach(hostName, userName, password).run(commandLine);
		} catch (IOException e) {
			commandReturnCode = 0;
			outputData = e.getMessage() == null ? "" : e.getMessage(); //$NON-NLS-1$
			sqlca = new Sqlca(SQL_COMMUNICATION_ERROR);
			return;
		}
		commandReturnCode = reply.returnCode;
		outputData = outputRequired ? reply.output : ""; //$NON-NLS-1$
		sqlca = isSuccess(reply.returnCode, successCodeSet) ? new Sqlca(0)
				: new Sqlca(SQL_COMMAND_FAILED);
	}

	/** With no success code set, only the return code 0 counts as success. */
	static boolean isSuccess(int returnCode, SuccessRelation[] successCodeSet) {
		if (successCodeSet == null || successCodeSet.length == 0) {
			return returnCode == 0;
		}
		for (SuccessRelation relation : successCodeSet) {
			if (relation.matches(returnCode)) {
				return true;
			}
		}
		return false;
	}

	/** A word as one argument of the shell. */
	static String quote(String word) {
		return "'" + word.replace("'", "'\\''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}

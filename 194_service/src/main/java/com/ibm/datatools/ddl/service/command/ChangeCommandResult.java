package com.ibm.datatools.ddl.service.command;

/**
 * The result of running a change command: its status code.
 */
public class ChangeCommandResult {
	private final int status;

	public ChangeCommandResult(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}

// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// operating system commands that the administration server of a host runs with its shell; a return code other than 0
// is a failure.
package com.ibm.db2.das.core;

public class DasSysCmd extends DasRequest {

	private String script;

	private String arguments;

	private String environment;

	/**
	 * @param option the request options; the stand-in server knows none but 0
	 */
	public DasSysCmd(String hostName, byte option, String userName, String password) throws DasIllegalArgumentException {
		super(hostName, userName, password);
	}

	/**
	 * @param arguments what is added to the script's last command line, or null
	 * @param environment shell assignments (NAME=value ...) made before the script runs, or null
	 */
	public void setNewScript(String script, String arguments, String environment) {
		this.script = script;
		this.arguments = arguments;
		this.environment = environment;
	}

	/**
	 * Runs the script.
	 *
	 * @throws DasIllegalStateException when no script was set
	 */
	public void run() throws DasIllegalStateException {
		if (script == null) {
			throw new DasIllegalStateException("No script to run"); //$NON-NLS-1$
		}
		StringBuilder line = new StringBuilder(environmentLines());
		if (environment != null) {
			line.append("export ").append(environment).append('\n'); //$NON-NLS-1$
		}
		line.append(script);
		if (arguments != null) {
			line.append(' ').append(arguments);
		}
		send(line.toString(), null);
	}
}

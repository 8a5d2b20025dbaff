/*
 * Holds the SMTP server host and port and the user exit switch and program path of alert
 * notifications as one serializable value. Each pair is set together through one setter and read
 * through separate getters. Equality compares all four fields, and a null host or path equals only
 * null. The hash uses only host and port, which stays consistent with equals because equal
 * settings share both.
 */
package com.ibm.datatools.perf.repository.api.config.alerts.notification;

import java.io.Serializable;

/**
 * The settings of the alert notifications of a monitored database: the mail (SMTP) server that sends them and the user
 * exit program called on an alert.
 */
public class AlertNotificationSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setSMTPServerInformation is called; equals treats two null hosts as equal.
	 */
	private String smtpServerHostName;
	/**
	 * Stays 0 until set, and no range check is made on the port.
	 */
	private int smtpServerPort;
	private boolean userExitEnabled;
	private String userExitProgramPath;

	/**
	 * Host and port are replaced together, so a caller that changes only the port must pass the
	 * current host again.
	 */
	public void setSMTPServerInformation(String hostName, int port) {
		this.smtpServerHostName = hostName;
		this.smtpServerPort = port;
	}

	public String getSMTPServerHostName() {
		return this.smtpServerHostName;
	}

	public int getSMTPServerPort() {
		return this.smtpServerPort;
	}

	public void setUserExitInformation(boolean enabled, String programPath) {
		this.userExitEnabled = enabled;
		this.userExitProgramPath = programPath;
	}

	public boolean isUserExitEnabled() {
		return this.userExitEnabled;
	}

	public String getUserExitProgramPath() {
		return this.userExitProgramPath;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AlertNotificationSettings)) {
			return false;
		}
		AlertNotificationSettings other = (AlertNotificationSettings) o;
		return (this.smtpServerHostName == null ? other.smtpServerHostName == null : this.smtpServerHostName.equals(other.smtpServerHostName))
				&& this.smtpServerPort == other.smtpServerPort && this.userExitEnabled == other.userExitEnabled
				&& (this.userExitProgramPath == null ? other.userExitProgramPath == null : this.userExitProgramPath.equals(other.userExitProgramPath));
	}

	@Override
	public int hashCode() {
		// Settings that differ only in their user exit fields get the same hash, which equals
		// still tells apart; for example, a null host with port 25 hashes to 25.
		return (this.smtpServerHostName == null ? 0 : this.smtpServerHostName.hashCode()) * 31 + this.smtpServerPort;
	}
}

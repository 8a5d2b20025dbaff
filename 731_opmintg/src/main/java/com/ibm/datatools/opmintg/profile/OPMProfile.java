package com.ibm.datatools.opmintg.profile;

/**
 * A performance manager profile: its name, the connection profile of the performance repository database and
 * the host and port of the monitor server. Profiles are told apart by their names.
 */
public class OPMProfile {

	private String name;
	private String opmRepositoryConProfileName;
	private String cmxHost;
	private String cmxPort;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOpmRepositoryConProfileName() {
		return opmRepositoryConProfileName;
	}

	public void setOpmRepositoryConProfileName(String opmRepositoryConProfileName) {
		this.opmRepositoryConProfileName = opmRepositoryConProfileName;
	}

	public String getCmxHost() {
		return cmxHost;
	}

	public void setCmxHost(String cmxHost) {
		this.cmxHost = cmxHost;
	}

	public String getCmxPort() {
		return cmxPort;
	}

	public void setCmxPort(String cmxPort) {
		this.cmxPort = cmxPort;
	}

	/** Named, with a repository connection and a monitor server host and port. */
	public boolean isCompletlyDefined() {
		return isSet(name) && isSet(opmRepositoryConProfileName) && isSet(cmxHost) && isSet(cmxPort);
	}

	private static boolean isSet(String value) {
		return value != null && value.trim().length() > 0;
	}

	public boolean equals(Object other) {
		return other instanceof OPMProfile && name != null && name.equals(((OPMProfile) other).name);
	}

	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public String toString() {
		return name;
	}
}

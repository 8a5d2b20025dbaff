package com.ibm.datatools.dsoe.dbconfig.ui.actions;

/**
 * A member of a data sharing group: the connection profile (alias) it is reached by, its
 * location, host name, port and member name, and the group it belongs to.
 */
public class GroupMember {

	private String alias;

	private String location;

	private String hostName;

	private String port;

	private String memberName;

	private Group group;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}
}

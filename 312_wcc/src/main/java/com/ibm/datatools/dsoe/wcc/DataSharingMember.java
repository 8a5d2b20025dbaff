package com.ibm.datatools.dsoe.wcc;

/**
 * A member of a DB2 data sharing group: the group, the member's name, and the host, location
 * and port through which a task reaches that member.
 */
public class DataSharingMember {
	private String groupName;
	private String groupMemberName;
	private String hostname;
	private String locationName;
	private Integer port;

	public DataSharingMember(String groupName, String groupMemberName, String hostname, String locationName,
			Integer port) {
		this.groupName = groupName;
		this.groupMemberName = groupMemberName;
		this.hostname = hostname;
		this.locationName = locationName;
		this.port = port;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupMemberName() {
		return groupMemberName;
	}

	public String getHostname() {
		return hostname;
	}

	public String getLocationName() {
		return locationName;
	}

	public Integer getPort() {
		return port;
	}

	public String toString() {
		return groupMemberName;
	}
}

package com.ibm.datatools.appmgmt.connectionconfig.group;

/**
 * A reference from a group to a connection configuration (by its name).
 */
public class DataSourceReference {
	private final String name;
	private Group parent;

	public DataSourceReference(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Group getParent() {
		return parent;
	}

	void setParent(Group parent) {
		this.parent = parent;
	}

	/** @return the path of the configuration: its group path and its name ("Test/SAMPLE") */
	public String getPath() {
		String groupPath = parent == null ? "" : parent.getPath(); //$NON-NLS-1$
		return groupPath.length() == 0 ? name : groupPath + "/" + name; //$NON-NLS-1$
	}
}

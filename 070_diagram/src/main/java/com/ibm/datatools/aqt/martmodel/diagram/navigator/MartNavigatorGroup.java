package com.ibm.datatools.aqt.martmodel.diagram.navigator;

/**
 * A navigator node that groups other nodes (the links of a diagram, the incoming links of a table ...):
 * its name and icon.
 */
public class MartNavigatorGroup extends MartAbstractNavigatorItem {

	private final String groupName;

	private final String icon;

	public MartNavigatorGroup(String groupName, String icon, Object parent) {
		super(parent);
		this.groupName = groupName;
		this.icon = icon;
	}

	public String getGroupName() {
		return groupName;
	}

	/** The path of the group's icon in the plug-in. */
	public String getIcon() {
		return icon;
	}

	public boolean equals(Object obj) {
		return obj instanceof MartNavigatorGroup && ((MartNavigatorGroup) obj).groupName.equals(groupName)
				&& ((MartNavigatorGroup) obj).getParent() == getParent();
	}

	public int hashCode() {
		return groupName.hashCode();
	}
}

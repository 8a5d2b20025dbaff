package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A navigator node that groups other nodes (the links of a diagram, the incoming links of a table ...):
 * its name and icon, and its children.
 */
public class MartNavigatorGroup extends MartAbstractNavigatorItem {

	private final String groupName;

	private final String icon;

	private final List<Object> children = new ArrayList<Object>();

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

	public Object[] getChildren() {
		return children.toArray();
	}

	public void addChildren(Collection<?> items) {
		children.addAll(items);
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	public boolean equals(Object obj) {
		return obj instanceof MartNavigatorGroup && ((MartNavigatorGroup) obj).groupName.equals(groupName)
				&& (getParent() == null ? ((MartNavigatorGroup) obj).getParent() == null
						: getParent().equals(((MartNavigatorGroup) obj).getParent()));
	}

	public int hashCode() {
		return groupName.hashCode();
	}
}

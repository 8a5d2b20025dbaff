/*
 * Tree node with a name, status, parent and children. Constructing it with a parent adds it to
 * that parent's children. checked starts true and is updated by CheckboxTreeViewerManager.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import java.util.ArrayList;
import java.util.List;

public class DSOEPackage {
	
	String name;
	StatusType status;
	DSOEPackage parent;
	List children = new ArrayList();
	public boolean checked = true;
	
	public DSOEPackage(String name,
			StatusType type, DSOEPackage parent) {
		this.name = name;
		this.status = type;
		this.parent = parent;
		if (parent != null) {
			parent.addChild(this);
		}
	}

	public void addChild(DSOEPackage child) {
		this.children.add(child);
	}

}

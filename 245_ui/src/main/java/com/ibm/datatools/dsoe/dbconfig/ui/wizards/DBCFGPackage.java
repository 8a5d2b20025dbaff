package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;

import java.util.ArrayList;
import java.util.List;

/**
 * A node in a package tree. A null parent makes it a root.
 */
public class DBCFGPackage {
	String name; //name of the package
	StatusType status; //the status of the package
	DBCFGPackage parent; //the parent node of this package
	List children = new ArrayList(); //children of this package	
	/**
	 * New packages start checked.
	 */
	public boolean checked = true; //whether this package is checked or not

	/**
	 * Registers itself with its parent, so children never needs a separate add.
	 */
	public DBCFGPackage(String pkgName, StatusType status, DBCFGPackage parent) {
		this.name = pkgName;
		this.status = status;
		this.parent = parent;
		if (parent != null) {
			parent.addChild(this);
		}
	}

	public void addChild(DBCFGPackage pkg) {
		children.add(pkg);
	}

}

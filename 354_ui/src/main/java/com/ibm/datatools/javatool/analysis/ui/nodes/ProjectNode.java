/*
 * Holds a project's name and one package node, plus a table of packages keyed by the project name.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import java.util.Collection;
import java.util.Hashtable;

public class ProjectNode {
	
	private String projectName;
	private PackageNode packageNode;
	private Hashtable<String, PackageNode> jPackages;

	public ProjectNode (String projName, PackageNode packageNode) {
		projectName = projName;
		this.packageNode = packageNode;
		jPackages = new Hashtable<String, PackageNode>();
		jPackages.put(projectName, packageNode);
	}
	
	public String getProjectName() {
		return projectName;
	}
	
	public String getPackageName() {
		return packageNode.getPackageName();
	}	
	
	/**
	 * Stores the current package node again under the project name; since every put uses that key,
	 * the table holds at most one entry.
	 */
	public void addPackage () {
		jPackages.put(projectName, packageNode);
	}
	
	public Collection getPackages () {
		return jPackages.values();
	}
	
	public PackageNode getPackageNode() {
		return packageNode;
	}
	
	
}

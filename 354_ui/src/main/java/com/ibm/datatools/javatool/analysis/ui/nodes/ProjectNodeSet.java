/*
 * Collects project nodes in a table keyed by project name and returns them as a list;
 * clearProjectNodes empties the table so the set can be refilled.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ProjectNodeSet {
	
	private String projectName;
	private PackageNode packageNode;
	private Hashtable<String, ProjectNode> javaProjects;
		
		
	public ProjectNodeSet () { 
		javaProjects = new Hashtable<String, ProjectNode>();
	}
	
	public ProjectNodeSet (String projectName, PackageNode packageNode) {
		this.projectName = projectName;
		this.packageNode = packageNode; 
		javaProjects = new Hashtable<String, ProjectNode>();
		javaProjects.put(projectName, new ProjectNode(projectName, packageNode));		
	}
	
	/**
	 * Stores a fresh ProjectNode with the same name and package node, replacing any project of
	 * that name, but returns the argument rather than the stored copy.
	 */
	public ProjectNode addChild (ProjectNode projNode) {
		ProjectNode projectNode = (ProjectNode) projNode;
		javaProjects.put(projectNode.getProjectName(), new ProjectNode(projectNode.getProjectName(), projectNode.getPackageNode()));
		return ((ProjectNode)projNode);		
	}
	
	public Collection<ProjectNode> getProjects() {
		
		List<ProjectNode> lst = new ArrayList<ProjectNode>();
		Vector<String> v = new Vector<String>(javaProjects.keySet());

		for (Iterator<String> it = v.iterator(); it.hasNext();) {
			// Inserting at index 0 reverses the key iteration order, and a Hashtable does not
			// define that order.
			lst.add(0, (ProjectNode) javaProjects.get(it.next()));
		}
		return lst;
		
	}
	
	public void clearProjectNodes (){
		javaProjects.clear();
	}
			
}

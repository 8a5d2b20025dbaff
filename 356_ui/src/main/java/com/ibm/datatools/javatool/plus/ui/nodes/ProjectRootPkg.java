/*
 * Builds and holds the root of a tree of project nodes, keyed by project name. The collection
 * constructor groups method calls by project. It folds every call of a project into one JRootPkg,
 * creating the node on the first call and adding packages to it on later calls. The other methods
 * add, replace, look up or remove project nodes, and the add methods differ in whether they
 * overwrite a name already present. getProjects returns the nodes in descending name order.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinderUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class ProjectRootPkg {
	// keyed by project name
	private Hashtable<String, ProjectNode> javaProjects;

	public ProjectRootPkg() {
		javaProjects = new Hashtable<String, ProjectNode>();
	}

	public ProjectRootPkg(Collection<MethodCall> colMethodCalls) {

		javaProjects = new Hashtable<String, ProjectNode>();
		// group the method calls by project and build a project node for each project

		if (colMethodCalls != null) {
			HashMap<String,Collection<MethodCall>> projectMethodCalls = SQLFinderUtilities.groupByProject(colMethodCalls);
			if (!projectMethodCalls.isEmpty()){
				
				Set<String> projectNamesSet = projectMethodCalls.keySet();
				Iterator<String> projectNamesIterator = projectNamesSet.iterator();
				while (projectNamesIterator.hasNext()){
					
					String projectName = (String)projectNamesIterator.next();
					// Null names are skipped because a Hashtable cannot hold a null key.
					if (projectName != null){
						
						Collection<MethodCall> methodCalls = (Collection<MethodCall>)projectMethodCalls.get(projectName);
						Iterator<MethodCall> itMethodCalls = methodCalls.iterator();
						while (itMethodCalls.hasNext()){
							
							MethodCall methodCall = itMethodCalls.next();
							// The first call for a project creates its node and later calls add to
							// it. Putting the returned node again under the same name leaves the
							// map unchanged when the node already existed.
							ProjectNode javaProject = createProjectNode(projectName, methodCall);
							if (javaProject != null)
								javaProjects.put(projectName, javaProject);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Only the constructor calls this, on a map that starts empty and receives only JRootPkg
	 * nodes, so the cast on an existing node holds.
	 */
	private ProjectNode createProjectNode(String projectName, MethodCall methodCall){

		ProjectNode javaProject = null;
		
		// need to determine if we already have a project node for the project
		javaProject = (ProjectNode)javaProjects.get(projectName);
		if (javaProject == null){
			
			javaProject = new JRootPkg(projectName, methodCall);
		}
		else{
			
			((JRootPkg)javaProject).addJPackage(methodCall);
		}
		return javaProject;
	}
	
	public boolean isEmpty() {
		return (javaProjects.isEmpty());
	}

	public int getSize() {
		return (javaProjects.size());
	}

	public boolean hasProject(String projectName) {
		return (javaProjects.containsKey(projectName));
	}

	public Collection<ProjectNode> getProjects() {
		List<ProjectNode> lst = new ArrayList<ProjectNode>();
		// The names are sorted ascending and each node is inserted at the front, so the list ends
		// up descending: names a, b and c give c, b, a.
		Vector<String> v = new Vector<String>(javaProjects.keySet());
		Collections.sort(v);
		Iterator<String> it = v.iterator();
		while(it.hasNext()) {
			lst.add(0, javaProjects.get(it.next()));
		}
		return lst;
	}

	public void removeAllProjects() {
		javaProjects.clear();
	}

	public void removeProject(String projectName) {
		if ((projectName != null) && (!projectName.equals("")))
			javaProjects.remove(projectName);
	}

	public ProjectNode getProject(String projectName) {
		ProjectNode project = null;

		if (projectName != null)
			project = (ProjectNode) javaProjects.get(projectName);
		return (project);
	}

	public void setProjects(Collection<ProjectNode> projects) {
		if ((projects == null) || (projects.isEmpty()))
			return;

		// Names already stored keep their node; only projects with new names are added.
		Iterator<ProjectNode> it = projects.iterator();
		while (it.hasNext()) {
			ProjectNode project = (ProjectNode) it.next();
			if (!javaProjects.containsKey(project.getProjectName()))
				javaProjects.put(project.getProjectName(), project);
		}
	}

	public void addProject(String projectName) {
		if (projectName == null)
			return;

		// Empty names and names already present are ignored, and the new node is built with the
		// flag true.
		if ((!projectName.equals("")) && (!javaProjects.containsKey(projectName)))
			javaProjects.put(projectName, new ProjectNode(projectName, true));
	}

	public void addProject(ProjectNode project) {

		String projectName = "";

		if (project != null)
			projectName = project.getProjectName();

		// Unlike the name overload, this replaces any node already stored under the same name. A
		// null project leaves the name empty and adds nothing.
		if ((projectName != null) && (!projectName.equals("")))
			javaProjects.put(projectName, project);
	}

	public ProjectNode getFirstProject() {

		// Hashtable values come in neither name nor insertion order, so this is any one project
		// rather than the first by name; it is null when the map is empty.
		Collection<ProjectNode> list = javaProjects.values();

		ProjectNode projectNode = null;

		if ((list != null) && (!list.isEmpty())) {
			Iterator<ProjectNode> it = list.iterator();
			projectNode = (ProjectNode) it.next();
		}
		return (projectNode);
	}

	public void setProjectsNames(List<String> projectNames) {

		if (projectNames != null) {
			Iterator<String> itNames = projectNames.iterator();
			while (itNames.hasNext()) {
				String projName = itNames.next();
				// Replaces any existing node of that name with a fresh one, so that node's
				// contents are dropped.
				if (projName != null)
					javaProjects.put(projName, new ProjectNode(projName, true));
			}
		}
	}
}

/*
 * Tree node standing for the SQL scripts of one accelerator project; two nodes are equal when
 * their projects are, so nodes made anew on each call match the ones already shown.
 */
package com.ibm.datatools.aqt.project;

import org.eclipse.core.runtime.PlatformObject;

/**
 * The SQL Scripts node of an accelerator project in the explorer.
 */
public class SQLScriptsFolder extends PlatformObject {

	private final IAcceleratorProject parentProject;

	public SQLScriptsFolder(IAcceleratorProject parentProject) {
		this.parentProject = parentProject;
	}

	public IAcceleratorProject getParentProject() {
		return parentProject;
	}

	public boolean equals(Object obj) {
		return obj instanceof SQLScriptsFolder && ((SQLScriptsFolder) obj).parentProject.equals(parentProject);
	}

	public int hashCode() {
		return parentProject.hashCode() + 2;
	}
}

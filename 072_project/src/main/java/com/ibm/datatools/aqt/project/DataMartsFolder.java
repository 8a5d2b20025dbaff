package com.ibm.datatools.aqt.project;

import org.eclipse.core.runtime.PlatformObject;

/**
 * The Data Marts node of an accelerator project in the explorer: its children are the project's marts.
 */
public class DataMartsFolder extends PlatformObject {

	private final IAcceleratorProject parentProject;

	public DataMartsFolder(IAcceleratorProject parentProject) {
		this.parentProject = parentProject;
	}

	public IAcceleratorProject getParentProject() {
		return parentProject;
	}

	public boolean equals(Object obj) {
		return obj instanceof DataMartsFolder && ((DataMartsFolder) obj).parentProject.equals(parentProject);
	}

	public int hashCode() {
		return parentProject.hashCode() + 1;
	}
}

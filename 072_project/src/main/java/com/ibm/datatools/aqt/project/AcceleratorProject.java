/*
 * Wraps a workspace project as an accelerator project and finds its marts by scanning the
 * project's top-level folders for a mart model or diagram file, giving one Mart per match in name
 * order. It adapts to its project, and it compares equal, hashes and prints as that project, so
 * wrappers of the same project are interchangeable.
 */
package com.ibm.datatools.aqt.project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.PlatformObject;

/**
 * An accelerator project: its marts are the folders of the project that hold a mart model or diagram.
 */
public class AcceleratorProject extends PlatformObject implements IAcceleratorProject {

	private final IProject project;

	public AcceleratorProject(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public IMart[] getMarts() {
		List<IMart> marts = new ArrayList<IMart>();
		if (project.isOpen()) {
			try {
				IResource[] members = project.members();
				// Sorting ignores case, so folders b, A and c come out as A, b, c.
				Arrays.sort(members, new Comparator<IResource>() {
					public int compare(IResource a, IResource b) {
						return a.getName().compareToIgnoreCase(b.getName());
					}
				});
				for (IResource member : members) {
					// Either file is enough, so a folder holding only the diagram still counts as
					// a mart.
					if (member instanceof IFolder
							&& (((IFolder) member).getFile(IMart.MODEL_FILE).exists()
									|| ((IFolder) member).getFile(IMart.DIAGRAM_FILE).exists())) {
						marts.add(new Mart((IFolder) member, this));
					}
				}
			} catch (CoreException e) {
				// a closed or vanished project has no marts
			}
		}
		return marts.toArray(new IMart[marts.size()]);
	}

	public Object getAdapter(Class adapter) {
		if (adapter == IProject.class || adapter == IResource.class) {
			return project;
		}
		return super.getAdapter(adapter);
	}

	public boolean equals(Object obj) {
		return obj instanceof AcceleratorProject && ((AcceleratorProject) obj).project.equals(project);
	}

	public int hashCode() {
		return project.hashCode();
	}

	public String toString() {
		return project.getName();
	}
}

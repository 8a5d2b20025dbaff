package com.ibm.datatools.aqt.project;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * Gives the accelerator project of a workspace project: one instance per project.
 */
public class AcceleratorProjectFactory {

	private static final AcceleratorProjectFactory INSTANCE = new AcceleratorProjectFactory();

	private final Map<IProject, IAcceleratorProject> projects = new HashMap<IProject, IAcceleratorProject>();

	public static AcceleratorProjectFactory getInstance() {
		return INSTANCE;
	}

	/** The accelerator project of a project with the accelerator nature, else null. */
	public IAcceleratorProject getIAcceleratorProject(IProject project) {
		return getIAcceleratorProject(project, false);
	}

	/**
	 * The accelerator project of the project; with force, also of a project that does not (yet) have
	 * the accelerator nature.
	 */
	public synchronized IAcceleratorProject getIAcceleratorProject(IProject project, boolean force) {
		if (project == null) {
			return null;
		}
		if (!force && !hasAcceleratorNature(project)) {
			return null;
		}
		IAcceleratorProject result = projects.get(project);
		if (result == null) {
			result = new AcceleratorProject(project);
			projects.put(project, result);
		}
		return result;
	}

	private static boolean hasAcceleratorNature(IProject project) {
		try {
			return project.isOpen() && project.hasNature(IAcceleratorProject.NATURE_ID);
		} catch (CoreException e) {
			return false;
		}
	}
}

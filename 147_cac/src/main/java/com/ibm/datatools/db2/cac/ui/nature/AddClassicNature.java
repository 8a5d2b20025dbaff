/*
 * Adds the Classic nature to a data design project picked in the workbench. selectionChanged
 * stores the IProject adapted from the selected DatabaseDesignProject, found through
 * RemoveClassicNature's selection helper, and run later hands that stored project to
 * convertProject. So run does nothing until such a project has been selected. A failed nature-set
 * validation or description update arrives as a CoreException, which run writes to the trace log
 * instead of showing it.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;

/**
 * Menu action that gives the selected data design project the Classic nature (its copybooks,
 * include files and references folders), the counterpart of RemoveClassicNature.
 */
public class AddClassicNature implements IActionDelegate {

	/**
	 * convertProject compares each existing nature ID with this by exact string equality; a match
	 * ends the method with the description untouched, so the ID is never added twice.
	 */
	public static final String NATURE_ID = "com.ibm.datatools.db2.cac.ui.ClassicNature"; //$NON-NLS-1$

	protected IProject selectedProject;

	public void run(IAction action) {
		if (selectedProject == null)
			return;
		try {
			convertProject(selectedProject);
		} catch (CoreException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		Object selected = RemoveClassicNature.getSelection(selection);
		if (selected instanceof DatabaseDesignProject)
			selectedProject = (IProject) ((DatabaseDesignProject) selected).getAdapter(IProject.class);
	}

	/** Adds the Classic nature to the project unless it has it. */
	public static void convertProject(IProject project) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		for (int i = 0; i < natures.length; i++) {
			if (natures[i].equals(NATURE_ID))
				return;
		}
		// The new ID always goes last, for example natures {a, b} become {a, b, NATURE_ID}; the
		// workspace must accept the whole set before it is stored.
		String[] newIds = new String[natures.length + 1];
		System.arraycopy(natures, 0, newIds, 0, natures.length);
		newIds[natures.length] = NATURE_ID;
		IStatus status = ResourcesPlugin.getWorkspace().validateNatureSet(newIds);
		if (!status.isOK())
			throw new CoreException(status);
		description.setNatureIds(newIds);
		project.setDescription(description, null);
	}
}

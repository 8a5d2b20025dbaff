/*
 * Provides the export wizard's tree: the roots are open projects with the DataAcceleratorNature
 * whose name equals filterProject, and their children are the marts of the matching accelerator
 * project. The viewer input is an array of projects, and getElements filters it each time it is
 * called, so changing filterProject takes effect on the next refresh. getChildren and hasChildren
 * both look the project up through AcceleratorProjectFactory.
 */
package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A content provider for IProject instances
 */
public class ExportMartWizardContentProvider implements ITreeContentProvider {

    /**
     * Name of the one project to show; null matches nothing because equals(null) is false.
     */
    private String filterProject;
	
	/**
	 * Constructor
	 */
	ExportMartWizardContentProvider(String aPproject) {
		filterProject=aPproject;
	}

	/**
	 * Getter for filterProject
	 * @return filterProject
	 */
	public String getFilterProject() {
		return filterProject;
	}

	/**
	 * Setter for filterProject
	 * @param filterProject
	 */
	public void setFilterProject(String filterProject) {
		this.filterProject = filterProject;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {

		// Returns null for anything that is not an IProject, or for a project the factory does not
		// resolve to an accelerator project.
		if (parentElement instanceof IProject) {
			IProject project = (IProject) parentElement;
			IAcceleratorProject accProject = AcceleratorProjectFactory.getInstance()
					.getIAcceleratorProject(project);
			if (accProject != null) {
				return accProject.getMarts();
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// No parent mapping exists, so the viewer cannot walk from a mart back to its project.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object
	 * )
	 */
	public boolean hasChildren(Object element) {
		
		// Repeats the factory lookup and answers true only when the project has at least one mart.
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			IAcceleratorProject accProject = AcceleratorProjectFactory.getInstance()
					.getIAcceleratorProject(project);
			if (accProject != null) {
				if (accProject.getMarts().length > 0) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object
	 * )
	 */
	public Object[] getElements(Object inputElement) {

		ArrayList<IProject> accList = new ArrayList<IProject>();

		// Only an IProject[] input is handled, e.g. the projects of the workspace root; any other
		// input yields no roots.
		if (inputElement instanceof IProject[]) {

			IProject[] projects = (IProject[]) inputElement;
			try {
				for (int i=0;i<projects.length;i++) {
					// isAccessible is tested first because hasNature throws CoreException for a
					// closed or missing project.
					if (projects[i].isAccessible()	&& projects[i].hasNature(
						"com.ibm.datatools.aqt.project.DataAcceleratorNature") //$NON-NLS-1$
						&& projects[i].getName().equals(filterProject)) {
						accList.add(projects[i]);
					}
				}
			} catch (CoreException e) {
				// An exception ends the scan early; projects already collected are still returned.
				ErrorHandler.logWithStatusManager(
					AqtErrorMessages.AQT00001E, e);
			}

			return accList.size() == 0 ? new Object[0] : accList.toArray();
		}
		return new Object[0];
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// nothing to do
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
	 * .viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do
	}

}

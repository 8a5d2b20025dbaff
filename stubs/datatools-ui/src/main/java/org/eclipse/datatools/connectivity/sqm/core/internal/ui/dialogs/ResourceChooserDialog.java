// Stands in for the data tools ResourceChooserDialog (connectivity.sqm.core.ui): picks workspace
// resources from a tree under a root: files of given extensions (or containers only), in open projects
// of given natures, some files left out; a validator checks the selection. Its result is one element: the
// selection of the chosen resources, as its callers read it.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs;

import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ResourceChooserDialog extends ElementTreeSelectionDialog {
	private static final String PLUGIN_ID = "org.eclipse.datatools.connectivity.sqm.core.ui"; //$NON-NLS-1$

	private final boolean showFiles;
	private boolean showClosedProjects = true;
	private String[] natures;
	private String[] extensions;
	private String[] excludedFiles;

	/**
	 * @param root the container whose members are shown
	 * @param allowNewContainerName not offered here: the choice is among existing resources
	 * @param message the dialog's message, or null
	 * @param showFiles true to choose files, false to choose containers only
	 */
	public ResourceChooserDialog(Shell shell, IContainer root, boolean allowNewContainerName, String message, boolean showFiles) {
		super(shell, new WorkbenchLabelProvider(), new WorkbenchContentProvider());
		this.showFiles = showFiles;
		setInput(root);
		setAllowMultiple(false);
		if (message != null) {
			setMessage(message);
		}
		addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parent, Object element) {
				return shows(element);
			}
		});
	}

	/** The same, with a file chosen at the start. */
	public ResourceChooserDialog(Shell shell, IContainer root, IFile initialFile, boolean allowNewContainerName, String message,
			boolean showFiles) {
		this(shell, root, allowNewContainerName, message, showFiles);
		setInitialSelection(initialFile);
	}

	/** Whether the tree shows a resource: a file must fit, a container must be able to hold one. */
	boolean shows(Object element) {
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			if (!project.isOpen()) {
				return showClosedProjects && natures == null;
			}
			if (natures != null && !hasNature(project)) {
				return false;
			}
			return true;
		}
		if (element instanceof IFile) {
			IFile file = (IFile) element;
			if (!showFiles) {
				return false;
			}
			if (excludedFiles != null && Arrays.asList(excludedFiles).contains(file.getName())) {
				return false;
			}
			return extensions == null || Arrays.asList(extensions).contains(file.getFileExtension());
		}
		return element instanceof IContainer;
	}

	private boolean hasNature(IProject project) {
		for (String nature : natures) {
			try {
				if (project.hasNature(nature)) {
					return true;
				}
			} catch (CoreException e) {
				return false;
			}
		}
		return false;
	}

	public void showClosedProjects(boolean show) {
		showClosedProjects = show;
	}

	public void setProjectNatureFilter(String[] natureIds) {
		natures = natureIds;
	}

	/** The file extensions shown, without the dot. */
	public void setFileFilter(String[] fileExtensions) {
		extensions = fileExtensions;
	}

	/** The names of files not shown. */
	public void setExcludedFiles(String[] fileNames) {
		excludedFiles = fileNames;
	}

	public void allowMultipleSelections(boolean allow) {
		setAllowMultiple(allow);
	}

	/** The chosen resources, given as one structured selection. */
	@Override
	protected void computeResult() {
		setResult(Collections.singletonList(new StructuredSelection(getTreeViewer().getStructuredSelection().toList())));
	}

	public void setValidator(final IDataSelectionValidator validator) {
		ISelectionStatusValidator statusValidator = selection -> {
			String message = validator.isValid(new StructuredSelection(selection));
			return message == null ? Status.OK_STATUS : new Status(IStatus.ERROR, PLUGIN_ID, message);
		};
		setValidator(statusValidator);
	}
}

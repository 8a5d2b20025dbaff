package com.ibm.datatools.metadata.mapping.ui.wizards.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Chooses model files of the given types in a project (or the workspace) by check boxes: the folders holding
 * such files and the files themselves are shown, the files already chosen checked; one file, or with multi
 * any number of files, may be chosen.
 */
public class ResourceTreeSelectionDialog extends CheckedTreeSelectionDialog {

	public ResourceTreeSelectionDialog(Shell parent) {
		super(parent, new WorkbenchLabelProvider(), new BaseWorkbenchContentProvider());
	}

	public static ResourceTreeSelectionDialog createDialog(Shell shell, final String[] fileTypes, IProject project,
			Collection selectedResources, String title, final boolean multi) {
		ResourceTreeSelectionDialog dialog = new ResourceTreeSelectionDialog(shell);
		dialog.setTitle(title);
		dialog.setInput(project != null ? (IContainer) project : ResourcesPlugin.getWorkspace().getRoot());
		dialog.addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return accepts((IResource) element, fileTypes);
			}
		});
		if (selectedResources != null) {
			dialog.setInitialSelections(selectedResources.toArray());
		}
		dialog.setValidator(new ISelectionStatusValidator() {
			public IStatus validate(Object[] selection) {
				int files = 0;
				for (int i = 0; i < selection.length; i++) {
					if (selection[i] instanceof IFile) {
						files++;
					}
				}
				boolean ok = multi ? files > 0 : files == 1;
				return new Status(ok ? IStatus.OK : IStatus.ERROR, "com.ibm.datatools.metadata.mapping.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		});
		return dialog;
	}

	/** A file of one of the types, or a folder or project holding one. */
	static boolean accepts(IResource resource, String[] fileTypes) {
		if (resource instanceof IFile) {
			if (fileTypes == null || fileTypes.length == 0) {
				return true;
			}
			String extension = resource.getFileExtension();
			List types = Arrays.asList(fileTypes);
			return extension != null && (types.contains(extension) || types.contains(extension.toLowerCase()));
		}
		if (resource instanceof IContainer && resource.isAccessible()) {
			try {
				IResource[] members = ((IContainer) resource).members();
				for (int i = 0; i < members.length; i++) {
					if (accepts(members[i], fileTypes)) {
						return true;
					}
				}
			} catch (CoreException e) {
				return false;
			}
		}
		return false;
	}

	/** The chosen files (the folders checked with them left out). */
	public Object[] getResult() {
		Object[] result = super.getResult();
		if (result == null) {
			return null;
		}
		return Arrays.stream(result).filter(o -> o instanceof IFile).toArray();
	}
}

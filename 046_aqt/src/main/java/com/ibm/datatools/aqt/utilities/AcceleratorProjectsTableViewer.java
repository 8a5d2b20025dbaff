package com.ibm.datatools.aqt.utilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * A table of the workspace's accelerator projects (open projects with the accelerator nature), by
 * name; its input is the workspace.
 */
public class AcceleratorProjectsTableViewer extends TableViewer {

	/** The nature of accelerator projects. */
	public static final String ACCELERATOR_NATURE_ID = "com.ibm.datatools.aqt.project.DataAcceleratorNature"; //$NON-NLS-1$

	public AcceleratorProjectsTableViewer(Composite parent) {
		super(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		setContentProvider(new ArrayContentProvider() {
			public Object[] getElements(Object inputElement) {
				return inputElement instanceof IWorkspace ? getAcceleratorProjects((IWorkspace) inputElement)
						: super.getElements(inputElement);
			}
		});
		setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return element instanceof IProject ? ((IProject) element).getName() : super.getText(element);
			}

			public Image getImage(Object element) {
				return element instanceof IProject ? PlatformUI.getWorkbench().getSharedImages()
						.getImage(IDE.SharedImages.IMG_OBJ_PROJECT) : null;
			}
		});
		setComparator(new ViewerComparator());
		setInput(ResourcesPlugin.getWorkspace());
	}

	/** The open projects of the workspace with the accelerator nature. */
	public static IProject[] getAcceleratorProjects(IWorkspace workspace) {
		List<IProject> result = new ArrayList<IProject>();
		for (IProject project : workspace.getRoot().getProjects()) {
			try {
				if (project.isOpen() && project.hasNature(ACCELERATOR_NATURE_ID)) {
					result.add(project);
				}
			} catch (CoreException e) {
				// a project whose description can't be read is left out
			}
		}
		return result.toArray(new IProject[result.size()]);
	}
}

/*
 * Listens to post-selection changes of the Problems view. A single selected marker of the model
 * problem type is handed to ProblemsMarkerNavigationProvider. The listener is registered only if
 * an active workbench window exists at construction; otherwise nothing is hooked and
 * removeListener does nothing. removeListener unhooks it and clears the service, so a second call
 * has no effect.
 */
package com.ibm.datatools.validation.ui.problemsNavigation;

import com.ibm.datatools.validation.ui.command.IProblemMarker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Follows the Problems view's selection: a selected model problem shows its model objects in
 * the Data Project Explorer and its diagram elements in their diagrams.
 */
public class ProblemsSelectionProvider implements ISelectionListener {

	private static final String PROBLEM_VIEW_ID = "org.eclipse.ui.views.ProblemView"; //$NON-NLS-1$

	private ISelectionService selectionService;

	public ProblemsSelectionProvider() {
		IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
		if (window != null) {
			selectionService = window.getSelectionService();
			// Post-selection events come once the selection settles, so moving quickly through the
			// list with the keyboard does not open each problem.
			selectionService.addPostSelectionListener(PROBLEM_VIEW_ID, this);
		}
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Empty selections and selections of more than one element are ignored.
		if (!(selection instanceof IStructuredSelection) || ((IStructuredSelection) selection).size() != 1) {
			return;
		}
		Object element = ((IStructuredSelection) selection).getFirstElement();
		// A marker element is used as it is; any other element is adapted, which may give null.
		IMarker marker = element instanceof IMarker ? (IMarker) element
				: element instanceof IAdaptable ? (IMarker) ((IAdaptable) element).getAdapter(IMarker.class) : null;
		try {
			// exists is checked before getType, which throws CoreException for a deleted marker;
			// markers of other types are left alone.
			if (marker != null && marker.exists() && IProblemMarker.TYPE.equals(marker.getType())) {
				new ProblemsMarkerNavigationProvider().doGotoMarker(marker);
			}
		} catch (CoreException e) {
			// a marker removed meanwhile: nothing to show
		}
	}

	public void removeListener() {
		if (selectionService != null) {
			// Must pass the same view id used when adding, or the listener stays registered.
			selectionService.removePostSelectionListener(PROBLEM_VIEW_ID, this);
			selectionService = null;
		}
	}
}

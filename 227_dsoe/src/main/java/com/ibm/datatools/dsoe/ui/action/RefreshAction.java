package com.ibm.datatools.dsoe.ui.action;

import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Base of the project explorer actions of the tuning projects: runs the action, then refreshes
 * what it changed (a project resource or a node of the project, or a set of them) in the
 * workspace and in the Project Explorer.
 */
public abstract class RefreshAction implements IActionDelegate {

	private static final String PROJECT_EXPLORER = "org.eclipse.ui.navigator.ProjectExplorer"; //$NON-NLS-1$

	/**
	 * Does the action's work; true when something changed that is to be refreshed.
	 */
	public abstract boolean run();

	/** The one element the action changed, or null. */
	public Object getRefreshElement() {
		return null;
	}

	/** The elements the action changed, or null. */
	public Set getRefreshElementSet() {
		return null;
	}

	public void run(IAction action) {
		if (!run())
			return;
		Object element = getRefreshElement();
		Set elements = getRefreshElementSet();
		if (element != null)
			refresh(element);
		if (elements != null)
			for (Object e : elements)
				refresh(e);
		if (element == null && (elements == null || elements.isEmpty()))
			refresh(null);
	}

	/**
	 * Closes the workflow editors of what the action removed, without saving them.
	 */
	protected void closeEditor(List<? extends IEditorPart> editors) {
		for (IEditorPart editor : editors) {
			IWorkbenchPage page = editor.getSite() == null ? null : editor.getSite().getPage();
			if (page != null)
				page.closeEditor(editor, false);
		}
	}

	/**
	 * Closes the browsers showing the reports the action removed.
	 */
	protected void closeBrowser(List<? extends IEditorPart> browsers) {
		closeEditor(browsers);
	}

	/**
	 * Closes the text editors showing the reports the action removed, without saving them.
	 */
	protected void closeTextEditor(List<? extends IEditorPart> editors) {
		closeEditor(editors);
	}

	private static void refresh(Object element) {
		if (element instanceof IResource) {
			try {
				((IResource) element).refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				// refreshed in the viewer below all the same
			}
		}
		if (!PlatformUI.isWorkbenchRunning())
			return;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IViewPart view = page == null ? null : page.findView(PROJECT_EXPLORER);
		if (view instanceof CommonNavigator) {
			if (element == null)
				((CommonNavigator) view).getCommonViewer().refresh();
			else
				((CommonNavigator) view).getCommonViewer().refresh(element);
		}
	}
}

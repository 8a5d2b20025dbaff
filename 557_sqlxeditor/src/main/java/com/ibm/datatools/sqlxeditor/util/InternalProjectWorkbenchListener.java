package com.ibm.datatools.sqlxeditor.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This listener implementation is used to close any SQLX editors opened for a
 * Project. Editor ids are registered per project through the
 * addListenerForProject method, so one listener covers several editor
 * definitions. When the parent workbench closes, the preShutdown method will
 * close any open editors with those ids.
 *
 */
public class InternalProjectWorkbenchListener implements IWorkbenchListener {
	/**
	 * Static and unsynchronized, so every project ever registered stays mapped for the life of the
	 * class.
	 */
	private static HashMap<IProject, InternalProjectWorkbenchListener> projectToListenerMap = new HashMap<IProject,InternalProjectWorkbenchListener>();
	private IProject myProject;
	private ArrayList<String> editorIds;

	/**
	 * Keeps one listener per project; a second call for the same project only adds the editor id,
	 * and an id already present is not added twice.
	 */
	public static InternalProjectWorkbenchListener addListenerForProject (IProject project, String editorId) {
		if (projectToListenerMap.containsKey(project)) {
			InternalProjectWorkbenchListener listener = projectToListenerMap.get(project);
			listener.addEditorIdIfNecessary(editorId);
			return listener;
		}
		else {
			InternalProjectWorkbenchListener listener = new InternalProjectWorkbenchListener(project, editorId);
			projectToListenerMap.put(project, listener);
			return listener;
		}
	}

	private void addEditorIdIfNecessary(String editorId) {
		synchronized (this) {
			if (!editorIds.contains(editorId)) {
				editorIds.add(editorId);
			}
		}
	}

	protected InternalProjectWorkbenchListener(IProject project, String editorId) {
		this.myProject = project;
		editorIds = new ArrayList<String>();
		editorIds.add(editorId);
	}

	@Override
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
		if (myProject != null) {
			// Uses the active page of the active window, or of the first window when none is
			// active, so editors open in other windows are not looked up.
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window == null && workbench.getWorkbenchWindowCount() > 0)
				window = workbench.getWorkbenchWindows()[0];
			IWorkbenchPage workbenchPage = window != null ? window.getActivePage() : null;
			synchronized (this) {
				Iterator<String> itr = editorIds.iterator();
				while (workbenchPage != null && itr.hasNext()) {
					// A null input with MATCH_ID matches editors by id alone, closing every open
					// editor with that id regardless of project.
					IEditorReference[] editors = workbenchPage.findEditors(null, itr.next(), IWorkbenchPage.MATCH_ID);
					// Passing true saves dirty editors, and the shutdown is never vetoed, since
					// true is returned either way.
					workbenchPage.closeEditors(editors, true);
				}
				return true;
			}
		}
		return true;
	}

	@Override
	public void postShutdown(IWorkbench workbench) {
	}
}

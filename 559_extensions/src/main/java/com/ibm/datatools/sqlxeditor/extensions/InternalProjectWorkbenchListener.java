/*
 * Deletes a workbench project when the workbench shuts down, after first closing its open editors
 * of the registered editor kinds. A static map keeps one listener per project.
 * addListenerForProject either creates and records a listener, or adds the editor id to the
 * existing one, so repeated calls for a project share one id list. preShutdown reads that list
 * under the listener's own lock, the same lock that guards additions.
 */
package com.ibm.datatools.sqlxeditor.extensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class InternalProjectWorkbenchListener implements IWorkbenchListener {
	
	/**
	 * Keyed by project handle, with one listener per project; entries are never removed in this
	 * class, so a project keeps the same listener once added.
	 */
	private static HashMap<IProject, InternalProjectWorkbenchListener> projectToListenerMap = 
		new HashMap<IProject, InternalProjectWorkbenchListener>();
	
	private IProject myProject;
	private ArrayList<String> editorIds;

	public static InternalProjectWorkbenchListener addListenerForProject(IProject project, String editorId) {
		InternalProjectWorkbenchListener listener;
		if (projectToListenerMap.containsKey(project)) {
			listener = (InternalProjectWorkbenchListener)projectToListenerMap.get(project);
			listener.addEditorIdIfNecessary(editorId);
		} else {
			listener = new InternalProjectWorkbenchListener(project, editorId);
			projectToListenerMap.put(project, listener);
		}
		return listener;
	}
	
	/**
	 * Skips an id already in the list, so registering the same editor twice leaves one entry and
	 * its editors are closed once.
	 */
	private void addEditorIdIfNecessary(String editorId) {
		synchronized (this) {
			if (!editorIds.contains(editorId))
				editorIds.add(editorId);
		}
	}

	public InternalProjectWorkbenchListener(IProject project) {
		// Defaults the single editor id to the plain SQLXEditor id string.
		this(project, "com.ibm.datatools.sqlxeditor.SQLXEditor"); //$NON-NLS-1$
	}
	
	protected InternalProjectWorkbenchListener(IProject project, String editorId) {
		myProject = project;
		editorIds = new ArrayList<String>();
		editorIds.add(editorId);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchListener#preShutdown(org.eclipse.ui.IWorkbench, boolean)
	 */
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
		if (myProject != null) {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// With no active window, this falls back to the first open window. With no window at
			// all the page stays null and no editors are closed, but the project is still deleted.
			if (window == null && workbench.getWorkbenchWindowCount() > 0)
				window = workbench.getWorkbenchWindows()[0];
			IWorkbenchPage workbenchPage = window != null ? window.getActivePage() : null;
			// Close any open editors before you delete it
			synchronized (this) {
				Iterator<String> itr = editorIds.iterator();
				while (workbenchPage != null && itr.hasNext()) {
					IEditorReference[] editors =
						workbenchPage.findEditors(null, itr.next(), IWorkbenchPage.MATCH_ID);
					workbenchPage.closeEditors(editors, true);
				}
			}
			try {
				myProject.delete(true, false, null);
			} catch (CoreException ex) {
				Activator.getDefault().writeLog(IStatus.ERROR, 0, "InternalProjectWorkbenchListener:preShutdown.", ex); //$NON-NLS-1$
			}
		}
		// Every path returns true, so this listener never vetoes shutdown, even when deletion
		// fails and is only logged.
		return true; // true is returned if it is ok to shutdown
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchListener#postShutdown(org.eclipse.ui.IWorkbench)
	 */
	public void postShutdown(IWorkbench workbench) {
	}


}

/*
 * Keeps one DataModelEditorCloseListener per model file and profile, keyed by the file's workspace
 * path and the profile's name, and adds each one to the active workbench page when it is
 * registered. The page is stored with the listener, so unregistering removes the listener from the
 * page it was added to, even if another page is active by then. Registering the same pair twice
 * does nothing. With no running workbench or no active window, the listener is kept but added to
 * no page.
 */
package com.ibm.datatools.server.pdm.extensions.internal.ui.listener;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The listeners that watch the editor of a model file associated with a connection: one per file
 * and profile, listening to the active workbench page while registered.
 */
public class DataModelEditorCloseListenerRegistry {

	private static final DataModelEditorCloseListenerRegistry instance = new DataModelEditorCloseListenerRegistry();

	/**
	 * Each key maps to its listener, whether or not the listener was added to a page.
	 */
	private final Map listeners = new HashMap();

	/**
	 * Each key maps to the page its listener was added to; keys without a page are absent.
	 */
	private final Map pages = new HashMap();

	private DataModelEditorCloseListenerRegistry() {
	}

	public static DataModelEditorCloseListenerRegistry getDefault() {
		return instance;
	}

	public synchronized void registerDataModelEditorCloseListener(IFile modelFile, IConnectionProfile profile) {
		String key = key(modelFile, profile);
		if (listeners.containsKey(key)) {
			return;
		}
		DataModelEditorCloseListener listener = new DataModelEditorCloseListener(modelFile, profile);
		listeners.put(key, listener);
		IWorkbenchPage page = page();
		if (page != null) {
			page.addPartListener(listener);
			pages.put(key, page);
		}
	}

	public synchronized void unregisterDataModelEditorCloseListener(IFile modelFile, IConnectionProfile profile) {
		DataModelEditorCloseListener listener = (DataModelEditorCloseListener) listeners.remove(key(modelFile, profile));
		IWorkbenchPage page = (IWorkbenchPage) pages.remove(key(modelFile, profile));
		if (listener != null && page != null) {
			page.removePartListener(listener);
		}
	}

	private static String key(IFile modelFile, IConnectionProfile profile) {
		// E.g. /Design/sales.dbm, a newline, then SAMPLE.
		return modelFile.getFullPath().toString() + '\n' + profile.getName();
	}

	private static IWorkbenchPage page() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window == null ? null : window.getActivePage();
	}
}

/*
 * Keeps one shared registry of open topology editors and tells the registered listeners of each
 * open (0) and close (1).
 */
package com.ibm.datatools.metadata.server.browser.ui.notification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IEditorPart;

/**
 * The server browser editors open on topologies: each registers when opened and is forgotten when
 * closed.
 */
public class TopologyEventsManager {

	private static final TopologyEventsManager INSTANCE = new TopologyEventsManager();

	private final List editors = new ArrayList();

	private final List listeners = new ArrayList();

	public static TopologyEventsManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Opening the same editor twice adds it once and notifies only the first time.
	 */
	public void editorOpened(IEditorPart editor) {
		synchronized (this) {
			if (editors.contains(editor)) {
				return;
			}
			editors.add(editor);
		}
		notifyListeners(editor, 0);
	}

	/**
	 * Notifies with 1 even when the editor was never registered.
	 */
	public void editorClosed(IEditorPart editor) {
		synchronized (this) {
			editors.remove(editor);
		}
		notifyListeners(editor, 1);
	}

	/** A listener told of each editor opened (event type 0) and closed (1). */
	public synchronized void AddListener(ITopologyViewListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(ITopologyViewListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Takes a snapshot under the lock and calls the listeners outside it, so a listener can add or
	 * remove listeners during a call. The calls run on the thread that opened or closed the
	 * editor.
	 */
	private void notifyListeners(IEditorPart editor, int eventType) {
		Object[] current;
		synchronized (this) {
			current = listeners.toArray();
		}
		for (int i = 0; i < current.length; i++) {
			((ITopologyViewListener) current[i]).notifyTopologyViewChanged(editor, eventType);
		}
	}
}

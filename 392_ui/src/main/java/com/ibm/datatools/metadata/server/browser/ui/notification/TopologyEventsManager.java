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

	public static TopologyEventsManager getInstance() {
		return INSTANCE;
	}

	public synchronized void editorOpened(IEditorPart editor) {
		if (!editors.contains(editor)) {
			editors.add(editor);
		}
	}

	public synchronized void editorClosed(IEditorPart editor) {
		editors.remove(editor);
	}

	public synchronized List getOpenEditors() {
		return new ArrayList(editors);
	}
}

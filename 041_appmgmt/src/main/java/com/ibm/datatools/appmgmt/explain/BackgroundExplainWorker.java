package com.ibm.datatools.appmgmt.explain;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.ExplainSQLInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The background explain of statements: the listeners (the SQL outline views open) that are told
 * of each explain completed, with its statements' explain data.
 */
public class BackgroundExplainWorker {
	private final List<BackgroundExplainWorkerListener> listeners = new CopyOnWriteArrayList<BackgroundExplainWorkerListener>();

	public void addListener(BackgroundExplainWorkerListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeListener(BackgroundExplainWorkerListener listener) {
		listeners.remove(listener);
	}

	/** Tells every listener of an explain completed. */
	protected void completed(List<ExplainSQLInfo> list) {
		for (BackgroundExplainWorkerListener listener : listeners)
			listener.completed(list);
	}
}

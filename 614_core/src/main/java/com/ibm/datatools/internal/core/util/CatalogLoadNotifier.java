package com.ibm.datatools.internal.core.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells the listeners of a catalog object how the loading of its children goes: each child as it
 * is loaded, then the end of the load or its failure. The catalog loaders call it; the views
 * that show children as they come listen.
 */
public class CatalogLoadNotifier {

	private static final Map<Object, List<ICatalogLoadListener>> listeners = new WeakHashMap<Object, List<ICatalogLoadListener>>();

	private CatalogLoadNotifier() {
	}

	public static void addLoadListener(Object parent, ICatalogLoadListener listener) {
		synchronized (listeners) {
			List<ICatalogLoadListener> list = listeners.get(parent);
			if (list == null) {
				list = new ArrayList<ICatalogLoadListener>();
				listeners.put(parent, list);
			}
			if (!list.contains(listener)) {
				list.add(listener);
			}
		}
	}

	public static void removeLoadListener(Object parent, ICatalogLoadListener listener) {
		synchronized (listeners) {
			List<ICatalogLoadListener> list = listeners.get(parent);
			if (list != null) {
				list.remove(listener);
				if (list.isEmpty()) {
					listeners.remove(parent);
				}
			}
		}
	}

	private static void fire(Object parent, CatalogLoadStatus status) {
		ICatalogLoadListener[] targets;
		synchronized (listeners) {
			List<ICatalogLoadListener> list = listeners.get(parent);
			if (list == null) {
				return;
			}
			targets = list.toArray(new ICatalogLoadListener[list.size()]);
		}
		for (int i = 0; i < targets.length; i++) {
			targets[i].loadStatusChanged(status);
		}
	}

	/** A child of the parent has been loaded. */
	public static void notifyLoadObject(Object parent, Object child) {
		CatalogLoadStatus status = new CatalogLoadStatus(parent);
		status.newitem = new WeakReference<Object>(child);
		fire(parent, status);
	}

	/** All children of the parent have been loaded. */
	public static void notifyLoadComplete(Object parent) {
		CatalogLoadStatus status = new CatalogLoadStatus(parent);
		status.complete = true;
		fire(parent, status);
	}

	/** Loading the parent's children failed. */
	public static void notifyLoadFailed(Object parent, Throwable exception) {
		CatalogLoadStatus status = new CatalogLoadStatus(parent);
		status.complete = true;
		status.error = true;
		status.exception = exception;
		fire(parent, status);
	}

	public static void notifyLoadFailed(Object parent) {
		notifyLoadFailed(parent, null);
	}
}

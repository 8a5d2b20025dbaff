package com.ibm.datatools.internal.core.util;

import java.lang.ref.WeakReference;

/**
 * How the loading of a catalog object's children goes: a child just loaded (newitem), or the end
 * of the load (complete), which may have failed (error, exception).
 */
public class CatalogLoadStatus {

	/** The object whose children are loaded. */
	public final WeakReference<Object> parent;
	/** The child just loaded; null when the status tells the end of the load. */
	public WeakReference<Object> newitem;
	public boolean complete;
	public boolean error;
	public Throwable exception;

	public CatalogLoadStatus(Object parent) {
		this.parent = new WeakReference<Object>(parent);
	}
}

/*
 * Holds an object list context and an array of contents, and notifies registered listeners when
 * either is replaced. Sources may be chained through the source field, which the constructor
 * stores and dispose clears.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectListContentSource {
	/**
	 * When set, every notification is also printed to standard output.
	 */
	public static boolean TESTING = false;
	static protected final Object[] EMPTY_CONTENTS = new Object[] {};
	protected ObjectListContentSource source = null;
	public ObjectListContext context = null;
	private Object[] contents = null;
	private List<ObjectListContentListener> contentListeners = new ArrayList<ObjectListContentListener>();

	public ObjectListContentSource (ObjectListContentSource source) {
		this.source = source;
	}
	
	/**
	 * Listeners are dropped without being notified.
	 */
	public void dispose() {
		contentListeners.clear();
		context = null;
		contents = null;
		source = null;
	}
	
	public void setContext (ObjectListContext newcontext) {
		// An equal context is ignored without notifying; a first context, or a null one replacing
		// a set one, is always stored and announced.
		if(((context != null) && context.equals(newcontext))){
			return;
		}
		context = newcontext;
		notifyContextListeners();
	}
	
	public int getContentCount () {
		// Null contents count as zero, the same as an empty array.
		return (contents == null) ? 0 : contents.length;
	}
	
	public Object[] getContents () {
		return contents;
	}
	
	/**
	 * Listeners are notified on every call, even when the same array is passed again.
	 */
	public void setContents (Object[] newcontents) {
		contents = newcontents;
		notifyContentListeners();
	}

	public void resetContents () {
		contents = null;
		notifyContentListeners();
	}
	
	public void addContentListener (ObjectListContentListener listener) {
	    // Listeners are kept in registration order, and adding one that is already present does
	    // nothing.
	    synchronized(contentListeners) {
			if (!contentListeners.contains(listener)) {
			    contentListeners.add(listener);
			}
		}
	}
	
	public void removeContentListener (ObjectListContentListener listener) {
	    synchronized(contentListeners) {
			contentListeners.remove(listener);
		}
	}
	
	protected void notifyContextListeners () {
		// Listeners are copied to an array first, so a listener may add or remove listeners while
		// being notified without disturbing the loop.
		ObjectListContentListener[] listeners = contentListeners.toArray(new ObjectListContentListener[0]);
		for (ObjectListContentListener listener : listeners) {
			if (TESTING) {
				String sourceclass = this.getClass().getSimpleName();
				String listenclass = listener.getClass().getSimpleName();
				System.out.println(sourceclass + " notifying context " + listenclass);
			}
			listener.contextChanged(context);
		}
	}

	protected void notifyContentListeners () {
		ObjectListContentListener[] listeners = contentListeners.toArray(new ObjectListContentListener[0]);
		for (ObjectListContentListener listener : listeners) {
			if (TESTING) {
				String sourceclass = this.getClass().getSimpleName();
				String listenclass = listener.getClass().getSimpleName();
				System.out.println(sourceclass + " notifying " + listenclass + ": " + getContentCount());
			}
			listener.contentChanged(this);
		}
	}
	
    /**
     * Copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}

package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the transfer dialog's repository tree (connections, schemas, applications, versions):
 * its parent, its children loaded on demand by initChildren, and the listeners told of its
 * connection events.
 */
public abstract class Model {

	private Model parent;
	private List<ModelListener> listeners = new ArrayList<ModelListener>();

	public Model getParent() {
		return parent;
	}

	public void setParent(Model parent) {
		this.parent = parent;
	}

	public abstract Model getChild(int index);

	public abstract int getNumChildren();

	/** Loads the children (a connection's, from its repository, may fail); called while the node has none. */
	public abstract void initChildren() throws Exception;

	/** Whether the tree shows the node as expandable before its children are loaded. */
	public boolean allowsChildren() {
		return true;
	}

	public void addListener(ModelListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	protected void notifyListeners(ModelEvent event) {
		for (ModelListener listener : new ArrayList<ModelListener>(listeners)) {
			listener.update(event);
		}
	}

	/** Frees what the node holds (a connection); nothing by default. */
	public void dispose() {
	}
}

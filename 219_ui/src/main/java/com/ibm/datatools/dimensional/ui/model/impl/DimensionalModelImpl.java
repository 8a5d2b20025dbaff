/*
 * Wraps an IModel and passes each tree-node and model call straight to it. The only added
 * behaviour is the enabled flag, which DimensionalUIHelper reads and writes against the wrapped
 * model's resource. The wrapped model is fixed when the wrapper is built. Opening, closing and
 * child changes therefore act directly on the underlying node, which other holders of that IModel
 * also see.
 */
package com.ibm.datatools.dimensional.ui.model.impl;

import com.ibm.datatools.dimensional.ui.model.DimensionalModel;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Delegates to a wrapped model.
 */
public class DimensionalModelImpl implements DimensionalModel {

	/**
	 * Every method except isEnabled and setEnabled forwards to this instance.
	 */
	private final IModel model;

	/**
	 * No null check is made, so a null aModel makes every later call throw NullPointerException.
	 */
	public DimensionalModelImpl(IModel aModel) {
		this.model = aModel;
	}

	public boolean isEnabled() {
		// The flag is looked up by the IResource of the wrapped model, not by this wrapper. If
		// getModel returns null, that null is passed on to the helper.
		return DimensionalUIHelper.isEnabledFor(getModel());
	}

	public void setEnabled(boolean newValue) {
		// Takes effect through the helper at once. Nothing is stored in this wrapper.
		DimensionalUIHelper.setEnabledFor(getModel(), newValue);
	}

	public Object getAdapter(Class adapter) {
		return model.getAdapter(adapter);
	}

	public void close() {
		model.close();
	}

	public IResource getModel() {
		return model.getModel();
	}

	public SQLObject[] getRoots() {
		return model.getRoots();
	}

	public boolean isDataModel() {
		return model.isDataModel();
	}

	public boolean isOpen() {
		return model.isOpen();
	}

	public void open() {
		model.open();
	}

	public void setParent(Object node) {
		model.setParent(node);

	}

	public void setResource(IResource resource) {
		model.setResource(resource);

	}

	public List getChildren() {
		return model.getChildren();
	}

	public Object getParent() {
		return model.getParent();
	}

	public void addChildren(Object child) {
		model.addChildren(child);
	}

	public void addChildren(Collection collection) {
		model.addChildren(collection);
	}

	public Object[] getChildrenArray() {
		return model.getChildrenArray();
	}

	public String getDisplayName() {
		return model.getDisplayName();
	}

	public String getGroupID() {
		return model.getGroupID();
	}

	public String getName() {
		return model.getName();
	}

	public ConnectionInfo getParentConnection() {
		return model.getParentConnection();
	}

	public boolean hasChildren() {
		return model.hasChildren();
	}

	public void removeAllChildren() {
		model.removeAllChildren();
	}

	public void removeChildren(Object child) {
		model.removeChildren(child);
	}

	public boolean testAttribute(Object target, String name, String value) {
		return model.testAttribute(target, name, value);
	}

}

package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty;

import java.util.ArrayList;
import java.util.List;

/** The node base: its id, its input nodes and its properties. */
public abstract class JoinSequenceNodeImpl implements IJoinSequenceNode {
	private final String id;
	private final List<IJoinSequenceNode> children = new ArrayList<IJoinSequenceNode>();
	private final List<IProperty> properties = new ArrayList<IProperty>();

	protected JoinSequenceNodeImpl(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public List<IJoinSequenceNode> getChildren() {
		return children;
	}

	public List<IProperty> getProperties() {
		return properties;
	}

	public IProperty getPropertyByName(String name) {
		return PropertySetImpl.find(properties, name);
	}
}

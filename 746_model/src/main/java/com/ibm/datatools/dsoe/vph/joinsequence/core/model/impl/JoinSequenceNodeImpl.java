/*
 * Provides the id, the list of input nodes and the properties shared by every node kind. Its
 * children list sets each added node's parent to the owning node, so the model and XML loading,
 * which add through getChildren, get the parent links without extra calls.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty;

import java.util.ArrayList;
import java.util.List;

/** The node base: its id, its input nodes and its properties. */
public abstract class JoinSequenceNodeImpl implements IJoinSequenceNode {
	private final String id;
	/**
	 * Set only by adopt when another node of this class adds this one as a child; it stays null
	 * for a root.
	 */
	private JoinSequenceNodeImpl parent;
	/** a node added here gets this node as its parent */
	private final List<IJoinSequenceNode> children = new ArrayList<IJoinSequenceNode>() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean add(IJoinSequenceNode node) {
			adopt(node);
			return super.add(node);
		}

		@Override
		public void add(int index, IJoinSequenceNode node) {
			adopt(node);
			super.add(index, node);
		}

		// Each node is adopted first, then the whole collection is appended in its order.
		@Override
		public boolean addAll(java.util.Collection<? extends IJoinSequenceNode> nodes) {
			for (IJoinSequenceNode node : nodes)
				adopt(node);
			return super.addAll(nodes);
		}
	};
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

	public IJoinSequenceNode getParent() {
		return parent;
	}

	/**
	 * Nodes of other implementations are added without a parent link. A node added to a second
	 * parent points to the last one.
	 */
	private void adopt(IJoinSequenceNode node) {
		if (node instanceof JoinSequenceNodeImpl)
			((JoinSequenceNodeImpl) node).parent = this;
	}

	public List<IProperty> getProperties() {
		return properties;
	}

	/**
	 * The search by full dotted name runs in PropertySetImpl.find over this node's own property
	 * list.
	 */
	public IProperty getPropertyByName(String name) {
		return PropertySetImpl.find(properties, name);
	}

	public void addChildNode(IJoinSequenceNode node) {
		children.add(node);
	}

	public void removeChildren() {
		children.clear();
	}
}

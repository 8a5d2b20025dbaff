/*
 * Stores one node of a tree of named scopes: an id, a name, a data object, a parent link and an
 * ordered child list. addChild keeps the downward and upward links in step. getScopeById searches
 * the subtree below a node.
 */
package com.ibm.datatools.dsoe.vph.luw.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A scope of an LUW access plan's table references, in a tree of scopes (written from its
 * callers). A child added to a scope has that scope as its parent.
 */
public class JoinScopeIdentifier implements IJoinScopeIdentifier {

	private String id;

	private String name;

	private Object data;

	private IJoinScopeIdentifier parent;

	private final List<IJoinScopeIdentifier> children = new ArrayList<IJoinScopeIdentifier>();

	public JoinScopeIdentifier() {
	}

	public JoinScopeIdentifier(IJoinScopeIdentifier parent) {
		this.parent = parent;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public IJoinScopeIdentifier getParent() {
		return parent;
	}

	public void setParent(IJoinScopeIdentifier parent) {
		this.parent = parent;
	}

	public List<IJoinScopeIdentifier> getChildren() {
		return children;
	}

	public void addChild(IJoinScopeIdentifier child) {
		// A null child, or one already in the list by equals, is ignored, so a child is never
		// listed twice.
		if (child == null || children.contains(child))
			return;
		children.add(child);
		// The child's parent becomes this scope, replacing any parent given to its constructor.
		child.setParent(this);
	}

	public IJoinScopeIdentifier hasChild(String name) {
		for (IJoinScopeIdentifier c : children)
			if (name != null && name.equals(c.getName()))
				return c;
		return null;
	}

	public IJoinScopeIdentifier getScopeById(String id) {
		if (id == null)
			return null;
		// Matching is on name or id, this scope first, then each child's subtree in order. The
		// first hit wins, so with two children named A the earlier one is returned.
		if (id.equals(name) || id.equals(this.id))
			return this;
		for (IJoinScopeIdentifier c : children) {
			IJoinScopeIdentifier found = c.getScopeById(id);
			if (found != null)
				return found;
		}
		return null;
	}
}

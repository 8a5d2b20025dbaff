/*
 * Gives the category nodes of the rules tree a common base. The children array is built from
 * createChildren on the first call to getChildren and cached after that. Each apply or revert step
 * is passed down to the children in array order. getConstraints and the check state methods come
 * from ICategoryTreeNode and are left to subclasses. The one thing this class filters itself is
 * its own checked constraints.
 */
package com.ibm.datatools.validation.ui.internal.preferences;

import java.util.List;

import org.eclipse.emf.validation.model.Category;
import org.eclipse.jface.viewers.CheckboxTreeViewer;

/**
 * A node of the rule categories tree: its category, parent and children (made when first
 * asked for); preferences and constraint enablement are applied and reverted through the tree.
 */
abstract class AbstractCategoryTreeNode implements ICategoryTreeNode {

	private final CheckboxTreeViewer tree;
	private final Category category;
	private final ICategoryTreeNode parent;
	/**
	 * Null until getChildren first runs; after that the same array is returned, so createChildren
	 * runs at most once per node.
	 */
	private ICategoryTreeNode[] children;

	protected AbstractCategoryTreeNode(CheckboxTreeViewer tree, Category category, ICategoryTreeNode parent) {
		this.tree = tree;
		this.category = category;
		this.parent = parent;
	}

	/** The child nodes of this node. */
	protected abstract List createChildren();

	protected CheckboxTreeViewer getTree() {
		return tree;
	}

	public Category getCategory() {
		return category;
	}

	public ICategoryTreeNode getParent() {
		return parent;
	}

	/**
	 * Builds the children if they are not built yet.
	 */
	public boolean hasChildren() {
		return getChildren().length > 0;
	}

	public ICategoryTreeNode[] getChildren() {
		if (children == null) {
			List list = createChildren();
			// An empty list gives a zero-length array, which makes hasChildren false.
			children = (ICategoryTreeNode[]) list.toArray(new ICategoryTreeNode[list.size()]);
		}
		return children;
	}

	public String getDescription() {
		// A missing category or a category without a description gives the empty string instead of
		// null.
		return category == null || category.getDescription() == null ? "" : category.getDescription(); //$NON-NLS-1$
	}

	/** The checked rules of this node's category. */
	public IConstraintNode[] getSelectedConstraints() {
		List result = new java.util.ArrayList();
		// The elements of getConstraints must be IConstraintNode, or the cast fails.
		for (java.util.Iterator it = getConstraints().iterator(); it.hasNext();) {
			IConstraintNode next = (IConstraintNode) it.next();
			if (next.isChecked()) {
				result.add(next);
			}
		}
		return (IConstraintNode[]) result.toArray(new IConstraintNode[result.size()]);
	}

	/**
	 * Walks the children depth-first through their own applyToPreferences; this base class writes
	 * nothing itself.
	 */
	public void applyToPreferences() {
		ICategoryTreeNode[] nodes = getChildren();
		for (int i = 0; i < nodes.length; i++) {
			nodes[i].applyToPreferences();
		}
	}

	public void applyToConstraints() {
		ICategoryTreeNode[] nodes = getChildren();
		for (int i = 0; i < nodes.length; i++) {
			nodes[i].applyToConstraints();
		}
	}

	public void revertFromPreferences() {
		ICategoryTreeNode[] nodes = getChildren();
		for (int i = 0; i < nodes.length; i++) {
			nodes[i].revertFromPreferences();
		}
	}

	public String toString() {
		// A plain LabelProvider shows toString, so this is the label in the tree; a missing
		// category gives an empty label.
		return category == null ? "" : category.getName(); //$NON-NLS-1$
	}
}

package com.ibm.datatools.compare;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * One node of a comparison: the left, right and ancestor objects it stands for, the values its
 * descriptor reads from them, and its child differences. A side that is null means the object
 * exists only on the other side (added or removed).
 */
public interface CompareItem {

	/** @return the label of this difference */
	public String getName();

	/** @return true when this item has no child differences to show */
	public boolean isLeaf();

	public EObject getLeft();

	public EObject getRight();

	public EObject getAncestor();

	public void setLeft(EObject left);

	public void setRight(EObject right);

	public void setAncestor(EObject ancestor);

	/** @return the descriptor's value read from the left object, null when there is no left */
	public Object getLeftValue();

	public Object getRightValue();

	public Object getAncestorValue();

	/** @return the child items, a live list */
	public List getChildren();

	public CompareItem getParent();

	public void setParent(CompareItem parent);

	/** @return the top of the tree this item belongs to */
	public CompareItem getRootItem();

	public CompareItemDescriptor getDescriptor();

	/** @return the state of the comparator that built this item, or null */
	public CompareEditorState getState();

	public void setState(CompareEditorState state);

	/** Marks the resources of the item's objects as modified after a synchronization. */
	public void setResourceModified();

	public boolean isLeftHighlight();

	public boolean isRightHighlight();

	public void setHighlightLeft(boolean highlight);

	public void setHighlightRight(boolean highlight);
}

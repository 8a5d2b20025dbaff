/*
 * Adapts one CompareItem to the Eclipse compare DiffNode model, giving each of its ancestor, left
 * and right EObjects its own ModelCompareElement. Sides built for the item are editable per the
 * leftEditable and rightEditable flags, while the ancestor is always read-only; the parent link
 * places the node in a tree.
 */
package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.internal.ui.ModelCompareElement;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.emf.ecore.EObject;

public class ModelCompareInput extends DiffNode {

	protected CompareItem item;

	protected ModelCompareInput parent;

	protected boolean leftEditable, rightEditable;

	/**
	 * Stored for callers through the accessor pair; nothing else in this class reads it.
	 */
	protected int selectionSize;

	private ModelCompareElement getCompareElement(EObject data, Object value, boolean editable){
		return new ModelCompareElement(data,editable);		
	}
	/**
	 * Builds an element for one named property of the object instead of the whole object.
	 */
	private ModelCompareElement getCompareElement(EObject data, Object value, String property,boolean editable){
		return new ModelCompareElement(data, property, editable);		
	}
	
	protected ModelCompareInput(ModelCompareInput parent, CompareItem item,
			int kind, String property, boolean leftEditable, boolean rightEditable) {
		super(kind);
		this.parent = parent;
		this.item = item;				
		this.leftEditable = leftEditable;
		this.rightEditable = rightEditable;
		// A null item leaves all three sides unset.
		if(item!=null) {
			if (item.getAncestor()!=null)
				setAncestor(getCompareElement(item.getAncestor(),item.getAncestorValue(),property, false));
			if (item.getLeft()!=null)
				setLeft(getCompareElement(item.getLeft(),item.getLeftValue(),property, leftEditable));
			if (item.getRight()!=null)
				setRight(getCompareElement(item.getRight(),item.getRightValue(),property, rightEditable));
		}
	}
	
	/**
	 * Needs a non-null item, since the item is read here without a check.
	 */
	public ModelCompareInput(ModelCompareInput parent, CompareItem item,
			int kind, boolean leftEditable, boolean rightEditable) {
		super(kind);
		this.parent = parent;
		this.item = item;				
		this.leftEditable = leftEditable;
		this.rightEditable = rightEditable;
		if (item.getAncestor()!=null)
			setAncestor(getCompareElement(item.getAncestor(),item.getAncestorValue(),  false));
		if (item.getLeft()!=null)
			setLeft(getCompareElement(item.getLeft(),item.getLeftValue(),  leftEditable));
		if (item.getRight()!=null)
			setRight(getCompareElement(item.getRight(),item.getRightValue(),  rightEditable));
 	}
	
	/**
	 * Rebuilds the left and right sides from the item's current objects and clears a side that is
	 * now null; the ancestor keeps the element it was first given.
	 */
	public void updateContents() {
		if (item.getLeft()==null)
			setLeft(null);
		else
			setLeft(getCompareElement(item.getLeft(),item.getLeftValue(), leftEditable));
		if (item.getRight()==null)
			setRight(null);
		else
			setRight(getCompareElement(item.getRight(),item.getRightValue(), rightEditable));
	}


	public CompareItem getCompareItem() {
		return item;
	}

	public IDiffContainer getParent() {
		return parent;
	}

	public void copy(boolean leftToRight) {
		
	}

	/**
	 * Two inputs match only when they are the same instance, while an EObject matches when it is,
	 * by reference, the item's left, right or ancestor object.
	 */
	public boolean equals(Object other) {
		if (other instanceof ModelCompareInput) {
			if (this==other)
				return true;
			return false;
		}
		if (other instanceof EObject) {
			if (other==item.getLeft()) {
				return true;
			} else if (other==item.getRight()) {
				return true;
			} else if (other==item.getAncestor()) {
				return true;
			}
		}
		return false;
	}

	public int getSelectionSize() {
		return selectionSize;
	}

	public void setSelectionSize(int selectionSize) {
		this.selectionSize = selectionSize;
	}
}

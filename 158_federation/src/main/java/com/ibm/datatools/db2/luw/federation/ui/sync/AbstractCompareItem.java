/*
 * Holds the left, right and common-ancestor model objects for one compared element, plus a
 * descriptor that turns each object into a value. Parent links join items into a tree that
 * getRootItem climbs. The children list is never filled here and is left for subclasses.
 */
package com.ibm.datatools.db2.luw.federation.ui.sync;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Abstract class for CompareItem implementation.
 */
public abstract class AbstractCompareItem implements CompareItem {

	/**
	 * Null marks this item as a root until setParent links it under another item.
	 */
	private CompareItem parent = null;
	private EObject ancestor;
	private EObject left;
	private EObject right;
	/**
	 * Stays null unless a subclass assigns it, and getChildren returns it unchanged, so callers
	 * may receive null.
	 */
	protected List children = null;
	protected CompareItemDescriptor descriptor;
	
	
	/**
	 * @param descriptor
	 * @param left
	 * @param right
	 * @param ancestor
	 */
	protected AbstractCompareItem(CompareItemDescriptor descriptor, EObject left, EObject right, EObject ancestor) {
		this.descriptor =descriptor;
		this.left = left;
		this.right = right;
		this.ancestor = ancestor;
		
	}

	public CompareItem getParent() {
		return parent;
	}

	public void setParent(CompareItem item){
		parent = item;
	}
	/**
	 * Follows parent links upward until it reaches an item with no parent, so an item without a
	 * parent returns itself.
	 */
	public CompareItem getRootItem() {
		CompareItem root = this;
		while (root.getParent() != null ) {
			root = root.getParent();
		}
		return root;
	}
	
	public EObject getAncestor() {
		return ancestor;
	}

	public void setAncestor(EObject ancestor) {
		this.ancestor = ancestor;
	}

	public EObject getLeft() {
		return left;
	}

	public void setLeft(EObject left) {
		this.left = left;
	}

	public EObject getRight() {
		return right;
	}

	public void setRight(EObject right) {
		this.right = right;
	}

	/**
	 * An absent side yields null without calling the descriptor, so the descriptor only ever gets
	 * non-null objects; the right and ancestor getters below work the same way.
	 */
	public Object getLeftValue(){
		if (left==null){
			return null;
		}
		return descriptor.getValue(left);
	}

	public Object getRightValue(){
		if (right==null){
			return null;
		}
		return descriptor.getValue(right);
	}
	
	public Object getAncestorValue(){
		if (ancestor==null){
			return null;
		}
		return descriptor.getValue(ancestor);
	}
	
	public List getChildren() {
		return children;
	}
	
	public CompareItemDescriptor getDescriptor() {		
		return descriptor;
	}	

}

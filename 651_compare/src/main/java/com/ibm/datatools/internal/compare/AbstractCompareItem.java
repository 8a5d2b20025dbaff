package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareEditorState;
import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Base of the compare items: holds the three sides, the descriptor that reads their values, the
 * parent and children, the comparator state and the highlight flags.
 */
public abstract class AbstractCompareItem implements CompareItem {

	private CompareItem parent = null;
	private EObject ancestor;
	private EObject left;
	private EObject right;
	private CompareEditorState state;
	private boolean leftHighlight = false;
	private boolean rightHighlight = false;
	protected List children = new ArrayList();
	protected CompareItemDescriptor descriptor;

	protected AbstractCompareItem(CompareItemDescriptor descriptor, EObject left, EObject right, EObject ancestor) {
		this.descriptor = descriptor;
		this.left = left;
		this.right = right;
		this.ancestor = ancestor;
	}

	public CompareItem getParent() {
		return parent;
	}

	public void setParent(CompareItem item) {
		parent = item;
	}

	public CompareItem getRootItem() {
		CompareItem root = this;
		while (root.getParent() != null) {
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

	/** A missing side yields null; the descriptor never receives null. */
	public Object getLeftValue() {
		return left == null ? null : descriptor.getValue(left);
	}

	public Object getRightValue() {
		return right == null ? null : descriptor.getValue(right);
	}

	public Object getAncestorValue() {
		return ancestor == null ? null : descriptor.getValue(ancestor);
	}

	public List getChildren() {
		return children;
	}

	public CompareItemDescriptor getDescriptor() {
		return descriptor;
	}

	/** The state is set on the root of a comparison; the other items take their parent's. */
	public CompareEditorState getState() {
		if (state == null && parent != null) {
			return parent.getState();
		}
		return state;
	}

	public void setState(CompareEditorState state) {
		this.state = state;
	}

	/**
	 * Marks the resources holding this item's sides as modified; a missing side is looked for in
	 * the parents, since an object added by a synchronization lives in its parent's resource.
	 */
	public void setResourceModified() {
		setModified(findSide(true));
		setModified(findSide(false));
	}

	private EObject findSide(boolean isLeft) {
		CompareItem item = this;
		while (item != null) {
			EObject side = isLeft ? item.getLeft() : item.getRight();
			if (side != null) {
				return side;
			}
			item = item.getParent();
		}
		return null;
	}

	private static void setModified(EObject obj) {
		if (obj != null) {
			Resource resource = obj.eResource();
			if (resource != null) {
				resource.setModified(true);
			}
		}
	}

	public boolean isLeftHighlight() {
		return leftHighlight;
	}

	public boolean isRightHighlight() {
		return rightHighlight;
	}

	public void setHighlightLeft(boolean highlight) {
		leftHighlight = highlight;
	}

	public void setHighlightRight(boolean highlight) {
		rightHighlight = highlight;
	}

	public String toString() {
		return getClass().getName() + "[" + getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}

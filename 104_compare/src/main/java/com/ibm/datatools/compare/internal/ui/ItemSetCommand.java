/*
 * Sets one side of a CompareItem to a new element, or clears that side and takes the item out of
 * its parent's children, and can undo and redo this. The previous value is captured when the
 * command is constructed, so the command has to be built before the item changes. A new element
 * that has no resource has its top-most container added to the resource of the root item's
 * matching side, and that root and resource are recorded so undo can remove the container and redo
 * can add it back.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * 
 * An ItemSetCommand represents the command that set a left or right element to
 * the CompareItem.
 * 
 * 
 */

public class ItemSetCommand extends DataToolsCommand {
	private CompareItem item;
	private CompareItem parent;
	private EObject newValue;
	private EObject oldValue;
	private boolean isLeft;
	private boolean removeItem = false;
	/**
	 * Position the item had among its parent's children, so addItem can put it back there; for
	 * example, an item removed from index 2 goes back at index 2.
	 */
	private int index;
	private EObject attachedRoot;
	private Resource attachedResource;

	public ItemSetCommand(String name, CompareItem _item, EObject v,
			boolean _isLeft) {
		super(name);
		item = _item;
		newValue = v;
		isLeft = _isLeft;
		oldValue = (isLeft ? item.getLeft() : item.getRight());
	}

	private void removeItem() {
		removeItem = true;
		// Index and parent are recorded before the removal, and again on each redo, because
		// setParent(null) clears the link that addItem later needs.
		index = item.getParent().getChildren().indexOf(item);
		parent = item.getParent();
		parent.getChildren().remove(item);
		item.setParent(null);
	}

	private void addItem() {
		item.setParent(parent);
		parent.getChildren().add(index, item);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		if (isLeft) {
			if (newValue != null) {
				item.setLeft(newValue);
				// An element without a resource is not yet in any model, so its outermost
				// container is found and attached to the root item's left resource.
				if (newValue.eResource() == null) {
					EObject parent = newValue;
					while (parent.eContainer() != null) {
						parent = parent.eContainer();
					}
					CompareItem root = item;
					while (root.getParent() != null) {
						root = root.getParent();
					}
					// Nothing is attached when the root's left element has no resource, and
					// attachedRoot then stays null, so undo and redo skip the resource step.
					if (root.getLeft().eResource() != null) {
						root.getLeft().eResource()
								.getContents().add(parent);
						attachedRoot = parent;
						attachedResource = root.getLeft().eResource();
					}
				}
			} else {
				removeItem();
				item.setLeft(null);
			}
		} else {
			if (newValue != null) {
				item.setRight(newValue);
				if (newValue.eResource() == null) {
					EObject parent = newValue;
					while (parent.eContainer() != null) {
						parent = parent.eContainer();
					}
					CompareItem root = item;
					while (root.getParent() != null) {
						root = root.getParent();
					}
					if (root.getRight().eResource() != null) {
						root.getRight().eResource()
								.getContents().add(parent);
						attachedRoot = parent;
						attachedResource = root.getRight().eResource();
					}
				}
			} else {
				removeItem();
				item.setRight(null);
			}
		}
		return CommandResult.newOKCommandResult(item);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		if (isLeft) {
			item.setLeft(oldValue);
		} else {
			item.setRight(oldValue);
		}
		// The item is put back in the tree only if execution removed it; the side value is
		// restored first.
		if (removeItem) {
			addItem();
		}
		if (attachedRoot != null) {
			attachedResource.getContents().remove(attachedRoot);
		}
		item.setResourceModified();
		return CommandResult.newOKCommandResult();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		if (isLeft) {
			item.setLeft(newValue);
		} else {
			item.setRight(newValue);
		}
		// removeItem runs again so index and parent are recomputed from the item's current
		// position.
		if (removeItem) {
			removeItem();
		}
		if (attachedRoot != null) {
			attachedResource.getContents().add(attachedRoot);
		}
		item.setResourceModified();
		return CommandResult.newOKCommandResult();
	}

}

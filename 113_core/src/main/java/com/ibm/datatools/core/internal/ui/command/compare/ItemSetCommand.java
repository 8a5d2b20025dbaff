/*
 * Records a change of one side of a compare item to a new model object, with undo and redo.
 * Execute sets the left or right value and, when the compare option is on, highlights the item and
 * its parents. When the new object is in no resource, execute attaches its topmost container to
 * the resource of the root item's object on the same side. A null new value instead takes the item
 * out of its parent, remembering its index. Undo restores the old value, the saved highlight
 * flags, the item's position and the resource contents. Redo reuses the state execute recorded.
 */
package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class ItemSetCommand extends DataToolsCommand {

	/** CompareItem */
	private CompareItem item;

	/** the parent the item was removed from */
	private CompareItem parent;

	/** new value */
	private EObject newValue;

	/** old value */
	private EObject oldValue;

	/** item on LEFT or RIGHT */
	private boolean isLeft;

	private boolean removeItem = false;

	private int index;

	/** container attached to the root resource by execute, and that resource */
	private EObject addedContainer;

	private Resource addedResource;

	private boolean leftFlag, rightFlag;

	private List<CompareItem> parentList = new ArrayList<CompareItem>();
	
	/**
	 * Constructor
	 * 
	 * @param label
	 * @param item
	 * @param v
	 * @param isLeft
	 */

	public ItemSetCommand(String label, CompareItem item, EObject v,
			boolean isLeft) {
		super(label);
		this.item = item;
		this.newValue = v;
		this.isLeft = isLeft;
		// The old value and highlight flags are captured at construction, so undo returns to the
		// state at the time the command was created.
		this.oldValue = isLeft ? item.getLeft() : item.getRight();
		this.leftFlag = item.isLeftHighlight();
		this.rightFlag = item.isRightHighlight();
	}

	private void removeItem() {
		removeItem = true;
		// The index is taken before the removal so that addItem puts the item back in the same
		// place; an item at index 2 returns to index 2.
		index = item.getParent().getChildren().indexOf(item);
		parent = item.getParent();
		parent.getChildren().remove(item);
		item.setParent(null);

	}

	private void addItem() {
		item.setParent(parent);
		parent.getChildren().add(index, item);

	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) {

		if (this.isLeft) {
			if (newValue != null) {
				item.setLeft(newValue);			
				// The parents collected into parentList here are the ones undo later unhighlights.
				if (ComparePlugin.isCompareOption("highlight_synced_objects")) {	
					item.setHighlightLeft(true);	
					CommandUtilities.setParentsHighlightFlag(item, parentList, this.isLeft);
				}
				
				// A new value outside any resource is attached by its topmost container to the
				// resource of the root item's left object. The container and resource are recorded
				// so undo can detach them; if that left object has no resource, nothing is
				// attached.
				if(newValue.eResource() == null) {
					EObject parent = newValue;
					while(parent.eContainer() != null) {
						parent = parent.eContainer();
					}

					CompareItem root = item;
					while(root.getParent() != null) {
						root = (CompareItem)root.getParent();
					}
					
					if(root.getLeft().eResource() != null) {
						addedResource = root.getLeft().eResource();
						addedContainer = parent;
						addedResource.getContents().add(parent);
					}
				}
			} else {
				// A null new value takes the item out of the tree before its left side is cleared.
				removeItem();			
				item.setLeft(null);
			}

		} else {
			if (newValue != null) {
				item.setRight(newValue);			
				if (ComparePlugin.isCompareOption("highlight_synced_objects")) {	
					item.setHighlightRight(true);	
					CommandUtilities.setParentsHighlightFlag(item, parentList, this.isLeft);
				}
				
				if(newValue.eResource() == null) {
					EObject parent = newValue;
					while(parent.eContainer() != null) {
						parent = parent.eContainer();
					}

					CompareItem root = item;
					while(root.getParent() != null) {
						root = (CompareItem)root.getParent();
					}
					
					if(root.getRight().eResource() != null) {
						addedResource = root.getRight().eResource();
						addedContainer = parent;
						addedResource.getContents().add(parent);
					}
				}
			} else {
				removeItem();			
				item.setRight(null);
			}
		}
		item.setResourceModified();
		return CommandResult.newOKCommandResult(item);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) {

		if (this.isLeft) {
			item.setLeft(this.oldValue);		
			if (ComparePlugin.isCompareOption("highlight_synced_objects")) {	
				item.setHighlightLeft(this.leftFlag);			
				// Every collected parent's left highlight is set to false.
				for(Iterator<CompareItem> iter = parentList.iterator(); iter.hasNext();) {
					CompareItem parent = iter.next();
					parent.setHighlightLeft(false);
				}
			}
		} else {
			item.setRight(this.oldValue);			
			if (ComparePlugin.isCompareOption("highlight_synced_objects")) {	
				item.setHighlightRight(this.rightFlag);			
				for(Iterator<CompareItem> iter = parentList.iterator(); iter.hasNext();) {
					CompareItem parent = iter.next();
					parent.setHighlightRight(false);
				}
			}
		}
		if (removeItem) {
			addItem();
		}
		// Set only when execute attached a container, so undo detaches exactly what execute added.
		if (addedContainer != null) {
			addedResource.getContents().remove(addedContainer);
		}
		item.setResourceModified();
		return CommandResult.newOKCommandResult();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		// Redo does not repeat the resource lookup; it re-adds the container recorded by execute.
		if (this.isLeft) {
			item.setLeft(this.newValue);			
			if (ComparePlugin.isCompareOption("highlight_synced_objects")) {	
				item.setHighlightLeft(true);			
				CommandUtilities.setParentsHighlightFlag(item, parentList, this.isLeft);
			}
		} else {
			item.setRight(this.newValue);	
			if (ComparePlugin.isCompareOption("highlight_synced_objects")) {	
				item.setHighlightRight(true);			
				CommandUtilities.setParentsHighlightFlag(item, parentList, this.isLeft);
			}
		}
		// removeItem reads the index again from the current parent, which after undo is the
		// position addItem restored.
		if (removeItem) {
			removeItem();
		}
		if (addedContainer != null) {
			addedResource.getContents().add(addedContainer);
		}
		item.setResourceModified();
		return CommandResult.newOKCommandResult();
	}

}

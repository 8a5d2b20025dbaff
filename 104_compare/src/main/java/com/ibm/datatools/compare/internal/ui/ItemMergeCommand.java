/*
 * Sets one side of a CompareItem to a new model object as an undoable command or, when the new
 * value is null, clears that side and detaches the item from its parent. Execute records what it
 * changes: the old side value, both highlight flags, the item's position among its parent's
 * children, the parents whose highlight it sets, and any root object it adds to a resource. Undo
 * and redo use these records to reverse or repeat the change. When the highlight_synced_objects
 * option is on, the changed side and its parents are highlighted.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.compare.CommandUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class ItemMergeCommand extends DataToolsCommand
{
	private CompareItem item;

	private CompareItem parent;

	private EObject newValue;

	private EObject oldValue;

	private boolean isLeft;

	private boolean removeItem = false;

	/**
	 * Position of the item among its parent's children before removal, so undo can put it back in
	 * the same place.
	 */
	private int index;

	private boolean leftFlag;

	private boolean rightFlag;

	/**
	 * Filled by CommandUtilities.setParentsHighlightFlag; undo clears that side's highlight on
	 * each parent listed.
	 */
	private List<CompareItem> parentList = new ArrayList<CompareItem>();

	/**
	 * The topmost container of the new value when execute had to add it to a resource; it stays
	 * null when nothing was added.
	 */
	private EObject attachedRoot;

	private Resource attachedResource;

	/**
	 * @param label
	 */
	public ItemMergeCommand(String label, CompareItem item, EObject v, boolean isLeft)
	{
		super(label);
		this.item = item;
		this.newValue = v;
		this.isLeft = isLeft;
		// The old value and both highlight flags are captured before any change, so undo can
		// restore them.
		oldValue = isLeft ? item.getLeft() : item.getRight();
		leftFlag = item.isLeftHighlight();
		rightFlag = item.isRightHighlight();
	}

	private void removeItem()
	{
		removeItem = true;
		// The index is read before the item is removed, and the item must have a parent, so the
		// root item cannot be removed this way.
		index = item.getParent().getChildren().indexOf(item);
		parent = item.getParent();

		parent.getChildren().remove(item);
		item.setParent(null);
	}

	private void addItem()
	{
		item.setParent(parent);
		// Reinserting at the recorded index gives the old position only if the parent's children
		// are as they were right after removal.
		parent.getChildren().add(index, item);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doExecuteWithResult(org.eclipse.core.runtime.
	 * IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
	{
		// for add/drop child
		if (isLeft)
		{
			if (newValue != null)
			{
				item.setLeft(newValue);
				if (ComparePlugin.isCompareOption("highlight_synced_objects"))
				{
					item.setHighlightLeft(true);
					CommandUtilities.setParentsHighlightFlag(item, parentList, isLeft);
				}

				// create new added object to model
				if (newValue.eResource() == null)
				{
					EObject parent = newValue;
					while (parent.eContainer() != null)
					{
						parent = parent.eContainer();
					}

					CompareItem root = item;
					while (root.getParent() != null)
					{
						root = root.getParent();
					}
					if (root.getLeft().eResource() != null)
					{
						root.getLeft().eResource().getContents().add(parent);
						attachedRoot = parent;
						attachedResource = root.getLeft().eResource();
					}
				}
			}
			else
			{
				// A null value means the object was dropped on this side, so the item leaves the
				// tree before the side is cleared.
				removeItem();
				item.setLeft(null);
			}
		}
		else
		{
			if (newValue != null)
			{
				item.setRight(newValue);
				if (ComparePlugin.isCompareOption("highlight_synced_objects"))
				{
					item.setHighlightRight(true);
					CommandUtilities.setParentsHighlightFlag(item, parentList, isLeft);
				}

				// create new added object to model
				if (newValue.eResource() == null)
				{
					EObject parent = newValue;
					while (parent.eContainer() != null)
					{
						parent = parent.eContainer();
					}

					CompareItem root = item;
					while (root.getParent() != null)
					{
						root = root.getParent();
					}
					if (root.getRight().eResource() != null)
					{
						root.getRight().eResource().getContents().add(parent);
						attachedRoot = parent;
						attachedResource = root.getRight().eResource();
					}
				}
			}
			else
			{
				removeItem();
				item.setRight(null);
			}
		}

		// The result carries the changed item.
		return CommandResult.newOKCommandResult(item);
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
	{
		// Undo restores the old value and the item's own highlight flag, and clears the highlight
		// on the parents execute recorded.
		if (isLeft)
		{
			item.setLeft(oldValue);
			if (ComparePlugin.isCompareOption("highlight_synced_objects"))
			{
				item.setHighlightLeft(leftFlag);
				for (Iterator<CompareItem> iter = parentList.iterator(); iter.hasNext();)
				{
					CompareItem parent = iter.next();
					parent.setHighlightLeft(false);
				}
			}
		}
		else
		{
			item.setRight(oldValue);
			if (ComparePlugin.isCompareOption("highlight_synced_objects"))
			{
				item.setHighlightRight(rightFlag);
				for (Iterator<CompareItem> iter = parentList.iterator(); iter.hasNext();)
				{
					CompareItem parent = iter.next();
					parent.setHighlightRight(false);
				}
			}
		}

		if (removeItem)
		{
			addItem();
		}
		if (attachedRoot != null)
		{
			attachedResource.getContents().remove(attachedRoot);
		}

		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
	{
		if (isLeft)
		{
			item.setLeft(newValue);
			if (ComparePlugin.isCompareOption("highlight_synced_objects"))
			{
				item.setHighlightLeft(true);
			}
			CommandUtilities.setParentsHighlightFlag(item, parentList, isLeft);
		}
		else
		{
			item.setRight(newValue);
			if (ComparePlugin.isCompareOption("highlight_synced_objects"))
			{
				item.setHighlightRight(true);
			}
			CommandUtilities.setParentsHighlightFlag(item, parentList, isLeft);
		}

		if (removeItem)
		{
			// removeItem reads the parent and index again from the current tree before detaching
			// the item.
			removeItem();
		}
		if (attachedRoot != null)
		{
			attachedResource.getContents().add(attachedRoot);
		}

		return CommandResult.newOKCommandResult();
	}
}

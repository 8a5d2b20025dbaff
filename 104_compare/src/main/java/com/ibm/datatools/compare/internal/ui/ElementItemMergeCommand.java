package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.compare.ElementItemCloneCommand;

import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Merges an element that exists on one side only: an element of the source side is copied to the
 * target like a synchronization does, but an element the target alone has is kept (a merge never
 * deletes).
 */
public class ElementItemMergeCommand extends ElementItemCloneCommand {

	private final CompareItem mergedItem;
	private final boolean leftToRight;

	public ElementItemMergeCommand(String label, CompareItem item, boolean leftToRight, Map elementMap,
			Map unpairedMap, boolean cloneCrossModelReference) {
		super(label, item, leftToRight, elementMap, unpairedMap, cloneCrossModelReference);
		this.mergedItem = item;
		this.leftToRight = leftToRight;
	}

	public ElementItemMergeCommand(String label, CompareItem item, boolean leftToRight, Map elementMap,
			Map unpairedMap, boolean cloneCrossModelReference, Properties options) {
		super(label, item, leftToRight, elementMap, unpairedMap, cloneCrossModelReference, options);
		this.mergedItem = item;
		this.leftToRight = leftToRight;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		EObject source = leftToRight ? mergedItem.getLeft() : mergedItem.getRight();
		EObject target = leftToRight ? mergedItem.getRight() : mergedItem.getLeft();
		if (source == null && target != null) {
			// the target's own element stays
			return CommandResult.newOKCommandResult();
		}
		return super.doExecuteWithResult(monitor, info);
	}
}

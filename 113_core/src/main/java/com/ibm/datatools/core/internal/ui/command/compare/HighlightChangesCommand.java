/*
 * Marks one side of a compare item as highlighted, and undo puts both of its highlight flags back.
 * The item's left and right flags are captured in the constructor, before any change, so undo can
 * restore them exactly; execute and redo set the same single flag to true.
 */
package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 *
 * 
 * Add this command to trigger the action of highlight compare items inside 'Difference' branch
 * 
 */
public class HighlightChangesCommand extends DataToolsCommand {
	private CompareItem item;
	private boolean leftToRight;
	private boolean leftFlag;
	private boolean rightFlag; 
	
	public HighlightChangesCommand(String label) {
		super(label);
	}
	
	public HighlightChangesCommand(CompareItem item, boolean leftToRight, String label){
		super(label);
		this.item = item;
		this.leftToRight = leftToRight;
		// Captured at construction, not at execute, so a flag change made between the two is lost
		// on undo.
		this.leftFlag = item.isLeftHighlight();
		this.rightFlag = item.isRightHighlight();
	}

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Left-to-right sets the right flag and right-to-left sets the left flag; the other side
		// is not touched.
		if (leftToRight){
			item.setHighlightRight(true);
		}
		else {
			item.setHighlightLeft(true);
		}
		
		return CommandResult.newOKCommandResult();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Restores both flags even though execute changed only one, so this works the same for
		// either direction.
		item.setHighlightLeft(leftFlag);
		item.setHighlightRight(rightFlag);
		
		return CommandResult.newOKCommandResult();
	}
	
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info) throws ExecutionException{
		if (leftToRight){
			item.setHighlightRight(true);
		}
		else {
			item.setHighlightLeft(true);
		}
		
		return  CommandResult.newOKCommandResult();
	}
}

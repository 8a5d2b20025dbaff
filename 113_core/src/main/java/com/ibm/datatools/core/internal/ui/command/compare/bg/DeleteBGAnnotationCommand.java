package com.ibm.datatools.core.internal.ui.command.compare.bg;

import com.ibm.datatools.compare.bg.BGAnnotationCompareItem;
import com.ibm.datatools.compare.bg.BGAnnotationItemDescriptor;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This command will delete BGAnnotation as follow:
 *  1) Delete the BGAnnotation node from the target model. 
 *  2) Clears the left or right key connected to the target node which is deleted. 
 *
 */

public class DeleteBGAnnotationCommand extends DataToolsCommand
{
	private BGAnnotationItemDescriptor descriptor;  
    private ICommand cmd;
	private static final String EMPTY_STRING = "";//$NON-NLS-1$
	private String targetItemKey = EMPTY_STRING;
	private boolean leftToRight;
	
	
	public  DeleteBGAnnotationCommand(String label, EObject objectToDelete, BGAnnotationCompareItem bgAnnotationItem, boolean leftToRight)
	{
		super(label);
		// The delete command is built once here and then driven by execute, undo and redo, so all
		// three act on the same model deletion.
		cmd = CommandFactory.INSTANCE.createDeleteCommand(label, objectToDelete);
		this.descriptor = (BGAnnotationItemDescriptor)bgAnnotationItem.getDescriptor();
		this.leftToRight = leftToRight;
	}
	
 	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Redo clears the key again and records it afresh, so a later undo restores the value that
		// was current at redo time.
		cmd.redo(progressMonitor, info);
		setItemTargetKey();
		return CommandResult.newOKCommandResult();
		
	}

	
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		cmd.undo(progressMonitor, info);
		restoreItemTargetKey();
		return CommandResult.newOKCommandResult();
	}


	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor arg0, IAdaptable arg1) throws ExecutionException {
		// The node is deleted before its key is cleared; undo reverses both, restoring the deleted
		// node first and the key after it.
		cmd.execute(arg0, arg1);
		setItemTargetKey();
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * This method is used to clear the left or right key that is associated
	 * with target node that is deleted. The cleared key is remembered so
	 * that undo can restore it.
	 */
	
	private void setItemTargetKey()
	{
		// When copying left to right the deleted node lives in the right model, so the right key
		// is the one cleared; otherwise the left key is cleared.
		if(leftToRight)
		{
			this.targetItemKey = this.descriptor.getRightKey();
			this.descriptor.setRightKey(EMPTY_STRING);
		}
		else
		{
			this.targetItemKey = this.descriptor.getLeftKey();
			this.descriptor.setLeftKey(EMPTY_STRING);
		}
	}
	/**
	 * When undo is requested this method will set the key which 
	 * got cleared using setItemTargetKey()
	 */
	private void restoreItemTargetKey()
	{
		// The side chosen must match the one cleared in setItemTargetKey, or undo would overwrite
		// the wrong key.
		if(this.leftToRight)
		{
			descriptor.setRightKey(this.targetItemKey);
		}
		else
		{
			descriptor.setLeftKey(this.targetItemKey);
		}
	}
}

/*
 * Runs a composite command's children through the superclass on execute, undo and redo, and each
 * time then asks DPEHelper to select the stored node in the stored workbench page. The selection
 * follows the superclass call, so it sees the model after the change. The superclass result is
 * returned unchanged, and if the superclass throws ExecutionException no selection happens.
 */
package com.ibm.datatools.naming.ui.commands;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.naming.ui.util.DPEHelper;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.ui.IWorkbenchPage;

public class SelectingDataToolsCompositeCommand extends DataToolsCompositeCommand {

	private IWorkbenchPage page;
	/**
	 * Node selected after every execute, undo and redo; it is set only in the constructor.
	 */
	private Object node;
	
	public SelectingDataToolsCompositeCommand( String label, IWorkbenchPage page, Object node ) { 
		super(label);
		this.page = page;
		this.node = node;
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor,
		      IAdaptable info) throws ExecutionException 
	{
		CommandResult result = super.doExecuteWithResult( progressMonitor, info );
		DPEHelper.selectDPENode( this.node, this.page );
		return result;
	}
	
	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor,
		      IAdaptable info) throws ExecutionException 
	{
		CommandResult result = super.doUndoWithResult( progressMonitor, info );
		// Undo selects the same node as execute, so the view returns to it either way.
		DPEHelper.selectDPENode( this.node, this.page );
		return result;
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor,
		      IAdaptable info) throws ExecutionException 
	{
		CommandResult result = super.doRedoWithResult( progressMonitor, info );
		DPEHelper.selectDPENode( this.node, this.page );
		return result;
	}
}

/*
 * Sets one structural feature of an EObject through the inherited SetCommand, and after execute,
 * undo or redo asks DPEHelper to select that owner in the given workbench page. Execute goes
 * through doExecuteWithResult, while undo and redo override the IStatus-returning doUndo and
 * doRedo. In each case the superclass status or result is returned untouched, and selection is
 * skipped if the superclass throws.
 */
package com.ibm.datatools.naming.ui.commands;

import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.naming.ui.util.DPEHelper;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.ui.IWorkbenchPage;

public class SelectingSetCommand extends SetCommand 
{
	private IWorkbenchPage page;
	/**
	 * Same owner that is passed to the superclass, kept here so each override can select it again.
	 */
	private EObject owner;
	
	public SelectingSetCommand( String label, EObject owner, EStructuralFeature feature, Object value, IWorkbenchPage page )
	{
		super( label, owner, feature, value );
        this.page = page;
        this.owner = owner;
	}

	@Override
	protected CommandResult doExecuteWithResult( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException 
	{
		CommandResult result = super.doExecuteWithResult( monitor, info );
		DPEHelper.selectDPENode( this.owner, this.page );
		return result;
	}

	@Override
	protected IStatus doUndo( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException
	{
		IStatus result = super.doUndo( monitor, info );
		DPEHelper.selectDPENode( this.owner, this.page );
		return result;
	}
	
	@Override
	protected IStatus doRedo( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException
	{
		IStatus result = super.doRedo( monitor, info );
		DPEHelper.selectDPENode( this.owner, this.page );
		return result;
	}
}

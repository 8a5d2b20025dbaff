/*
 * Runs the inherited removal of values from an owner's feature, then refreshes the DPE node for
 * the naming standard of the first removed value in the given workbench page. The refresh follows
 * each execute, redo and undo, and the status from the superclass is always returned unchanged.
 */
package com.ibm.datatools.naming.ui.commands;

import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.naming.ui.util.DPEHelper;
import com.ibm.datatools.naming.ui.util.ModelHelper;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.IWorkbenchPage;

public class UpdatingRemoveCommand extends RemoveCommand {

	private IWorkbenchPage page;
	/**
	 * Same list handed to the superclass, kept here so its first entry can locate the naming
	 * standard to refresh.
	 */
	private List values;

	public UpdatingRemoveCommand(String label, EObject owner,
			EStructuralFeature feature, List values, IWorkbenchPage page) {
		super(label, owner, feature, values);
		this.page = page;
		this.values = values;
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		IStatus result = super.doExecute(monitor, info);
		// Only the first value picks the naming standard, so all values are assumed to share one;
		// with a null list or a null first entry no refresh happens.
		if (values != null && values.get(0) != null) {
			DPEHelper.updateDPENode(ModelHelper.getNamingStandard(values
					.get(0)), page);
			return result;
		}
		return result;
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info)
	throws ExecutionException
	{
		// Same refresh as execute, so the node matches the model after redo; undo does the
		// same.
		IStatus result = super.doRedo(monitor, info);
		if (values != null && values.get(0) != null) {
			DPEHelper.updateDPENode(ModelHelper.getNamingStandard(values
					.get(0)), page);
			return result;
		}
		return result;
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
	throws ExecutionException
	{
		// The refresh runs after the superclass puts the values back, so the node shows the
		// restored model.
		IStatus result = super.doUndo(monitor, info);
		if (values != null && values.get(0) != null) {
			DPEHelper.updateDPENode(ModelHelper.getNamingStandard(values
					.get(0)), page);
		}
		return result;
	}
}

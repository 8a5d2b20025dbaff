/*
 * Base transfer that moves or copies source EObjects into one target by delegating the work to the
 * shared drag-and-drop transfer service. Subclasses supply the child and parent features used for
 * linking and a hook applied to the resulting objects. Callers run execute and then pass its
 * result to postExecute, while resetTarget handles a cancelled monitor.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer;

import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class EObjectToEObject implements ITransfer
{

	private static final IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	protected EObject[] sources;
	protected EObject target;
	/**
	 * True when the target's model was created for this drop. It gates closing that model on
	 * cancel and is also handed to the transfer service.
	 */
	protected boolean hasCreatedNewDataModel;
	

	public EObjectToEObject(EObject[] sources, EObject target, boolean hasCreatedNewDataModel)
	{
		this.sources = sources;
		this.target = target;
		this.hasCreatedNewDataModel = hasCreatedNewDataModel;
	}

	protected abstract EStructuralFeature getChildFeature();

	protected abstract EStructuralFeature getParentFeature();

	protected abstract void postProcess(EObject[] newSources);

	public void resetTarget(IProgressMonitor monitor)
	{
		// Closes the target's resource only when the drop was cancelled and the model was made for
		// it, so models that already existed stay open.
		if (monitor.isCanceled() && hasCreatedNewDataModel) {
			editorService.closeFile(target.eResource(), false);
		}
	}

	public EObject[] execute(int operation, IProgressMonitor monitor, boolean copyReferences) {
		return IDataToolsUIServiceManager.INSTANCE.getDnDTransferService().transfer(
				sources, target, getChildFeature(), getParentFeature(), operation, monitor, copyReferences, true, hasCreatedNewDataModel);
	}

	public void postExecute(EObject[] newSources)
	{
		postProcess(newSources);		
	}

}

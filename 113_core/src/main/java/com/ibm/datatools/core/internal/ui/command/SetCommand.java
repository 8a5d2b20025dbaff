package com.ibm.datatools.core.internal.ui.command;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * The SetCommand can used to set the value stored in an object stored in a
 * feature.
 * 
 *  
 */
public class SetCommand extends DataToolsCommand {

	/**
	 * The owner of the value to be stored
	 */
	private EObject owner;

	/**
	 * The attribute containing the saved value
	 */
	private EStructuralFeature feature;

	/**
	 * The new value that is to be stored in the owner.
	 */
	private Object newValue;

	/**
	 * Stores the old value of the object prior to the execution of this
	 * command
	 */
	private Object oldValue;

	public SetCommand(String label, EObject owner, EStructuralFeature feature,
			Object value) {
		super(label);
		this.owner = owner;
		this.feature = feature;
		this.newValue = value;
		// The old value is read at construction, not at execute. Undo restores the feature as it
		// was when the command was built.
		this.oldValue = owner.eGet(feature);
	}

	public SetCommand(String label, EObject owner, EStructuralFeature feature,
			Object value, Object oldValue) {
		super(label);
		this.owner = owner;
		this.feature = feature;
		this.newValue = value;
		this.oldValue = oldValue;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		if( !validateEdit(owner.eResource()) ){
			progressMonitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		addAffectedObject(owner);
		addAffectedObject(oldValue);
		addAffectedObject(newValue);

		changeValue(newValue);

		// A new EObject with no container and no resource is made a root of the owner's resource,
		// but only when the owner has one. resourceFlag is set even for ICatalogObject values,
		// which are not added.
		if (newValue instanceof EObject) {
			EObject e = (EObject) newValue;

			// Note: no checks for collection resources since a set does not
			// assume
			// a collection is being set on the owner.
			// Note: containers care of attaching both element and resource.
			if (e.eContainer() == null && e.eResource() == null
					&& owner.eResource() != null) {
				// Add the element and resource to the feature's resource
				// unless it is an ICatalogObject in which case resource is set
				// elsewhere.
				if (!(e instanceof ICatalogObject))
					owner.eResource().getContents().add(e);
				// Set flag so undo and redo detach and reattach the new value
				resourceFlag = true;
			}
		}
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if( !validateEdit( owner.eResource() ) )
			return CommandResult.newCancelledCommandResult();

		// Remove new value from resource
		if (resourceFlag && (!(newValue instanceof ICatalogObject))) {
			// ICatalogObject values were never added to the resource, so they are not removed
			// here, even though resourceFlag may be set.
			owner.eResource().getContents().remove(newValue);
		}
		changeValue(oldValue);
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if( !validateEdit( owner.eResource() ) )
			return CommandResult.newCancelledCommandResult();

		// Redo the command
		changeValue(newValue);
		// Add new value back to resource
		if (resourceFlag && (!(newValue instanceof ICatalogObject)))
			owner.eResource().getContents().add((EObject) newValue);
		
		return CommandResult.newOKCommandResult();
	}

	private void changeValue(Object value) {
		// Null unsets the feature instead of storing null, so it returns to its default. Undoing
		// to a null old value does the same.
		if (value == null) {
			owner.eUnset(feature);
		} else {
			owner.eSet(feature, value);
		}
	}

	// flag to indicate whether to detach the new value from resource
	private boolean resourceFlag = false;

}

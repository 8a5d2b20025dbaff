package com.ibm.datatools.core.internal.ui.command;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Undoable command for adding element(s) in an EReference with ordering.
 * 
 *
 */
public class AddCommand extends DataToolsCommand {

	private EObject owner;
	private EStructuralFeature feature;
	private List values;
	private int index;


	/**
	 * Constructor for AddCommand.
	 * 
	 * @param label the label of the command
	 * @param owner the owner
	 * @param feature the feature
	 * @param value the value
	 * @param index the index
	 */
	public AddCommand(String label, EObject owner, EStructuralFeature feature, Object value, int index) {
		this(label, owner, feature, Collections.singletonList(value), index);
	}
	
	/**
	 * Constructor for AddCommand.
	 * 
	 * @param label the label of the command
	 * @param owner the owner
	 * @param feature the feature
	 * @param value the value
	 */
	public AddCommand(String label, EObject owner, EStructuralFeature feature, Object value) {
		this(label, owner, feature, value, -1);
	}
	
	/**
	 * Constructor for AddCommand.
	 * 
	 * @param label the label of the command
	 * @param owner the owner
	 * @param feature the feature
	 * @param values the values
	 * @param index the index
	 */
	public AddCommand(String label, EObject owner, EStructuralFeature feature, List values, int index) {
		super(label);
		this.owner = owner;
		this.feature = feature;
		this.values = values;
		this.index = index;
		// One flag per value, in iteration order; values must be non-null here or construction
		// fails.
		resourceFlags = new boolean[values.size()];		
	}

	/**
	 * Constructor for AddCommand.
	 * 
	 * @param label the label of the command
	 * @param owner the owner
	 * @param feature the feature
	 * @param values the values
	 */
	public AddCommand(String label, EObject owner, EStructuralFeature feature, List values) {
		this(label, owner, feature, values, -1);		
	}
	
	/**
	 * Execute the command to add the value(s).
	 * 
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		if(!validateEdit(owner.eResource())) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		List list = (List)owner.eGet(feature);
		// A negative index means append; the resolved position is stored so redo reuses it.
		if (index < 0) {
			index = list.size();
		}
		// Values go in before the resource placement below, so containment has already been set
		// for any value the feature contains.
		list.addAll(index, values);
		
		addAffectedObjects(values);
		addAffectedObject(owner);

		Object returnValue = null;
		int i = 0;
		for (Iterator it = values.iterator(); it.hasNext(); i++) {
			// Reset on every execute so a flag never survives from an earlier run.
			resourceFlags[i] = false;
			Object v = it.next();
			if (v instanceof EObject) {
				// The result is the first EObject in values, or null when none of them is an
				// EObject.
				if (returnValue == null) {
					returnValue = v;
				}
				EObject e = (EObject)v;
				// Only values left with neither a container nor a resource are placed at the top
				// of the owner's resource, so they are persisted and not lost.
				if (e.eContainer() == null && e.eResource() == null && owner.eResource() != null) {
					// Catalog objects are not added to the contents, yet they are still flagged,
					// so undo and redo add or remove them as contents too.
					if (!(e instanceof ICatalogObject)) {
						owner.eResource().getContents().add(e);
					}
					resourceFlags[i] = true;
				}
			}
		}
		return CommandResult.newOKCommandResult(returnValue);
	}
	
	/** 
	 * Execute the command to undo the adding.
	 * 
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) {
		if(!validateEdit(owner.eResource())) {
			return CommandResult.newCancelledCommandResult();
		}
		EList list = (EList)owner.eGet(feature);
		int i = 0;
		for (Iterator it = values.iterator(); it.hasNext(); i++) {
			Object v = it.next();
			// Top-level contents are removed before the feature is cleared, reversing the execute
			// order.
			if (resourceFlags[i]) {
				owner.eResource().getContents().remove(v);
			}
		}
		list.removeAll(values);
		return CommandResult.newOKCommandResult();
	}

	/** 
	 * Execute the command to redo the adding.
	 * 
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) {
		if(!validateEdit(owner.eResource())) {
			return CommandResult.newCancelledCommandResult();
		}
		EList list = (EList)owner.eGet(feature);
		// The list may have shrunk since execute; addAll with an index above size would throw
		// IndexOutOfBoundsException.
		if (index > list.size()) {
			// Keep the insertion index within the current list size
			index = list.size();
		}
		list.addAll(index, values);
		int i = 0;
		for (Iterator it = values.iterator(); it.hasNext(); i++) {
			// Every value is cast to EObject here, unlike execute, which accepts any object.
			EObject v = (EObject)it.next();
			if (resourceFlags[i]) {
				owner.eResource().getContents().add(v);
			}
		}
		return CommandResult.newOKCommandResult();
	}
		
	private boolean[] resourceFlags = null;
}

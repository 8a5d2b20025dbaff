package com.ibm.datatools.core.internal.ui.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Command to remove an element from another object. This operation can be
 * applied to a single valued <code>EReference</code> or a collection valued
 * <code>EReference</code>.
 * 
 *  
 */
public class RemoveCommand extends DataToolsCommand {

	/**
	 * EObject currently containing values.
	 */
	private EObject owner;

	/**
	 * Collection feature currently containing the values
	 */
	private EStructuralFeature feature;

	/**
	 * Values being removed from, or restored to, the collection.
	 */
	private List values;

	/**
	 * Indices of the removed values in the collection. Used during undo. A
	 * negative value indicates that no element was removed at that index.
	 */
	private int[] undoIndices;

	/**
	 * Constructs a command to remove an object from a collection feature or
	 * remove a single object in a single valued feature.
	 * 
	 * @param label
	 *            the command label.
	 * @param owner
	 *            the owner of the value.
	 * @param feature
	 *            the collection feature that in which the value is contained.
	 * @param value
	 *            the value to remove from the collection.
	 */
	public RemoveCommand(String label, EObject owner,
			EStructuralFeature feature, Object value) {
		// The single value is wrapped so both constructors share one path. The list is only read,
		// never modified.
		this(label, owner, feature, Collections.singletonList(value));
	}

	/**
	 * Constructs command to remove a collection of objects from a collection
	 * feature.
	 * 
	 * @param label
	 *            the command label.
	 * @param owner
	 *            the owner of the values.
	 * @param feature
	 *            the collection feature containing the values.
	 * @param values
	 *            the values that should be removed from the collection.
	 */
	public RemoveCommand(String label, EObject owner,
			EStructuralFeature feature, List values) {
		super(label);
		this.owner = owner;
		this.feature = feature;
		this.values = values;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		if( !validateEdit(owner.eResource()) ){
			progressMonitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		if (feature.isMany()) {
			EList featureList = (EList) owner.eGet(feature);
			// Sized to the list before removal and indexed by each item's old position. A slot
			// holds that value's position in values, or -1 where the list item stays.
			undoIndices = new int[featureList.size()];
			Arrays.fill(undoIndices, -1);
			Iterator valuesIterator = values.iterator();
			int i = 0;
			while (valuesIterator.hasNext()) {
				// Values not in the list give -1 and are skipped. Example: list [a,b,c,d] with
				// values [c,a] gives undoIndices [1,-1,0,-1].
				int index = featureList.indexOf(valuesIterator.next());
				if (index >= 0) {
					undoIndices[index] = i;
				}
				i++;
			}
			
			featureList.removeAll(values);
		} else {
			// For a single-valued feature, the value is cleared whatever was passed. Undo sets
			// values.get(0) back.
			owner.eSet(feature, null);
		}
		addAffectedObjects(values);
		
		addAffectedObject(owner);		
		
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if( !validateEdit(owner.eResource()))
			return CommandResult.newCancelledCommandResult();
		
		if (feature.isMany()) {
			EList featureList = (EList) owner.eGet(feature);
			// Restore each removed value at its original location.
			for (int i = 0; i < undoIndices.length; i++) {
				if (undoIndices[i] >= 0) {
					featureList.add(i, values.get(undoIndices[i]));
				}
			}
		} else {
			// single-valued
			owner.eSet(feature, values.get(0));
		}
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if( !validateEdit(owner.eResource()))
			return CommandResult.newCancelledCommandResult();
		
		// Redo does not recompute undoIndices. The positions recorded by execute are used by every
		// later undo.
		if (feature.isMany()) {
			((EList) owner.eGet(feature)).removeAll(values);
		} else {
			owner.eSet(feature, null);
		}
		return CommandResult.newOKCommandResult();
	}

}

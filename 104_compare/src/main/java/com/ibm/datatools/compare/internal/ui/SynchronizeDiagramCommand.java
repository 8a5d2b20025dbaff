/*
 * Copies the diagram held in an owner element's annotation into a target element as an undoable
 * command, or removes the target's diagram annotation when the owner has none. Execute clones the
 * owner diagram into the target's annotation, creating that annotation if needed. Execute, undo
 * and redo each check that the target's resource is editable, change the annotation, set the
 * resulting diagram on the receiving side of the compare item and refresh the target's explorer
 * node.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.compare.DiagramCompareItem;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Passes the diagram of an owner object to the
 * target object in the compare.
 * 
 * The SynchronizeDiagramCommand will just handle the 
 * EAnnotation contents.
 * 
 *
 */
public class SynchronizeDiagramCommand extends DataToolsCommand
{

	/**
	 * Extension that selects the explorer adapter service used to refresh the target's node.
	 */
	private static final String MODEL_EXTENSION = "dbm";
	
	// model elements, owner contains diagram
	// target receives it
	private EModelElement owner;
	private EModelElement target;
	
	// Diagrams within the model elements
	private Diagram ownerDiagram;
	private Diagram targetDiagram;
	
	
	private EAnnotation targetAnnotation;
	private EAnnotation sourceAnnotation;
	private EAnnotation newAnnotation;
	/**
	 * Clone of the owner diagram, made once by execute and reused by redo; stays null when the
	 * owner has no diagram.
	 */
	private Diagram newDiagram;
	
	private DiagramCompareItem item;
	
	/**
	 * When true the compare item's right value receives the result, otherwise its left value.
	 */
	private boolean leftToRight;
	
	/**
	 * Returns the target's original annotation or, when it had none, creates one with the owner
	 * annotation's source string and attaches it to the target; each such call creates a new one.
	 */
	private EAnnotation getTargetAnnotation(){
		EAnnotation annotation = targetAnnotation;
		if(annotation == null){
			annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(sourceAnnotation.getSource());
			target.getEAnnotations().add(annotation);
		}
		return annotation;
	}
	
	/**
	 * Clearing first leaves the cloned diagram as the only content; redo re-adds the clone kept
	 * from execute.
	 */
	private void setNewDiagram(EAnnotation tAnnotation){
		newAnnotation = tAnnotation;
		newAnnotation.getContents().clear();
		newAnnotation.getContents().add(newDiagram);

	}
	
	private void removeEAnnotation(){
		target.getEAnnotations().remove(newAnnotation);
	}
	
	private void removeDiagram(){
		removeEAnnotation();
		newAnnotation = null;
	}
	
	private void doDiagram(EAnnotation tAnnotation){
		// we have a new diagram
		if(ownerDiagram != null){
			setNewDiagram(tAnnotation);
		}
		// there is no diagram to use
		// the existing target annotation is removed
		else{
			// With no owner diagram the target's original annotation is detached, and newDiagram
			// stays null, so the item's value is cleared.
			newAnnotation = targetAnnotation;
			removeEAnnotation();
		}
		updateItem(newDiagram);
		updateExplorer();
	}
	
	private void doDiagram(){
		doDiagram(getTargetAnnotation());
	}
	
	// remove diagram
	// empty diagram
	// add original diagram back
	private void undoDiagram(){
		// new diagram was added
		if(ownerDiagram != null && targetAnnotation == null){
			// The annotation was created by this command, so it is detached from the target rather
			// than restored.
			removeDiagram();
		}
		// existing diagram was being removed
		else if(ownerDiagram == null && targetAnnotation != null){
			EAnnotation tAnnotation = targetAnnotation;
			// Re-attaches the original annotation that execute removed, still holding its diagram.
			target.getEAnnotations().add(tAnnotation);
		}else{
			// Both sides had diagrams, so the clone is replaced by the target's original diagram
			// in its original annotation.
			targetAnnotation.getContents().clear();
			targetAnnotation.getContents().add(targetDiagram);
		}
		updateItem( targetDiagram != null ? targetDiagram : null);
		updateExplorer();
	}
	
	
	private void updateItem(EObject value){
		if(item != null){
			if(leftToRight) item.setRightValue( value);
			else item.setLeftValue(value);
			item.setResourceModified();
		}
	}
	
	private void updateExplorer(){
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(MODEL_EXTENSION).updateNode(target);
	}
	
	
	
	/**
	 * The item must be a DiagramCompareItem and owner and target must be EModelElements, or the
	 * casts throw; each diagram's container must be an EAnnotation.
	 */
	public SynchronizeDiagramCommand(String label, boolean leftToRight, CompareItem item, EObject owner, Diagram ownerDiagram, EObject target, Diagram targetDiagram){
		super(label);
		this.item = (DiagramCompareItem)item;
		this.owner = (EModelElement)owner;
		this.target = (EModelElement)target;
		this.ownerDiagram = ownerDiagram;
		this.targetDiagram = targetDiagram;
		this.leftToRight = leftToRight;
		newDiagram = null;
		this.sourceAnnotation = ownerDiagram != null ? (EAnnotation)ownerDiagram.eContainer() : null;
		this.targetAnnotation = targetDiagram != null ? (EAnnotation)targetDiagram.eContainer() : null;

	}
	
	
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{
		// Cancels when the target's resource cannot be edited, before anything is changed.
		if(!validateEdit(target.eResource())){
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		EAnnotation tAnnotation = getTargetAnnotation();
		if(ownerDiagram != null){
			tAnnotation.getContents().clear();
			
			// Clones the owner diagram into the emptied annotation; the clone is then read back as
			// its first content.
			CloneUtil.cloneWithElementMap(tAnnotation, ownerDiagram, new HashMap<EObject, EObject>(), false);
			newDiagram = (Diagram)tAnnotation.getContents().get(0);
		}
		
		doDiagram(tAnnotation);
		return CommandResult.newOKCommandResult();
	}


	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{
		if(!validateEdit(target.eResource())){
			return CommandResult.newCancelledCommandResult();
		}
		undoDiagram();
		return CommandResult.newOKCommandResult();
	}


	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{
		if(!validateEdit(target.eResource())){
			return CommandResult.newCancelledCommandResult();
		}
		doDiagram();
		return CommandResult.newOKCommandResult();
	}



}

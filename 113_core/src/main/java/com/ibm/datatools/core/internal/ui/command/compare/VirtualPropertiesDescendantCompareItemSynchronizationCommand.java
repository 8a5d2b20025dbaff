package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.compare.VirtualPropertiesDescendantCompareItem;
import com.ibm.datatools.internal.compare.util.SynchronizationCloneUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Generic synchronization command for properties, e.g. partitions & columns. This
 * command is applicable to descendants of those properties that will have
 * oid set during cloning.
 */

public abstract class VirtualPropertiesDescendantCompareItemSynchronizationCommand extends DataToolsCommand {

	/**
	 * name
	 */
	static final String name = Messages.SynchronizationCommandFactory_SYNCHRONIZE;

	/**
	 * compare item who needs to be synchronized
	 */
	private CompareItem item;
	/** 
	 * direction of synchronization
	 */
	private boolean leftToRight;
	/**
	 * source owner (columns, partitions, etc must be added)
	 */
	private EObject virtualPropertiesCompareItemSource; 
	/**
	 * target owner (columns, partitions, etc is being synchronized to primary)
	 */
	private EObject virtualPropertiesCompareItemTarget; 
	/**
	 * rootItem being synchronized
	 */
	private CompareItem rootItem;
	/**
	 * map holding pairs of element
	 */
	private HashMap elementMap;
	/**
	 * map holding all source/target items that don't have partners in the other model
	 */
	private HashMap unpairedMap;	
	/**
	 * flag indicating whether cross model relationships in the source element's subtree
	 * are to be cloned during synchronization. The default is <code>false</code>.
	 */
	private boolean cloneCrossModelReference=false;
	/**
	 * Commands
	 */
	DataToolsCompositeTransactionalCommand cmds;
    /**
     * When true, a missing source element leaves the target untouched instead of deleting it.
     */
    private boolean isMerge;
	
	/**
	 * Constructor
	 * @param item the {@link VirtualPropertiesDescendantCompareItem} to be copied or deleted 
	 * @param leftToRight the direction of the synchronization operation
	 */
	
	protected VirtualPropertiesDescendantCompareItemSynchronizationCommand(CompareItem item,
			boolean leftToRight) {
		super(name);
		// Only an assertion; with assertions disabled any CompareItem is accepted, and the owners
		// below are taken from its parent.
		assert (item instanceof VirtualPropertiesDescendantCompareItem);
		this.item = (VirtualPropertiesDescendantCompareItem)item;
		this.leftToRight = leftToRight;
		// The owners come from the item's parent, so the parent must be non-null with both sides
		// set when this command is built.
		virtualPropertiesCompareItemSource = leftToRight ? item.getParent().getLeft() : item.getParent().getRight();
		virtualPropertiesCompareItemTarget = leftToRight ? item.getParent().getRight() : item.getParent().getLeft();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected org.eclipse.gmf.runtime.common.core.command.CommandResult doRedoWithResult(
			IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Redo and undo re-check that the target resource can be edited, because it may have
		// become read-only since execution.
		if ( !validateEdit( virtualPropertiesCompareItemTarget.eResource() ) ) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		// cmds is null until execute has run, so redo before execute does nothing and still
		// reports OK.
		if (cmds!=null && cmds.canRedo())
			cmds.redo(monitor, info);
		return CommandResult.newOKCommandResult();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected org.eclipse.gmf.runtime.common.core.command.CommandResult doUndoWithResult(
			IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if ( !validateEdit( virtualPropertiesCompareItemTarget.eResource() ) ) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		// As with redo, undo before execute does nothing and still reports OK.
		if ( cmds!=null && cmds.canUndo()) 
			cmds.undo(monitor, info);		
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Execution
	 */
	protected org.eclipse.gmf.runtime.common.core.command.CommandResult doExecuteWithResult(
			IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// A monitor that is already cancelled stops the command before any model is touched.
		if (monitor.isCanceled())
			return CommandResult.newCancelledCommandResult();

		if (!validateEdit( virtualPropertiesCompareItemTarget.eResource() ) ) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}	
		
		try {
			/*
			 * Find the root item that this item is a part of. The real item
			 * being referred to by the ICommand.
			 */
			rootItem = item.getRootItem();

			// Building SynchronizationInfo fills the element and unpaired maps from the whole root
			// item, so the clone lookups below can find earlier pairings.
			SynchronizationCommandFactory.SynchronizationInfo syncInfo = new SynchronizationCommandFactory.SynchronizationInfo(rootItem, leftToRight, cloneCrossModelReference);
			elementMap = syncInfo.getElementMap(); // pairs of (source, target)
			unpairedMap = syncInfo.getUnpairedMap(); // map whose entries are unpaired (source, null) or (null, source)
			
			CompareItem root = item.getRootItem();
			EObject src = leftToRight ? root.getLeft() : root.getRight();
			EObject tgt = leftToRight ? root.getRight() : root.getLeft();
			// The root pair is added only when both roots differ from the compared elements, so a
			// root is never paired with itself.
			EObject srcRoot = src == null ? null : ContainmentServiceImpl.INSTANCE.getRootElement( src );
			EObject tgtRoot = tgt == null ? null : ContainmentServiceImpl.INSTANCE.getRootElement( tgt );

			// Add root pair to the item map as it is a special case.
			if (srcRoot !=null && tgtRoot!=null && srcRoot!=src && tgtRoot!=tgt)
				elementMap.put(srcRoot, tgtRoot);

			// Composite collecting the commands that create or modify the target
			cmds = new DataToolsCompositeTransactionalCommand(getLabel());		
			
			/*
			 * Synchronize subtree.
			 */
			EObject srcObject = leftToRight ? item.getLeft() : item.getRight();
			// Exactly one branch below runs: add when only the source exists, diff when both
			// exist, delete when only the target exists and this is not a merge.
			EObject tgtObject = leftToRight ? item.getRight() : item.getLeft();

			if (srcObject!=null) {				

				// (Add case)
				if (tgtObject==null) {
					
					// find pair from last synchronization
					tgtObject = (EObject)CloneUtil.findMappedElement(srcObject, (Map)elementMap);

					// A mapped target means this element was already cloned earlier in the same
					// pass, so only the compare item is repointed and nothing is cloned again.
					if (tgtObject!=null) {
						/*
						 * It may look suspect that a command referred to 
						 * as SET is being used here to ADD a col, part, tab, etc. The problem arises with
						 * how compare handles tree structure; container it will not
						 * dig any deeper into the compare item tree if the tree item's 
						 * element is "null."
						 *
						 * So if this synchronize operation is an "add case", where the element 
						 * doesn't currently exist on the primary side and needs to be pulled
						 * over into the primary, we must set the primary item element to the
						 * existing element. 
						 * 
						 * Unlike the creation command, SET doesn't cascade down the tree,    
						 * it just resets a single compare item's value.
						 */
						ICommand setCmd = new ItemSetCommand(getLabel(),
								item, tgtObject, !leftToRight);

						cmds.add(setCmd);

					    
						
					} else {
						// A source element without a container is neither cloned nor added, and
						// the item is left unchanged.
						EObject container = srcObject.eContainer();
						if (container!=null) {
							EObject mappedContainer = CloneUtil.findMappedElement(container, (Map)elementMap);

							// With a mapped container the element is cloned straight into it;
							// otherwise cloneContainer also clones the missing container chain
							// into cmds.
							if (mappedContainer!=null) {
								EObject[] cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareAndSyncOnly(
									(EObject)mappedContainer, srcObject, (Map)elementMap, cloneCrossModelReference);
								
								cmds.add(SynchronizationCommandUtil.createReverseDeleteCommands(getLabel(), cloned));
								
							} else {
								SynchronizationCommandUtil.cloneContainer(getLabel(), cmds, container, srcObject, (Map)elementMap, cloneCrossModelReference);	
							}

							/*
							 * Now add cloned object to the target side's property list, e.g., columns,
							 * partitions, etc.
							 */
							tgtObject = (EObject)CloneUtil.findMappedElement(srcObject, (Map)elementMap);
							// The mapping is looked up again because cloning adds the new
							// source-to-clone pair to elementMap.
							if (tgtObject!=null) {
								// add to property list, e.g. column, partition list
								List tgtList = ((List)virtualPropertiesCompareItemTarget.eGet( getStructuralFeature() ));
								// The contains check keeps the clone from being listed twice when
								// cloning has already placed it in the owner's list.
								if (!tgtList.contains(tgtObject)) {
									ICommand cmd = new AddCommandExt(item, getLabel(),
											virtualPropertiesCompareItemTarget, getStructuralFeature(), tgtObject);
									
									
									
									cmds.add(cmd);
								}
							
								/*
								 * See note above.
								 */
								ICommand setCmd = new ItemSetCommand(getLabel(),
										item, tgtObject, !leftToRight);

								cmds.add(setCmd);
							}
						}
					}

					// Diff case
				} else  {
					ICommand cmd = createSynchronizationCommandForDiff(srcObject, tgtObject);
					cmds.add(cmd);
				}

			}  else if(! isMerge) {

				/* (Delete case)
				 * If the src object doesn't exist, then delete the target
				 * one.  
				 * Ideally, 'cascade' deletion approach used in synchronizing a compare tree would also be used
				 * to delete an object. If that were done here, then the top of the sub tree
				 * would be deleted but the remaining elements within the sub tree would
				 * never be visited and so not synchronized. Using delete has the same effect 
				 * as it makes the source and target elements equal by deleting the target side.
				 */
				if (tgtObject.eContainer() != null) {
					// The delete is issued only while the target is still contained, so an element
					// already removed is not deleted twice.
					ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(getLabel(), tgtObject);
					cmds.add(cmd);
					
				}
				
				
				/*
				 * See note above.
				 */
				ICommand setCmd = new ItemSetCommand(getLabel(),
						item, null, !leftToRight);
				
				cmds.add(setCmd);
			}
			
			try {
				// Execution failures are reported as an error result, so a partly applied
				// synchronization is not reported as OK.
				cmds.execute(monitor, null);
			} catch (ExecutionException e) {
				return CommandResult.newErrorCommandResult(e);
			}		
			
		} finally {			
			// clean up to remove references to target objects so they can be GC'd
			elementMap = null;
			// The maps are cleared in finally so they are released even when synchronization
			// throws.
			unpairedMap = null;
	 		rootItem = null;
		}
		
	    return CommandResult.newOKCommandResult();
	}

	/**
	 * Feature of the owner, a many-valued list, that receives added elements.
	 */
	protected abstract EReference getStructuralFeature();

	/**
	 * Builds the command that makes an existing target equal to its source when both sides exist.
	 */
	protected abstract ICommand createSynchronizationCommandForDiff(EObject source, EObject target);
	/**
	 * Must be set before execute; it changes only the delete case.
	 */
	public void setMerge(boolean merge) {
	    this.isMerge = merge;
	}


}

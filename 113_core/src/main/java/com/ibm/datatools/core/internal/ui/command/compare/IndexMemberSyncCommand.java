/*
 * Synchronizes the members of one index model object into another by building, during execute, a
 * composite of remove, set and reverse-delete commands and running it; undo and redo only replay
 * that composite. When a root compare item has been set, execute first rebuilds the element map
 * and unpaired map from it and adds the pair of root containers, so cloned members can resolve
 * their references into the target model. In replace mode every existing target member is removed
 * and each source member is cloned afresh. In merge mode source members are matched to target
 * members by column name or expression text; matched ones only get a differing increment type set,
 * and unmatched ones are cloned. The maps and the root item are cleared after each execute.
 */
package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.ReverseDeleteCommand;
import com.ibm.datatools.internal.compare.IndexMemberCompareItem;
import com.ibm.datatools.internal.compare.util.SynchronizationCloneUtilities;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class IndexMemberSyncCommand extends DataToolsCommand {

	/** invoked source */
	private EObject source;

	/** invoked feature */
	private EStructuralFeature feature;

	/** invoked target */
	private EObject target;

	/**
	 * true when the source members are merged into the target members instead
	 * of replacing them
	 */
	private boolean isMerge = false;

	/** root compare item */
	private CompareItem rootItem = null;

	/**
	 * map object : element in the source model as `key`, and its counterpart
	 * in the target model as `value`
	 */
	private Map elementMap = null;

	/** unpaired element map */
	private Map unpairedMap = null;

	/** IndexMemberCompareItem associated with this command */
	private IndexMemberCompareItem item = null;

	/** direction - left to right (true) or right to left (false) */
	private boolean leftToRight = false;

	/** allow cross model relationship? */
	private boolean cloneCrossModelReference = false;

	/** composite command for the index member commands */
	private DataToolsCompositeTransactionalCommand cmds = null;

	public IndexMemberSyncCommand(String label, EObject target,
			EStructuralFeature feature, EObject source, Map elementMap,
			Map unpairedMap, IndexMemberCompareItem item,
			boolean leftToRight, boolean cloneCrossModelReference) {
		super(label);
		this.target = target;
		this.feature = feature;
		this.source = source;
		this.elementMap = elementMap;
		this.unpairedMap = unpairedMap;
		this.item = item;
		this.leftToRight = leftToRight;
		this.cloneCrossModelReference = cloneCrossModelReference;
	}

	public void setMerge(boolean isMerge) {
		this.isMerge = isMerge;
	}
	
	public void setRootItem(CompareItem rootItem) {
		this.rootItem = rootItem;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// If the edit check on the target's resource fails, the monitor is cancelled and a
		// cancelled result is returned before any model change.
		if (!validateEdit(target.eResource())) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		// The composite is built only by execute, so a redo before any execute does nothing and
		// still reports OK.
		if (cmds != null && cmds.canRedo()) {
			cmds.redo(monitor, info);
		}
		return CommandResult.newOKCommandResult();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		if (!validateEdit(target.eResource())) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		if (cmds != null && cmds.canUndo()) {
			cmds.undo(monitor, info);
		}
		return CommandResult.newOKCommandResult();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doExecuteWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		if (!validateEdit(target.eResource())) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		try {
			if (rootItem != null) {
				// When a root item is set, the maps passed to the constructor are replaced by ones
				// computed from the root item and this item for the chosen direction.
				SynchronizationCommandFactory.SynchronizationInfo syncInfo = new SynchronizationCommandFactory.SynchronizationInfo(rootItem, item, leftToRight, cloneCrossModelReference);			
				elementMap = syncInfo.getElementMap();
				unpairedMap = syncInfo.getUnpairedMap();

				/* add the element pair of the root item into element map*/
				
				CompareItem root = item.getRootItem();
				// The direction picks the source side: left-to-right copies from the left object
				// into the right one.
				EObject src = leftToRight ? root.getLeft() : root.getRight();
				EObject tgt = leftToRight ? root.getRight() : root.getLeft();
				
				EObject srcRoot = src == null ? null : ContainmentServiceImpl.INSTANCE.getRootElement(src);
				EObject tgtRoot = tgt == null ? null : ContainmentServiceImpl.INSTANCE.getRootElement(tgt);
				
				// The root pair is added only when both roots exist and each differs from its
				// compared object, that is, when the compared objects sit below a containing root;
				// when they are roots themselves, nothing is added.
				if (srcRoot != null && tgtRoot != null && srcRoot != src && tgtRoot != tgt) {
					elementMap.put(srcRoot, tgtRoot);
				}				
			}
			
			cmds = new DataToolsCompositeTransactionalCommand(getLabel());			
			EList sourceList = (EList) source.eGet(feature);
			// A copy of the target members is taken so that removals and matching work on the list
			// as it was before the composite runs and changes the live list.
			List targetList = new LinkedList((EList) target.eGet(feature));
			if (!isMerge) {
				for(Iterator iter = targetList.iterator(); iter.hasNext();){
					// Removal always targets the index members feature of the target, whatever
					// feature was given to the constructor.
					ICommand cmd = new RemoveCommand(getLabel(), target, SQLConstraintsPackage.eINSTANCE.getIndex_Members(), iter.next());
					cmds.add(cmd);
				}
										
				for(Iterator iter = sourceList.iterator(); iter.hasNext();){
					IndexMember srcIndexMember = (IndexMember)iter.next();
					
					// Each source member is cloned for the target using the element map, so its
					// references point to target counterparts; the reverse-delete commands then
					// attach the clones.
					EObject[] cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareAndSyncOnly(target, srcIndexMember, elementMap, cloneCrossModelReference);
					cmds.compose(getReverseDeleteCommands(cloned));
				}				
			} else {				
				for(Iterator iter = sourceList.iterator(); iter.hasNext();){
					IndexMember srcIndexMember = (IndexMember)iter.next();
					IndexMember tgtIndexMember = (IndexMember)find(srcIndexMember, targetList);
					
					if(tgtIndexMember != null){
						// The increment types are compared with Object.equals; the set command
						// records both the new and the old value, so undo can restore the old one.
						if(!((Object)tgtIndexMember.getIncrementType()).equals(srcIndexMember.getIncrementType())){
							ICommand cmd = new SetCommandExt(item, getLabel(), tgtIndexMember, SQLConstraintsPackage.eINSTANCE.getIndexMember_IncrementType(), srcIndexMember.getIncrementType(), tgtIndexMember.getIncrementType());
							cmds.compose(cmd);
						}
					} else {
						EObject[] cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareAndSyncOnly(target, srcIndexMember, elementMap, cloneCrossModelReference);
						cmds.compose(getReverseDeleteCommands(cloned));
					}
				}
			}
			// Nothing changes in the model until here, after every command has been composed; the
			// composite then runs as one unit.
			cmds.execute(monitor, info);
			addAffectedObject(target);
		}
		finally {
			/* remove all temp. map after synchronization is done. */
			elementMap = null;
			unpairedMap = null;
			rootItem = null;
		}
		return CommandResult.newOKCommandResult();
	}
	

	/**
	 * Returns the first list member that matches. When both members have a column, the column
	 * names are compared ignoring case, so "ID" matches "id". Otherwise, when both have an
	 * expression, their SQL text is compared ignoring case. A member with a column never matches
	 * one that has only an expression. Returns null when nothing matches.
	 */
	private Object find(IndexMember indexMember, List list){
		for(Iterator iter = list.iterator(); iter.hasNext();){
			IndexMember nextObject = (IndexMember)iter.next();

			if(indexMember.getColumn() != null && nextObject.getColumn() != null){
				if (indexMember.getColumn().getName().equalsIgnoreCase(nextObject.getColumn().getName()))
					return nextObject;
			} else {
				if(indexMember.getExpression() != null && nextObject.getExpression() != null){
					if(indexMember.getExpression().getSql().equalsIgnoreCase(nextObject.getExpression().getSql()))
						return nextObject;
				}
			}
		}
		return null;		
	}
	
	/**
	 * The clones go into a set, which collapses duplicates. Any clone with another clone in its
	 * container chain is then dropped, because the outermost clone already carries it; each clone
	 * left gets one reverse-delete command. For example, a cloned member and an object contained
	 * in it leave only the member.
	 */
	private DataToolsCompositeTransactionalCommand getReverseDeleteCommands(
			EObject[] objs) {
		DataToolsCompositeTransactionalCommand cmds = new DataToolsCompositeTransactionalCommand(
				getLabel());

		Set set = new HashSet();

		for (int i = 0; i < objs.length; i++) {
			set.add(objs[i]);
		}
		Iterator iterator = set.iterator();

		//  If one of the object's container is included in the set, remove from
		// the set
		rootloop: while (iterator.hasNext()) {

			EObject object = (EObject) iterator.next();
			Iterator containers = ContainmentServiceImpl.INSTANCE.getAllContainers(
					object).iterator();
			while (containers.hasNext()) {
				if (set.contains(containers.next())) {
					iterator.remove();
					continue rootloop;
				}
			}
		}
		
		//Reverse Deletion of left over objects
		for (Iterator iter = set.iterator(); iter.hasNext();) {
			EObject object = (EObject) iter.next();
			ICommand cmd = new ReverseDeleteCommand(getLabel(), object);
			cmds.add(cmd);
		}
			
		return cmds;
	}
	
}

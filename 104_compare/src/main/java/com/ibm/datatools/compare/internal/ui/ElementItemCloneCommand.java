/*
 * Brings an element that exists on only one side of a compare item over to the other side, either
 * by deleting it there or by cloning it across, and keeps every sub-command it runs in
 * nestedCommands. When the chosen source side is empty, the other side's element is deleted and
 * the item is cleared with an ItemSetCommand. Otherwise the source is cloned under the parent
 * item's opposite element, the top-most clones are put in place with ReverseDeleteCommand, the
 * matching unpaired compare items receive their clones, and a move aligns the clone's list
 * position with the source. Undo and redo replay the recorded commands, then mark the item's
 * resource modified.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.ReverseDeleteCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;

/**
 * A ElementItemCloneCommand represents the command that pull or sync an element from right to left
 * or left to right. The element exists on only one side of the compare item.
 *
 */

public class ElementItemCloneCommand extends DataToolsCommand{
	/**
	 * True means the left element is the source and the right side is changed to match it.
	 */
	private boolean leftToRight;
	private CompareItem item;
	/**
	 * Sub-commands already executed, in execution order, which undo and redo replay.
	 */
	private List nestedCommands = new LinkedList();
	/**
	 * Map from source elements to their clones, filled by CloneUtil and read when unpaired items
	 * are updated.
	 */
	private Map elementMap;
	/**
	 * Source elements that have no counterpart, each mapped to the CompareItem that should receive
	 * its clone.
	 */
	private Map unpairedMap;
	private boolean cloneCrossModelReference;
	/**
	 * Set by addReverseDeleteCommands when a ReverseDeleteCommand fails; checked right after that
	 * call.
	 */
	private ExecutionException cloneFailure;

	public ElementItemCloneCommand(String name, CompareItem _item,
			boolean _leftToRight, Map _elementMap, Map _unpairedMap, boolean _cloneCrossModelReference) {
		super(name);
		leftToRight = _leftToRight;
		item = _item;
		elementMap = _elementMap;
		unpairedMap = _unpairedMap;
		cloneCrossModelReference = _cloneCrossModelReference;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info) {
		// When both sides are present there is nothing to copy, so this returns OK with no
		// sub-commands.
		if (item.getLeft()!=null && item.getRight()!=null){
			return CommandResult.newOKCommandResult();
		}
		else if (item.getLeft()==null && item.getRight()==null){
			return CommandResult.newOKCommandResult();			
		}
		//left to right
		if (leftToRight){
				EObject source = item.getLeft();
				// An empty left with left-to-right means the right element must be removed so the
				// right side matches.
				if (source==null){
					ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(getLabel(),item.getRight());
					try {
						cmd.execute(monitor,info);
						nestedCommands.add(cmd);
					}catch(ExecutionException e){return CommandResult.newErrorCommandResult(e);}
					// A null value with isLeft false clears the right side and detaches the item
					// from its parent's children.
					cmd = new ItemSetCommand(getLabel(),item,null,false);
					try {
						cmd.execute(monitor,info);
						nestedCommands.add(cmd);
					}catch(ExecutionException e){};
					return CommandResult.newOKCommandResult(nestedCommands);					
				}
				// Clones are placed under the parent item's right element, so the parent must
				// already be paired on that side.
				EObject target = item.getParent().getRight();
				EObject[] cloned = CloneUtil.cloneWithElementMap(target, source,elementMap, cloneCrossModelReference);
				addReverseDeleteCommands(cloned, monitor);
				// Stops before items are updated; any ReverseDeleteCommands that did run stay in
				// nestedCommands.
				if (cloneFailure!=null){
					return CommandResult.newErrorCommandResult(cloneFailure);
				}
				addClonedItemSetCommands(monitor);
				// createMoveCommand has already executed the move, and returns null when the
				// positions already match or a container or list cannot be found.
				ICommand mvcmd = CommandUtilities.createMoveCommand(source, cloned, monitor,info);
				if (mvcmd!=null){
					nestedCommands.add(mvcmd);
				}
		}
		else{
			//right to left
			EObject source = item.getRight();
			// Mirror of the left-to-right branch: an empty right side means the left element is
			// deleted and the left side of the item is cleared.
			if (source==null){
				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(getLabel(),item.getLeft());
				try {
					cmd.execute(monitor,info);
					nestedCommands.add(cmd);
				}catch(ExecutionException e){return CommandResult.newErrorCommandResult(e);}
				cmd = new ItemSetCommand(getLabel(),item,null,true);
				try {
					cmd.execute(monitor,info);
					nestedCommands.add(cmd);
				}catch(ExecutionException e){};
				return CommandResult.newOKCommandResult(nestedCommands);				
			}
			
			EObject target = item.getParent().getLeft();
			EObject[] cloned = CloneUtil.cloneWithElementMap(target, source,elementMap, cloneCrossModelReference);
			addReverseDeleteCommands(cloned, monitor);
			if (cloneFailure!=null){
				return CommandResult.newErrorCommandResult(cloneFailure);
			}
			addClonedItemSetCommands(monitor);
			ICommand mvcmd = CommandUtilities.createMoveCommand(source, cloned, monitor,info);
			if (mvcmd!=null){
				nestedCommands.add(mvcmd);
			}
		}

		
		// The result carries every sub-command that ran, in order.
		return CommandResult.newOKCommandResult(nestedCommands);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) {
		// Nested commands are undone newest first so each undo sees the state its command
		// produced; the first failure stops the rest and is reported.
		final ListIterator it = nestedCommands.listIterator(nestedCommands.size());
		final ExecutionException[] failure = new ExecutionException[1];
		final IProgressMonitor pMonitor = monitor;
		final IAdaptable pInfo = info;
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			public void run(){
				ICommand cmd = null;
				try{
					while (it.hasPrevious()){
						cmd = (ICommand)it.previous();
						cmd.undo(pMonitor,pInfo);
					}
				} catch(ExecutionException e){failure[0] = e;}
		}});
		// The resource is marked modified even when an undo failed part way.
		item.setResourceModified();
		if (failure[0]!=null){
			return CommandResult.newErrorCommandResult(failure[0]);
		}
		return CommandResult.newOKCommandResult();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) {
		// Redo replays in the original order; as with undo, the first failure ends the loop
		// and is reported as an error.
		final Iterator it = nestedCommands.iterator();
		final ExecutionException[] failure = new ExecutionException[1];
		final IProgressMonitor pMonitor = monitor;
		final IAdaptable pInfo = info;
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			public void run(){	
				ICommand cmd = null;
				try{
					while (it.hasNext()){
						cmd = (ICommand)it.next();
						cmd.redo(pMonitor, pInfo);
					}
				} catch(ExecutionException e){failure[0] = e;}
		}});	
		item.setResourceModified();
		if (failure[0]!=null){
			return CommandResult.newErrorCommandResult(failure[0]);
		}
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * Runs one ReverseDeleteCommand for each top-most clone. A HashSet drops duplicates, then any
	 * clone with another clone among its containers is removed: for a cloned table T and its
	 * column C, C's containers include T, so only T gets a command and C comes along inside it.
	 */
	private void addReverseDeleteCommands(EObject[] objs, IProgressMonitor monitor){
		Set set = new HashSet();
		for (int i=0; i<objs.length; i++){
			set.add(objs[i]);
		}
		// keep only the top-most clones; nested ones are covered by their containers
		Iterator it = set.iterator();
		b1:
		while (it.hasNext()){
			EObject o = (EObject)it.next();
			if (o!=null){
				Iterator iter = ContainmentServiceImpl.INSTANCE.getAllContainers(o).iterator();
				while (iter.hasNext()){
					if (set.contains(iter.next())){
						it.remove();
						continue b1;
					}
				}
			}
			
		}
		// Null entries are skipped; the first failing command is stored in cloneFailure and ends
		// the loop, leaving later clones without a command.
		it = set.iterator();
		while(it.hasNext()){
			EObject o = (EObject)it.next();
			if (o!=null){
				ICommand cmd = new ReverseDeleteCommand(getLabel(),o);
				try{
					cmd.execute(monitor, null);
					nestedCommands.add(cmd);
				} catch(ExecutionException e){
					cloneFailure = e;
					return;
				}
			}
		}
	}
	
	/**
	 * For each unpaired source element that was cloned, sets its clone into that element's
	 * CompareItem on the side opposite the element. An element with no clone in elementMap is left
	 * alone.
	 */
	private void addClonedItemSetCommands(IProgressMonitor monitor){
		Iterator it = unpairedMap.keySet().iterator();
		while (it.hasNext()){
			EObject key = (EObject)it.next();
			if (elementMap.containsKey(key)){
				CompareItem item = (CompareItem)unpairedMap.get(key);
				EObject v = (EObject)elementMap.get(key);
				// If the key is the item's left element the clone goes to the right (isLeft
				// false); otherwise it goes to the left.
				ICommand cmd = new ItemSetCommand(getLabel(),item,v,(key==item.getLeft()?false:true));
				try{
					cmd.execute(monitor, null);
					nestedCommands.add(cmd);
				} catch(ExecutionException e){}
			}
		}
	}

}

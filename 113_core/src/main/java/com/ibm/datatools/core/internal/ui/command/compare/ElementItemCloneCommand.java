package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareEditorState;
import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.ReverseDeleteCommand;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.compare.util.SynchronizationCloneUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Command to clone element
 * 
 *
 */
public class ElementItemCloneCommand extends DataToolsCommand {
	
	private boolean leftToRight;
	private CompareItem item;
	/**
	 * Maps each source object to its counterpart in the target. It is consulted to skip objects
	 * that are already mapped and to decide which containers are left out of a clone.
	 */
	private Map elementMap;
	private Map unpairedMap;
	/**
	 * Nested commands run during execution are kept here in run order. Undo walks this list
	 * backwards and redo walks it forwards.
	 */
	private List nestedCommands = new LinkedList();
	private boolean cloneCrossModelReference;
	private Properties options;
	private CompareItem rootItem;

	/**
	 * Construct an ElementItemCloneCommand
	 * 
	 * @param label
	 * @param item
	 * @param leftToRight
	 * @param elementMap
	 * @param unpairedMap
	 * @param cloneCrossModelReference true indicates clone with cross model references
	 */
	public ElementItemCloneCommand(String label, CompareItem item, boolean leftToRight, Map elementMap, Map unpairedMap, boolean cloneCrossModelReference) {
		super(label);
		this.leftToRight = leftToRight;
		this.item = item;
		this.elementMap = elementMap;
		this.unpairedMap = unpairedMap;
		this.cloneCrossModelReference = cloneCrossModelReference;
	}
	
	public ElementItemCloneCommand(String label, CompareItem item, boolean leftToRight, Map elementMap, Map unpairedMap, boolean cloneCrossModelReference, Properties options) {
		this(label, item, leftToRight, elementMap, unpairedMap, cloneCrossModelReference);
		this.options = options;
	}
	
	/**
	 * When set, the element and unpaired maps are rebuilt from this root item on execution.
	 * @param rootItem
	 */
	public void setRootItem(CompareItem rootItem)
	{
		this.rootItem = rootItem;
	}
	
	protected boolean isMoveClonedObject(EObject[] cloned)
	{
		// The cloned array is ignored here. Only the item and the options decide, so subclasses
		// can override this to use the clones.
		return isMoveItemNeeded(this.item, this.options);
	}
	
	/**
	 * Decides whether a cloned item must be moved to the source position, based on the
	 * transformation options or, without them, on the ignore column order preference.
	 */
	public static boolean isMoveItemNeeded(CompareItem item, Properties options)
	{
		// Moving is the default. It stays true when options are given but only one of the two keys
		// is set, or when the append flag is false.
		boolean isMoveNeeded = true; 
		
		//Check the comparison properties of SOA model Transformation. 
		if(options != null)
		{
			Object appendColumns = options.get("com.ibm.datatools.transform.ui.appendNewColumns");
			Object keyColumnOrder = options.get("com.ibm.datatools.transform.ui.keyColumnOrder");
			EObject leftObj = item.getLeft();
			// Both option values are cast to Boolean. Any other value type throws
			// ClassCastException.
			if(appendColumns != null && ((Boolean)appendColumns))
			{
				/*
				 * Append to end of table regardless 
				 */
				if(keyColumnOrder != null && ((Boolean)keyColumnOrder))
				{
					/*
					 * If this option is selected, pK Column behaves the same as supported with the default
					 * or it will be the not supported below.
					 */
					if (leftObj != null && SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(leftObj.eClass())) 
					{
					    // With key column order on, primary key columns are still moved into
					    // position and all other columns are appended to the end of the table.
					    Column col = (Column)leftObj;
					    if(col.isPartOfPrimaryKey()) {
					    	isMoveNeeded = true;
					    }
					    else
					    {
					    	isMoveNeeded = false;
					    }
					}
					else
					{
						isMoveNeeded = true;	
					}				
				}
				else
				{
					/*
					 * In this case, PK is not supported.
					 */
					if (leftObj != null && SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(leftObj.eClass())) 
					{
					    // Without key column order, every column is appended, primary key columns
					    // included. Objects that are not columns are still moved.
					    isMoveNeeded = false;
					}
					else
					{
						isMoveNeeded = true;
					}			
				}
			}
			else if(appendColumns == null && keyColumnOrder == null)
			{
				/*
				 * No column ordering options given, just check the preference.
				 */
				isMoveNeeded = checkIngoreColumnOrderPreference(item, isMoveNeeded);
			}
		}
		else
		{
			/*
			 * No SOA transformation settings applied, just check the preference
			 */
			isMoveNeeded = checkIngoreColumnOrderPreference(item, isMoveNeeded);
		}		
		
		return isMoveNeeded;
	}
	
	private static boolean checkIngoreColumnOrderPreference(CompareItem item, boolean isMoveNeeded)
	{
		//Check the configuration of ignoring column order
		if(ComparePlugin.isCompareOption("ignore_column_order"))
		{			
	        // The left side is preferred. If both sides are null, the eClass call below throws
	        // NullPointerException.
	        EObject source = item.getLeft();
	        if (source == null) {
	            source = item.getRight();
	        }
			
			// Column order is ignored, so a cloned column keeps its appended position. Objects
			// that are not columns are left with the value passed in.
			if (SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(source.eClass())) 
			{
			    isMoveNeeded = false;
			}
		}	
		return isMoveNeeded;
	}
	
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
	    // A cancelled monitor returns before the try block, so the finally clause does not run and
	    // the maps stay set.
	    if (monitor.isCanceled()) {
	        return CommandResult.newCancelledCommandResult();
	    }
	    
	    if (item != null) monitor.subTask(item.getName());
	    
	    
	    EObject src, tgt, srcRoot, tgtRoot;
	    try {
		    // Without a root item, the maps passed to the constructor are used. Either way, all
		    // three fields are set to null in the finally clause, so a second execution needs a
		    // new root item.
		    if (rootItem != null)
		    {
		    	/* Rebuild the element and unpaired maps from the root item;
		    	 * this command clears them after execution.
		    	 */
		    	SynchronizationCommandFactory.SynchronizationInfo syncInfo = new SynchronizationCommandFactory.SynchronizationInfo(rootItem, item, leftToRight, cloneCrossModelReference);
	            elementMap = syncInfo.getElementMap();
	    		unpairedMap = syncInfo.getUnpairedMap();
	    		// need to put into element map the mapping between the root source object of item
	    		// and rootItem's root target object 
			    CompareItem root = item.getRootItem();
			    src = leftToRight ? root.getLeft() : root.getRight(); 
				tgt = leftToRight ? root.getRight() : root.getLeft();
				srcRoot = (src == null) ? null : ContainmentServiceImpl.INSTANCE.getRootElement(src);
				tgtRoot = (tgt == null) ? null : ContainmentServiceImpl.INSTANCE.getRootElement(tgt);
				// The root mapping is added only when both roots exist and each differs from the
				// object on its own side. Otherwise it would duplicate a direct mapping.
				if (srcRoot != null && tgtRoot != null && srcRoot != src && tgtRoot != tgt)
				{
					// the root src and target objects are different from the input src and target objects, so add their mapping
			    	elementMap.put(srcRoot, tgtRoot);
				} 
		    }
			// We want to re-compare now seeing if the objects have gone away so fire off the
			// comparison again
        	if ((item.getLeft() != null) && (item.getRight() != null))
        	{
        		DataModelComparator comparator = null;
        		CompareEditorState compareEditorState = item.getState();
        		if (compareEditorState != null)
        		{
        			// The comparator is looked up under the editor state's key. With no state,
        			// null is used as the key.
        			comparator = DataModelComparator.getInstance(compareEditorState.get("Data Model Comparator Key"));
        		}
        		else
        		{
        			comparator = DataModelComparator.getInstance(null);
        		}
        		
        		CompareItem difference = comparator.compare(item.getLeft(), item.getRight(), null);
        		if (difference == null) {
    	            return CommandResult.newOKCommandResult();
        		}
    			ICommand cmd = SynchronizationCommandFactory.createSynchronizationCommand(difference, elementMap, unpairedMap, leftToRight, cloneCrossModelReference, options);
    			
        		if (cmd == null)
        		{
    	            return CommandResult.newOKCommandResult();
        		}
        		
    			// An ExecutionException is returned as an error result, and the command is then not
    			// recorded for undo.
    			try {
    				cmd.execute(monitor, info);
    				nestedCommands.add(cmd);
    			} catch (ExecutionException e) {
    				return CommandResult.newErrorCommandResult(e);
    			}
    			
    	    	return CommandResult.newOKCommandResult(nestedCommands);
        	}
        	else if ((item.getLeft() == null) && (item.getRight() == null))
        	{
	            return CommandResult.newOKCommandResult();
        	}
        	else
        	{
        		// Exactly one side is null here. The direction decides whether that missing side
        		// gets a clone or the existing counterpart gets deleted.
        		if (leftToRight)
        		{
		    		// We didn't find the object anywhere so lets delete the only instance that does exist.
	            	EObject source = item.getLeft(); 
	        		if (source == null) {
	                    // clone does not have this element, we need to remove it
	        			ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(getLabel(), item.getRight());
	        			try {
	        				cmd.execute(monitor, info);
	        				nestedCommands.add(cmd);
	        			} catch (ExecutionException e) {
	        				return CommandResult.newErrorCommandResult(e);
	        			}
                        
	        			// The false flag marks the right side of the item for update. The mirror
	        			// branch passes true for the left side.
	        			cmd = new ItemSetCommand(getLabel(), item, null, false);
	        			try {
	        				cmd.execute(monitor, info);
	        				nestedCommands.add(cmd);
	        			} catch (ExecutionException e) {
	        			}
	        		} else {
	                    // nothing to do if the source is already mapped
	                    EObject mapped = CloneUtil.findMappedElement(source, elementMap);
	                    // An object already in the element map was cloned earlier, possibly as
	                    // part of a parent's subtree. It is not cloned twice.
	                    if (mapped != null) {
	                    	return CommandResult.newOKCommandResult();
	                    }
                        
                        // lets create it
	        			EObject target = item.getParent().getRight();
                        EObject[] cloned = null;
	        			// Generalizations and generalization sets are recognized by eClass name
	        			// alone, so any model with these class names takes these branches.
	        			if(isGeneralization(source))
	        			{
		        			cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareAndSyncOnly(
		        				target, source, elementMap, true, true);
	        			} 
	        			else if(isGeneralizationSet(source))
	        			{
	        			    // generalization sets cannot be added, log it instead
                                DMPlugin.getDefault().writeLog(IStatus.WARNING, 0, MessageFormat.format(ResourceLoader.ADD_GENERALIZATION_SET_ERROR_TITLE, ((org.eclipse.datatools.modelbase.sql.schema.SQLObject)source).getName()) + " " + //$NON-NLS-1$
                                        ResourceLoader.ADD_GENERALIZATION_SET_ERROR_MESSAGE, null);
	        			}
	        			else
	        			{
	                       	cloned = createClone(target, source);
	        			}
	        			
                        // A generalization set leaves cloned as null, so in that case nothing is
                        // recorded and only a warning is logged.
                        if (cloned != null) {
	                        //refresh the item set & reverse delete to delete cloned objects
	                        addReverseDeleteCommands(cloned, monitor);
	                        addClonedItemSetCommands(monitor);
	                        
	                        if (isMoveClonedObject(cloned))
	                        {
		                        //move the movable objects
	                        	ICommand mvcmd = createMoveCommand(monitor, info, source, cloned);
		                        if(mvcmd != null){
		                        	nestedCommands.add(mvcmd);
		                        }
	                        }                                
                            
                            //post process commands.
                            ICommand pCommand = createPostProcessCommand(target, cloned);
                            if(pCommand != null){
                    			try {
                    				pCommand.execute(monitor, info);
                    				nestedCommands.add(pCommand);
                    			} catch (ExecutionException e) {
                    			}
                            }
	                    }
	        		}
        		} else {
        			// This is the mirror of the left-to-right branch, using the right side as the
        			// source and the parent's left side as the target.
        			EObject source = item.getRight(); 
            		if (source == null) {
                        // clone does not have this element, we need to remove it
            			ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(getLabel(), item.getLeft());
            			try {
            				cmd.execute(monitor, info);
            				nestedCommands.add(cmd);
            			} catch (ExecutionException e) {
            				return CommandResult.newErrorCommandResult(e);
            			}
                        
            			cmd = new ItemSetCommand(getLabel(), item, null, true);
            			try {
            				cmd.execute(monitor, info);
            				nestedCommands.add(cmd);
            			} catch (ExecutionException e) {
            			}
            		} else {
                        // nothing to do if the source is already mapped
                        EObject mapped = CloneUtil.findMappedElement(source, elementMap);
                        if (mapped != null) {
                            return CommandResult.newOKCommandResult();
                        }
                        
                        // lets create it
            			EObject target = item.getParent().getLeft();
                        EObject[] cloned = null;
            			if(isGeneralization(source))
            			{
	                        cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareAndSyncOnly(
	                            		target, source, elementMap, false, true);
            			}
            			else if(isGeneralizationSet(source))
            			{
            			    // generalization sets cannot be added, log it instead
                                DMPlugin.getDefault().writeLog(IStatus.WARNING, 0, 
                                        MessageFormat.format(ResourceLoader.ADD_GENERALIZATION_SET_ERROR_TITLE, ((org.eclipse.datatools.modelbase.sql.schema.SQLObject)source).getName()) + " " + //$NON-NLS-1$
                                        ResourceLoader.ADD_GENERALIZATION_SET_ERROR_MESSAGE, null);
            			}
            			else
            			{
                        	cloned = createClone(target, source);
            			}
            				
                        if (cloned != null) {
	                        //refresh the item set & reverse delete to delete cloned objects
	                        addReverseDeleteCommands(cloned, monitor);
	                        addClonedItemSetCommands(monitor);		                        
	                        
	                        if (isMoveClonedObject(cloned))
	                        {
		                        //move the movable objects
		                        ICommand mvcmd = createMoveCommand(monitor, info, source, cloned);
		                        if(mvcmd != null){
		                        	nestedCommands.add(mvcmd);
		                        }
	                        }
	                            
                            //post process commands.
                            ICommand pCommand = createPostProcessCommand(target, cloned);
                            if(pCommand != null){
                    			try {
                    				pCommand.execute(monitor, info);
                    				nestedCommands.add(pCommand);
                    			} catch (ExecutionException e) {
                    			}
                            }
	                    }
            		}
        		}
        	}
        	return CommandResult.newOKCommandResult(nestedCommands);
	    } finally {
	    	// The maps are released after each execution, even when an exception is thrown. They
	    	// are not needed for undo or redo, which replay nestedCommands only.
	    	elementMap = null;
	    	unpairedMap = null;
	    	rootItem = null;
	    }
	}


	/**
	 * Create command to process cloned object after clone command.
	 * @param target
	 * @param cloned
	 * @return
	 */
	protected ICommand createPostProcessCommand(EObject target, EObject[] cloned){
        
		//do nothing as default	
		return null;
	}


	/**
	 * Create command to move cloned object to the correct position in the target container. 
	 * @param monitor
	 * @param info
	 * @param source
	 * @param cloned
	 * @return 
	 */
	protected ICommand createMoveCommand(IProgressMonitor monitor,
			IAdaptable info, EObject source, EObject[] cloned){
		
		return CommandUtilities.createMoveCommand(source, cloned, monitor, info);
	}

	private EObject[] createClone(EObject target, EObject source) {
		//remove containers from the clone sub tree
		LinkedList containmentExclusiveList = new LinkedList() ;
		// A source container that is not already mapped is kept out of the cloned subtree. Only
		// the source and what it contains are copied, under the target.
		List containers = ContainmentServiceImpl.INSTANCE.getAllContainers(source);                           
		for (Iterator it = containers.iterator(); it.hasNext();) {
		    Object container = it.next();
		    if (!elementMap.containsKey(container)) {
		        containmentExclusiveList.add(container);
		    }
		}
	    // This list starts empty. It is filled, or not, by the clone utility.
	    LinkedList copiedCrossReferenceExclusiveList = new LinkedList();
	    //clone main subtree using the clone method that can also clone the cross model references
	    EObject[] cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareOnly(
	    		target, source, elementMap, containmentExclusiveList, copiedCrossReferenceExclusiveList, cloneCrossModelReference);
		return cloned;
	}	

	private boolean isGeneralization(EObject source)
	{
		boolean isGeneralization = false;
		if(null != source)
		{
			if("Generalization".equals(source.eClass().getName()))
			{
				isGeneralization = true;
			}
		}
		return isGeneralization;
	}
	
	private boolean isGeneralizationSet(EObject source)
	{
		boolean isGeneralizationSet = false;
		if(null != source)
		{
			if("GeneralizationSet".equals(source.eClass().getName()))
			{
				isGeneralizationSet = true;
			}
		}
		return isGeneralizationSet;
	}
	
	
	protected CommandResult doUndoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
        // Undo runs from the end of the list to its start, the reverse of execution order. A
        // failure does not stop the loop, and the first exception is returned as an error result.
        final ListIterator it = nestedCommands.listIterator(nestedCommands.size());
        final ExecutionException[] failure = new ExecutionException[1];
        final IProgressMonitor monitorCopy = monitor;
        final IAdaptable infoCopy = info;
        
		Runnable runnable =
			new Runnable() {
				public void run() {
					while(it.hasPrevious()) {
						try {
							((ICommand)it.previous()).undo(monitorCopy, infoCopy);
						} catch (ExecutionException e) {
							if (failure[0] == null) failure[0] = e;
						}
					}
				}
			};
			
		DataToolsPlugin.getDefault().getCommandManager().runCommand(runnable);
		
	    // Marks the item's resource as modified after the model change, even if a nested undo
	    // failed.
	    item.setResourceModified();
	    if (failure[0] != null) {
	        return CommandResult.newErrorCommandResult(failure[0]);
	    }
	    
	    return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
	    // Redo replays the nested commands in their original order, not by running execute again.
	    final Iterator it = nestedCommands.iterator();
	    final ExecutionException[] failure = new ExecutionException[1];
        final IProgressMonitor monitorCopy = monitor;
        final IAdaptable infoCopy = info;
        
		Runnable runnable =
			new Runnable() {
				public void run() {
					try {
						while(it.hasNext()) {
							((ICommand)it.next()).redo(monitorCopy, infoCopy);
						}
					} catch (ExecutionException e) {
						failure[0] = e;
					}
				}
			};
			
		DataToolsPlugin.getDefault().getCommandManager().runCommand(runnable);
		
	    item.setResourceModified();
	    if (failure[0] != null) {
	        return CommandResult.newErrorCommandResult(failure[0]);
	    }

	    return CommandResult.newOKCommandResult();
	}
	
	private void addReverseDeleteCommands(EObject[] objs, IProgressMonitor monitor) {
	    // remove any object that is contained in any other object in the list
	    Set set = new HashSet();
	    for (int i=0; i<objs.length; i++) {
	        set.add(objs[i]);
	    }
	    
        for (Iterator it = set.iterator(); it.hasNext();) {
            EObject o = (EObject)it.next();
            
            if (o != null) {
	            // An object whose container is also in the set is dropped, since deleting the
	            // container already removes it. For example, from {table, column of table} only
	            // the table is kept.
	            List l = ContainmentServiceImpl.INSTANCE.getAllContainers(o);
	            for (Iterator containerIt = l.iterator(); containerIt.hasNext();) {
	                if (set.contains(containerIt.next())) {
	                    it.remove();
	                    break;
	                }
	            }
            }
        }
        
        for (Iterator it = set.iterator(); it.hasNext();) {
            EObject o = (EObject)it.next();
            if (o != null) {
		        ICommand cmd = new ReverseDeleteCommand(getLabel(), o);
				try {
					// A null info is passed to this nested command, unlike the info given to the
					// commands that run in the main execution path.
					cmd.execute(monitor, null);
					nestedCommands.add(cmd);
				} catch (ExecutionException e) {
				}
            }
        }
	}
	
	private void addClonedItemSetCommands(IProgressMonitor monitor) { 	    
	    // Unpaired items whose key now has a mapping are updated with that mapped object. The side
	    // flag is true when the key is not the item's left object.
	    for (Iterator it = unpairedMap.keySet().iterator(); it.hasNext();) {
	        EObject key = (EObject)it.next();
	        if (elementMap.containsKey(key)) {                    	    
	    	    CompareItem item = (CompareItem)unpairedMap.get(key);
	    	    EObject v = (EObject)elementMap.get(key);
	    	    // This local item shadows the field.
	    	    ICommand cmd = new ItemSetCommand(getLabel(), item, v, key != item.getLeft());
				try {
					cmd.execute(monitor, null);
					nestedCommands.add(cmd);
				} catch (ExecutionException e) {
				}
	        }
	    }
	}
}

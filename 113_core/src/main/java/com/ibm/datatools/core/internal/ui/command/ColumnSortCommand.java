/*
 * Reorders the elements of one object's many-valued feature so that they follow the order of
 * name-matched elements in the same feature of a source object. Execute snapshots the target list
 * before and after the sort, and undo and redo restore those snapshots by clearing and refilling
 * the list, so execute must run first.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class ColumnSortCommand extends DataToolsCommand {


    /**
     * Both target and source must hold an EList under the given feature, since every execute, undo
     * and redo casts eGet(feature) to EList.
     */
    public ColumnSortCommand(String label, EObject target, EStructuralFeature feature, EObject source) {
		super(label);
		
       	this.target = target;
       	this.feature = feature;
       	this.source = source;
   	
	}

	/**
	 * Redo does not sort again; it refills the target list from the order captured at the end of
	 * execute.
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		if (!validateEdit(target.eResource())) {
		    monitor.setCanceled(true);
		    return CommandResult.newCancelledCommandResult();
		}
		
		EList targetList = (EList) target.eGet(feature);

		targetList.clear();
		for (int j = 0; j < redoTargetList.size(); j++) {
			targetList.add(redoTargetList.get(j));
		}

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Undo refills the target list from the order captured before execute changed it.
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		if (!validateEdit(target.eResource())) {
		    monitor.setCanceled(true);
		    return CommandResult.newCancelledCommandResult();
		}
		
		EList targetList = (EList) target.eGet(feature);

		targetList.clear();
		for (int j = 0; j < undoTargetList.size(); j++) {
			targetList.add(undoTargetList.get(j));
		}

		return CommandResult.newOKCommandResult();
	}

	
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable object) throws ExecutionException
    {
        if (!validateEdit(target.eResource())) {
            monitor.setCanceled(true);
            return CommandResult.newCancelledCommandResult();
        }
        
        EList sourceList = (EList) source.eGet(feature);
        EList targetList = (EList) target.eGet(feature);

        undoTargetList.clear();
        for (Iterator iter=targetList.iterator(); iter.hasNext();) {
        	undoTargetList.add(iter.next());
        }
    
    	final List list = sourceList;
        // Maps each target element to the first source element with an equal name; target elements
        // with no match get no entry.
        final HashMap map = new HashMap();
        for (Iterator iter=targetList.iterator(); iter.hasNext();) {
        	Object targetCol = iter.next();
        	Object sourceObject = find((SQLObject)targetCol, list); 
        	if (sourceObject != null) {
        		map.put(targetCol, sourceObject);
        	}
        }
    	
        try {
        	Comparator comparator = new Comparator() {
        		
        		public int compare(Object a, Object b) {
        			if (a instanceof SQLObject && b instanceof SQLObject) {
        				return compareColumns((SQLObject)a, (SQLObject)b, map, list);
        			}
        			return -1;
        		}
        	};
        	// Matched elements are pulled out into list2 and their slots set to null, so unmatched
        	// elements keep their original positions.
        	Object temp[] = targetList.toArray();
        	ArrayList list2 = new ArrayList(temp.length);
            for (int i = 0; i < temp.length; i++) {
            	if (find((SQLObject)temp[i], list) != null) {
            		list2.add(temp[i]);
	            	temp[i] = null;
        		}
            }
            Object temp2[] = list2.toArray();
            // The comparator orders matched elements by the index of their source partner.
            Arrays.sort(temp2, comparator);
            int j = 0;
            // Sorted elements fill the null slots left to right. Example: target [A, X, B, C] and
            // source [C, A, B] give [C, X, A, B], with X still at index 1.
            for (int i = 0; i < temp.length; i++) {
            	if (temp[i] == null) {
            		temp[i] = temp2[j];
            		j++;
            	}
            }
            
            // Moving each element to its index in turn turns the current list into the order in
            // temp.
            for (int i = 0; i < temp.length; i++) {
            	targetList.move(i, temp[i]);
            }
            redoTargetList.clear();
            for (Iterator iter=targetList.iterator(); iter.hasNext();) {
            	redoTargetList.add(iter.next());
            }
	    
        }
        catch (Exception e) {
        	// Any exception during sorting is logged, and the command still returns an OK result.
        	Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    
        // add all affected objects to the collection
        addAffectedObject(target);

        return CommandResult.newOKCommandResult();
    }
    
    private ArrayList undoTargetList = new ArrayList();
    private ArrayList redoTargetList = new ArrayList();
    
    /**
     * Returns the difference between the source indexes of the two partners, or -1 when either
     * element has no entry in the map.
     */
    private int compareColumns(SQLObject col1, SQLObject col2, HashMap map, List sourceList) {
    	int result = -1;
    	if (map.get(col1) != null && map.get(col2) != null) {
    		result = sourceList.indexOf(map.get(col1)) - sourceList.indexOf(map.get(col2));
    	}
    	return result;
    }
    
    /**
     * Matches by name only and returns the first equal name, so a duplicate name in the source
     * list always resolves to its earliest entry.
     */
    private Object find(SQLObject object, List list) {
    	for (Iterator iter=list.iterator(); iter.hasNext();) {
    		SQLObject nextObject = (SQLObject)iter.next();
    		if (object.getName().equals(nextObject.getName())) return nextObject;
    	}
    	return null;
    }
    
    private EObject target, source;
    private EStructuralFeature feature;

    
}

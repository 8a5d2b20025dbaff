/*
 * Duplicates SQL model objects in place: each original is cloned into the container the
 * containment service reports for it, so copies sit beside their originals. canExecute accepts
 * only lists made entirely of SQLObject instances. Execution clones all sources in one CloneUtil
 * call and maps each original to its clone in the shared duplicated-objects map. It adds
 * uncontained clones to their original's resource, then renames each duplicate and sends a create
 * event. The class comment requires a write transaction around it.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.NamingUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil;
import org.eclipse.gmf.runtime.emf.commands.core.commands.DuplicateEObjectsCommand;

/*
 * MUST BE CALLED under a write transaction
 */
public class DuplicateSQLObjectCommand extends DuplicateEObjectsCommand {

	private static final ContainmentService containment = DataToolsPlugin.getDefault().getContainmentService();
 
	public DuplicateSQLObjectCommand(String label, List elementsToBeDuplicated, Map allDuplicatedElements) {
		super(DataToolsPlugin.getDefault().getEditingDomain(), label, elementsToBeDuplicated, allDuplicatedElements);
	}

	/**
	 * Builds one container per object in list order, so index i of this array pairs with index i
	 * of getSources when both are passed to CloneUtil.
	 */
	protected EObject[] getTargets() {

		List targets = new LinkedList();
		
		for(Iterator iterator = getObjectsToBeDuplicated().iterator() ; iterator.hasNext() ;) {
			
			EObject current = (EObject) iterator.next();
			targets.add(containment.getContainer(current));
		}
		
		return (EObject[]) targets.toArray(new EObject[targets.size()]);
	}
	
	protected EObject[] getSources() {
		return (EObject[]) getObjectsToBeDuplicated().toArray(new EObject[getObjectsToBeDuplicated().size()]);
	}

	/**
	 * An empty list passes, because the loop never runs. A single element that is not an SQLObject
	 * rejects the whole command.
	 */
	public boolean canExecute() {
		for(Iterator iter = getObjectsToBeDuplicated().iterator() ; iter.hasNext() ; ) {
			EObject original = (EObject) iter.next();
			if (original instanceof SQLObject)
				continue;
			
			return false;
		}
				
		return true;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
 
	    EObject sources[] = getSources();

 		// NOTE : no containment will take place with the command line
 		// specially this one here we also have to add the element as we're not
 		// processing AddCommand class ...
		EObject[] newObjects = CloneUtil.cloneWithElementMap(getTargets(), sources, new HashMap(), false, false);
 
 		// newObjects is read at the same indices as sources, so CloneUtil must return one clone
 		// per source in the same order.
 		int n = sources.length;
		for( int i = 0 ; i < n ; i++) {
 			
			getAllDuplicatedObjectsMap().put(sources[i], newObjects[i]);
 			
			Resource r = sources[i].eResource();
			if(r != null) {
				if( newObjects[i].eContainer() == null) {
					r.getContents().add(newObjects[i]);
				}
			}
		}
		
		
		for(Iterator i = getObjectsToBeDuplicated().iterator() ; i.hasNext() ; ) {
			EObject original = (EObject) i.next();
			// The cast to SQLObject relies on canExecute having admitted only SQLObject originals
			// and on each clone having its original's type.
			SQLObject duplicate = (SQLObject) getAllDuplicatedObjectsMap().get(original);
			
			NamingUtilities.setName(duplicate, containment.getContainer(duplicate), containment.getContainmentFeature(duplicate));  
			ClipboardSupportUtil.sendCreateEvent(duplicate);
		}
				
		CommandResult result = CommandResult.newOKCommandResult(getAllDuplicatedObjectsMap());
		
		if (!result.getStatus().isOK())
			return result;
		
		return CommandResult.newOKCommandResult(getAllDuplicatedObjectsMap());
	}

}

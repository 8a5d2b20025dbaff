/*
 * Duplicates SQL model objects into one given target container rather than each object's current
 * container. The inherited getSources supplies the originals. Each original is cloned into that
 * container and recorded in the shared duplicated-objects map. A clone left without a container is
 * placed at its original's resource root. Each clone is then renamed and announced with a create
 * event, and the map of originals to clones is returned as the result.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.NamingUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil;

public class DuplicateMoveSQLObjectCommand extends DuplicateSQLObjectCommand {

	private final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();

	private static final ContainmentService containment = DataToolsPlugin.getDefault().getContainmentService();
 
	private EObject targetContainer = null;
	
	public DuplicateMoveSQLObjectCommand(String label, List elementsToBeDuplicated, Map allDuplicatedElements, EObject targetContainer) {
		super(label, elementsToBeDuplicated, allDuplicatedElements);
		this.targetContainer = targetContainer;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
 
	    EObject sources[] = getSources();
	    // Every source is paired with the same container, so CloneUtil receives two arrays of
	    // equal length whose entries match by index.
	    EObject targetContainers[] = new EObject[sources.length];
	    for( int i = 0 ; i < sources.length ; i++)
	    	targetContainers[i] = targetContainer;

 		// NOTE : no containment will take place with the command line
 		// specially this one here we also have to add the element as we're not
 		// processing AddCommand class ...
		EObject[] newObjects = CloneUtil.cloneWithElementMap(targetContainers, sources, new HashMap(), false, false);
 
 		int n = sources.length;
		for( int i = 0 ; i < n ; i++) {
 			
			getAllDuplicatedObjectsMap().put(sources[i], newObjects[i]);
 			
			Resource r = sources[i].eResource();
			if(r != null) {
				// A clone left without a container is added to the root of its original's resource
				// so it stays in the model. A clone whose original has no resource stays detached.
				if( newObjects[i].eContainer() == null) {
					r.getContents().add(newObjects[i]);
				}
			}
		}
		
		
		for(int i = 0 ; i < newObjects.length; i++) {
			// Each clone gets a name from NamingUtilities based on the container and containment
			// feature the containment service reports for it, and then a clipboard create event is
			// sent for it.
			NamingUtilities.setName(newObjects[i], containment.getContainer(newObjects[i]), containment.getContainmentFeature(newObjects[i]));  
			ClipboardSupportUtil.sendCreateEvent(newObjects[i]);
		}
				
		CommandResult result = CommandResult.newOKCommandResult(getAllDuplicatedObjectsMap());
		
		if (!result.getStatus().isOK())
			return result;
		
		return CommandResult.newOKCommandResult(getAllDuplicatedObjectsMap());
	}
}

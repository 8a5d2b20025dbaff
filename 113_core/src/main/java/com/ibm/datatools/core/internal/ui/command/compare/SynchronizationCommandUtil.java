package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.ReverseDeleteCommand;
import com.ibm.datatools.internal.compare.util.SynchronizationCloneUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Helpers that build reverse delete commands for cloned compare objects.
 */
public class SynchronizationCommandUtil {

	/**
	 * Returns one reverse delete command per top-level object in objs. Objects whose container is
	 * also in objs are dropped, and duplicates collapse into one. An empty array yields an empty
	 * composite.
	 */
	public static DataToolsCompositeTransactionalCommand createReverseDeleteCommands(
			String label, EObject[] objs) {
		DataToolsCompositeTransactionalCommand cmds = new DataToolsCompositeTransactionalCommand(
				label);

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
			ICommand cmd = new ReverseDeleteCommand(label, object);
			cmds.add(cmd);
		}
			
		return cmds;
	}
	
	
	/**
	 * <p>
	 * If <code>element</code> has no mapped counterpart, clones it (or its
	 * nearest container below a mapped container) into the mapped container
	 * and adds the reverse delete commands to <code>cmds</code>.
	 * 
	 * @param label the command label
	 * @param cmds the composite command receiving the created commands
	 * @param element the element which will be cloned
	 * @param parent the parent
	 * @param elementMap the Map holding element pair 
	 * @param cloneCrossModelReference boolean to indicate whether cross model reference is allowed
	 */
	public static void cloneContainer(String label, DataToolsCompositeTransactionalCommand cmds,
			EObject element, EObject parent, Map elementMap, boolean cloneCrossModelReference ) 
	{
		if( element == null )
			return;
		
		ContainmentService service = ContainmentServiceImpl.INSTANCE;
		// An element that already has a target counterpart needs no clone.
		EObject mapped = CloneUtil.findMappedElement(element, elementMap);

		if (mapped != null) {
			return;
		}
		
		List allContainers = service.getAllContainers(element);
		EObject container;
		EObject mappedContainer;
		
		// Walks the containers from the last entry of getAllContainers down to the first. Each
		// container with no mapping becomes the new element, so the clone is made from the highest
		// unmapped container below the first mapped one.
		for( int index = allContainers.size()-1; index >=0; index -- ){
			
			container = (EObject)allContainers.get(index); 
			mappedContainer = CloneUtil.findMappedElement(container, elementMap);
			
			if ( mappedContainer != null ) {
				Collection containmentExclusion = service.getContainedElements(element);
				// Exclusions leave out parent and all of its containers, so the branch leading to
				// parent is always cloned.
				containmentExclusion.remove(parent);
				
				// remove all containers of parent from containment exclusion
				containmentExclusion.removeAll(service.getAllContainers(parent));
				
				Collection externalExclusion = 
					CloneUtil.findAllRequiredExternalReferencedObjects(element, elementMap);
				
				Collection referencedBy = 
					CloneUtil.findAllRequiredExternalReferencedObjects(parent, elementMap);
					
				// remove all external objects from external exclusion 
				// if the clone is referenced by parent 
				externalExclusion.removeAll(referencedBy);
				
				List allContainersOfParent = service.getAllContainers(parent);
				
				// Stops at element, so only the containers of parent that lie below element
				// contribute references.
				for( index = allContainersOfParent.size()-1; index >=0 && allContainersOfParent.get(index) != element; index -- ){
					referencedBy = CloneUtil.findAllRequiredExternalReferencedObjects(
					(EObject)allContainersOfParent.get(index), elementMap);
					externalExclusion.removeAll(referencedBy);
				}
				
				EObject[] cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareOnly(mappedContainer, element, elementMap, containmentExclusion, externalExclusion, cloneCrossModelReference); 
			
				cmds.add(createReverseDeleteCommands(label, cloned));
				// Only one clone is made, under the first mapped container found. If no container
				// is mapped, nothing is added.
				break;
			} 
			else {
				element = container;
			}
		}				
	}	
	
}

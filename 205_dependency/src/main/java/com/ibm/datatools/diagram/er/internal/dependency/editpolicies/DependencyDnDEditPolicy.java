/*
 * Turns a drop of dependency data on the diagram into one compound command. It reads the first
 * dropped DiagramDependency. From it, it builds a view descriptor for each distinct element on its
 * links and a connection for each link. It then adds a deferred arrange of the new views and a
 * recolor of the dependency's source element. viewMap removes duplicate descriptors across links
 * within one drop and is cleared before returning.
 */
package com.ibm.datatools.diagram.er.internal.dependency.editpolicies;

import com.ibm.datatools.diagram.er.internal.dependency.editpolicies.requests.DependencyUpdateSourceColorRequest;
import com.ibm.datatools.diagram.internal.core.util.DiagramDependency;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DiagramDragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;

/**
 * Drag and Drop Command for the dependency diagram 
 * 
 *  
 */

public class DependencyDnDEditPolicy extends DiagramDragDropEditPolicy {
	
	/**
	 * This label is given to the create command, and through it to the returned compound command.
	 */
	private static final String DND =
		ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_CORE_DND;
	
	/**
	 * Maps a semantic element to the view descriptor created for it in the current drop, matched
	 * by the element's equals.
	 */
	protected Map viewMap = new HashMap(); 
	
	/**
	 * create a new dependency object between the source and target object
	 * @param source the source object
	 * @param target the target object
	 * @return the SQL dependency object
	 */
	private EObject getDependency(EObject source, EObject target) {
		return SQLSchemaFactory.eINSTANCE.createDependency();
	}
	
	protected void addToViewMap(Object eObject, Object eView) {
		// The first descriptor wins; a later add for the same element is ignored.
		if(viewMap.containsKey(eObject)) {
			return;
		} else {
			viewMap.put(eObject, eView);
		}
	}
	
	private void addViewDescriptor(List list, Object descriptor) {
		list.add(descriptor);
	}
	
	public Command getDropObjectsCommand(DropObjectsRequest dropRequest) {

		List viewDescriptor = new ArrayList();
		CreateConnectionViewRequest.ConnectionViewDescriptor connectionVD = null;
		CompoundCommand edgesCommand = new CompoundCommand();

		// for creating views for connectors
		List diagramDependencies = dropRequest.getObjects();

		// Only the first dropped object is read, and it must be a DiagramDependency.
		DiagramDependency dd = (DiagramDependency)diagramDependencies.get(0);
		
		// The overall source is kept for the recolor request, while each link's own source and
		// target drive view and edge creation.
		EObject sourceEObject = dd.getSource();
		DiagramDependency.DependencyRelationships[] links = 
			dd.getDependencies();
		int size = links.length;
		for (int i = 0; i < size; i++) {
			
			DiagramDependency.DependencyRelationships link = links[i];
			EObject target = link.getTarget();
			EObject source = link.getSource();
			
			// Each link gets a newly created dependency element as the model of its connection.
			connectionVD = new CreateConnectionViewRequest.ConnectionViewDescriptor(
					new EObjectAdapter(
							getDependency(source, target)), 
					new PreferencesHint(						
							"ER_DIAGRAM_PREFERENCES"));
			
			Object targetDescriptor = null;
			Object sourceDescriptor = null;
			
			// There are four cases. If both ends are already mapped, they reuse their descriptors.
			// If one end is mapped, only the other is created. A self-link creates one descriptor
			// for both ends. Otherwise both ends are new. For example, links A->B then B->C create
			// A and B, then only C.
			if ((targetDescriptor = viewMap.get(target)) != null &&
					(sourceDescriptor = viewMap.get(source)) != null) {
				// both views already exist
			} else if ((targetDescriptor = viewMap.get(target)) != null) {
				sourceDescriptor = new CreateViewRequest.ViewDescriptor(
						new EObjectAdapter(source),
						new PreferencesHint(
								"ER_DIAGRAM_PREFERENCES"));
				addToViewMap(source, sourceDescriptor);
				addViewDescriptor(viewDescriptor,sourceDescriptor);
			} else if ((sourceDescriptor = viewMap.get(source)) != null) {
				targetDescriptor = new CreateViewRequest.ViewDescriptor(
						new EObjectAdapter(target),
						new PreferencesHint(
								"ER_DIAGRAM_PREFERENCES"));
				addToViewMap(target, targetDescriptor);
				addViewDescriptor(viewDescriptor, targetDescriptor);
			} else if(target.equals(source)) {
				// Sharing one descriptor for both ends makes the edge a loop on a single view.
				targetDescriptor = sourceDescriptor = new CreateViewRequest.ViewDescriptor(
						new EObjectAdapter(source),
						new PreferencesHint(
								"ER_DIAGRAM_PREFERENCES"));
				addToViewMap(source, sourceDescriptor);
				addViewDescriptor(viewDescriptor, sourceDescriptor);
			} else {
				sourceDescriptor = new CreateViewRequest.ViewDescriptor(
					new EObjectAdapter(source),
					new PreferencesHint(
							"ER_DIAGRAM_PREFERENCES"));
			
			targetDescriptor = new CreateViewRequest.ViewDescriptor(
					new EObjectAdapter(target),
					new PreferencesHint(
							"ER_DIAGRAM_PREFERENCES"));
			addToViewMap(source, sourceDescriptor);
			addToViewMap(target, targetDescriptor);
			
			addViewDescriptor(viewDescriptor,sourceDescriptor);
			addViewDescriptor(viewDescriptor, targetDescriptor);
			}
			
			// ViewDescriptor is IAdaptable, so map entries are used as they are; the
			// EObjectAdapter branch covers any other value by treating it as an EObject.
			IAdaptable sourceViewAdapter = sourceDescriptor instanceof IAdaptable ? (IAdaptable)sourceDescriptor :
				new EObjectAdapter((EObject)sourceDescriptor);
			IAdaptable targetViewAdapter = targetDescriptor instanceof IAdaptable ? (IAdaptable)targetDescriptor :
				new EObjectAdapter((EObject)targetDescriptor);
			
			// The edge's ends are given as descriptor adapters, whose views exist only after the
			// create command has run.
			Command edgeCommand = CreateConnectionViewRequest.getCreateCommand(
				connectionVD.getElementAdapter(), sourceViewAdapter, 
				targetViewAdapter, (DiagramEditPart) getHost(),
				new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
			
			edgesCommand.add(edgeCommand);
		}

		CreateViewRequest createViewRequest = new CreateViewRequest(
				viewDescriptor);
		
		// All new views are placed at the drop location; the deferred arrange lays them out
		// afterwards.
		createViewRequest.setLocation(dropRequest.getLocation());
		
		Command createCommand = getHost().getCommand(createViewRequest);
		createCommand.setLabel(DND);
		// The new-object list from the create request becomes the drop result and also the set of
		// views to arrange.
		List newView = (List) createViewRequest.getNewObject();
		
		dropRequest.setResult(newView);
		ArrangeRequest arrangeRequest = new ArrangeRequest(
				"arrange_deferred");
		arrangeRequest.setViewAdaptersToArrange(newView);
		
		Command layoutCommand = getHost().getCommand(arrangeRequest);
		CompoundCommand cc = new CompoundCommand(createCommand.getLabel());
		Command updateColorCommand = 
			getHost().getCommand(
					new DependencyUpdateSourceColorRequest(sourceEObject));

		// The order is create, then edges, then arrange, then recolor, since each later step uses
		// the views made by the create command. A part that cannot execute is left out rather than
		// blocking the rest.
		if (createCommand.canExecute()) {
			cc.add(createCommand);
		}
		
		if (edgesCommand.canExecute()) {
			cc.add(edgesCommand);
		}
		
		if (layoutCommand.canExecute()) {
			cc.add(layoutCommand);
		}
		
		if(updateColorCommand.canExecute()) {
			cc.add(updateColorCommand);
		}
		
		// Cleared so the next drop does not reuse descriptors from this one.
		viewMap.clear();
		return cc;
	}
}

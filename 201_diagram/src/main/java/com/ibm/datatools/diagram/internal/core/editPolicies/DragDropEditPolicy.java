/*
 * Builds the command run when SQL model objects are dropped on a diagram. It creates views for the
 * dropped objects and connectors for relationships among them or to objects already shown, plus an
 * optional arrange step, all in one compound command. Subclasses find relationships and map
 * dropped or model objects to SQL objects. Their hooks fill three per-drop collections through the
 * protected add helpers, and getDropObjectsCommand reads those collections and clears them at the
 * end. A DropDataObjectsRequest can turn off arranging and undo or ask for clusters; every other
 * request type arranges and allows undo.
 */
package com.ibm.datatools.diagram.internal.core.editPolicies;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.core.editPolicies.requests.DropDataObjectsRequest;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.core.util.VirtualDiagramRelationship;
import com.ibm.db.models.db2.DB2Alias;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DiagramDragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.NullElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public abstract class DragDropEditPolicy extends DiagramDragDropEditPolicy {
	
	private static final String DND = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_CORE_DND;
	private static final String NULL_ELEMENT_RELATOINSHIP = "NullElementRelationship"; //$NON-NLS-1$
	/**
	 * Relationships queued for connector creation by the subclass hooks; they are consumed and
	 * emptied by getDropObjectsCommand.
	 */
	private List relationshipConnectors = new LinkedList();
	/**
	 * Set from the request at the start of each drop; it also decides whether isViewOnDiagram
	 * scans edit parts or uses viewMap.
	 */
	private boolean shouldArrange  = true;
	private boolean canUndo = true;
	/**
	 * Objects whose views are created in the connector loop; the arranging loop skips them so no
	 * object gets two view descriptors.
	 */
	protected List connectorRelatedTables = new LinkedList();
	/**
	 * Maps a SQL object to its existing View or new ViewDescriptor, and a relationship to its
	 * connection descriptor once its connector is queued; first entry wins.
	 */
	protected Map viewMap = new HashMap();
	
	private class DataToolsCompoundCommand extends CompoundCommand {

		public DataToolsCompoundCommand(String label) {
			super(label);
		}

		/**
		 * Reads the outer canUndo field at undo time, so the whole connector group stays
		 * non-undoable when the drop request disallowed undo.
		 */
		public boolean canUndo() {
			if (canUndo && super.canUndo()) {
				return true;
			}
			return false;
		}
		
	}
	
	protected abstract void findRelationshipsOnDiagram(List objects);
	protected abstract void findRelationships(List objects);
	protected abstract SQLObject getSourceObject(EObject relationship);
	protected abstract SQLObject getTargetObject(EObject relationship);
	protected abstract SQLObject getOtherEnd(EObject relationship);
	protected abstract boolean isSupportedDroppedTyped(Object current);
	protected abstract Object getCurrentSQLObject(Object object);
	
	protected abstract EObject getEObjectAdapter(EObject sqlObject);
	
	private void addDrawClusterAnnotation(final Diagram diagram){
		// Marks the diagram with an annotation whose source is "cluster_annotation"; the list
		// change is handed to the plugin command manager as a Runnable instead of being made
		// directly.
		final EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("cluster_annotation");
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){

			public void run() {
				diagram.getEAnnotations().add(annotation);
			}});
	}
	
	private void enableClusters(DropObjectsRequest dropRequest){		
		if (dropRequest instanceof DropDataObjectsRequest){			
			DiagramEditPart diagramEP = (DiagramEditPart) getHost();
			Diagram diagram = diagramEP.getDiagramView().getDiagram();
			// Clusters are only requested through DropDataObjectsRequest; plain drop requests
			// never add the annotation.
			if (((DropDataObjectsRequest) dropRequest).shouldDrawClusters()){
				addDrawClusterAnnotation(diagram);
			}
		}
	}
	
	private boolean shouldArrange(DropObjectsRequest dropRequest) {
		if (dropRequest instanceof DropDataObjectsRequest) {
			return ((DropDataObjectsRequest) dropRequest).shouldArrange();
		}
		return true;
	}	
	
	protected ArrangeRequest getArrangeRequest(DropObjectsRequest dropRequest) {
		if (dropRequest instanceof DropDataObjectsRequest) {
			String arrangeRequestType = ((DropDataObjectsRequest)dropRequest).getArrangeRequestType();
			if (arrangeRequestType != null) {
				return new ArrangeRequest(arrangeRequestType);
			}
		}
		// Used when the request is not a DropDataObjectsRequest or gives no arrange type.
		return new ArrangeRequest("arrange_deferred_selection");
	}	
	
	private boolean canUndo(DropObjectsRequest dropRequest) {
		if (dropRequest instanceof DropDataObjectsRequest) {
			return ((DropDataObjectsRequest) dropRequest).canUndo();
		}
		return true;
	}
	
	protected void findObjectsOnDiagram(){
		// Fills viewMap with the View of each primary edit part, keyed by its SQL object, so that
		// isViewOnDiagram can use the map when not arranging.
		List editParts = ((DiagramEditPart)getHost()).getPrimaryEditParts();
		int n = editParts.size();
		for (int i=0;i<n;i++){
			View view = ((IGraphicalEditPart)editParts.get(i)).getNotationView();	
			Object object = getCurrentSQLObject(ViewUtil.resolveSemanticElement(view));			
			addToViewMap(object,view);		
		 }
	}
	
	protected View isViewOnDiagram(SQLObject target){
		// When arranging, the host's children are scanned live and viewMap is not used; a null
		// target returns null without scanning.
		if (shouldArrange){
			if (target != null) {
				List children = getHost().getChildren();
				Iterator iterator = children.iterator();
				while (iterator.hasNext()) {
					IGraphicalEditPart editPart = (IGraphicalEditPart) iterator.next();
					View view = editPart.getNotationView();
					EObject eObject = ((IGraphicalEditPart)editPart).resolveSemanticElement();
					Object current = getCurrentSQLObject(eObject);
					if (target.equals(current)) {
						return view;					
					}
				}
			} 
			return null;
		}
		// When not arranging, the lookup relies on the map that findObjectsOnDiagram filled
		// earlier.
		return (View)viewMap.get(target);
	}
	
	protected void addToList(List relationshipsFromObjectOnDiagram,
							List objectsToDropOnDiagram,
							Object objectOnDiagram,
							View existingView) {
		
		Iterator fkIterator = relationshipsFromObjectOnDiagram.iterator();
		while (fkIterator.hasNext()) {
			EObject relationship = (EObject) fkIterator.next();
			SQLObject target = getOtherEnd(relationship);
			// A connector is queued only when the other end is being dropped, is a different
			// object, and the object already on the diagram is not itself being dropped; that way
			// its existing view is reused rather than recreated.
			if (target != null && objectsToDropOnDiagram.contains(target) && 
					!target.equals(objectOnDiagram) && !objectsToDropOnDiagram.contains(objectOnDiagram)) {
					addToViewMap(objectOnDiagram,existingView);
					addToConnectorRelatedObjects(target);
					addRelationshipConnectors(relationship);
			}				
		}
	}
	
	protected void addToRelationshipList(DB2Alias alias,
											 List objects) {
		
		// The alias link has no model relationship, so a VirtualDiagramRelationship from alias to
		// aliased table stands in for the connector.
		Table target = alias.getAliasedTable();
		VirtualDiagramRelationship vRS = new VirtualDiagramRelationship(alias,target);
		Object view = null;
		// If the table is dropped too, both ends get new views in the connector loop; otherwise an
		// existing table view is reused and only the alias is marked.
		if (objects.contains(target)) {
			addToConnectorRelatedObjects(alias);
			addToConnectorRelatedObjects(target);
			addRelationshipConnectors(vRS);
		} else if ((view = isViewOnDiagram(target)) != null) {
			addToViewMap(target, view);
			addToConnectorRelatedObjects(alias);
			addRelationshipConnectors(vRS);
		} 
	}
	
	protected void addToRelationshipList(List relationshipList,
											 Object current,
											 List objects) {		
		Iterator fkIterator = relationshipList.iterator();
		while (fkIterator.hasNext()) {
			EObject relationship = (EObject) fkIterator.next();
			SQLObject target = getOtherEnd(relationship);
			Object view = null;
			// Same rule as the alias case, applied to each relationship's other end against the
			// dropped list, with the current object as the near end.
			if (objects.contains(target)) {
				addToConnectorRelatedObjects(current);
				addToConnectorRelatedObjects(target);
				addRelationshipConnectors(relationship);
			} else if ((view = isViewOnDiagram(target)) != null) {
				addToViewMap(target, view);
				addToConnectorRelatedObjects(current);
				addRelationshipConnectors(relationship);
			}				
		}
	}
	
	protected void addToRelationshipList(EObject relationship,
											 List objects) {
		Object view;
		EObject end = getTargetObject(relationship);
		EObject source = getSourceObject(relationship);
		// Ends already on the diagram have their views registered so the connector attaches to
		// them instead of to new views.
		if ((view = isViewOnDiagram((SQLObject)source)) != null) {
			addToViewMap(source,view);
			addToConnectorRelatedObjects(source);
		}
		if ((view = isViewOnDiagram((SQLObject)end)) != null) {
			addToViewMap(end,view);					
			addToConnectorRelatedObjects(end);
		}
		// Queued only when neither end is among the dropped objects; relationships with a dropped
		// end are left to the other hooks.
		if (!objects.contains(end) && !objects.contains(source)) {
			addRelationshipConnectors(relationship);								
		}
	}
	
	protected void addToViewMap(Object key, Object view){
		// Existing entries are never replaced, so an existing View recorded first is not
		// overwritten by a later descriptor for the same object.
		if (!viewMap.containsKey(key)){
			viewMap.put(key,view);
		}
	}
	
	protected void addToConnectorRelatedObjects(Object object){
		if (!connectorRelatedTables.contains(object)){
			connectorRelatedTables.add(object);
		}
	}
	
	protected void addRelationshipConnectors(Object relationship){
		// When arranging, duplicates are queued anyway; the viewMap check in the connector loop
		// then creates only one connector per relationship. When not arranging, duplicates and
		// already handled relationships are skipped here.
		if (shouldArrange || ((!relationshipConnectors.contains(relationship)) && !viewMap.containsKey(relationship))){
			relationshipConnectors.add(relationship);
		}
	}
	
	protected EObjectAdapter getAdapter(EObject object){
		return new EObjectAdapter(object);
	}
	
	private void addViewDescriptor(List viewDescriptors,Object descriptor){
		viewDescriptors.add(descriptor);
	}
	
	public Command getDropObjectsCommand(DropObjectsRequest dropRequest) {
		
		List viewDescriptors = new ArrayList();
		CreateConnectionViewRequest.ConnectionViewDescriptor connectionViewDescriptor = null;
		
		DataToolsCompoundCommand createConnectorsCommand = new DataToolsCompoundCommand(DND);
		
		// Both flags are stored in fields because the helpers and the inner compound command read
		// them after this point.
		shouldArrange = shouldArrange(dropRequest);
		canUndo = canUndo(dropRequest);
		
		List droppedItems = dropRequest.getObjects();
		// An empty drop yields an unexecutable command before any relationship discovery runs.
		if (droppedItems == null || droppedItems.isEmpty()) {
			return UnexecutableCommand.INSTANCE;
		}
		
		// The map is pre-filled with existing views only in non-arranging mode, matching how
		// isViewOnDiagram looks them up.
		if (!shouldArrange){
			findObjectsOnDiagram();
		}
		
		// send the dropped items to the implementing class to find out which
		// relationships are attached to them.
		findRelationships(droppedItems);
		
		//send the dropped items to the implementing class when the dropped tables 
		//have connectors to drawn that are not connected with objects in list
		findRelationshipsOnDiagram(droppedItems);
		
		//check to see if clusters should be created
		enableClusters(dropRequest);

		Iterator singleElementIterator;
		// Dropped objects without connectors get their views here; connector-related ones are
		// skipped because the connector loop creates their views. Without arranging, no plain
		// views are created here.
		if (shouldArrange){
			singleElementIterator = droppedItems.iterator();
			while (singleElementIterator.hasNext()) {
				Object dropped = singleElementIterator.next();
				Object current = getCurrentSQLObject(dropped);
				if (!connectorRelatedTables.contains(current) && isSupportedDroppedTyped(current)) {
					addViewDescriptor(viewDescriptors,
							new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter((EObject) dropped)),
							new PreferencesHint("ER_DIAGRAM_PREFERENCES")));
				}
			}
		}
		Iterator fkIterator = relationshipConnectors.iterator();
		
		
		while (fkIterator.hasNext()) {
			// either an existing View from the diagram or a new ViewDescriptor
			Object targetViewDescriptor = null;
			Object sourceViewDescriptor = null;
			EObject relationship = (EObject) fkIterator.next();
			// Alias links have no model element, so the connector is described by the null element
			// type plus the semantic hint checked later.
			if (relationship instanceof VirtualDiagramRelationship){
				connectionViewDescriptor = new CreateConnectionViewRequest.ConnectionViewDescriptor(
						NullElementType.getInstance(), 
						NULL_ELEMENT_RELATOINSHIP,
						new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
			}
			else {
				connectionViewDescriptor = new CreateConnectionViewRequest.ConnectionViewDescriptor(
				new EObjectAdapter(getEObjectAdapter(relationship)),
				new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
			}
			SQLObject targetObject = getTargetObject(relationship);
			SQLObject sourceObject = getSourceObject(relationship);
			
			if (isSupportedDroppedTyped(targetObject) && isSupportedDroppedTyped(sourceObject)){			
				// Both ends supported: if either end lacks an entry, the missing one is created.
				// For example, with the target already shown only a source descriptor is made, and
				// a self-reference gets one shared descriptor for both ends.
				if ((targetViewDescriptor = viewMap.get(targetObject)) == null ||
					(sourceViewDescriptor = viewMap.get(sourceObject)) == null) {
					if ((targetViewDescriptor = viewMap.get(targetObject)) != null) {
						sourceViewDescriptor =  
							new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter(sourceObject)),
							new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
						addToViewMap(sourceObject,sourceViewDescriptor);				
						addViewDescriptor(viewDescriptors,sourceViewDescriptor);
					} else if ((sourceViewDescriptor = viewMap.get(sourceObject)) != null) {
						targetViewDescriptor = 
							new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter(targetObject)),
							new PreferencesHint("ER_DIAGRAM_PREFERENCES"));				
						addToViewMap(targetObject,targetViewDescriptor);				
						addViewDescriptor(viewDescriptors,targetViewDescriptor);
					} else if (targetObject.equals(sourceObject)) {
						targetViewDescriptor = sourceViewDescriptor = 
							new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter(sourceObject)),
							new PreferencesHint("ER_DIAGRAM_PREFERENCES"));				
						addToViewMap(sourceObject,sourceViewDescriptor);
						addViewDescriptor(viewDescriptors,sourceViewDescriptor);
					} else {
						
						sourceViewDescriptor = 
							new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter(sourceObject)),
							new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
						targetViewDescriptor = 
							new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter(targetObject)),
							new PreferencesHint("ER_DIAGRAM_PREFERENCES"));				
						addToViewMap(sourceObject,sourceViewDescriptor);
						addToViewMap(targetObject,targetViewDescriptor);				
						addViewDescriptor(viewDescriptors,sourceViewDescriptor);
						addViewDescriptor(viewDescriptors,targetViewDescriptor);
					}
				}
				// A relationship already in viewMap has a connector queued, so repeated queue
				// entries create nothing more.
				if ((viewMap.get(relationship) == null)) {
					IAdaptable sourceAdapter;
					// New ViewDescriptors serve directly as adapters, while existing Views from
					// the diagram are wrapped in an EObjectAdapter.
					if (sourceViewDescriptor instanceof IAdaptable) {
						sourceAdapter = (IAdaptable)sourceViewDescriptor;
					} else {
						sourceAdapter = getAdapter((EObject)sourceViewDescriptor);
					}
					IAdaptable targetAdapter;
					if (targetViewDescriptor instanceof IAdaptable) {
						targetAdapter = (IAdaptable)targetViewDescriptor;
					} else {
						targetAdapter = getAdapter((EObject)targetViewDescriptor);
					}
					ICommandProxy connectorCommand = null;
					
					// if the connectionViewDescriptor is Null element then we don't want to
					// pass the element adapter instead send the view descriptor
					if (NULL_ELEMENT_RELATOINSHIP.equals(connectionViewDescriptor.getSemanticHint())){
						connectorCommand = (ICommandProxy) CreateConnectionViewRequest.getCreateCommand(
								connectionViewDescriptor, sourceAdapter, 
								targetAdapter, (DiagramEditPart) getHost());						
					} else {
						connectorCommand = (ICommandProxy) 
						CreateConnectionViewRequest.
							getCreateCommand(connectionViewDescriptor.getElementAdapter(), 
									sourceAdapter, targetAdapter, 
									(DiagramEditPart) getHost(),new PreferencesHint("ER_DIAGRAM_PREFERENCES"));						
					}				
					((AbstractOperation) connectorCommand.getICommand()).setLabel(DND);				
					createConnectorsCommand.add(connectorCommand);
					// Recording the relationship here is what stops a second connector for the
					// same relationship.
					addToViewMap(relationship,connectionViewDescriptor);				
				}			
			} else if (isSupportedDroppedTyped(targetObject) && viewMap.get(targetObject) == null){
				targetViewDescriptor = 
					new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter(targetObject)),
					new PreferencesHint("ER_DIAGRAM_PREFERENCES"));				
				addToViewMap(targetObject,targetViewDescriptor);	
				addViewDescriptor(viewDescriptors,targetViewDescriptor);
			} else if (isSupportedDroppedTyped(sourceObject) && viewMap.get(sourceObject) == null) {
				sourceViewDescriptor =  
					new CreateViewRequest.ViewDescriptor(getAdapter(getEObjectAdapter(sourceObject)),
					new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
				addToViewMap(sourceObject,sourceViewDescriptor);				
				addViewDescriptor(viewDescriptors,sourceViewDescriptor);
			}
		}
		
		CreateViewRequest createViewRequest = new CreateViewRequest(viewDescriptors);
		// All new views, including connector ends, are placed at the drop location; the arrange
		// step repositions them later.
		createViewRequest.setLocation(dropRequest.getLocation());
		Command createCommand = getHost().getCommand(createViewRequest);
		
		if (createCommand != null) {	
			createCommand.setLabel(DND);		
			// The new view adapters become the drop result and are also the only views the arrange
			// request moves.
			List result = (List) createViewRequest.getNewObject();
			dropRequest.setResult(result);
			ArrangeRequest arrangeRequest = getArrangeRequest(dropRequest);
			arrangeRequest.setViewAdaptersToArrange(result);
			Command arrangeCommand = getHost().getCommand(arrangeRequest);			
			CompoundCommand cc = new CompoundCommand(createCommand.getLabel());
			// Each part is added only if it can execute. The arrange step is added only when
			// arranging is on, so any one part can be left out.
			if (createCommand.canExecute()) {
				cc.add(createCommand);
			}
			if (createConnectorsCommand.canExecute()) {
				cc.add(createConnectorsCommand);
			}
			if (arrangeCommand != null && arrangeCommand.canExecute() && shouldArrange) {
				cc.add(arrangeCommand);
			}
			
			// The per-drop collections are emptied so the next drop starts from nothing.
			relationshipConnectors.removeAll(relationshipConnectors);
			connectorRelatedTables.removeAll(connectorRelatedTables);
			viewMap.clear();
			// If no part could execute, an unexecutable command is returned instead of an empty
			// compound.
			return !cc.isEmpty() ? cc : UnexecutableCommand.INSTANCE;
		}
		// The host gave no command for the view request; the state is still cleared before
		// returning null.
		relationshipConnectors.clear();
		connectorRelatedTables.clear();
		viewMap.clear();
		return null;
	}
}

/*
 * Rebinds the discriminator label on generalization edges to the generalization's set.
 * handleGeneralizationLabelMigration picks the top-level persisted edges bound to a
 * Generalization. migrateGeneralizationLabel decides whether to replace or add a label.
 * refactorGeneralizationSetLabelNode and addGeneralizationSetLabelNode make the edit inside the
 * data tools command manager, creating the new node through the GMF view service.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.editpolicies.DataToolsObjectAdapter;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * This handler migrates the discriminator label nodes of generalization edges
 * to label nodes bound to the generalization set.
 *
 */
public class GeneralizationLabelHandler{

	public static final String RELATIONSHIP_IE_DESCRIMINATOR_NAME = "relationship.ie.discriminator"; //$NON-NLS-1$

	public void handleGeneralizationLabelMigration(Diagram diagram) {
		Iterator<Edge> edgeIterator = diagram.getPersistedEdges().iterator();
		while(edgeIterator.hasNext() ){
			Edge edge = edgeIterator.next();
			
			if (edge != null && edge.getElement() instanceof Generalization) {				
				migrateGeneralizationLabel(edge);
			}
		}		
	}

	private void migrateGeneralizationLabel(Edge edge) {
		EList children = edge.getPersistedChildren();
		DataToolsObjectAdapter adapter = null;
		Generalization generalization = (Generalization)edge.getElement();
		
		// Without a generalization set there is nothing to bind to, so the adapter stays null and
		// the edge is left unchanged.
		if(generalization != null && generalization.getGeneralizationSet() != null){
			adapter = new DataToolsObjectAdapter(generalization.getGeneralizationSet());
		}
		// On an edge with children, only existing discriminator nodes are replaced; if none of its
		// children has the discriminator type, no label is added. For example, a name label plus a
		// discriminator bound to the Generalization ends as the name label plus a new
		// discriminator bound to the set.
		if(!children.isEmpty()){
			// Looping over a copied array keeps the removal and insertion in
			// refactorGeneralizationSetLabelNode from changing the list being walked.
			for (Object object : children.toArray()) {
				//Get rid of the old generalization set label node
				//And add a new one
				if(object instanceof Node){
					Node node = (Node)object;
					if(RELATIONSHIP_IE_DESCRIMINATOR_NAME.equals(node.getType())){
						// A discriminator node already bound to a GeneralizationSet is skipped.
						if(!(node.getElement() instanceof GeneralizationSet) && adapter != null){
							refactorGeneralizationSetLabelNode(adapter,
									edge, node);
						}
					}					
				}						
			}	
		}else{
			if(adapter != null)
				//add the new generalization set label node
				addGeneralizationSetLabelNode(adapter, edge);
		}		
	}

	/*
	 * Add Generalization set label node
	 */
	private void addGeneralizationSetLabelNode(final DataToolsObjectAdapter adapter, final Edge edge) {
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {	
        	public void run() {
        		ViewService.getInstance().createNode(
					       adapter, 
					       edge,
					       RELATIONSHIP_IE_DESCRIMINATOR_NAME, 
					       -1, true,
					       new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
        	}
        });
	}
	
	/*
	 * Get rid of the old generalization set label node
	 * And add a new one
	 */
	private void refactorGeneralizationSetLabelNode(final DataToolsObjectAdapter adapter, final Edge edge, final Node childNode) {
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {	
        	public void run() {
        		// The old node is removed before the new one is created, so the edge holds one
        		// discriminator label rather than two.
        		edge.removeChild(childNode);	
        		ViewService.getInstance().createNode(
					       adapter, 
					       edge,
					       RELATIONSHIP_IE_DESCRIMINATOR_NAME, 
					       -1, true,
					       new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
        	}
        });
		
	}
}

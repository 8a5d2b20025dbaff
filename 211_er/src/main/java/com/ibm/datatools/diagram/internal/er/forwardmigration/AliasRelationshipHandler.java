/*
 * Draws an edge from each DB2 alias shown on a diagram to the node of the table it aliases.
 * handleAliasRelationshipMigration picks the top-level nodes bound to an alias whose aliased table
 * is non-null. migrateAliasRelationship then scans the same top-level list again for the node that
 * holds that exact table object. createEdgeForAliasAndTable adds the edge inside the data tools
 * command manager. An alias whose table has no node on the diagram gets no edge.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.DB2Alias;

import java.util.Iterator;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.type.core.NullElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * This handler creates the relationship edges between DB2 aliases and their aliased tables.
 *
 */
public class AliasRelationshipHandler {
	
	public static final String NULL_ELEMENT_RELATOINSHIP = "NullElementRelationship"; //$NON-NLS-1$
	

	public void handleAliasRelationshipMigration(Diagram diagram) {
		Iterator<Node> nodeIterator = diagram.getPersistedChildren().iterator();
		while(nodeIterator.hasNext()){
			Node node = nodeIterator.next();			
			if(node != null && node.getElement() instanceof  DB2Alias 
					&& ((DB2Alias)node.getElement()).getAliasedTable() != null){			
				migrateAliasRelationship(diagram, node, (DB2Alias)node.getElement());
			}
		}		
	}
	
	private void migrateAliasRelationship(Diagram diagram, Node aliasNode, DB2Alias alias){
    	Iterator<Node> nodeIterator = diagram.getPersistedChildren().iterator();
		while(nodeIterator.hasNext()){
			Node node = nodeIterator.next();			
			// Matching is by object identity, and break keeps it to one edge per alias even if the
			// table is shown by several nodes.
			if(node != null && alias.getAliasedTable() == node.getElement()){									
				//add relationship between alias and table
				createEdgeForAliasAndTable(aliasNode, node);						
				break;
			}
		}
	}
	
	private void createEdgeForAliasAndTable(final Node aliasNode, final Node tableNode){
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {	
    		public void run() {
    			Edge edge = (Edge)ViewService.getInstance().createEdge(NullElementType.getInstance(), aliasNode.getDiagram(),
						NULL_ELEMENT_RELATOINSHIP,
						-1, new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
    			// If the view service returns no edge, source and target are not set and the alias
    			// stays unconnected.
    			if(edge!=null){
					edge.setSource(aliasNode);
					edge.setTarget(tableNode);
    			}
    		}
        });		
		
	}
}

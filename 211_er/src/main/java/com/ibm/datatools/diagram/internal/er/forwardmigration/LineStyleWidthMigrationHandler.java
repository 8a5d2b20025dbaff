/*
 * Sets the line width of selected views on a diagram to 1. handleLineStyleMigration walks the
 * top-level persisted edges bound to a foreign key, dependency, generalization or relationship. It
 * then walks the top-level persisted nodes bound to a table or entity. Each match goes to
 * migrateLineStyle, which issues one command per view. Children nested inside those nodes are not
 * visited.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.diagram.internal.er.util.StyleUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Migration handler for line style width.
 *
 */
public class LineStyleWidthMigrationHandler {
	
	public void handleLineStyleMigration(Diagram diagram){
		Iterator<Edge> edgeIterator = diagram.getPersistedEdges().iterator();
		while(edgeIterator.hasNext() ){
			Edge edge = edgeIterator.next();
			
			if (edge != null && (edge.getElement() instanceof ForeignKey 
					|| edge.getElement() instanceof Dependency 
					|| edge.getElement() instanceof Generalization 
					|| edge.getElement() instanceof Relationship)) {			
				migrateLineStyle(edge);
			}
		}	
		
		Iterator<Node> nodeIterator= diagram.getPersistedChildren().iterator();
		while(nodeIterator.hasNext() ){
			Node node = nodeIterator.next();
			
			if (node != null && (node.getElement() instanceof Table 
					|| node.getElement() instanceof Entity)) {			
				migrateLineStyle(node);
			}
		}	
	}

	/*
	 * Update line width size
	 */
	private void migrateLineStyle(final View view) {	
		// Each view gets its own command, so a diagram with 5 matching edges and 3 matching nodes
		// runs 8 commands.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {	
        	public void run() {
        		// Only a view that already has a LineStyle is changed; no style is added, so a
        		// view without one is left as it is.
        		LineStyle lineStyle = (LineStyle)view.getStyle(NotationPackage.eINSTANCE.getLineStyle());
        		if(lineStyle != null){
        			StyleUtils.setLineWidth(lineStyle, 1);
        		}
        	}
        });		
		
	}
}

package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.impl.DataShapeStyleImpl;
import com.ibm.datatools.diagram.internal.er.editpolicies.DataToolsObjectAdapter;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Style;

/**
 * Handles the migration for mqts
 */
public class MQTCompartmentHandler {

	
    /**
     * Handle the migration of mqts
     * <br>
     * Replaces a plain data shape style with a table style and creates the column and index
     * compartments (and the hierarchy compartment on dimensional diagrams) for mqt shapes
     * that have at most one persisted child.
     * @param newDiagram The diagram to migrate
     */
	public void handleMQTCompartmentMigration (Diagram newDiagram) {

		// visit all top level shapes and migrate the mqts among them
    	Iterator<Node> iter1 = newDiagram.getPersistedChildren().iterator();
    	Node node;
    	EList<Node> childrenList;
    	// The cast assumes every diagram passed here is a DataDiagram; any other Diagram fails
    	// with a ClassCastException.
    	boolean isDimensional = ((DataDiagram)newDiagram).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL;
    	while (iter1.hasNext()) {
    		node = iter1.next();
    		// Views are DerivedTables too, so they are excluded explicitly; only non-view derived
    		// tables get the mqt migration.
    		if (node.getElement() instanceof DerivedTable && !(node.getElement() instanceof ViewTable)) {
    			//Get rid of the bogus data shape style, we add a table style below instead
    	        Style style = node.getStyle(DatanotationPackage.eINSTANCE.getDataShapeStyle());
    	        // The exact class match removes only a plain data shape style, leaving any
    	        // subclass style, such as a table style, in place.
    	        if (style != null && style.getClass().equals(DataShapeStyleImpl.class)) {
        			node.getStyles().remove(style);
    	        }  	        
    	        
    			style = node.getStyle(DatanotationPackage.eINSTANCE.getTableStyle());
    			// Adding a table style only when none exists keeps a second run from stacking
    			// duplicate styles.
    			if (style == null) {
    				node.getStyles().add(DatanotationFactory.eINSTANCE.createTableStyle());
    			}
    			
    			childrenList = node.getPersistedChildren();
    			// Compartments are created only when the shape has at most one persisted child, so
    			// shapes that already hold their compartments are not given a second set.
    			if (childrenList.size() <= 1) {
    				DataToolsObjectAdapter adapter = new DataToolsObjectAdapter(node.getElement());
    				ViewService.getInstance().createNode(adapter, node, "Column.Compartment", -1, true, new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
    				ViewService.getInstance().createNode(adapter, node, "Index.Compartment", -1, true,  //$NON-NLS-1$
    				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); 	 //$NON-NLS-1$
                    //dimensional diagrams also need the hierarchy compartment
                    if (isDimensional) {
                    	// The hierarchy compartment is added after the column and index
                    	// compartments, and only on dimensional physical diagrams.
                    	ViewService.getInstance().createNode(adapter, node, "ER.Hierarchy.Compartment", -1, true,  //$NON-NLS-1$
        				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); 
                    }
    			}
    		}
    	}
	}
    
}

/*
 * Migrates a diagram to the data sort and filter styles. It first adds a filtering style and a
 * sorting style to the diagram itself, and does so on every call without checking for existing
 * ones. It then walks the top-level persisted nodes whose element is a Table or an Entity. For
 * each one that lacks a data list compartment style, it adds that style and resets the node's
 * existing sorting style to no sorting with a single natural-order ascending key.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.db.models.logical.Entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.gmf.runtime.notation.Style;

public class SortFilterHandler {

	
    /**
     * Handle the migration to data sort/filtering 
     * @param newDiagram The diagram to migrate
     */
	public void handleSortFilterMigration (Diagram newDiagram) {
        Style style;
    	Iterator<Node> iter1;
    	
    	
        // Only the diagram's own style list is touched here; node styles are handled per node in
        // the loop below.
        newDiagram.getStyles().add(NotationFactory.eINSTANCE.createFilteringStyle());
        newDiagram.getStyles().add(NotationFactory.eINSTANCE.createSortingStyle());
        iter1 = newDiagram.getPersistedChildren().iterator();
    	Node node;
    	
		while (iter1.hasNext()) {
			node = iter1.next();
			if (node.getElement() instanceof Table || node.getElement() instanceof Entity) {
				// check to see if this node is already migrated to the Data Style sheet
				// look for the data style sheet - if it exists, skip this node
				style = node.getStyle(DatanotationPackage.eINSTANCE.getDataListCompartmentStyle());
				// A node that was already handled carries this style, so running the migration
				// twice leaves it as it is.
				if (style == null) {
			    	node.getStyles().add(DatanotationFactory.eINSTANCE.createDataListCompartmentStyle());

			    	// This read happens after the compartment style is added. Only nodes that
			    	// already own a SortingStyle are changed; no sorting style is created for
			    	// nodes without one.
			    	SortingStyle dataSortingStyle =(SortingStyle) node.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
			        if (dataSortingStyle != null) {
				        // The new keys map holds exactly one entry, the string form of the NATURAL
				        // sorting kind mapped to ASCENDING. It replaces any keys the style held
				        // before, and the sorting mode itself is set to NONE.
				        Map<String, SortingDirection> sortingKeysMap = new HashMap<String, SortingDirection>();
				        sortingKeysMap.put(DataSortingKind.NATURAL_LITERAL.toString(), SortingDirection.ASCENDING_LITERAL);
				        dataSortingStyle.setSorting(Sorting.NONE_LITERAL);
				        dataSortingStyle.setSortingKeys(sortingKeysMap);
			        }
				}
			}
		}
	}
}

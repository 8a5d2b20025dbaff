/*
 * Builds an edit part for each model object by checking its runtime type, then attaches the object
 * to that part as its model.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.HierarchyDiagram;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.Relationship;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.Table;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * A factory for creating HierarchyDiagram parts.
 *  
 */
public class HierarchyEditPartFactory implements EditPartFactory {
    @Override
	public EditPart createEditPart(EditPart context, Object hierarchyElement) {
		// Throws for unsupported types before setModel is reached.
		EditPart part = getPartForElement(hierarchyElement);
		part.setModel(hierarchyElement);
		return part;
	}

	private EditPart getPartForElement(Object hierarchyElement) {
		// The checks run in this order, so the first matching type decides the part.
		if (hierarchyElement instanceof HierarchyDiagram) {
			return new DiagramEditPart("Diagram");
		}
		if (hierarchyElement instanceof Table) {
			// The table's name is read once here; the part keeps that string as its label.
			return new TableEditPart(((Table)hierarchyElement).getName());
		}
		if (hierarchyElement instanceof Relationship) {
			return new RelationshipEditPart();
		}
		// Both null and unknown types end here; the message names the class, or "null".
		throw new RuntimeException("Can't create part for model element: " + 
			((hierarchyElement != null) ? 
				hierarchyElement.getClass().getName() : "null"));
	}
}

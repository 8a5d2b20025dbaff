/*
 * Maps each model object of the browser diagram to a new edit part of its kind by testing its type
 * in a fixed order. The context part is not used. Any other object gets null, which leaves it
 * without an edit part.
 */
package com.ibm.datatools.metadata.server.browser.ui.factories;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.HierarchyLinkEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.RelationshipLinkEditPart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * The edit parts of the server browser's diagram: the diagram, its nodes, and the hierarchy and
 * relationship links between them.
 */
public class GraphicalEditPartsFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof Diagram) {
			return new DiagramEditPart((Diagram) model);
		}
		if (model instanceof Node) {
			return new DiagramNodeEditPart((Node) model);
		}
		if (model instanceof HierarchyLink) {
			// The hierarchy link part's constructor stores itself on the model, so the link holds
			// the part made here.
			return new HierarchyLinkEditPart((HierarchyLink) model);
		}
		if (model instanceof RelationshipLink) {
			return new RelationshipLinkEditPart((RelationshipLink) model);
		}
		return null;
	}
}

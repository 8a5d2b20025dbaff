// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest of the graphical
// modelling runtime (not served): a GEF request to show the elements related to the selected shapes, by the
// relationship types, levels and direction given; it keeps the shapes the showing added.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.common.ui.dialogs.ExpansionType;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Request;

public class ShowRelatedElementsRequest extends Request {

	public static final String REQ_SHOW_RELATED_ELEMENTS = "show_related_elements"; //$NON-NLS-1$

	private List selectedShapes;

	private List relationshipTypes;

	private int levels;

	private String direction;

	private List relatedShapes = new ArrayList();

	public ShowRelatedElementsRequest(List selectedShapes, List relationshipTypes, boolean expand, int levels,
			String direction) {
		super(REQ_SHOW_RELATED_ELEMENTS);
		this.selectedShapes = selectedShapes;
		this.relationshipTypes = relationshipTypes;
		this.levels = levels;
		this.direction = direction;
	}

	public List getSelectedShapes() {
		return selectedShapes;
	}

	public int getLevels() {
		return levels;
	}

	public String getDirection() {
		return direction;
	}

	/** The view adapters of the shapes added to show the related elements. */
	public List getRelatedShapes() {
		return relatedShapes;
	}

	/** The relationship types to follow (those asked for). */
	public List getRelationshipsToShow() {
		return relationshipTypes;
	}

	/** Which relationships to follow, from the direction asked ("Incoming", "Outgoing", else both). */
	public ExpansionType getExpansionType() {
		if (ExpansionType.INCOMING.getName().equalsIgnoreCase(direction)) {
			return ExpansionType.INCOMING;
		}
		if (ExpansionType.OUTGOING.getName().equalsIgnoreCase(direction)) {
			return ExpansionType.OUTGOING;
		}
		return ExpansionType.BOTH;
	}
}

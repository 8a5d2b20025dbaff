/*
 * Base for labels on IE relationship connections, giving each label type a default snap-back
 * offset and a point along the connection to sit at.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts;

import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERLabelEditPart;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.notation.View;

public abstract class IELabelEditPart extends ERLabelEditPart {

	// default offsets of the IE relationship labels
	static {
		registerSnapBackPosition("relationship.ie.name", new Point(
				DiagramUtil.MAP0, DiagramUtil.MAP_20));
		registerSnapBackPosition("relationship.ie.parent.name", new Point(
				DiagramUtil.MAP0, DiagramUtil.MAP_15));
		registerSnapBackPosition("relationship.ie.child.name", new Point(
				DiagramUtil.MAP0, DiagramUtil.MAP_15));
		registerSnapBackPosition("relationship.ie.ri", new Point(
				DiagramUtil.MAP0, DiagramUtil.MAP_15));
		registerSnapBackPosition("relationship.ie.discriminator", new Point(
				DiagramUtil.MAP0, DiagramUtil.MAP_15));
	}

	public IELabelEditPart(View view) {
		super(view);
	}

	public int getKeyPoint() {

		// map default position of the labels
		// (2: connection source, 3: connection target, 4: middle)
		if (getSemanticType().equals("relationship.ie.parent.name")) {
			return 2;
		} else if (getSemanticType().equals("relationship.ie.child.name")) {
			return 3;
		} else if (getSemanticType().equals("relationship.ie.ri")) {
			return 3;
		} else if (getSemanticType().equals("relationship.ie.name")) {
			return 4;
		} else {
			return 4;
		}
	}

}

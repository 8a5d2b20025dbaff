package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERForeignKeyRelationshipEditPart;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Relationship acting as an obstacle whose path its label is laid out against.
 */
public class ILogForeignKeyRelationshipEditPart extends
		ERForeignKeyRelationshipEditPart implements IObstacleEditPart {

	public ILogForeignKeyRelationshipEditPart(View view) {
		super(view);
	}

	/**
	 * Label EPs of this relationship are its direct child EPs that are label EPs
	 */
	public Collection<ILabelEditPart> getLabels() {
		// Collects every direct child that is an ILabelEditPart; may be empty.
		Collection<ILabelEditPart> labels = new ArrayList<ILabelEditPart>();
		for (Object child : this.getChildren()) {
			if (child instanceof ILabelEditPart) {
				labels.add((ILabelEditPart) child);
			}
		}
		return labels;
	}
}

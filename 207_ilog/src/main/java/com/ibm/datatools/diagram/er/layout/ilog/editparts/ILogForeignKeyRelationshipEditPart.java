package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERForeignKeyRelationshipEditPart;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;

import java.util.Collection;
import java.util.Collections;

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
	 * Label EP of this relationship is the first direct child EP
	 */
	public Collection<ILabelEditPart> getLabels() {
		// Throws IndexOutOfBoundsException with no children, and ClassCastException if the first
		// child is not an ILabelEditPart. Further children are never reported.
		ILabelEditPart label = (ILabelEditPart) this.getChildren().get(0);
		return Collections.singleton(label);
	}
}

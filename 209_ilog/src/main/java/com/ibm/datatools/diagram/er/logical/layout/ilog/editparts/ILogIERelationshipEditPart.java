package com.ibm.datatools.diagram.er.logical.layout.ilog.editparts;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipEditPart;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.gmf.runtime.notation.View;

/**
 * This editpart implements the interface IObstacleEditPart,
 * so that the target editpart is considered as an obstacle by the label layout feature of JViews.
 * Its first child is reported to the label layout feature as its label.
 */
public class ILogIERelationshipEditPart 
	extends IERelationshipEditPart 
	implements IObstacleEditPart {
	
	/**
	 * Constructor of ILogIERelationshipEditPart. It takes a "View" instance as a parameter.
	 * This view is the GMF "model" object associated to the related editpart.
	 */
	public ILogIERelationshipEditPart(View view) {
		super(view);
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart#getLabels()
	 */
	public Collection<ILabelEditPart> getLabels() {
		// Assumes at least one child and that the first child is an ILabelEditPart. With no
		// children get(0) throws IndexOutOfBoundsException, and a different first child throws
		// ClassCastException.
		ILabelEditPart label = (ILabelEditPart)getChildren().get(0);
		
		// Only this single label is reported, even when the relationship has more children.
		return Collections.singleton(label);
	}
}

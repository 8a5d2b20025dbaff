package com.ibm.datatools.diagram.er.logical.layout.ilog.editparts;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipEditPart;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.gmf.runtime.notation.View;

/**
 * This editpart implements the interface IObstacleEditPart,
 * so that the target editpart is considered as an obstacle by the label layout feature of JViews.
 * Its label children are reported to the label layout feature as its labels.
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
		// Every child that is an ILabelEditPart is reported as a label; other children are skipped.
		Collection<ILabelEditPart> labels = new ArrayList<ILabelEditPart>();
		for (Object child : getChildren()) {
			if (child instanceof ILabelEditPart) {
				labels.add((ILabelEditPart)child);
			}
		}
		
		return labels;
	}
}

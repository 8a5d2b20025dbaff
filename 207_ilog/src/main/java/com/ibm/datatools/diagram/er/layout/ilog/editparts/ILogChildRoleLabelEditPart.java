/*
 * Adapts the ER child-role label to the annealing label layout by building a polyline label
 * descriptor that ties the label to its parent relationship edit part.
 */
package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERChildRoleLabelEditPart;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;
import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingLabelDescriptor;
import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingPolylineLabelDescriptor;

import org.eclipse.gmf.runtime.notation.View;

public class ILogChildRoleLabelEditPart extends ERChildRoleLabelEditPart implements ILabelEditPart{

	public ILogChildRoleLabelEditPart(View view) {
		super(view);
	}

	@Override
	public IlvAnnealingLabelDescriptor createLabelDescriptor() {
		IObstacleEditPart obsEP = getRelatedObstacle();
		// A parent that is not an IObstacleEditPart gives null instead of a descriptor, so callers
		// must expect null here.
		if (obsEP == null)
			return null;
		IlvAnnealingPolylineLabelDescriptor labelDescriptor = new IlvAnnealingPolylineLabelDescriptor(
				this, obsEP, 0,
				1,
				0,
				0);
		labelDescriptor.setAutoCorrect(true);
		// The label prefers a distance of 10 from the path and may move up to 50 away from it.
		labelDescriptor.setPreferredDistFromPath(10);
		labelDescriptor.setMaxDistFromPath(50);


	return labelDescriptor;
	}

	public IObstacleEditPart getRelatedObstacle() {
		if (this.getParent() instanceof IObstacleEditPart)
			return (IObstacleEditPart) this.getParent();
		return null;
	}
}

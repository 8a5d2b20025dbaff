/*
 * Lets the JViews label layout place this child-role label. It finds its obstacle parent and
 * builds a polyline label descriptor tied to that parent.
 */
package com.ibm.datatools.diagram.er.logical.layout.ilog.editparts;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IEChildRoleEditPart;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;
import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingLabelDescriptor;
import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingPolylineLabelDescriptor;

import org.eclipse.gmf.runtime.notation.View;

public class ILogIEChildRoleLabelEditPart extends IEChildRoleEditPart implements
		ILabelEditPart {
	public ILogIEChildRoleLabelEditPart(View view) {
		super(view);
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#createLabelDescriptor()
	 */
	public IlvAnnealingLabelDescriptor createLabelDescriptor() {
		IObstacleEditPart obsEP = getRelatedObstacle();
		// With no obstacle parent there is no path to follow, so null is returned.
		if (obsEP == null) {
			return null;
		}
		IlvAnnealingPolylineLabelDescriptor p = new IlvAnnealingPolylineLabelDescriptor(this, obsEP, 0, 1, 0, 0);
		
		// Auto-correct is on, and the layout aims for a distance of 10 from the path, allowing up
		// to 50.
		p.setAutoCorrect(true);
		p.setPreferredDistFromPath(10);
		p.setMaxDistFromPath(50);
		return p;
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#getRelatedObstacle()
	 */
	public IObstacleEditPart getRelatedObstacle() {
		// Only a parent that is itself an obstacle edit part counts; any other parent gives null.
		if (getParent() instanceof IObstacleEditPart) {
			return ((IObstacleEditPart) getParent());
		}
		return null;
	}
}

package com.ibm.datatools.diagram.er.logical.layout.ilog.editparts;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERIEditPart;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;
import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingLabelDescriptor;
import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingPolylineLabelDescriptor;

import org.eclipse.gmf.runtime.notation.View;

/**
 * This editpart implements the interface ILabelEditPart,
 * in order to be managed by the label layout feature of JViews.
 * JViews / GraphLayout supports three type of labels. Center labels, path labels and label free labels.
 * The central label are always kept in the center of a target editpart (node / link / port).
 * The path labels are moved along the "path" of the target. The path label can be either
 * free (to be moved during the layout process) or incompressible (kept at a constant distance from the path).
 * The label free label can be placed according to the users wishes, and will be similarly handled by the label layout
 * feature
 */
public class ILogIERILabelEditPart
		extends IERIEditPart
		implements ILabelEditPart {

	public ILogIERILabelEditPart(View view) {
		super(view);
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#createLabelDescriptor()
	 */
	public IlvAnnealingLabelDescriptor createLabelDescriptor() {
		IObstacleEditPart obsEP = getRelatedObstacle();
		// No descriptor is created when the parent is not an obstacle. The caller receives null
		// for this label.
		if (obsEP == null) {
			return null;
		}
		IlvAnnealingPolylineLabelDescriptor p = new IlvAnnealingPolylineLabelDescriptor(this, obsEP, 0, 1, 0, 0);
		
		p.setAutoCorrect(true);
		// The label prefers a distance of 10 from the path and may move out to 50. The preferred
		// distance should stay at or below the maximum.
		p.setPreferredDistFromPath(10);
		p.setMaxDistFromPath(50);
		return p;
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#getRelatedObstacle()
	 */
	public IObstacleEditPart getRelatedObstacle() {
		// Only the immediate parent counts as the related obstacle. Any other ancestor is ignored
		// even if it implements IObstacleEditPart.
		if (getParent() instanceof IObstacleEditPart) {
			return ((IObstacleEditPart) getParent());
		}
		return null;
	}
}

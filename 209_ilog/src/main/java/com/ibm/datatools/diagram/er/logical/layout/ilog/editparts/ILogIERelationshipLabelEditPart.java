package com.ibm.datatools.diagram.er.logical.layout.ilog.editparts;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipNameLabelEditPart;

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
public class ILogIERelationshipLabelEditPart
		extends IERelationshipNameLabelEditPart
		implements ILabelEditPart {

	/**
	 * Constructor of ILogIERelationshipLabelEditPart. It takes a "View" instance as a parameter.
	 * This view is the GMF "model" object associated to the related editpart.
	 */
	public ILogIERelationshipLabelEditPart(View view) {
		super(view);
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#createLabelDescriptor()
	 */
	public IlvAnnealingLabelDescriptor createLabelDescriptor() {
		IObstacleEditPart obsEP = getRelatedObstacle();
		// A null obstacle leads to a null descriptor. This happens exactly when getRelatedObstacle
		// finds that the parent is not an IObstacleEditPart.
		if (obsEP == null) {
			return null;
		}
		IlvAnnealingPolylineLabelDescriptor p = new IlvAnnealingPolylineLabelDescriptor(this, obsEP, 0, 1, 0, 0);
		
		p.setAutoCorrect(true);
		// The label prefers 10 from the path and may be placed at most 50 away. Raising the
		// preferred value past the maximum would contradict that limit. The same values appear in
		// the sibling label edit parts.
		p.setPreferredDistFromPath(10);
		p.setMaxDistFromPath(50);
		return p;
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#getRelatedObstacle()
	 */
	public IObstacleEditPart getRelatedObstacle() {
		// Only the direct parent is tested. With a non-obstacle parent this returns null, so
		// createLabelDescriptor returns null as well.
		if (getParent() instanceof IObstacleEditPart) {
			return (IObstacleEditPart) getParent();
		}
		return null;
	}
}

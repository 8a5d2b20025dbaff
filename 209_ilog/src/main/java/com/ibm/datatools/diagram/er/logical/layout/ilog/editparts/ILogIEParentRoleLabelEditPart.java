package com.ibm.datatools.diagram.er.logical.layout.ilog.editparts;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IEParentRoleEditPart;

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
public class ILogIEParentRoleLabelEditPart
		extends IEParentRoleEditPart
		implements ILabelEditPart {

	public ILogIEParentRoleLabelEditPart(View view) {
		super(view);
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#createLabelDescriptor()
	 */
	public IlvAnnealingLabelDescriptor createLabelDescriptor() {
		IObstacleEditPart obsEP = getRelatedObstacle();
		// A null obstacle means the parent is not an obstacle edit part. The method returns null
		// rather than build a descriptor with no obstacle.
		if (obsEP == null) {
			return null;
		}
		IlvAnnealingPolylineLabelDescriptor p = new IlvAnnealingPolylineLabelDescriptor(this, obsEP, 0, 1, 0, 0);
		
		p.setAutoCorrect(true);
		// The preferred distance of 10 lies inside the maximum of 50. The same pair is used by the
		// other label edit parts here, so change them together to keep labels consistent.
		p.setPreferredDistFromPath(10);
		p.setMaxDistFromPath(50);
		return p;
	}

	/**
	 * @see ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart#getRelatedObstacle()
	 */
	public IObstacleEditPart getRelatedObstacle() {
		// The parent is the only candidate. There is no search further up the edit part tree, so
		// the result depends on where this part is attached.
		if (getParent() instanceof IObstacleEditPart) {
			return ((IObstacleEditPart) getParent());
		}
		return null;
	}
}

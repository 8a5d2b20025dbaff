// Stand-in for ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart of the graph layout library (another
// product, not served): an edit part whose figure is a label the label layout places, near the obstacle it
// belongs to.
package ilog.views.eclipse.graphlayout.labellayout;

import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingLabelDescriptor;

import org.eclipse.gef.GraphicalEditPart;

public interface ILabelEditPart extends GraphicalEditPart {

	/** How the label is to be placed (null: the label is not placed by the layout). */
	IlvAnnealingLabelDescriptor createLabelDescriptor();

	/** The obstacle (link or node) the label belongs to, or null. */
	IObstacleEditPart getRelatedObstacle();
}

// Stand-in for ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart of the graph layout library (another
// product, not served): an edit part (a link or node) that labels are placed about and must not overlap.
package ilog.views.eclipse.graphlayout.labellayout;

import java.util.Collection;

import org.eclipse.gef.GraphicalEditPart;

public interface IObstacleEditPart extends GraphicalEditPart {

	/** The labels that belong to this obstacle. */
	Collection<ILabelEditPart> getLabels();
}

// Stand-in for ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingLabelDescriptor of the
// graph layout library (another product, not served): what the label layout knows of one label: the label, the
// obstacle it belongs to and where it is to go.
package ilog.views.eclipse.graphlayout.runtime.labellayout.annealing;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;

import org.eclipse.draw2d.geometry.Point;

public abstract class IlvAnnealingLabelDescriptor {

	private final ILabelEditPart label;

	private final IObstacleEditPart obstacle;

	private boolean autoCorrect;

	protected IlvAnnealingLabelDescriptor(ILabelEditPart label, IObstacleEditPart obstacle) {
		this.label = label;
		this.obstacle = obstacle;
	}

	public ILabelEditPart getLabel() {
		return label;
	}

	public IObstacleEditPart getRelatedObstacle() {
		return obstacle;
	}

	/** Whether a placement out of the allowed range is brought back into it. */
	public void setAutoCorrect(boolean autoCorrect) {
		this.autoCorrect = autoCorrect;
	}

	public boolean isAutoCorrect() {
		return autoCorrect;
	}

	/** The centre the label is to have, from the current figures of the label and its obstacle (null: none). */
	public abstract Point getPreferredCenter();
}

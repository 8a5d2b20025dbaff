// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.DecorationEditPolicy of the graphical
// modelling runtime (not served): the decorators of the decorator service installed on the host (through
// its DecoratorTarget) are activated, refreshed and deactivated with it. Shape decorations sit on the host
// figure's border at a direction; they go on the decoration layers of the viewer.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.DecoratorService;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;

public class DecorationEditPolicy extends AbstractEditPolicy {

	/** The decorators installed on the host, by key. */
	protected Map decorators;

	/** The host as decorators see it. */
	public abstract class DecoratorTarget implements IDecoratorTarget {

		public DecoratorTarget() {
		}

		public Object getAdapter(Class adapter) {
			return getHost().getAdapter(adapter);
		}

		/** The draw2d position of a direction. */
		protected int getPositionConstant(Direction direction) {
			return direction == null ? PositionConstants.CENTER : direction.getValue();
		}

		/** The viewer's layer of that name; the handle layer where the viewer has none. */
		protected IFigure getLayer(Object layer) {
			LayerManager manager = (LayerManager) getHost().getViewer().getEditPartRegistry().get(LayerManager.ID);
			IFigure figure = manager == null ? null : manager.getLayer(layer);
			return figure != null || manager == null ? figure : manager.getLayer(LayerConstants.HANDLE_LAYER);
		}

		public void removeDecoration(IDecoration decoration) {
			if (decoration.getParent() != null) {
				decoration.getParent().remove(decoration);
			}
		}
	}

	public void activate() {
		if (decorators == null) {
			decorators = new HashMap();
			IDecoratorTarget target = createDecoratorTarget();
			if (target != null) {
				DecoratorService.getInstance().createDecorators(target);
			}
		}
		for (Iterator i = decorators.values().iterator(); i.hasNext();) {
			((IDecorator) i.next()).activate();
		}
	}

	public void deactivate() {
		if (decorators != null) {
			for (Iterator i = decorators.values().iterator(); i.hasNext();) {
				((IDecorator) i.next()).deactivate();
			}
			decorators.clear();
		}
	}

	public void refresh() {
		if (decorators != null) {
			for (Iterator i = decorators.values().iterator(); i.hasNext();) {
				((IDecorator) i.next()).refresh();
			}
		}
	}

	/** The target given to the decorator service; subclasses with their own target override it. */
	protected IDecoratorTarget createDecoratorTarget() {
		return null;
	}
}

// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutEditPartProvider of the
// graphical modelling runtime (not served): a layout provider that also lays out edit parts (as commands).
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractLayoutEditPartProvider extends AbstractProvider implements ILayoutNodeProvider {

	/** The command laying out the children of a container edit part. */
	public abstract Command layoutEditParts(GraphicalEditPart containerEditPart, IAdaptable layoutHint);

	/** The command laying out the edit parts selected. */
	public abstract Command layoutEditParts(List selectedObjects, IAdaptable layoutHint);

	/** Lays out the nodes through the edit parts of their views (the hint adapts to an edit part of the viewer). */
	public Runnable layoutLayoutNodes(List layoutNodes, boolean offsetFromBoundingBox, IAdaptable layoutHint) {
		IGraphicalEditPart gep = (IGraphicalEditPart) layoutHint.getAdapter(IGraphicalEditPart.class);
		Map registry = gep.getViewer().getEditPartRegistry();
		List editparts = new ArrayList(layoutNodes.size());
		for (Iterator nodes = layoutNodes.iterator(); nodes.hasNext();)
			editparts.add(registry.get(((ILayoutNode) nodes.next()).getNode()));
		final Command command = layoutEditParts(editparts, layoutHint);
		return new Runnable() {
			public void run() {
				if (command != null && command.canExecute())
					command.execute();
			}
		};
	}

	/** The container view of the first node of a layout node operation; null for another operation. */
	protected View getContainer(IOperation operation) {
		if (operation instanceof ILayoutNodeOperation) {
			List nodes = ((ILayoutNodeOperation) operation).getLayoutNodes();
			if (!nodes.isEmpty())
				return ViewUtil.getContainerView(((ILayoutNode) nodes.get(0)).getNode());
		}
		return null;
	}
}

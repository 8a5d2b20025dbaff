// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy of the graphical
// modelling runtime (not served): GEF's XY layout policy (served 3.2) on notation nodes: moving or
// resizing a child sets the bounds of its node; views created at a location are placed there.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

public class XYLayoutEditPolicy extends org.eclipse.gef.editpolicies.XYLayoutEditPolicy {

	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		View view = (View) child.getModel();
		return new ICommandProxy(new SetBoundsCommand(((IGraphicalEditPart) getHost()).getEditingDomain(), view,
				(IAdaptable) null, (Rectangle) constraint));
	}

	/** Places the views a create-view request makes at the request's location. */
	protected Command getCreateCommand(CreateRequest request) {
		if (!(request instanceof CreateViewRequest) || request.getLocation() == null) {
			return null;
		}
		Rectangle r = new Rectangle(request.getLocation(), request.getSize() == null ? new org.eclipse.draw2d.geometry.Dimension(-1, -1) : request.getSize());
		getLayoutContainer().translateToRelative(r);
		getLayoutContainer().translateFromParent(r);
		r.translate(getLayoutOrigin().getNegated());
		CompoundCommand command = new CompoundCommand();
		for (Iterator i = ((CreateViewRequest) request).getViewDescriptors().iterator(); i.hasNext();) {
			IAdaptable descriptor = (IAdaptable) i.next();
			command.add(new ICommandProxy(new SetBoundsCommand(((IGraphicalEditPart) getHost()).getEditingDomain(), null,
					descriptor, r.getCopy())));
			r.translate(10, 10);
		}
		return command.unwrap();
	}

	/** Sets the bounds of a node (given, or the view a descriptor has made by then). */
	static class SetBoundsCommand extends AbstractTransactionalCommand {

		private final View view;

		private final IAdaptable viewAdapter;

		private final Rectangle bounds;

		SetBoundsCommand(TransactionalEditingDomain domain, View view, IAdaptable viewAdapter, Rectangle bounds) {
			super(domain, "Set bounds", Collections.EMPTY_LIST); //$NON-NLS-1$
			this.view = view;
			this.viewAdapter = viewAdapter;
			this.bounds = bounds;
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
			View target = view != null ? view : (View) viewAdapter.getAdapter(View.class);
			if (target instanceof Node) {
				Node node = (Node) target;
				Bounds b = node.getLayoutConstraint() instanceof Bounds ? (Bounds) node.getLayoutConstraint()
						: NotationFactory.eINSTANCE.createBounds();
				b.setX(bounds.x);
				b.setY(bounds.y);
				b.setWidth(bounds.width);
				b.setHeight(bounds.height);
				if (node.getLayoutConstraint() != b) {
					node.setLayoutConstraint(b);
				}
			}
			return CommandResult.newOKCommandResult();
		}
	}

	Point origin() {
		return getLayoutOrigin();
	}
}

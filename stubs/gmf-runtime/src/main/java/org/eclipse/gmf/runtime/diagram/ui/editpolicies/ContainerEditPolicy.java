// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy of the graphical
// modelling runtime (not served): GEF's container policy (served 3.2) of a diagram element: arranges its
// children (ArrangeRequest: by default in rows, left to right, at their preferred sizes) and pastes views
// into it (PasteCommand).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;

public class ContainerEditPolicy extends org.eclipse.gef.editpolicies.ContainerEditPolicy {

	public Command getCommand(Request request) {
		if (request instanceof ArrangeRequest) {
			return getArrangeCommand((ArrangeRequest) request);
		}
		if (request instanceof PasteViewRequest) {
			return getPasteCommand((PasteViewRequest) request);
		}
		return super.getCommand(request);
	}

	/** Places the parts to arrange (else all the host's children) in rows, each at its preferred size. */
	protected Command getArrangeCommand(ArrangeRequest request) {
		if (!(getHost() instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart)) {
			return null;
		}
		org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart host = (org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) getHost();
		java.util.List parts = request.getPartsToArrange() == null || request.getPartsToArrange().isEmpty() ? host.getChildren()
				: request.getPartsToArrange();
		org.eclipse.gef.commands.CompoundCommand command = new org.eclipse.gef.commands.CompoundCommand();
		int gap = 40, rowWidth = 1000, x = gap, y = gap, rowHeight = 0;
		for (java.util.Iterator it = parts.iterator(); it.hasNext();) {
			Object next = it.next();
			if (!(next instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart)
					|| !(((org.eclipse.gef.EditPart) next).getModel() instanceof org.eclipse.gmf.runtime.notation.Node)) {
				continue;
			}
			org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart part = (org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) next;
			org.eclipse.draw2d.geometry.Dimension size = part.getFigure().getPreferredSize();
			if (x > gap && x + size.width > rowWidth) {
				x = gap;
				y += rowHeight + gap;
				rowHeight = 0;
			}
			command.add(new org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy(new org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand(
					host.getEditingDomain(), "Arrange", part, new org.eclipse.draw2d.geometry.Point(x, y)))); //$NON-NLS-1$
			x += size.width + gap;
			rowHeight = Math.max(rowHeight, size.height);
		}
		return command.isEmpty() ? null : command;
	}

	/** Pastes the request's clipboard data into the host's view (a PasteCommand). */
	protected Command getPasteCommand(PasteViewRequest request) {
		if (!(getHost() instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart)) {
			return null;
		}
		org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart host = (org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) getHost();
		return new org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy(new org.eclipse.gmf.runtime.diagram.ui.commands.PasteCommand(
				host.getEditingDomain(), "Paste", host.getNotationView(), request.getData(), //$NON-NLS-1$
				org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil.getMapMode(host.getFigure())));
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}

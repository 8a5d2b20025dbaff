// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand of the graphical modelling
// runtime (not served): moves and/or resizes a node view: sets the location and/or size of its bounds.
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

public class SetBoundsCommand extends AbstractTransactionalCommand {

	private final IAdaptable adapter;

	private final Point location;

	private final Dimension size;

	public SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter, Rectangle bounds) {
		this(editingDomain, label, adapter, bounds.getLocation(), bounds.getSize());
	}

	public SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter, Point location) {
		this(editingDomain, label, adapter, location, null);
	}

	public SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter, Dimension size) {
		this(editingDomain, label, adapter, null, size);
	}

	private SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter,
			Point location, Dimension size) {
		super(editingDomain, label, null);
		this.adapter = adapter;
		this.location = location == null ? null : location.getCopy();
		this.size = size == null ? null : size.getCopy();
	}

	public boolean canExecute() {
		return adapter != null && adapter.getAdapter(View.class) instanceof Node && super.canExecute();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		View view = adapter == null ? null : (View) adapter.getAdapter(View.class);
		if (!(view instanceof Node)) {
			return CommandResult.newErrorCommandResult("No node to set the bounds of"); //$NON-NLS-1$
		}
		Node node = (Node) view;
		Bounds bounds = node.getLayoutConstraint() instanceof Bounds ? (Bounds) node.getLayoutConstraint() : null;
		if (bounds == null) {
			bounds = NotationFactory.eINSTANCE.createBounds();
			node.setLayoutConstraint(bounds);
		}
		if (location != null) {
			bounds.setX(location.x);
			bounds.setY(location.y);
		}
		if (size != null) {
			bounds.setWidth(size.width);
			bounds.setHeight(size.height);
		}
		return CommandResult.newOKCommandResult();
	}
}

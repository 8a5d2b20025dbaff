// Stand-in for ilog.views.eclipse.graphlayout.gmf.commands.GMFPerformLayoutCommand of the graph layout library
// (another product, not served): lays out a GMF diagram: runs the graph layout (then the link layout, where there
// is one) or the link layout alone on the diagram's graph model and sets the nodes' new locations and the links'
// bend points on their views (a hierarchical layout used as link layout shapes the links only); undone and redone
// as one. Labels are placed by their descriptors as the links are drawn, so the label layout changes no view.
package ilog.views.eclipse.graphlayout.gmf.commands;

import ilog.views.eclipse.graphlayout.commands.PerformLayoutCommand;
import ilog.views.eclipse.graphlayout.gmf.source.GMFLayoutSource;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.RelativeBendpoints;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint;

public class GMFPerformLayoutCommand extends PerformLayoutCommand {

	private CompoundCommand changes;

	public GMFPerformLayoutCommand(ILayoutSource layoutSource, int layoutType) {
		super(layoutSource, layoutType);
	}

	public boolean canExecute() {
		if (!(getLayoutSource() instanceof GMFLayoutSource)) {
			return false;
		}
		return getLayoutType() == GRAPH_LAYOUT ? getLayoutSource().getGraphLayout() != null
				: getLayoutType() == LINK_LAYOUT && getLayoutSource().getLinkLayout() != null;
	}

	public void execute() {
		GMFLayoutSource source = (GMFLayoutSource) getLayoutSource();
		IlvGraphModel model = source.createGraphModel();
		boolean nodes = getLayoutType() == GRAPH_LAYOUT;
		if (nodes) {
			run(source.getGraphLayout(), model);
		}
		if (source.getLinkLayout() != null) {
			IlvGraphLayout links = source.getLinkLayout();
			if (links instanceof IlvHierarchicalLayout) {
				((IlvHierarchicalLayout) links).layoutLinks(model);
			} else {
				run(links, model);
			}
		}
		View diagram = source.getView();
		TransactionalEditingDomain domain = diagram == null ? null : TransactionUtil.getEditingDomain(diagram);
		changes = new CompoundCommand(getLabel());
		if (nodes) {
			for (Object node : model.getNodes()) {
				View view = (View) ((EditPart) node).getModel();
				changes.add(new ICommandProxy(new SetBoundsCommand(domain, getLabel(), new EObjectAdapter(view),
						model.getBounds(node).getLocation())));
			}
		}
		for (Object link : model.getLinks()) {
			List<Point> points = model.getLinkPoints(link);
			Object edge = ((EditPart) link).getModel();
			if (points != null && edge instanceof Edge) {
				changes.add(new ICommandProxy(new SetLinkPointsCommand(domain, (Edge) edge, points,
						model.getBounds(model.getFrom(link)), model.getBounds(model.getTo(link)))));
			}
		}
		if (changes.canExecute()) {
			changes.execute();
		}
	}

	private static void run(IlvGraphLayout layout, IlvGraphModel model) {
		layout.attach(model);
		try {
			layout.performLayout();
		} finally {
			layout.detach();
		}
	}

	public boolean canUndo() {
		return changes != null && changes.canUndo();
	}

	public void undo() {
		changes.undo();
	}

	public void redo() {
		changes.redo();
	}

	/** Whether the layout's moves are animated on the diagram (they are not). */
	protected boolean isAnimationEnabled(DiagramEditPart diagramEditPart) {
		return false;
	}

	public boolean isAnimationEnabled() {
		return false;
	}

	/** Sets a link's bend points, relative to the centres of its two nodes as they are after the layout. */
	private static class SetLinkPointsCommand extends AbstractTransactionalCommand {

		private final Edge edge;

		private final List<Point> points;

		private final Point source, target;

		SetLinkPointsCommand(TransactionalEditingDomain domain, Edge edge, List<Point> points, Rectangle source,
				Rectangle target) {
			super(domain, "Layout links", null); //$NON-NLS-1$
			this.edge = edge;
			this.points = new ArrayList<Point>(points);
			this.source = source.getCenter();
			this.target = target.getCenter();
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
			List<RelativeBendpoint> relative = new ArrayList<RelativeBendpoint>();
			relative.add(new RelativeBendpoint(0, 0, source.x - target.x, source.y - target.y));
			for (Point p : points) {
				relative.add(new RelativeBendpoint(p.x - source.x, p.y - source.y, p.x - target.x, p.y - target.y));
			}
			relative.add(new RelativeBendpoint(target.x - source.x, target.y - source.y, 0, 0));
			RelativeBendpoints bendpoints = NotationFactory.eINSTANCE.createRelativeBendpoints();
			bendpoints.setPoints(relative);
			edge.setBendpoints(bendpoints);
			return CommandResult.newOKCommandResult();
		}
	}
}

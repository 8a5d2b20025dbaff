// Stand-in for ilog.views.eclipse.graphlayout.gmf.source.GMFLayoutSource of the graph layout library (another
// product, not served): the layouts of a diagram edit part, and the graph model they work on: its child node
// edit parts with the bounds of their figures (or of their views) and the connections between them, in the
// unit the diagram is drawn in (its map mode's: hundredths of a millimetre, or pixels).
package ilog.views.eclipse.graphlayout.gmf.source;

import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class GMFLayoutSource implements ILayoutSource {

	private final IGrapherEditPart editPart;

	private IlvGraphLayout graphLayout;

	private IlvGraphLayout linkLayout;

	private IlvLabelLayout labelLayout;

	public GMFLayoutSource(IGrapherEditPart editPart) {
		this.editPart = editPart;
	}

	public IGrapherEditPart getEditPart() {
		return editPart;
	}

	public IlvGraphLayout getGraphLayout() {
		return graphLayout;
	}

	public void setGraphLayout(IlvGraphLayout graphLayout) {
		this.graphLayout = graphLayout;
	}

	public IlvGraphLayout getLinkLayout() {
		return linkLayout;
	}

	public void setLinkLayout(IlvGraphLayout linkLayout) {
		this.linkLayout = linkLayout;
	}

	public IlvLabelLayout getLabelLayout() {
		return labelLayout;
	}

	public void setLabelLayout(IlvLabelLayout labelLayout) {
		this.labelLayout = labelLayout;
	}

	/** The diagram's view. */
	public View getView() {
		return editPart.getModel() instanceof View ? (View) editPart.getModel() : null;
	}

	/** The nodes (child edit parts of node views) and links (connections between them) of the edit part. */
	public IlvGraphModel createGraphModel() {
		// the diagram's unit is the one it is drawn in: its map mode's logical unit (96 pixels are 2540 hundredths of a millimetre)
		IMapMode mapMode = MapModeUtil.getMapMode(editPart.getFigure());
		IlvGraphModel model = new IlvGraphModel(mapMode.DPtoLP(96) / 2540.0);
		for (Object child : editPart.getChildren()) {
			if (child instanceof GraphicalEditPart && ((GraphicalEditPart) child).getModel() instanceof Node) {
				model.addNode(child, bounds((GraphicalEditPart) child));
			}
		}
		for (Object child : editPart.getChildren()) {
			if (child instanceof GraphicalEditPart) {
				for (Object connection : ((GraphicalEditPart) child).getSourceConnections()) {
					ConnectionEditPart link = (ConnectionEditPart) connection;
					model.addLink(link, link.getSource(), link.getTarget());
				}
			}
		}
		return model;
	}

	private static Rectangle bounds(GraphicalEditPart part) {
		Rectangle bounds = part.getFigure().getBounds().getCopy();
		Node node = (Node) part.getModel();
		if (node.getLayoutConstraint() instanceof Bounds) {
			Bounds b = (Bounds) node.getLayoutConstraint();
			bounds.setLocation(b.getX(), b.getY());
			if (b.getWidth() > 0 && b.getHeight() > 0) {
				bounds.setSize(b.getWidth(), b.getHeight());
			}
		}
		if (bounds.width <= 0 || bounds.height <= 0) {
			Dimension size = part.getFigure().getPreferredSize();
			bounds.setSize(Math.max(size.width, 1), Math.max(size.height, 1));
		}
		return bounds;
	}
}

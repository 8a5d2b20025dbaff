// Stands in for org.eclipse.gmf.runtime.diagram.ui.render.util.CopyToImageUtil of the graphical modelling
// runtime (not served; a renderer: plain stand-in). A diagram is drawn from its notation model alone: each
// node of the diagram a box at its bounds with its element's name, each edge a line between the centres of its
// ends; the image is saved in the format asked and the positions of the nodes in it are returned.
package org.eclipse.gmf.runtime.diagram.ui.render.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.gmf.runtime.diagram.ui.image.PartPositionInfo;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class CopyToImageUtil {

	private static final int MARGIN = 10;
	private static final int DEFAULT_WIDTH = 100;
	private static final int DEFAULT_HEIGHT = 60;

	/**
	 * Copies the diagram to an image file at most maxWidth by maxHeight (a larger diagram is cut off) and
	 * returns the PartPositionInfo of each top node, relative to the image, when the positions are asked for
	 * (the last argument); an empty list otherwise.
	 */
	public List copyToConstrainedImage(Diagram diagram, IPath destination, ImageFileFormat format, int maxWidth,
			int maxHeight, IProgressMonitor monitor, PreferencesHint preferencesHint, boolean returnPositions) {
		List<Node> nodes = new ArrayList<Node>();
		List<Rectangle> boxes = new ArrayList<Rectangle>();
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = 0, maxY = 0;
		for (Object child : diagram.getChildren()) {
			if (!(child instanceof Node) || !((View) child).isVisible())
				continue;
			Rectangle r = boundsOf((Node) child);
			nodes.add((Node) child);
			boxes.add(r);
			minX = Math.min(minX, r.x);
			minY = Math.min(minY, r.y);
			maxX = Math.max(maxX, r.x + r.width);
			maxY = Math.max(maxY, r.y + r.height);
		}
		if (nodes.isEmpty()) {
			minX = minY = 0;
			maxX = maxY = 1;
		}
		int dx = MARGIN - minX, dy = MARGIN - minY;
		int width = Math.min(maxWidth, maxX - minX + 2 * MARGIN);
		int height = Math.min(maxHeight, maxY - minY + 2 * MARGIN);

		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Image image = new Image(display, width, height);
		GC gc = new GC(image);
		List<PartPositionInfo> positions = new ArrayList<PartPositionInfo>();
		try {
			gc.setBackground(display.getSystemColor(org.eclipse.swt.SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, width, height);
			gc.setForeground(display.getSystemColor(org.eclipse.swt.SWT.COLOR_BLACK));
			for (Object e : diagram.getEdges()) {
				Edge edge = (Edge) e;
				int s = nodes.indexOf(edge.getSource()), t = nodes.indexOf(edge.getTarget());
				if (s < 0 || t < 0)
					continue;
				Rectangle a = boxes.get(s), b = boxes.get(t);
				gc.drawLine(a.x + a.width / 2 + dx, a.y + a.height / 2 + dy, b.x + b.width / 2 + dx, b.y + b.height / 2 + dy);
			}
			for (int i = 0; i < nodes.size(); i++) {
				Rectangle r = boxes.get(i);
				gc.fillRectangle(r.x + dx, r.y + dy, r.width, r.height);
				gc.drawRectangle(r.x + dx, r.y + dy, r.width, r.height);
				EObject element = nodes.get(i).getElement();
				if (element instanceof ENamedElement && ((ENamedElement) element).getName() != null)
					gc.drawText(((ENamedElement) element).getName(), r.x + dx + 3, r.y + dy + 3, true);
				PartPositionInfo info = new PartPositionInfo();
				info.setPartX(r.x + dx);
				info.setPartY(r.y + dy);
				info.setPartWidth(r.width);
				info.setPartHeight(r.height);
				info.setSemanticElement(element);
				positions.add(info);
			}
		} finally {
			gc.dispose();
		}
		try {
			ImageLoader loader = new ImageLoader();
			loader.data = new org.eclipse.swt.graphics.ImageData[] { image.getImageData() };
			loader.save(destination.toOSString(), format.getSWTType());
		} finally {
			image.dispose();
		}
		if (monitor != null)
			monitor.done();
		return returnPositions ? positions : new ArrayList<PartPositionInfo>();
	}

	/** Copies the diagram of the edit part to an image file, whole. */
	public void copyToImage(org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart diagramEditPart, IPath destination,
			ImageFileFormat format, IProgressMonitor monitor) {
		copyToConstrainedImage(diagramEditPart.getDiagramView(), destination, format, Integer.MAX_VALUE, Integer.MAX_VALUE,
				monitor, null, false);
	}

	private static Rectangle boundsOf(Node node) {
		LayoutConstraint c = node.getLayoutConstraint();
		if (c instanceof Bounds) {
			Bounds b = (Bounds) c;
			return new Rectangle(b.getX(), b.getY(), b.getWidth() > 0 ? b.getWidth() : DEFAULT_WIDTH,
					b.getHeight() > 0 ? b.getHeight() : DEFAULT_HEIGHT);
		}
		return new Rectangle(0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT);
	}
}

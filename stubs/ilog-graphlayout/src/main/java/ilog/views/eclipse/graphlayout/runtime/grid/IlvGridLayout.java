// Stand-in for ilog.views.eclipse.graphlayout.runtime.grid.IlvGridLayout of the graph layout library (another
// product, not served): the nodes, in the order of the node comparator (none: as they come), in the cells of a
// grid of equal cells (TILE_TO_GRID_FIXED_WIDTH: so many per row; TILE_TO_GRID_FIXED_HEIGHT: per column) or in
// rows or columns of their own sizes (TILE_TO_ROWS, TILE_TO_COLUMNS), inside the margins, with the grid offsets
// between them and aligned in their cells. Offsets and margins in hundredths of a millimetre.
package ilog.views.eclipse.graphlayout.runtime.grid;

import ilog.views.eclipse.graphlayout.runtime.IlvDirection;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;

import java.util.Comparator;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Places the nodes in a grid as the header describes, but the right and bottom margins are only
 * stored and returned: layout never reads them, so they move no node and the grid starts at the
 * left and top margins alone. The library's grid layout, by contrast, takes all four margins into
 * account.
 */
public class IlvGridLayout extends IlvGraphLayout {

	public static final int TILE_TO_ROWS = 0;

	public static final int TILE_TO_COLUMNS = 1;

	public static final int TILE_TO_GRID_FIXED_WIDTH = 2;

	public static final int TILE_TO_GRID_FIXED_HEIGHT = 3;

	/** Alignment in the cell: centred (the other values are the IlvDirection sides). */
	public static final int CENTER = 0;

	public static final Comparator<Rectangle> AREA_ASCENDING = Comparator.comparingInt(r -> r.width * r.height);

	public static final Comparator<Rectangle> AREA_DESCENDING = AREA_ASCENDING.reversed();

	public static final Comparator<Rectangle> HEIGHT_ASCENDING = Comparator.comparingInt(r -> r.height);

	public static final Comparator<Rectangle> HEIGHT_DESCENDING = HEIGHT_ASCENDING.reversed();

	public static final Comparator<Rectangle> WIDTH_ASCENDING = Comparator.comparingInt(r -> r.width);

	public static final Comparator<Rectangle> WIDTH_DESCENDING = WIDTH_ASCENDING.reversed();

	private int layoutMode = TILE_TO_GRID_FIXED_WIDTH;

	private Comparator<Rectangle> nodeComparator;

	private float leftMargin = 100, rightMargin = 100, topMargin = 100, bottomMargin = 100;

	private float horizontalGridOffset = 1000, verticalGridOffset = 1000;

	private int globalHorizontalAlignment = CENTER, globalVerticalAlignment = CENTER;

	private int maxNumberOfNodesPerRowOrColumn = Integer.MAX_VALUE;

	protected void layout(final IlvGraphModel model, long deadline) {
		List<Object> nodes = model.getNodes();
		if (nodeComparator != null) {
			nodes.sort((a, b) -> nodeComparator.compare(model.getBounds(a), model.getBounds(b)));
		}
		boolean rows = layoutMode == TILE_TO_ROWS || layoutMode == TILE_TO_GRID_FIXED_WIDTH;
		boolean cells = layoutMode == TILE_TO_GRID_FIXED_WIDTH || layoutMode == TILE_TO_GRID_FIXED_HEIGHT;
		int perLine = maxNumberOfNodesPerRowOrColumn > 0 && maxNumberOfNodesPerRowOrColumn < nodes.size()
				? maxNumberOfNodesPerRowOrColumn : (int) Math.ceil(Math.sqrt(nodes.size()));
		int cellWidth = 0, cellHeight = 0;
		for (Object node : nodes) {
			cellWidth = Math.max(cellWidth, model.getBounds(node).width);
			cellHeight = Math.max(cellHeight, model.getBounds(node).height);
		}
		int hGap = model.toModel(horizontalGridOffset), vGap = model.toModel(verticalGridOffset);
		int x0 = model.toModel(leftMargin), y0 = model.toModel(topMargin);
		int x = x0, y = y0, lineThickness = 0, inLine = 0;
		for (Object node : nodes) {
			Rectangle b = model.getBounds(node);
			if (inLine == perLine) {
				if (rows) {
					x = x0;
					y += lineThickness + vGap;
				} else {
					y = y0;
					x += lineThickness + hGap;
				}
				lineThickness = 0;
				inLine = 0;
			}
			int w = cells ? cellWidth : b.width, h = cells ? cellHeight : b.height;
			if (!cells) {
				int thickness = rows ? rowHeight(model, nodes, node, perLine, inLine) : columnWidth(model, nodes, node, perLine, inLine);
				if (rows) {
					h = thickness;
				} else {
					w = thickness;
				}
			}
			model.moveNode(node, x + offset(w - b.width, globalHorizontalAlignment, IlvDirection.Left, IlvDirection.Right),
					y + offset(h - b.height, globalVerticalAlignment, IlvDirection.Top, IlvDirection.Bottom));
			if (rows) {
				x += w + hGap;
				lineThickness = Math.max(lineThickness, h);
			} else {
				y += h + vGap;
				lineThickness = Math.max(lineThickness, w);
			}
			inLine++;
		}
	}

	private static int rowHeight(IlvGraphModel model, List<Object> nodes, Object node, int perLine, int inLine) {
		int first = nodes.indexOf(node) - inLine;
		int height = 0;
		for (int i = first; i < Math.min(nodes.size(), first + perLine); i++) {
			height = Math.max(height, model.getBounds(nodes.get(i)).height);
		}
		return height;
	}

	private static int columnWidth(IlvGraphModel model, List<Object> nodes, Object node, int perLine, int inLine) {
		int first = nodes.indexOf(node) - inLine;
		int width = 0;
		for (int i = first; i < Math.min(nodes.size(), first + perLine); i++) {
			width = Math.max(width, model.getBounds(nodes.get(i)).width);
		}
		return width;
	}

	private static int offset(int room, int alignment, int start, int end) {
		return alignment == start ? 0 : alignment == end ? room : room / 2;
	}

	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}

	public Comparator<Rectangle> getNodeComparator() {
		return nodeComparator;
	}

	public void setNodeComparator(Comparator<Rectangle> nodeComparator) {
		this.nodeComparator = nodeComparator;
	}

	public float getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(float leftMargin) {
		this.leftMargin = leftMargin;
	}

	public float getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(float rightMargin) {
		this.rightMargin = rightMargin;
	}

	public float getTopMargin() {
		return topMargin;
	}

	public void setTopMargin(float topMargin) {
		this.topMargin = topMargin;
	}

	public float getBottomMargin() {
		return bottomMargin;
	}

	public void setBottomMargin(float bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public float getHorizontalGridOffset() {
		return horizontalGridOffset;
	}

	public void setHorizontalGridOffset(float horizontalGridOffset) {
		this.horizontalGridOffset = horizontalGridOffset;
	}

	public float getVerticalGridOffset() {
		return verticalGridOffset;
	}

	public void setVerticalGridOffset(float verticalGridOffset) {
		this.verticalGridOffset = verticalGridOffset;
	}

	public int getGlobalHorizontalAlignment() {
		return globalHorizontalAlignment;
	}

	public void setGlobalHorizontalAlignment(int globalHorizontalAlignment) {
		this.globalHorizontalAlignment = globalHorizontalAlignment;
	}

	public int getGlobalVerticalAlignment() {
		return globalVerticalAlignment;
	}

	public void setGlobalVerticalAlignment(int globalVerticalAlignment) {
		this.globalVerticalAlignment = globalVerticalAlignment;
	}

	public int getMaxNumberOfNodesPerRowOrColumn() {
		return maxNumberOfNodesPerRowOrColumn;
	}

	public void setMaxNumberOfNodesPerRowOrColumn(int maxNumberOfNodesPerRowOrColumn) {
		this.maxNumberOfNodesPerRowOrColumn = maxNumberOfNodesPerRowOrColumn;
	}
}

/*
 * Draws a node as a rounded rectangle that holds a grid of cells, each with optional text and an
 * icon, and sizes itself from those cells. Subclasses fill the protected grid with Cell objects
 * placed at column x and row y. getPreferredSize pads the grid's measured size. paintFigure paints
 * the superclass shape first and then hands the figure bounds to Grid.paintGrid. paintGrid gives
 * each column the width of its widest cell and each row the height of its tallest cell, then calls
 * Cell.paintCell with that slot's rectangle.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.GCUtility;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractVPHNodeFigure extends RoundRectangleFigure {

	/**
	 * the gradient property, default value is false.
	 */
	private boolean gradient = false;
	/**
	 * the grid instance object that contains all the information about cells in grid.
	 */
	protected Grid grid = null;

	public AbstractVPHNodeFigure() {
		setBackgroundColor(IUIConstant.DEFAULT_NODE_BACKGROUND_COLOR);
		setForegroundColor(Utility.getNodeFGColor());
	}

	/**
	 * Refetch the grid instance object. This method must be override by all sub-classes.
	 */
	abstract protected void refreshGrid();

	/**
	 * the gradient property getter function.
	 * 
	 * @return
	 */
	public boolean isGradient() {
		return gradient;
	}

	/**
	 * the gradient property setter function.
	 * 
	 * @param gradient
	 */
	public void setGradientProperty(boolean gradient) {
		this.gradient = gradient;
		this.revalidate();
		this.repaint();
	}

	/**
	 * Both hints are ignored. The size is the grid size plus 24 in width and 12 in height; for
	 * example, a 100x30 grid gives 124x42. Because paintGrid centers the grid, this leaves 12 px
	 * on each side and 6 px above and below.
	 */
	public Dimension getPreferredSize(int hint, int hint2) {

		Dimension dimension = new Dimension();
		if (grid == null) {
			dimension.width = 0;
			dimension.height = 0;
		} else {
			Dimension size = grid.getPreferredSize();
			dimension.width = size.width + 24;
			dimension.height = size.height + 12;
		}

		return dimension;
	}

	public void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);

		// SINGLETON is a shared scratch rectangle, so this copy of the bounds is only valid until
		// some other code reuses it; it is consumed straight away by paintGrid.
		Rectangle area = Rectangle.SINGLETON.setBounds(getBounds());
		// The push/pop pair keeps the antialias settings from leaking into figures painted after
		// this one.
		graphics.pushState();

		if (GCUtility.supportsAdvancedGraphics()) {
			// use new GC attribute if supportsAdvancedGraphics()
			graphics.setAntialias(SWT.ON);
			graphics.setTextAntialias(SWT.ON);
		}

		if (grid != null) {
			grid.paintGrid(graphics, area);
		}

		graphics.popState();
	}

	/**
	 * Cells are addressed by column x and row y and may be sparse. The column and row counts come
	 * from the largest index seen, not from the number of cells.
	 */
	public static class Grid {
		private List<Cell> cells = null;

		public Grid() {
			cells = new ArrayList<Cell>();
		}

		/**
		 * Throws on null and on a second cell at the same position, so getCellAt finds at most one
		 * cell for each slot. The check is a linear scan over all cells.
		 */
		public void addCell(Cell cell) {
			if (cell == null) {
				throw new IllegalArgumentException("The cell instance object is null.");
			}
			int count = cells.size();
			for (int i = 0; i < count; i++) {
				Cell cell_ = (Cell) cells.get(i);
				if ((cell.x == cell_.x) && (cell.y == cell_.y)) {
					throw new RuntimeException();
				}
			}

			cells.add(cell);
		}

		/**
		 * Each column width is the widest cell in that column and each row height the tallest cell
		 * in that row; the result is the sum of each. Example: cells (0,0) 40x10, (1,0) 20x15 and
		 * (0,1) 30x12 give columns 40,20 and rows 15,12, so the result is 60x27. An empty column
		 * or row adds 0, and an empty grid gives 0x0.
		 */
		public Dimension getPreferredSize() {
			int columnCount = getColumnCount();
			int rowCount = getRowCount();
			int[] columnWidths = new int[columnCount];
			int[] rowHeights = new int[rowCount];

			for (int i = 0; i < columnCount; i++) {
				int max = 0;
				List<Cell> cs = getCellAtColumn(i);
				int count = cs.size();
				for (int j = 0; j < count; j++) {
					Cell c = cs.get(j);
					int w = c.getPreferredSize().width;
					if (w > max) {
						max = w;
					}
				}
				columnWidths[i] = max;
			}

			for (int i = 0; i < rowCount; i++) {
				int max = 0;
				List<Cell> cs = getCellAtRow(i);
				int count = cs.size();
				for (int j = 0; j < count; j++) {
					Cell c = cs.get(j);
					int h = c.getPreferredSize().height;
					if (h > max) {
						max = h;
					}
				}
				rowHeights[i] = max;
			}

			int width = 0;
			int height = 0;
			for (int i = 0; i < columnCount; i++) {
				width += columnWidths[i];
			}

			for (int i = 0; i < rowCount; i++) {
				height += rowHeights[i];
			}

			return new Dimension(width, height);
		}

		private List<Cell> getCellAtColumn(int index) {
			List<Cell> ret = new ArrayList<Cell>();
			int count = cells.size();
			for (int i = 0; i < count; i++) {
				Cell cell_ = (Cell) cells.get(i);
				if (cell_.x == index) {
					ret.add(cell_);
				}
			}
			return ret;
		}

		private List<Cell> getCellAtRow(int index) {
			List<Cell> ret = new ArrayList<Cell>();
			int count = cells.size();
			for (int i = 0; i < count; i++) {
				Cell cell_ = (Cell) cells.get(i);
				if (cell_.y == index) {
					ret.add(cell_);
				}
			}
			return ret;
		}

		private Cell getCellAt(int x, int y) {
			int count = cells.size();
			for (int i = 0; i < count; i++) {
				Cell cell_ = (Cell) cells.get(i);
				if ((cell_.x == x) && (cell_.y == y)) {
					return cell_;
				}
			}
			return null;
		}

		/**
		 * Returns the largest x plus one, which is 0 for an empty grid. A cell with a negative x
		 * is never reached by any column loop, so it is neither measured nor painted.
		 */
		private int getColumnCount() {
			int max = -1;
			int count = cells.size();
			for (int i = 0; i < count; i++) {
				Cell cell_ = cells.get(i);
				if (cell_.x > max) {
					max = cell_.x;
				}
			}

			return max + 1;
		}

		private int getRowCount() {
			int max = -1;
			int count = cells.size();
			for (int i = 0; i < count; i++) {
				Cell cell_ = (Cell) cells.get(i);
				if (cell_.y > max) {
					max = cell_.y;
				}
			}

			return max + 1;
		}

		/**
		 * Centers the grid inside bounds. For example, a bounds width of 124 starting at x 0 and a
		 * grid width of 100 give loc_x = 0 + 24/2 = 12. The column and row sizes are measured
		 * again here because the per-slot arrays are needed for painting.
		 */
		public void paintGrid(Graphics graphics, Rectangle bounds) {
			if ((graphics == null) || (bounds == null)) {
				return;
			}

			if (GCUtility.supportsAdvancedGraphics()) {
				// use new GC attribute if supportsAdvancedGraphics()
				graphics.setAntialias(SWT.ON);
				graphics.setTextAntialias(SWT.ON);
			}

			Dimension size = this.getPreferredSize();
			int loc_x = bounds.x + (bounds.width - size.width) / 2;
			int loc_y = bounds.y + (bounds.height - size.height) / 2;

			int columnCount = getColumnCount();
			int rowCount = getRowCount();
			int[] columnWidths = new int[columnCount];
			int[] rowHeights = new int[rowCount];

			for (int i = 0; i < columnCount; i++) {
				int max = 0;
				List<Cell> cs = getCellAtColumn(i);
				int count = cs.size();
				for (int j = 0; j < count; j++) {
					Cell c = (Cell) cs.get(j);
					int w = c.getPreferredSize().width;
					if (w > max) {
						max = w;
					}
				}
				columnWidths[i] = max;
			}

			for (int i = 0; i < rowCount; i++) {
				int max = 0;
				List<Cell> cs = getCellAtRow(i);
				int count = cs.size();
				for (int j = 0; j < count; j++) {
					Cell c = cs.get(j);
					int h = c.getPreferredSize().height;
					if (h > max) {
						max = h;
					}
				}
				rowHeights[i] = max;
			}

			// width and height are running offsets. Before each later row, height grows by the
			// previous row's height, and within a row width grows by the previous column's width.
			// As a result, cell (j,i) starts after all columns before j and all rows before i and
			// fills the full column width and row height.
			int width = 0;
			int height = 0;
			for (int i = 0; i < rowCount; i++) {
				if (i > 0) {
					height += rowHeights[i - 1];
				}
				for (int j = 0; j < columnCount; j++) {
					if (j > 0) {
						width += columnWidths[j - 1];
					}
					Cell cell = getCellAt(j, i);
					if (cell != null) {
						int x = loc_x + width;
						int y = loc_y + height;
						int w = columnWidths[j];
						int h = rowHeights[i];
						cell.paintCell(graphics, new Rectangle(x, y, w, h));
					}
				}

				// Resets the horizontal offset so the next row starts again at the first column.
				width = 0;
			}
		}
	}

	/**
	 * A single slot that measures and paints its own content. The margins are applied on both
	 * sides of that content.
	 */
	public static class Cell {
		public int x = -1;
		public int y = -1;
		/**
		 * Gap in pixels placed between the icon and the text whenever an icon is present.
		 */
		public int IMAGE_SPACE = 2;
		public int widthMargin = 0;
		public int heigthMargin = 0;
		private int alignment = ALIGNMENT.CENTER;
		private Font font = null;
		private Color foregroundColor = null;
		private Color backgroundColor = null;
		private String content = "";
		private Image image = null;

		public Cell(int x, int y) {
			super();
			this.x = x;
			this.y = y;
		}

		public Cell(int x, int y, String content, Image icon, int widthMargin,
				int heightMargin, Font font, Color foregroundColor, Color backgroundColor) {
			super();
			this.x = x;
			this.y = y;
			this.content = content;
			this.image = icon;
			this.widthMargin = widthMargin;
			this.heigthMargin = heightMargin;
			this.font = font;
			this.foregroundColor = foregroundColor;
			this.backgroundColor = backgroundColor;
		}

		public int getWidthMargin() {
			return widthMargin;
		}

		public void setWidthMargin(int widthMargin) {
			this.widthMargin = widthMargin;
		}

		public int getHeigthMargin() {
			return heigthMargin;
		}

		public void setHeigthMargin(int heigthMargin) {
			this.heigthMargin = heigthMargin;
		}

		public int getAlignment() {
			return alignment;
		}

		public void setAlignment(int alignment) {
			this.alignment = alignment;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public Image getImage() {
			return image;
		}

		public void setImage(Image image) {
			this.image = image;
		}

		public Font getFont() {
			return font;
		}

		public void setFont(Font font) {
			this.font = font;
		}

		/**
		 * The width is twice widthMargin, plus the image width and IMAGE_SPACE, plus the text
		 * width. The height is twice heigthMargin plus the taller of the image and the text.
		 * Example: margins 3 and 2, a 16x16 icon and 50x13 text give 6+16+2+50 = 74 by 4+16 = 20.
		 * A cell with no text and no image measures as its margins only.
		 */
		public Dimension getPreferredSize() {

			if (Utility.isEmptyString(content) && (image == null)) {
				return new Dimension(widthMargin * 2, heigthMargin * 2);
			}

			int width = widthMargin * 2;
			int height = heigthMargin * 2;
			int imageHeight = 0;
			if (image != null) {
				width += image.getImageData().width + IMAGE_SPACE;
				imageHeight = image.getImageData().height;
			}

			if (content != null) {
				Dimension dimension = FigureUtilities.getStringExtents(content, font);
				width += dimension.width;
				if (imageHeight < dimension.height) {
					imageHeight = dimension.height;
				}
			}

			return new Dimension(width, height + imageHeight);
		}

		/**
		 * Fills the whole slot rectangle with the background color, not just the content area. The
		 * color and font changes are undone by the final popState. An alignment value that matches
		 * none of the three ALIGNMENT constants draws only the background.
		 */
		public void paintCell(Graphics graphics, Rectangle bounds) {
			graphics.pushState();
			if ((graphics == null) || (bounds == null)) {
				graphics.popState();
				return;
			}

			if (this.backgroundColor != null) {
				graphics.setBackgroundColor(backgroundColor);
				graphics.fillRectangle(bounds);
			}
			if (this.foregroundColor != null) {
				graphics.setForegroundColor(foregroundColor);
			}

			if (this.font != null) {
				graphics.setFont(font);
			}

			// This size already includes both margins. Centering places that margin-inclusive box,
			// and adding the margin once more moves the pen to where the content starts. Example:
			// bounds width 100, size 74 and widthMargin 3 give start_x = bounds.x + 13 + 3.
			Dimension size = this.getPreferredSize();

			if (this.alignment == ALIGNMENT.TOP_LEFT_ALLIGNMENT) {
				int start_x = bounds.x + widthMargin;
				int start_y = bounds.y + heigthMargin;

				if (image != null) {
					// The image and the text share the same top y, so the shorter of the two
					// appears top-aligned beside the taller one.
					graphics.drawImage(image, start_x, start_y);
					start_x = start_x + image.getImageData().width + IMAGE_SPACE;
				}

				if (content != null) {
					graphics.drawString(content, start_x, start_y);
				}

			} else if (this.alignment == ALIGNMENT.LEFT_CENTER_ALLIGNMENT) {
				int start_x = bounds.x + widthMargin;
				int start_y = bounds.y + (bounds.height - size.height) / 2 + heigthMargin;

				if (image != null) {
					graphics.drawImage(image, start_x, start_y);
					start_x = start_x + image.getImageData().width + IMAGE_SPACE;
				}

				if (content != null) {
					graphics.drawString(content, start_x, start_y);
				}
			} else if (this.alignment == ALIGNMENT.CENTER) {
				int start_x = bounds.x + (bounds.width - size.width) / 2 + widthMargin;
				int start_y = bounds.y + (bounds.height - size.height) / 2 + heigthMargin;

				if (image != null) {
					graphics.drawImage(image, start_x, start_y);
					start_x = start_x + image.getImageData().width + IMAGE_SPACE;
				}

				if (content != null) {
					graphics.drawString(content, start_x, start_y);
				}
			}

			graphics.popState();
		}

		public Color getForegroundColor() {
			return foregroundColor;
		}

		public void setForegroundColor(Color foregroundColor) {
			this.foregroundColor = foregroundColor;
		}

		public Color getBackgroundColor() {
			return backgroundColor;
		}

		public void setBackgroundColor(Color backgroundColor) {
			this.backgroundColor = backgroundColor;
		}
	}

	/**
	 * Integer alignment codes compared in paintCell. A new Cell defaults to CENTER.
	 */
	public static class ALIGNMENT {
		public static final int TOP_LEFT_ALLIGNMENT = 0;
		public static final int LEFT_CENTER_ALLIGNMENT = 1;
		public static final int CENTER = 2;
	}

}

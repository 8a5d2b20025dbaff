package com.ibm.datatools.common.ui.controls.support;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;

/**
 * Lays out a composite's controls in a grid of columns, each control taking the cells its
 * {@link GridData} asks for (span, room to grow, alignment, indent, size hints, left out); and
 * sets that grid data.
 */
public class CompositeLayout extends Layout {

	public int numColumns;
	public int marginWidth;
	public int marginHeight;
	public int horizontalSpacing = 5;
	public int verticalSpacing = 5;

	public CompositeLayout(int columns) {
		this(columns, 5);
	}

	public CompositeLayout(int columns, int margin) {
		this(columns, margin, margin);
	}

	public CompositeLayout(int columns, int marginWidth, int marginHeight) {
		this.numColumns = Math.max(1, columns);
		this.marginWidth = marginWidth;
		this.marginHeight = marginHeight;
	}

	/** One control's place: its row, first column, span and preferred size. */
	private static class Cell {
		Control control;
		GridData data;
		int row;
		int column;
		int span;
		Point size;
	}

	/** The cells, column widths and row heights of the grid at the given width (SWT.DEFAULT for the preferred one). */
	private List<Cell> cells(Composite composite, int[][] out) {
		List<Cell> cells = new ArrayList<Cell>();
		int row = 0;
		int column = 0;
		Control[] children = composite.getChildren();
		for (int i = 0; i < children.length; i++) {
			Object d = children[i].getLayoutData();
			GridData data = d instanceof GridData ? (GridData) d : new GridData();
			if (data.exclude) {
				continue;
			}
			Cell cell = new Cell();
			cell.control = children[i];
			cell.data = data;
			cell.span = Math.max(1, Math.min(data.horizontalSpan, numColumns));
			if (column + cell.span > numColumns) {
				row++;
				column = 0;
			}
			cell.row = row;
			cell.column = column;
			cell.size = children[i].computeSize(data.widthHint, data.heightHint);
			cell.size.x += data.horizontalIndent;
			cell.size.y += data.verticalIndent;
			cells.add(cell);
			column += cell.span;
			if (column >= numColumns) {
				row++;
				column = 0;
			}
		}
		int rows = cells.isEmpty() ? 0 : cells.get(cells.size() - 1).row + 1;
		int[] widths = new int[numColumns];
		int[] heights = new int[rows];
		boolean[] growColumn = new boolean[numColumns];
		boolean[] growRow = new boolean[rows];
		for (Cell c : cells) {
			if (c.span == 1) {
				widths[c.column] = Math.max(widths[c.column], c.size.x);
			}
			heights[c.row] = Math.max(heights[c.row], c.size.y);
			if (c.data.grabExcessHorizontalSpace) {
				growColumn[c.column + c.span - 1] = true;
			}
			if (c.data.grabExcessVerticalSpace) {
				growRow[c.row] = true;
			}
		}
		for (Cell c : cells) {
			if (c.span > 1) {
				int w = (c.span - 1) * horizontalSpacing;
				for (int k = c.column; k < c.column + c.span; k++) {
					w += widths[k];
				}
				if (w < c.size.x) {
					widths[c.column + c.span - 1] += c.size.x - w;
				}
			}
		}
		out[0] = widths;
		out[1] = heights;
		out[2] = toInts(growColumn);
		out[3] = toInts(growRow);
		return cells;
	}

	private static int[] toInts(boolean[] b) {
		int[] r = new int[b.length];
		for (int i = 0; i < b.length; i++) {
			r[i] = b[i] ? 1 : 0;
		}
		return r;
	}

	private static int total(int[] sizes, int spacing) {
		int t = 0;
		for (int i = 0; i < sizes.length; i++) {
			t += sizes[i];
		}
		return t + Math.max(0, sizes.length - 1) * spacing;
	}

	/** Gives the room left over to the growing columns (or rows), equally. */
	private static void spread(int[] sizes, int[] grow, int extra) {
		int n = 0;
		for (int i = 0; i < grow.length; i++) {
			n += grow[i];
		}
		if (n == 0 || extra <= 0) {
			return;
		}
		for (int i = 0; i < grow.length; i++) {
			if (grow[i] == 1) {
				sizes[i] += extra / n;
			}
		}
	}

	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		int[][] grid = new int[4][];
		cells(composite, grid);
		int width = total(grid[0], horizontalSpacing) + 2 * marginWidth;
		int height = total(grid[1], verticalSpacing) + 2 * marginHeight;
		return new Point(wHint == SWT.DEFAULT ? width : wHint, hHint == SWT.DEFAULT ? height : hHint);
	}

	protected void layout(Composite composite, boolean flushCache) {
		Rectangle area = composite.getClientArea();
		int[][] grid = new int[4][];
		List<Cell> cells = cells(composite, grid);
		int[] widths = grid[0];
		int[] heights = grid[1];
		spread(widths, grid[2], area.width - 2 * marginWidth - total(widths, horizontalSpacing));
		spread(heights, grid[3], area.height - 2 * marginHeight - total(heights, verticalSpacing));
		for (Cell c : cells) {
			int x = area.x + marginWidth;
			for (int k = 0; k < c.column; k++) {
				x += widths[k] + horizontalSpacing;
			}
			int y = area.y + marginHeight;
			for (int k = 0; k < c.row; k++) {
				y += heights[k] + verticalSpacing;
			}
			int cellWidth = (c.span - 1) * horizontalSpacing;
			for (int k = c.column; k < c.column + c.span; k++) {
				cellWidth += widths[k];
			}
			int cellHeight = heights[c.row];
			x += c.data.horizontalIndent;
			y += c.data.verticalIndent;
			cellWidth -= c.data.horizontalIndent;
			cellHeight -= c.data.verticalIndent;
			int w = Math.min(c.size.x - c.data.horizontalIndent, cellWidth);
			int h = Math.min(c.size.y - c.data.verticalIndent, cellHeight);
			switch (c.data.horizontalAlignment) {
			case SWT.FILL:
				w = cellWidth;
				break;
			case SWT.CENTER:
				x += (cellWidth - w) / 2;
				break;
			case SWT.END:
				x += cellWidth - w;
				break;
			default:
				break;
			}
			switch (c.data.verticalAlignment) {
			case SWT.FILL:
				h = cellHeight;
				break;
			case SWT.CENTER:
				y += (cellHeight - h) / 2;
				break;
			case SWT.END:
				y += cellHeight - h;
				break;
			default:
				break;
			}
			c.control.setBounds(x, y, Math.max(0, w), Math.max(0, h));
		}
	}

	/** The control's grid data, made (filling horizontally) where it has none. */
	private static GridData data(Control control) {
		Object d = control.getLayoutData();
		if (d instanceof GridData) {
			return (GridData) d;
		}
		GridData g = new GridData(GridData.FILL_HORIZONTAL);
		control.setLayoutData(g);
		return g;
	}

	public static void setHorizontalSpan(Control control, int span) {
		data(control).horizontalSpan = span;
	}

	public static void setLeftIndent(Control control, int indent) {
		data(control).horizontalIndent = indent;
	}

	public static void setTopGap(Control control, int gap) {
		data(control).verticalIndent = gap;
	}

	/** Lets the control take the room left in the directions given (SWT.HORIZONTAL, SWT.VERTICAL or both). */
	public static void setResizable(Control control, int direction) {
		GridData g = data(control);
		g.grabExcessHorizontalSpace = (direction & SWT.HORIZONTAL) != 0;
		g.grabExcessVerticalSpace = (direction & SWT.VERTICAL) != 0;
		g.horizontalAlignment = g.grabExcessHorizontalSpace ? SWT.FILL : g.horizontalAlignment;
		g.verticalAlignment = g.grabExcessVerticalSpace ? SWT.FILL : g.verticalAlignment;
	}

	/** Aligns the control across its cell: 0 at the beginning, 1 in the center, 2 at the end. */
	public static void setAlign(Control control, int horizontal) {
		data(control).horizontalAlignment = horizontal == 2 ? SWT.END : horizontal == 1 ? SWT.CENTER : SWT.BEGINNING;
	}

	public static void setAlign(Control control, int horizontal, int vertical) {
		GridData g = data(control);
		g.horizontalAlignment = horizontal;
		g.verticalAlignment = vertical;
	}

	/** The size the control asks for at most (its hint). */
	public static void setMaxSize(Control control, int width, int height) {
		GridData g = data(control);
		g.widthHint = width;
		g.heightHint = height;
	}

	/**
	 * Whether the control takes part in the layout; a left-out control is hidden. A page that does not
	 * make the control (the PL/SQL start page has no version field of its base page) passes null: nothing to do.
	 */
	public static void setIncluded(Control control, boolean included) {
		if (control == null) {
			return;
		}
		data(control).exclude = !included;
		control.setVisible(included);
	}

	/** A composite laid out in a grid of the given columns, with the given margin. */
	public static Composite createComposite(Composite parent, int columns, int margin) {
		Composite c = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(columns, false);
		layout.marginWidth = margin;
		layout.marginHeight = margin;
		c.setLayout(layout);
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		return c;
	}

	/** An empty label that fills the given number of grid cells. */
	public static Label createFiller(Composite parent, int span) {
		Label filler = new Label(parent, SWT.NONE);
		GridData g = new GridData();
		g.horizontalSpan = span;
		filler.setLayoutData(g);
		return filler;
	}
}

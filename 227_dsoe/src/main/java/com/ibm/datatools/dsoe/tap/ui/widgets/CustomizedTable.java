/*
 * Wraps an SWT Table in a FillLayout composite and fills it from a list of rows, each a list of
 * Cell objects matched by index to the ColumnInfo array. The constructor builds the columns and
 * listeners, then refreshTable loads the rows and attaches each row to its TableItem as a
 * TableItemEntry. The owner-draw listeners and resetTooltip both read that entry back from the
 * item. autoSize derives column widths from measured header and cell text; it runs at
 * construction, before and after each refresh, and on resize when autoAdaptWidth is set. Each row
 * needs at least one Cell per column, because autoSize and refreshTable call row.get(i) for every
 * column index.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class CustomizedTable extends Composite
{

	/**
	 * The width field takes "auto", "rest" or an integer string. createControls sets an integer as
	 * a pixel width, but autoSize later reads the same number as a percentage of the client width
	 * and replaces it.
	 */
	public static class ColumnInfo
	{
		public FontInfo font = null;

		public Color color = null;

		/**
		 * Built by createControls whenever color or font is set, replacing any value put here
		 * beforehand.
		 */
		public TextStyle style = null;

		public String width = "auto";

		public String messageKey = "";

		public String alignment = "LEFT";

		public boolean alignmentDataBased = false;

	}

	public static class Cell
	{
		public String text = "";

		public Image image = null;

		public boolean isSeparator = false;

		public String tooltip = "";

		public String alignment = "left";
	}

	public static class Configuration
	{
		public boolean autoAdaptWidth = false;

		public boolean headerVisible = true;

		public boolean linesVisible = true;

		public boolean alternateRowColorEnabled = false;

		public Color alternateRowColor1 = null;

		public Color alternateRowColor2 = null;

		/**
		 * When true, refreshTable puts an extra first item echoing the column titles on
		 * headerBgcolor, which shifts every data row down by one index.
		 */
		public boolean recreateHeader = false;

		public Color headerBgcolor = null;
	}

	/**
	 * Index i here matches TableColumn i and Cell i in every row.
	 */
	private ColumnInfo[] columns = null;

	private Table table = null;

	private TextLayout textLayout = null;

	private Configuration conf = null;

	/**
	 * Last row list given to the constructor or refreshTable; autoSize measures it, so it must not
	 * be null.
	 */
	private List<List<Cell>> data = null;

	/**
	 * The fields are assigned before createControls because it reads conf and columns, and its
	 * autoSize call reads data.
	 */
	public CustomizedTable(Composite parent, ColumnInfo[] columns, Configuration conf, List<List<Cell>> data)
	{
		super(parent, SWT.FLAT);
		this.columns = columns;
		this.conf = conf;
		this.data = data;
		this.createControls();
		this.refreshTable(data);
	}

	public Table getTable()
	{
		return table;
	}

	/**
	 * Create controls in this composite.
	 */
	private void createControls()
	{
		this.setLayout(new FillLayout());
		this.table = new Table(this, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", this.table);
		// One TextLayout is shared by all items for measuring and painting, and the dispose
		// listener frees it together with the table.
		this.textLayout = new TextLayout(table.getDisplay());
		this.textLayout.setFont(table.getFont());
		table.addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event event)
			{
				textLayout.dispose();
			}
		});
		table.setLinesVisible(conf.linesVisible);
		table.setHeaderVisible(conf.headerVisible);

		int count = columns.length;
		for (int i = 0; i < count; i++)
		{
			ColumnInfo c = columns[i];
			TableColumn column = new TableColumn(table, SWT.NONE);
			// Each column stores its own index as its data.
			column.setData(new Integer(i));
			column.setText(Messages.getString(c.messageKey));
			if (Utility.isInteger(c.width))
			{
				int w = Integer.parseInt(c.width);
				column.setWidth(w);
			}

			// style is created only when a color or font is given; otherwise it keeps its default
			// of null.
			if (c.color != null || c.font != null)
			{
				c.style = new TextStyle();
				if (c.color != null)
				{
					c.style.foreground = c.color;
				}
				if (c.font != null)
				{
					// make the cell use the configured font, not the system font
					c.style.font = PodWidgetFactory.genFont(table, c.font);
				}
			}

		}

		Listener listener = new Listener()
		{
			public void handleEvent(Event event)
			{
				// Items that have no entry attached get the table's default drawing.
				TableItemEntry entry = (TableItemEntry) event.item.getData();
				if (entry == null)
				{
					return;
				}
				switch (event.type)
				{
				case SWT.MeasureItem:
				{
					entry.measure(event, textLayout);
					break;
				}
				case SWT.PaintItem:
				{
					entry.paint(event, textLayout);
					break;
				}
				case SWT.EraseItem:
				{
					entry.erase(event);
					break;
				}
				}
			}
		};
		table.addListener(SWT.MeasureItem, listener);
		table.addListener(SWT.EraseItem, listener);
		table.addListener(SWT.PaintItem, listener);

		// autoAdaptWidth decides whether a resize recomputes all column widths or only redraws the
		// table.
		if (conf.autoAdaptWidth)
		{
			table.addControlListener(new ControlListener()
			{

				public void controlResized(ControlEvent e)
				{
					autoSize();
				}

				public void controlMoved(ControlEvent e)
				{

				}
			});

		}
		else
		{
			table.addControlListener(new ControlListener()
			{

				public void controlResized(ControlEvent e)
				{
					table.redraw();
				}

				public void controlMoved(ControlEvent e)
				{

				}
			});

		}

		this.autoSize();

		table.addMouseMoveListener(new MouseMoveListener()
		{
			public void mouseMove(MouseEvent e)
			{
				resetTooltip(e);
			}
		});

	}

	/**
	 * Hit-tests the mouse point against each column's bounds in the hovered item and shows the
	 * tooltip of the first matching Cell. Outside any item, on an item without an entry, or past
	 * the end of a short cell list, the tooltip becomes empty.
	 */
	private void resetTooltip(MouseEvent e)
	{
		if (e == null)
		{
			this.table.setToolTipText("");
		}
		else
		{
			Point point = new Point(e.x, e.y);
			TableItem current = this.table.getItem(point);
			if (current == null)
			{
				this.table.setToolTipText("");
			}
			else
			{
				TableItemEntry entry = (TableItemEntry) current.getData();
				if (entry != null)
				{
					String tooltip = "";
					int count = this.table.getColumnCount();
					for (int i = 0; i < count; i++)
					{
						Rectangle bounds = current.getBounds(i);
						if (bounds != null && bounds.contains(point))
						{
							if (entry.getCells() != null && entry.getCells().size() > i)
							{
								Cell cell = (Cell) entry.getCells().get(i);
								tooltip = cell.tooltip;
								break;
							}
						}
					}
					table.setToolTipText(tooltip);
				}
				else
				{
					this.table.setToolTipText("");
				}
			}
		}

	}

	/**
	 * Padding of 25 pixels added to every measured header and cell width.
	 */
	private static int SPACE = 25;

	/**
	 * Auto resize, and items in width format would be auto calculated in process.
	 */
	private void autoSize()
	{
		if (table == null)
		{
			return;
		}
		// Example: a client width of 600 with a border of 1 gives w = 598.
		int w = table.getClientArea().width - (table.getBorderWidth() * 2);
		w = w < 0 ? 0 : w; // use fixed 0 width if client area is not greater than 0
		TableColumn[] columns = table.getColumns();
		int[] widths = new int[columns.length];

		// Header titles are measured with the font Utility.getFont returns for SWT.BOLD; the GC is
		// disposed once all text is measured.
		GC gc = new GC(table.getDisplay());
		gc.setFont(Utility.getFont(table.getFont(), SWT.BOLD));

		int count = columns.length;
		for (int i = 0; i < count; i++)
		{
			widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
		}

		for (List<Cell> row : data)
		{
			count = columns.length;
			for (int i = 0; i < count; i++)
			{
				ColumnInfo info = this.columns[i];
				// Cell text is measured in the column's configured font from
				// PodWidgetFactory.genFont, which may be given a null FontInfo.
				gc.setFont(PodWidgetFactory.genFont(table, info.font));
				Cell cell = row.get(i);
				String txt = cell.text == null ? "" : cell.text;
				int wi = gc.stringExtent(txt).x;
				// A disposed image adds no width.
				if (cell.image != null && !cell.image.isDisposed())
				{
					wi = wi + cell.image.getBounds().width;
				}
				wi = wi + SPACE;
				widths[i] = Math.max(widths[i], wi);
			}
		}
		gc.dispose();

		count = columns.length;
		int total = 0;
		for (int i = 0; i < count; i++)
		{
			TableColumn c = columns[i];
			ColumnInfo info = this.columns[i];
			// Example with w = 598 and widths "auto", "rest", "30": the auto column takes its
			// measured 120; rest takes 598 - 120 = 478 unless its measured width is larger; the
			// percent column takes (int)(598 * 30 / 100) = 179. Rest subtracts only the columns
			// before it, so later columns can push the sum past w. Any other width string throws
			// NumberFormatException at parseInt.
			if (info.width.equalsIgnoreCase("auto"))
			{
				c.setWidth(widths[i]);
				total = total + widths[i];
			}
			else if (info.width.equalsIgnoreCase("rest"))
			{
				int wi = w - total;
				wi = wi < widths[i] ? widths[i] : wi;
				c.setWidth(wi);
				total = total + wi;
			}
			else
			{
				int percent = Integer.parseInt(info.width);
				int wi = (int) (w * (percent * 1.0) / 100.0);
				c.setWidth(wi);
				total = total + wi;
			}
		}
	}

	/**
	 * Clear the table.
	 */
	public void clear()
	{
		// An empty list removes every data item; with recreateHeader the header item still
		// remains.
		this.refreshTable(new ArrayList<List<Cell>>());
	}

	/**
	 * Refresh table
	 * 
	 * @param data
	 */
	public void refreshTable(List<List<Cell>> data)
	{
		this.data = data;
		// Widths are computed from the new data before the items are filled, and again at the end
		// once the items have changed.
		this.autoSize();

		if (table.getItemCount() > this.data.size())
		{
			if (table.getItemCount() - this.data.size() > 50)
			{
				table.removeAll();
			}
		}

		// Snapshot taken after the possible removeAll, so it may be empty.
		TableItem[] items = table.getItems();
		int index = 0;

		if (conf.recreateHeader)
		{
			TableItem item;
			if (index < items.length)
			{
				item = items[index];
				table.clear(index);
			}
			else
			{
				item = new TableItem(table, SWT.NONE);
			}

			List<Cell> headerCells = new ArrayList<Cell>();
			int inc = 0;
			for (TableColumn c : table.getColumns())
			{
				Cell cell = new Cell();
				cell.text = c.getText();
				cell.image = null;
				headerCells.add(cell);
				item.setText(inc, cell.text);
				item.setBackground(inc, conf.headerBgcolor);
				inc++;
			}
			// The true flag marks this entry as the header row, unlike the data rows.
			TableItemEntry entry = new TableItemEntry(columns, headerCells, true);
			item.setData(entry);
			index++;
		}

		for (List<Cell> row : this.data)
		{

			TableItem item;
			if (index < items.length)
			{
				item = items[index];
				table.clear(index);
			}
			else
			{
				item = new TableItem(table, SWT.NONE);
			}
			TableItemEntry entry = new TableItemEntry(columns, row, false);
			int coumnCount = columns.length;
			for (int i = 0; i < coumnCount; i++)
			{
				Cell cell = row.get(i);

				String text = cell.text == null ? "" : cell.text;
				item.setText(i, text);
				// The image is set on the item only when SWT reports the "wpf" platform; otherwise
				// this loop does not put the cell image on the item.
				if (cell.image != null && !cell.image.isDisposed() && SWT.getPlatform().equals("wpf"))
				{
					item.setImage(i, cell.image);
				}

				if (this.conf.alternateRowColorEnabled)
				{
					// Parity follows the item index, so with the header row present the first data
					// row (index 1) gets alternateRowColor2.
					if (index % 2 == 0)
					{
						item.setBackground(i, conf.alternateRowColor1);
					}
					else
					{
						item.setBackground(i, conf.alternateRowColor2);
					}
				}

			}

			item.setData(entry);
			index++;
		}
		if (index < items.length)
		{
			// Removes the reused items from index through the last old item (an inclusive range)
			// that no row filled this time.
			table.remove(index, items.length - 1);
		}

		autoSize();
	}

}

/*
 * Pod widget that lists the diagnostic messages of a DataSet in a single-column, headerless table
 * whose text wraps to the table width. create builds the table, the owner-draw listeners and a
 * resize listener; initialize clears it and adds one item per DataSet entry, so create must run
 * first. measure and paint both lay out the item text in one shared TextLayout at the same width,
 * so row heights match the wrapped text. dispose removes the key listener and frees the
 * TextLayout.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DiagnosticMessagesPodWidget implements IPodWidget
{
	/**
	 * Pixels subtracted from the table width to get the text width.
	 */
	private static int HSPACE = 10;

	/**
	 * Padding added above and below each row's text; at 0 the row height equals the text height.
	 */
	private static int VSPACE = 0;

	private Table table = null;

	private TextLayout textLayout = null;

	private KeyListener keyListener = null;

	public void clear()
	{
		if (table != null)
		{
			table.removeAll();
		}
	}

	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo,
			KeyListener keyListener)
	{
		this.keyListener = keyListener;
		table = new Table(parent, SWT.FULL_SELECTION | SWT.SINGLE);
		table.setLinesVisible(false);
		table.setHeaderVisible(false);
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setWidth(100);

		this.textLayout = new TextLayout(table.getDisplay());
		this.textLayout.setFont(table.getFont());

		Listener listener = new Listener()
		{
			public void handleEvent(Event event)
			{
				switch (event.type)
				{

				case SWT.MeasureItem:
				{
					measure(event, textLayout);
					break;
				}
				case SWT.PaintItem:
				{
					paint(event, textLayout);
					break;
				}
				case SWT.EraseItem:
				{
					erase(event);
					break;
				}
				}
			}
		};
		this.table.addListener(SWT.MeasureItem, listener);
		this.table.addListener(SWT.EraseItem, listener);
		this.table.addListener(SWT.PaintItem, listener);

		this.table.addControlListener(new ControlListener()
		{

			@Override
			public void controlResized(ControlEvent e)
			{
				autoSize();
			}

			@Override
			public void controlMoved(ControlEvent e)
			{

			}
		});

		this.table.addKeyListener(this.keyListener);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", table);

		autoSize();

		return table;
	}

	/**
	 * Clearing FOREGROUND keeps the table from drawing the text itself, so only paint draws the
	 * wrapped text.
	 */
	private void erase(Event event)
	{
		event.detail &= ~SWT.FOREGROUND;
	}

	/**
	 * Width is fixed at the usable table width, and height is the height of the wrapped text plus
	 * twice VSPACE.
	 */
	private void measure(Event event, TextLayout textLayout)
	{
		TableItem item = (TableItem) event.item;
		String txt = item.getText(0);
		textLayout.setFont(table.getFont());
		textLayout.setWidth(this.getTableActualWidth());
		textLayout.setText(txt);
		Rectangle rect = textLayout.getBounds();
		event.width = this.getTableActualWidth();
		event.height = rect.height + VSPACE * 2;
	}

	private void paint(Event event, TextLayout textLayout)
	{
		TableItem item = (TableItem) event.item;
		String txt = item.getText(0);
		textLayout.setFont(table.getFont());
		textLayout.setWidth(this.getTableActualWidth());
		textLayout.setText(txt);
		// Example: an available height of 40 and a text height of 30 put the text 5 pixels below
		// the top of the bounds.
		Rectangle availableBounds = ((TableItem) event.item).getTextBounds(0);
		Rectangle requiredBounds = textLayout.getBounds();
		int x = availableBounds.x + 1;

		/*
		 * On windows the vertical positioning of the text on a item of certain height is most
		 * likely to draw the text vertically align to top, this line us to adjust the draw of text
		 * to most centering.
		 */
		int y = availableBounds.y + (availableBounds.height - requiredBounds.height) / 2;
		textLayout.draw(event.gc, x, y);
	}

	/**
	 * Example: a width of 300 with a border of 1 gives 300 - 2 - 10 = 288. A width of 90 gives a
	 * negative value, which is raised to 100.
	 */
	private int getTableActualWidth()
	{
		int w = table.getBounds().width - (table.getBorderWidth() * 2) - HSPACE;
		return w < 100 ? 100 : w; // use fixed 100 width if client area is not greater than 100
	}

	private void autoSize()
	{
		if (table == null)
		{
			return;
		}
		// Keeping the single column as wide as the table is what lets the text wrap to the visible
		// width.
		table.getColumn(0).setWidth(this.getTableActualWidth());
		table.redraw();
	}

	public void dispose()
	{
		if (this.keyListener != null && table != null)
		{
			table.removeKeyListener(this.keyListener);
		}
		if (textLayout != null && !textLayout.isDisposed())
		{
			textLayout.dispose();
		}
	}

	public Control getControl()
	{
		return table;
	}

	public void initialize(Map<String, IData> context, IData data, BaseWidgetInfo widgetInfo,
			String database, String messageProfix)
	{
		this.clear();

		// Data that is not a DataSet leaves the table empty.
		if(data instanceof DataSet){
			DataSet set = (DataSet) data;
			List<Map<String, IData>> items = set.getItems();

			int index = 0;
			for (Map<String, IData> m : items)
			{
				// Each entry must hold a Property under this key; if it is missing, p is null and
				// getValue throws. Concatenating with "" turns a null value into the text "null".
				Property p = (Property) m.get("db2luw.diagnostic.MESSAGE");
				TableItem ti = new TableItem(table, SWT.NONE);
				ti.setText(0, p.getValue() + "");
				// Rows 0, 2, 4 and so on get the background color from Utility.getColor; the other
				// rows keep the default.
				if(index%2 == 0)
					ti.setBackground(0,Utility.getColor("F5F5F5"));
				index++;
			}
		}
		table.redraw();
	}
}

/*
 * Shows interesting-order entries as a two-level SWT tree whose columns come from the
 * CONFIGURATION XML of the widget info, where each Column element gives a row data key, a message
 * key, a width, a color, a font and an alignment. create parses that XML and builds the tree
 * columns. initialize then adds one top-level item per entry of the context's
 * "db2luw.interestingOrders" data set, labelled with its joined sort reasons, and one child per
 * key row. columnDataInfos and columns are filled in step and share their index with the tree
 * columns. initialize depends on create having produced at least one column key, and after filling
 * it fits column widths to the text and expands every item.
 */
package com.ibm.datatools.dsoe.tap.ui.luw;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable;
import com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget;
import com.ibm.datatools.dsoe.tap.ui.widgets.PodWidgetFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class InterestingOrderPodWidget implements IPodWidget
{
	/**
	 * Used as the class name in trace output.
	 */
	private static String	CLASSNAME	= InterestingOrderPodWidget.class.getName();

	private Tree			tree		= null;

	/**
	 * One entry per Column element, at the same index as columns and the tree columns; null until
	 * create parses the configuration, and set back to null on failure, which makes initialize
	 * return early.
	 */
	private List<ColumnDataInfo>				columnDataInfos		= null;

	/**
	 * Only the alignment, message key and width are read when the tree columns are built here.
	 */
	private List<CustomizedTable.ColumnInfo>	columns				= null;

	private KeyListener							keyListener			= null;

	/**
	 * Holds the row property key whose value fills the matching tree column.
	 */
	private class ColumnDataInfo
	{
		public String	key	= "";
	}

	/**
	 * Removes every item but keeps the columns.
	 */
	public void clear()
	{
		if (this.tree == null)
		{
			return;
		}
		else
		{
			this.tree.removeAll();
		}
	}

	/**
	 * Any failure while parsing or building columns is only traced, and the tree is still returned
	 * with whatever columns exist. When widgetInfo is null or a failure occurs, columnDataInfos is
	 * null and initialize does nothing.
	 */
	public Control create(Composite parent, FormToolkit toolkit, int style, final BaseWidgetInfo widgetInfo, KeyListener keyListener)
	{
		final String METHODNAME = "public Control create(...)";

		// Kept so dispose can remove it from the tree.
		this.keyListener = keyListener;

		tree = toolkit.createTree(parent, SWT.FLAT | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		tree.setHeaderVisible(true);

		toolkit.adapt(tree);

		tree.addKeyListener(this.keyListener);

		Document doc = null;
		Element root = null;

		try
		{
			columns = new ArrayList<CustomizedTable.ColumnInfo>();

			if (widgetInfo != null)
			{
				// A null or malformed value makes parsing throw, which lands in the catch below.
				String xml = widgetInfo.getPropertyByName("CONFIGURATION");

				InputSource source = new InputSource(new StringReader(xml));

				// external entities and DTDs are not resolved
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				factory.setExpandEntityReferences(false);

				DocumentBuilder docBuilder = factory.newDocumentBuilder();

				doc = docBuilder.parse(source);

				root = doc.getDocumentElement();

				columnDataInfos = new ArrayList<ColumnDataInfo>();

				// getElementsByTagName matches Column elements at any depth, in document order, so
				// nested ones also become columns.
				NodeList nodes = root.getElementsByTagName("Column");

				if (nodes != null && nodes.getLength() > 0)
				{
					int count = nodes.getLength();

					for (int i = 0; i < count; i++)
					{
						Element e = (Element) nodes.item(i);

						CustomizedTable.ColumnInfo c = new CustomizedTable.ColumnInfo();

						ColumnDataInfo cd = new ColumnDataInfo();

						cd.key = e.getAttribute("key");

						c.messageKey = e.getAttribute("messageKey");

						// Kept as text; it is applied later only if Utility.isInteger accepts it.
						c.width = e.getAttribute("width");

						String value = e.getAttribute("color");

						if (!Utility.isEmptyString(value))
						{
							c.color = PodWidgetFactory.genColor(value);
						}

						// Only the first Font element under a column is loaded.
						NodeList fontNodes = e.getElementsByTagName("Font");

						if (fontNodes != null && fontNodes.getLength() > 0)
						{
							Element fe = (Element) fontNodes.item(0);
							c.font = new FontInfo();
							c.font.load(fe);
						}

						// Without the attribute the ColumnInfo default alignment stays.
						if (e.hasAttribute("alignment"))
						{
							c.alignment = e.getAttribute("alignment");
						}

						columnDataInfos.add(cd);
						columns.add(c);
					}
				}
			}

			if (columns != null && columns.size() > 0)
			{
				int index = 0;

				for (CustomizedTable.ColumnInfo c : columns)
				{
					// Alignment is trimmed and compared without case, so " right " gives
					// SWT.RIGHT; any other value stays left aligned.
					int cellStyle = SWT.LEFT;

					if (!Utility.isEmptyString(c.alignment) && c.alignment.trim().equalsIgnoreCase("CENTER"))
					{
						cellStyle = SWT.CENTER;
					}
					else if (!Utility.isEmptyString(c.alignment) && c.alignment.trim().equalsIgnoreCase("RIGHT"))
					{
						cellStyle = SWT.RIGHT;
					}

					TreeColumn column = new TreeColumn(tree, cellStyle);
					// Each column carries its position as data.
					column.setData(new Integer(index));
					String text = Messages.getString(c.messageKey);
					column.setText(text);

					if (Utility.isInteger(c.width))
					{
						int w = Integer.parseInt(c.width);
						column.setWidth(w);
					}

					index++;
				}
			}

			return tree;
		}
		catch (Throwable e)
		{
			// Tree columns are only created after the whole parse, so a parse failure leaves the
			// tree without columns; initialize then does nothing because columnDataInfos is null.
			columnDataInfos = null;
			if (Utility.isTraceEnabled())
			{
				Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}

			return tree;
		}

	}

	public void initialize(Map<String, IData> context, IData data, BaseWidgetInfo widgetInfo, String database, String messageProfix)
	{
		if (tree == null || columnDataInfos == null || columnDataInfos.size() == 0)
		{
			return;
		}
		
		// Clearing first keeps repeated calls from piling up items.
		clear();

		if (context == null)
		{
			this.clear();
			// With no items, autoAdaptWidth sizes each column to its header text plus padding.
			autoAdaptWidth();
		}
		else
		{
			// The cast assumes this context key holds a DataSet.
			DataSet set = (DataSet) context.get("db2luw.interestingOrders");
			List<Map<String, IData>> entries = set.getItems();

			if (entries != null && entries.size() > 0)
			{
				for (Map<String, IData> entrySet : entries)
				{
					DataSet reasonSet = (DataSet) entrySet.get("db2luw.interestingOrders.REASONS");

					String reason = getReasons(reasonSet, database, messageProfix);

					TreeItem root = new TreeItem(tree, SWT.NONE);

					// Matches the tree column count when create succeeded, since both come from
					// the same Column elements.
					int columnCount = columnDataInfos.size();

					for (int i = 0; i < columnCount; i++)
					{
						// Every column is blanked first, so only column 0 of the parent shows
						// text.
						root.setText(i, "");
					}

					// For example, reasons A and B give "[A], [B]".
					root.setText(0, reason);
					root.setImage(0, GraphicUtils.getImage("sort.gif"));
					root.setExpanded(false);

					String cellText = "";

					DataSet rowSet = (DataSet) entrySet.get("db2luw.interestingOrders.KEYS");

					List<Map<String, IData>> rows = rowSet.getItems();

					// Each key row becomes a child whose column 0 stays empty, so the key
					// configured for column 0 is never read.
					for (Map<String, IData> row : rows)
					{
						TreeItem child = new TreeItem(root, SWT.NONE);
						child.setText(0, "");

						for (int j = 0; j < columnCount; j++)
						{
							if (j != 0)
							{
								ColumnDataInfo info = columnDataInfos.get(j);
								Property cellProperty = (Property) row.get(info.key);
								// A missing property gives an empty cell; any other value is
								// turned into text by string concatenation.
								cellText = cellProperty == null ? "" : "" + cellProperty.getValue();

								// Cell text goes through the message lookup before display.
								cellText = Messages.getMessage(cellText);

								child.setText(j, cellText);
							}
							else
							{
								child.setText(j, "");
							}
						}
					}
				}
			}
		}
		
		// Widths are fitted before expanding, and the measuring walk covers collapsed children as
		// well.
		autoAdaptWidth();
		expandAll();
	}

	/**
	 * Walks the tree breadth first, using the list as a queue, and expands every item at every
	 * level.
	 */
	private void expandAll()
	{
		if (tree == null)
		{
			return;
		}

		TreeItem items[] = tree.getItems();
		TreeItem item;

		List<TreeItem> list = new ArrayList<TreeItem>();

		for (TreeItem i : items)
		{
			list.add(i);
		}

		while (!list.isEmpty())
		{
			item = list.get(0);
			list.remove(0);

			item.setExpanded(true);

			items = item.getItems();

			for (TreeItem i : items)
			{
				list.add(i);
			}
		}

		tree.redraw();
	}

	/**
	 * Joins the non-empty SORTREASON values in order after message lookup, for example "X", "" and
	 * "Y" give "[X], [Y]"; a null set or no reasons gives "".
	 */
	private String getReasons(DataSet set, String database, String messageProfix)
	{
		if (set == null)
			return "";

		boolean first = true;
		Property p;
		StringBuffer buf = new StringBuffer();

		List<Map<String, IData>> entries = set.getItems();

		if (entries != null && entries.size() > 0)
		{
			for (Map<String, IData> entry : entries)
			{
				p = (Property) entry.get("db2luw.interestingOrder.SORTREASON");

				if (p != null && !Utility.isEmptyString((String) p.getValue()))
				{
					String value = Messages.getMessage((String) p.getValue());

					// The flag keeps a leading ", " off the first reason.
					if (first)
					{
						buf.append("[" + value + "]");
						first = false;
					}
					else
					{
						buf.append(", [" + value + "]");
					}
				}
			}
		}

		return buf.toString();
	}

	/**
	 * Only detaches the key listener; the tree itself is not disposed here.
	 */
	public void dispose()
	{
		if (this.keyListener != null && tree != null)
		{
			tree.removeKeyListener(this.keyListener);
		}
	}

	public Control getControl()
	{
		return tree;
	}

	/**
	 * Sets each column to the widest of its header and every item's text, at any depth, plus 48
	 * pixels; a header 60 pixels wide and a widest cell of 100 give 148.
	 */
	private void autoAdaptWidth()
	{
		final int SPACE = 48;

		if (tree == null)
		{
			return;
		}

		TreeColumn[] columns = tree.getColumns();
		int[] widths = new int[columns.length];

		// The font is set only inside the header branch, and create always makes the header
		// visible.
		GC gc = new GC(tree.getDisplay());

		if (tree.getHeaderVisible())
		{
			gc.setFont(tree.getFont());
			int count = columns.length;

			for (int i = 0; i < count; i++)
			{
				widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
			}
		}

		List<TreeItem> stack = new ArrayList<TreeItem>();

		TreeItem[] items = tree.getItems();
		TreeItem[] rows;
		TreeItem row;

		for (TreeItem rowItem : items)
		{
			stack.add(rowItem);
		}

		// Child items are queued too, so key rows count toward the widths.
		while (!stack.isEmpty())
		{
			row = stack.get(0);
			stack.remove(0);

			int count = columns.length;

			for (int i = 0; i < count; i++)
			{
				int wi = gc.stringExtent(row.getText(i)).x + SPACE;

				widths[i] = Math.max(widths[i], wi);
			}

			rows = row.getItems();

			for (TreeItem rowItem : rows)
			{
				stack.add(rowItem);
			}
		}

		// The GC holds a native resource and is released once measuring ends.
		gc.dispose();

		int count = columns.length;

		for (int i = 0; i < count; i++)
		{
			TreeColumn c = columns[i];

			c.setWidth(widths[i]);
		}
	}
}

/*
 * Builds and fills a two-level SWT tree. create parses the XML CONFIGURATION property into one
 * tree column per Column element; initialize then adds, for each DataSet item with a non-empty
 * histogram, a collapsed parent row labelled with the column name and one child row per histogram
 * entry. create fills two parallel lists in the same order: columns holds header message keys and
 * widths, while cs holds the data key that initialize reads for each column, so entry j of cs must
 * match tree column j. initialize does nothing until create has produced the tree and a non-empty
 * cs. After each fill, autoAdaptWidth fits every column to its widest header or cell text.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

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

/**
 * Pod widget showing the histogram values of each column in a tree.
 * The tree columns are defined by the "Column" elements of the
 * CONFIGURATION property of the widget.
 * 
 * @see {@link IPodWidget}
 */
public class QuantilesValuesPodWidget implements IPodWidget
{

	/**
	 * Class name passed to the exception trace in create.
	 */
	private static String CLASSNAME = QuantilesValuesPodWidget.class.getName();

	private Tree tree = null;

	/**
	 * Data keys and filters per column, in tree column order; stays null when create got no
	 * widgetInfo.
	 */
	private List<ColumnDataInfo> cs = null;

	/**
	 * Column descriptions parsed from the configuration; only messageKey and width are applied to
	 * the tree in create.
	 */
	private List<CustomizedTable.ColumnInfo> columns = null;

	/**
	 * Kept so dispose can remove the same listener create added.
	 */
	private KeyListener keyListener = null;

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#clear()
	 */
	public void clear()
	{
		// Does nothing before create has built the tree; otherwise removes every row, children
		// included.
		if (tree == null)
			return;
		tree.removeAll();
	}

	/**
	 * Automatic adapt the tree column width 
	 */
	private void autoAdaptWidth()
	{
		// Padding in pixels added to each measured text width.
		int SPACE = 16;
		if (tree == null)
			return;
		TreeColumn[] columns = tree.getColumns();

		int[] widths = new int[columns.length];

		// The GC measures text extents and is disposed once all rows have been measured.
		GC gc = new GC(tree.getDisplay());

		// Header text counts only while headers are visible, measured in the tree's font;
		// otherwise widths start at zero.
		if (tree.getHeaderVisible())
		{
			gc.setFont(tree.getFont());
			for (int i = 0, count = columns.length; i < count; i++)
			{

				widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;

			}
		}
		// Walks all rows breadth-first, using the list as a queue (taken from the front, children
		// appended at the back), so collapsed child rows are measured too.
		List<TreeItem> stack = new ArrayList<TreeItem>();

		TreeItem[] rows = tree.getItems();
		for (TreeItem row : rows)
		{
			stack.add(row);
		}

		while (!stack.isEmpty())
		{
			TreeItem row = stack.get(0);
			stack.remove(0);

			for (int i = 0, count = columns.length; i < count; i++)
			{

				// Each column ends at its widest text plus padding: header text 30 px wide and
				// cells of 40 and 52 px give 52 + 16 = 68.
				int wi = gc.stringExtent(row.getText(i)).x + SPACE;

				widths[i] = Math.max(widths[i], wi);

			}

			TreeItem[] childItems = row.getItems();
			for (TreeItem childRow : childItems)
			{
				stack.add(childRow);
			}
		}

		gc.dispose();

		// These widths replace any width set from the configuration in create.
		for (int i = 0, count = columns.length; i < count; i++)
		{
			TreeColumn c = columns[i];
			c.setWidth(widths[i]);
		}

	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.forms.widgets.FormToolkit, int, com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo, org.eclipse.swt.events.KeyListener)
	 */
	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo, KeyListener keyListener)
	{
		final String METHODNAME = "public Control create(...)";
		this.keyListener = keyListener;
		// A flat tree with both scroll bars; the header row is made visible so column titles show.
		tree = toolkit.createTree(parent, SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setHeaderVisible(true);
		tree.addKeyListener(this.keyListener);
		toolkit.adapt(tree);
		try
		{
			columns = new ArrayList<CustomizedTable.ColumnInfo>();
			if (widgetInfo != null)
			{
				// The XML's Column elements anywhere below the root define the columns, in
				// document order.
				String xml = widgetInfo.getPropertyByName("CONFIGURATION");
				InputSource source = new InputSource(new StringReader(xml));
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// keep the parser from resolving external entities
				try
				{
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				}
				catch (ParserConfigurationException ignored)
				{
				}
				Document doc = factory.newDocumentBuilder().parse(source);
				Element root = doc.getDocumentElement();
				// cs is rebuilt on every parse and kept in step with columns: each Column adds one
				// entry to both.
				cs = new ArrayList<ColumnDataInfo>();
				NodeList nodes = root.getElementsByTagName("Column");
				if (nodes != null && nodes.getLength() > 0)
				{
					for (int i = 0, count = nodes.getLength(); i < count; i++)
					{
						Element e = (Element) nodes.item(i);
						CustomizedTable.ColumnInfo c = new CustomizedTable.ColumnInfo();
						ColumnDataInfo cd = new ColumnDataInfo();
						// getAttribute returns an empty string, never null, for a missing
						// attribute.
						cd.key = e.getAttribute("key");
						c.messageKey = e.getAttribute("messageKey");
						c.width = e.getAttribute("width");

						String value = e.getAttribute("color");
						if (!Utility.isEmptyString(value))
						{
							c.color = PodWidgetFactory.genColor(value);
						}

						// Only the first nested Font element is loaded.
						NodeList ns = e.getElementsByTagName("Font");
						if (ns != null && ns.getLength() > 0)
						{
							Element fe = (Element) ns.item(0);
							c.font = new FontInfo();
							c.font.load(fe);
						}

						String filter = e.getAttribute("filter");
						if (!Utility.isEmptyString(filter))
						{
							// filter names a ColumnFilter class created through its no-argument
							// constructor; a failure here jumps to the catch below with the
							// columns parsed so far.
							cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
						}

						cs.add(cd);
						columns.add(c);
					}
				}
			}

			if (columns != null && columns.size() > 0)
			{
				int index = 0;
				for (CustomizedTable.ColumnInfo c : columns)
				{
					TreeColumn column = new TreeColumn(tree, SWT.NONE);
					// Each tree column keeps its position as its data.
					column.setData(new Integer(index));
					column.setText(Messages.getString(c.messageKey));
					// A width is applied only when the attribute is an integer; otherwise the
					// column keeps SWT's default until autoAdaptWidth runs.
					if (Utility.isInteger(c.width))
					{
						int w = Integer.parseInt(c.width);
						column.setWidth(w);
					}
					index++;
				} /*end for*/
			} /*end if*/

			FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", tree);

			return tree;
		}
		catch (Throwable e)
		{
			// Failures are only traced, so the tree is still returned, possibly with no columns;
			// cs is set to null unless it matches the tree columns, and initialize then does nothing.
			if (cs != null && cs.size() != tree.getColumnCount())
			{
				cs = null;
			}
			if (Utility.isTraceEnabled())
			{
				Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, e.getMessage() + "");
			}
		}
		return tree;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#dispose()
	 */
	public void dispose()
	{
		if (keyListener != null && tree != null)
		{
			tree.removeKeyListener(keyListener);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#getControl()
	 */
	public Control getControl()
	{
		return tree;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#initialize(java.util.Map, com.ibm.datatools.dsoe.tap.core.model.IData, com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo, java.lang.String, java.lang.String)
	 */
	public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix)
	{
		// Without a tree or column keys there is nothing to fill.
		if (tree == null || cs == null || cs.size() == 0)
			return;
		clear();
		// A null value leaves the tree empty, with widths fitted to the headers alone.
		if (value == null)
		{
			clear();
			autoAdaptWidth();
			return;
		}

		// A value that is not a DataSet adds no rows but still refits the widths.
		if (value instanceof DataSet)
		{
			DataSet set = (DataSet) value;
			List<Map<String, IData>> items = set.getItems();
			for (Map<String, IData> item : items)
			{

				// The histogram sits under db2luw.histogram as a nested DataSet; items without
				// one, or with an empty one, add no row.
				IData i = item.get("db2luw.histogram");

				if (i != null && i instanceof DataSet)
				{
					DataSet histogram = (DataSet) i;
					if (histogram.getItems().size() > 0)
					{
						// A missing name labels the parent with an empty string before message
						// lookup.
						Property p = (Property) item.get("db2luw.column.NAME");
						String columnName = p == null ? "" : p.getValue();

						TreeItem root = new TreeItem(tree, SWT.NONE);
						int columnCount = cs.size();
						// Every parent cell is first set empty, so only column 0 shows text.
						for (int j = 0; j < columnCount; j++)
						{
							root.setText(j, "");
						}

						columnName = Messages.getMessage(columnName);
						root.setText(0, columnName);
						root.setImage(0, GraphicUtils.getImage("item.gif"));

						// Child cell j shows the entry's value under cs.get(j).key after message
						// lookup; with keys a and b, an entry holding a=10 and b=3 becomes a row
						// reading 10 and 3, and a missing key leaves an empty cell.
						for (Map<String, IData> _item : histogram.getItems())
						{
							TreeItem c = new TreeItem(root, SWT.NONE);
							for (int j = 0; j < columnCount; j++)
							{
								ColumnDataInfo info = cs.get(j);
								Property keyProperty = (Property) _item.get(info.key);
								String v = keyProperty == null ? "" : keyProperty.getValue() + "";
								v = Messages.getMessage(v);
								c.setText(j, v);
							}
						}

						// Parents start collapsed; autoAdaptWidth still measures their children.
						root.setExpanded(false);
					}

				}

			}
		}
		autoAdaptWidth();

	}

	/**
	 * Data side of one Column element: the property key read from each histogram entry and the
	 * optional filter.
	 */
	private class ColumnDataInfo
	{

		public String key = "";

		public ColumnFilter filter = null;

	}

}

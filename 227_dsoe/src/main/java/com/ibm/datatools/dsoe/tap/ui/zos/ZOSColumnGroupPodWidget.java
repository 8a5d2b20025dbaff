/*
 * Shows column-group statistics in a two-level SWT tree. create builds the tree columns from an
 * XML configuration. initialize turns each group in a DataSet into a row with its column names and
 * cardinality, plus rows for its distribution values. Columns 0 and 1 hold the group name and
 * cardinality, and configured columns from index 2 on show distribution values through the data
 * keys kept in cs, whose order matches the tree columns. create must run before initialize, and
 * the item keys read here match those that ZOSColumnGroupTransformer writes.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.ColumnFilter;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable;
import com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget;
import com.ibm.datatools.dsoe.tap.ui.widgets.PodWidgetFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

public class ZOSColumnGroupPodWidget implements IPodWidget
{
	private static String CLASSNAME = ZOSColumnGroupPodWidget.class.getName();
	
	private Tree tree = null;
	
	/**
	 * Data keys in configuration order, index-aligned with the tree columns. Null until create
	 * parses the configuration, and null again after a failure.
	 */
	private List<ColumnDataInfo> cs = null;
	
	/**
	 * Per-column display settings parsed alongside cs.
	 */
	private List<CustomizedTable.ColumnInfo> columns = null;
	
	private KeyListener keyListener = null;

	private class ColumnDataInfo
	{
		public String key = "";

		public ColumnFilter filter = null;
	}

	public void clear()
	{
		if (tree == null)
		{
			return;
		}
		tree.removeAll();
	}

	/**
	 * Fits each column to its header text and to its widest cell at any depth, plus 16 pixels. For
	 * example, a 50 pixel header and a widest cell of 90 pixels give a width of 106.
	 */
	private void autoAdaptWidth()
	{		
		final int SPACE = 16;
		if (tree == null)
		{
			return;
		}
		TreeColumn[] columns = tree.getColumns();
		int[] widths = new int[columns.length];
		GC gc = new GC(tree.getDisplay());
		if (tree.getHeaderVisible())
		{
			gc.setFont(tree.getFont());
			for (int i = 0, count = columns.length; i < count; i++)
			{
				widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
			}
		}

		// Items are removed from the front and their children appended, so every level of the tree
		// is visited before measuring ends.
		List<TreeItem> stack = new ArrayList<TreeItem>();

		for (TreeItem row : tree.getItems())
		{
			stack.add(row);
		}

		while (!stack.isEmpty())
		{
			TreeItem row = stack.get(0);
			stack.remove(0);
			for (int i = 0, count = columns.length; i < count; i++)
			{
				int wi = (gc.stringExtent(row.getText(i))).x + SPACE;
				widths[i] = Math.max(widths[i], wi);
			}
			for (TreeItem child : row.getItems())
			{
				stack.add(child);
			}
		}
		gc.dispose();
		for (int i = 0, count = columns.length; i < count; i++)
		{
			TreeColumn c = columns[i];
			c.setWidth(widths[i]);
		}
	}

	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo, KeyListener keyListener)
	{
		String METHODNAME = "public Control create(...)";
		
		// Stored so dispose can detach the same listener.
		this.keyListener = keyListener;
		
		tree = toolkit.createTree(parent, 8389376);
		tree.setHeaderVisible(true);
		toolkit.adapt(tree);
		
		tree.addKeyListener(this.keyListener);

		try
		{
			columns = new ArrayList<CustomizedTable.ColumnInfo>();
			if (widgetInfo != null)
			{
				// Each Column element of this XML gives one tree column's message key, width and
				// alignment, and the item key whose value its cells show.
				String xml = widgetInfo.getPropertyByName("CONFIGURATION");
				InputSource source = new InputSource(new StringReader(xml));
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// do not resolve external entities from the configuration
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				Document doc = factory.newDocumentBuilder().parse(source);
				Element root = doc.getDocumentElement();

				cs = new ArrayList<ColumnDataInfo>();

				NodeList nodes = root.getElementsByTagName("Column");
				if (nodes != null && nodes.getLength() > 0)
				{
					for (int i = 0, count = nodes.getLength(); i < count; i++)
					{
						Element e = (Element) nodes.item(i);

						CustomizedTable.ColumnInfo c = new CustomizedTable.ColumnInfo();
						ColumnDataInfo cd = new ColumnDataInfo();

						cd.key = e.getAttribute("key");
						c.messageKey = e.getAttribute("messageKey");
						c.width = e.getAttribute("width");

						String value = e.getAttribute("color");
						if (!Utility.isEmptyString(value))
						{
							c.color = PodWidgetFactory.genColor(value);
						}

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
							// The class named here is instantiated by reflection; any loading or
							// cast failure ends in the catch below.
							cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
						}

						if (e.hasAttribute("alignment"))
						{
							c.alignment = e.getAttribute("alignment");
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
					// Only CENTER or RIGHT, compared case-insensitively after trimming, change the
					// default left alignment.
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
					column.setData(new Integer(index));
					column.setText(Messages.getString(c.messageKey));
					// Widths that are not integers are skipped; autoAdaptWidth overrides the
					// widths once data is shown.
					if (Utility.isInteger(c.width))
					{
						int w = Integer.parseInt(c.width);
						column.setWidth(w);
					}
					index++;
				}
			}
		}
		catch (Throwable e)
		{
			// Clearing cs makes initialize return at once. The tree is still returned with the
			// columns built before the failure.
			cs = null;
            if (Utility.isTraceEnabled()){
            	Utility.exceptionLogTrace(e,CLASSNAME, METHODNAME, e.getMessage()+"");
            }
		}
		return tree;
	}
	
	public void dispose()
	{
		if (keyListener != null && tree != null)
		{
			tree.removeKeyListener(keyListener);
		}
	}

	public Control getControl()
	{
		return tree;
	}

	/**
	 * Replaces the tree's rows with one top-level row per column group in value, followed by child
	 * rows for that group's extra distribution entries. Nothing happens when create has not built
	 * the tree or has left no column keys.
	 */
	public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix)
	{
		if (tree == null || cs == null || cs.size() == 0)
		{
			return;
		}

		clear();

		// A null value yields an empty tree sized to its headers.
		if (value == null)
		{
			clear();
			autoAdaptWidth();
			return;
		}

		IData colgroupSet;
		if (value instanceof DataSet)
		{
			DataSet set = (DataSet) value;
			List<Map<String, IData>> items = set.getItems();
			for (Map<String, IData> item : items)
			{
				String name;
				Property p = (Property) item.get("db2zos.colgroup.NAME");
				name = p == null ? "" : p.getValue();
				p = (Property) item.get("db2zos.colgroup.COLGROUPCARD");
				String card = p == null ? "" : p.getValue();
				// Every group gets a row, even without distribution data. Its cells start blank
				// and then take the name and cardinality, which are empty text when their
				// properties are missing.
				TreeItem root = new TreeItem(tree, SWT.NONE);
				for (int i = 0, columnCount = cs.size(); i < columnCount; i++)
				{
					root.setText(i, "");
				}
				root.setText(0, name);
				root.setText(1, card);
				root.setImage(0, GraphicUtils.getImage("item.gif"));

				// colgroupSet is reassigned for each group. A missing or non-DataSet entry leaves
				// the row with only its name and cardinality.
				colgroupSet = item.get("db2zos.coldist");
				if (colgroupSet != null && colgroupSet instanceof DataSet)
				{
					DataSet coldistDataSet = (DataSet) colgroupSet;
					int inc = 0;
					// the first distribution row shares the group row, the rest become children
					for (Map<String, IData> coldistItem : coldistDataSet.getItems())
					{
						TreeItem ti = null;
						if (inc == 0)
						{
							ti = root;
						}
						else
						{
							// Child rows keep the name and cardinality cells blank so each group's
							// values appear only once.
							ti = new TreeItem(root, SWT.NONE);
							ti.setText(0, "");
							ti.setText(1, "");
						}
						// Starting at 2 keeps the name and cardinality cells. Each later cell
						// shows the property named by key i of cs, or empty text. For example,
						// with five columns and three distribution rows, the group row holds the
						// first row's values in columns 2 to 4, and two children hold the rest.
						for (int i = 2, columnCount = cs.size(); i < columnCount; i++)
						{
							ColumnDataInfo info = cs.get(i);
							Property valueProp = (Property) coldistItem.get(info.key);
							String v = valueProp == null ? "" :  valueProp.getValue()+"";
							v = Messages.getMessage(v);
							ti.setText(i, v);
						}
						inc++;
					}
				}
			}
		}
		// Widths are fitted over all rows, including collapsed children.
		autoAdaptWidth();
	}
}

/*
 * Shows predicates in an SWT tree, grouped under four folder rows: matching, screening, stage 1
 * and stage 2. create must run first. It builds the tree and parses the CONFIGURATION XML into two
 * index-aligned lists: one of column titles, widths and alignment, and one of the data key each
 * column shows. initialize then clears the tree and reads four data sets from the context. For
 * each set it adds a root row labeled with its row count, plus one child per data row whose cell i
 * holds the property named by column i's key. Finally, every column is resized to fit its longest
 * text.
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

public class PredicateTreePodWidget implements IPodWidget
{
	/**
	 * Passed to the trace log as the class name when create fails.
	 */
	private static String CLASSNAME = PredicateTreePodWidget.class.getName();
	private Tree tree = null;
	/**
	 * Cell-data keys, one per column, in the same order as columns and the tree's columns. It
	 * stays null when create fails or gets no widget info, and initialize then does nothing.
	 */
	private List<ColumnDataInfo> cs = null;
	/**
	 * Column header settings read from the configuration, used only while create builds the tree
	 * columns.
	 */
	private List<CustomizedTable.ColumnInfo> columns = null;
	private KeyListener keyListener = null;

	public void clear()
	{
		if (tree == null)
			return;
		this.tree.removeAll();

	}

	/**
	 * Sets each column to the widest text it holds plus a 48 pixel margin, checking the header and
	 * every row at any depth. For example, a header 60 px wide gives 108, but a cell 100 px wide
	 * raises it to 148. These widths replace any width set in create.
	 */
	private void autoAdaptWidth()
	{
		final int SPACE = 48;
		if (tree == null)
		{
			return;
		}
		// This local array hides the field of the same name.
		TreeColumn[] columns = tree.getColumns();
		int[] widths = new int[columns.length];
		GC gc = new GC(tree.getDisplay());

		// With the header hidden, widths start at 0 and only row text counts.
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
		TreeItem[] rows = tree.getItems();
		for (TreeItem row : rows)
		{
			stack.add(row);
		}
		// Items are taken from the front and their children appended to the back, so the walk is
		// breadth-first and visits every item once.
		while (!stack.isEmpty())
		{
			TreeItem row = (TreeItem) stack.get(0);
			stack.remove(0);
			int count = columns.length;
			for (int i = 0; i < count; i++)
			{
				int wi = gc.stringExtent(row.getText(i)).x + SPACE;
				widths[i] = Math.max(widths[i], wi);
			}
			TreeItem[] childRows = row.getItems();
			for (TreeItem childRow : childRows)
			{
				stack.add(childRow);
			}
		}

		// The GC holds a native resource and is released as soon as measuring is done.
		gc.dispose();
		int count = columns.length;
		for (int i = 0; i < count; i++)
		{
			TreeColumn c = columns[i];
			c.setWidth(widths[i]);
		}
	}

	/**
	 * Builds the tree and its columns from the CONFIGURATION XML of the widget info. Any failure
	 * is traced and the tree is still returned, possibly with fewer columns or none, and its column
	 * data is dropped so that initialize fills nothing.
	 */
	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo,
			KeyListener keyListener)
	{
		final String METHODNAME = "public Control create(...)";

		// Kept so dispose can remove the same listener.
		this.keyListener = keyListener;
		tree = toolkit.createTree(parent, SWT.FULL_SELECTION | SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL);

		tree.setHeaderVisible(true);
		toolkit.adapt(tree);
		// The listener is attached before parsing, so the tree responds to keys even if the
		// configuration fails.
		tree.addKeyListener(this.keyListener);
		try
		{
			columns = new ArrayList<CustomizedTable.ColumnInfo>();
			if (widgetInfo != null)
			{
				String xml = widgetInfo.getPropertyByName("CONFIGURATION");
				InputSource source = new InputSource(new StringReader(xml));
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities in the configuration
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setExpandEntityReferences(false);
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(source);
				Element root = doc.getDocumentElement();

				// Only created here, so without widget info cs keeps its earlier value and
				// initialize may skip filling.
				cs = new ArrayList<ColumnDataInfo>();

				// Matches Column elements at any depth under the root, in document order.
				NodeList nodes = root.getElementsByTagName("Column");
				if (nodes != null && nodes.getLength() > 0)
				{
					int count = nodes.getLength();
					for (int i = 0; i < count; i++)
					{
						Element e = (Element) nodes.item(i);
						// columns
						CustomizedTable.ColumnInfo c = new CustomizedTable.ColumnInfo();
						ColumnDataInfo cd = new ColumnDataInfo();
						// A missing attribute reads as an empty string, so an unkeyed column shows
						// blank cells.
						cd.key = e.getAttribute("key");
						c.messageKey = e.getAttribute("messageKey");
						c.width = e.getAttribute("width");
						String value = e.getAttribute("color");
						if (!Utility.isEmptyString(value))
							c.color = PodWidgetFactory.genColor(value);
						NodeList ns = e.getElementsByTagName("Font");
						if (ns != null && ns.getLength() > 0)
						{
							// Only the first Font element inside the column is used.
							Element fe = (Element) ns.item(0);
							c.font = new FontInfo();
							c.font.load(fe);
						}

						String filter = e.getAttribute("filter");
						if (!Utility.isEmptyString(filter))
						{
							// Created by reflection, so the class must exist and have a public
							// no-argument constructor. Any failure jumps to the catch, and no tree
							// columns are created.
							cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
						}

						if (e.hasAttribute("alignment"))
							c.alignment = e.getAttribute("alignment");

						// Both lists grow together, which keeps each column's key at the same
						// index as its header.
						cs.add(cd); // cs for cell data
						columns.add(c); // columns for column title
					}
				}
			}
			if (columns != null && columns.size() > 0)
			{

				int index = 0;
				for (CustomizedTable.ColumnInfo c : columns)
				{
					// not config Font and color for column
					int cellStyle = SWT.LEFT;
					// Alignment text is matched case-insensitively after trimming; any other
					// value, or none, gives left alignment.
					if (!Utility.isEmptyString(c.alignment) && c.alignment.trim().equalsIgnoreCase("CENTER"))
					{
						cellStyle = SWT.CENTER;
					}
					else if (!Utility.isEmptyString(c.alignment) && c.alignment.trim().equalsIgnoreCase("RIGHT"))
					{
						cellStyle = SWT.RIGHT;
					}
					TreeColumn column = new TreeColumn(tree, cellStyle);
					// The column's position is stored as its data.
					column.setData(new Integer(index));
					column.setText(Messages.getString(c.messageKey));
					// A non-integer width leaves the SWT default, though autoAdaptWidth later
					// overrides it.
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
			// Dropping the column data makes initialize return at once, leaving the tree empty.
			cs = null;
			if (Utility.isTraceEnabled())
				Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, e.getMessage() + "");
		}
		return tree;
	}

	public void dispose()
	{
		if (keyListener != null && tree != null)
			tree.removeKeyListener(keyListener);
	}

	public Control getControl()
	{
		return this.tree;
	}

	public void initialize(Map<String, IData> context,
			IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix)
	{
		// Nothing is drawn until create has produced at least one column key.
		if (this.tree == null || this.cs == null || this.cs.size() == 0)
			return;
		// Clearing first keeps repeated calls from stacking duplicate groups.
		clear();

		// A missing context entry gives a folder labeled with a count of 0 and no children.
		DataSet matchingSet = (DataSet) context.get("db2zos.predicate.matching");
		TreeItem matchingRoot = new TreeItem(tree, SWT.NONE);
		int matchingColumnCount = cs.size();
		// Every cell of the folder row is blanked before column 0 gets the label.
		for (int i = 0; i < matchingColumnCount; i++)
		{
			matchingRoot.setText(i, "");
		}
		// The group's row count fills the message argument; a set with 3 rows passes "3".
		matchingRoot.setText(0, Messages.getString("db2zos.access.MATCHING_PREDICATES", new String[] { matchingSet == null ? "0"
				: matchingSet.getItems().size() + "" }));
		matchingRoot.setImage(0, GraphicUtils.getImage("foldericon.gif"));
		if (matchingSet != null)
		{
			for (Map<String, IData> map : matchingSet.getItems())
			{
				TreeItem child = new TreeItem(matchingRoot, SWT.NONE);
				for (int i = 0; i < matchingColumnCount; i++)
				{
					ColumnDataInfo info = cs.get(i);
					// A row without the column's key shows an empty cell.
					Property prop = (Property) map.get(info.key);
					String text = (prop == null ? "" : (prop.getValue() + ""));
					// Each cell's text goes through the message lookup before it is shown.
					text = Messages.getMessage(text);
					child.setText(i, text);
				}
				child.setImage(0, GraphicUtils.getImage("item.gif"));
			}
		}
		matchingRoot.setExpanded(true);
		DataSet screening_stage1Set = (DataSet) context.get("db2zos.predicate.Screening");
		TreeItem screening_stage1Root = new TreeItem(tree, SWT.NONE);
		int screening_stage1ColumnCount = cs.size();
		for (int i = 0; i < screening_stage1ColumnCount; i++)
		{
			screening_stage1Root.setText(i, "");
			// Only the screening folder row gets the info background, and it covers every cell of
			// that row.
			screening_stage1Root.setBackground(i, tree.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		}
		screening_stage1Root.setText(0, Messages.getString("db2zos.access.SCREENING_PREDICATES",
				new String[] { screening_stage1Set == null ? "0" : screening_stage1Set.getItems().size() + "" }));
		screening_stage1Root.setImage(0, GraphicUtils.getImage("foldericon.gif"));
		if (screening_stage1Set != null)
		{
			for (Map<String, IData> map : screening_stage1Set.getItems())
			{
				TreeItem child = new TreeItem(screening_stage1Root, SWT.NONE);
				for (int i = 0; i < screening_stage1ColumnCount; i++)
				{
					ColumnDataInfo info = cs.get(i);
					Property prop = (Property) map.get(info.key);
					String text = (prop == null ? "" : (prop.getValue() + ""));
					text = Messages.getMessage(text);
					child.setText(i, text);
				}
				child.setImage(0, GraphicUtils.getImage("item.gif"));
			}
		}
		screening_stage1Root.setExpanded(true);
		DataSet stage1Set = (DataSet) context.get("db2zos.predicate.stage1");
		TreeItem stage1Root = new TreeItem(tree, SWT.NONE);
		int stage1ColumnCount = cs.size();
		for (int i = 0; i < stage1ColumnCount; i++)
		{
			stage1Root.setText(i, "");
		}
		stage1Root.setText(0, Messages.getString("db2zos.access.S1_PREDICATES",
				new String[] { stage1Set == null ? "0" : stage1Set.getItems().size() + "" }));
		stage1Root.setImage(0, GraphicUtils.getImage("foldericon.gif"));
		if (stage1Set != null)
		{
			for (Map<String, IData> map : stage1Set.getItems())
			{
				TreeItem child = new TreeItem(stage1Root, SWT.NONE);
				for (int i = 0; i < stage1ColumnCount; i++)
				{
					ColumnDataInfo info = cs.get(i);
					Property prop = (Property) map.get(info.key);
					String text = (prop == null ? "" : (prop.getValue() + ""));
					text = Messages.getMessage(text);
					child.setText(i, text);
				}
				child.setImage(0, GraphicUtils.getImage("item.gif"));
			}
		}
		stage1Root.setExpanded(true);
		DataSet stage2Set = (DataSet) context.get("db2zos.predicate.stage2");
		TreeItem stage2Root = new TreeItem(tree, SWT.NONE);
		int stage2ColumnCount = cs.size();
		for (int i = 0; i < stage2ColumnCount; i++)
		{
			stage2Root.setText(i, "");
		}
		stage2Root.setText(0, Messages.getString("db2zos.access.S2_PREDICATES",
				new String[] { stage2Set == null ? "0" : stage2Set.getItems().size() + "" }));
		stage2Root.setImage(0, GraphicUtils.getImage("foldericon.gif"));
		if (stage2Set != null)
		{
			for (Map<String, IData> map : stage2Set.getItems())
			{
				TreeItem child = new TreeItem(stage2Root, SWT.NONE);
				for (int i = 0; i < stage2ColumnCount; i++)
				{
					ColumnDataInfo info = cs.get(i);
					Property prop = (Property) map.get(info.key);
					String text = (prop == null ? "" : (prop.getValue() + ""));
					text = Messages.getMessage(text);
					child.setText(i, text);
				}
				child.setImage(0, GraphicUtils.getImage("item.gif"));
			}
		}
		stage2Root.setExpanded(true);
		// Runs after all four groups are filled, so widths reflect every row.
		autoAdaptWidth();

	}

	/**
	 * Per-column cell settings: the property key read from each data row, plus an optional filter
	 * instance.
	 */
	private class ColumnDataInfo
	{
		public String key = "";
		public ColumnFilter filter = null;
	}
}

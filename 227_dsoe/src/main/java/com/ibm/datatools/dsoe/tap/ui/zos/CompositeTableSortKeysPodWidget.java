/*
 * Shows the sort keys of a DB2 for z/OS access plan as a multi-column SWT tree inside a pod.
 * create() builds the tree and reads its column layout from the widget's CONFIGURATION XML into
 * two parallel lists: the display settings of each column and the data key each column reads.
 * initialize() takes the sort entries from the context and places each one under one of four fixed
 * group rows by its reason code U, O, G or J, with one child row per sort key. Afterwards column
 * widths are fitted to the text and every level is expanded, so create() must run before
 * initialize().
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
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

public class CompositeTableSortKeysPodWidget implements IPodWidget
{
	/**
	 * Class name passed to the exception trace logger.
	 */
	private static String CLASSNAME = CompositeTableSortKeysPodWidget.class.getName();

	/**
	 * Single control owned by this widget; null until create() runs, and most methods do nothing
	 * while it is null.
	 */
	private Tree tree = null;
	/**
	 * Data side of the column layout, one entry per configured Column element in the same order as
	 * columns, so index j gives the property key shown in tree column j. Stays null unless
	 * create() parsed the configuration and built the columns without error.
	 */
	private List<ColumnDataInfo> columnDataInfos = null;
	/**
	 * Display side of the column layout (message key, width text, color, font), parallel to
	 * columnDataInfos.
	 */
	private List<CustomizedTable.ColumnInfo> columns = null;
	private KeyListener keyListener = null;

	/**
	 * Per-column data binding: key names the property read from each sort key item, and filter
	 * holds an optional ColumnFilter instance created from a class name.
	 */
	private class ColumnDataInfo
	{
		public String key = "";
		public ColumnFilter filter = null;
	}

	/**
	 * Removes all rows but keeps the columns, so the layout from create() survives a refill.
	 */
	public void clear()
	{
		if (this.tree == null)
		{
			return;
		}

		this.tree.removeAll();
	}

	/**
	 * Expands every item at every depth, walking breadth first: the list acts as a queue, taking
	 * from the front and appending each item's children at the back.
	 */
	private void expandAll()
	{
		if (this.tree == null)
		{
			return;
		}

		TreeItem[] topItems = this.tree.getItems();
		List<TreeItem> stack = new ArrayList<TreeItem>();
		for (TreeItem item : topItems)
		{
			stack.add(item);
		}

		while (!stack.isEmpty())
		{
			TreeItem item = stack.get(0);
			stack.remove(0);

			item.setExpanded(true);

			topItems = item.getItems();
			for (TreeItem c : topItems)
			{
				stack.add(c);
			}
		}

		this.tree.redraw();
	}

	/**
	 * Sets each column to the widest text it holds, header included, plus a fixed padding of 48
	 * pixels. Example: header text 40 px wide gives 88 and a cell 100 px wide gives 148, so the
	 * column becomes 148. This replaces any width set in create(), widening or narrowing the
	 * column.
	 */
	private void autoAdaptWidth()
	{
		final int SPACE = 48;

		if (this.tree == null)
		{
			return;
		}

		TreeColumn[] columns = this.tree.getColumns();
		int[] widths = new int[columns.length];
		// A GC holds a native resource, hence the dispose() call once measuring ends and before
		// the widths are applied.
		GC gc = new GC(this.tree.getDisplay());
		// With no visible header the widths start at zero and only row text counts.
		if (tree.getHeaderVisible())
		{
			gc.setFont(this.tree.getFont());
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

		while (!stack.isEmpty())
		{
			TreeItem row = stack.get(0);
			stack.remove(0);

			int count = columns.length;
			for (int i = 0; i < count; i++)
			{
				// Every row is measured in every column, including group and reason rows whose
				// label sits in column 0.
				int wi = gc.stringExtent(row.getText(i)).x + SPACE;
				widths[i] = Math.max(widths[i], wi);
			}

			TreeItem[] childRows = row.getItems();
			for (TreeItem childRow : childRows)
			{
				stack.add(childRow);
			}
		}

		gc.dispose();
		int count = columns.length;
		for (int i = 0; i < count; i++)
		{
			TreeColumn c = columns[i];
			c.setWidth(widths[i]);
		}
	}

	/**
	 * Builds a flat tree with full-row selection, attaches the caller's key listener, then reads
	 * the layout from the CONFIGURATION property. Each Column element supplies key, messageKey,
	 * width, an optional color, an optional nested Font and an optional filter class name. Tree
	 * columns are made only after the whole XML is read, so a parse error leaves the tree with no
	 * columns. The tree is returned in all cases.
	 */
	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo, KeyListener keyListener)
	{
		String METHODNAME = "public Control create(...)";

		this.keyListener = keyListener;
		this.tree = toolkit.createTree(parent, SWT.FLAT | SWT.FULL_SELECTION);
		this.tree.setHeaderVisible(true);
		toolkit.adapt(this.tree);
		this.tree.addKeyListener(this.keyListener);

		try
		{
			this.columns = new ArrayList<CustomizedTable.ColumnInfo>();
			if (widgetInfo != null)
			{
				String xml = widgetInfo.getPropertyByName("CONFIGURATION");

				InputSource source = new InputSource(new StringReader(xml));
				// do not resolve external entities in the configuration
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				factory.setExpandEntityReferences(false);
				Document doc = factory.newDocumentBuilder().parse(source);

				Element root = doc.getDocumentElement();
				this.columnDataInfos = new ArrayList<ColumnDataInfo>();

				// getElementsByTagName finds Column elements at any depth in document order, and
				// that order fixes the column index.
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
						c.width = e.getAttribute("width");

						String value = e.getAttribute("color");
						if (!Utility.isEmptyString(value))
						{
							c.color = PodWidgetFactory.genColor(value);
						}

						// Only the first Font element under a column is used.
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
							// The filter class is loaded by name and needs a public no-argument
							// constructor; any failure drops into the catch below.
							cd.filter = (ColumnFilter) (Class.forName(filter)).newInstance();
						}

						this.columnDataInfos.add(cd);
						this.columns.add(c);
					}
				}
			}

			if (this.columns != null && this.columns.size() > 0)
			{
				int index = 0;
				for (CustomizedTable.ColumnInfo c : this.columns)
				{
					TreeColumn column = new TreeColumn(this.tree, 0);
					// Each column carries its zero-based position as data, matching its index in
					// columns and columnDataInfos.
					column.setData(new Integer(index));
					column.setText(com.ibm.datatools.dsoe.tap.ui.model.Messages.getString(c.messageKey));
					// A width that is not an integer, such as empty text, leaves the default width
					// until autoAdaptWidth() runs during initialize().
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
			// Failures are logged only when tracing is on; otherwise they are swallowed.
			if (Utility.isTraceEnabled())
			{
				Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}

			// Drop the partial column data so that initialize() does not fill a tree whose columns
			// were never built.
			this.columnDataInfos = null;
			return this.tree;
		}

		return this.tree;
	}

	/**
	 * Detaches the key listener added in create(); the tree itself is not disposed here.
	 */
	public void dispose()
	{
		if (this.keyListener != null && this.tree != null)
		{
			this.tree.removeKeyListener(this.keyListener);
		}
	}

	public Control getControl()
	{
		return this.tree;
	}

	/**
	 * Rebuilds the tree from the context. Sort entries come from the DataSet under
	 * db2zos.sortcomp. Four group rows then follow in fixed order for unique, order by, group by
	 * and join, each titled with a message formatted from its SORTC_ property and each created
	 * even when no entry has that reason. Entries with any other reason appear under no group.
	 */
	@SuppressWarnings("unchecked")
	public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix)
	{
		// Without a tree or a column layout from create() there is nothing to fill.
		// columnDataInfos stays null when create() got no widgetInfo or failed.
		if (this.tree == null || this.columnDataInfos == null || this.columnDataInfos.size() == 0)
		{
			return;
		}

		// Old rows go first, so a repeated call replaces the content rather than appending to it.
		clear();

		if (context != null)
		{
			// reasons and sortkeys are parallel: an entry is added to both only when it has a
			// reason property, so index i in each refers to the same sort entry. Example: items U
			// with keys A, one without a reason, and O with keys B give reasons [U, O] and
			// sortkeys [A, B].
			List<String> reasons = new ArrayList<String>();
			List<DataSet> sortkeys = new ArrayList<DataSet>();

			IData data = context.get("db2zos.sortcomp");
			if (data != null && data instanceof DataSet)
			{
				DataSet set = (DataSet) data;
				for (Map<String, IData> item : set.getItems())
				{
					Property p = (Property) item.get("db2zos.sort.reasion");
					if (p != null)
					{
						reasons.add(p.getValue());
						sortkeys.add((DataSet) item.get("db2zos.sortkeys"));
					}
				}
			}

			// unique key info will be showned with all U type
			Property uniqProperty = (Property) context.get("db2zos.sort.SORTC_UNIQ");
			// The translated SORTC_UNIQ value is the single token formatted into the group title.
			String[] uniqTokens = new String[1];
			uniqTokens[0] = com.ibm.datatools.dsoe.tap.ui.model.Messages.getMessage(uniqProperty.getValue());
			String uniqName = Messages.getString("db2zos.sort.reasion_U_", uniqTokens);
			TreeItem uniqRoot = new TreeItem(this.tree, 0);
			int uniqColumnCount = this.columnDataInfos.size();
			// Every column gets empty text before column 0 receives the label.
			for (int i = 0; i < uniqColumnCount; i++)
			{
				uniqRoot.setText(i, "");
			}
			uniqRoot.setText(0, uniqName);
			uniqRoot.setExpanded(true);
			for (int i = 0; i < reasons.size(); i++)
			{
				String reason = (String) reasons.get(i);
				// Only entries with reason U are placed under this group; the same loop is
				// repeated below for O, G and J.
				if (reason.equals("U"))
				{
					TreeItem root_ = new TreeItem(uniqRoot, 0);
					for (int j = 0; j < uniqColumnCount; j++)
					{
						root_.setText(j, "");
					}
					root_.setText(0, Messages.getString("db2zos.sort.reasion_U"));
					root_.setImage(0, GraphicUtils.getImage("sort.gif"));
					root_.setExpanded(true);

					DataSet keys = (DataSet) sortkeys.get(i);
					for (Map<String, IData> item_ : keys.getItems())
					{
						TreeItem child = new TreeItem(root_, 0);
						// Column 0 stays blank for key rows. Columns 1 onward read the property
						// named by that column's key, and a missing property shows as empty text
						// before translation.
						for (int j = 0; j < uniqColumnCount; j++)
						{
							if (j == 0)
							{
								child.setText(j, "");
							}
							else
							{
								ColumnDataInfo info = (ColumnDataInfo) this.columnDataInfos.get(j);
								Property p_ = (Property) item_.get(info.key);
								String v = p_ == null ? "" : p_.getValue() + "";
								// add nls function for sort key columns
								v = Messages.getMessage(v);
								child.setText(j, v);
							}
						}
					}
				}
			}

			// get order key info which will be showned with all O type
			Property orderByProperty = (Property) context.get("db2zos.sort.SORTC_ORDERBY");
			// Same layout as the unique group, titled from SORTC_ORDERBY and holding the entries
			// with reason O.
			String[] orderByTokens = new String[1];
			orderByTokens[0] = com.ibm.datatools.dsoe.tap.ui.model.Messages.getMessage(orderByProperty.getValue());
			String orderByName = Messages.getString("db2zos.sort.reasion_O_", orderByTokens);
			TreeItem orderByRoot = new TreeItem(this.tree, 0);
			int orderByColumnCount = this.columnDataInfos.size();
			for (int i = 0; i < orderByColumnCount; i++)
			{
				orderByRoot.setText(i, "");
			}
			orderByRoot.setText(0, orderByName);
			orderByRoot.setExpanded(true);
			for (int i = 0; i < reasons.size(); i++)
			{
				String reason = (String) reasons.get(i);
				if (reason.equals("O"))
				{
					TreeItem root_ = new TreeItem(orderByRoot, 0);
					for (int j = 0; j < orderByColumnCount; j++)
					{
						root_.setText(j, "");
					}
					root_.setText(0, Messages.getString("db2zos.sort.reasion_O")); //$NON-NLS-1$
					root_.setImage(0, GraphicUtils.getImage("sort.gif"));
					root_.setExpanded(true);

					DataSet keys = (DataSet) sortkeys.get(i);
					for (Map<String, IData> item_ : keys.getItems())
					{
						TreeItem child = new TreeItem(root_, 0);
						for (int j = 0; j < orderByColumnCount; j++)
						{
							if (j == 0)
							{
								child.setText(j, "");
							}
							else
							{
								ColumnDataInfo info = (ColumnDataInfo) this.columnDataInfos.get(j);
								Property p_ = (Property) item_.get(info.key);
								String v = p_ == null ? "" : p_.getValue() + "";
								// add nls function for sort key columns
								v = Messages.getMessage(v);
								child.setText(j, v);
							}
						}
					}
				}
			}

			// group key part
			// get group key info which will be showned with all G type
			Property groupByProperty = (Property) context.get("db2zos.sort.SORTC_GROUPBY");
			// Group-by group, titled from SORTC_GROUPBY, holding the entries with reason G.
			String[] groupByTokens = new String[1];
			groupByTokens[0] = com.ibm.datatools.dsoe.tap.ui.model.Messages.getMessage(groupByProperty.getValue());
			String groupByName = Messages.getString("db2zos.sort.reasion_G_", groupByTokens);
			TreeItem groupByRoot = new TreeItem(this.tree, 0);
			int groupByColumnCount = this.columnDataInfos.size();
			for (int i = 0; i < groupByColumnCount; i++)
			{
				groupByRoot.setText(i, "");
			}
			groupByRoot.setText(0, groupByName);
			groupByRoot.setExpanded(true);
			for (int i = 0; i < reasons.size(); i++)
			{
				String reason = (String) reasons.get(i);
				if (reason.equals("G"))
				{
					TreeItem root_ = new TreeItem(groupByRoot, 0);
					for (int j = 0; j < groupByColumnCount; j++)
					{
						root_.setText(j, "");
					}
					root_.setText(0, Messages.getString("db2zos.sort.reasion_G")); //$NON-NLS-1$
					root_.setImage(0, GraphicUtils.getImage("sort.gif"));
					root_.setExpanded(true);

					DataSet keys = (DataSet) sortkeys.get(i);
					for (Map<String, IData> item_ : keys.getItems())
					{
						TreeItem child = new TreeItem(root_, 0);
						for (int j = 0; j < groupByColumnCount; j++)
						{
							if (j == 0)
							{
								child.setText(j, "");
							}
							else
							{
								ColumnDataInfo info = (ColumnDataInfo) this.columnDataInfos.get(j);
								Property p_ = (Property) item_.get(info.key);
								String v = p_ == null ? "" : p_.getValue() + "";
								// add nls function for sort key columns
								v = Messages.getMessage(v);
								child.setText(j, v);
							}
						}
					}
				}
			}

			// join key part
			// get Join key info which will be showned with all "J" type
			Property joinProperty = (Property) context.get("db2zos.sort.SORTC_JOIN");
			// Join group, titled from SORTC_JOIN, holding the entries with reason J.
			String[] joinTokens = new String[1];
			joinTokens[0] = com.ibm.datatools.dsoe.tap.ui.model.Messages.getMessage(joinProperty.getValue());

			String joinName = Messages.getString("db2zos.sort.reasion_J_", joinTokens);
			TreeItem joinRoot = new TreeItem(this.tree, 0);
			int joinColumnCount = this.columnDataInfos.size();
			for (int i = 0; i < joinColumnCount; i++)
			{
				joinRoot.setText(i, "");
			}
			joinRoot.setText(0, joinName);
			joinRoot.setExpanded(true);
			for (int i = 0; i < reasons.size(); i++)
			{
				String reason = (String) reasons.get(i);
				if (reason.equals("J"))
				{
					TreeItem root_ = new TreeItem(joinRoot, 0);
					for (int j = 0; j < joinColumnCount; j++)
					{
						root_.setText(j, "");
					}
					root_.setText(0, Messages.getString("db2zos.sort.reasion_J")); //$NON-NLS-1$
					root_.setImage(0, GraphicUtils.getImage("sort.gif"));
					root_.setExpanded(true);

					DataSet keys = (DataSet) sortkeys.get(i);
					for (Map<String, IData> item_ : keys.getItems())
					{
						TreeItem child = new TreeItem(root_, 0);
						for (int j = 0; j < joinColumnCount; j++)
						{
							if (j == 0)
							{
								child.setText(j, "");
							}
							else
							{
								ColumnDataInfo info = (ColumnDataInfo) this.columnDataInfos.get(j);
								Property p_ = (Property) item_.get(info.key);
								String v = p_ == null ? "" : p_.getValue() + "";
								// add nls function for sort key columns
								v = Messages.getMessage(v);
								child.setText(j, v);
							}
						}
					}
				}
			}

			// Widths are fitted after all four groups exist so that every row is measured.
			// expandAll() then opens every level, including reason rows whose setExpanded(true)
			// ran before they had children.
			autoAdaptWidth();
			expandAll();
		}
		else
		{
			// With no context the tree is left empty and the columns are sized to their headers
			// alone.
			clear();
			autoAdaptWidth();
		}
	}
}

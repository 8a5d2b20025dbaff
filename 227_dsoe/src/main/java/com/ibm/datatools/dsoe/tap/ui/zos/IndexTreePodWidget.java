/*
 * Shows database index details in three bottom tabs, one for each of three index lists, with one
 * tree per tab. create builds the tab folder and one panel per tab. Each panel reads its column
 * layout from an XML property of the widget info when it is built. initialize then hands the same
 * data set to every panel. Each panel keeps only the indexes that carry entries under its own
 * nested key and writes one root row per index, with one further row per extra key entry. The
 * shared key listener and widget info must be stored before the panels are built, because each
 * panel's construction reads them.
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
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable.ColumnInfo;
import com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget;
import com.ibm.datatools.dsoe.tap.ui.widgets.PodWidgetFactory;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The three panel fields stay null until create runs, so clear, dispose and initialize do nothing
 * if they are called before create.
 */
public class IndexTreePodWidget implements IPodWidget {

	/**
	 * Passed as the class name to the exception trace in each panel's createControls.
	 */
	private static String CLASSNAME = IndexTreePodWidget.class.getName();
	/**
	 * One listener is shared by all three trees; each panel attaches it in createControls and
	 * removes it again in destroy.
	 */
	private KeyListener keyListener = null;
	/**
	 * Holds the CONFIGURATION1, CONFIGURATION2 and CONFIGURATION3 XML that the three panels parse
	 * for their column definitions; when it is null no panel gets any columns.
	 */
	private BaseWidgetInfo widgetInfo = null;
	/**
	 * The same control is returned by create and getControl; it is null until create has run.
	 */
	private CTabFolder folder = null;

	private NormalIndexesPanel normalIndexesPanel = null;
	private ExtendedIndexesPanel extendedIndexesPanel = null;
	private VirtualIndexesPanel virtualIndexesPanel = null;

	/**
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#clear()
	 */
	@Override
	public void clear() {
		// Only tree rows are removed; the columns built from the configuration stay, so the panels
		// can be filled again by initialize.
		if (normalIndexesPanel != null)
			normalIndexesPanel.clear();
		if (extendedIndexesPanel != null)
			extendedIndexesPanel.clear();
		if (virtualIndexesPanel != null)
			virtualIndexesPanel.clear();
	}

	/**
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#create(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.ui.forms.widgets.FormToolkit, int,
	 *      com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo,
	 *      org.eclipse.swt.events.KeyListener)
	 */
	@Override
	public Control create(Composite parent, FormToolkit toolkit, int style,
			BaseWidgetInfo widgetInfo, KeyListener keyListener) {
		// Both fields must be assigned before any panel is constructed, because each panel
		// constructor calls createControls, which reads these outer fields.
		this.keyListener = keyListener;
		this.widgetInfo = widgetInfo;

		folder = new CTabFolder(parent, SWT.FLAT);

		folder.setSimple(true);
		folder.setTabPosition(SWT.BOTTOM);
		folder.setSelectionBackground(Display.getDefault().getSystemColor(
				SWT.COLOR_GRAY));
		folder.setSelectionForeground(Display.getDefault().getSystemColor(
				SWT.COLOR_BLACK));
		folder.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		folder.setTabHeight(20);

		// Tabs are added in a fixed order, so tab 0 is the normal index panel, tab 1 the extended
		// one and tab 2 the virtual one.
		CTabItem normalTab = new CTabItem(folder, SWT.FLAT);
		normalTab.setText(Messages.getString("SIMPLE_INDEX_TYPE_TAB_LABEL"));//$NON-NLS-1$
		normalIndexesPanel = new NormalIndexesPanel(folder, SWT.FLAT, toolkit);
		normalTab.setControl(normalIndexesPanel);

		CTabItem extendedTab = new CTabItem(folder, SWT.FLAT);
		extendedTab.setText(Messages.getString("EXTENDED_INDEX_TYPE_TAB_LABEL"));//$NON-NLS-1$
		extendedIndexesPanel = new ExtendedIndexesPanel(folder, SWT.FLAT, toolkit);
		extendedTab.setControl(extendedIndexesPanel);

		CTabItem virtualTab = new CTabItem(folder, SWT.FLAT);
		virtualTab.setText(Messages.getString("VIRTUAL_INDEX_TYPE_TAB_LABEL"));//$NON-NLS-1$
		virtualIndexesPanel = new VirtualIndexesPanel(folder, SWT.FLAT, toolkit);
		virtualTab.setControl(virtualIndexesPanel);

		// Adapting the folder after all tabs exist gives it the toolkit's look, and
		// paintBordersFor lets the toolkit draw borders around its children.
		toolkit.adapt(folder);
		toolkit.paintBordersFor(folder);

		// Opens the widget on the first tab, the normal index panel.
		folder.setSelection(0);

		return folder;
	}

	/**
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#dispose()
	 */
	@Override
	public void dispose() {
		// Each panel's destroy only detaches the shared key listener from its tree; the panels and
		// the folder themselves are not disposed here.
		if (normalIndexesPanel != null)
			normalIndexesPanel.destroy();
		if (extendedIndexesPanel != null)
			extendedIndexesPanel.destroy();
		if (virtualIndexesPanel != null)
			virtualIndexesPanel.destroy();
	}

	/**
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#getControl()
	 */
	@Override
	public Control getControl() {
		return folder;
	}

	/**
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget#initialize(java.util.Map,
	 *      com.ibm.datatools.dsoe.tap.core.model.IData,
	 *      com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo, java.lang.String, java.lang.String)
	 */
	@Override
	public void initialize(Map<String, IData> context, IData value,
			BaseWidgetInfo widgetInfo, String database, String messageProfix) {
		// Every panel gets the same value, and each one filters it by its own nested key, so one
		// index can appear in several tabs or in none.
		if (normalIndexesPanel != null)
			normalIndexesPanel.setData(context, value, widgetInfo, database, messageProfix);
		if (extendedIndexesPanel != null)
			extendedIndexesPanel.setData(context, value, widgetInfo, database, messageProfix);
		if (virtualIndexesPanel != null)
			virtualIndexesPanel.setData(context, value, widgetInfo, database, messageProfix);
	}

	/**
	 * One instance per configured Column element, kept at the same list position as its
	 * ColumnInfo; key names the property read from each key entry map, and filter is built by
	 * reflection from the filter attribute.
	 */
	private class ColumnDataInfo {
		public String key = "";
		public ColumnFilter filter = null;
	}

	/**
	 * Tree of indexes whose items carry a db2zos.indexkeys data set; its columns come from the
	 * CONFIGURATION1 property.
	 */
	private class NormalIndexesPanel extends Composite {

		private Tree tree = null;
		/**
		 * Stays null if the configuration was missing or could not be parsed, and setData then
		 * refuses to fill the tree; when set, its size equals the number of tree columns created.
		 */
		private List<ColumnDataInfo> cs = null;
		/**
		 * Display settings for each column (message key, width, color, font, alignment), in the
		 * same order as cs.
		 */
		private List<ColumnInfo> columns = null;
		private FormToolkit toolkit = null;

		public NormalIndexesPanel(Composite parent, int style, FormToolkit toolkit) {
			super(parent, style);
			this.toolkit = toolkit;
			createControls();
		}

		/**
		 * To clear the contents of this panel.
		 */
		public void clear() {
			// Safe to call before the tree exists or after a failed build; only rows are removed,
			// never columns.
			if (tree == null) {
				return;
			}
			tree.removeAll();
		}

		/**
		 * To release resource.
		 */
		public void destroy() {
			// Only the listener is detached; the tree itself is left for its parent to dispose.
			if (keyListener != null && tree != null) {
				tree.removeKeyListener(keyListener);
			}
		}

		/**
		 * To adjust the width of the columns in the tree.
		 */
		private void autoAdaptWidth() {
			// Padding in pixels added to every measured text width so that text does not touch the
			// column edge.
			int SPACE = 40;
			if (tree == null) {
				return;
			}

			TreeColumn[] columns = tree.getColumns();
			// Widths start at zero, so a column with no header text and no rows ends up with only
			// what the row text and padding give it.
			int[] widths = new int[columns.length];

			// The GC is bound to the display and holds a native resource, so it is disposed once
			// all text has been measured.
			GC gc = new GC(tree.getDisplay());

			// Header texts give the starting widths; the font is set only when headers are
			// visible.
			if (tree.getHeaderVisible()) {
				gc.setFont(tree.getFont());
				int count = columns.length;
				for (int i = 0; i < count; i++) {
					widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
				}
			}

			// Although named stack, the list is read from the front, so rows are visited breadth
			// first: all root rows, then their children, and so on, until every row has been
			// measured.
			java.util.List<TreeItem> stack = new java.util.ArrayList<TreeItem>();
			TreeItem[] rows = tree.getItems();
			for (TreeItem row : rows) {
				stack.add(row);
			}
			while (!stack.isEmpty()) {
				TreeItem row = (TreeItem) stack.get(0);
				stack.remove(0);
				int count = columns.length;
				for (int i = 0; i < count; i++) {
					// Each cell competes with the header; for example, a header 60 pixels wide
					// gives 100, and a cell 130 pixels wide in the same column raises the width to
					// 170.
					int wi = gc.stringExtent(row.getText(i)).x + SPACE;
					widths[i] = Math.max(widths[i], wi);
				}
				TreeItem[] rows_ = row.getItems();
				for (TreeItem row_ : rows_) {
					stack.add(row_);
				}
			}
			gc.dispose();

			// The measured widths replace any width set from the configuration, so configured
			// widths only last until the first setData.
			int count = columns.length;
			for (int i = 0; i < count; i++) {
				TreeColumn c = (TreeColumn) columns[i];
				c.setWidth(widths[i]);
			}
		}

		/**
		 * To set data to this panel.
		 * 
		 * @param context
		 * @param value
		 * @param widgetInfo
		 * @param database
		 * @param messageProfix
		 */
		public void setData(Map<String, IData> context, IData value,
				BaseWidgetInfo widgetInfo, String database, String messageProfix) {
			// Without a tree or configured column keys there is nothing to map data onto, so the
			// call leaves the panel as it is.
			if (tree == null || cs == null || cs.size() == 0) {
				return;
			}
			clear();
			// A null value leaves an empty tree, and the columns are resized to their header texts
			// alone.
			if (value == null) {
				clear();
				autoAdaptWidth();
				return;
			}

			// Each item of the data set is one index, stored as a map from property keys to data.
			if (value instanceof DataSet) {
				TreeItem root = null;
				DataSet set = ((DataSet) value);
				List<Map<String, IData>> items = set.getItems();
				for (Map<String, IData> item : items) {
					// Indexes with no key entries are skipped entirely, so no empty root rows
					// appear.
					DataSet keysSet = (DataSet) item.get("db2zos.indexkeys");
					if (keysSet == null || keysSet.getItems() == null
							|| keysSet.getItems().size() == 0) {
						continue;
					}
					Property p = null;

					Property schema = (Property) item.get("db2zos.index.CREATOR");
					Property iname = (Property) item.get("db2zos.index.NAME");

					// The root label is the creator and name joined with a dot, passed through
					// Messages.getMessage before display.
					String name = schema.getValue() + "." + iname.getValue();

					root = new TreeItem(tree, SWT.NONE);
					// The column count comes from the configuration, so the Column elements must
					// list the fixed index columns first, in the order written below, followed by
					// the key columns.
					int columnCount = cs.size();
					// Every cell of the root row is first set to empty text, so cells that are not
					// written later still show blank text.
					for (int i = 0; i < columnCount; i++)
						root.setText(i, "");//$NON-NLS-1$
					// itemNo is raised before each write, so the name goes to column 0, followed
					// by CHOSEN at 1, CLUSTERING at 2, CLUSTERRATIO at 3, UNIQUERULE at 4,
					// LEAFPAGES at 5 and LEVELS at 6.
					int itemNo = -1;
					name = Messages.getMessage(name);
					root.setText(++itemNo, name);
					root.setImage(itemNo, GraphicUtils.getImage("index.gif"));

					// A missing property shows as empty text; every value also passes through
					// Messages.getMessage before it is set.
					p = (Property) item.get("db2zos.index.CHOSEN");
					String v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.CLUSTERING");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.CLUSTERRATIO");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.UNIQUERULE");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.LEAFPAGES");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.LEVELS");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);
					// itemNo now points past the fixed index columns, at 7, where the per-key
					// columns begin.
					itemNo++;

					// inc counts key entries so that only the first one shares the root row.
					int inc = 0;
					for (Map<String, IData> item_ : keysSet.getItems()) {
						DataSet set1 = (DataSet) item_.get("db2zos.indexkey.column.predicates");
						// The first key entry fills the rest of the root row, so an index with one
						// key column has no child rows.
						if (inc == 0) {
							// Key columns run from itemNo up to but not including the last
							// configured column; with 10 configured columns that is 7 through 8,
							// and column 9 keeps the empty text set earlier.
							for (int i = itemNo; i < columnCount - 1; i++) {
								ColumnDataInfo info = cs.get(i);
								p = (Property) item_.get(info.key);
								// The value is joined with an empty string, so a null property
								// value shows as the text null rather than being blank.
								v = p == null ? "" : p.getValue() + "";
								v = Messages.getMessage(v);
								root.setText(i, v);
							}
						} else {
							// Each further key entry becomes a child row under the index, with the
							// index columns blanked so that only key data shows.
							TreeItem child = new TreeItem(root, SWT.NONE);
							for (int i = 0; i < itemNo; i++)
								child.setText(i, "");
							for (int i = itemNo; i < columnCount - 1; i++) {
								ColumnDataInfo info = cs.get(i);
								p = (Property) item_.get(info.key);
								v = p == null ? "" : p.getValue() + "";
								v = Messages.getMessage(v);
								child.setText(i, v);
							}
						}
						inc++;
					}
					// Roots start collapsed, so only the first key entry of each index is visible
					// until the user expands it.
					root.setExpanded(false);
				}
				// Widths are measured after all rows exist, so that children count too.
				autoAdaptWidth();
			} else {
				// A value that is not a data set gives an empty tree with columns sized to their
				// headers.
				clear();
				autoAdaptWidth();
			}
		}

		/**
		 * To create the controls in this panel.
		 */
		private void createControls() {
			// Used only as the method name in the exception trace.
			String METHODNAME = "private void createControls()";//$NON-NLS-1$
			this.setLayout(new FillLayout());

			// Full selection highlights the whole row, and both scroll bars let wide key columns
			// scroll.
			tree = toolkit.createTree(this, SWT.FLAT | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
			tree.setHeaderVisible(true);
			toolkit.adapt(tree);
			// This sits outside the try block, so a failure here leaves the panel without columns
			// and propagates from the constructor; SWT rejects a null listener here.
			tree.addKeyListener(keyListener);

			// Any failure below, including parsing, unsupported parser features or a filter class
			// that cannot be loaded, ends in the catch, which nulls cs so that setData does
			// nothing.
			try {
				columns = new java.util.ArrayList<ColumnInfo>();
				//The customized info of columns in the tree.
				if (widgetInfo != null) {
					// The XML comes from the CONFIGURATION1 property of the widget info stored by
					// create.
					String xml = widgetInfo.getPropertyByName("CONFIGURATION1");//$NON-NLS-1$

					InputSource source = new InputSource(new StringReader(xml));
					// setFeature throws if the parser does not support a feature, and that also
					// lands in the catch below.
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// The configuration must not pull in external entities or DTDs.
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);//$NON-NLS-1$
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);//$NON-NLS-1$
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);//$NON-NLS-1$
					Document doc = factory.newDocumentBuilder()
							.parse(source);
					Element root = doc.getDocumentElement();
					// cs is only created once the XML has parsed, so a parse error leaves it null.
					cs = new java.util.ArrayList<ColumnDataInfo>();
					// getElementsByTagName returns Column elements anywhere under the root in
					// document order, and that order fixes the column indexes.
					NodeList nodes = root.getElementsByTagName("Column");
					if (nodes != null && nodes.getLength() > 0) {
						int count = nodes.getLength();
						for (int i = 0; i < count; i++) {
							Element e = (Element) nodes.item(i);
							ColumnInfo c = new ColumnInfo();
							ColumnDataInfo cd = new ColumnDataInfo();
							// Under the DOM specification getAttribute returns an empty string for
							// a missing attribute, so absent values reach the empty checks below
							// as empty strings rather than null.
							cd.key = e.getAttribute("key");//$NON-NLS-1$
							c.messageKey = e.getAttribute("messageKey");//$NON-NLS-1$
							c.width = e.getAttribute("width");//$NON-NLS-1$
							String value = e.getAttribute("color");//$NON-NLS-1$
							if (!Utility.isEmptyString(value)) {
								// Color text is turned into a color only when it is present;
								// otherwise the column keeps its default color.
								c.color = PodWidgetFactory.genColor(value);
							}
							NodeList ns = e.getElementsByTagName("Font");
							if (ns != null && ns.getLength() > 0) {
								Element fe = (Element) ns.item(0);
								c.font = new FontInfo();
								// Only the first Font element under a Column is used.
								c.font.load(fe);
							}
							String filter = e.getAttribute("filter");//$NON-NLS-1$
							if (!Utility.isEmptyString(filter)) {
								// The class is loaded by name and built through its no-argument
								// constructor; a failure here aborts the whole configuration
								// through the catch.
								cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
							}
							//add alignment attribute
							if (e.hasAttribute("alignment")) {//$NON-NLS-1$
								// Alignment is kept as text and mapped to an SWT style when the
								// columns are created below.
								c.alignment = e.getAttribute("alignment");//$NON-NLS-1$
							}
							// Both lists grow together, so index i in cs and in columns describes
							// the same tree column.
							cs.add(cd);
							columns.add(c);
						}

					}
				}

				// Columns are created even if cs stayed null, which happens when widgetInfo is
				// null, since columns is then empty.
				if (columns != null && columns.size() > 0) {
					int index = 0;
					for (ColumnInfo c : columns) {
						// Alignment text is trimmed and compared without case; anything other than
						// CENTER or RIGHT, including no value, gives left alignment.
						int cellStyle = SWT.LEFT;
						if (!Utility.isEmptyString(c.alignment)
								&& c.alignment.trim().equalsIgnoreCase("CENTER")) {//$NON-NLS-1$
							cellStyle = SWT.CENTER;
						} else if (!Utility.isEmptyString(c.alignment)
								&& c.alignment.trim().equalsIgnoreCase("RIGHT")) {//$NON-NLS-1$
							cellStyle = SWT.RIGHT;
						}
						TreeColumn column = new TreeColumn(tree, cellStyle);
						// Each tree column carries its zero-based index as data.
						column.setData(new Integer(index));
						column.setText(Messages.getString(c.messageKey));
						// A width is applied only when the text is an integer; otherwise the
						// column starts with SWT's default width until autoAdaptWidth runs.
						if (Utility.isInteger(c.width)) {
							int w = Integer.parseInt(c.width);
							column.setWidth(w);
						}
						index++;
					}
				}

			} catch (Throwable e) {
				// Columns created before the failure stay in the tree, but setData refuses to fill
				// any of them.
				cs = null;
				if (Utility.isTraceEnabled()) {
					Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, e.getMessage() + "");
				}
			}
		}
	}

	/**
	 * Same layout and width logic as the normal index panel, but reads CONFIGURATION2 and keeps
	 * only indexes that carry a db2zos.indexkeytargets data set.
	 */
	private class ExtendedIndexesPanel extends Composite {

		private Tree tree = null;
		private List<ColumnDataInfo> cs = null;
		private List<ColumnInfo> columns = null;
		private FormToolkit toolkit = null;

		public ExtendedIndexesPanel(Composite parent, int style, FormToolkit toolkit) {
			super(parent, style);
			this.toolkit = toolkit;
			createControls();
		}

		/**
		 * To clear the contents of this panel.
		 */
		public void clear() {
			if (tree == null) {
				return;
			}
			tree.removeAll();
		}

		/**
		 * To release resources.
		 */
		public void destroy() {
			if (keyListener != null && tree != null) {
				tree.removeKeyListener(keyListener);
			}
		}

		/**
		 * To adjust the width of the columns in the tree.
		 */
		private void autoAdaptWidth() {
			int SPACE = 40;
			if (tree == null) {
				return;
			}

			TreeColumn[] columns = tree.getColumns();
			int[] widths = new int[columns.length];

			GC gc = new GC(tree.getDisplay());

			if (tree.getHeaderVisible()) {
				gc.setFont(tree.getFont());
				int count = columns.length;
				for (int i = 0; i < count; i++) {
					widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
				}
			}

			java.util.List<TreeItem> stack = new java.util.ArrayList<TreeItem>();
			TreeItem[] rows = tree.getItems();
			for (TreeItem row : rows) {
				stack.add(row);
			}
			while (!stack.isEmpty()) {
				TreeItem row = (TreeItem) stack.get(0);
				stack.remove(0);
				int count = columns.length;
				for (int i = 0; i < count; i++) {
					int wi = gc.stringExtent(row.getText(i)).x + SPACE;
					widths[i] = Math.max(widths[i], wi);
				}
				TreeItem[] rows_ = row.getItems();
				for (TreeItem row_ : rows_) {
					stack.add(row_);
				}
			}
			gc.dispose();

			int count = columns.length;
			for (int i = 0; i < count; i++) {
				TreeColumn c = (TreeColumn) columns[i];
				c.setWidth(widths[i]);
			}
		}

		/**
		 * To set the data to this panel.
		 * 
		 * @param context
		 * @param value
		 * @param widgetInfo
		 * @param database
		 * @param messageProfix
		 */
		public void setData(Map<String, IData> context, IData value,
				BaseWidgetInfo widgetInfo, String database, String messageProfix) {
			if (tree == null || cs == null || cs.size() == 0) {
				return;
			}
			clear();
			if (value == null) {
				clear();
				autoAdaptWidth();
				return;
			}

			if (value instanceof DataSet) {
				TreeItem root = null;
				DataSet set = ((DataSet) value);
				List<Map<String, IData>> items = set.getItems();
				for (Map<String, IData> item : items) {
					// The extended tab picks its key entries from this nested set; an index
					// lacking it is left out of this tab.
					DataSet keysSet = (DataSet) item.get("db2zos.indexkeytargets");
					if (keysSet == null || keysSet.getItems() == null
							|| keysSet.getItems().size() == 0) {
						continue;
					}
					Property p = null;

					Property schema = (Property) item.get("db2zos.index.CREATOR");
					Property iname = (Property) item.get("db2zos.index.NAME");

					String name = schema.getValue() + "." + iname.getValue();

					root = new TreeItem(tree, SWT.NONE);
					int columnCount = cs.size();
					for (int i = 0; i < columnCount; i++)
						root.setText(i, "");
					// The fixed index columns are the same seven as in the normal index panel,
					// columns 0 to 6, so the configuration must list them first.
					int itemNo = -1;
					name = Messages.getMessage(name);
					root.setText(++itemNo, name);
					root.setImage(itemNo, GraphicUtils.getImage("index.gif"));

					p = (Property) item.get("db2zos.index.CHOSEN");
					String v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.CLUSTERING");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.CLUSTERRATIO");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.UNIQUERULE");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.LEAFPAGES");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.LEVELS");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);
					// Key target columns start at index 7.
					itemNo++;

					int inc = 0;
					// The first key target fills the root row, and every later one becomes a
					// collapsed child row.
					for (Map<String, IData> item_ : keysSet.getItems()) {
						if (inc == 0) {
							// The last configured column is not written and keeps the empty text
							// set earlier.
							for (int i = itemNo; i < columnCount - 1; i++) {
								ColumnDataInfo info = cs.get(i);
								p = (Property) item_.get(info.key);
								v = p == null ? "" : p.getValue() + "";
								v = Messages.getMessage(v);
								root.setText(i, v);
							}
						} else {
							TreeItem child = new TreeItem(root, SWT.NONE);
							for (int i = 0; i < itemNo; i++)
								child.setText(i, "");
							for (int i = itemNo; i < columnCount - 1; i++) {
								ColumnDataInfo info = cs.get(i);
								p = (Property) item_.get(info.key);
								v = p == null ? "" : p.getValue() + "";
								v = Messages.getMessage(v);
								child.setText(i, v);
							}
						}
						inc++;
					}
					root.setExpanded(false);
				}
				autoAdaptWidth();
			} else {
				clear();
				autoAdaptWidth();
			}
		}

		/**
		 * To create the controls in this panel.
		 */
		private void createControls() {
			String METHODNAME = "private void createControls()";//$NON-NLS-1$
			this.setLayout(new FillLayout());

			tree = toolkit.createTree(this, SWT.FLAT | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
			tree.setHeaderVisible(true);
			toolkit.adapt(tree);
			// As in the other panels, this call is outside the try block, so a failure here is not
			// caught.
			tree.addKeyListener(keyListener);

			try {
				columns = new java.util.ArrayList<ColumnInfo>();
				//The customized info of the columns used in the tree.
				if (widgetInfo != null) {
					// The column definitions for this tab come from the CONFIGURATION2 property.
					String xml = widgetInfo.getPropertyByName("CONFIGURATION2");

					InputSource source = new InputSource(new StringReader(xml));
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// The configuration must not pull in external entities or DTDs.
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);//$NON-NLS-1$
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);//$NON-NLS-1$
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);//$NON-NLS-1$
					Document doc = factory.newDocumentBuilder()
							.parse(source);
					Element root = doc.getDocumentElement();
					cs = new java.util.ArrayList<ColumnDataInfo>();
					NodeList nodes = root.getElementsByTagName("Column");
					if (nodes != null && nodes.getLength() > 0) {
						int count = nodes.getLength();
						for (int i = 0; i < count; i++) {
							Element e = (Element) nodes.item(i);
							ColumnInfo c = new ColumnInfo();
							ColumnDataInfo cd = new ColumnDataInfo();
							cd.key = e.getAttribute("key");//$NON-NLS-1$
							c.messageKey = e.getAttribute("messageKey");//$NON-NLS-1$
							c.width = e.getAttribute("width");//$NON-NLS-1$
							String value = e.getAttribute("color");//$NON-NLS-1$
							if (!Utility.isEmptyString(value)) {
								c.color = PodWidgetFactory.genColor(value);
							}
							NodeList ns = e.getElementsByTagName("Font");
							if (ns != null && ns.getLength() > 0) {
								Element fe = (Element) ns.item(0);
								c.font = new FontInfo();
								c.font.load(fe);
							}
							String filter = e.getAttribute("filter");//$NON-NLS-1$
							if (!Utility.isEmptyString(filter)) {
								cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
							}
							//add alignment attribute
							if (e.hasAttribute("alignment")) {//$NON-NLS-1$
								c.alignment = e.getAttribute("alignment");//$NON-NLS-1$
							}
							cs.add(cd);
							columns.add(c);
						}

					}
				}

				if (columns != null && columns.size() > 0) {
					int index = 0;
					for (ColumnInfo c : columns) {
						int cellStyle = SWT.LEFT;
						if (!Utility.isEmptyString(c.alignment)
								&& c.alignment.trim().equalsIgnoreCase("CENTER")) {//$NON-NLS-1$
							cellStyle = SWT.CENTER;
						} else if (!Utility.isEmptyString(c.alignment)
								&& c.alignment.trim().equalsIgnoreCase("RIGHT")) {//$NON-NLS-1$
							cellStyle = SWT.RIGHT;
						}
						TreeColumn column = new TreeColumn(tree, cellStyle);
						column.setData(new Integer(index));
						column.setText(Messages.getString(c.messageKey));
						if (Utility.isInteger(c.width)) {
							int w = Integer.parseInt(c.width);
							column.setWidth(w);
						}
						index++;
					}
				}

			} catch (Throwable e) {
				// With cs null, setData on this panel returns at once and the tab stays empty.
				cs = null;
				if (Utility.isTraceEnabled()) {
					Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, e.getMessage() + "");
				}
			}
		}

	}

	/**
	 * Tree of indexes whose items carry a db2zos.virtualindexkeys data set; its columns come from
	 * CONFIGURATION3, and each index row has two more fixed columns than in the other tabs.
	 */
	private class VirtualIndexesPanel extends Composite {

		private Tree tree = null;
		private List<ColumnDataInfo> cs = null;
		private List<ColumnInfo> columns = null;
		private FormToolkit toolkit = null;

		public VirtualIndexesPanel(Composite parent, int style, FormToolkit toolkit) {
			super(parent, style);
			this.toolkit = toolkit;
			createControls();
		}

		/**
		 * To clear the contents of this panel.
		 */
		public void clear() {
			if (tree == null) {
				return;
			}
			tree.removeAll();
		}

		/**
		 * To release resources.
		 */
		public void destroy() {
			if (keyListener != null && tree != null) {
				tree.removeKeyListener(keyListener);
			}
		}

		/**
		 * To adjust the width of the columns in the tree.
		 */
		private void autoAdaptWidth() {
			int SPACE = 40;
			if (tree == null) {
				return;
			}

			TreeColumn[] columns = tree.getColumns();
			int[] widths = new int[columns.length];

			GC gc = new GC(tree.getDisplay());

			if (tree.getHeaderVisible()) {
				gc.setFont(tree.getFont());
				int count = columns.length;
				for (int i = 0; i < count; i++) {
					widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
				}
			}

			java.util.List<TreeItem> stack = new java.util.ArrayList<TreeItem>();
			TreeItem[] rows = tree.getItems();
			for (TreeItem row : rows) {
				stack.add(row);
			}
			while (!stack.isEmpty()) {
				TreeItem row = (TreeItem) stack.get(0);
				stack.remove(0);
				int count = columns.length;
				for (int i = 0; i < count; i++) {
					int wi = gc.stringExtent(row.getText(i)).x + SPACE;
					widths[i] = Math.max(widths[i], wi);
				}
				TreeItem[] rows_ = row.getItems();
				for (TreeItem row_ : rows_) {
					stack.add(row_);
				}
			}
			gc.dispose();

			int count = columns.length;
			for (int i = 0; i < count; i++) {
				TreeColumn c = (TreeColumn) columns[i];
				c.setWidth(widths[i]);
			}
		}

		/**
		 * To set the data to this panel.
		 * 
		 * @param context
		 * @param value
		 * @param widgetInfo
		 * @param database
		 * @param messageProfix
		 */
		public void setData(Map<String, IData> context, IData value,
				BaseWidgetInfo widgetInfo, String database, String messageProfix) {
			if (tree == null || cs == null || cs.size() == 0) {
				return;
			}
			clear();
			if (value == null) {
				clear();
				autoAdaptWidth();
				return;
			}

			if (value instanceof DataSet) {
				TreeItem root = null;
				DataSet set = ((DataSet) value);
				List<Map<String, IData>> items = set.getItems();
				for (Map<String, IData> item : items) {
					// Only items carrying entries under this virtual key set appear in this tab.
					DataSet keysSet = (DataSet) item.get("db2zos.virtualindexkeys");
					if (keysSet == null || keysSet.getItems() == null
							|| keysSet.getItems().size() == 0) {
						continue;
					}
					Property p = null;

					Property schema = (Property) item.get("db2zos.index.CREATOR");
					Property iname = (Property) item.get("db2zos.index.NAME");

					String name = schema.getValue() + "." + iname.getValue();

					root = new TreeItem(tree, SWT.NONE);
					int columnCount = cs.size();
					for (int i = 0; i < columnCount; i++)
						root.setText(i, "");
					// Here the fixed columns are name 0, CHOSEN 1, MODE 2, ENABLED 3, CLUSTERING
					// 4, CLUSTERRATIO 5, UNIQUERULE 6, LEAFPAGES 7 and LEVELS 8.
					int itemNo = -1;
					name = Messages.getMessage(name);
					root.setText(++itemNo, name);
					root.setImage(itemNo, GraphicUtils.getImage("index.gif"));

					p = (Property) item.get("db2zos.index.CHOSEN");
					String v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					// MODE and ENABLED appear only in this tab and push the later columns two
					// places to the right compared with the other panels.
					p = (Property) item.get("db2zos.index.MODE");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.ENABLED");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.CLUSTERING");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.CLUSTERRATIO");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.UNIQUERULE");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.LEAFPAGES");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);

					p = (Property) item.get("db2zos.index.LEVELS");
					v = p == null ? "" : p.getValue();
					v = Messages.getMessage(v);
					root.setText(++itemNo, v);
					// Key columns in this tab start at index 9, so the configuration needs at
					// least nine fixed Column elements before them.
					itemNo++;

					int inc = 0;
					for (Map<String, IData> item_ : keysSet.getItems()) {
						DataSet set1 = (DataSet) item_.get("db2zos.indexkey.column.predicates");
						if (inc == 0) {
							// As in the other panels, the loop stops before the last configured
							// column.
							for (int i = itemNo; i < columnCount - 1; i++) {
								ColumnDataInfo info = cs.get(i);
								p = (Property) item_.get(info.key);
								v = p == null ? "" : p.getValue() + "";
								v = Messages.getMessage(v);
								root.setText(i, v);
							}
						} else {
							// Later key entries become child rows whose fixed columns 0 to 8 are
							// blank.
							TreeItem child = new TreeItem(root, SWT.NONE);
							for (int i = 0; i < itemNo; i++)
								child.setText(i, "");
							for (int i = itemNo; i < columnCount - 1; i++) {
								ColumnDataInfo info = cs.get(i);
								p = (Property) item_.get(info.key);
								v = p == null ? "" : p.getValue() + "";
								v = Messages.getMessage(v);
								child.setText(i, v);
							}
						}
						inc++;
					}
					root.setExpanded(false);
				}
				autoAdaptWidth();
			} else {
				clear();
				autoAdaptWidth();
			}
		}

		/**
		 * To create the controls in this panel.
		 */
		private void createControls() {
			String METHODNAME = "private void createControls()";//$NON-NLS-1$
			this.setLayout(new FillLayout());

			tree = toolkit.createTree(this, SWT.FLAT | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
			tree.setHeaderVisible(true);
			toolkit.adapt(tree);
			tree.addKeyListener(keyListener);

			try {
				columns = new java.util.ArrayList<ColumnInfo>();
				if (widgetInfo != null) {
					// The column definitions for this tab come from the CONFIGURATION3 property.
					String xml = widgetInfo.getPropertyByName("CONFIGURATION3");//$NON-NLS-1$

					InputSource source = new InputSource(new StringReader(xml));
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// The configuration must not pull in external entities or DTDs.
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);//$NON-NLS-1$
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);//$NON-NLS-1$
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);//$NON-NLS-1$
					Document doc = factory.newDocumentBuilder()
							.parse(source);
					Element root = doc.getDocumentElement();
					cs = new java.util.ArrayList<ColumnDataInfo>();
					NodeList nodes = root.getElementsByTagName("Column");
					if (nodes != null && nodes.getLength() > 0) {
						int count = nodes.getLength();
						for (int i = 0; i < count; i++) {
							Element e = (Element) nodes.item(i);
							ColumnInfo c = new ColumnInfo();
							ColumnDataInfo cd = new ColumnDataInfo();
							cd.key = e.getAttribute("key");//$NON-NLS-1$
							c.messageKey = e.getAttribute("messageKey");//$NON-NLS-1$
							c.width = e.getAttribute("width");//$NON-NLS-1$
							String value = e.getAttribute("color");//$NON-NLS-1$
							if (!Utility.isEmptyString(value)) {
								c.color = PodWidgetFactory.genColor(value);
							}
							NodeList ns = e.getElementsByTagName("Font");
							if (ns != null && ns.getLength() > 0) {
								Element fe = (Element) ns.item(0);
								c.font = new FontInfo();
								c.font.load(fe);
							}
							String filter = e.getAttribute("filter");//$NON-NLS-1$
							if (!Utility.isEmptyString(filter)) {
								cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
							}
							//add alignment attribute
							if (e.hasAttribute("alignment")) {//$NON-NLS-1$
								c.alignment = e.getAttribute("alignment");//$NON-NLS-1$
							}
							cs.add(cd);
							columns.add(c);
						}

					}
				}

				if (columns != null && columns.size() > 0) {
					int index = 0;
					for (ColumnInfo c : columns) {
						int cellStyle = SWT.LEFT;
						if (!Utility.isEmptyString(c.alignment)
								&& c.alignment.trim().equalsIgnoreCase("CENTER")) {//$NON-NLS-1$
							cellStyle = SWT.CENTER;
						} else if (!Utility.isEmptyString(c.alignment)
								&& c.alignment.trim().equalsIgnoreCase("RIGHT")) {//$NON-NLS-1$
							cellStyle = SWT.RIGHT;
						}
						TreeColumn column = new TreeColumn(tree, cellStyle);
						column.setData(new Integer(index));
						column.setText(Messages.getString(c.messageKey));
						if (Utility.isInteger(c.width)) {
							int w = Integer.parseInt(c.width);
							column.setWidth(w);
						}
						index++;
					}
				}

			} catch (Throwable e) {
				// A failed configuration leaves this tab permanently empty, because setData checks
				// cs first.
				cs = null;
				if (Utility.isTraceEnabled()) {
					Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, e.getMessage() + "");
				}
			}
		}

	}

}

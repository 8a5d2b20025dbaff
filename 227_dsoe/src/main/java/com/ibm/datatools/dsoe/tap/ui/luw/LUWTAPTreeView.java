/*
 * Shows a TAPModel as a multi-column SWT tree whose cells are drawn by the view itself. setModel
 * turns the model's column descriptions into tree columns, walks its rows breadth-first to create
 * items, and stores each row in its item inside a TAPRowDataWrapper. The measure, erase and paint
 * listeners then rebuild one shared TextLayout for each cell through populateTextLayout, which
 * joins segment values with separators, colors, fonts and raised or lowered text. Operator types
 * named in a semicolon-separated preference get highlight colors, and the list is refreshed
 * whenever that preference changes. createControl must run before setModel, clearAll or either
 * select method, because only createControl assigns the tree.
 */
package com.ibm.datatools.dsoe.tap.ui.luw;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.core.model.TAPColumnInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.ui.model.AbstractTAPView;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.model.TAPRowDataWrapper;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.PodWidgetFactory;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Listens to plugin preferences so that changes to the highlighted-operator key redraw the tree.
 */
public class LUWTAPTreeView extends AbstractTAPView implements Preferences.IPropertyChangeListener
{
	/**
	 * Assigned only in createControl; clearAll and setModel use it without a null check.
	 */
	private Tree tree = null;

	/**
	 * Shared by measure, paint and select(TAPRowData); every use refills it with
	 * populateTextLayout first, so its contents describe only the cell last filled. The tree's
	 * dispose listener frees it.
	 */
	private TextLayout textLayout = null;

	/**
	 * Set by setModel and reset to null by clearAll; select() reads its platform when a service is
	 * present.
	 */
	private TAPModel model = null;
	
	/**
	 * Row types (the value of TAPRowData.getType()) whose OPERATOR_NAME segment is drawn white on
	 * green.
	 */
	private List<String> highlightedOperators = null;
	
	/**
	 * Text inserted for the separator names BLANK, COMMA and STRIKE; any other non-empty separator
	 * name falls back to STRIKE.
	 */
	private static final String COMMA = ", ";// in store segment
	private static final String BLANK = " ";// in store segment
	private static final String STRIKE = " - ";// in store segment
	
	/**
	 * Reads the highlight list from preferences; for example the stored value "A; B;;C" yields [A,
	 * B, C], because StringTokenizer skips adjacent delimiters and each token is trimmed.
	 */
	public LUWTAPTreeView()
	{
		highlightedOperators = new ArrayList<String>();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		if (store == null)
		{
			// With no store, the method returns before the preference listener is registered.
			return;
		}
		if (store.contains(HI_OP_KEY))
		{
			String values = store.getString(HI_OP_KEY);
			if (values != null && values.trim().length()>0)
            {
				StringTokenizer token = new StringTokenizer(values, ";");
				while (token.hasMoreElements())
				{
					String item = (String) token.nextElement();
					if(item!=null && item.trim().length()!=0){
						highlightedOperators.add(item.trim());
					}
				}
            }			
		}
		// Registered last; dispose() removes it again.
		PrefUIPlugin.getDefault().getPluginPreferences().addPropertyChangeListener(this);
	}
	
	/**
	 * Columns are disposed as well as items, so that setModel can build a fresh column set.
	 */
	public void clearAll()
	{
		tree.removeAll();
		TreeColumn[] columns = tree.getColumns();
		for (TreeColumn c : columns)
		{
			c.dispose();
		}
		model = null;
	}

	public void export()
	{
		if (tree == null)
		{
			return;
		}
		ExportTable2File.save(tree);
	}
	
	/**
	 * setExpanded acts on one item only, so every nested item is visited with a FIFO queue (a list
	 * with remove(0)).
	 */
	public void expandAll(boolean expanded)
	{
		if(tree == null)
		{
			return;
		}
		List<TreeItem> stack = new ArrayList<TreeItem>();
		for (TreeItem item : tree.getItems())
		{
			stack.add(item);
		}
		while (!stack.isEmpty())
		{
			TreeItem item = stack.get(0);
			stack.remove(0);

			item.setExpanded(expanded);

			for (TreeItem child : item.getItems())
			{
				stack.add(child);
			}
		}
	}

	public Control createControl(Composite parent, FormToolkit toolkit)
	{
		tree = toolkit.createTree(parent, SWT.FLAT | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setHeaderVisible(true);
		toolkit.adapt(tree);

		// Both plain selection and default selection (for example Enter) go through select().
		tree.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				select();
			}

			public void widgetSelected(SelectionEvent e)
			{
				select();
			}
		});

		// One layout serves every cell; measure and paint refill it for the cell in hand.
		textLayout = new TextLayout(parent.getDisplay());
		textLayout.setOrientation(SWT.NONE);
		Listener listener = new Listener()
		{
			public void handleEvent(final Event event)
			{
				// according to the knowledge of how the tree draw itself, some
				// members of the event object are set
				// case SWT.MeasureItem: event.index, event.gc, event.item (TreeItem)
				// case SWT.EraseItem: event.index, event.gc, event.detail
				// case SWT.PaintItem: event.index, event.gc, event.item (TreeItem)
				
				TreeItem item = (TreeItem) event.item;
				// Events without an item are ignored, since every handler reads the item's data.
				if(item == null)
				{
					return;
				}
				switch (event.type)
				{
					case SWT.EraseItem:
					{
						erase(event);
						break;
					}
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
				}
			}
		};

		// Registering MeasureItem, EraseItem and PaintItem makes the tree owner-drawn, so cell
		// text comes from paint() rather than from item.setText.
		tree.addListener(SWT.MeasureItem, listener);
		tree.addListener(SWT.EraseItem, listener);
		tree.addListener(SWT.PaintItem, listener);
		// The shared TextLayout lives exactly as long as the tree.
		tree.addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event event)
			{
				if (textLayout != null && !textLayout.isDisposed())
				{
					textLayout.dispose();
				}
			}
		});
		
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", tree);

		return tree;
	}

	private void erase(Event event)
	{
		// the cell foreground is drawn by paint(), so the default one is turned off
		event.detail &= ~SWT.FOREGROUND;
	}

	/**
	 * Grows the row to fit the styled cell text with padding; for example a layout of 100x15 gives
	 * at least 118x19. Columns whose data is not a TAPColumnInfo keep their default size.
	 */
	private void measure(Event event, TextLayout textLayout)
	{
		if (tree == null || tree.isDisposed()){
			return;
		}
		TreeColumn c = tree.getColumn(event.index);
		if (c == null || c.getData() == null)
		{
			return;
		}
		if (!(c.getData() instanceof TAPColumnInfo))
		{
			return;
		}
		TAPColumnInfo cinfo = (TAPColumnInfo) c.getData();

		TreeItem item = (TreeItem) event.item;

		TAPRowDataWrapper info = (TAPRowDataWrapper) item.getData();

		// Uses the same layout content as paint, so the measured size matches what is drawn.
		populateTextLayout(this.tree, textLayout, cinfo, info.getModel());

		Rectangle rect = textLayout.getBounds();
		event.width = Math.max(event.width, rect.width + 18);
		event.height = Math.max(event.height, rect.height + 4);
	}

	/**
	 * Draws item.png at the cell's top-left in the first column, then the styled text, vertically
	 * centered, at a position chosen by the column alignment.
	 */
	private void paint(Event event, TextLayout textLayout)
	{
		if (tree == null || tree.isDisposed()){
			return;
		}
		
		TreeColumn c = tree.getColumn(event.index);
		if (c == null || c.getData() == null)
		{
			return;
		}
		if (!(c.getData() instanceof TAPColumnInfo))
		{
			return;
		}
		TAPColumnInfo cinfo = (TAPColumnInfo) c.getData();

		TreeItem item = (TreeItem) event.item;

		TAPRowDataWrapper info = (TAPRowDataWrapper) item.getData();

		populateTextLayout(this.tree, textLayout, cinfo, info.getModel());

		Rectangle availableBounds = ((TreeItem) event.item).getBounds(event.index);

		Rectangle requiredBounds = textLayout.getBounds();

		Image image = null;
		if (event.index == 0)
		{
			image = GraphicUtils.getImage("item.png");
		}

		if (image != null)
		{
			event.gc.drawImage(image, event.x + 1, event.y + 1);
		}
		if (!Utility.isEmptyString(cinfo.alignment) && cinfo.alignment.trim().equalsIgnoreCase("CENTER"))
		{
			// CENTER takes half the free space minus one, but never less than the icon width; for
			// a 200-wide cell, 80-wide text and no icon, (200-80)/2 = 60 becomes 59. Text wider
			// than the cell starts at offset 0 or at the icon width.
			int x = (availableBounds.width - requiredBounds.width) / 2;
			x = (x <= (image == null ? 0 : image.getBounds().width)) ? (image == null ? 0 : image.getBounds().width) : x - 1;
			x = availableBounds.x + x;
			int y = availableBounds.y + (availableBounds.height - requiredBounds.height) / 2;
			textLayout.draw(event.gc, x, y);
		}
		else if (!Utility.isEmptyString(cinfo.alignment) && cinfo.alignment.trim().equalsIgnoreCase("RIGHT"))
		{
			// RIGHT puts all free space on the left; for a 200-wide cell and 80-wide text, the
			// offset is 120 - 1 = 119, with the same lower bound as CENTER.
			int x = availableBounds.width - requiredBounds.width;
			x = (x <= (image == null ? 0 : image.getBounds().width)) ? (image == null ? 0 : image.getBounds().width) : x - 1;
			x = availableBounds.x + x;
			int y = availableBounds.y + (availableBounds.height - requiredBounds.height) / 2;
			textLayout.draw(event.gc, x, y);
		}
		else
		{
			// Left alignment starts one pixel in, after the icon when there is one.
			textLayout.draw(event.gc, availableBounds.x + 1 + (image == null ? 0 : image.getBounds().width), availableBounds.y
					+ (availableBounds.height - requiredBounds.height) / 2);
		}		
	}
	
	/**
	 * Finds the item holding this row, expands all its ancestors, widens column 0 so the labels
	 * along the path fit, and selects the item; nothing happens when the row is not in the tree.
	 */
	public void select(TAPRowData model)
	{
		if (tree == null || tree.isDisposed()){
			return;
		}
		
		if (tree == null)
		{
			return;
		}
		TreeItem[] items = tree.getItems();

		List<TreeItem> stack = new ArrayList<TreeItem>();
		for (TreeItem item : items)
		{
			stack.add(item);
		}

		TreeItem target = null;
		while (!stack.isEmpty())
		{
			TreeItem item = stack.get(0);
			stack.remove(0);

			TAPRowDataWrapper w = (TAPRowDataWrapper) item.getData();
			// Compared by identity, so only the exact row object put in by setModel matches.
			if (w.getModel() == model)
			{
				target = item;
				break;
			}

			for (TreeItem childItem : item.getItems())
			{
				stack.add(childItem);
			}
		}

		TreeItem parent = null;
		if (target != null)
		{
			int width = tree.getColumn(0).getWidth();

			// count is the number of levels from the target up to the top; each level adds 24
			// pixels of indent.
			int count = 1;
			int max = 0;

			TAPRowDataWrapper info = (TAPRowDataWrapper) target.getData();

			TreeColumn c = tree.getColumn(0);
			TAPColumnInfo cinfo = (TAPColumnInfo) c.getData();

			populateTextLayout(this.tree, textLayout, cinfo, info.getModel());
			max = Math.max(max, textLayout.getBounds().width + 16);
			parent = target.getParentItem();
			while (parent != null)
			{
				parent.setExpanded(true);
				TAPRowDataWrapper parentInfo = (TAPRowDataWrapper) parent.getData();
				populateTextLayout(this.tree, textLayout, cinfo, parentInfo.getModel());
				max = Math.max(max, textLayout.getBounds().width + 16);
				parent = parent.getParentItem();
				count++;
			}
			// For a target three levels deep whose widest label is 100, max is 100 + 16 = 116 and
			// the width is 116 + 72 = 188; the column never shrinks here.
			width = Math.max(max + 24 * count, width);
			tree.getColumn(0).setWidth(width);
			tree.redraw();
			tree.select(target);
		}
	}

	/**
	 * Forwards the first selected row to the pod service, with the model's platform, and to the
	 * platform handler, which is cast to DB2LUWPlatformHandler. A model must be set when a service
	 * is present.
	 */
	private void select()
	{

		if (tree == null || tree.isDisposed()){
			return;
		}
		
		TreeItem[] selectedItems = tree.getSelection();
		if (selectedItems == null || selectedItems.length == 0)
		{
			return;
		}
		TreeItem selection = selectedItems[0];
		TAPRowDataWrapper data = (TAPRowDataWrapper) selection.getData();

		if (getService() != null)
		{
			getService().setCurrentPods(data, model.getDbplatform());
		}

		if (getPlatformHandler() != null)
		{
			DB2LUWPlatformHandler handler = ((DB2LUWPlatformHandler) getPlatformHandler());
			handler.rowSelected(data.getModel(), this.getType());
		}
	}

	/**
	 * Rebuilds the whole tree: columns first, then top-level items, then descendants level by
	 * level, and finally sizes the columns to their content.
	 */
	public void setModel(TAPModel model)
	{
		clearAll();

		this.model = model;
		List<TAPColumnInfo> columnInfos = model.getColumns();
		int inc = 0;
		for (TAPColumnInfo info : columnInfos)
		{
			// The first and last column descriptions get no tree column; for example five
			// descriptions give three columns, from descriptions 1 to 3.
			if (inc == 0 || inc == columnInfos.size() - 1)
			{
				inc++;
				continue;
			}
			TreeColumn c = new TreeColumn(tree, SWT.NONE);
			String name = info.name + "";
			name = Messages.getMessage(name);
			c.setText(name);
			c.setWidth(info.width);
			// The first shown column can be resized but not moved, so the tree column stays in
			// place.
			if (inc == 1)
			{
				c.setResizable(true);
			}
			else
			{
				c.setMoveable(true);
				c.setResizable(true);
			}
			c.setData(info);
			inc++;
		}
		// Without tree data only the headers are built, and the columns keep their configured
		// widths.
		if (model.getTreeData() == null)
			return;
		if (model.getTreeData().size() <= 0)
			return;

		List<TAPRowData> stack1 = new ArrayList<TAPRowData>();
		List<TreeItem> stack2 = new ArrayList<TreeItem>();

		List<TAPRowData> rows = model.getTreeData();
		// The cell text set here is what autoAdaptWidth measures and export writes; the screen
		// shows the owner-drawn version.
		for (TAPRowData row : rows)
		{
			stack1.add(row);
			TreeItem item = new TreeItem(tree, SWT.NONE);
			item.setData(new TAPRowDataWrapper(row));
			int index = 0;
			for (TreeColumn c : tree.getColumns())
			{
				TAPColumnInfo cinfo = (TAPColumnInfo) c.getData();
				String txt = getDisplayedString(cinfo, row);
				item.setText(index, txt);
				index++;
			}
			stack2.add(item);
		}

		// stack1 and stack2 are parallel queues that are pushed and popped together, so each row
		// is always paired with its own item and its children are attached under it.
		while (!stack1.isEmpty())
		{
			TAPRowData parentRow = stack1.get(0);
			stack1.remove(0);
			TreeItem item = stack2.get(0);
			stack2.remove(0);
			List<TAPRowData> childRows = parentRow.getChildren();
			for (TAPRowData row : childRows)
			{
				stack1.add(row);
				TreeItem childItem = new TreeItem(item, SWT.NONE);
				childItem.setData(new TAPRowDataWrapper(row));
				int index = 0;
				for (TreeColumn c : tree.getColumns())
				{
					TAPColumnInfo cinfo = (TAPColumnInfo) c.getData();
					String txt = getDisplayedString(cinfo, row);
					childItem.setText(index, txt);
					index++;
				}
				stack2.add(childItem);
			}
		}

		// Replaces the widths from the column descriptions with content-based widths.
		autoAdaptWidth();
	}

	/**
	 * Sets every column to the widest header or item text in it, plus 20 pixels, across all
	 * nesting levels; the text measured is the plain string from getDisplayedString.
	 */
	private void autoAdaptWidth()
	{
		if (tree == null || tree.isDisposed()){
			return;
		}
		
		final int SPACE = 20;
		
		if (tree == null)
		{
			return;
		}
		int w = tree.getBounds().width - tree.getBorderWidth() * 2;
		w = w < 0 ? 0 : w;
		TreeColumn[] columns = tree.getColumns();
		int[] widths = new int[columns.length];
		// The GC is needed for measuring strings only and is disposed before the widths are
		// applied.
		GC gc = new GC(tree.getDisplay());

		if (tree.getHeaderVisible())
		{
			// The tree font is set on the GC only when headers are visible; otherwise the GC's
			// default font measures the item text.
			gc.setFont(tree.getFont());
			int count = columns.length;
			for (int i = 0; i < count; ++i)
			{
				widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
			}
		}
		List<TreeItem> stack = new ArrayList<TreeItem>();
		for (TreeItem row : tree.getItems())
		{
			stack.add(row);
		}

		while (!stack.isEmpty())
		{
			TreeItem row = stack.get(0);
			stack.remove(0);

			int count = columns.length;
			for (int i = 0; i < count; ++i)
			{
				int wi = gc.stringExtent(row.getText(i)).x + SPACE;
				widths[i] = Math.max(widths[i], wi);
			}
			for (TreeItem childRow : row.getItems())
			{
				stack.add(childRow);
			}
		}

		gc.dispose();
		int count = columns.length;
		for (int i = 0; i < count; ++i)
		{
			TreeColumn c = columns[i];
			c.setWidth(widths[i]);
		}
	}

	/**
	 * Plain-text version of populateTextLayout. Leading empty values are skipped, and each later
	 * non-empty value is preceded by its segment's separator; for example values "", "IXSCAN", "3"
	 * with COMMA on the third segment give "IXSCAN, 3".
	 */
	private String getDisplayedString(TAPColumnInfo c, TAPRowData m)
	{
		if (m == null)
		{
			return "";
		}
		String value = "";
		if (c.segments.size() != 0)
		{
			List<TAPColumnInfo.Segment> segments = c.segments;
			StringBuffer buf = new StringBuffer();
			boolean leading = true;
			for (TAPColumnInfo.Segment s : segments)
			{
				Property prop = m.getProperty(s.key);
				String text = prop == null ? "" : prop.getValue() + "";
				text = Messages.getMessage(text);
				if (leading)
				{
					if (!Utility.isEmptyString(text))
					{
						buf.append(text);
						leading = false;
					}
				}
				else
				{
					// Empty values after the first one add neither a separator nor text.
					if (Utility.isEmptyString(text))
					{

					}
					else if (Utility.isEmptyString(s.separator))
					{
						// An empty separator name joins the value directly to the previous one.
						buf.append(text + "");
					}
					else if (s.separator.trim().equalsIgnoreCase("BLANK"))
					{
						buf.append(BLANK + text);
					}
					else if (s.separator.trim().equalsIgnoreCase("COMMA"))
					{
						buf.append(COMMA + text);
					}
					else if (s.separator.trim().equalsIgnoreCase("STRIKE"))
					{
						buf.append(STRIKE + text);
					}
					else
					{
						buf.append(STRIKE + text);
					}
				}
			}
			value = buf.toString();
		}
		else
		{
			Property prop = m.getProperty(c.key);
			value = prop == null ? "" : prop.getValue() + "";
			value = Messages.getMessage(value);
		}

		return value;
	}
	
	/**
	 * True only for "sup" or "sub", ignoring case and surrounding spaces.
	 */
	private boolean isRised(TAPColumnInfo.Segment segment)
	{
		if (Utility.isEmptyString(segment.rise))
		{
			return false;
		}
		else if (segment.rise.trim().equalsIgnoreCase("sup") || segment.rise.trim().equalsIgnoreCase("sub"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Does nothing when the layout, column or row is null. pieces and styles are kept parallel,
	 * with a null style meaning the default font, so that each piece's character range can be
	 * styled after the whole text is set.
	 */
	public void populateTextLayout(Control table, TextLayout layout, TAPColumnInfo c, TAPRowData m)
	{
		if (layout == null)
		{
			return;
		}
		if (c == null){
			return;
		}
		if (m == null){
			return;
		}
		// The base font comes from the tree, so unstyled pieces follow it.
		layout.setFont(table.getFont());
		if (c.segments.size() != 0)
		{
			List<TAPColumnInfo.Segment> segments = c.segments;
			
			StringBuffer buf = new StringBuffer();
			List<String> pieces = new ArrayList<String>();
			List<TextStyle> styles = new ArrayList<TextStyle>();
			boolean isLeading = true;
			
			for (TAPColumnInfo.Segment s : segments)
			{
				Property prop = m.getProperty(s.key);
				String text = prop == null ? "" : prop.getValue() + "";
				text = Messages.getMessage(text);
				
				Color fgColor = null;
				Color bgColor = null;
				Font font = null;
				Font smallFont = null;
				// For highlighted operator types the fixed highlight colors replace any segment
				// colors; fonts and rise still apply.
				if(s.key!=null && s.key.equals("OPERATOR_NAME") && highlightedOperators.contains(m.getType())){
					fgColor = PodWidgetFactory.genColor("#FFFFFF");
					bgColor = PodWidgetFactory.genColor("#38D878");
				}else{
					if(!Utility.isEmptyString(s.fgColor)){
						fgColor = PodWidgetFactory.genColor(s.fgColor);
					}
					if(!Utility.isEmptyString(s.bgColor)){
						bgColor = PodWidgetFactory.genColor(s.bgColor);
					}			
				}
				
				if(s.font!=null)
				{
					FontInfo fm = new FontInfo();
					fm.name = s.font.name;
					fm.size = s.font.size;
					fm.style = s.font.style;
					font = PodWidgetFactory.genFont(table, fm);
				}
				smallFont = PodWidgetFactory.genSmallFont(table, font, 2);
				
				if (isLeading)
				{
					if (!Utility.isEmptyString(text))
					{
						buf.append(text);
						pieces.add(text);
						// Pieces with no color, font or rise get a null style, so their range
						// keeps the base font.
						if(fgColor == null && bgColor == null && font == null && !isRised(s)){
							styles.add(null);
						}else
						{
							TextStyle style = null;
							if(isRised(s))
							{
								GC gc = new GC(Display.getDefault());
								gc.setFont(smallFont);
								FontMetrics smallMetrics = gc.getFontMetrics();
								int smallBaseline = smallMetrics.getAscent() + smallMetrics.getLeading();
								gc.setFont(font);
								FontMetrics metrics = gc.getFontMetrics();
								int baseline = metrics.getAscent() + metrics.getLeading();
								// The GC exists only to read both fonts' metrics and is disposed
								// before the style is built.
								gc.dispose();
								style = new TextStyle(smallFont, fgColor, bgColor);
								// Raises the smaller font so its baseline lines up with the normal
								// font's. For example, baseline 12 and small baseline 9 give a
								// rise of 3. "sub" segments are lowered by the same amount.
								style.rise = s.rise.trim().equalsIgnoreCase("sub") ? smallBaseline-baseline : baseline-smallBaseline;
							}
							else
							{
								style = new TextStyle(font, fgColor, bgColor);
							}
							styles.add(style);
						}
						isLeading = false;
					}
				}
				else
				{
					// Empty values after the first one add no separator, piece or style.
					if (Utility.isEmptyString(text))
					{

					}
					else
					{
						// An empty separator name adds nothing, and the value follows the previous
						// piece directly.
						if (Utility.isEmptyString(s.separator))
						{

						}
						else if (s.separator.trim().equalsIgnoreCase("BLANK"))
						{
							pieces.add(BLANK);
							buf.append(BLANK);
							styles.add(null);
						}
						else if (s.separator.trim().equalsIgnoreCase("COMMA"))
						{
							pieces.add(COMMA);
							buf.append(COMMA);
							styles.add(null);
						}
						else if (s.separator.trim().equalsIgnoreCase("STRIKE"))
						{
							pieces.add(STRIKE);
							buf.append(STRIKE);
							styles.add(null);
						}
						else
						{
							pieces.add(STRIKE);
							buf.append(STRIKE);
							styles.add(null);
						}

						pieces.add(text);
						buf.append(text);
						
						if(fgColor == null && bgColor == null && font == null && !isRised(s)){
							styles.add(null);
						}else
						{
							TextStyle style = null;
							if(isRised(s))
							{
								GC gc = new GC(Display.getDefault());
								gc.setFont(smallFont);
								FontMetrics smallMetrics = gc.getFontMetrics();
								int smallBaseline = smallMetrics.getAscent() + smallMetrics.getLeading();
								gc.setFont(font);
								FontMetrics metrics = gc.getFontMetrics();
								int baseline = metrics.getAscent() + metrics.getLeading();
								gc.dispose();
								style = new TextStyle(smallFont, fgColor, bgColor);
								style.rise = s.rise.trim().equalsIgnoreCase("sub") ? smallBaseline-baseline : baseline-smallBaseline;
							}
							else
							{
								style = new TextStyle(font, fgColor, bgColor);
							}
							styles.add(style);
						}
					}
				}
			}
			// The text must be set before styling, because style ranges are offsets into it.
			layout.setText(buf.toString());
			// apply each piece's style to its character range in the layout
			String text = "";

			// Ranges are inclusive; pieces "IXSCAN", ", ", "3" are styled over 0-5, 6-7 and 8-8.
			for (int i = 0; i < pieces.size(); i++)
			{
				String value = pieces.get(i);
				TextStyle style = styles.get(i);
				if (style != null)
				{
					layout.setStyle(style, text.length(), text.length() + value.length() - 1);
				}
				text = text + value;
			}
		}
		else
		{
			// Columns without segments show one property. Rows whose type is query or qblock are
			// drawn bold across the whole text.
			Property prop = m.getProperty(c.key);
			String value = prop == null ? "" : prop.getValue() + "";
			value = Messages.getMessage(value);
			layout.setText(value);

			String type = m == null ? "" : m.getType();

			if (type.trim().equalsIgnoreCase("query"))
			{
				FontInfo fm = new FontInfo();
				fm.style = "BOLD";
				Font font = PodWidgetFactory.genFont(table, fm);
				TextStyle style = new TextStyle(font, null, null);
				layout.setStyle(style, 0, value.length() - 1);
			}
			else if (type.trim().equalsIgnoreCase("qblock"))
			{
				FontInfo fm = new FontInfo();
				fm.style = "BOLD";
				Font font = PodWidgetFactory.genFont(table, fm);
				TextStyle style = new TextStyle(font, null, null);
				layout.setStyle(style, 0, value.length() - 1);
			}

		}
	}
	
	public TAPModel getModel()
	{
		return model;
	}
	
	/**
	 * Only removes the preference listener; the TextLayout is freed by the tree's dispose
	 * listener.
	 */
	public void dispose(){
		PrefUIPlugin.getDefault().getPluginPreferences().removePropertyChangeListener(this);
	}
	
	/**
	 * Preference key read by the constructor and by propertyChange.
	 */
	private static final String HI_OP_KEY = "com.ibm.datatools.dsoe.ape.luw.highlighted_operators";
	/**
	 * Ignores all other keys. For the highlight key, it re-parses the list in the same way as the
	 * constructor and redraws the tree so that paint applies the new colors.
	 */
	public void propertyChange(Preferences.PropertyChangeEvent event)
	{
		String propertyName = event.getProperty();
		if(propertyName == null)
		{
			return;
		}
		if (propertyName.equals(HI_OP_KEY))
		{
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			// Cleared first, so that removing the key also stops all highlighting.
			highlightedOperators.clear();
			if (store.contains(HI_OP_KEY))
			{
				String values = store.getString(HI_OP_KEY);
				// An empty or missing value leaves the list empty.
				if (values != null && values.trim().length()>0)
                {
					StringTokenizer token = new StringTokenizer(values, ";");
					while (token.hasMoreElements())
					{
						String item = (String) token.nextElement();
						if(item!=null && item.trim().length()!=0){
							highlightedOperators.add(item.trim());
						}
					}
                }			
			}
			tree.redraw();
		}
	}
}

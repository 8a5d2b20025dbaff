/*
 * Property-section element showing the options defined on the columns of a federated nickname. A
 * read-only combo lists the nickname's column names in sorted order. A TableViewer below, labelled
 * by ColumnOptionLabelProvider, lists the LUWOption objects of the chosen column. update stores
 * the nickname, refills the combo, selects its first entry and loads that column's options, and
 * any later combo selection reloads the table. Hovering a row whose value is longer than 20
 * characters pops up a tip shell with the full value; F2 rebuilds it scrollable and focused, and
 * ESC or loss of focus closes it.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.nickname;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ColumnOptionTable extends AbstractGUIElement {

	private static final String COLUMN = ResourceLoader.COLUMN_LABEL_TEXT;
	private static final String PRESS_F2_FOCUS = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PRESS_F2_FOCUS;
	
	private Combo m_columnCombo = null;
	private Table m_table = null;
	private TableViewer m_tableViewer = null;
	/**
	 * One listener serves both Selection and DefaultSelection so either kind of pick reloads the
	 * options.
	 */
	private Listener m_columnListener = null;
	
	/**
	 * Set by update; loadColumns and loadColumnsOptions read it rather than taking a parameter.
	 */
	private LUWNickname m_nickname = null;
	
	/**
	 * Each row holds header text, width in pixels, and a resizable flag, parsed in addColumns; row
	 * order fixes the column indexes.
	 */
	public static String[][] COLUMN_LABELS = {		
		{ ResourceLoader.COL_OPTION_NAME_TEXT, "100", "true" }, //$NON-NLS-1$ //$NON-NLS-2$		
		{ ResourceLoader.COL_OPTION_VALUE_TEXT, "200", "true" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ ResourceLoader.COL_OPTION_DESCRIPTION_TEXT, "280", "true" } //$NON-NLS-1$ //$NON-NLS-2$
	};
	
	/**
	 * Must list the same headers in the same order as COLUMN_LABELS, since the label provider maps
	 * a column index to one of these names.
	 */
	private String[] m_columnNames = {
		ResourceLoader.COL_OPTION_NAME_TEXT, 
		ResourceLoader.COL_OPTION_VALUE_TEXT, 
		ResourceLoader.COL_OPTION_DESCRIPTION_TEXT 
		};
	
	/**
	 * 
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public ColumnOptionTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		super();
		FormData data = null;
		
		// First draw the column combo box.
		m_columnCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		data = new FormData();
		// Starts the combo 110 px from the left edge to leave room for the label attached to its
		// left side.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);

		m_columnCombo.setLayoutData(data);
		// create a column listener
		m_columnListener = new Listener() {
			public void handleEvent(Event e) {
				onColumnChanged(m_columnCombo, e);
			}
		};
		
		// reload the options whenever a column is selected
		m_columnCombo.addListener(SWT.Selection, m_columnListener);
		m_columnCombo.addListener(SWT.DefaultSelection, m_columnListener);
			
		CLabel LabelColumn = factory.createCLabel(composite, COLUMN);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 px left of the combo and is centred vertically on it.
		data.right = new FormAttachment(m_columnCombo, -5);
		data.top = new FormAttachment(m_columnCombo, 0, SWT.CENTER);
		LabelColumn.setLayoutData(data);
		 
 	 	// Create the tables that will hold the option information
		m_table = new Table(composite, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		
		m_table.setHeaderVisible(true);

		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(m_columnNames);
		// The provider calls back into getColumnNames, so the header list must match the columns
		// added next.
		m_tableViewer.setLabelProvider(new ColumnOptionLabelProvider(this));
		addColumns();
		
	    // align the bottom and top of each table
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		// The table fills all remaining space below the label.
		data.top = new FormAttachment(LabelColumn, 0, SWT.BOTTOM);
		data.bottom = new FormAttachment(100, 0);
		m_table.setLayoutData(data);

		// the following code will create a tooltip within the table cell.  The user
		// will press the F2 key to get focus to the tooltip.
		final Display display = composite.getDisplay();
		// Parent of every tip shell; the Dispose listener at the end of the constructor disposes
		// it with the table.
		final Shell shell = new Shell(display);
		m_table.setToolTipText(""); //$NON-NLS-1$
		Listener textListener = new Listener() {
			public void handleEvent(Event event) {
				// ESC deliberately falls through to the FocusOut case, so both close the tip's
				// shell.
				final Text text = (Text) event.widget;
				final Shell shell = text.getShell();
				switch (event.type) {
					case SWT.KeyDown :
						if (event.keyCode != SWT.ESC) break;
						// ESC closes the tip like losing focus does
					case SWT.FocusOut :
					{
						shell.close();
						break;
					}
				}
			}
		};
		// Handles ESC pressed while the tip shell itself, not its text, has focus.
		Listener tipListener = new Listener() {
			public void handleEvent(Event event) {
				final Shell tip = (Shell) event.widget;
				switch (event.type) {
				
					case SWT.KeyDown : {
						if (event.keyCode != SWT.ESC) break;
						tip.close();
					}
				}
			}
		};
		Listener tableListener = new Listener() {
			// Holds the current tip, its text and label, and the hover event that built it, so F2
			// can rebuild the same tip.
			Shell tip = null;
			Text text = null;
			Label label = null;
			Event eventCreate = null;
			public void handleEvent(Event event) {
				switch (event.type) {
					case SWT.KeyDown : {
						// F2 swaps the visible tip for a scrollable one built from the saved hover
						// event and moves focus into it; with no tip F2 does nothing.
						if (event.keyCode == SWT.F2) {
							if (tip != null) {
								tip.dispose();
								text.dispose();
								createTip(eventCreate, true);
								text.setFocus();
							}
							break;
						}
						// any other key dismisses the tip
					}
					case SWT.MouseMove :
					case SWT.MouseExit :
					case SWT.Dispose :
					{
						// A tip whose text has focus is kept; otherwise moving the mouse, leaving
						// the table or disposing it removes the tip.
						if (tip == null) break;
						if (text == null || text.isDisposed() || !text.isFocusControl()) {
							tip.dispose();
							text.dispose();
							tip = null;
						}
						break;
					}
					// Hovering builds a non-scrollable tip.
					case SWT.MouseHover :
					{
						createTip(event, false);
					}
				}
			}
			private void createTip(final Event event, boolean isScrollable) {			
				// No new tip is built while the user is working inside an existing one.
				if (text != null  && !text.isDisposed() && text.isFocusControl()) return;
				eventCreate = event;
				Point point = new Point(event.x, event.y);
				TableItem item = m_table.getItem(point);
				if (item == null) return;
				// Column 1 holds the option value; a 25-character value gets a tip, a 20-character
				// one does not.
				String data = item.getText(1);
				int length = data.length();
				if(length > 20) {
					// The hovered row is selected and a Selection event is fired, so the selection
					// follows the tip.
					m_table.setFocus();
					m_table.setSelection(new TableItem[] {item});
					m_table.notifyListeners(SWT.Selection, event);
					if(tip!=null  && !tip.isDisposed())
						tip.dispose();
		
					tip = new Shell(shell, SWT.ON_TOP | SWT.TOOL);
					tip.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
					tip.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					GridLayout gl = new GridLayout();
					gl.marginHeight = -1;
					gl.marginWidth = -1;
					gl.horizontalSpacing = -1;
					gl.verticalSpacing = -1;
					tip.setLayout(gl);
					
					if(isScrollable) {
						text = new Text(tip, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP
								| SWT.V_SCROLL | SWT.BORDER);
					} else {
						text = new Text(tip, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP | SWT.BORDER);
					}
					text.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
							| GridData.GRAB_VERTICAL
							| GridData.FILL_BOTH));
					text.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
					text.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					text.setData("_TABLEITEM", item); //$NON-NLS-1$
					text.setText(data);
					text.addListener(SWT.KeyDown, textListener);
					text.addListener(SWT.FocusOut, textListener);
				
					label = new Label(tip, SWT.NONE);
					label.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
					label.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					label.setData("_TABLEITEM", item); //$NON-NLS-1$
					label.setText(PRESS_F2_FOCUS);
					
					GridData gd = new GridData();
					gd.horizontalAlignment = GridData.END;
				
					label.setLayoutData(gd);
					
					// The tip is 400 wide and 200 tall, centred on the pointer and placed 200 px
					// above the row; a pointer at display x 500 gives pt.x 300.
					Point point2 = m_table.toDisplay(event.x, event.y);
					Rectangle rectdisp = display.getBounds();
					Rectangle rect = item.getBounds(0);
					Point pt = m_table.toDisplay(rect.x, rect.y);
					
					int width = 400;
					int middle = (int) Math.ceil((double)width/2);
					pt.x = point2.x - middle;
					pt.y = pt.y - 200;
					int height = 200;
					
					// keep the tip inside the right edge of the display
					if((point2.x + middle) > rectdisp.width) {
						int scrollSize = 0;
						if(isScrollable) {
							scrollSize = 20;
						}
						pt.x = pt.x - (width - (rectdisp.width-pt.x-scrollSize));
						width = rectdisp.width-pt.x - scrollSize;
					}
					
					// Clamps the tip to the left and top edges of the display.
					if(pt.x < 0) {
						pt.x = 0;
					}
					if(pt.y < 0) {
						pt.y = 0;
					}
					// computeTrim grows the client area by the text's border and scrollbar trim to
					// get the shell bounds.
					Rectangle area = text.computeTrim(pt.x, pt.y, width, height);
					tip.setBounds(area.x, area.y, area.width, area.height);
					tip.setVisible(true);
					tip.addListener(SWT.KeyDown, tipListener);
				}
			}
		};
		// The table listener also runs on Dispose so an open tip is disposed with the table.
		m_table.addListener(SWT.Dispose, tableListener);
		m_table.addListener(SWT.KeyDown, tableListener);
		m_table.addListener(SWT.MouseMove, tableListener);
		m_table.addListener(SWT.MouseExit, tableListener);
		m_table.addListener(SWT.MouseHover, tableListener);
		m_table.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				shell.dispose();
			}
		});
	} // ColumnOptionsTable constructor
	
	// Add new columns from the model to the table.
	private void addColumns()
	{
		// Existing columns are reused by index and only missing ones are created, so a repeated
		// call adds no duplicates.
		TableColumn[] columns = m_table.getColumns();
		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			String[] info = COLUMN_LABELS[i];
			if (info != null) {
				TableColumn column;
				if (i < columns.length) {
					column = columns[i];
				} else {
					column = new TableColumn(m_table, SWT.NULL);
				}
				column.setText(info[0]);
				// Integer.decode parses the width string, e.g. "280" gives 280.
				column.setWidth(Integer.decode(info[1]).intValue());
				column.setResizable((Boolean.valueOf(info[2])).booleanValue());
			}
		}
	}
	
	public void update(SQLObject obj, boolean readOnly) 
	{
		// Only nicknames are handled; other objects leave the controls unchanged.
		if (obj instanceof LUWNickname)
		{
			LUWNickname nickname = (LUWNickname)obj;
			// Stop processing if state not set up yet.
		    if (nickname == null) {
		    	m_columnCombo.setText(""); //$NON-NLS-1$
		    	// no more to set up so just return
		    	return;
		    }
			setNickname(nickname);
			// do this in a separate routine since the column combo box
			// stuff could be called from other routines.
			loadColumns();	
		}
	}
	
	// read the information from the nickname to fill the column combo.
	private void loadColumns()
	{
		// Cleared first so repeated updates do not duplicate entries.
		m_columnCombo.removeAll();
		
		LUWNickname nickname = getNickname();
		
		// sort the table name columns by name
		ArrayList sortedColumns = new ArrayList();
		for (Iterator it = nickname.getColumns().iterator(); it.hasNext();) {
			LUWColumn column = (LUWColumn) it.next();
			sortedColumns.add(column.getName());
		}
		
		// Natural String order, which is case-sensitive, so uppercase names sort before lowercase
		// ones.
		Collections.sort(sortedColumns);
		
		for (Iterator it = sortedColumns.iterator(); it.hasNext();) {
			m_columnCombo.add((String) it.next());
		}
		// select the first column
		m_columnCombo.select(0);
		m_columnCombo.setFocus();
		
		// now handle the table columns for the selected table in a separate routine
		// because this could also be called from other processing.
		loadColumnsOptions();
	}  // loadColumns()
	
	
	/**
	 * Rebuilds the table from every column whose name matches the combo text ignoring case,
	 * inserting its options in model order at increasing indexes.
	 */
	private void loadColumnsOptions() {
		// clear the table first
		m_table.removeAll();
		
		int i = 0;
		LUWNickname n = getNickname();
		if (n == null) return;
		try {
			for (Iterator itColumns = n.getColumns().iterator(); itColumns.hasNext();) {
				LUWColumn c = (LUWColumn) itColumns.next();
				if (c.getName().equalsIgnoreCase(m_columnCombo.getText())) {
					
					for (Iterator itColOpt = c.getOptions().iterator(); itColOpt.hasNext();) {
						LUWOption o = (LUWOption) itColOpt.next();
						
						m_tableViewer.insert(o, i);
						i++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}  // loadColumnsOptions()
	
	// This is a listener for a change of the selected column.
	private void onColumnChanged(Object source, Event e) {
		
		// get the text data from the text field.
		String columnName = m_columnCombo.getText();
		// Empty combo text leaves the current table unchanged.
		if (columnName != null && !columnName.equals("")) {  //$NON-NLS-1$
			loadColumnsOptions();
		}
	} // onColumnChanged
	
	public Control getAttachedColumnControl() {
		return m_columnCombo;
	}

	/**
	 * Fixed-size list view over the header array, in column-index order.
	 */
	public List getColumnNames() {
		return Arrays.asList(m_columnNames);
	}

	/**
	 * Refreshes the labels of one option row already shown in the viewer.
	 */
	public void update(Object obj, String[] properties) 
	{
		m_tableViewer.update(obj, properties);
	}

	public LUWNickname getNickname()
	{
		return m_nickname;
	}

	public void setNickname(LUWNickname nickname)
	{
		m_nickname = nickname;
	}
} // ColumnOptionsTable class

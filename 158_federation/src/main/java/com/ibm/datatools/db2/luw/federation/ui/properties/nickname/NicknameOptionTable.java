/*
 * Shows the options of a DB2 LUW federation nickname as read-only rows of a three-column SWT
 * table, filled through a JFace TableViewer, and shows long option values in a pop-up tip. The
 * constructor builds the table, its columns and its mouse and key listeners. update with a
 * nickname model stores the nickname and rebuilds the rows from its option list, with one row per
 * option whose cells come from the label provider. Hovering over a row whose value column holds
 * more than 20 characters opens a tip shell under a hidden shell. F2 rebuilds that tip with a
 * scroll bar and moves focus into it, and Escape or focus loss closes it.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.nickname;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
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
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Table for displaying options of a Nickname 
 */
public class NicknameOptionTable extends AbstractGUIElement {
	
    /**
     * Constant for Options label
     */
	private static final String OPTIONS = ResourceLoader.OPTIONS_LABEL_TEXT;
	/**
     * Constant for Press F2 Focus message
     */
	private static final String PRESS_F2_FOCUS = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PRESS_F2_FOCUS;

    /**
     * Single-selection, read-only table filled by the viewer; the tip logic also reads its items
     * and cell text directly.
     */
    private Table m_table = null;
	private TableViewer m_tableViewer = null;
	
	/**
	 * Nickname whose options are shown; it is written only through setNickname and read by
	 * loadNicknameOptions.
	 */
	private LUWNickname m_nickname = null;
	
	
	
	// Table column names and widths
	public static String[][] COLUMN_LABELS= { 
		{ResourceLoader.NICKNAME_OPTION_NAME_TEXT, "100", "true"}, 
		{ResourceLoader.NICKNAME_OPTION_VALUE_TEXT, "200", "true"}, 
		{ResourceLoader.NICKNAME_OPTION_DESCRIPTION_TEXT, "280", "true"}
	}; 
		
	/**
	 * Column property names handed to the viewer, in the same order as the COLUMN_LABELS rows, so
	 * index 1 is the value column that the tip reads.
	 */
	private String[] m_columnNames = new String[] { 
			ResourceLoader.NICKNAME_OPTION_NAME_TEXT, 
			ResourceLoader.NICKNAME_OPTION_VALUE_TEXT,
			ResourceLoader.NICKNAME_OPTION_DESCRIPTION_TEXT};
	

	
	
	/**
	 * Constructor for a table to diplay Nickname options
	 * @param parent the parent composite
	 * @param factory the WTP provided widget factory
	 * @param proposedApi the GUI element which proposed this API table
	 */
	public NicknameOptionTable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control proposedApi) {
		Event firstEvent = null;
		m_table = new Table(parent, SWT.SINGLE | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		
		m_table.setHeaderVisible(true);
		
		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets update(Object, String[]) find the row of an option object without
		// scanning the table.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(m_columnNames);
		m_tableViewer.setLabelProvider(new NicknameOptionLabelProvider(this));		
		addColumns();
		
		// Attaching all four sides at 0% and 100% makes the table fill its parent, which is
		// expected to use a FormLayout.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		
		m_table.setLayoutData(data);
		
		
		final Display display = parent.getDisplay();
		// Hidden shell that serves only as the parent of the tip shells; the last Dispose listener
		// on the table disposes it.
		final Shell shell = new Shell(display);
	
		m_table.setToolTipText("");

		// Listens on the tip's text: any key other than Escape is ignored, while Escape falls
		// through to the focus-out branch, so both close the shell that holds the text.
		final Listener textListener = new Listener() {
	      public void handleEvent(Event e) {
	        final Shell textShell = ((Text)e.widget).getShell();
	        switch (e.type) {
	          case SWT.KeyDown:
	            if(e.keyCode!=SWT.ESC){
	              break;
	            }
	          // ESC falls through and closes the shell
	          case SWT.FocusOut:
	            textShell.close();
	            break;
	         
	        }
	      }
	    };
	    
		// Lets Escape close the tip when the tip shell itself, not its text, receives the key.
		final Listener tipListener = new Listener() {
		      public void handleEvent(Event e) {
		        Shell tipShell = (Shell)e.widget;
		        switch (e.type) {
		          case SWT.KeyDown:
		            if(e.keyCode==SWT.ESC){
		              tipShell.close();
		            }
		        }
		      }
	    };

	    
	    // One listener for all table events, which keeps the current tip, its text and label, and
	    // the hover event the tip was built from, so that F2 can rebuild the tip at the same spot.
	    final Listener tooltipListener = new Listener() {
	        Shell tip = null;
	        Text text = null;
	        Label label = null;
	        Event firstEvent = null;
	     
	        public void handleEvent(Event event) {
	       
	          switch (event.type) {
	            case SWT.KeyDown:
	              // F2 replaces the passive tip with one built from the same hover event plus a
	              // vertical scroll bar, then focuses its text so the value can be scrolled; with
	              // no tip open, F2 does nothing.
	              if(event.keyCode==SWT.F2){
	                if(tip!=null){
	                  tip.dispose();
	                  text.dispose();
	                  createTip(firstEvent,true);
	                  text.setFocus();
	                }
	                break;
	              }
	              // other keys close the tip like a mouse move
	            case SWT.Dispose:
	            case SWT.MouseExit:
	            case SWT.MouseMove:
	              if(tip==null){
	                break;
	              }
	              // A tip whose text holds focus, that is one opened with F2, survives mouse moves
	              // and other keys; the text and tip listeners close it instead.
	              if(text==null || text.isDisposed() || !text.isFocusControl()){                     
	                tip.dispose();
	                text.dispose();
	                // Clearing tip makes later moves return at the null check above.
	                tip = null;                
	              }
	              break;
	            case SWT.MouseHover:
	              createTip(event, false);           
	              break;
	          }
	        } 
	     
	        private void createTip(Event event, boolean editable) {
	          // While the F2 tip has focus, new hovers must not replace it.
	          if (text != null && !text.isDisposed() && text.isFocusControl()){
	            return;  
	          }
	          firstEvent = event;
	          TableItem item = m_table.getItem(new Point(event.x, event.y));
	          if (item == null) return;  // Must hover over a table item
	             
	          String str   =  item.getText(1);  // Column 2
	          // Only values longer than 20 characters get a tip: a 20-character value shows
	          // nothing, while a 21-character value opens one.
	          if(str.length()>20){   

	            m_table.setFocus();
	            m_table.setSelection(new TableItem[]{ item });
	            // Selecting the hovered row and firing Selection with the hover event lets other
	            // table listeners react as if the row had been clicked.
	            m_table.notifyListeners(SWT.Selection, firstEvent);
	         
	            
	            // Any older tip is disposed first, so that at most one tip shell from this
	            // listener exists at a time.
	            if (tip != null && !tip.isDisposed()) tip.dispose();
	            
	            tip = new Shell(shell, SWT.ON_TOP | SWT.TOOL);
	            tip.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
	            tip.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
	            GridLayout layout = new GridLayout();
	            // Margins and spacings of -1 pull the text and label against the tip border.
	            layout.marginHeight = -1;
	            layout.marginWidth = -1;
	            layout.horizontalSpacing = -1;
	            layout.verticalSpacing = -1;
	            tip.setLayout(layout);         
	            // Both variants are read-only; the F2 variant only adds a vertical scroll bar.
	            if(editable){
	              text = new Text(tip, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);              
	            }else{
	              text = new Text(tip, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.BORDER);               
	            }
	            text.setLayoutData(new GridData(GridData.FILL_BOTH));
	            text.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
	            text.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
	            text.setData( "_TABLEITEM", item );
	            text.setText(str);           
	            text.addListener(SWT.KeyDown, textListener);  
	            text.addListener(SWT.FocusOut,textListener);
	            
	            
	            label = new Label(tip,SWT.NONE);        
	            label.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
	            label.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
	            label.setData( "_TABLEITEM", item );
	            label.setText(PRESS_F2_FOCUS);
	            GridData data2 = new GridData();
	            data2.horizontalAlignment=GridData.END;
	            label.setLayoutData(data2);
	     
	           
	            // pt is the mouse position and tipPt the top-left of the row's first cell, both in
	            // display coordinates.
	            Point pt = m_table.toDisplay(event.x, event.y);
	            Rectangle displayRect = display.getBounds();
	            int maxWidth = 400;	  
	       
	            int maxHeight = 200;	  
	            Rectangle rect = item.getBounds(0);         
	            Point tipPt = m_table.toDisplay(rect.x, rect.y);
	            text.getLineHeight();
	            
	            double horWid = ((double)maxWidth)/2;
	            int halfWidth = (int)Math.ceil(horWid);
	            // Centres the tip horizontally on the mouse (half of 400 is 200) and places it 200
	            // pixels, the tip height, above the row's top edge.
	            tipPt.x = pt.x - halfWidth;
	            tipPt.y = tipPt.y - 200;   

	            

	            // Shifts a tip that would pass the right screen edge so that it ends there. For a
	            // display 1000 wide and the mouse at x 900, tipPt.x starts at 700 and newith is
	            // 300, so tipPt.x becomes 600 and maxWidth becomes 400. The F2 variant keeps 20
	            // more pixels free, which gives x 580.
	            if((pt.x + halfWidth)>displayRect.width){ 
	              int right = 0;
	              if(editable){
	                right = 20;
	              }
	              int newith = displayRect.width - tipPt.x - right ;           

	              tipPt.x = tipPt.x - (maxWidth - newith);
	              maxWidth = displayRect.width - tipPt.x - right;
	            }
	            // Clamps the tip to the screen origin; for example, a row near the top gives a
	            // negative y that becomes 0.
	            if(tipPt.x<0){            
	              tipPt.x=0;
	            }
	            if(tipPt.y<0){
	              tipPt.y=0;
	            }

	            // computeTrim grows the 400 by 200 client area by the text's trim, and the tip
	            // shell is sized to that result.
	            Rectangle trim = text.computeTrim(tipPt.x, tipPt.y, maxWidth,maxHeight);        
	            
	            tip.setBounds(trim.x, trim.y, trim.width, trim.height);
	            tip.setVisible(true);
	                   
	            tip.addListener(SWT.KeyDown, tipListener);         

	          }
	        }
	    };
		
	    // Each of these event types reaches the matching case of the tip listener's switch.
	    m_table.addListener(SWT.Dispose, tooltipListener);
	    m_table.addListener(SWT.KeyDown, tooltipListener);
	    m_table.addListener(SWT.MouseMove, tooltipListener);
	    m_table.addListener(SWT.MouseExit, tooltipListener);
	    m_table.addListener(SWT.MouseHover, tooltipListener);
	    // The hidden parent shell of the tips goes with the table.
	    m_table.addListener(SWT.Dispose, new Listener() {
	        public void handleEvent(Event event) {
	          if (!shell.isDisposed()) {
	            shell.dispose();
	          }
	        }
	    });
}
	
	
	private void addColumns()
	{ 
		// add columns 
		TableColumn[] columns = m_table.getColumns(); 
		// Each COLUMN_LABELS row holds a label, a width and a resizable flag as strings; existing
		// columns are reused by index, missing ones are created, and null rows are skipped.
		for (int j=0; j < COLUMN_LABELS.length; j++) { 
				String[] columnInfo = COLUMN_LABELS[j]; 
				if (columnInfo != null) { 
					TableColumn column; 
					if (j < columns.length) { 
						column = columns[j]; 
					} 
					else { 
						column = new TableColumn(m_table, SWT.NONE); 
					} 
					column.setText(columnInfo[0]); 
					// Integer.decode turns "100" into 100; a non-numeric width throws
					// NumberFormatException.
					column.setWidth(Integer.decode(columnInfo[1]).intValue());		
					// Boolean.valueOf gives true only for "true", ignoring case; any other string
					// makes the column fixed.
					column.setResizable(Boolean.valueOf(columnInfo[2]).booleanValue());
				} 
			
		} 

	} // End addColumns
		



	
	
	/**
	 * Refreshes the table for a selected model object; null and anything that is not an
	 * LUWNickname leave the current rows unchanged.
	 */
	public void update(SQLObject model, boolean b) {

		// if we don't have valid info - don't do anything
		if (!(model instanceof LUWNickname)) return;

		LUWNickname nick = (LUWNickname) model;
		if (nick == null)
			return;
		// The nickname is stored first because loadNicknameOptions reads it back through
		// getNickname.
		setNickname(nick);
		loadNicknameOptions();	
			
					
	}
	
	
	/**
	 * Rebuilds all rows: it clears the table, then inserts each option at consecutive indices 0,
	 * 1, 2 and so on, so the rows keep the order of the option list.
	 */
	private void loadNicknameOptions() {
		m_table.removeAll();
		Object nickOptions = null;
		int i=0;
		try
		{
			
			for (Iterator iter = getNickname().getOptions().iterator(); iter.hasNext();)
			{
				nickOptions = iter.next();
				LUWOption nickOp= (LUWOption) nickOptions; 
				m_tableViewer.insert(nickOp, i++);	
			}
			m_table.setFocus();
			m_table.setSelection(0);		
			
		}
		catch(Exception e){ 
			// Any failure, such as an element that is not an LUWOption or a null option list, is
			// only printed, and rows inserted before it stay in the table.
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Returns a fixed-size list backed by m_columnNames, so set on it changes the array, while add
	 * or remove throw UnsupportedOperationException.
	 */
	public List getColumnNames() {
		return Arrays.asList(m_columnNames);
	}


	/**
	 * NicknameOptionTable update method
	 */
	public void update(Object obj, String[] properties) {
		// Asks the viewer to refresh the labels of the row showing obj for the given properties;
		// obj must match an inserted option.
		m_tableViewer.update(obj, properties);
	}

	
	
	/**
	 * Returns the current Nickname
	 * @return m_nickname
	 */
	public LUWNickname getNickname() {
		return m_nickname;
	}

	/**
	 * Sets m_nickname to a particular nickname
	 * @param nickname new nickname to set
	 */
	public void setNickname(LUWNickname nickname) {
		// Storing a nickname does not refresh the rows; update(SQLObject, boolean) calls
		// loadNicknameOptions after this.
		this.m_nickname = nickname;
	}
}

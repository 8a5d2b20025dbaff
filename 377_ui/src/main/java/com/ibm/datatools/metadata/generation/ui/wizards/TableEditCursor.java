package com.ibm.datatools.metadata.generation.ui.wizards;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * An extension of the SWT TableCursor class that provides support for cell editing.
 * Note, all display colors are obtained using the table display.
 * SWT class is: org.eclipse.swt.widgets.Table.getDisplay()
 */
public class TableEditCursor extends TableCursor 
{
	/**
	 * Kept so anonymous listeners below can reach this cursor instead of their own instance.
	 */
	TableEditCursor _thisTblEditCursor = null;
	private ControlEditor _controlEditor = null;
	Table _table = null;

	public TableEditCursor(Table parent, int style, boolean bAllowCellEdit, int nTextForegroundSWTColor, int nTextBackgroundSWTColor) 
	{
		super(parent, style);
		_table = parent;
		_thisTblEditCursor = this;
		
		//Set the table cursor colors
		if (_table != null) {
			//Set the table cursor Text foreground color
			if (nTextForegroundSWTColor > -1) {
				this.setForeground(_table.getDisplay().getSystemColor(nTextForegroundSWTColor));
			}
	
			//Set the table cursor Text background color
			if (nTextBackgroundSWTColor > -1) {
				this.setBackground(_table.getDisplay().getSystemColor(nTextBackgroundSWTColor));
			}
		}

		// The editor fills the whole cursor cell, so the edit box covers the cell exactly.
		_controlEditor = new ControlEditor(this);
	    _controlEditor.grabHorizontal = true;
	    _controlEditor.grabVertical = true;
	    
	    //Modifiable or not?
	    int nNumCols = _table.getColumnCount();
	    // Every existing column starts with the same editable flag; columns added after
	    // construction have no flag and read as not editable.
	    for(int iX = 0; iX < nNumCols; iX++ )
	    {
	        //Create the tableColData object with the specified edit flag
	    	TableColData tableColData = new TableColData();
	    	tableColData.bCanBeModified = bAllowCellEdit;
	    	
	        //Assign the tableColData object to the current TableColumn
	        TableColumn tblCol = _table.getColumn(iX);
	        tblCol.setData(tableColData);
	    }

	}
	
	public ControlEditor getControlEditor()
	{
		return _controlEditor;
	}
	
	/**
	 * Sets whether the data in a table column is allowed to be edited or not.
	 * You can use this method to override the default editable flag established when this object was instantiated.
	 * @param nColIndex	
	 * The index of the column to set the flag for. 
	 * @param bColEditable	
	 * True means the column is modifiable. False means the column is not modifiable.
	 */
	public void setEditableColumn(int nColIndex, boolean bColEditable) 
	{
	    if (_table != null) {
	        //Assign the editable flag
	        TableColumn tblCol = _table.getColumn(nColIndex);
	        TableColData tableColData = new TableColData();
	        tableColData.bCanBeModified = bColEditable;
	        tblCol.setData(tableColData);
	    }
	}
	
	/**
	 * Determines whether the data in a table column is editable.
	 * @param idxCol	
	 * The index of the column to check. 
	 * @return True, if the data in a table column is editable.
	 */
	public boolean isColEditable(int idxCol)
	{
		boolean bResult = false;
		
		// An out-of-range index or a column without TableColData both read as not editable, so the
		// catch is the normal path for those.
		try {
	        TableColumn tblCol = _table.getColumn(idxCol);	//Get the current TableColumn
	        TableColData tableColData = (TableColData)(tblCol.getData());	//Get the TableColData object that is assigned to the current TableColumn
	        bResult = tableColData.bCanBeModified;	//Get the editable flag from the TableColData object
		} catch(Exception exception) {	//Invalid column index or no TableColData assigned to the column
			bResult = false;
		}
		
		return bResult;
	}
	
	
	/**
	 * Positions the TableEditCursor object on the specified row and column.
	 * @param nRow	
	 * The index of the row to select. 
	 * @param nCol	
	 * The index of the column to select. 
	 */
	public void selectCell(int nRow, int nCol)
	{
        int nNumRows = _table.getItemCount();
	    int nNumCols = _table.getColumnCount();
	    
	    if( (nNumRows == 0) || (nNumCols == 0) ) {
	      return;
	    }
	      
	    // Negative indices are not rejected here and pass on to setSelection.
	    if( (nRow >= nNumRows) || (nCol >= nNumCols) ) {
	      return;
	    }
	    
	    _thisTblEditCursor.setSelection(nRow, nCol);
        _table.setFocus();
	}
	
	
	/**
	 * Set the cursor display foreground color.
	 * @param swtColor	
	 *An SWT color constant such as SWT.COLOR_YELLOW, etc.
	 */
	public void setCursorForegroundColor(int swtColor)
	{
			//Set the Cursor Text foreground color
			if ((_table != null) && (swtColor > -1)) {
				this.setForeground(_table.getDisplay().getSystemColor(swtColor));
			}
	}
	
	
	/**
	 * Set the cursor display background color.
	 * @param swtColor	
	 *An SWT color constant such as SWT.COLOR_RED, etc.
	 */
	public void setCursorBackgroundColor(int swtColor)
	{
			//Set the Cursor Text background color
			if ((_table != null) && (swtColor > -1)) {
				this.setBackground(_table.getDisplay().getSystemColor(swtColor));
			}
	}
	
	/**
	 * Registers required listeners.
	 */
	public void registerListners()
	{
		//Key listeners are only needed for full selection tables
		if (_table != null && (_table.getStyle() & SWT.FULL_SELECTION) != 0) {
			registerTableKeyAdapter();	
			registerCursorKeyAdapter();
		}
		
		registerCursorSelectionListener();
		registerCursorKeyListener();
		registerCursorMouseListener();
	}
	
	protected void registerTableKeyAdapter () 
	{
		if(_table == null) return;
		
		//Whenever a key is released in the table, move the TableCursor to the selected (or top) row
	    _table.addKeyListener( new KeyAdapter() 
	    {
	      public void keyReleased( KeyEvent e ) 
	      { 
			//Ignore modifier keys & combinations
		    if( ((e.stateMask & SWT.SHIFT) != 0) && ((e.keyCode == SWT.CTRL) || (e.keyCode != SWT.SHIFT ))  )
		    	return;

			if( ((e.stateMask & SWT.CTRL) != 0) && ((e.keyCode == SWT.SHIFT) || (e.keyCode != SWT.CTRL )) ) 
		    	return;
				
	        TableItem[] selTableItem = _table.getSelection();  
	        if (_table.getItemCount() > 0) 
	        {
	        	//Is tableItem[0] or the top row item our current row selection?
	        	TableItem row = null;
		        // With no selection the top visible row is used so the cursor never points at a
		        // missing row.
		        if (selTableItem.length == 0)
		        	row = _table.getItem(_table.getTopIndex());	//No, so use the top row
	        	else 
	        		row = selTableItem[0];
	        	
    			_table.showItem(row);	//Make sure the current table selection is visible   
	            // The cursor keeps its current column and moves only to the new row.
	            _thisTblEditCursor.setSelection(row, _thisTblEditCursor.getColumn());
	            _thisTblEditCursor.setVisible (true);
	            _thisTblEditCursor.setFocus();
	        }
	      } 
	    });
	}
	
	
	protected void registerCursorKeyAdapter () 
	{
		//Whenever a user presses the Ctrl or Shift key, hide the TableCursor
	    _thisTblEditCursor.addKeyListener( new KeyAdapter()
	    {
	      public void keyPressed( KeyEvent e ) 
	      {
        	// Hiding the cursor while Ctrl or Shift is involved lets the table's own
        	// multi-selection take over; the table key listener shows it again.
        	if (  (e.keyCode == SWT.CTRL)   || (e.keyCode == SWT.SHIFT)  
        			|| ((e.stateMask & SWT.CTRL) != 0) || ((e.stateMask & SWT.SHIFT) != 0))
        	{	//Hide the TableCursor
	            _thisTblEditCursor.setVisible (false);
	        }        
	      } 
	    });
	}
	
	
	protected void registerCursorSelectionListener() 
	{	
		if(_table == null) return;
		
		//Keep the table selection on the same row that the table cursor is on,
		//and start editing the cell on default selection.
        _thisTblEditCursor.addSelectionListener( new SelectionAdapter() 
	    {
	      //The mouse has either been used to move the TableCursor, or one of the arrow keys has been used to move the TableCursor
	      public void widgetSelected( SelectionEvent e ) 
	      {
	    	TableItem row = _thisTblEditCursor.getRow();
	    	// Keeps the table's row selection in step with the cursor's row.
	    	_table.setSelection(new TableItem[] { row });
	      }
	      
	      //The enter key has been pressed while the TableCursor was active, or the user has double-clicked the mouse on an active portion of the TableCursor.
	      public void widgetDefaultSelected( SelectionEvent e ) 
	      {
	    	  editTableCellContent();	
	      }
	    });
	}

	
	protected void registerCursorKeyListener ()
	{	
        _thisTblEditCursor.addKeyListener(new KeyListener() {

              public void keyPressed(KeyEvent e){
               // Only keys that produce a character start editing; arrows and modifiers have
               // character 0.
               if (e.character != 0) {
               	editTableCellContent();
               }               
            }       
            public void keyReleased(KeyEvent e){} 
         });

	}		
	

	protected void registerCursorMouseListener ()
	{			
			this._thisTblEditCursor.addListener (SWT.MouseUp, new Listener() {
	            public void handleEvent (Event event) {
	               // Every mouse release on the cursor opens an editor for editable columns, so a
	               // single click starts editing.
	               editTableCellContent();	
	            }          
   		    });
	}
	
	protected void editTableCellContent() 
	{
		if(_table == null) return;
		
		//Make sure we are allowed to modify this column
    	int idxCol = _thisTblEditCursor.getColumn();
    	// Non-editable columns never get an edit box.
    	if( isColEditable ( idxCol ) == false ) {
    		return;
    	}
		
		// Stick an edit box on top of the selected TableItem/TableCursor item.
		// Add a listener to the edit box to handle the keyboard keys entered.
		final Text text = new Text (_thisTblEditCursor, SWT.NONE);
		
		//Put the current value of the TableItem in it
		final TableItem row = _thisTblEditCursor.getRow();
		final int column = _thisTblEditCursor.getColumn();
		text.setText (row.getText (column));
		text.addKeyListener (new KeyAdapter () {
			public void keyPressed (KeyEvent e) {
				
				if (e.character == SWT.CR) {	//Return key pressed
					TableItem row = _thisTblEditCursor.getRow();
					int column = _thisTblEditCursor.getColumn();
					// Enter commits the text; the cell's column is read again in case the cursor
					// moved.
					row.setText(column, text.getText());				
					text.dispose();
				}
				
				// Escape disposes the box without writing, so the cell keeps its old text.
				if (e.character == SWT.ESC) {	//Escape key pressed
					text.dispose();
				}	
			}
		});
		
		// Add a listener to the edit box to handle focus out event (e.g. mouse pointer clicking outside of the edit box).
		text.addFocusListener (new FocusListener () {
			
            public void focusGained(FocusEvent e){}
				
			// Losing focus commits the text, like Enter.
			public void focusLost (FocusEvent e) {
				// Commit to the cell that was being edited, not the cursor's current cell.
				row.setText(column, text.getText());		
				text.dispose();
			}
		});
		// Setting a new editor replaces the control shown in the cell; the Text itself is only
		// disposed by the listeners above.
		_controlEditor.setEditor(text);
		text.setFocus();					
	}
	
	
	/**
	 * Per-column data that records whether the contents of a table column can be edited.
	 */	 
	protected class TableColData 
	{
			//The table cell contents can be edited
			boolean bCanBeModified = false;
	}
}

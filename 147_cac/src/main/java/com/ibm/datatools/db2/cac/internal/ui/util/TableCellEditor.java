/*
 * Text cell editor for an SWT table that moves editing to neighbouring cells from the keyboard.
 * createControl hooks a traverse listener; the handler reads the selected row and starts editing
 * the target cell through the TableViewer. Return and the up/down arrows move vertically. Tab and
 * Shift+Tab move across columns and wrap to another row, using either the column count or the
 * fixed prevCol/nextCol.
 */
package com.ibm.datatools.db2.cac.internal.ui.util;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

/**
 * Control to edit the the contents of a Table cell.
 */
public class TableCellEditor extends TextCellEditor {

	protected Table columnTable;
	protected TableViewer tableViewer;
	/**
	 * True when tab targets come from the table's column count; the five-argument constructor sets
	 * it false so prevCol and nextCol are used instead.
	 */
	boolean calcCols = true;
	int prevCol;
	int nextCol;
	protected int curCol;

	public TableCellEditor(Composite parent, int prevCol, int curCol, int nextCol, TableViewer tableViewer) {
		super(parent);
		this.curCol = curCol;
		this.prevCol = prevCol;
		this.nextCol = nextCol;
		this.calcCols = false;	
		// The parent must be the Table itself, or this cast throws.
		this.columnTable = (Table)parent;
		this.tableViewer = tableViewer;
	}
	public TableCellEditor(Composite parent, int curCol, TableViewer tableViewer) {
		super(parent);
		this.curCol = curCol;
		this.calcCols = true;
		this.columnTable = (Table)parent;
		this.tableViewer = tableViewer;
	}

	/**
	 * @see CellEditor#createControl(Composite)
	 */
	protected Control createControl(Composite parent) {	
		Control c = super.createControl(parent);		
		c.addTraverseListener(new TraverseListener() {
			public void keyTraversed (TraverseEvent e) {
				handleTraverse(e);
			}
		});
		return c;
	}
	
	protected void handleTraverse(TraverseEvent event) {
		int row = columnTable.getSelectionIndex();
		int col = curCol;
		if(row == -1) return; //if anything but a cell is selected cursor keys should pass through
		switch (event.detail) {
		case SWT.TRAVERSE_RETURN :
			// apply the value and edit the cell below
			fireApplyEditorValue();
			deactivate();
			row++;
			// The value is applied even on the last row, but editing only moves on when a row
			// exists below.
			if(columnTable.getItemCount() - 1 >= row) {
				columnTable.setSelection(row, col);
				tableViewer.editElement(tableViewer.getElementAt(row), col);
			}
			event.doit = false;
			break;
		case SWT.TRAVERSE_TAB_PREVIOUS :
			// With three columns, Shift+Tab from row 2, column 0 goes to row 1, column 2; from row
			// 0, column 0 it returns unhandled.
			if(calcCols) {
				if(col != 0)
					col--;
				else {						
					if(row == 0)
						return;
					else {
						col = columnTable.getColumnCount() - 1;
						row--;
					}
				}
			}
			else {
				col  = prevCol;
				// A prevCol that is not left of curCol means the jump wraps, so it lands one row
				// up.
				if(prevCol >= curCol) {
					if(row == 0)
						return;
					else
						row--;
				}
			}
			
			columnTable.setSelection(row, col);
			tableViewer.editElement(tableViewer.getElementAt(row), col);
			event.doit = false; //doit indicates that it has been handled
			break;
		case SWT.TRAVERSE_TAB_NEXT :
			if(calcCols) {
				if(col != (columnTable.getColumnCount() - 1))
					col++;
				else {
					if(row == (columnTable.getItemCount() - 1))
						return;
					else {
						col = 0;
						row++;
					}
				}
			}
			else {
				col  = nextCol;
				// On the last row a wrapping nextCol stays on the same row rather than returning,
				// unlike the previous-direction case.
				if(nextCol <= curCol) {
					if(row != (columnTable.getItemCount() - 1))
						row++;
				}
			}
			
			columnTable.setSelection(row, col);
			tableViewer.editElement(tableViewer.getElementAt(row), col);
			event.doit = false; //doit indicates that it has been handled	
			break;
		case SWT.TRAVERSE_ARROW_PREVIOUS :
			// select the cell that is above the selected cell
			if(event.keyCode == SWT.ARROW_LEFT) {					
				event.doit = true;
				break;						
			}
			fireApplyEditorValue();
			deactivate();
			if(row != 0) {
				row--;
				columnTable.setSelection(row, col);
				tableViewer.editElement(tableViewer.getElementAt(row), col);
			}
			event.doit = false; //doit indicates that it has been handled
			break;

		case SWT.TRAVERSE_ARROW_NEXT :
			// select the cell that is below the selected cell
			if(event.keyCode == SWT.ARROW_RIGHT) {
				event.doit = true;				
				break;
			}										
			fireApplyEditorValue();
			deactivate();
			row++;
			if(columnTable.getItemCount() - 1 >= row) {
				columnTable.setSelection(row, col);
				tableViewer.editElement(tableViewer.getElementAt(row), col);
			}
			event.doit = false;
			break;
		default :
			break;
		}
	}

}

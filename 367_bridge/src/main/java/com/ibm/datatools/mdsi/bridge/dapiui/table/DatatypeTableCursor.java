package com.ibm.datatools.mdsi.bridge.dapiui.table;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Defines the visible navigation chooser for the corresponding table.
 */
public class DatatypeTableCursor extends TableCursor {

	/**
	 * The viewer gives the cursor its table, its cell editors and editElement.
	 */
	protected TableViewer tableViewer;

	/**
	 * Constructor for the cursor. This initializes the table viewer, and colors,
	 * and add listener to cell editor and keys.
	 *
	 */
	public DatatypeTableCursor(TableViewer tableViewer) {
		// The parent viewer must already have its cell editors set, because
		// registerCellEditorsListener reads them once here.
		super(tableViewer.getTable(), SWT.NONE);
		this.tableViewer = tableViewer;
		this.setBackground(Display.getDefault().getSystemColor(
				SWT.COLOR_LIST_SELECTION));
		this.setForeground(Display.getDefault().getSystemColor(
						SWT.COLOR_LIST_SELECTION_TEXT));

		registerCellEditorsListener();
		registerKeyListener();
		registerMouseListener();
		registerTraverseListener();
	}
	
	/**
	 * Defines the currently selected row and column and is also used to indicate
	 * whether the cell is to be edited immediately.
	 */
	public void setSelection(int column, boolean edit) {
		// Always uses the table's selected row, so the table must have a selection; with none,
		// getItem(-1) throws.
		this.setVisible(false);

		TableItem row = tableViewer.getTable().getItem(
                tableViewer.getTable().getSelectionIndex());
		super.setSelection(row, column);

		this.setVisible(true);
		
		if (edit)
			edit();

		this.redraw();		
	}

	protected void registerTraverseListener() {
		/*
		 * listener for traverse events eg. TAB. Prevent TAB from fully traversing
		 * because then the event will go to the cell editor control and typing TAB
		 * will insert a tab into the text control.
		 */
		addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				handleTraverse(e);
			}
		});
	}

	protected void registerMouseListener() {
		addMouseListener(new MouseListener() {

			public void mouseDoubleClick(MouseEvent e) {
			}

			// place editor when mouse-down is pressed
			public void mouseDown(MouseEvent e) {
				if (e.button == 1)
					edit();
			}

			public void mouseUp(MouseEvent e) {
			}
		});

	}

	protected void registerKeyListener() {
		/*
		 * listener for key events.
		 *	if the typed key is editable. We will immediately place the cell editor
		 * control. Set correct initial value.
		 */
		addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// Control characters and keys pressed with Ctrl or Alt do not start editing; F2 is
				// the one key here that opens the editor without typing.
				if (e.character == 0 || e.character == SWT.CR
						|| e.character == SWT.LF || e.character == SWT.BS
						|| e.character == SWT.DEL || e.character == SWT.TAB
						|| e.character == SWT.ESC
						|| (e.stateMask != SWT.NONE && e.stateMask != SWT.SHIFT)) {

					if (e.keyCode == SWT.F2)
						edit();
					return;
				}
				edit();

				// set initial value in cell editor control
				CellEditor cellEditor = DatatypeTableCursor.this.tableViewer
						.getCellEditors()[DatatypeTableCursor.this.getColumn()];
				// The typed character becomes the start of the text, and the caret is put after
				// it, so the keystroke is not lost.
				if (cellEditor instanceof TextCellEditor) {
					cellEditor.setValue(String.valueOf(e.character));
					((Text) cellEditor.getControl()).setSelection(1);
				}
			}

			public void keyReleased(KeyEvent e) {
			}
		});

	}

	/**
	 * After an edit is applied or cancelled the cursor is shown again, because the editor covered
	 * it.
	 */
	protected void registerCellEditorsListener() {
		/*
		 * Listen on the cell editors for reset of the cursor focus
		 */
		ICellEditorListener cellEditorListener = new ICellEditorListener() {
			public void applyEditorValue() {
				DatatypeTableCursor.this.setVisible(true);
				DatatypeTableCursor.this.redraw();
			}

			public void cancelEditor() {
				DatatypeTableCursor.this.setVisible(true);
			}

			public void editorValueChanged(boolean oldValidState,
					boolean newValidState) {
			}
		};
		CellEditor[] cellEditors = tableViewer.getCellEditors();
		for (int i = 0; i < cellEditors.length; i++) {
			if (cellEditors[i] != null) {
				cellEditors[i].addListener(cellEditorListener);
			}
		}
	}

	/**
	 * Open editor on the cell selection.
	 */
	public void edit() {
		Object data = getRow().getData();
		tableViewer.editElement(data, getColumn());
	}

	/**
	 * Handle the behaviour of the cursor when traversing cells of the table.
	 * Moving past the last or first column continues on the next or previous row;
	 * at the first and last cell of the table nothing happens.
	 */
	protected void handleTraverse(TraverseEvent event) {
		// Only traverse events sent to the cursor itself are handled.
		if (event.widget != this)
			return;

		int row = getRow() == null ? 0 : tableViewer.getTable().indexOf(getRow());
		int col = getColumn();

		switch (event.detail) {
			case SWT.TRAVERSE_TAB_NEXT :
				// Tab past the last column wraps to column 0 of the next row, and stops at the
				// last cell. For example, with 5 columns, (row 2, col 4) becomes (row 3, col 0).
				if (col != tableViewer.getTable().getColumnCount() - 1)
					col++;
				else {
					if (row == tableViewer.getTable().getItemCount() - 1)
						return;
					else {
						col = 0;
						row++;
					}
				}
				setSelection(row, col);
				// doit=false keeps Tab from leaving the table or reaching the editor control.
				event.doit = false;
				break;
			case SWT.TRAVERSE_TAB_PREVIOUS :
				if (col != 0)
					col--;
				else {
					if (row == 0)
						return;
					else {
						// Shift+Tab at column 0 goes back to the last column of the previous row,
						// and stops at row 0.
						col = tableViewer.getTable().getColumnCount() - 1;
						row--;
					}
				}
				setSelection(row, col);
				event.doit = false;
				break;
		}
	}
}

package com.ibm.datatools.modeler.UDProperties.common;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * A subclass of TableCursor that gives the ability to navigate and transition
 * from cell-to-cell.  Normally the TableCursor is used simply as selection mechanism.
 * This class add the notion of navigating from cell-to-cell and initiating editing
 * when they type activates a cell.
 */
public class TraversingTableCursor extends TableCursor {
	protected TableViewer tableViewer;

	/**
	 * Constructs a new instance of this class given its parent.
	 * @param tableViewer A TableViewer to provide as the parent of this control.
	 */
	public TraversingTableCursor(TableViewer tableViewer) {
		super(tableViewer.getTable(), SWT.NONE);
		this.tableViewer = tableViewer;
		this.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION));
		this.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
		registerCellEditorsListener();
		registerKeyListener();
		registerMouseListener();
		registerTraverseListener();
	}

	/**
	 * Constructs a new instance of this class given its parent.
	 * @param tableViewer A TableViewer to provide as the parent of this control.
	 * @return A TraversingTableCursor with the specified parent.
	 */
	public static TraversingTableCursor createCursor(final TableViewer tableViewer) {
		final TraversingTableCursor cursor = new TraversingTableCursor(tableViewer);

		cursor.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Keeps the viewer's selection in step with the cursor row so default selection
				// edits the right element.
				tableViewer.setSelection(new StructuredSelection(tableViewer.getElementAt(tableViewer.getTable().indexOf(cursor.getRow()))));
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// Start editing the selected element in the cursor's column.
				int column = cursor.getColumn();
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				if (!selection.isEmpty()) {
					tableViewer.editElement(selection.getFirstElement(), column);
				}
			}
		});

		return cursor;
	}

	protected void registerTraverseListener() {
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

			public void mouseDown(MouseEvent e) {
				if (e.button == 1) {
					edit();
				}
			}

			public void mouseUp(MouseEvent e) {
			}
		});
	}

	protected void registerKeyListener() {
		addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// Printable keys typed with no modifier or only Shift start editing; control keys
				// like Enter, Backspace, Delete, Tab and Escape are left to the cursor.
				if ((e.character != 0) && (e.character != '\r') && (e.character != '\n') && (e.character != '\b') && (e.character != SWT.DEL) && (e.character != SWT.TAB) && (e.character != SWT.ESC)
						&& ((e.stateMask == 0 || e.stateMask == SWT.SHIFT))) {
					// A character has been typed that should be capable of changing the
					// value of the box.
					// Send the key event to the Editor.

					edit();

					// The typed character replaces the editor value and the caret goes after it,
					// so the first keystroke is not lost when editing opens.
					CellEditor cellEditor = tableViewer.getCellEditors()[getColumn()];
					if (cellEditor instanceof TextCellEditor) {
						// Force TextCellEditor and a Text control to get the input that
						// the user has typed.
						cellEditor.setValue(String.valueOf(e.character));
						((Text) cellEditor.getControl()).setSelection(1);
					}
				}
				else if (e.keyCode == SWT.F2) {
					// need to start editing
					edit();
				}
			}

			public void keyReleased(KeyEvent e) {
			}
		});
	}

	/**
	 * Only editors present at construction get the listener; it shows the cursor again once
	 * editing is applied or cancelled.
	 */
	protected void registerCellEditorsListener() {
		ICellEditorListener celListener = new ICellEditorListener() {
			public void applyEditorValue() {
				TraversingTableCursor.this.setVisible(true);
				TraversingTableCursor.this.redraw();
			}

			public void cancelEditor() {
				TraversingTableCursor.this.setVisible(true);
			}

			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
			}
		};

		CellEditor[] cellEditors = tableViewer.getCellEditors();
		for (int i = 0; i < cellEditors.length; i++) {
			if (cellEditors[i] != null) {
				cellEditors[i].addListener(celListener);
			}
		}
	}

	public void edit() {
		Object element = getRow().getData();
		tableViewer.editElement(element, getColumn());
	}

	public void handleTraverse(TraverseEvent event) {
		// Traversals fired on the cursor itself are ignored; only events forwarded from a cell
		// editor move the cursor.
		if (event.widget == this) {
			return;
		}

		int index = getRow() == null ? 0 : tableViewer.getTable().indexOf(getRow());
		int column = getColumn();
		switch (event.detail) {
		// Shift+Tab at the first column wraps to the last column of the previous row; at the first
		// cell of the table nothing moves.
		case SWT.TRAVERSE_TAB_PREVIOUS: {
			if (column != 0) {
				column--;
			}
			else {
				if (index == 0) {
					return;
				}
				column = tableViewer.getTable().getColumnCount() - 1;
				index--;
			}
			setSelection(index, column);
			// Stops SWT from also moving focus out of the table.
			event.doit = false;
			break;
		}
		// Tab at the last column wraps to the first column of the next row; at the last cell
		// nothing moves and normal traversal goes on.
		case SWT.TRAVERSE_TAB_NEXT: {

			if (column != tableViewer.getTable().getColumnCount() - 1) {
				column++;
			}
			else {
				if (index == tableViewer.getTable().getItemCount() - 1) {
					return;
				}
				column = 0;
				index++;
			}
			setSelection(index, column);
			event.doit = false;
			break;
		}
		}
	}
}

package com.ibm.datatools.core.ui.properties;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * A modified table cursor which supports one or more selected items
 */
public class MultiSelectedTableCursor extends CommonTableCursor {

	public MultiSelectedTableCursor(TableViewer tableViewer) {
		super(tableViewer);
	}

	protected void handleTraverse(TraverseEvent event) {
		// if the source of the event is from the cursor don't
		// attempt to traverse
		if (event.widget == this) {
			return;
		}

		// With no current row the cursor is treated as sitting on row 0.
		int rowIndex = this.getRow() == null ? 0 : tableViewer.getTable().indexOf(this.getRow());
		int columnIndex = this.getColumn();

		switch (event.detail) {
		// Moving left past the first column wraps to the last column of the previous row.
		case SWT.TRAVERSE_ARROW_PREVIOUS: {
			if (columnIndex != 0) {
				columnIndex--;
			} else {
				if (rowIndex == 0) {
					// already at the first cell
					return;
				}
				// Wraps to the last column, e.g. with 4 columns the cursor goes to column 3 of the
				// row above.
				columnIndex = tableViewer.getTable().getColumnCount() - 1;
				rowIndex--;
			}
			setSelection(rowIndex, columnIndex);
			// Consuming the event stops SWT from also moving focus out of the table.
			event.doit = false;
			return;
		}

		// Moving right past the last column wraps to column 0 of the next row; at the last cell
		// the event is left alone.
		case SWT.TRAVERSE_ARROW_NEXT: {
			if (columnIndex != tableViewer.getTable().getColumnCount() - 1) {
				columnIndex++;
			} else {
				if (rowIndex == tableViewer.getTable().getItemCount() - 1) {
					return;
				}
				columnIndex = 0;
				rowIndex++;
			}
			setSelection(rowIndex, columnIndex);
			event.doit = false;
			return;
		}

		default: {
			return;
		}
		}
	}

	protected void addListeners() {

		// On Enter, edit the first selected element in the cursor's column
		addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {/*do nothing*/}
			public void widgetDefaultSelected(SelectionEvent e) {
				Object selectedElement;
				final int columnIndex = getColumn();
				// Enter edits only the first element of a possibly multiple selection, in the
				// cursor's current column.
				IStructuredSelection multiSelect = (IStructuredSelection) tableViewer.getSelection();
				if (!multiSelect.isEmpty()) {
					selectedElement = multiSelect.getFirstElement();
					tableViewer.editElement(selectedElement, columnIndex);
				}
			}
		});

		// when the user hits a key down or up or left or right,
		// select the cursor's row in the table. Hide the cursor
		// when Control or Shift is involved.
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// do not handle Control or Shift
				if (e.keyCode == SWT.CTRL || e.keyCode == SWT.SHIFT || (e.stateMask & SWT.CTRL) != 0
						|| (e.stateMask & SWT.SHIFT) != 0) {
					// Hiding the cursor lets the table's native Control/Shift multi-selection work
					// without the cursor capturing keys.
					setVisible(false);
					return;
				}
				switch (e.keyCode) {
				case SWT.ARROW_UP:
				case SWT.ARROW_DOWN:
				case SWT.ARROW_LEFT:
				case SWT.ARROW_RIGHT:
					int rowIndex = getRow() == null ? 0 : tableViewer.getTable().indexOf(getRow());
					// Arrow keys collapse the table selection to the cursor's row, ending any
					// multi-selection.
					tableViewer.getTable().setSelection(rowIndex);
					break;
				default:
					// do nothing
				}
			}
		});

		tableViewer.getTable().addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// do not handle Control released while Shift is held
				if (e.keyCode == SWT.CTRL && (e.stateMask & SWT.SHIFT) != 0) {
					return;
				}
				// do not handle Shift released while Control is held
				if (e.keyCode == SWT.SHIFT && (e.stateMask & SWT.CTRL) != 0) {
					return;
				}
				// do not handle Control-[other keys]
				if (e.keyCode != SWT.CTRL && (e.stateMask & SWT.CTRL) != 0) {
					return;
				}
				// do not handle Shift-[other keys]
				if (e.keyCode != SWT.SHIFT && (e.stateMask & SWT.SHIFT) != 0) {
					return;
				}
				// Once modifier keys are released the cursor reappears on the first selected item,
				// or on the top visible item when nothing is selected; an empty table leaves it
				// hidden.
				Table table = tableViewer.getTable();
				TableItem[] item = table.getSelection();
				TableItem selected;
				if (table.getItemCount() > 0) {
					if (item.length != 0) {
						selected = item[0];
					} else {
						selected = table.getItem(table.getTopIndex());
					}
					table.showItem(selected);
					MultiSelectedTableCursor.this.setSelection(selected, getColumn());
					MultiSelectedTableCursor.this.setVisible(true);
					MultiSelectedTableCursor.this.setFocus();
				}
			}
		});
	}
}

/*
 * Table cell editor that runs the owning ConfigPage's page-level validation when the cell loses
 * focus, or when the user leaves it by arrow, tab or Return. If validation fails, it reopens the
 * same cell. The focus listener and the traverse handler share two flags so one exit is not
 * validated twice: escapePressed skips validation after Escape, and validationAttempted skips it
 * after one try until focus returns or a new traversal starts.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.db2.cac.internal.ui.util.TableCellEditor;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A field editor for a table cell
 */
public class FieldCellEditor extends TableCellEditor {

	boolean escapePressed = false;
	boolean validationAttempted = false;
	ConfigPage configPage;
	private FocusListener focusListener;
	private Control control;
	
	public FieldCellEditor(Composite parent, int prevCol, int curCol, int nextCol, TableViewer tableViewer,ConfigPage configPage) {
		super(parent,prevCol,curCol,nextCol,tableViewer);
		this.configPage = configPage;
	}
	public FieldCellEditor(Composite parent, int curCol, TableViewer tableViewer,ConfigPage configPage) {
		super(parent,curCol,tableViewer);
		this.configPage = configPage;
	}

	protected Control createControl(Composite parent) {
		control = super.createControl(parent);
		focusListener = new FocusListener() {
			public void focusGained(FocusEvent e){
    			escapePressed = false;
    			validationAttempted = false;
			}
			public void focusLost(FocusEvent e) {
				handleValidation();
			}
		};		
		control.addFocusListener(focusListener);
		return control;
	}
	
	protected boolean handleValidation(){
		// Returning true lets the traversal go ahead.
		if (escapePressed || validationAttempted){
			return true;
		}
		validationAttempted = true;
		int row = columnTable.getSelectionIndex();
		int col = curCol;
		// With no selected row there is no cell to reopen, so the exit is allowed.
		if (row == -1){
			return true;
		}
		boolean valid = configPage.validatePageCompletion();
		if (!valid){
			// re-open the editor on the invalid cell without triggering another validation
			control.removeFocusListener(focusListener);
			tableViewer.editElement(tableViewer.getElementAt(row),col);
			control.addFocusListener(focusListener);
		}
		
		return valid;
	}
	
	protected void handleTraverse(TraverseEvent event) {
		// Reset so each traversal key gets its own validation even when focus has not changed.
		validationAttempted = false;
		switch (event.detail) {
		case SWT.TRAVERSE_ESCAPE :
			// Escape returns before the superclass handler, and the flag makes the focus loss that
			// follows skip validation.
			escapePressed = true;
			return;
		case SWT.TRAVERSE_ARROW_NEXT :
		case SWT.TRAVERSE_ARROW_PREVIOUS :
		case SWT.TRAVERSE_TAB_NEXT :
		case SWT.TRAVERSE_TAB_PREVIOUS :
		case SWT.TRAVERSE_RETURN :
			if (!handleValidation()){
				// Setting doit to false cancels the traversal, so focus stays in the invalid cell.
				event.doit = false;
				return;
			}
			super.handleTraverse(event);
		}
	}
}

/*
 * Lets the user pick columns by name in a multi-select list. The list is filled from the given
 * FieldInfo array, the names passed in are preselected, and on OK the selected names become the
 * dialog's selection result.
 */
package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlwizard.utils.FieldInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Internal class to select columns in a list widget
 */
public class ColumnsListDialog extends SelectionDialog {

	protected List columnsList;
	
	protected FieldInfo[] columns;
	
	protected String[] selectedColumns;
	
	public ColumnsListDialog(Shell parentShell, FieldInfo[] columns, String[] selectedColumns) {
		super(parentShell);
		this.columns = columns;
		this.selectedColumns = selectedColumns;
		setTitle(ResourceHandler.SQLJAssist_columnsList_title);
	}

	protected Control createDialogArea(Composite container) {
		Composite parent = (Composite) super.createDialogArea(container);
		setMessage(ResourceHandler.SQLJAssist_columnsList_description);
		// The message must be set before createMessageArea, which builds its label from it.
		createMessageArea(parent);
		
		columnsList = new List(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData data = new GridData();
		data.widthHint = 400;
		data.heightHint = 300;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		columnsList.setLayoutData(data);
		
		// List entries follow the order of the columns array; two columns with the same name add
		// two equal entries.
		for (int i=0; i< columns.length; i++) {
			columnsList.add(columns[i].getName());
		}
		if (selectedColumns != null)
			columnsList.setSelection(selectedColumns);
		return parent;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.dialogs.SelectionDialog#okPressed()
	 */
	protected void okPressed() {
		// The list is read before super.okPressed closes the dialog and disposes its widgets.
		setSelectionResult(columnsList.getSelection());
		super.okPressed();
	}

}

/*
 * Dialog that asks for the file name of an exported SQL statement. It shows a title label across
 * both grid columns, spacer rows, and a name label next to a text field prefilled with the default
 * name. Each edit is copied into fileName. getFileName therefore works after the dialog closes and
 * its widgets are disposed.
 */
package com.ibm.datatools.javatool.plus.ui.dialogs;

import org.eclipse.datatools.sqltools.sqlbuilder.Messages;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for users to enter the file name of an exported SQL statement.
 */
public class ExportSQLEditorDialog extends Dialog {
	protected Label lbl;
	protected Label lblTitle;
	
	protected Text txtInput;
    private static final String DEFAULT_FILE_NAME = "sqlStatement.sql";	//$NON-NLS-1$
    
    /**
     * Starts at the default, so an unedited dialog returns "sqlStatement.sql".
     */
    public String fileName = DEFAULT_FILE_NAME;
	
    /**
     * Constructor.
     * @param parentShell
     */
    public ExportSQLEditorDialog(Shell parentShell) {
        super(parentShell);
    }
    
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.datatools_sqlbuilder_newStatementDialog_title);
	}
	
    /**
     * Create the dialog area. Populate the dialog.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // Two columns, so each label and widget pair shares a row, and the title spans both
        // columns.
        Composite container = (Composite) super.createDialogArea(parent);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        container.setLayout(gridLayout);
        
        applyDialogFont(container);
        createArea(container);
        return container;
    }
    
	/**
	 * Create the child widgets.
	 * @param composite
	 */
	protected void createArea(Composite composite) {
		lblTitle = new Label(composite, SWT.NONE);
		lblTitle.setText(Messages.datatools_sqlbuilder_newStatementPage_sqlEditor + "                    ");	//$NON-NLS-1$
		lblTitle.setLayoutData(new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1));
		// Two spacer labels fill one whole two-column row, which keeps the name label and text
		// field on their own row.
		Label spacer = new Label(composite, SWT.NONE);
		spacer.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		spacer = new Label(composite, SWT.NONE);
		spacer.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));

		Label filterLabel = new Label(composite, SWT.NONE);
		filterLabel.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		filterLabel.setText(Messages.datatools_sqlbuilder_newStatementPage_statementName);

		txtInput = new Text(composite, SWT.BORDER);
		// Only the text field grabs extra horizontal space, so it widens with the dialog while the
		// label stays at its natural size.
		txtInput.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		txtInput.setText(DEFAULT_FILE_NAME);
		 
		spacer = new Label(composite, SWT.NONE);
		spacer.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		spacer = new Label(composite, SWT.NONE);
		spacer.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		
		// Needs txtInput, so it must run after the text field is created.
		initControls();
	}
	
	/**
	 * Initialize controls.
	 */
	private void initControls() {
		// Keep the file name in step with the text box
		txtInput.setFocus();
		// Added after setText, so the default text does not fire it; fileName already holds that
		// value.
		txtInput.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				fileName = txtInput.getText();
			}
		});
	}
	
	/**
	 * get the file name.
	 * @return file name.
	 */
	public String getFileName(){
		// Returns the last text typed, the default if nothing was typed, or an empty string if the
		// field was cleared.
		return fileName;
	}

}

package com.ibm.datatools.aqt.informixadvisor.view.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * This dialog displays a prepared query for unloading trace data.
 *
 */
public class UnloadQueryDialog extends TitleAreaDialog {

	/**
	 * 
	 * A constructor which sets the dialog's parameters.
	 *
	 * @param parentShell   the parent shell
	 */
	public UnloadQueryDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
    protected Control createContents(Composite parent) {
        Control contents = super.createContents(parent);
        setTitle("Unload Query");
        setMessage("The following query can be used to unload the trace information needed by the data mart advisor into a file.");
        // Here parent is the dialog's shell, so this fixes the window at 400 by 300 and replaces
        // the computed size.
        parent.setSize(400, 300);

		return contents;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		// The default dialog area is a Composite, which this cast relies on.
		Composite dlgMain = (Composite) super.createDialogArea(parent);
		dlgMain.setLayout(new GridLayout());
		
		// set title
		dlgMain.getShell().setText("Unload Query");
		
		// display query
		Text queryTxt = new Text(dlgMain, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
        // Shown as text to copy and run. Rows whose table list is 'None' are excluded.
        queryTxt.setText("unload to 'syssqltrace.unl' select sql_runtime, sql_executions, sql_estcost, rtrim(sql_statement), sql_id, sql_stmthash, sql_tablelist from sysmaster:syssqltrace where sql_stmttype=2 and sql_tablelist != 'None';");
		queryTxt.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// read-only text, but keep a white background
		queryTxt.setEditable(false);
		queryTxt.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));

		return dlgMain;
	}
	
    // override to replace the "OK" button with a "CLOSE" button
    protected void createButtonsForButtonBar(Composite parent) {
        // The only button uses the Cancel ID, so closing the dialog always reports CANCEL.
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);
    }

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Unload Query");
	}
	
}

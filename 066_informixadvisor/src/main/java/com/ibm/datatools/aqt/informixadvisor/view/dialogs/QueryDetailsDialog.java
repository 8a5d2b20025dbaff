package com.ibm.datatools.aqt.informixadvisor.view.dialogs;

import com.ibm.datatools.aqt.informixadvisor.model.Query;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * A dialog to display the details for a query.
 *
 */
public class QueryDetailsDialog extends TitleAreaDialog {
	/** The query to be displayed */
	protected final Query query;

	/**
	 * 
	 * Constructor which sets the dialog's parameters.
	 *
	 * @param parentShell    the shell of the parent dialog
	 * @param query          the query to be displayed
	 */
	public QueryDetailsDialog(Shell parentShell, Query query) {
		// A null query is accepted here but fails in createDialogArea, which reads its SQL
		// statement.
		super(parentShell);
		this.query = query;
	}

    @Override
    protected Control createContents(Composite parent) {
        // The title and message can only be set after super.createContents has built the title
        // area.
        Control contents = super.createContents(parent);
        setTitle("Query Details");
        setMessage("View detailed information about the selected query.");
		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		super.createDialogArea(parent);
        Composite dlgMain = new Composite(parent, SWT.NONE);
        dlgMain.setLayout(new GridLayout(2, false));

        // Display SQL statement
        Label queryLbl = new Label(dlgMain, SWT.NONE);
        queryLbl.setText("Query: ");

		Text queryTxt = new Text(dlgMain, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY);
		// Leading and trailing whitespace is dropped; the statement must not be null.
		queryTxt.setText(query.getSqlStatement().trim());
		// Fixed hint of 500 by 100 pixels; long statements wrap and scroll vertically.
		queryTxt.setLayoutData(new GridData(500, 100));
		
		return parent;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Query Details");
	}

    // override to replace the "OK" button with a "CLOSE" button
    protected void createButtonsForButtonBar(Composite parent) {
        // The only button uses the Cancel ID, so closing the dialog always reports CANCEL.
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);
    }
    
}

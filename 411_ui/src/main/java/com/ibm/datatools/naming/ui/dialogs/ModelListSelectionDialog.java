package com.ibm.datatools.naming.ui.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.dialogs.ListDialog;

/**
 * A list selection dialog suitable for displaying a list of elements that
 * meets the needs of Model.  The dialog
 * box with set the size to be a reasonably standard size of 3 lines and about
 * 65 characters wide.
 */
public class ModelListSelectionDialog extends ListDialog {	
	
	//The size of the viewer in characters.
	private int widthInChars = 65;
	private int heightInChars = 3;
	
	/**
	 * @param parent shell to create the dialog on.
	 */
	public ModelListSelectionDialog(Shell parent) {
		super(parent);
		int shellStyle= getShellStyle();
        // Adds maximize and resize to whatever style the superclass uses.
        setShellStyle(shellStyle | SWT.MAX | SWT.RESIZE);
	}
   
    /*
     * Overrides method from SelectionDialog
     */
    protected Label createMessageArea(Composite composite) {
        
    	Label label= new Label(composite, SWT.WRAP);
    	GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    	//Allow label to wrap correctly.
    	gd.widthHint=80;
    	label.setLayoutData(gd);
        // With no message set, the label is created empty but still takes its place in the layout.
        if (getMessage() != null) {
        	
            label.setText(getMessage());
        }
        label.setFont(composite.getFont());
        return label;
    }
     
	/*
	 * Overrides createDialogArea from ListDialog.
	 */	
	protected Control createDialogArea(Composite container) {
		Composite parent = (Composite)super.createDialogArea(container);
		GridData data = new GridData(GridData.FILL_BOTH);
    	//set the height and width using the given font for the viewer.
		data.heightHint = convertHeightInCharsToPixels(this.heightInChars);
		data.widthHint = convertWidthInCharsToPixels(widthInChars);
		Table table = getTableViewer().getTable();
		table.setLayoutData(data);
		return parent;
	}


}

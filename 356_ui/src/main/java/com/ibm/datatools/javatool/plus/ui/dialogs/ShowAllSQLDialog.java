package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/***********************************************************************************************************************
 * Displays all of the discovered sql statements from the profiling session.
 **********************************************************************************************************************/
public class ShowAllSQLDialog  extends Dialog
{
  String sqlStmts;
  Text txtStmts;
  
/** Constructor for the dialog which has the control that calls the open()  **/  
  public ShowAllSQLDialog (Control control,String sqlStmts)  
  {
     // The dialog is parented to the shell of the control that opens it.
     super (control.getShell());  
     this.sqlStmts = sqlStmts;
  }
 
  
  @Override
  protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText(PlusResourceLoader.Show_All_SQL_Dialog_All_Statements);
	}
  
  /***********************************************************************************************************************
   * Create the widgets for the dialog.
   **********************************************************************************************************************/  
  @Override
	protected Control createDialogArea(Composite parent) {
		// The composite from Dialog already has a GridLayout with dialog-unit margins. Replacing
		// it below resets the margins and spacing to GridLayout defaults.
		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout gl;

		// Set the Grid Layout for the dialog
		gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);

		// Stmts Text box.
		GridData gdStmts;
		gdStmts = new GridData();
		gdStmts.horizontalAlignment = GridData.FILL;
		gdStmts.verticalAlignment = GridData.FILL;
		gdStmts.grabExcessHorizontalSpace = true;
		gdStmts.grabExcessVerticalSpace = true;
		// The hints fix the initial text area at 400 by 450 pixels. The grab flags let it grow
		// when the dialog is resized.
		gdStmts.heightHint = 450;
		gdStmts.widthHint = 400;

		// WRAP with only a vertical scroll bar wraps long statements instead of scrolling
		// sideways.
		txtStmts = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		txtStmts.setLayoutData(gdStmts);
		// SWT's Text.setText rejects null, so sqlStmts must be non-null when the dialog area is
		// created.
		txtStmts.setText(sqlStmts);

		// Add the stmts to the text box, set the text box to not be editable
		txtStmts.setEditable(false);
		return composite;
	}
  
  /** Override method from superclass.  We only leave the ok button **/
  @Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only OK is created, as the default button, so Enter closes the dialog; Escape still
		// closes it as a cancel.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

	}
  
}

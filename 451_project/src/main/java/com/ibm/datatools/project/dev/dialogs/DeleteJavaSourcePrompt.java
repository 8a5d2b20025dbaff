/*
 * A yes/no question dialog that can also show a check box asking whether to delete the Java
 * source. widgetSelected copies the box's state into deleteJavaFile on each click, and callers
 * read it through isDeleteJavaFile after the dialog closes.
 */
package com.ibm.datatools.project.dev.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class DeleteJavaSourcePrompt extends MessageDialog implements
		SelectionListener {

	private String customMessage;
	private Button deleteJava;
	/**
	 * Sets the check box's initial state and then tracks each click; it is unchanged when no check
	 * box is shown.
	 */
	protected boolean deleteJavaFile = false;

	public DeleteJavaSourcePrompt(Shell parentShell, String title,
			String dialogMessage, String customMessage) {
		// Yes is button index 0 and No is index 1; the final 0 makes Yes the default button.
		super(parentShell, title, null, dialogMessage,
				MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
				IDialogConstants.NO_LABEL }, 0);
		// default YES button is 0
		this.customMessage = customMessage;
		
	}

	/*
	 * Creates the check box for deleting the Java source, if a custom message is given.
	 */
	protected Control createCustomArea(Composite parent){
		// A null or empty custom message means no check box; returning null adds no custom area.
		if ( customMessage != null && customMessage.length()>0 ){
			Composite composite = new Composite(parent, SWT.NONE);
			RowLayout layout = new RowLayout(SWT.HORIZONTAL);
			
			// indent the check box below the dialog message
			layout.marginLeft = 42;
			layout.marginTop = 5;
			layout.marginBottom = 25;
			
			composite.setLayout(layout);
			composite.setFont(parent.getFont());
			
			deleteJava = new Button(composite, SWT.CHECK);
			deleteJava.setText(customMessage);
			deleteJava.setEnabled(true);
			deleteJava.setSelection(this.deleteJavaFile);
			deleteJava.addSelectionListener(this);
			return composite;
		}
		
		return null;
	}

	public boolean isDeleteJavaFile(){
		return deleteJavaFile;
	}

	public void widgetSelected(SelectionEvent e) {
		Object obj = e.getSource();
		
		// Only events from this dialog's own check box change the flag.
		if (obj == deleteJava) {
			deleteJavaFile = this.deleteJava.getSelection();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
}

/*
 * Asks for a new password twice and, once both entries match, hands back an encrypted hex form of
 * it. The confirm box carries a PasswordValidationRule, so okPressed closes the dialog only after
 * the two fields compare equal. getPassword then returns the value from
 * Encrypt.getEncryptPasswordHexValue, or "" when the trimmed entry was blank.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.db2.cac.encrypt.Encrypt;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ChangePasswordDialog extends ExtendedDialog {

	private Text passwordText = null;
	private Text confirmPasswordText = null;
	/**
	 * Stays "" unless OK is pressed with non-blank input, so callers can read "" as no new
	 * password.
	 */
	private String password = "";
	private String title = "";
	
	public ChangePasswordDialog(Shell parentShell, String title) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		this.title = title;
	}

	protected Control createDialogArea (Composite parent) {
		getShell().setText(title);
		// create a composite with standard margins and spacing
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 9;
		gridLayout.marginRight += 16;

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 300;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		// Enter Password Label
		Label passwordLabel = new Label(parentComposite, SWT.NONE);
		passwordLabel.setText(Messages.ChangePasswordDialog_2);
		
		// Enter Password Text
		passwordText = new Text(parentComposite, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		// Both fields accept at most 32 characters.
		passwordText.setTextLimit(32);
		passwordText.setText("");
		GridData gd = new GridData(GridData.FILL_HORIZONTAL );
		passwordText.setLayoutData(gd);

		// Enter Confirm Password Label
		Label confirmPasswordLabel = new Label(parentComposite, SWT.NONE);
		confirmPasswordLabel.setText(Messages.ChangePasswordDialog_3);

		// Enter Confirm Password Text
		confirmPasswordText = new Text(parentComposite, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		confirmPasswordText.setTextLimit(32);
		confirmPasswordText.setText("");                                            
		gd = new GridData(GridData.FILL_HORIZONTAL);                                   
		confirmPasswordText.setLayoutData(gd);

		// Only the confirm field is decorated, so the mismatch message appears beside it.
		FieldHandler.createDecorator(getFieldHandler(), Messages.CHANGE_PASSWORD_DIALOG_PASSWD_MISMATCH , confirmPasswordText ,
				new PasswordValidationRule());

		return parentComposite;
	}

	protected void initializeBounds() {
		super.initializeBounds();
		getButton(IDialogConstants.OK_ID).setText(Messages.ChangePasswordDialog_4);
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.ChangePasswordDialog_5);
	}

	protected void okPressed() {
		if (!getFieldHandler().validateInput()) {
			return;
		}
		
		// Trimming applies here but not to the match check. "abc " and "abc" are therefore
		// rejected as different, while "abc " typed twice is accepted and encrypted as "abc". The
		// dialog then closes through close() directly rather than super.okPressed().
		String passString = passwordText.getText().trim();
		if (passString.length() > 0) {
			password = Encrypt.getEncryptPasswordHexValue(passwordText.getText().trim());
		} 
		close();
	}

	public String getPassword() {
		return password;
	}

	public String getHelpId() {
		return null;
	}

	//
	// Disable the "Help" button.
	//
	protected Control createButtonBar(Composite parent) {
		// The inherited help control only exists once the button bar is built, so it is disabled
		// after the super call; getHelpId likewise returns null.
		Control control = super.createButtonBar(parent);
		help.setEnabled(false);
		return control;
	}

	//
	// Inner Class
	//
	class PasswordValidationRule implements IValidationRule {
		/**
		 * Compares the two fields' raw text and ignores the argument, so two empty fields count as
		 * a match.
		 */
		public ValidationMessage validateText(String text) {
			if (!passwordText.getText().equals(confirmPasswordText.getText())) {

				return new ValidationMessage(Messages.CHANGE_PASSWORD_DIALOG_PASSWD_MISMATCH);
			}
			return null;
		}
	}
}

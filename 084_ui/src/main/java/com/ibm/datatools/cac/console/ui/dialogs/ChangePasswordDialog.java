package com.ibm.datatools.cac.console.ui.dialogs;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.wizards.config.ConfigPage;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.server.oper.impl.OperField;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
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
 * Change password dialog for a table field.
 */
public class ChangePasswordDialog extends Dialog {

	private Text passwordText = null;
	private Text confirmPasswordText = null;
	private ConfigPage configPage = null;
	private OperField operField = null;
	private SchemaField schemaField = null;
	private String property = null;

	/**
	 * Parent shell constructor.
	 * 
	 * @param parentShell The parent shell.
	 * @param page The config page.
	 * @param col The operator table field model object.
	 * @param prop The property within the column.
	 */
	public ChangePasswordDialog(Shell parentShell, ConfigPage page, OperField col,
			String prop) {
		super(parentShell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		configPage = page;
		operField = col;
		OperSchemaRecord schema = configPage.getSchema();
		// The schema field is looked up once here and later supplies the maximum length for both
		// password fields.
		schemaField = schema.getField(col.getField());
		property = prop;
	}
	

	/**
	 * Overridden method from parent class.
	 */
	protected Control createDialogArea(Composite parent) {
		getShell().setText(
			NLS.bind(Messages.ChangePasswordDialog_1, new Object[]{operField.getField()}));
		// create a composite with a 2-column grid and appropriate spacing
		final Composite parentComposite = new Composite(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 9;
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 300;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		final Label passwordLabel = new Label(parentComposite, SWT.NONE);
		passwordLabel.setText(Messages.ChangePasswordDialog_2);
		
		passwordText = new Text(parentComposite, SWT.BORDER | SWT.PASSWORD | SWT.SINGLE);
		// The limit is half the schema field length, e.g. a length of 16 allows 8 characters; a
		// length of 0 or 1 gives a limit of 0.
		passwordText.setTextLimit(schemaField.getLength() / 2);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		passwordText.setLayoutData(gd);
		passwordText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				validateUserEntry();
			}
		});
		
		final Label confirmPasswordLabel = new Label(parentComposite, SWT.NONE);
		confirmPasswordLabel.setText(Messages.ChangePasswordDialog_3);
		confirmPasswordText = new Text(parentComposite, SWT.BORDER | SWT.PASSWORD | SWT.SINGLE);
		confirmPasswordText.setTextLimit(schemaField.getLength() / 2);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		confirmPasswordText.setLayoutData(gd);
		confirmPasswordText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				validateUserEntry();
			}
		});
				
		return parentComposite;		

	}	
	
	/**
	 * A local method to validate the content of the password and confirm password widgets.
	 */
	protected void validateUserEntry() {
		// OK is enabled only when both fields are non-blank and match after trimming, so leading
		// or trailing spaces are ignored in the comparison and in the stored value.
		if (this.passwordText.getText().trim().length() > 0
				&& this.confirmPasswordText.getText().trim().length() > 0) {
			if (this.passwordText.getText().trim().equals(
					this.confirmPasswordText.getText().trim())) {
				getButton(IDialogConstants.OK_ID).setEnabled(true);
			} else {
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			}
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
	}

	protected void initializeBounds() {
		super.initializeBounds();
		// The buttons exist only after the button bar is built, so OK is disabled here rather than
		// in createDialogArea; this keeps it off until the first valid entry.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		getButton(IDialogConstants.OK_ID).setText(Messages.ChangePasswordDialog_4);
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.ChangePasswordDialog_5);
	}

	/**
	 * Stores the trimmed password, refreshes only the given property column for this field, then
	 * revalidates the owning page before closing.
	 */
	protected void okPressed() {
		// Set the Password in model object
		operField.setValue(this.passwordText.getText().trim());
		// Update the table to ensure it is redrawn to show the fact that a password is set.
		configPage.getFieldTableViewer().update(operField,
				new String[] { property });
		// Perform validation of other fields so page can be completed.
		configPage.validatePageCompletion();
		close();
	}


}

/*
 * Modal dialog that asks for the name of a new SQL statement, reusing the script info composite
 * for its fields. Each edit to the name field is checked by an optional input validator. The
 * validator's result drives the OK button and an error label below the fields. The listener is
 * added when the dialog area is built and removed on close.
 */
package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.querytools.integration.Messages;
import com.ibm.datatools.querytools.integration.ScriptInfoComposite;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class NewDesignProjectSQLStatementDialog extends Dialog
                                                implements ModifyListener {
    
    private ScriptInfoComposite scriptInfoComposite;
    private IInputValidator nameValidator;
    private Label errorLabel;

    public NewDesignProjectSQLStatementDialog(Shell parent,
    		IInputValidator  validator) {
	super(parent);
	nameValidator = validator;
    }

    protected void configureShell(Shell newShell) {
	super.configureShell(newShell);
	newShell.setText(Messages.newSQLStatement_dialog_title);
    }
    
    /**
     * Buttons exist only after super.create, so OK is disabled here until the first edit of the
     * name.
     */
    public void create() {
	super.create();
	getButton(IDialogConstants.OK_ID).setEnabled(false);
    }
    
    protected Control createDialogArea(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout grid = new GridLayout();
		grid.numColumns = 1;
		comp.setLayout(grid);
		comp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
				| GridData.FILL_BOTH
				| GridData.VERTICAL_ALIGN_FILL));
		scriptInfoComposite = new ScriptInfoComposite(comp, SWT.NONE);
		GridLayout layout = new GridLayout();
		scriptInfoComposite.setLayout(layout);
		scriptInfoComposite.getScriptNameTextWidget().addModifyListener(this);
		GridData gData = new GridData();
		gData.horizontalAlignment = GridData.FILL;
		errorLabel = new Label(comp, SWT.WRAP);
		errorLabel.setLayoutData(gData);

		// The script info composite, not the outer composite that also holds the error label, is
		// returned as the dialog area.
		return scriptInfoComposite;
    }

		public ScriptInfoComposite getDialogAreaScriptInfoComposite() {
			return scriptInfoComposite;
		}

		public void modifyText(ModifyEvent evt) {
			Object evtSource = evt.getSource();
			if (evtSource == scriptInfoComposite.getScriptNameTextWidget()) {
				Button OK_button = getButton(IDialogConstants.OK_ID);
				if (OK_button != null) {
					String statementName = scriptInfoComposite
							.getScriptNameTextWidget().getText().trim();
					// The trimmed name goes to the validator. A non-null message disables OK and
					// is shown in the label, while null enables OK and clears the label.
					if (nameValidator != null) {
			        	String error = nameValidator.isValid(statementName);
			        	if (error != null) {
							OK_button.setEnabled(false);
							setLabelText(error);
			        	} else {
							OK_button.setEnabled(true);
							setLabelText("");	//$NON-NLS-1$
			        	}
					} else {
						OK_button.setEnabled(true);
					}
				}
			}
		}

		private void setLabelText(String text) {
			errorLabel.setText(text);
		}
		
    public boolean close() {
	// The listener is removed before super.close disposes the dialog's widgets.
	scriptInfoComposite.getScriptNameTextWidget().removeModifyListener(this);
	return super.close();
    }
}

/*
 * A dialog that lets the user either pick an existing version of a statement or type a name for a
 * new one. The result is read through getVersion. The constructor collects the names of the
 * statement's children, and createDialogArea builds two radio choices, a read-only combo and a
 * text field. Which choice starts selected depends on whether any names exist. verify recomputes
 * the version and the OK state after every radio, combo or text change. It dereferences btnOK, so
 * it can only run once createButtonsForButtonBar has created that button.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class AskToChooseVersionDialog extends Dialog {

	private String version;
	/**
	 * Child names in the statement's child order; they fill the combo and decide the initial
	 * choice.
	 */
	private String[] versionNames;
	private Combo combo;
	private Text txtVersion;
	private Button btnOK;

	private String title = OSCUIMessages.TABHANDLER4QUERY_SPECIFY_VERSION_TITLE;
	private String message;

	private Button radChoose;

	private Button radInput;

	private IStatement statement;

	private Label errorMsg;
	private NodeNameValidator validator;

	public AskToChooseVersionDialog(String message, IStatement statement) {
		super(GUIUtil.getShell());
		this.message = message;
		this.statement = statement;

		Object[] children = statement.getChildren();
		this.versionNames = new String[children.length];
		for (int i = 0; i < children.length; i++)
			this.versionNames[i] = ((INode) children[i]).getName();
		this.validator = new NodeNameValidator(statement);

	}

	/**
	 * Creates this dialog's drawing area.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the drawing area control
	 */
	protected Control createDialogArea(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();

		layout.numColumns = 1;
		layout.marginWidth = 30;
		panel.setLayout(layout);
		panel.setLayoutData(GUIUtil.createGrabBoth());

		// spacer
		GUIUtil.createSpacer(panel);

		// the warning message
		Label label = new Label(panel, SWT.LEFT);
		label.setText(message);

		// spacer
		GUIUtil.createSpacer(panel);

		// choice between an existing version and a new one
		Composite choose = new Composite(panel, SWT.NONE);
		choose.setLayout(new GridLayout(2, false));
		choose.setLayoutData(GUIUtil.createGrabHorizon());

		radChoose = new Button(choose, SWT.RADIO);
		radChoose.setText(OSCUIMessages.SPECIFY_DIALOG_CHOOSE_EXISTING_VERSION);
		radChoose.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				change(e);
			}
		});
		// select from exists names
		combo = new Combo(choose, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setItems(this.versionNames);
		// With no names, select(0) selects nothing and the combo text stays empty.
		combo.select(0);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.minimumWidth = 80;
		combo.setLayoutData(data);
		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				verify();
			}
		});
		// spacer
		GUIUtil.createSpacer(choose, 2);

		radInput = new Button(choose, SWT.RADIO);
		radInput.setText(OSCUIMessages.SPECIFY_DIALOG_CREATE_NEW_VERSION);
		radInput.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				change(e);
			}
		});
		// In a demo project the new-version radio is disabled; if there are no existing names it
		// is still selected below, even though it is disabled.
		if (isDemo()) {
			radInput.setEnabled(false);
		}

		// input a new name
		txtVersion = new Text(choose, SWT.BORDER);
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.minimumWidth = 80;
		txtVersion.setLayoutData(data);
		// The text is prefilled before its modify listener is attached, so verify is not called
		// before btnOK exists.
		txtVersion.setText(ProjectUtil.getNextName(statement, ProjectMessages.VERSION_PREFIX));
		txtVersion.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verify();

			}
		});

		// setSelection fires no selection event, so the enabled states of the combo and text field
		// are set here directly rather than through change.
		if (this.versionNames.length > 0) {
			radChoose.setSelection(true);
			txtVersion.setEnabled(false);
		} else {
			radChoose.setEnabled(false);
			combo.setEnabled(false);
			radInput.setSelection(true);
		}

		errorMsg = new Label(choose, SWT.NONE);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.END;
		gd.horizontalSpan = 2;
		gd.minimumWidth = 160;
		errorMsg.setLayoutData(gd);

		// help
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.specify_version");

		return panel;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		//create OK button, and set it to default button
		btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

		//create Cancel button
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// The first verify runs here because it needs btnOK.
		verify();
	}

	/**
	 * A radio switch sends events to both the deselected and the selected button, and both calls
	 * leave the same enabled state; each call then re-verifies.
	 */
	private void change(SelectionEvent e) {
		if (e.getSource() == radChoose) {
			combo.setEnabled(true);
			txtVersion.setEnabled(false);
		}
		if (e.getSource() == radInput) {
			combo.setEnabled(false);
			txtVersion.setEnabled(true);
		}
		verify();
	}

	/**
	 * version is overwritten on every call except when the combo text is empty; errorMsg is only
	 * written in the new-name branch.
	 */
	private void verify() {
		if (this.radChoose.getSelection()) {
			if (!combo.getText().equals("")) {
				version = combo.getText().trim();
				btnOK.setEnabled(true);
			} else {
				btnOK.setEnabled(false);
			}
		} else if (this.radInput.getSelection()) {
			version = txtVersion.getText().trim();
			// A blank name or a name that already matches a child disables OK without running the
			// validator; for example, "V1" when V1 exists.
			if (!version.equals("") && !statement.containsChild(version)) {
				String errorStr = validator.isValid(version);
				if (errorStr == null) {
					errorMsg.setText("");
				} else {
					errorMsg.setText(errorStr);
				}
				// OK is enabled only when the validator returns null.
				btnOK.setEnabled(errorStr == null);
			} else
				btnOK.setEnabled(false);
		}
	}

	protected void okPressed() {
		// Refreshes version from the current widgets just before the dialog closes.
		verify();
		super.okPressed();
	}

	private boolean isDemo() {
		if (statement != null) {
			if (statement.getProjectModel().isDemo())
				return true;
			else
				return false;
		}
		return false;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
		int pixel[] = GUIUtil.getSystemResolution();
		Rectangle bounds = shell.getBounds();
		// Positions the shell from the screen resolution and its current bounds.
		shell.setLocation(pixel[0] / 2 - bounds.x, pixel[1] / 2 - bounds.y);
	}

	/**
	 * should call when getResultCode == 0
	 */
	public String getVersion() {
		return version;
	}

}

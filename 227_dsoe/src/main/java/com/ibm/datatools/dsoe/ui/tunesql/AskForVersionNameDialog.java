/*
 * A dialog that asks for a name for a new version of the context's statement. It opens with a
 * generated name already filled in, checks the name on every edit and enables OK only when it
 * passes. It also lets the user choose not to see the dialog again. The constructor binds a name
 * validator to the statement, and createDialogArea builds the widgets and listeners. JFace then
 * calls createButtonsForButtonBar, which runs the first check. On OK, the preference is saved
 * unless the context is a demo, and the trimmed name is copied into the public version field for
 * the caller to read.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AskForVersionNameDialog extends Dialog {
	private Text versionText;
	private Button notShowAgain;
	private String selectPreferenceKey;
	/**
	 * Mirrors the checkbox state, updated by its selection listener; it is stored inverted as the
	 * preference value.
	 */
	private boolean notShow;
	/**
	 * Stays empty unless OK is pressed, so callers should read it only after the dialog returns
	 * OK.
	 */
	public String version = "";

	private IContext context;
	private Label errorMsg;
	private NodeNameValidator validator;

	public AskForVersionNameDialog(IContext input) {

		super(GUIUtil.getShell());
		this.selectPreferenceKey = PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG;
		this.context = input;
		// isValid on this validator returns null for an acceptable name and an error message
		// otherwise; updateButton relies on that null.
		this.validator = new NodeNameValidator(input.getStatement());
	}

	protected Control createDialogArea(Composite parent) {

		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		layout.numColumns = 2;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		GridData descLabelData = new GridData();
		descLabelData.horizontalAlignment = SWT.FILL;
		descLabelData.horizontalSpan = 2;
		Label descLabel = new Label(top, SWT.LEFT);
		descLabel.setText(OSCUIMessages.TUNESQL_VERSION_NAME_DESC);
		descLabel.setLayoutData(descLabelData);

		new Label(top, SWT.LEFT).setText(OSCUIMessages.TUNESQL_VERSION_NAME);
		this.versionText = new Text(top, SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = 200;
		versionText.setLayoutData(gd);

		errorMsg = new Label(top, SWT.NONE);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 2;
		errorMsg.setLayoutData(gd);

		GUIUtil.createSpacer(top, 2, 2);
		// do not want to show qt dialog
		Composite temp = new Composite(top, SWT.NONE);
		layout = new GridLayout();
		layout.marginLeft = 0;
		temp.setLayout(layout);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		temp.setLayoutData(gd);

		notShowAgain = GUIUtil.createButton(temp, OSCUIMessages.TUNESQL_VERSION_NOT_SHOW_DLG,
				SWT.CHECK);

		// The generated name is set before the modify listener is added, so no check runs here;
		// the OK button does not exist yet in any case.
		this.versionText.setText(ProjectUtil.getNextName(context.getStatement(),
				ProjectMessages.VERSION_PREFIX));

		versionText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				updateButton();

			}

		});

		notShowAgain.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				notShow = notShowAgain.getSelection();
			}
		});
		applyDialogFont(top);
		return top;
	}

	private void savePreference() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// The key records whether to show the dialog, so a ticked "not show" box (notShow true) is
		// stored as false.
		store.setValue(selectPreferenceKey, !this.notShow);
		PrefUIPlugin.getDefault().savePluginPreferences();
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);

		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,
				false);
		// Validates the prefilled name once the OK button exists, because createDialogArea runs
		// before the button bar is built.
		updateButton();

	}

	private void updateButton() {
		Button button = getButton(IDialogConstants.OK_ID);
		Text text = versionText;
		// getButton returns null until the button bar is created, so an edit event arriving
		// earlier is ignored.
		if (button != null && text != null) {
			String txt = text.getText().trim();
			String errorStr = validator.isValid(txt);
			if (errorStr == null) {
				errorMsg.setText("");
			} else {
				errorMsg.setText(errorStr);
			}
			// OK stays disabled exactly while an error message is shown.
			button.setEnabled(errorStr == null);

		}
	}

	protected void okPressed() {
		// In a demo context an information box is shown and the preference is not saved, but the
		// name is still recorded and the dialog still closes.
		if (context.isDemo()) {
			MessageBox box = new MessageBox((Display.getCurrent()).getShells()[0], SWT.ICON_INFORMATION);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_WITH_ADVICE);
			box.open();
		} else {
			this.savePreference();
		}

		// Trimmed the same way as in updateButton, so the stored value is the one that was
		// validated; for example, " V2 " becomes "V2".
		version = versionText.getText().trim();
		super.okPressed();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.TUNESQL_VERSION_TUNE_TITLE);
	}

}

/*
 * Shows a title-area dialog that collects a server URL, user name, password, a save-password flag
 * and an external-browser flag, pre-filled from the plugin preference store. Listeners on the
 * fields keep the OK button enabled only while the URL is non-empty and either the external
 * browser is chosen or both user name and password are filled. On OK the widget values are copied
 * into fields, then written back to the store and passed to the registered FinishHandler on a
 * later UI-thread run; Cancel only notifies the handler. createButtonBar relies on
 * createDialogArea having already built the text fields.
 */
package com.ibm.datatools.dsweb.eclipse.core.ui;

import com.ibm.datatools.dsweb.eclipse.core.DSWebEclipseCoreActivator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ServerCredentialsDialog extends TitleAreaDialog {

	/**
	 * Callback supplied through setOkHandler; handleOK gets the values captured when OK was
	 * pressed, and handleCancel runs before the dialog closes on Cancel.
	 */
	public interface FinishHandler {
		public void handleOK(String url, String username, String password, boolean extBrowser);

		public void handleCancel();
	}

	protected String dialogTitle = "";
	protected String title = "";
	protected String message = "";

	protected Text urlText = null;
	protected Text usernameText = null;
	protected Text passwordText = null;
	protected Button savePwdCheck = null;

	protected Button extBrwCheck = null;

	/**
	 * Values copied from the widgets in okPressed; the getters return these, so they stay empty
	 * strings until OK is pressed.
	 */
	protected String url = "";
	protected String username = "";
	protected String password = "";
	protected Boolean savePwd = Boolean.TRUE;

	protected Boolean extBrw = Boolean.FALSE;

	protected FinishHandler okHandler = null;

	public ServerCredentialsDialog(Shell parentShell) {
		super(parentShell);
		setHelpAvailable(false);

		// The shell text and the banner title use the same message key.
		dialogTitle = LaunchHelper.doi18n("dswebserver.info.dialog.title");
		title = LaunchHelper.doi18n("dswebserver.info.dialog.title");
		message = LaunchHelper.doi18n("dswebserver.preferences.description");
	}

	public FinishHandler getOkHandler() {
		return okHandler;
	}

	public void setOkHandler(FinishHandler okHandler) {
		this.okHandler = okHandler;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Setting the banner title and message here works because TitleAreaDialog builds its title
		// area before it calls createDialogArea.
		parent.getShell().setText(dialogTitle);
		setTitle(title);
		setMessage(message);

		Composite parentComposite = (Composite) super.createDialogArea(parent);

		// Zero margins on the outer composite leave the inner contents composite to supply its own
		// margins.
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.numColumns = 1;
		parentComposite.setLayout(layout);

		Composite composite = createDialogAreaContents(parentComposite);

		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Horizontal rule drawn below the input fields.
		Label titleBarSeparator = new Label(parentComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
		titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		return parentComposite;
	}

	protected Composite createDialogAreaContents(Composite parent) {
		// Reads the same keys ("URL", "user", "pwd", "savepwd", "extBrowser") that doOK writes
		// back.
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);

		Label urlLabel = new Label(composite, SWT.NONE);
		urlLabel.setText(LaunchHelper.doi18n("URL"));

		urlText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		urlText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		urlText.setText(store.getString("URL"));

		Label userLabel = new Label(composite, SWT.NONE);
		userLabel.setText(LaunchHelper.doi18n("Username"));

		usernameText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		usernameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// When no user name is stored, it falls back to the operating-system account from the
		// user.name system property, and to an empty field if that is null too.
		String un = store.getString("user");
		if (un == null || un.length() == 0) {
			un = System.getProperty("user.name");
		}
		usernameText.setText(un != null ? un : "");

		Label passwordLabel = new Label(composite, SWT.NONE);
		passwordLabel.setText(LaunchHelper.doi18n("Password"));

		passwordText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		passwordText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		passwordText.setEchoChar('*');

		// When Save Password was unchecked on the last OK, doOK stored an empty string, so the
		// field comes up empty.
		String pwd = store.getString("pwd");
		passwordText.setText(pwd);

		// In the two-column grid each checkbox sits in the first column and its label in the
		// second.
		savePwdCheck = new Button(composite, SWT.CHECK);
		boolean saveVal = store.getBoolean("savepwd");
		savePwdCheck.setSelection(saveVal);

		Label savePwdLabel = new Label(composite, SWT.NONE);
		savePwdLabel.setText(LaunchHelper.doi18n("SavePwd"));

		extBrwCheck = new Button(composite, SWT.CHECK);
		boolean extBrwVal = store.getBoolean("extBrowser");
		extBrwCheck.setSelection(extBrwVal);
		// With the external browser stored as on, the credential widgets start disabled.
		usernameText.setEnabled(!extBrwVal);
		passwordText.setEnabled(!extBrwVal);
		savePwdCheck.setEnabled(!extBrwVal);
		extBrwCheck.setToolTipText(LaunchHelper.doi18n("preferences.launch.browser.tooltip"));

		Label extBrwLabel = new Label(composite, SWT.NONE);
		extBrwLabel.setText(LaunchHelper.doi18n("preferences.launch.browser"));

		// Shared by all three text fields. Example: URL filled, user name empty, external browser
		// checked gives enabled true after the URL check, false for the blank user name, then true
		// again for the external browser.
		ModifyListener listener = new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {

				// clear the error message
				setMessage(message);

				Button okButton = getButton(IDialogConstants.OK_ID);
				// The OK button does not exist until createButtonBar runs, so modify events before
				// then change nothing.
				if (okButton != null) {
					boolean enabled = false;
					if (urlText.getText() != null)
						enabled = urlText.getText().length() > 0;
					if (enabled) {
						if (usernameText.getText().length() == 0) {
							// disable the OK button if the user name is blank
							enabled = false;
						} else {
							// disable the OK button if the password is blank
							if (passwordText.getText().length() == 0) {
								enabled = false;
							}
						}
						// User may want to launch in external browser.
						// If so, what ever entered in username and password fields
						// will be unavailable, so no need to do any validation
						// on both those fields.
						extBrw = extBrwCheck.getSelection();
						if (extBrw) {
							enabled = true;
						}
					}
					okButton.setEnabled(enabled);
				}
			}
		};
		urlText.addModifyListener(listener);
		usernameText.addModifyListener(listener);
		passwordText.addModifyListener(listener);
		// Both selection callbacks disable the credential widgets when the external browser is
		// chosen and recompute OK with the same rule as the modify listener, written as one
		// expression.
		extBrwCheck.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean isExtBrw = extBrwCheck.getSelection();
				Boolean intEnabled = true;
				if (isExtBrw) {
					intEnabled = false;
				}
				usernameText.setEnabled(intEnabled);
				passwordText.setEnabled(intEnabled);
				savePwdCheck.setEnabled(intEnabled);
				if (urlText.getText() != null) {
					boolean okBtnState = false;
					okBtnState = urlText.getText().length() > 0 && (isExtBrw
							|| (usernameText.getText().length() > 0 && passwordText.getText().length() > 0));
					Button okButton = getButton(IDialogConstants.OK_ID);
					okButton.setEnabled(okBtnState);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				boolean isExtBrw = extBrwCheck.getSelection();
				Boolean intEnabled = true;
				if (isExtBrw) {
					intEnabled = false;
				}
				usernameText.setEnabled(intEnabled);
				passwordText.setEnabled(intEnabled);
				savePwdCheck.setEnabled(intEnabled);
				if (urlText.getText() != null) {
					boolean okBtnState = false;
					okBtnState = urlText.getText().length() > 0 && (isExtBrw
							|| (usernameText.getText().length() > 0 && passwordText.getText().length() > 0));
					Button okButton = getButton(IDialogConstants.OK_ID);
					okButton.setEnabled(okBtnState);
				}

			}

		});
		// Initial focus goes to the first empty field in the order URL, user name, password.
		if (urlText.getText().length() > 0) {
			if (usernameText.getText().length() > 0) {
				passwordText.forceFocus();
			} else {
				usernameText.forceFocus();
			}
		} else {
			urlText.forceFocus();
		}

		return composite;
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		Button okButton = getButton(IDialogConstants.OK_ID);
		// Making OK the default button lets Enter trigger okPressed.
		getShell().setDefaultButton(okButton);

		// Force recalculating of the OK button enabled state
		urlText.setText(urlText.getText());

		return control;
	}

	public void doOK() {
		// Deferred with asyncExec, so the store write and the handler call run after okPressed
		// returns and the dialog has closed, reading the fields as they are at that time.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();

				store.setValue("URL", url);
				store.setValue("user", username);
				store.setValue("savepwd", savePwd.booleanValue());
				store.setValue("extBrowser", extBrw.booleanValue());

				// The password is kept only when saving was chosen; otherwise an empty string
				// replaces any earlier saved one.
				if (savePwd) {
					store.setValue("pwd", password);
				} else {
					store.setValue("pwd", "");
				}

				if (okHandler != null) {
					// The handler gets the entered password whether or not it was saved.
					okHandler.handleOK(url, username, password, extBrw);
				}
			}
		});
	}

	@Override
	protected void okPressed() {

		// The values must be copied before super.okPressed closes the dialog and its widgets are
		// disposed.
		url = urlText.getText();
		username = usernameText.getText();
		password = passwordText.getText();
		savePwd = savePwdCheck.getSelection();
		extBrw = extBrwCheck.getSelection();

		doOK();

		super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		// The captured fields are left untouched on Cancel.
		if (okHandler != null) {
			okHandler.handleCancel();
		}
		super.cancelPressed();
	}

	public String getURL() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}

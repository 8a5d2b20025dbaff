package com.ibm.datatools.adm.explorer.ui.wizard;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page on which the user gives a database instance: its host, port, login, name, version and operating
 * system. Subclasses say which of the fields are shown, give the instance information the page starts from, and write
 * the entered values back (updateInstanceInformation). A field that is not shown stays null.
 */
public abstract class InstanceWizardPage extends WizardPage {
	protected Text hostNameText;
	protected Text portNumberText;
	protected Text userNameText;
	protected Text passwordText;
	protected Combo instanceNameCombo;
	protected Combo instanceVersionCombo;
	protected Combo operationSystemCombo;
	protected Button saveAuthenticationButton;
	/** the composite the fields are laid out on (three columns: label, field, button) */
	protected Composite fieldsComposite;

	protected InstanceWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * @return the instance information that the page starts from and writes to
	 */
	protected abstract InstanceInformation getInstanceInformation();

	/**
	 * Writes the entered values into the instance information.
	 */
	public abstract InstanceInformation updateInstanceInformation();

	protected String getPageTitle() {
		return getName();
	}

	protected String getDatabaseManagerGroupName() {
		return ""; //$NON-NLS-1$
	}

	protected String[] getInstanceVersionItems() {
		return new String[0];
	}

	protected String[] getOperationSystemItems() {
		return new String[] { "AIX", "HP-UX", "LINUX", "SUN", "WIN32_NT" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	protected boolean shouldEnableHostNameUI() {
		return true;
	}

	protected boolean shouldShowPortNumberUI() {
		return true;
	}

	protected boolean shouldShowInstanceNameUI() {
		return true;
	}

	protected boolean shouldShowInstanceVersionUI() {
		return true;
	}

	protected boolean shouldShowOperationSystemUI() {
		return true;
	}

	protected boolean shouldShowSaveAuthenticationUI() {
		return false;
	}

	public void createControl(Composite parent) {
		setTitle(getPageTitle());
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Group group = new Group(composite, SWT.NONE);
		group.setText(getDatabaseManagerGroupName());
		group.setLayout(new GridLayout(3, false));
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fieldsComposite = group;

		InstanceInformation info = getInstanceInformation();
		hostNameText = createText(group, IAManager.InstanceWizardPage_HostName, SWT.BORDER, info == null ? null : info.getHostName());
		hostNameText.setEnabled(shouldEnableHostNameUI());
		if (shouldShowPortNumberUI()) {
			portNumberText = createText(group, IAManager.InstanceWizardPage_PortNumber, SWT.BORDER, info == null ? null : info.getPortNumber());
		}
		userNameText = createText(group, IAManager.InstanceWizardPage_UserName, SWT.BORDER, info == null ? null : info.getUserName());
		passwordText = createText(group, IAManager.InstanceWizardPage_Password, SWT.BORDER | SWT.PASSWORD, info == null ? null : info.getPassword());
		if (shouldShowSaveAuthenticationUI()) {
			new Label(group, SWT.NONE);
			saveAuthenticationButton = new Button(group, SWT.CHECK);
			saveAuthenticationButton.setText(IAManager.InstanceWizardPage_SaveAuthentication);
			saveAuthenticationButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		}
		if (shouldShowInstanceNameUI()) {
			instanceNameCombo = createCombo(group, IAManager.InstanceWizardPage_InstanceName, SWT.DROP_DOWN, null, info == null ? null : info.getInstanceName(), 1);
		}
		if (shouldShowInstanceVersionUI()) {
			instanceVersionCombo = createCombo(group, IAManager.InstanceWizardPage_InstanceVersion, SWT.DROP_DOWN | SWT.READ_ONLY, getInstanceVersionItems(), info == null ? null : info.getVersion(), 2);
		}
		if (shouldShowOperationSystemUI()) {
			operationSystemCombo = createCombo(group, IAManager.InstanceWizardPage_OperatingSystem, SWT.DROP_DOWN | SWT.READ_ONLY, getOperationSystemItems(), info == null ? null : info.getOSName(), 2);
		}
		setControl(composite);
		determinePageCompletion();
	}

	private Text createText(Composite parent, String label, int style, String value) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, style);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		if (value != null) {
			text.setText(value);
		}
		text.setData(label);
		text.addModifyListener(e -> determinePageCompletion());
		return text;
	}

	/**
	 * A combo over the given columns; with one column the third is left to a subclass's button (instanceNameButton).
	 */
	private Combo createCombo(Composite parent, String label, int style, String[] items, String value, int columns) {
		new Label(parent, SWT.NONE).setText(label);
		Combo combo = new Combo(parent, style);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, columns, 1));
		if (items != null) {
			combo.setItems(items);
			if (items.length > 0) {
				combo.select(0);
			}
		}
		if (value != null) {
			combo.setText(value);
		}
		combo.setData(label);
		combo.addModifyListener(e -> determinePageCompletion());
		if (columns == 1) {
			createInstanceNameControls(parent);
		}
		return combo;
	}

	/**
	 * Fills the third column of the instance name row (a subclass's button to look the instance names up); empty here.
	 */
	protected void createInstanceNameControls(Composite parent) {
		new Label(parent, SWT.NONE);
	}

	/**
	 * The page is complete when the host, user, password, instance name (where shown) and a numeric port (where shown)
	 * are given; else the first missing value is named as the page's error.
	 */
	protected void determinePageCompletion() {
		String error = null;
		for (Control field : new Control[] { hostNameText, portNumberText, userNameText, passwordText, instanceNameCombo }) {
			if (field != null && !field.isDisposed() && getInstanceProperty(field) == null) {
				error = NLS.bind(IAManager.InstanceWizardPage_MissingValue, ((String) field.getData()).replace(":", "").toLowerCase()); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			}
		}
		if (error == null && portNumberText != null && !portNumberText.isDisposed()) {
			try {
				int port = Integer.parseInt(portNumberText.getText().trim());
				if (port < 1 || port > 65535) {
					error = IAManager.InstanceWizardPage_PortNotNumber;
				}
			} catch (NumberFormatException e) {
				error = IAManager.InstanceWizardPage_PortNotNumber;
			}
		}
		setErrorMessage(error);
		setPageComplete(error == null);
	}

	/**
	 * @return the trimmed text of a field, or null when the field is not shown or empty
	 */
	protected String getInstanceProperty(Control field) {
		String value = null;
		if (field instanceof Text && !field.isDisposed()) {
			value = ((Text) field).getText();
		} else if (field instanceof Combo && !field.isDisposed()) {
			value = ((Combo) field).getText();
		}
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		return field == passwordText ? value : value.trim();
	}
}

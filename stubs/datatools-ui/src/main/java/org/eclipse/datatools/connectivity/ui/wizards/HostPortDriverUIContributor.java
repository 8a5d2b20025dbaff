// Stands in for the common part of the data tools vendor driver UI contributors (enablement UI bundles):
// database, host, port, user name and password fields whose URL (in the vendor's form) and values are
// written to the connection properties as they change, and read back from them.
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public abstract class HostPortDriverUIContributor implements IDriverUIContributor {
	public static final String URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	public static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$
	public static final String USER = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$
	public static final String PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$
	public static final String SAVE_PASSWORD = "org.eclipse.datatools.connectivity.db.savePWD"; //$NON-NLS-1$

	private static final String[] LABELS = { "Database:", "Host:", "Port number:", "User name:", "Password:" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private IDriverUIContributorInformation information;
	private DialogPage parentPage;
	private Composite composite;
	private final Text[] texts = new Text[LABELS.length];
	private Button savePassword;
	private Text urlText;
	private boolean loading;

	/** The vendor's URL of a database on a host and port. */
	protected abstract String buildURL(String host, String port, String database);

	/** The host, port and database of a URL in the vendor's form (empty where it has none). */
	protected abstract String[] parseURL(String url);

	public Composite getContributedDriverUI(Composite parent, boolean readOnly) {
		if (composite == null || composite.isDisposed()) {
			composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			for (int i = 0; i < LABELS.length; i++) {
				new Label(composite, SWT.NONE).setText(LABELS[i]);
				texts[i] = new Text(composite, SWT.BORDER | (i == 4 ? SWT.PASSWORD : SWT.NONE));
				texts[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				texts[i].setEditable(!readOnly);
				texts[i].addModifyListener(e -> changed());
			}
			savePassword = new Button(composite, SWT.CHECK);
			savePassword.setText("Save password"); //$NON-NLS-1$
			savePassword.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			savePassword.addListener(SWT.Selection, e -> changed());
			new Label(composite, SWT.NONE).setText("Connection URL:"); //$NON-NLS-1$
			urlText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
			urlText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		return composite;
	}

	/** Writes the fields to the connection properties. */
	private void changed() {
		if (loading || information == null) {
			return;
		}
		String url = buildURL(texts[1].getText().trim(), texts[2].getText().trim(), texts[0].getText().trim());
		urlText.setText(url);
		Properties properties = information.getProperties();
		properties.setProperty(URL, url);
		properties.setProperty(DATABASE_NAME, texts[0].getText().trim());
		properties.setProperty(USER, texts[3].getText());
		properties.setProperty(PASSWORD, texts[4].getText());
		properties.setProperty(SAVE_PASSWORD, String.valueOf(savePassword.getSelection()));
		information.setProperties(properties);
	}

	public void loadProperties() {
		Properties properties = information.getProperties();
		String[] parts = parseURL(properties.getProperty(URL, "")); //$NON-NLS-1$
		loading = true;
		try {
			texts[0].setText(parts[2]);
			texts[1].setText(parts[0]);
			texts[2].setText(parts[1]);
			texts[3].setText(properties.getProperty(USER, "")); //$NON-NLS-1$
			texts[4].setText(properties.getProperty(PASSWORD, "")); //$NON-NLS-1$
			savePassword.setSelection(Boolean.parseBoolean(properties.getProperty(SAVE_PASSWORD)));
		} finally {
			loading = false;
		}
		changed();
	}

	public boolean determineContributorCompletion() {
		for (int i = 0; i < 4; i++) {
			if (texts[i] == null || texts[i].getText().trim().length() == 0) {
				if (parentPage != null) {
					parentPage.setErrorMessage("Enter the " + LABELS[i].substring(0, LABELS[i].length() - 1).toLowerCase() + "."); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return false;
			}
		}
		if (parentPage != null) {
			parentPage.setErrorMessage(null);
		}
		return true;
	}

	public List getSummaryData() {
		List summary = new ArrayList();
		for (int i = 0; i < 4; i++) {
			summary.add(new String[] { LABELS[i].substring(0, LABELS[i].length() - 1), texts[i].getText().trim() });
		}
		summary.add(new String[] { "URL", urlText.getText() }); //$NON-NLS-1$
		return summary;
	}

	public void setDriverUIContributorInformation(IDriverUIContributorInformation information) {
		this.information = information;
	}

	public void setDialogPage(DialogPage parentPage) {
		this.parentPage = parentPage;
	}
}

// Stands in for the data tools OtherDriverUIContributor (connectivity.ui): the connection UI for a driver
// with no UI of its own: driver class, URL, user and password, written to the connection properties, and
// whether the password is saved with the profile; a driver's own subclass gives the database its URL names.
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

public class OtherDriverUIContributor implements IDriverUIContributor {
	public static final String DRIVER_CLASS = "org.eclipse.datatools.connectivity.db.driverClass"; //$NON-NLS-1$
	public static final String URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	public static final String USER = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$
	public static final String PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$
	public static final String SAVE_PASSWORD = "org.eclipse.datatools.connectivity.db.savePWD"; //$NON-NLS-1$
	public static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	private static final String[][] FIELDS = { { DRIVER_CLASS, "Driver class:" }, { URL, "URL:" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ USER, "User name:" }, { PASSWORD, "Password:" } }; //$NON-NLS-1$ //$NON-NLS-2$

	private IDriverUIContributorInformation information;
	private DialogPage parentPage;
	private Composite composite;
	private final Text[] texts = new Text[FIELDS.length];
	private Button savePassword;

	public boolean determineContributorCompletion() {
		for (int i = 0; i < 2; i++) {
			if (texts[i] == null || texts[i].getText().trim().length() == 0) {
				if (parentPage != null) {
					parentPage.setErrorMessage(FIELDS[i][1] + " ?"); //$NON-NLS-1$
				}
				return false;
			}
		}
		if (parentPage != null) {
			parentPage.setErrorMessage(null);
		}
		return true;
	}

	/**
	 * The fields are built on one plain composite. The data tools contributor splits its UI into
	 * General and Optional tabs, the Optional one holding an OptionalPropertiesPane for extra JDBC
	 * properties; this stub builds no Optional tab, so those properties cannot be edited here.
	 */
	public Composite getContributedDriverUI(Composite parent, boolean readOnly) {
		if (composite == null || composite.isDisposed()) {
			composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			for (int i = 0; i < FIELDS.length; i++) {
				new Label(composite, SWT.NONE).setText(FIELDS[i][1]);
				texts[i] = new Text(composite, SWT.BORDER | (FIELDS[i][0] == PASSWORD ? SWT.PASSWORD : SWT.NONE));
				texts[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				texts[i].setEditable(!readOnly);
				final String key = FIELDS[i][0];
				final Text text = texts[i];
				text.addModifyListener(e -> {
					if (information != null) {
						Properties properties = information.getProperties();
						properties.setProperty(key, text.getText().trim());
						String databaseName = key == URL ? getDatabaseName(text.getText().trim()) : null;
						if (databaseName != null) {
							properties.setProperty(DATABASE_NAME, databaseName);
						}
						information.setProperties(properties);
					}
				});
			}
			savePassword = new Button(composite, SWT.CHECK);
			savePassword.setText("Save password"); //$NON-NLS-1$
			savePassword.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			savePassword.setEnabled(!readOnly);
			savePassword.addListener(SWT.Selection, e -> {
				if (information != null) {
					Properties properties = information.getProperties();
					properties.setProperty(SAVE_PASSWORD, String.valueOf(savePassword.getSelection()));
					information.setProperties(properties);
				}
			});
		}
		return composite;
	}

	/** The database a URL names, which the profile takes as its database name; null: the driver's is kept. */
	protected String getDatabaseName(String url) {
		return null;
	}

	public void setDriverUIContributorInformation(IDriverUIContributorInformation information) {
		this.information = information;
	}

	public void loadProperties() {
		Properties properties = information.getProperties();
		for (int i = 0; i < FIELDS.length; i++) {
			if (texts[i] != null) {
				texts[i].setText(properties.getProperty(FIELDS[i][0], "")); //$NON-NLS-1$
			}
		}
		if (savePassword != null) {
			savePassword.setSelection(Boolean.parseBoolean(properties.getProperty(SAVE_PASSWORD)));
		}
	}

	public List getSummaryData() {
		List summary = new ArrayList();
		for (int i = 0; i < 3; i++) {
			summary.add(new String[] { FIELDS[i][1], texts[i] == null ? "" : texts[i].getText().trim() }); //$NON-NLS-1$
		}
		return summary;
	}

	public void setDialogPage(DialogPage parentPage) {
		this.parentPage = parentPage;
	}
}

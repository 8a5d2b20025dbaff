// Stands in for NewCWJDBCPage of the old web tools database layer (org.eclipse.wst.rdb connection UI), which the
// data tools replaced by connection profiles and serve no class for: the wizard page of a new JDBC connection
// (its name, JDBC driver class and class location, URL, user ID and password), complete when the name, driver
// class and URL are given; the page after it may be set.
package org.eclipse.wst.rdb.connection.internal.ui.wizards.shared;

import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class NewCWJDBCPage extends WizardPage {

	private Text name;

	private Text driverClass;

	private Text classLocation;

	private Text url;

	private Text userID;

	private Text password;

	private IWizardPage nextPage;

	public NewCWJDBCPage(String pageName) {
		super(pageName);
		setTitle("New JDBC Connection"); //$NON-NLS-1$
		setPageComplete(false);
	}

	/** The page with the given areas (the JDBC connection fields are shown for any). */
	public NewCWJDBCPage(String pageName, List areaNames) {
		this(pageName);
	}

	/** The page with the given content options and the names of the connections that exist (the fields are shown for any). */
	public NewCWJDBCPage(String pageName, int contentOptions, List existingConnectionNames) {
		this(pageName);
	}

	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		name = field(area, "Connection name:", SWT.NONE); //$NON-NLS-1$
		driverClass = field(area, "JDBC driver class:", SWT.NONE); //$NON-NLS-1$
		classLocation = field(area, "Class location:", SWT.NONE); //$NON-NLS-1$
		url = field(area, "Connection URL:", SWT.NONE); //$NON-NLS-1$
		userID = field(area, "User ID:", SWT.NONE); //$NON-NLS-1$
		password = field(area, "Password:", SWT.PASSWORD); //$NON-NLS-1$
		setControl(area);
	}

	private Text field(Composite area, String label, int style) {
		new Label(area, SWT.NONE).setText(label);
		Text text = new Text(area, SWT.SINGLE | SWT.BORDER | style);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(e -> setPageComplete(isPageComplete()));
		return text;
	}

	public boolean isPageComplete() {
		return name != null && getConnectionName().length() > 0 && getDriverClassName().length() > 0 && getURL().length() > 0;
	}

	public String getConnectionName() {
		return name.getText().trim();
	}

	public String getDriverClassName() {
		return driverClass.getText().trim();
	}

	/** The driver's jar files (separated by the path separator). */
	public String getClassLocation() {
		return classLocation.getText().trim();
	}

	public String getURL() {
		return url.getText().trim();
	}

	public String getUserID() {
		return userID.getText().trim();
	}

	public String getPassword() {
		return password.getText();
	}

	public void setNextPage(IWizardPage page) {
		nextPage = page;
	}

	public IWizardPage getNextPage() {
		return nextPage != null ? nextPage : super.getNextPage();
	}
}

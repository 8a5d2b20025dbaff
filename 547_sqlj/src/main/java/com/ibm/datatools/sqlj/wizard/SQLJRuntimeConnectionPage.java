/*
 * Collects how generated SQLJ code will connect at run time: either a data source JNDI name or a
 * driver class with a URL, and either caller authentication or a supplied user ID and password.
 * createControl builds two radio groups, and handleEvent uses their choices to enable or disable
 * the matching text fields. Every key release and focus loss in a text field reruns
 * isPageComplete, which validates the active fields and posts an error message. The first time the
 * page is shown, setVisible prefills the driver, URL and user ID from the wizard's connection
 * profile. The getters must be called after the controls exist, and some return null for fields
 * that belong to the unselected connection style.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.template.BeanData;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

public class SQLJRuntimeConnectionPage extends WizardPage implements
		Listener, KeyListener, FocusListener {

	public final static String copyright = "(c) Copyright Example Vendor 2002."; //$NON-NLS-1$

	protected BeanData beanData = null;

	/**
	 * When false, isPageComplete reports the page complete without validating any field.
	 */
	private boolean pageIncluded = true;

	// widgets
	protected Button useDataSourceButton = null;

	protected Button authByUserButton = null;

	protected Button authInMethodButton = null;

	protected String useDataSourceLabel = ResourceHandler.Use_Data_Source_Connection_UI_;

	protected Button useDriverManagerButton = null;

	protected String useDriverManagerLabel = ResourceHandler.Use_Driver_Manager_Connect_UI_;

	protected String dataSourceNameLabel = ResourceHandler.Data_source_JNDI_name_UI_;

	protected Text dataSourceNameText = null;

	protected String driverNameLabel = ResourceHandler.Driver_name_UI_;

	protected Text driverNameText = null;

	protected String URLLabel = ResourceHandler.URL_UI_;

	protected Text URLText = null;

	protected String userNameLabel = ResourceHandler.User_ID_UI_;

	protected Text userNameText = null;

	protected String passwordLabel = ResourceHandler.Password_UI_;

	protected String reEnterPasswordLabel = ResourceHandler.Re_enter_Password_UI_;

	protected Text passwordText = null;

	protected Text reEnterPasswordText = null;

	/**
	 * Cleared the first time the page is shown, so profile values are copied into the fields only
	 * once and later user edits are not overwritten when the page is shown again.
	 */
	protected boolean firstTime = true;

	public SQLJRuntimeConnectionPage() {
		super("RuntimeConn"); //$NON-NLS-1$
		setTitle(ResourceHandler.conn_title);
		setDescription(ResourceHandler.conn_description);
	}

	/**
	 * The two groups are separate parents, so the connection radios and the authorization radios
	 * form two independent single-choice sets. The initial widget states match the default
	 * selections: driver manager is chosen, so its fields are enabled and the data source field is
	 * disabled. Caller authentication is chosen, so the user, password and re-entry fields are
	 * disabled.
	 */
	public void createControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		top.setLayoutData(data);

		// help here
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,
				"com.ibm.datatools.sqlj.new_sqlj_runtime"); //$NON-NLS-1$

		Group connGroup = new Group(top, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		connGroup.setLayout(layout);
		data = new GridData(GridData.FILL_HORIZONTAL);
		connGroup.setLayoutData(data);
		// Connection
		// widgets
		// group

		useDataSourceButton = new Button(connGroup, SWT.RADIO);
		// The trailing spaces from labelPadding lengthen this label, so the radio asks for more
		// width than its text alone needs.
		useDataSourceButton.setText(useDataSourceLabel + labelPadding());
		// Only the data source, driver manager and caller-authentication radios get this listener;
		// the other authorization radio has none. Re-enabling the user and password fields
		// therefore relies on authByUserButton also being notified when it loses its selection.
		useDataSourceButton.addListener(13, this);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		useDataSourceButton.setLayoutData(data);

		Label label = new Label(connGroup, SWT.NONE);
		label.setText(dataSourceNameLabel);
		data = new GridData();
		data.horizontalIndent = 20;
		label.setLayoutData(data);

		dataSourceNameText = new Text(connGroup, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		dataSourceNameText.setLayoutData(data);
		dataSourceNameText.setEnabled(false);
		dataSourceNameText.addKeyListener(this);
		dataSourceNameText.addFocusListener(this);

		useDriverManagerButton = new Button(connGroup, SWT.RADIO);
		useDriverManagerButton.setText(useDriverManagerLabel);
		useDriverManagerButton.addListener(13, this);
		useDriverManagerButton.setSelection(true);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		useDriverManagerButton.setLayoutData(data);

		label = new Label(connGroup, SWT.NONE);
		label.setText(driverNameLabel);
		data = new GridData();
		data.horizontalIndent = 20;
		label.setLayoutData(data);

		driverNameText = new Text(connGroup, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		driverNameText.setLayoutData(data);
		driverNameText.addKeyListener(this);
		driverNameText.addFocusListener(this);

		label = new Label(connGroup, SWT.NONE);
		label.setText(URLLabel);
		data = new GridData();
		data.horizontalIndent = 20;
		label.setLayoutData(data);

		URLText = new Text(connGroup, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		URLText.setLayoutData(data);
		URLText.addKeyListener(this);
		URLText.addFocusListener(this);

		Group authGroup = new Group(top, SWT.NONE);
		authGroup.setText(ResourceHandler.auth_label);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		authGroup.setLayout(layout2);
		GridData data2 = new GridData(GridData.FILL_HORIZONTAL);
		data2.horizontalSpan = 2;
		authGroup.setLayoutData(data2);

		// Authorization
		// widgets
		// group
		authByUserButton = new Button(authGroup, SWT.RADIO);
		authByUserButton.setText(ResourceHandler.auth_by_caller);
		authByUserButton.addListener(13, this);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		authByUserButton.setLayoutData(data);
		authByUserButton.setSelection(true);

		authInMethodButton = new Button(authGroup, SWT.RADIO);
		authInMethodButton.setText(ResourceHandler.auth_in_method);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		authInMethodButton.setLayoutData(data);

		label = new Label(authGroup, SWT.NONE);
		label.setText(userNameLabel);
		data = new GridData();
		data.horizontalIndent = 20;
		label.setLayoutData(data);

		userNameText = new Text(authGroup, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		userNameText.setLayoutData(data);
		userNameText.addKeyListener(this);
		userNameText.addFocusListener(this);
		userNameText.setEnabled(false);

		label = new Label(authGroup, SWT.NONE);
		label.setText(passwordLabel);
		data = new GridData();
		data.horizontalIndent = 20;
		label.setLayoutData(data);

		passwordText = new Text(authGroup, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		passwordText.setLayoutData(data);
		passwordText.setEchoChar('*');
		passwordText.addKeyListener(this);
		passwordText.addFocusListener(this);
		passwordText.setEnabled(false);

		label = new Label(authGroup, SWT.NONE);
		label.setText(reEnterPasswordLabel);
		data = new GridData();
		data.horizontalIndent = 20;
		label.setLayoutData(data);

		reEnterPasswordText = new Text(authGroup, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		reEnterPasswordText.setLayoutData(data);
		reEnterPasswordText.setEchoChar('*');
		reEnterPasswordText.addKeyListener(this);
		reEnterPasswordText.addFocusListener(this);
		reEnterPasswordText.setEnabled(false);
		setControl(top);

	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * Validation reruns whenever any text field loses focus, which covers changes that did not end
	 * with a key release in that field.
	 */
	public void focusLost(FocusEvent e) {
		if (e.widget instanceof Text)
			setPageComplete(isPageComplete());
	}

	/**
	 * For a radio, getSelection tells whether this event is a gain or a loss of selection, so one
	 * branch covers both directions. Selecting the data source enables its name field and disables
	 * driver and URL, and deselecting it does the reverse. Events from any other registered
	 * widget, including the driver manager radio, skip both branches and only revalidate.
	 */
	public void handleEvent(Event event) {
		Widget w = event.widget;
		if (w == useDataSourceButton) {
			boolean selection = useDataSourceButton.getSelection();
			dataSourceNameText.setEnabled(selection);
			driverNameText.setEnabled(!selection);
			URLText.setEnabled(!selection);
		}

		if (w == authByUserButton) {
			boolean authByUser = authByUserButton.getSelection();
			userNameText.setEnabled(!authByUser);
			passwordText.setEnabled(!authByUser);
			reEnterPasswordText.setEnabled(!authByUser);
		}
		boolean pageComplete = isPageComplete();
		setPageComplete(pageComplete);

	}

	/**
	 * The last failing check sets the visible message: with both the URL and the driver name
	 * empty, the driver name error is shown. A mismatched password pair fails before the
	 * connection fields are looked at, even when the password fields are disabled. The error
	 * message is cleared only when every check passes.
	 */
	public boolean isPageComplete() {
		if (! isPageIncluded())
			return true;
		boolean ret = true;
		// passwordText is null until createControl has run, so the page is incomplete before its
		// controls exist.
		if (passwordText == null) {
			ret = false;
		} else if (passwordText.getText().compareTo(reEnterPasswordText.getText()) != 0) {
			ret = false;
			setErrorMessage(ResourceHandler.The_passwords_entered_do_n_UI_);
		} else {
			// check connectionInfo
			if (useDriverManagerButton.getSelection()) {
				if (URLText.getText().length() == 0)
				{
					ret = false;
					setErrorMessage(ResourceHandler.URL_can_not_be_null__UI_);
				}
				if (driverNameText.getText().length() == 0)
				{
					ret = false;
					setErrorMessage(ResourceHandler.Driver_name_can_not_be_nul_UI_);
				}
			} else if (useDataSourceButton.getSelection()) {
				if (dataSourceNameText.getText().length() == 0)
				{
					ret = false;
					setErrorMessage(ResourceHandler.Data_Source_name_can_not_b_UI_);
				}
			}
			if (ret) {
				setErrorMessage(null);
			}
		}

		return ret;
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
		if (e.widget instanceof Text)
			setPageComplete(isPageComplete());
	}

	/**
	 * Casts the wizard to NewSQLJWizard, so this page works only inside that wizard. The driver
	 * class and URL are copied straight from the profile, and the user ID only when the profile
	 * returns one. firstTime is cleared even when there is no connection info, so connection info
	 * that appears later is never copied in.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			ConnectionInfo conInfo = ((NewSQLJWizard) getWizard()).getConnectionInfo();
			if ((conInfo != null) && firstTime) {
				driverNameText.setText(ConnectionProfileUtility.getDriverClass(conInfo.getConnectionProfile()));
				URLText.setText(ConnectionProfileUtility.getURL(conInfo.getConnectionProfile()));
				if (ConnectionProfileUtility.getUID(conInfo.getConnectionProfile()) != null)
					userNameText.setText(ConnectionProfileUtility.getUID(conInfo.getConnectionProfile()));
			}
			firstTime = false;
			// Focus goes to the driver manager radio each time the page becomes visible.
			useDriverManagerButton.setFocus();
		}
		super.setVisible(visible);
	}

	/**
	 * Returns as many spaces as twice the title length minus the data source label length. For
	 * example, a 20-character title and a 30-character label give 10 spaces. When the label is at
	 * least twice as long as the title, the count is zero or negative and the loop adds nothing.
	 */
	private String labelPadding() {
		String title = ResourceHandler.conn_title;
		String label = ResourceHandler.Use_Data_Source_Connection_UI_;
		int difference = title.length() * 2 - label.length();
		StringBuffer buf = new StringBuffer(""); //$NON-NLS-1$
		for (int i = 0; i < difference; i++)
			buf.append(" "); //$NON-NLS-1$
		return buf.toString();
	}

	public String getDriverName() {
		if (useDriverManagerButton.getSelection())
			return driverNameText.getText();
		return null;
	}

	public String getURL() {
		if (useDriverManagerButton.getSelection())
			return URLText.getText();
		return null;
	}

	/**
	 * Keyed on the driver manager radio rather than the data source radio, so the name is returned
	 * whenever driver manager is not selected.
	 */
	public String getDataSourceName() {
		if (!useDriverManagerButton.getSelection())
			return dataSourceNameText.getText();
		return null;
	}

	public boolean isUseDriverManager() {
		return useDriverManagerButton.getSelection();
	}

	/**
	 * 1 when the caller-authentication radio is selected, 0 when the other authorization radio is.
	 */
	public int getAuthenticationStyle() {
		boolean authByUser = authByUserButton.getSelection();
		if (authByUser)
			return 1;
		else
			return 0;
	}

	/**
	 * Returns the field text whatever the authorization choice, even while the field is disabled.
	 */
	public String getUserName() {
		return userNameText.getText();
	}

	public String getPassword() {
		return passwordText.getText();
	}

	public boolean isPageIncluded() {
		return pageIncluded;
	}

	/**
	 * Excluding the page makes isPageComplete return true without reading any widget.
	 */
	public void setPageIncluded(boolean pageIncluded) {
		this.pageIncluded = pageIncluded;
	}

}

/*
 * Lists the workspace's connection profiles in a read-only combo, shows the selected profile's
 * database, driver class, jar list, URL and user in a two-column table, and marks the page
 * complete only when the selected connection has a shared database. getConnectionsToDisplay builds
 * the ConnectionInfo objects, initializeConnections fills both the combo and connectionList keyed
 * by name, and the combo's text is the key that getConnectionInfo looks up. Selecting a
 * connection, reconnecting, creating a new one or showing the page each ends in refresh, which
 * sets page completion and the Reconnect button and pushes the connection to the
 * SQLWizardPagesAssist singleton. getNextPage records there that an existing connection is being
 * used.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import java.util.List;
import java.util.ArrayList;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import com.ibm.datatools.sqlwizard.plugin.Messages;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ConnectionDisplayProperty;
import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Wizard page for selecting an existing connection.
 */
public class SQLWizardEmbeddedExistingConnectionPage extends WizardPage
		implements SelectionListener {

	protected Label connectionLabel;
	protected Combo existingConnectionsCombo;
	protected Button newButton;
	/**
	 * Maps a combo entry's name to its ConnectionInfo. It stays null until initializeConnections
	 * finds at least one connection or addConnectionInfo runs. With duplicate names the map keeps
	 * the last one put.
	 */
	protected Hashtable connectionList;
	protected Table propertiesTable;
	protected Button reconnectButton;

	/**
	 * Default constructor.
	 * 
	 * @param pageName java.lang.String
	 */
	public SQLWizardEmbeddedExistingConnectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.datatools_sqlwizard_existingConnectionPage_tabtitle);

	}

	/**
	 * Constructor
	 */
	public SQLWizardEmbeddedExistingConnectionPage(String pageName,
			String title, ImageDescriptor titleImage) {

		super(pageName);
		setTitle(title);
		setImageDescriptor(titleImage);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		setDescription(Messages.datatools_sqlwizard_existingConnectionPage_description);

		// Two columns: the connection label and the combo/New container share the first row, while
		// the properties label, table and Reconnect button each span both columns.
		Composite area = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		area.setLayout(layout);
		area.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		addExistingConnections(area);
		addPropertiesLabel(area);
		addConnectionProperties(area);
		addReconnectButton(area);
		// Must run after all three widgets exist, because it dereferences each of them.
		listenAll();

		setControl(area);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(area, "com.ibm.datatools.sqlwizard.selconn");

	}

	/**
	 * Creates the combo of the existing connections.
	 * 
	 * @param area
	 *            The parent composite. Assumed not to be <code>null</code>.
	 */
	protected void addExistingConnections(Composite area) {

		connectionLabel = new Label(area, SWT.LEFT);

		connectionLabel
				.setText(Messages.datatools_sqlwizard_existingConnectionPage_connectionlabel);

		GridData g = new GridData();
		g.horizontalAlignment = GridData.BEGINNING;
		connectionLabel.setLayoutData(g);

		Composite container = new Composite(area, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		existingConnectionsCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		initializeConnections(existingConnectionsCombo);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		existingConnectionsCombo.setLayoutData(gd);

		// Create New button
		newButton = new Button(container, SWT.PUSH);
		newButton
				.setText(Messages.datatools_sqlwizard_existingConnectionPage_newbutton);
		newButton.pack();
		GridData g1 = new GridData();
		g1.horizontalAlignment = GridData.BEGINNING;
		newButton.setLayoutData(g1);

	}

	/**
	 * Initialize the connection combo.
	 * <ul>
	 * <li>get all the named connections</li>
	 * <li>set the contents of the combo box</li>
	 * </ul>
	 */
	protected void initializeConnections(Combo combo) {

		ConnectionInfo[] array = getConnectionsToDisplay();

		// With no connections the combo stays empty and connectionList stays null;
		// getConnectionInfo then returns null, because the selection index is -1 and the map is
		// never read.
		if (array == null || array.length <= 0) {
			return;
		}

		// Put the connections in the combo box
		connectionList = new Hashtable();
		Iterator it = Arrays.asList(array).iterator();
		// Clearing the combo and starting a fresh map keep a repeated call from listing
		// connections twice.
		combo.removeAll();

		while (it.hasNext()) {
			ConnectionInfo cInfo = (ConnectionInfo) it.next();
			connectionList.put(cInfo.getName(), cInfo);
			combo.add(cInfo.getName());
		}
		// This selects the first profile in ProfileManager order. The properties table is not
		// filled here; setVisible fills it when the page is shown.
		combo.select(0);
	}

	/**
	 * Adds the connection info to the combo box (for example, when a connection
	 * is created using the Create... button)
	 * 
	 * @param cInfo
	 *            of the connection to add. If <code>null</code> the
	 *            connection is ignored.
	 */
	protected void addConnectionInfo(ConnectionInfo cInfo) {

		if (cInfo == null) {
			return;
		}

		if (connectionList == null) {
			connectionList = new Hashtable();
		}
		connectionList.put(cInfo.getName(), cInfo);

		// The new name is appended and selected, so with three entries the new one lands at index
		// 3, which is getItemCount() - 1.
		existingConnectionsCombo.add(cInfo.getName());

		existingConnectionsCombo.select(existingConnectionsCombo
				.getItemCount() - 1);

	}

	/**
	 * Retrieves an array of all connections to display. Can be used to return
	 * all connections (the default case).
	 */
	protected ConnectionInfo[] getConnectionsToDisplay() {

		List infos = new ArrayList();
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		for (int i = 0; i < profiles.length; i++) {
			ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(profiles[i], false);
			// a disconnected database profile is listed without a database: Reconnect connects it
			if (info == null && profiles[i].getProvider().getConnectionFactory(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo.class.getName()) != null)
				info = new ConnectionInfoImpl(profiles[i], ConnectionInfo.class);
			// Profiles that yield no ConnectionInfo and whose provider has no ConnectionInfo
			// factory are left out of the combo.
			if (info != null)
				infos.add(info);
		}
		return (ConnectionInfo[]) infos.toArray(new ConnectionInfo[infos.size()]);
	}

	/**
	 * get connection info for the current selected connection
	 * 
	 * @return ConnectionInfo
	 */
	public ConnectionInfo getConnectionInfo() {
		// An index of -1 means nothing is selected. Otherwise the visible text is used as the key
		// into connectionList.
		if (existingConnectionsCombo.getSelectionIndex() > -1) {
			String name = existingConnectionsCombo.getText();
			return (ConnectionInfo) connectionList.get(name);
		} else {
			return null;
		}

	}

	/*
	 * add a label above the connection properties table
	 */
	private void addPropertiesLabel(Composite parent) {
		// use same layout as above
		Label label = new Label(parent, SWT.NONE);
		label
				.setText(Messages.datatools_sqlwizard_existingConnectionPage_properties);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

	}

	/*
	 * add a table to display connection properties
	 */
	private void addConnectionProperties(Composite parent) {

		int style = SWT.BORDER;
		propertiesTable = new Table(parent, style);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		propertiesTable.setLayoutData(gd);
		propertiesTable.setLinesVisible(true);
		propertiesTable.setHeaderVisible(true);
		TableColumn c = new TableColumn(propertiesTable, SWT.NULL);
		c
				.setText(Messages.datatools_sqlwizard_existingConnectionPage_column_property);

		c.setResizable(true);
		c.setWidth(140);
		c = new TableColumn(propertiesTable, SWT.NULL);
		c
				.setText(Messages.datatools_sqlwizard_existingConnectionPage_column_value);

		c.setResizable(true);
		c.setWidth(350);
	}

	/*
	 * add a button to reconnect the selected connection
	 */
	private void addReconnectButton(Composite parent) {
		reconnectButton = new Button(parent, SWT.PUSH);
		reconnectButton
				.setText(Messages.datatools_sqlwizard_existingConnectionPage_reconnect);
		GridData compConfigData = new GridData();
		compConfigData.horizontalSpan = 2;
		compConfigData.horizontalAlignment = GridData.BEGINNING;
		reconnectButton.setLayoutData(compConfigData);

	}

	/**
	 * Clears the table before anything else, so rows from the previous selection never remain, and
	 * it shows nothing when no connection is selected.
	 */
	private void updateConnectionProperties() {

		propertiesTable.removeAll();
		ConnectionInfo cInfo = getConnectionInfo();
		if (cInfo != null) {
			ConnectionDisplayProperty[] list = getConnectionDisplayProperties(cInfo);
			if (list != null) {
				for (int i = 0, m = list.length; i < m; i++) {
					TableItem item = new TableItem(propertiesTable, SWT.NONE);
					item.setText(new String[] { list[i].getPropertyName(),
							list[i].getValue() });
				}
			}
		}
	}

	/**
	 * Builds five rows in a fixed order: database, driver class, jar location, URL and user. The
	 * database row joins product and version with one space, so product "P" and version "V" give
	 * "P V". String.valueOf turns a null product into the text "null". The connection is assumed
	 * to have a database definition.
	 */
	private ConnectionDisplayProperty[] getConnectionDisplayProperties(
			ConnectionInfo cInfo) {
		ConnectionDisplayProperty[] list = (ConnectionDisplayProperty[]) null;

		Vector v = new Vector();
		v
				.add(new ConnectionDisplayProperty(
						Messages.datatools_sqlwizard_existingConnectionPage_property_database,
						new StringBuffer(String.valueOf(cInfo.getDatabaseDefinition()
								.getProductDisplayString())).append(" ").append(
								cInfo.getDatabaseDefinition()
										.getVersionDisplayString()).toString()));
		v
				.add(new ConnectionDisplayProperty(
						Messages.datatools_sqlwizard_existingConnectionPage_property_class,
						ConnectionProfileUtility.getDriverClass(cInfo.getConnectionProfile())));
		v
				.add(new ConnectionDisplayProperty(
						Messages.datatools_sqlwizard_existingConnectionPage_property_location,
						cInfo.getConnectionProfile().getBaseProperties().getProperty("jarList"))); //$NON-NLS-1$
		v
				.add(new ConnectionDisplayProperty(
						Messages.datatools_sqlwizard_existingConnectionPage_property_url,
						ConnectionProfileUtility.getURL(cInfo.getConnectionProfile())));
		v
				.add(new ConnectionDisplayProperty(
						Messages.datatools_sqlwizard_existingConnectionPage_property_user,
						ConnectionProfileUtility.getUID(cInfo.getConnectionProfile())));
		list = new ConnectionDisplayProperty[v.size()];
		v.copyInto(list);
		return list;

	}

	private void listenAll() {
		// Removing before adding keeps repeated calls from registering the page twice, which would
		// run each handler twice per event.
		existingConnectionsCombo.removeSelectionListener(this);
		existingConnectionsCombo.addSelectionListener(this);
		newButton.removeSelectionListener(this);
		newButton.addSelectionListener(this);
		reconnectButton.removeSelectionListener(this);
		reconnectButton.addSelectionListener(this);

	}

	/**
	 * Key method. When a connection is created or activated to a
	 * "disconnected" state, the information in the page is properly "refreshed"
	 * based on the current state.
	 */
	public void refresh() {

		// Determine connection state......
		// If a connection is selected and is (non-null) and is connected,
		// then set the page to complete.
		ConnectionInfo cInfo = getConnectionInfo();
		Database sDb = null;
		// There are three states. When a connection is selected and has a shared database, the
		// page is complete and Reconnect is disabled. When it is selected but has no database, the
		// page is incomplete and Reconnect is enabled. When nothing is selected, both are off.
		if (cInfo != null) {
			sDb = cInfo.getSharedDatabase();
			if (sDb == null) {
				setPageComplete(false);
				reconnectButton.setEnabled(true);

			} else {
				setPageComplete(true);
				reconnectButton.setEnabled(false);
				// Only a connected selection becomes the assist singleton's item provider.
				SQLWizardPagesAssist.getInstance().setItemProvider(cInfo);

			}
		} else {
			setPageComplete(false);
			reconnectButton.setEnabled(false);
		}

	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing

	}

	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		if (source == existingConnectionsCombo) {
			// The table is updated before refresh, so the rows and the page state reflect the same
			// selection.
			updateConnectionProperties();
			refresh();
		} else if (source == reconnectButton) {
			// invoke user id dialog:
			String userID = null;
			String pwd = null;
			try {
				ConnectionInfo cInfo = getConnectionInfo();
				userID = ConnectionProfileUtility.getUID(cInfo.getConnectionProfile());
				String cName = cInfo.getName();

				UserIdentification uIden = new UserIdentification(userID, null,
						cName);

				int code = uIden.open();
				if (Window.OK == code) {
					userID = uIden.getUserNameInformation();
					pwd = uIden.getPasswordInformation();
					Properties props = cInfo.getConnectionProfile().getBaseProperties();
					// Only non-null entries overwrite the stored user name and password; a null
					// value keeps whatever the profile already holds.
					if (userID != null)
						props.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, userID);
					if (pwd != null)
						props.setProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, pwd);
					// The edited properties are written back to the profile so the reconnect below
					// uses them.
					cInfo.getConnectionProfile().setBaseProperties(props);
				} else {
					return;
				}

				// Runs only when the dialog was confirmed. refresh then re-evaluates the
				// shared database and page completion.
				ConnectionProfileUIUtility.reestablishConnection(cInfo.getConnectionProfile(), true, false, getShell());
				// Replacing the map entry makes getConnectionInfo return the freshly connected
				// info, whose shared database lets refresh complete the page. If no info comes
				// back, the old disconnected entry stays and the page remains incomplete.
				ConnectionInfo connected = ConnectionProfileUtility.getConnectionInfo(cInfo.getConnectionProfile(), false);
				if (connected != null)
					connectionList.put(cInfo.getName(), connected);
				refresh();

			} catch (Exception e2) {
				SQLBuilderPlugin
						.getPlugin()
						.getLogger()
						.writeLog(
								"Exception encountered when attempting to connect. \n\n"
										+ e2);

			}
		} else if (source == newButton) {
			launchConnectionWizard();
		}
	}

	/**
	 * Opens the connection wizard and blocks until it closes. On OK the new connection is appended
	 * and selected; addConnectionInfo ignores a null result. The table and page state are then
	 * updated. Cancel changes nothing.
	 */
	protected void launchConnectionWizard() {
		SQLNewConnectionWizard wizard = new SQLNewConnectionWizard();
		WizardDialog dialog = new WizardDialog(getShell(), wizard);
		dialog.setBlockOnOpen(true);

		if (dialog.open() == Window.OK) {
			ConnectionInfo connectionInfo = wizard.getConnectionInfo();
			addConnectionInfo(connectionInfo);
			updateConnectionProperties();
			refresh();
		}
	}

	/**
	 * JFace also calls this when it updates the wizard buttons, so the flag and item provider may
	 * be set more than once. A standalone wizard uses the normal page order; otherwise the assist
	 * singleton chooses the next page from the current selection.
	 */
	public IWizardPage getNextPage() {

		SQLWizardPagesAssist svc = SQLWizardPagesAssist.getInstance();
		svc.setUseExistingConnection(true);
		if (getWizard() instanceof SQLWizardStandAlone) {
			return super.getNextPage();
		}
		svc.setItemProvider(getConnectionInfo());
		return svc.getNextWizardPage(this);
	}

	/**
	 * Refreshes the connection properties and page state when the page
	 * becomes visible.
	 */
	public void setVisible(boolean b) {
		if (b) {
			// The table and page state are filled before the page is shown.
			updateConnectionProperties();
			refresh();
		}
		super.setVisible(b);

	}
}

package com.ibm.datatools.db2.cac.ui.wizards.connection;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;

/**
 * The wizard page on which the classic wizards (table from an IDMS schema, Adabas table, VSAM
 * tables and subscriptions) have an existing connection chosen: the data tools connection profiles
 * whose database vendor and version are those the wizard allows (setAllowedVendorVersion), less
 * the one it excludes (setExcludeConnection: a replication target may not be its source). The
 * chosen profile is connected when its connection is asked for (getConnectionInfo, getConnection).
 *
 * Written for the old connection wizard's existing connections page, which no data tools class
 * replaces; the profiles are read through the profile manager.
 */
public class ClassicSpecifyExistingConnectionsWizardPage extends WizardPage {

	/** The base property of a database profile naming its vendor. */
	public static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	/** The base property of a database profile naming its version. */
	public static final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$
	/** The managed connection giving a profile's connection information. */
	static final String CONNECTION_INFO_FACTORY = "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"; //$NON-NLS-1$

	private String allowedVendor;
	private String allowedVersion;
	private ConnectionInfo excluded;
	private final List<IConnectionProfile> shown = new ArrayList<IConnectionProfile>();
	private Table table;
	private IConnectionProfile selected;

	public ClassicSpecifyExistingConnectionsWizardPage(String pageName) {
		super(pageName);
		setPageComplete(false);
	}

	public ClassicSpecifyExistingConnectionsWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite content = new Composite(parent, SWT.NONE);
		content.setLayout(new GridLayout(1, false));
		new Label(content, SWT.NONE).setText(Messages.ClassicSpecifyExistingConnectionsWizardPage_0);
		table = new Table(content, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		table.setLayoutData(data);
		String[] headings = { Messages.ClassicSpecifyExistingConnectionsWizardPage_1,
				Messages.ClassicSpecifyExistingConnectionsWizardPage_2,
				Messages.ClassicSpecifyExistingConnectionsWizardPage_3 };
		for (String heading : headings) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(heading);
			column.setWidth(160);
		}
		table.addListener(SWT.Selection, e -> {
			int index = table.getSelectionIndex();
			selected = index < 0 ? null : shown.get(index);
			setErrorMessage(null);
			setPageComplete(selected != null);
		});
		setControl(content);
		refresh();
	}

	/** Shows only the profiles of this database vendor and version (either may be null: any). */
	public void setAllowedVendorVersion(String vendor, String version) {
		allowedVendor = vendor;
		allowedVersion = version;
		refresh();
	}

	/** Leaves out the profile of this connection. */
	public void setExcludeConnection(ConnectionInfo info) {
		excluded = info;
		refresh();
	}

	/** The profiles the page offers, in the order shown. */
	private IConnectionProfile[] getConnectionsToDisplay() {
		List<IConnectionProfile> result = new ArrayList<IConnectionProfile>();
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles(false)) {
			if (isAllowed(profile)) {
				result.add(profile);
			}
		}
		return result.toArray(new IConnectionProfile[result.size()]);
	}

	private boolean isAllowed(IConnectionProfile profile) {
		Properties props = profile.getBaseProperties();
		if (allowedVendor != null && allowedVendor.length() > 0
				&& !allowedVendor.equals(props.getProperty(VENDOR_PROPERTY))) {
			return false;
		}
		if (allowedVersion != null && allowedVersion.length() > 0
				&& !allowedVersion.equals(props.getProperty(VERSION_PROPERTY))) {
			return false;
		}
		if (excluded != null) {
			IConnectionProfile excludedProfile = excluded.getConnectionProfile();
			if (excludedProfile == profile || (excludedProfile != null && excludedProfile.getName().equals(profile.getName()))) {
				return false;
			}
		}
		return true;
	}

	private void refresh() {
		shown.clear();
		for (IConnectionProfile profile : getConnectionsToDisplay()) {
			shown.add(profile);
		}
		if (!shown.contains(selected)) {
			selected = null;
		}
		if (table != null && !table.isDisposed()) {
			table.removeAll();
			for (IConnectionProfile profile : shown) {
				Properties props = profile.getBaseProperties();
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(new String[] { profile.getName(), nonNull(props.getProperty(VENDOR_PROPERTY)),
						nonNull(props.getProperty(VERSION_PROPERTY)) });
				if (profile == selected) {
					table.setSelection(item);
				}
			}
		}
		setPageComplete(selected != null);
	}

	private static String nonNull(String s) {
		return s == null ? "" : s; //$NON-NLS-1$
	}

	/** The chosen profile, or null. */
	public IConnectionProfile getSelectedConnection() {
		return selected;
	}

	/**
	 * The connection information of the chosen profile, connecting it first when it is not
	 * connected; null (with the reason as the page's error) when none is chosen or it cannot
	 * connect.
	 */
	public ConnectionInfo getConnectionInfo() {
		if (selected == null) {
			return null;
		}
		if (selected.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = selected.connect();
			if (status != null && !status.isOK() && status.getSeverity() == IStatus.ERROR) {
				setErrorMessage(status.getMessage());
				return null;
			}
		}
		IManagedConnection managed = selected.getManagedConnection(CONNECTION_INFO_FACTORY);
		if (managed == null) {
			return null;
		}
		IConnection connection = managed.getConnection();
		if (connection == null || !(connection.getRawConnection() instanceof ConnectionInfo)) {
			return null;
		}
		return (ConnectionInfo) connection.getRawConnection();
	}

	/** The JDBC connection of the chosen profile (see getConnectionInfo), or null. */
	public Connection getConnection() {
		ConnectionInfo info = getConnectionInfo();
		return info == null ? null : info.getSharedConnection();
	}
}

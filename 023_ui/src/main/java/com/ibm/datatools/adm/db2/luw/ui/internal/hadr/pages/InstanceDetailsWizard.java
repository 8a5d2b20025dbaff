package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.Activator;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.wizard.CreateFirstDbWizard;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * Asks for the instance of a HADR pair database (the HADR page of the new database wizard) and
 * makes a DB2 LUW connection profile of the task's database on it: same database, version and
 * driver as the task's profile, the instance's host, port, user and password.
 */
public class InstanceDetailsWizard extends CreateFirstDbWizard {

	static final String DB2_LUW_CONNECTION_PROFILE_ID = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile"; //$NON-NLS-1$
	private static final String HADR_PAGE = "DB2LUW"; //$NON-NLS-1$

	private final HadrInput hadrInput;
	private String dbName;
	private String dbVersion;
	private String driverId;
	private IConnectionProfile newProfile;

	public InstanceDetailsWizard(HadrInput hadrInput) {
		super(IAManager.InstanceDetailsWizard_InstanceDetailsWizard_Header);
		this.hadrInput = hadrInput;
		setSkipDbVendorPage(true);
		getInput().setSelectedDbVendorPage(HADR_PAGE);
	}

	public void addPages() {
		CreateFirstDbDB2LUWHADRWizardPage page = new CreateFirstDbDB2LUWHADRWizardPage();
		dbVendor.put(HADR_PAGE, page);
		addPage(page);
	}

	public HadrInput getHadrInput() {
		return hadrInput;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public void setDbVersion(String dbVersion) {
		this.dbVersion = dbVersion;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	/** The profile made at finish; null before, or when it could not be made. */
	public IConnectionProfile getNewProfile() {
		return newProfile;
	}

	public boolean canFinish() {
		return getPages().length > 0 && getPages()[0].isPageComplete();
	}

	public boolean performFinish() {
		String host = hadrInput.getHostName();
		String port = hadrInput.getPortNumber();
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.databaseName", dbName); //$NON-NLS-1$
		props.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://" + host + ":" + port + "/" + dbName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		props.setProperty("org.eclipse.datatools.connectivity.db.username", hadrInput.getUserName()); //$NON-NLS-1$
		props.setProperty("org.eclipse.datatools.connectivity.db.password", hadrInput.getPassword()); //$NON-NLS-1$
		props.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB"); //$NON-NLS-1$ //$NON-NLS-2$
		if (dbVersion != null) {
			props.setProperty("org.eclipse.datatools.connectivity.db.version", dbVersion); //$NON-NLS-1$
		}
		if (driverId != null) {
			props.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driverId); //$NON-NLS-1$
		}
		props.setProperty("com.ibm.dbtools.cme.db.instance", hadrInput.getInstanceName()); //$NON-NLS-1$
		String name = dbName + "_" + host + "_" + hadrInput.getInstanceName(); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			newProfile = ProfileManager.getInstance().getProfileByName(name);
			if (newProfile == null) {
				newProfile = ProfileManager.getInstance().createProfile(name, "", DB2_LUW_CONNECTION_PROFILE_ID, props); //$NON-NLS-1$
			}
			return true;
		} catch (ConnectionProfileException e) {
			Activator.log(e);
			return false;
		}
	}
}

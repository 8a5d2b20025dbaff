package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CommandGenerator;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.manage.HadrPairDatabase;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.manage.ManageOptions;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The input of the manage HADR task assistant: the selected database and its HADR pair
 * database (the standby, on the connection profile chosen for it), and what to do on each
 * (start, stop, take over) as the manage page sets it in the manage options.
 */
public class HadrManageTAInput extends HadrInput {

	private static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	private HadrPairDatabase primaryDb;
	private HadrPairDatabase standbyDb;
	private final ManageOptions manageOptions = new ManageOptions();
	private boolean validStandbyProfile = false;

	public HadrManageTAInput(Object selectedObj, String helpContributor) {
		super(selectedObj, helpContributor);
		String dbName = getCp() == null ? null : getCp().getBaseProperties().getProperty(DATABASE_NAME);
		if (dbName == null && getDb() != null) {
			dbName = getDb().getName();
		}
		primaryDb = new HadrPairDatabase(getCp(), dbName);
		standbyDb = new HadrPairDatabase(null, dbName);
		taName = IAManager.HADR_MANAGE_TANAME;
		instanceModel = new PartitionedInstance(getCp());
	}

	public HadrPairDatabase getPrimaryDb() {
		return primaryDb;
	}

	public HadrPairDatabase getStandbyDb() {
		return standbyDb;
	}

	public ManageOptions getManageOptions() {
		return manageOptions;
	}

	/** The host of the pair database as the selected database's configuration names it. */
	public String getPairHostName() {
		return primaryDb.getRemoteHost();
	}

	/** The pair database is the selected database on the given profile. */
	public void setHadrPairDatabase(IConnectionProfile profile) {
		standbyDb = new HadrPairDatabase(profile, primaryDb.getDbName());
		updated();
	}

	public void setValidStandbyProfile(boolean valid) {
		validStandbyProfile = valid;
		updated();
	}

	/**
	 * The commands of the options chosen: on the standby, then on the primary, each attached to
	 * its instance.
	 */
	public String[] generateCommands() {
		return CommandGenerator.generateManageCommands(primaryDb, standbyDb, manageOptions).toArray(new String[0]);
	}

	/** Valid once the pair database has a profile and something is to be done on either database. */
	public boolean isValid() {
		return validStandbyProfile && (manageOptions.isGeneratePrimary() || manageOptions.isGenerateStandby());
	}
}

package com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.osgi.util.NLS;

/**
 * The recover command's model: the database it recovers and the time of its last backup (as the
 * database's properties give it); its name, title and description.
 */
public class LUWRecoverCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

	/** the form of the last backup time in the database's properties */
	private static final String QUERY_TIME = "yyyyMMddHHmmss"; //$NON-NLS-1$

	public LUWRecoverCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		super(adminCommand, modelHelper);
	}

	@Override
	public void initializeModelWithInstanceAndDatabaseProperties() {
		String lastBackupTime = getDatabaseProperty("com.ibm.dbtools.cme.db.LastBackupTime"); //$NON-NLS-1$
		if (lastBackupTime != null && !lastBackupTime.equals(noInformationAvailable)) {
			try {
				Date date = new SimpleDateFormat(QUERY_TIME).parse(lastBackupTime.trim());
				AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommandAttributes,
						LUWRecoverCommandPackage.eINSTANCE.getLUWRecoverCommandAttributes_LastBackupTime(), date);
			} catch (ParseException e) {
				// no last backup time known
			}
		}
	}

	@Override
	public void addSelectedObjectsToAdminCommand() {
		Object database = connectionProfileUtilities.getDatabaseFromProfile();
		if (database instanceof LUWDatabase) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
					LUWRecoverCommandPackage.eINSTANCE.getLUWRecoverCommand_Database(), database);
		}
	}

	/** the name of the database recovered */
	public String getDatabaseName() {
		return connectionProfileUtilities.getDatabaseNameFromProfile();
	}

	@Override
	public String getAdminCommandName() {
		return NLS.bind(modelHelper.getLocalizedMessage("RECOVER_DATABASE_TITLE"), getDatabaseName()); //$NON-NLS-1$
	}

	@Override
	public String getAdminCommandTitle() {
		return getAdminCommandName();
	}

	@Override
	public String getAdminCommandDescription() {
		return modelHelper.getLocalizedMessage("RECOVER_DATABASE_GENERAL_DESCRIPTION"); //$NON-NLS-1$
	}
}

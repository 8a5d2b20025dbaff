package com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

/**
 * The backup command's shared model helper from DB2 V9.7 fix pack 3 (backups to deduplicating
 * devices).
 */
public class LUW97FP3BackupCommandModelHelperAdapter extends LUWBackupCommandModelHelperAdapter {

	public LUW97FP3BackupCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		super(adminCommand, modelHelper);
	}
}

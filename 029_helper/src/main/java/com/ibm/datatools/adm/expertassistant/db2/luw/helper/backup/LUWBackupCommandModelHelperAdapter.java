package com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

/**
 * The part of the backup command's model helper that the helpers of several database versions
 * share (the partitions, database properties and model edits of the generic adapter).
 */
public class LUWBackupCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

	public LUWBackupCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		super(adminCommand, modelHelper);
	}
}

/*
 * Adds a single setting, the last backup time, to the generic admin command attributes.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

import java.util.Date;

public interface LUWRecoverCommandAttributes extends AdminCommandAttributes {
	Date getLastBackupTime();
	void setLastBackupTime(Date value);

}

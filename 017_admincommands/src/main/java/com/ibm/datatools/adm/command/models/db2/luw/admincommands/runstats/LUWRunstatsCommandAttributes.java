/*
 * Adds four string properties to the admin command attributes: last statistics collection time,
 * automatic runstats setting, profile existence and a prior profile command, each as a
 * getter/setter pair.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

public interface LUWRunstatsCommandAttributes extends AdminCommandAttributes {

	String getLastStatisticsCollectionTime();

	void setLastStatisticsCollectionTime(String value);

	String getAutomaticRunstatsConfig();

	void setAutomaticRunstatsConfig(String value);

	String getProfileExistsString();

	void setProfileExistsString(String value);

	String getOldProfileCommand();

	void setOldProfileCommand(String value);
}
